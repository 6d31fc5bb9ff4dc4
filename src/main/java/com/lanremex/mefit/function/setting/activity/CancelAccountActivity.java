/*
 * Shows the signed-in user's id and, after a confirmation dialog, asks the server to delete the
 * account. init styles the title bar from the current skin, fills the id text and builds a loading
 * dialog. The submit button opens the confirm dialog, and its confirm action calls deleteAccount.
 * On success the local device preferences are cleared, the BLE link is dropped, a no_login
 * broadcast is sent and the screen closes. On failure a toast shows the error.
 */
package com.lanremex.mefit.function.setting.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.MyApp;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.UserInfoBean;
import com.lanremex.mefit.network.exception.ApiException;
import com.lanremex.mefit.sharedpreferences.SharePreferenceDevice;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.toast.ToastTool;

import java.util.Map;

public class CancelAccountActivity extends BaseActivity {

    TitleBar tb_title;
    TextView idTv;

    private View mCancelAccountSubmitBtn;
    /**
     * Loading indicator shown while the delete request runs. It is built once in init and set
     * non-cancelable, so the user cannot dismiss it while the call is pending.
     */
    private QMUITipDialog mTipDialog;
    /**
     * Built lazily on the first tap and reused on later taps.
     */
    private QMUIDialog confirmDialog;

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
        tb_title.setTitle(R.string.delete_account, ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_text_light : R.color.color_title_text_dark));
        tb_title.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        tb_title.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_bg_light : com.brirolor.skin.R.color.color_bg_page_dark);
        // Prefers the uid from the cached user info. If no user info is stored, or its uid is
        // null, it falls back to the stored "key_user_id". If that is also missing, the text reads
        // just "ID: ".
        UserInfoBean userinfo = SpUtils.getShareData("key_user_info", UserInfoBean.class);
        if (userinfo == null || userinfo.getUid() == null) {
            String id = String.valueOf(SpUtils.getData("key_user_id", ""));
            idTv.setText("ID: " + id);
        } else {
            idTv.setText("ID: " + userinfo.getUid());
        }

        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        mTipDialog.setCancelable(false);


    }

    @Override
    public int initColor() {
        return R.color.white;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_cancel_account;
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_account_submit_btn://注销
                // The cancel action only dismisses the dialog. The confirm action starts the
                // request and leaves dismissal to the dialog itself.
                if (confirmDialog == null) {
                    confirmDialog = new QMUIDialog.MessageDialogBuilder(this)
                            .setTitle(R.string.hint_text)
                            .setMessage(R.string.confirm_delete_account)
                            .addAction(R.string.cancenl, (dialog, index) -> {
                                dialog.dismiss();
                            })
                            .addAction(R.string.text_confirm, (dialog, index) -> {
                                deleteAccount();
                            })
                            .create();
                }
                // The isShowing check stops a repeated tap from calling show on a dialog that is
                // already visible.
                if (!confirmDialog.isShowing()) {
                    confirmDialog.show();
                }

                break;

        }
    }

    /**
     * 注销
     */
    private void deleteAccount() {
        mTipDialog.show();
        // The public query map is signed before "sign" is added, so the signature covers only the
        // other entries.
        Map<String, String> map = Constans.getPubQueryMap();
        String sign = SignUtils.getSign(map, true);
        map.put("sign", sign);
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postMemberDelete(map),
                response -> {
                    // On success the loading dialog is closed first. Then device preferences are
                    // cleared and the BLE connection is closed before the no_login broadcast is
                    // sent and the screen finishes.
                    mTipDialog.dismiss();
                    SharePreferenceDevice.clearAll(this);
                    MBleManager.getInstance().disconnect();
                    MyApp.getApplication().sendBroadcast(new Intent("com.lanremex.mefit.no_login"));
                    finish();
                }, error -> {
                    mTipDialog.dismiss();

                    // The error is treated as an ApiException. Code "1002" shows the net_error
                    // text, and any other code shows the exception's display message. The screen
                    // stays open.
                    ApiException e = (ApiException) error;
                    if (e.getCode().equals("1002")) {
                        ToastTool.showNormalLong(this, R.string.net_error);
                    } else {
                        ToastTool.showNormalLong(this, e.getDisplayMessage());
                    }
                });
    }


    private void initViewIds() {
        tb_title = findViewById(R.id.tb_title);
        idTv = findViewById(R.id.cancel_account_id_tv);
        mCancelAccountSubmitBtn = findViewById(R.id.cancel_account_submit_btn);


        mCancelAccountSubmitBtn.setOnClickListener(v -> onClick(v));

    }
}
