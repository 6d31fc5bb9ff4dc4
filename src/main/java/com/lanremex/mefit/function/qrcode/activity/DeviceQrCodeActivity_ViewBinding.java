/*
 * Binds a DeviceQrCodeActivity to its layout. Two LinearLayout groups and the title bar go into
 * activity fields. Ten row views, five with a device_qr_code id prefix and five with
 * social_qr_code, each get a debounced click listener that calls target.onClick(View). The rows
 * are held only in this object's fields, which exist so that unbind can detach exactly those
 * listeners. All ten rows share one handler, so any per-row behaviour has to come from the view it
 * receives.
 */
package com.lanremex.mefit.function.qrcode.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;

public class DeviceQrCodeActivity_ViewBinding implements Unbinder {
    private DeviceQrCodeActivity target;
    /**
     * One field per listened row: the first five pair with the device_qr_code rows in the
     * constructor and the last five with the social_qr_code rows.
     */
    private View view7f0901bb;
    private View view7f0901bc;
    private View view7f0901ba;
    private View view7f0901b9;
    private View view7f0901b8;
    private View view7f090672;
    private View view7f090670;
    private View view7f09066e;
    private View view7f090671;
    private View view7f09066f;

    /**
     * Searches the whole window's decor view, so the content view must already be set or the
     * required lookups throw.
     */
    public DeviceQrCodeActivity_ViewBinding(DeviceQrCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeviceQrCodeActivity_ViewBinding(final DeviceQrCodeActivity target, View source) {
        this.target = target;

        // socialLl and paymentLl are bound only as containers, with no listener. The rows are
        // looked up directly from source, not from these layouts, so finding them does not depend
        // on which group holds them.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
        target.socialLl = Utils.findRequiredViewAsType(source, R.id.social_ll, "field 'socialLl'", LinearLayout.class);
        target.paymentLl = Utils.findRequiredViewAsType(source, R.id.payment_ll, "field 'paymentLl'", LinearLayout.class);

        // Each lookup throws if the id is missing, so all ten rows must exist in the layout even
        // when their group is not shown; the "method 'onClick'" text appears only in that error
        // message.
        view7f0901bb = Utils.findRequiredView(source, R.id.device_qr_code_wechat_rl, "method 'onClick'");
        // Debouncing drops a quick second tap, on this row or on any other debounced view, until
        // the first has been handled, so onClick sees one call.
        view7f0901bb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view7f0901bc = Utils.findRequiredView(source, R.id.device_qr_code_zfb_rl, "method 'onClick'");
        view7f0901bc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view7f0901ba = Utils.findRequiredView(source, R.id.device_qr_code_qq_rl, "method 'onClick'");
        view7f0901ba.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view7f0901b9 = Utils.findRequiredView(source, R.id.device_qr_code_paypal_rl, "method 'onClick'");
        view7f0901b9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view7f0901b8 = Utils.findRequiredView(source, R.id.device_qr_code_other_rl, "method 'onClick'");
        view7f0901b8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view7f090672 = Utils.findRequiredView(source, R.id.social_qr_code_wechat_rl, "method 'onClick'");
        view7f090672.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view7f090670 = Utils.findRequiredView(source, R.id.social_qr_code_qq_rl, "method 'onClick'");
        view7f090670.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view7f09066e = Utils.findRequiredView(source, R.id.social_qr_code_facebook_rl, "method 'onClick'");
        view7f09066e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view7f090671 = Utils.findRequiredView(source, R.id.social_qr_code_twitter_rl, "method 'onClick'");
        view7f090671.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view7f09066f = Utils.findRequiredView(source, R.id.social_qr_code_other_rl, "method 'onClick'");
        view7f09066f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target before clearing makes this a one-shot call; a repeat throws
        // IllegalStateException.
        DeviceQrCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.socialLl = null;
        target.paymentLl = null;

        // Each listener is detached before its field is nulled. Skipping the detach would leave
        // the anonymous listener, which holds target, attached to the view, keeping the activity
        // reachable through it.
        view7f0901bb.setOnClickListener(null);
        view7f0901bb = null;
        view7f0901bc.setOnClickListener(null);
        view7f0901bc = null;
        view7f0901ba.setOnClickListener(null);
        view7f0901ba = null;
        view7f0901b9.setOnClickListener(null);
        view7f0901b9 = null;
        view7f0901b8.setOnClickListener(null);
        view7f0901b8 = null;

        view7f090672.setOnClickListener(null);
        view7f090672 = null;
        view7f090670.setOnClickListener(null);
        view7f090670 = null;
        view7f09066e.setOnClickListener(null);
        view7f09066e = null;
        view7f090671.setOnClickListener(null);
        view7f090671 = null;
        view7f09066f.setOnClickListener(null);
        view7f09066f = null;

    }
}
