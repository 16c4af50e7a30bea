/*
 * Uses Robolectric to check that MainActivity's root is shown with the splash over it, and that
 * advancing the main looper by SPLASH_DELAY removes the splash.
 */
package com.almelia;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.balance.SplashViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void splashCoversRootUntilDelayPasses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // ReactActivity here sets a TextView showing the component name as content, so child 0 is
        // the root and the splash is the second child.
        assertEquals("almelia", ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals(2, content.getChildCount());

        // Idling exactly SPLASH_DELAY runs the delayed removal, leaving only the root.
        ShadowLooper.idleMainLooper(SplashViewUtils.SPLASH_DELAY, TimeUnit.MILLISECONDS);
        assertEquals(1, content.getChildCount());
    }
}
