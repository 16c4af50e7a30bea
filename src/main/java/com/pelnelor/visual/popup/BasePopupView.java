/*
 * Base for popups: a subclass inflates its layout through init(resId) or init(resId,
 * animationStyle), which builds the PopupWindow and then calls the initClickEvent hook. Each show
 * method returns early if the popup is already open; otherwise it shows the popup and dims the
 * host window to half opacity. The dismiss listener restores full opacity through onPopDismiss.
 */
package com.pelnelor.visual.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.pelnelor.visual.R;

public class BasePopupView implements View.OnClickListener {
	protected View contentView = null;
	protected PopupWindow pop = null;
	protected Context context = null;
	public BasePopupView(Context context){
		this.context = context;
	}
	public void init(){
		
	}
	
	protected void init(int resId){
		init(resId, R.style.anim_menu_bottom);
	}
	
	protected void init(int resId, int animationStyle){
		initPopupView(resId, animationStyle);
		initClickEvent();
	}

	protected void initPopupView(int resId, int animationStyle){
		contentView = LayoutInflater.from(context).inflate(resId, null);
		// Full width, content height and focusable; with a background set and outside touch
		// enabled, a tap outside closes it.
		pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.setAnimationStyle(animationStyle);
		pop.setFocusable(true);
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				onPopDismiss();
			}
		});
	}

	/**
	 * Subclasses overriding this must keep the alpha reset, or the host window stays dimmed after
	 * dismissal.
	 */
	protected void onPopDismiss(){
		setbackgroundAlpha(1.0f);
	}
	protected  void initClickEvent(){
		
	}

	public PopupWindow getPopupWindow(){
		return pop;
	}
	public void show(View view){
		showAtLocation(view, Gravity.BOTTOM);
	}
		
	public void showAtLocation(View view, int gravity){
		showAtLocation(view, gravity, 0, 0);
	}

	/**
	 * init(resId...) must run before any show method, because these methods use pop directly,
	 * whereas isShowing and hide check it for null.
	 */
	public void showAtLocation(View view, int gravity, int x, int y){
		if(pop.isShowing()){
			return;
		}
		pop.showAtLocation(view, gravity, x, y);
		setbackgroundAlpha(0.5f);
	}
	
	public void showAsDropDown(View view){
		if(pop.isShowing()){
			return ;
		}
		pop.showAsDropDown(view);
		setbackgroundAlpha(0.5f);
	}
	
	public void showAsDropDown(View view, int xoff, int yoff){
		if(pop.isShowing()){
			return ;
		}
		pop.showAsDropDown(view, xoff, yoff);
		setbackgroundAlpha(0.5f);
	}
	
	public boolean isShowing(){
		return pop != null && pop.isShowing();
	}
	
	public void hide(){
		if(isShowing()){
			pop.dismiss();
		}
	}
	
	public void release(){
		
	}
	@Override
	public void onClick(View v) {

	}

	/**
	 * context must be an Activity because its window attributes are changed; 0.5f dims the window
	 * while the popup is open and 1.0f restores it.
	 */
	public void setbackgroundAlpha(float alpha){
		WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
		lp.alpha = alpha;
		((Activity) context).getWindow().setAttributes(lp);
	}
}
