/*
 * Stand-in for React Native's ReactActivity. React Native's runtime (its JS engine and native
 * libraries) can't run here and the JS component is not part of this project, so the root view is
 * a plain TextView showing the component's name.
 */
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ReactActivity extends Activity {
    protected String getMainComponentName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView root = new TextView(this);
        root.setText(getMainComponentName());
        setContentView(root);
    }
}
