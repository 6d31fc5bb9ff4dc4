/*
 * Activity that finishes itself from its init hook, giving the base class only a layout resource
 * id.
 */
package com.lanremex.mefit.function.home.activity;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;

public class GlobalDialogActivity extends BaseActivity {



    @Override
    protected void init() {
        // Calling finish here closes the activity straight after initialization, with no user
        // interaction.
        finish();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_global_dialog;
    }
}
