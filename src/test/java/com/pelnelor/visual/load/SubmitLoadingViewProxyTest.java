/*
 * Robolectric tests of SubmitLoadingViewProxy, a spinner overlay. show attaches it and starts
 * animateView's animation, hide detaches it and clears the animation, and the static hide and
 * release act on the instance getProxy keeps for the activity.
 */
package com.pelnelor.visual.load;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pelnelor.visual.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubmitLoadingViewProxyTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void spinsOverActivityUntilHidden() {
		SubmitLoadingViewProxy proxy = SubmitLoadingViewProxy.getProxy(activity);
		// The spinner is fetched before show, so the same view object is checked in both states.
		View spinner = proxy.getView().findViewById(R.id.animateView);
		proxy.show();
		assertTrue(proxy.isShow());
		assertNotNull(spinner.getAnimation());
		proxy.hide();
		assertFalse(proxy.isShow());
		assertNull(spinner.getAnimation());

		proxy.show();
		SubmitLoadingViewProxy.hide(activity);
		assertFalse(proxy.isShow());
		// After release, getProxy builds a new instance instead of returning the held one.
		SubmitLoadingViewProxy.release(activity);
		assertNotSame(proxy, SubmitLoadingViewProxy.getProxy(activity));
	}

	@Test
	public void nonActivityContextStaysOffScreen() {
		// Built directly with the Application context, which DynamicViewProxy.show refuses because
		// it is not an Activity. The panel therefore stays detached and the spinner never starts.
		SubmitLoadingViewProxy proxy = new SubmitLoadingViewProxy(activity.getApplication());
		proxy.show();
		assertFalse(proxy.isShow());
		assertNull(proxy.getView().findViewById(R.id.animateView).getAnimation());
	}
}
