/*
 * Covers an activity's content with a solid-coloured full-screen view and removes it on the main
 * looper after SPLASH_DELAY. It must run after the content view is set, since the splash is added
 * last and so draws over the earlier children.
 */
package com.balance;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashViewUtils {
    /**
     * Milliseconds. MainActivityTest idles the main looper by exactly this amount to see the
     * splash removed.
     */
    public static final long SPLASH_DELAY = 2000;

    /**
     * Lays a full-screen splash over the activity's content and takes it off after SPLASH_DELAY.
     */
    public static void initSplashView(Activity activity) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final View splash = new View(activity);
        splash.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        content.addView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                content.removeView(splash);
            }
        }, SPLASH_DELAY);
    }
}
