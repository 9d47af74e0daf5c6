/*
 * Pages through a fixed list of views that the caller builds, such as guide screens, inside a
 * ViewPager. instantiateItem attaches the view at a position and returns that same view as the
 * page key. destroyItem detaches it, and isViewFromObject matches a page to its key by identity.
 * Saving state and the update callbacks do nothing.
 */
package com.vellerio.sns.ui.business;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

 public class GuidePagerAdapter extends PagerAdapter {        
	//界面列表     
	 List<View> views;   
	 LayoutInflater inflater;      		         
	 public GuidePagerAdapter (Context context, List<View> views){          
		 // The list is held by reference and its size is the page count, so the pager must be
		 // notified after any change to it.
		 this.views = views;
		 inflater = LayoutInflater.from(context);         
	 }          
	 //销毁position位置的界面           
	 @Override         
	 public void destroyItem(View container, int position, Object object) {               
			 ((ViewPager) container).removeView(views.get(position));  
	 }           
	 @Override         
	 public void finishUpdate(View container) {}          
			//获得当前界面数          
	 @Override         
	 public int getCount() {            
		 return views.size();        
	 }        
	//初始化position位置的界面        
	@Override        
	public Object instantiateItem(View container, int position){              
		((ViewPager) container).addView(views.get(position));  
		// Returning the view itself as the key is what lets isViewFromObject compare with ==.
		return views.get(position);         
	}           
	//判断是否由对象生成界面         
	@Override         
	public boolean isViewFromObject(View view, Object object) {             
		return (view == object);        
	}          
	@Override         
	public void restoreState(Parcelable state, ClassLoader loader) {}         
	@Override         
	public Parcelable saveState() {             
		return null;         
	}          
	@Override         
	public void startUpdate(View container) {}   
	    
}
