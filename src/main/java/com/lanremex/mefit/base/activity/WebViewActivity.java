/*
 * Shows a web page in an embedded WebView. init sets a light status bar, binds the views, applies
 * the optional "title" extra and sets up the title bar's back arrow. It then configures the
 * WebView and loads the page named by the "url" extra. Both the arrow and the hardware back key
 * step back through page history before leaving the activity.
 */
package com.lanremex.mefit.base.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;

public class WebViewActivity extends BaseActivity {

   TitleBar tv_title;
   WebView wb_content;
   String url;
   String mTitle;

   @Override
   protected int setLayoutId() {
      return R.layout.activity_web_view;
   }

   @Override
   protected void init() {
      /*设置状态栏沉侵*/
      View decorView = this.getWindow().getDecorView();
      // The light status bar flag needs API 23; the fullscreen layout flag lets content draw under
      // the status bar.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

         decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      }

      // Must run before tv_title or wb_content are touched, since both stay null until bound.
      initViewIds();
      // Without this extra the bar keeps whatever title its layout gives it.
      if (getIntent().hasExtra("title")) {
         mTitle = getIntent().getStringExtra("title");
         tv_title.setTitle(mTitle, Color.BLACK);
      }
      view.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
      tv_title.setLeftImage(R.mipmap.icon_left_arrow_grey);
      // Closes the activity only when the page has no history to go back to.
      tv_title.setCallback(v -> {
         if (wb_content.canGoBack()) {
            wb_content.goBack();
         } else {
            finish();
         }
      });
      tv_title.setTitleBg(R.color.transparency);
      wb_content.getSettings().setDomStorageEnabled(true);
      wb_content.getSettings().setSaveFormData(true);
      wb_content.getSettings().setAllowContentAccess(true);
      wb_content.getSettings().setAllowFileAccess(true);
      // File URLs may not read other files or cross-origin content, though file access itself
      // stays on.
      wb_content.getSettings().setAllowFileAccessFromFileURLs(false);
      wb_content.getSettings().setAllowUniversalAccessFromFileURLs(false);
      wb_content.getSettings().setSupportZoom(true);
      wb_content.getSettings().setJavaScriptEnabled(true);
      wb_content.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
      wb_content.setClickable(true);
      wb_content.setWebViewClient(new WebViewClient() {
         @Override
         public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading here and returning true keeps every link inside this WebView.
            view.loadUrl(url);
            return  true;
         }
      });
      wb_content.setWebChromeClient(new WebChromeClient());
      url = getIntent().getStringExtra("url");
      wb_content.loadUrl(url);
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Returning true consumes the key, so the activity stays open while history remains.
      if (keyCode == KeyEvent.KEYCODE_BACK && wb_content.canGoBack()) {
         wb_content.goBack();
         return true;
      }

      return super.onKeyDown(keyCode, event);
   }

   private void initViewIds() {
      tv_title = findViewById(R.id.tb_title);
      wb_content = findViewById(R.id.wb_content);
   }
}
