/*
 * Draws a vertical A–Z letter strip and turns touches on it into list jumps. onDraw paints each
 * letter in a fixed 22-pixel row and marks selectedIndex in a second color. onTouchEvent maps the
 * touch y to a row, shows that letter in the tip view, asks the adapter's SectionIndexer for a
 * position, scrolls the ListView there and then redraws. setListView and setTipView must be called
 * before the first touch.
 */
package com.vellerio.sns.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.util.PrefsHelper;

public class IndexBar extends View {

	private TextView tipView;
	private ListView listView;
	/**
	 * Taken from the ListView adapter in setListView, and fetched again on touch if still null;
	 * the adapter has to implement SectionIndexer or the cast fails.
	 */
	private SectionIndexer indexer = null;	
	char[] letters;
    private int selectedIndex;
    private int itemHeight = 22;

	public IndexBar(Context context) {
		super(context);
		initLetters();
	}
	
	public IndexBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLetters();
	}
	
	private void initLetters() {
		letters = new char[] { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I',
				'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U',
				'V', 'W', 'X', 'Y', 'Z' };
	}
	
	public final void setListView(ListView listView) {
		this.listView = listView;
		indexer = (SectionIndexer) listView.getAdapter();
	}
	
	public final void setTipView(TextView tipView) {
		this.tipView = tipView;
	}

    @Override
    protected void onDraw(Canvas canvas) {
    	Paint p = new Paint();
    	p.setColor(PrefsHelper.getContext().getResources().getColor(R.color.color_online));
    	p.setTextSize(20);
    	p.setTextAlign(Paint.Align.CENTER);
    	
    	float widthCenter = getMeasuredWidth()/2;
    	
    	for (int i = 0; i < letters.length; i++) {
    		if(selectedIndex==i){
    			p.setColor(PrefsHelper.getContext().getResources().getColor(R.color.color_blue));
    			// The baseline y is itemHeight*(i+1), so row 0 sits at 22 and row 25 at 572.
    			canvas.drawText(String.valueOf(letters[i]), widthCenter, itemHeight+(itemHeight*i), p);
    		}else{
    			p.setColor(PrefsHelper.getContext().getResources().getColor(R.color.color_online));
    			canvas.drawText(String.valueOf(letters[i]), widthCenter, itemHeight+(itemHeight*i), p);
    		}
		}
    	
        super.onDraw(canvas);
    }
    
    @Override
    public boolean onTouchEvent (MotionEvent event) {
    	super.onTouchEvent(event);
    	
    	// The cast binds to getY before the integer division: y = 50 gives 50 / 22 = 2, the letter
    	// C, and y = 600 gives 27, clamped to 25, the letter Z.
    	selectedIndex = (int) event.getY() / itemHeight;
    	
    	if(selectedIndex>=letters.length){
    		selectedIndex = letters.length-1;
    	}else if(selectedIndex<0){
    		selectedIndex = 0;
    	}
    	
        if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
        	tipView.setVisibility(View.VISIBLE);
        	tipView.setText(""+letters[selectedIndex]);
        	
    		if(indexer==null){
    			indexer = (SectionIndexer) listView.getAdapter();
    		}
        	int position = indexer.getPositionForSection(letters[selectedIndex]);
        	// With no position the touch is consumed without invalidate, so the new selection only
        	// shows on the next redraw.
        	if (position == -1) {
                return true;
            }
            listView.setSelection(position);
            
        }else{
        	// Up, cancel and other actions hide the tip but keep the last selectedIndex
        	// highlighted.
        	tipView.setVisibility(View.INVISIBLE);
        }
        invalidate();
        return true;
    }
}
