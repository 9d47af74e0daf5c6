/*
 * A progress dialog whose content is a custom layout with a rotating spinner and a message text.
 * The class extends ProgressDialog, but show, dismiss and isShowing all delegate to a second inner
 * ProgressDialog built with the same theme, so the outer dialog itself is never displayed.
 * setMessage writes to the layout's TextView rather than to either dialog. The visible flag flips
 * on every show and dismiss call.
 */
package com.vellerio.sns.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellerio.sns.R;

public final class LoadingDialog extends ProgressDialog {
  private boolean visible;
  private TextView messageView;
  private ImageView spinner;
  private Context context;
  private int themeId;
  private View view;
  private ProgressDialog dialog;

  public LoadingDialog(Context context) {
    super(context, R.style.SpinnerTheme);
    this.context = context;
    this.themeId = R.style.SpinnerTheme;
    this.dialog = new ProgressDialog(this.context, this.themeId);
    // The layout is inflated from PrefsHelper's application context, while the inner dialog and
    // the animation use the constructor's context.
    this.view = LayoutInflater.from(PrefsHelper.getContext()).inflate(R.layout.rotate, null);
    this.spinner = (ImageView) view.findViewById(R.id.spinner);
    this.messageView = (TextView) view.findViewById(R.id.tv_msg);
    Animation rotate = AnimationUtils.loadAnimation(this.context,
        R.anim.rotate);
    LinearInterpolator lin = new LinearInterpolator();
    rotate.setInterpolator(lin);
    this.spinner.setAnimation(rotate);
  }
  
  public final boolean isDialogShowing() {
    return this.dialog.isShowing();
  }

  @Override
  public final void dismiss() {
    this.dialog.dismiss();
    this.visible = (!this.visible);
  }
  
  @Override
  public final boolean isShowing() {
    return this.dialog.isShowing();
  }
  
  @Override
  public final void setMessage(CharSequence message) {
    this.messageView.setText(message);
  }
  
  @Override
  public final void show() {
    this.dialog.show();
    // Called after show because ProgressDialog installs its own layout when first shown, which
    // would otherwise replace this view.
    this.dialog.setContentView(view);
    this.visible = (!this.visible);
  }
}
