/*
 * Binds a StrategyActivity's title container, title bar and WebView from a root view into the
 * activity's fields, with no click listeners, and clears those same three fields on unbind.
 */
package com.lanremex.mefit.function.points.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;

public class StrategyActivity_ViewBinding implements Unbinder {
    private StrategyActivity target;


    /**
     * Searches the activity's decor view, so it works only once the content view has been set;
     * otherwise the required lookups throw.
     */
    public StrategyActivity_ViewBinding(StrategyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StrategyActivity_ViewBinding(final StrategyActivity target, View source) {
        this.target = target;

        target.titleLl = Utils.findRequiredViewAsType(source, R.id.my_dial_title, "field 'titleLl'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);

        target.webView = Utils.findRequiredViewAsType(source, R.id.strategy_webview, "field 'webView'", WebView.class);


    }

    @Override
    public void unbind() {
        StrategyActivity target = this.target;
        // A second unbind throws because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLl = null;
        target.titleBar = null;
        target.webView = null;

    }
}
