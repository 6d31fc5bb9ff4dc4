/*
 * Launch screen that locks portrait and hides the keyboard, then forwards to WelcomeActivity and
 * finishes.
 */
package com.lanremex.mefit;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window and orientation settings are applied before super.onCreate.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, WelcomeActivity.class));
        // Finishing right away removes this screen from the back stack, so Back from
        // WelcomeActivity does not return here.
        finish();
    }
}
