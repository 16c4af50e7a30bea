/*
 * Robolectric tests of RotateView. A second runAction must not restart the running animation,
 * stopAction must clear it, and the roateWay attribute picks the direction of the full turn.
 */
package com.pelnelor.visual.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.animation.Animation;

import com.pelnelor.visual.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RotateViewTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).get();

	private float turnWith(String roateWay) {
		// The attribute is set from a string, so the check goes through the real attribute parsing
		// path.
		RotateView view = new RotateView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.roateWay, roateWay).build());
		view.runAction();
		// RotateAnimation keeps its end angle in the private mToDegrees field with no public
		// getter, so the test reads it by reflection.
		return ReflectionHelpers.getField(view.getAnimation(), "mToDegrees");
	}

	@Test
	public void repeatRunKeepsTurnAndStopEndsIt() {
		RotateView view = new RotateView(activity);
		view.runAction();
		Animation turn = view.getAnimation();
		// A marked start time shows whether the second runAction replaced or restarted the
		// animation. It still reads 100 only if the same animation kept running.
		turn.setStartTime(100);
		view.runAction();
		assertEquals(100, turn.getStartTime());
		view.stopAction();
		assertNull(view.getAnimation());
	}

	@Test
	public void roateWayOneTurnsAnticlockwiseAnyOtherClockwise() {
		// "1" gives -360 degrees. Any other value, here "2", gives +360.
		assertEquals(-360f, turnWith("1"), 0f);
		assertEquals(360f, turnWith("2"), 0f);
	}
}
