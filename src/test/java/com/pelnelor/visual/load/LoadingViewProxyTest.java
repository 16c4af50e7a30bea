/*
 * Robolectric tests of LoadingViewProxy, a per-activity overlay. Its show(type) switches between a
 * loading part with a spinning animateView and a result part with a tip, an icon and a retry
 * button. Each test instance gets its proxy from getProxy(activity), and the static hide and
 * release calls reach that same proxy through the activity.
 */
package com.pelnelor.visual.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnelor.visual.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingViewProxyTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final LoadingViewProxy proxy = LoadingViewProxy.getProxy(activity);

	/**
	 * A result state needs the result part visible, the loading part gone, the given tip and icon,
	 * and the spinner's animation cleared, so leaving the loading type must also stop the
	 * rotation.
	 */
	private void assertPanel(String tip, int iconId) {
		View view = proxy.getView();
		assertEquals(View.VISIBLE, view.findViewById(R.id.rl_result_part).getVisibility());
		assertEquals(View.GONE, view.findViewById(R.id.rl_loading_part).getVisibility());
		assertEquals(tip, ((TextView) view.findViewById(R.id.tv_result_tip)).getText().toString());
		ImageView icon = view.findViewById(R.id.iv_result_icon);
		// shadowOf on the drawable reports the resource id it was built from, which lets the icon
		// be compared by id.
		assertEquals(iconId, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertNull(view.findViewById(R.id.animateView).getAnimation());
	}

	@Test
	public void loadingTypeShowsSpinnerOverActivity() {
		proxy.show(LoadingViewProxy.VIEW_TYPE_LOADING);
		View view = proxy.getView();
		assertSame(activity.findViewById(android.R.id.content), view.getParent());
		assertEquals(View.VISIBLE, view.findViewById(R.id.rl_loading_part).getVisibility());
		assertEquals(View.GONE, view.findViewById(R.id.rl_result_part).getVisibility());
		assertNotNull(view.findViewById(R.id.animateView).getAnimation());
	}

	@Test
	public void eachResultTypeShowsItsTip() {
		// Each result type follows a loading show, so every check also covers the switch out of
		// the spinner. NONET and NETERROR are expected to give the same tip.
		proxy.show(LoadingViewProxy.VIEW_TYPE_LOADING);
		proxy.show(LoadingViewProxy.VIEW_TYPE_ERROR);
		assertPanel("加载失败，请稍后再试", R.drawable.loading_error);
		proxy.show(LoadingViewProxy.VIEW_TYPE_LOADING);
		proxy.show(LoadingViewProxy.VIEW_TYPE_NONET);
		assertPanel("当前无网络，请稍后再试", R.drawable.loading_error);
		proxy.show(LoadingViewProxy.VIEW_TYPE_LOADING);
		proxy.show(LoadingViewProxy.VIEW_TYPE_NETERROR);
		assertPanel("当前无网络，请稍后再试", R.drawable.loading_error);
	}

	@Test
	public void customIconStaysForShowErrorAndIsResetByBuiltInType() {
		proxy.showError("a", android.R.drawable.ic_delete);
		assertPanel("a", android.R.drawable.ic_delete);
		// showError with only a tip keeps the last custom icon. Only a built-in type puts
		// loading_error back.
		proxy.showError("b");
		assertPanel("b", android.R.drawable.ic_delete);
		proxy.show(LoadingViewProxy.VIEW_TYPE_ERROR);
		assertPanel("加载失败，请稍后再试", R.drawable.loading_error);
	}

	@Test
	public void retryCallsListenerUntilReleased() {
		int[] calls = {0};
		// getProxy with a second argument returns the same instance already held for the activity.
		// The one-element array lets the lambda count calls.
		assertSame(proxy, LoadingViewProxy.getProxy(activity, activity));
		proxy.setLoadingListener(() -> calls[0]++).show(LoadingViewProxy.VIEW_TYPE_ERROR);
		View retry = proxy.getView().findViewById(R.id.btn_tryagain);
		retry.performClick();
		assertEquals(1, calls[0]);

		LoadingViewProxy.hide(activity);
		assertFalse(proxy.isShow());
		// After release, a click on the old retry button no longer reaches the listener, and
		// getProxy builds a new proxy.
		LoadingViewProxy.release(activity);
		retry.performClick();
		assertEquals(1, calls[0]);
		assertNotSame(proxy, LoadingViewProxy.getProxy(activity));
	}
}
