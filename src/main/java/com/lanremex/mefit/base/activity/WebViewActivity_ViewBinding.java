/*
 * Looks up the TitleBar with id tb_title and the WebView with id wb_content in a WebViewActivity's
 * layout, stores them in its tv_title and wb_content fields, and nulls both on unbind; the
 * one-argument constructor searches the window's decor view.
 */
package com.lanremex.mefit.base.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        // The field named tv_title holds the view with id tb_title, so the id and the field name
        // differ here.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tv_title'", TitleBar.class);
        target.wb_content = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wb_content'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.wb_content = null;
    }
}
