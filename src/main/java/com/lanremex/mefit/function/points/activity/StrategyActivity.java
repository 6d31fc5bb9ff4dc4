/*
 * Shows a web page in a WebView under a transparent title bar, and lets that page's JavaScript
 * open native screens by passing a class name to an object exposed as "points". init darkens the
 * status bar icons, binds the views, styles the title bar, enables JavaScript and clears the
 * cache, registers the bridge, and only then loads the page.
 */
package com.lanremex.mefit.function.points.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.function.points.PointsJS;
import com.lanremex.mefit.utils.PhoneDeviceUtil;
import com.ys.module.log.LogUtils;

public class StrategyActivity extends BaseActivity {

    TitleBar titleBar;
    WebView webView;
    LinearLayout titleLl;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_strategy;
    }

    @Override
    protected void init() {
        /**设置状态栏文字颜色及图标为暗色*/
        View decor = getWindow().getDecorView();
        // The light-status-bar flag needs API 23, so on older devices the status bar is left as it
        // was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The views must be bound before the lines below call methods on titleBar and webView.
        initViewIds();
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.page_bg_color));

        titleBar.setTitle(R.string.text_new_strategy, Color.BLACK);
        titleBar.setLeftImage(R.mipmap.icon_left_arrow_grey);
        titleBar.setTitleBg(R.color.trans);
        // The page can only call the "points" object if JavaScript is on.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.clearCache(true);
        // The page passes a fully qualified class name, which is resolved with Class.forName and
        // opened with showActivity.
        webView.addJavascriptInterface(new PointsJS(className -> {
            LogUtils.i("points className: " + className);
            if (className != null) {
                try {
                    if (className.contains("com.lanremex.mefit")) {
                        className = className.replace("com.lanremex.mefit", "com.lanremex.mefit");
                    }
                    // A name containing OnlineDialActivity opens only when isConnect() and
                    // isSync() both return true, so otherwise the page's request is dropped.
                    if (className.contains("OnlineDialActivity")) {
                        if (isConnect() && isSync()) {
                            showActivity(Class.forName(className));
                        }
                    } else {
                        showActivity(Class.forName(className));
                    }


                } catch (ClassNotFoundException e) {
                    // If the page sends a name with no matching class, the stack trace is printed
                    // and nothing opens.
                    e.printStackTrace();
                }
            }
        }), "points");
        // The system language is appended as the lang query parameter.
        webView.loadUrl("https://dial.watchapp.example/web/strategy/index?bundle_id=3&lang=" + PhoneDeviceUtil.getSystemLanguage());

    }

    private void initViewIds() {
        titleLl = findViewById(R.id.my_dial_title);
        titleBar = findViewById(R.id.tb_title);
        webView = findViewById(R.id.strategy_webview);
    }

}
