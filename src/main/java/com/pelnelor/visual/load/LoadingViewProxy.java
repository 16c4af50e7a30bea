/*
 * Switches one layout between a spinning loading part and a result part (tip text, icon and retry
 * button), with one shared instance per caller key. The static getProxy, hide and release methods
 * look instances up in a lazily created map, so callers reach the same proxy by passing the same
 * key. show(viewType) records the type and updateView applies it, while the retry button only
 * forwards to the LoadingListener. release(key) drops the map entry, which otherwise keeps the
 * proxy and its listener alive.
 */
package com.pelnelor.visual.load;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnelor.visual.R;
import com.pelnelor.visual.util.DynamicViewProxy;

import java.util.HashMap;

public class LoadingViewProxy extends DynamicViewProxy {
	public static final int VIEW_TYPE_ERROR = 0;
	public static final int VIEW_TYPE_NONET = 1;
	public static final int VIEW_TYPE_LOADING = 2;
	public static final int VIEW_TYPE_NETERROR = 3;
	public static final int VIEW_TYPE_USERDEFINED = 4;

	private static HashMap<Object, LoadingViewProxy> sLoadingViewMap;
	public static LoadingViewProxy getProxy(Context context){
		return getProxy(context, context);
	}
	/**
	 * Returns the stored proxy for obj or creates one from context; for a key that already has a
	 * proxy, the context argument is ignored.
	 */
	public static LoadingViewProxy getProxy(Object obj, Context context){
		LoadingViewProxy proxy = null;
		if(sLoadingViewMap != null && sLoadingViewMap.containsKey(obj)){
			proxy = sLoadingViewMap.get(obj);
		}
		if(proxy != null){
			return proxy;
		}
		proxy = new LoadingViewProxy(context);
		if(sLoadingViewMap == null){
			sLoadingViewMap = new HashMap<Object, LoadingViewProxy>();
		}
		sLoadingViewMap.put(obj, proxy);
		return proxy;
	}
	public static void hide(Object obj){
		if(sLoadingViewMap != null){
			LoadingViewProxy proxy = sLoadingViewMap.get(obj);
			if(proxy != null){
				proxy.hide();
			}
		}
	}
	/**
	 * Removes the key even when nothing is stored under it; a stored proxy is hidden and loses its
	 * listener first.
	 */
	public static void release(Object obj){
		if(sLoadingViewMap != null){
			LoadingViewProxy proxy = sLoadingViewMap.get(obj);
			if(proxy != null){
				proxy.hide();
				proxy.release();
			}
			sLoadingViewMap.remove(obj);
		}
	}
	public interface LoadingListener{
		void loading();
	}
	private View mResultPartView;
	private Button mBtnTryagain;
	private TextView mResultTip;
	private ImageView mResultIcon;
	private View mLoadingPartView;
	private TextView mLoadingTip;
	private int mViewType = VIEW_TYPE_LOADING;
	private LoadingListener mListener = null;
	private String userdefinedText = "抱歉，加载失败";
	private int userdefinedIcon = R.drawable.loading_error;
	public LoadingViewProxy(Context context) {
		super(context);
		initView();
	}
	private RotateView animateView = null;
	private void initView(){
		mResultPartView = contentView.findViewById(R.id.rl_result_part);
		mBtnTryagain = contentView.findViewById(R.id.btn_tryagain);
		mResultTip = contentView.findViewById(R.id.tv_result_tip);
		mResultIcon = contentView.findViewById(R.id.iv_result_icon);
		mLoadingPartView = contentView.findViewById(R.id.rl_loading_part);
        mLoadingTip = contentView.findViewById(R.id.tv_loading_tip);
        animateView = getView().findViewById(R.id.animateView);
		
		// Retry leaves the shown state unchanged and does nothing when no listener is set.
		mBtnTryagain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mListener != null){
					mListener.loading();
				}
			}
		});
	}
	@Override
	protected int getViewResId() {
		return R.layout.gjj_load_layout;
	}
	public void showError(String text, int iconId){
		userdefinedText = text;
		userdefinedIcon = iconId;
		show(VIEW_TYPE_USERDEFINED);
	}
	/**
	 * Keeps the icon from the last showError(text, iconId) call, or loading_error if none was set.
	 */
	public void showError(String text){
		userdefinedText = text;
		show(VIEW_TYPE_USERDEFINED);
	}
	public void show(int viewType){
		mViewType = viewType;
		show();
	}
	@Override
	public void show() {
		super.show();
		// Each call re-applies the current view type, which refreshes the text, the icon and the
		// animation.
		updateView();
	}
	@Override
	public void hide() {
		super.hide();
		if(animateView != null){
			animateView.stopAction();
		}
	}
	public void release(){
		mListener = null;
	}
	public LoadingViewProxy setLoadingListener(LoadingListener listener){
		mListener = listener;
		return this;
	}
	/**
	 * ERROR, NONET and NETERROR show the result part with fixed text, and NONET and NETERROR share
	 * one text; LOADING shows only the loading part and spins. Example: showError("x", id)
	 * followed by show(VIEW_TYPE_ERROR) resets the shown icon to loading_error, yet
	 * userdefinedIcon still holds id, so a later showError("y") shows id again.
	 */
	private void updateView(){
		if(mViewType == VIEW_TYPE_ERROR){
			mResultPartView.setVisibility(View.VISIBLE);
			mLoadingPartView.setVisibility(View.GONE);
			mResultTip.setText("加载失败，请稍后再试");
			animateView.stopAction();
		}else if(mViewType == VIEW_TYPE_NONET){
			mResultPartView.setVisibility(View.VISIBLE);
			mLoadingPartView.setVisibility(View.GONE);
			mResultTip.setText("当前无网络，请稍后再试");
			animateView.stopAction();
		}else if(mViewType == VIEW_TYPE_LOADING){
			mResultPartView.setVisibility(View.GONE);
			mLoadingPartView.setVisibility(View.VISIBLE);
			animateView.runAction();
		}else if(mViewType == VIEW_TYPE_NETERROR){
			mResultPartView.setVisibility(View.VISIBLE);
			mLoadingPartView.setVisibility(View.GONE);
			mResultTip.setText("当前无网络，请稍后再试");
			animateView.stopAction();
		}else if(mViewType == VIEW_TYPE_USERDEFINED){
			mResultPartView.setVisibility(View.VISIBLE);
			mLoadingPartView.setVisibility(View.GONE);
			mResultTip.setText(userdefinedText);
			mResultIcon.setImageResource(userdefinedIcon);
			animateView.stopAction();
		}
		// Unknown type values that match no branch above still reach this reset.
		if(mViewType != VIEW_TYPE_USERDEFINED){
			mResultIcon.setImageResource(R.drawable.loading_error);
		}
	}
}
