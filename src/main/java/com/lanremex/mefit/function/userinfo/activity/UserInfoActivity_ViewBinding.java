/*
 * Connects UserInfoActivity to its layout through ButterKnife. The constructor fills the
 * activity's title views and seven value texts by id. It then attaches a debounced click listener
 * to seven rows, and each one calls the activity's onClick(View). The temperature-unit row is
 * stored both as an activity field and as a click source; the other six rows are only click
 * sources. Every row is kept in a field here so unbind() can detach its listener. unbind() runs
 * once and throws on a second call.
 */
package com.lanremex.mefit.function.userinfo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses its null state to reject a repeat
     * call.
     */
    private UserInfoActivity target;

    /**
     * One reference per clickable row, because unbind() must remove each listener and the activity
     * itself holds a field for only one of these rows.
     */
    private View tempUnitRlView;
    private View sexRlView;
    private View heightRlView;
    private View weightRlView;
    private View birthdayRlView;
    private View nickRlView;
    private View unitRlView;

    /**
     * Takes the window decor view as the search root, so the activity's content view must already
     * be set or every required lookup throws.
     */
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, with the quoted field name in its message, when the id is
        // absent or the view has another type. A layout that drops any of these ids therefore
        // fails during binding.
        target.titleLl = Utils.findRequiredViewAsType(source, R.id.user_info_title, "field 'titleLl'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
        target.nickTv = Utils.findRequiredViewAsType(source, R.id.user_info_nick_Tv, "field 'nickTv'", TextView.class);
        target.sexTv = Utils.findRequiredViewAsType(source, R.id.user_info_sex_tv, "field 'sexTv'", TextView.class);
        target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.user_info_birthday_tv, "field 'birthdayTv'", TextView.class);
        target.heightTv = Utils.findRequiredViewAsType(source, R.id.user_info_height_tv, "field 'heightTv'", TextView.class);
        target.weightTv = Utils.findRequiredViewAsType(source, R.id.user_info_weight_tv, "field 'weightTv'", TextView.class);
        target.unitTv = Utils.findRequiredViewAsType(source, R.id.user_info_unit_tv, "field 'unitTv'", TextView.class);
        target.tempUnitTv = Utils.findRequiredViewAsType(source, R.id.user_info_temperature_unit_tv, "field 'tempUnitTv'", TextView.class);

        // This row is found once and used twice: cast into the activity's tempUnitRl field and
        // given a click listener. The quoted text records both uses for the error message.
        view = Utils.findRequiredView(source, R.id.user_info_temperature_unit_rl, "field 'tempUnitRl' and method 'onClick'");
        // castView checks that the view found is a RelativeLayout and throws otherwise.
        target.tempUnitRl = Utils.castView(view, R.id.user_info_temperature_unit_rl, "field 'tempUnitRl'", RelativeLayout.class);
        tempUnitRlView = view;
        // All seven listeners pass the clicked row to the same onClick, which has to tell the rows
        // apart by that view. The debouncing base class suppresses rapid repeat taps before they
        // reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // From here on the rows are used only as click sources, so the activity holds no field for
        // them and only this binder keeps a reference.
        view = Utils.findRequiredView(source, R.id.user_info_sex_rl, "method 'onClick'");
        sexRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.user_info_height_rl, "method 'onClick'");
        heightRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.user_info_weight_rl, "method 'onClick'");
        weightRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.user_info_birthday_rl, "method 'onClick'");
        birthdayRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.user_info_nick_rl, "method 'onClick'");
        nickRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.user_info_unit_rl, "method 'onClick'");
        unitRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released, so a second unbind() throws at the
        // check above instead of touching the nulled view fields.
        this.target = null;

        target.titleLl = null;
        target.titleBar = null;
        target.nickTv = null;
        target.sexTv = null;
        target.birthdayTv = null;
        target.heightTv = null;
        target.weightTv = null;
        target.unitTv = null;
        target.tempUnitTv = null;
        // tempUnitRl is cleared with the other activity fields, but its listener is still reached
        // through tempUnitRlView below.
        target.tempUnitRl = null;

        // Each listener captured the activity when it was created, so it must be removed here.
        // Otherwise a row view would keep the activity reachable after unbind().
        tempUnitRlView.setOnClickListener(null);
        tempUnitRlView = null;
        sexRlView.setOnClickListener(null);
        sexRlView = null;
        heightRlView.setOnClickListener(null);
        heightRlView = null;
        weightRlView.setOnClickListener(null);
        weightRlView = null;
        birthdayRlView.setOnClickListener(null);
        birthdayRlView = null;
        nickRlView.setOnClickListener(null);
        nickRlView = null;
        unitRlView.setOnClickListener(null);
        unitRlView = null;
    }
}
