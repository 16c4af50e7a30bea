/*
 * The constructor inflates the subclass's layout once, show attaches it full-size to the
 * activity's android.R.id.content, and hide detaches it from whatever parent holds it. Being shown
 * is judged only by the view having a parent, so repeated show or hide calls do nothing.
 */
package com.pelnelor.visual.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A view inflated from getViewResId that is laid over the Activity's content while shown. With a
 * context that is not an Activity it is never shown.
 */
public abstract class DynamicViewProxy {
	protected Context context = null;
	protected View contentView = null;
	public DynamicViewProxy(Context context) {
		this.context = context;
		// This runs inside the base constructor, before subclass field initialisers, so
		// getViewResId must not read subclass fields. Inflating with no root leaves the view
		// parentless, so isShow starts false.
		contentView = LayoutInflater.from(context).inflate(getViewResId(), null);
	}

	protected abstract int getViewResId();

	public View getView(){
		return contentView;
	}

	public boolean isShow(){
		return contentView.getParent() != null;
	}

	public void show(){
		if(isShow() || !(context instanceof Activity)){
			return;
		}
		ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
		content.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void hide(){
		if(isShow()){
			((ViewGroup) contentView.getParent()).removeView(contentView);
		}
	}
}
