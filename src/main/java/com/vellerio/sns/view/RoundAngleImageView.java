/*
 * Rounds the four corners of an ImageView by rendering it offscreen and cutting the corners away.
 * The constructors read the corner radii and build two paints. draw lets ImageView paint into an
 * ARGB bitmap, erases a corner region outside a quarter ellipse at each corner with the DST_OUT
 * paint, and copies the bitmap to the real canvas. A new bitmap is allocated and recycled on every
 * draw.
 */
package com.vellerio.sns.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.vellerio.sns.R;

public class RoundAngleImageView extends ImageView {
  /**
   * The default radius of 22 is used as raw pixels when an attribute set lacks the attribute, and
   * is scaled by screen density when there is no attribute set.
   */
  private int cornerRadiusX = 22;
  private int cornerRadiusY = 22;

  private Paint bitmapPaint;
  private Paint cornerPaint;

  public RoundAngleImageView(Context context) {
    super(context);
    this.initAttributes(context, null);
  }

  public RoundAngleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.initAttributes(context, attrs);
  }

  public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.initAttributes(context, attrs);
  }

  private void initAttributes(Context context, AttributeSet attrs) {
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs,
          R.styleable.RoundAngleImageView);

      this.cornerRadiusX = a.getDimensionPixelSize(
          R.styleable.RoundAngleImageView_cornerRadiusX, this.cornerRadiusX);

      this.cornerRadiusY = a.getDimensionPixelSize(
          R.styleable.RoundAngleImageView_cornerRadiusY, this.cornerRadiusY);
    } else {
      float density = context.getResources().getDisplayMetrics().density;
      // At density 2.0 the default of 22 becomes 44 pixels for each radius.
      this.cornerRadiusX = (int) (this.cornerRadiusX * density);
      this.cornerRadiusY = (int) (this.cornerRadiusY * density);
    }

    this.cornerPaint = new Paint();
    this.cornerPaint.setColor(0xFFFFFFFF);
    this.cornerPaint.setAntiAlias(true);
    // DST_OUT keeps the bitmap only where this paint is transparent, so the opaque white paths
    // clear the corners to full transparency.
    this.cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

    this.bitmapPaint = new Paint();
    this.bitmapPaint.setXfermode(null);
  }

  @Override
  public void draw(Canvas canvas) {
    // The view must be laid out with non-zero width and height, since createBitmap rejects zero
    // dimensions.
    Bitmap overlay = Bitmap.createBitmap(this.getWidth(), this.getHeight(),
        Bitmap.Config.ARGB_8888);
    Canvas overlayCanvas = new Canvas(overlay);

    // super.draw renders the background and image into the overlay rather than the screen, so the
    // corners can be cut before anything is shown.
    super.draw(overlayCanvas);

    // Rect-LT
    Path path = new Path();
    path.moveTo(0, cornerRadiusY);
    path.lineTo(0, 0);
    path.lineTo(cornerRadiusX, 0);
    // The arc runs from the top point of the oval counter-clockwise to its left point, and close
    // returns to (0, cornerRadiusY). The filled shape is the corner square outside the curve.
    path.arcTo(new RectF(0, 0, 2 * cornerRadiusX, 2 * cornerRadiusY),
        -90, -90);
    path.close();
    overlayCanvas.drawPath(path, cornerPaint);

    // Rect-RT
    path = new Path();
    path.moveTo(this.getWidth(), this.cornerRadiusY);
    path.lineTo(this.getWidth(), 0);
    path.lineTo(this.getWidth() - this.cornerRadiusX, 0);
    path.arcTo(new RectF(this.getWidth() - 2 * this.cornerRadiusX, 0,
        this.getWidth(), 2 * this.cornerRadiusY + 0), -90, 90);
    path.close();
    overlayCanvas.drawPath(path, cornerPaint);

    // Rect-LB
    path = new Path();
    path.moveTo(0, this.getHeight() - this.cornerRadiusY);
    path.lineTo(0, this.getHeight());
    path.lineTo(this.cornerRadiusX, this.getHeight());
    path.arcTo(new RectF(0, this.getHeight() - 2 * this.cornerRadiusY,
        2 * this.cornerRadiusX + 0, this.getHeight()), 90, 90);
    path.close();
    overlayCanvas.drawPath(path, cornerPaint);

    // Rect-RB
    path = new Path();
    path.moveTo(this.getWidth() - this.cornerRadiusX, this.getHeight());
    path.lineTo(this.getWidth(), this.getHeight());
    path.lineTo(this.getWidth(), this.getHeight() - this.cornerRadiusY);
    path.arcTo(new RectF(this.getWidth() - 2 * this.cornerRadiusX,
        this.getHeight() - 2 * this.cornerRadiusY, this.getWidth(),
        this.getHeight()), 0, 90);
    path.close();
    overlayCanvas.drawPath(path, cornerPaint);

    canvas.drawBitmap(overlay, 0, 0, bitmapPaint);

    overlay.recycle();
  }
}
