/*
 * Robolectric tests that BasePopupView dims the activity window to alpha 0.5 while its popup is
 * open. They also check that any close sets alpha back to 1, including a direct dismiss on the
 * PopupWindow.
 */
package com.pelnelor.visual.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BasePopupViewTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final View anchor = activity.findViewById(android.R.id.content);
	/**
	 * An anonymous subclass whose instance initialiser calls init with a framework list-item
	 * layout, so the popup has content to show.
	 */
	private final BasePopupView popup = new BasePopupView(activity) {{
		init(android.R.layout.simple_list_item_1);
	}};

	private float alpha() {
		return activity.getWindow().getAttributes().alpha;
	}

	@Test
	public void dimsWindowWhileOpen() {
		popup.show(anchor);
		assertTrue(popup.isShowing());
		assertEquals(0.5f, alpha(), 0f);
		popup.hide();
		assertFalse(popup.isShowing());
		assertEquals(1f, alpha(), 0f);
	}

	@Test
	public void anyDismissalRestoresAlphaAndSecondShowDoesNothing() {
		popup.showAsDropDown(anchor);
		assertEquals(0.5f, alpha(), 0f);
		popup.getPopupWindow().dismiss();
		assertEquals(1f, alpha(), 0f);

		// The popup stays open from showAtLocation and alpha is forced to 1. If a further
		// showAsDropDown still leaves alpha at 1, that second show did nothing.
		popup.showAtLocation(anchor, Gravity.TOP);
		popup.setbackgroundAlpha(1f);
		popup.showAsDropDown(anchor, 0, 10);
		assertEquals(1f, alpha(), 0f);
	}
}
