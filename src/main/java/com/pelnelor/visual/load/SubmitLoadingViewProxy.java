/*
 * Shows a submit spinner, one instance per caller key, held in its own static map that is separate
 * from LoadingViewProxy's. show starts the RotateView and hide stops it, and release(key) hides
 * the proxy and removes its entry.
 */
package com.pelnelor.visual.load;

import android.content.Context;

import com.pelnelor.visual.R;
import com.pelnelor.visual.util.DynamicViewProxy;

import java.util.HashMap;

public class SubmitLoadingViewProxy extends DynamicViewProxy {

	private static HashMap<Object, SubmitLoadingViewProxy> sLoadingViewMap;
	public static SubmitLoadingViewProxy getProxy(Context context){
		return getProxy(context, context);
	}
	public static SubmitLoadingViewProxy getProxy(Object obj, Context context){
		SubmitLoadingViewProxy proxy = null;
		if(sLoadingViewMap != null && sLoadingViewMap.containsKey(obj)){
			proxy = sLoadingViewMap.get(obj);
		}
		if(proxy != null){
			return proxy;
		}
		proxy = new SubmitLoadingViewProxy(context);
		if(sLoadingViewMap == null){
			sLoadingViewMap = new HashMap<Object, SubmitLoadingViewProxy>();
		}
		sLoadingViewMap.put(obj, proxy);
		return proxy;
	}
	public static void hide(Object obj){
		// A null key is ignored here, though getProxy and release accept null as a HashMap key.
		if(sLoadingViewMap != null && obj != null){
			SubmitLoadingViewProxy proxy = sLoadingViewMap.get(obj);
			if(proxy != null){
				proxy.hide();
			}
		}
	}
	public static void release(Object obj){
		if(sLoadingViewMap != null){
			SubmitLoadingViewProxy proxy = sLoadingViewMap.get(obj);
			if(proxy != null){
				proxy.hide();
			}
			sLoadingViewMap.remove(obj);
		}
	}
	public SubmitLoadingViewProxy(Context context) {
		super(context);
		// Looked up once at construction; if the layout has no animateView it stays null, which
		// show and hide tolerate.
		animateView = getView().findViewById(R.id.animateView);
	}
	private RotateView animateView = null;

	@Override
	protected int getViewResId() {
		return R.layout.gjj_load_submit_layout;
	}

	@Override
	public void show() {
		super.show();
		// Starts the spin only when the base class reports the view as shown after super.show().
		if(isShow() && animateView != null) {
            animateView.runAction();
        }
	}

	@Override
	public void hide() {
		super.hide();
		if(animateView != null){
			animateView.stopAction();
		}
	}
}
