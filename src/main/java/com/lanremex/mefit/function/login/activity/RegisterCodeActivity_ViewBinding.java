/*
 * Binds RegisterCodeActivity's title bar, split code input, message text and resend text from a
 * root view into the activity's fields. Taps on the resend text and the confirm button go to the
 * activity's onClick. unbind clears those four fields and both listeners once; a second call
 * throws IllegalStateException.
 */
package com.lanremex.mefit.function.login.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.view.code.SplitEditText;

public class RegisterCodeActivity_ViewBinding implements Unbinder {
    private RegisterCodeActivity target;

    private android.view.View view7f09007b;
    private android.view.View view7f0905b1;

    public RegisterCodeActivity_ViewBinding(RegisterCodeActivity target) {
        // Uses the decor view as the search root, so the activity's layout must be set before this
        // runs or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterCodeActivity_ViewBinding(final RegisterCodeActivity target, android.view.View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
        target.code_sp_et = Utils.findRequiredViewAsType(source, R.id.code_sp_et, "field 'code_sp_et'", SplitEditText.class);
        // The resend text is both a field and a click target. The untyped reference is kept so
        // unbind can remove its listener, and it is then cast to TextView for the activity.
        view7f09007b = Utils.findRequiredView(source, R.id.again_code_tv, "field 'again_code_tv' and method 'onClick'");
        target.again_code_tv = Utils.castView(view7f09007b, R.id.again_code_tv, "field 'again_code_tv'", TextView.class);
        view7f09007b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        target.message_tv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'message_tv'", TextView.class);
        // The confirm button is only given a listener here, with no activity field, so the
        // activity reaches it only through onClick's argument.
        view7f0905b1 = Utils.findRequiredView(source, R.id.register_confirm_btn, "method 'onClick'");
        view7f0905b1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        com.lanremex.mefit.function.login.activity.RegisterCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.code_sp_et = null;
        target.again_code_tv = null;
        target.message_tv = null;

        // Detaching both listeners drops the closures that hold the activity, so the views no
        // longer keep it reachable.
        view7f09007b.setOnClickListener(null);
        view7f09007b = null;
        view7f0905b1.setOnClickListener(null);
        view7f0905b1 = null;
    }
}
