/*
 * Connects a FeedbackActivity to its layout. It finds the title bar, the edit text stored in et
 * and the submit button under a root view, then sends submit clicks to the activity's onClick.
 * unbind clears those fields and the listener.
 */
package com.lanremex.mefit.function.setting.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View submitBtnView;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'et'", EditText.class);
        submitBtnView = Utils.findRequiredView(source, R.id.feedback_submit_btn, "method 'onClick'");
        // Debouncing drops a tap that arrives before the previous click has been handled, so a
        // quick double tap submits only once.
        submitBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind call fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tb_title = null;
        target.et = null;

        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
    }
}
