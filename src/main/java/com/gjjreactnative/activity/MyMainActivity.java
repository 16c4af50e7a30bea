/*
 * ReactActivity subclass whose onCreate calls initView only after the base onCreate has set the
 * content, so an override such as a splash can lay views over the root.
 */
package com.gjjreactnative.activity;

import android.os.Bundle;

import com.facebook.react.ReactActivity;

public class MyMainActivity extends ReactActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Called once the React root view is set, so subclasses can lay their own views over it.
     */
    protected void initView() {
    }
}
