package com.almelia;

import com.balance.SplashViewUtils;
import com.gjjreactnative.activity.MyMainActivity;

public class MainActivity extends MyMainActivity {
    @Override
    protected void initView() {
        super.initView();
        // Splash setup runs only after the base class has finished its own view setup.
        SplashViewUtils.initSplashView(this);
    }

    /**
     * Returns the name of the main component registered from JavaScript.
     * This is used to schedule rendering of the component.
     */
    @Override
    protected String getMainComponentName() {
        return "almelia";
    }

}
