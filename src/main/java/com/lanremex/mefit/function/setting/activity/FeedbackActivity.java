/*
 * Collects free-text feedback and submits it to the server. init styles the title bar from the
 * current skin and builds a loading dialog. Tapping submit trims the input and rejects empty text
 * with a toast. Otherwise it sends a signed request with the text under "feedback". Success shows
 * a toast and closes the screen; failure shows an error toast and keeps the typed text. onPause
 * hides the soft keyboard.
 */
package com.lanremex.mefit.function.setting.activity;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.exception.ApiException;
import com.lanremex.mefit.utils.SignUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.toast.ToastTool;

import java.util.Map;

public class FeedbackActivity extends BaseActivity {
    TitleBar tb_title;
    EditText et;
    private View mFeedbackSubmitBtn;
    private QMUITipDialog mTipDialog;

    @Override
    protected void beforeContent() {
        super.beforeContent();
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.AppTheme_Light);
        } else {
            setTheme(R.style.AppTheme_Dark);
        }
    }

    @Override
    protected void init() {
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            View decorView = getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        initViewIds();
        tb_title.setTitle(com.ys.module.R.string.feedback_text, ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_text_light : R.color.color_title_text_dark));
        tb_title.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        tb_title.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_bg_light : com.brirolor.skin.R.color.color_bg_page_dark);

        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
    }

    @Override
    public int initColor() {
        return R.color.white;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_feedback;
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_submit_btn:
                // Trimming first means whitespace-only input such as "   " counts as empty, so it
                // is rejected before any request or dialog.
                String trim = et.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastTool.showNormalShort(this, getString(com.ys.module.R.string.input_feedback_content_text));
                    return;
                }
                mTipDialog.show();
                Map<String, String> map = Constans.getPubQueryMap();
                // "feedback" is added before signing so the signature covers the text. "sign" is
                // put in last.
                map.put("feedback", trim);
                String sign = SignUtils.getSign(map, true);
                map.put("sign", sign);
                NetWorkManager.toSubscribe(NetWorkManager.getRequest().postFeedback(map),
                        result -> {
                            // The loading dialog is dismissed in both callbacks, so it does not
                            // stay up once the request ends either way.
                            mTipDialog.dismiss();
                            ToastTool.showNormalLong(this, com.ys.module.R.string.feedback_success_text);
                            finish();
                        }, error -> {
                            mTipDialog.dismiss();
                            // Code "1002" shows the net_error text, and any other code shows the
                            // server's display message. The screen stays open so the user can
                            // submit again.
                            ApiException e = (ApiException) error;
                            if (e.getCode().equals("1002")) {
                                ToastTool.showNormalLong(this, R.string.net_error);
                            } else {
                                ToastTool.showNormalLong(this, e.getDisplayMessage());
                            }
                        });
                break;

        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground, using the inherited view's
        // window token. getSystemService can return null, hence the check.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initViewIds() {
        tb_title = findViewById(R.id.tb_title);
        et = findViewById(R.id.feedback_et);
        mFeedbackSubmitBtn = findViewById(R.id.feedback_submit_btn);


        mFeedbackSubmitBtn.setOnClickListener(v -> onClick(v));

    }
}
