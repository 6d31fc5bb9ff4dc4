/*
 * Shows an account and password passed in by the launching intent and lets the user either keep a
 * picture of them or move on. init reads the extras, picks which of two panels to show and starts
 * a timer on the confirm button. Clicks from both buttons go through onClick. Saving renders the
 * root layout into a bitmap with takeScreenshot and hands it to saveImageToGallery. Confirming
 * asks again in a dialog before opening UserInfoActivity in register mode and closing this screen.
 */
package com.lanremex.mefit.function.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.function.userinfo.activity.UserInfoActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.MyCountTimer;

public class AccountInfoActivity extends BaseActivity {
    private TextView accountTv;
    private TextView passwordTv;
    private LinearLayout login_skip_ll, code_error_ll;
    private TextView confirmBtn;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_acount_info;
    }

    @Override
    protected void init() {
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initViewIds();
        view.setBackgroundColor(Color.WHITE);
        Intent intent = getIntent();
        String account = intent.getStringExtra("account");
        String password = intent.getStringExtra("password");
        // A missing skipType defaults to 1, which shows login_skip_ll and hides code_error_ll; any
        // other value, such as 2, shows code_error_ll instead.
        int skipType = intent.getIntExtra("skipType", 1);
        accountTv.setText(account);
        passwordTv.setText(password);

        code_error_ll.setVisibility(skipType == 1 ? View.GONE : View.VISIBLE);
        login_skip_ll.setVisibility(skipType == 1 ? View.VISIBLE : View.GONE);
        new MyCountTimer(confirmBtn, R.string.text_confirm, R.drawable.btn_border_round_red, 10 * 1000).start();

    }

    private void onClick(View v) {
        if (v.getId() == R.id.account_info_confirm_btn) {
            // Back presses and outside taps cannot dismiss the dialog, so the user must pick an
            // action. Cancel only closes the dialog. Confirm opens UserInfoActivity with
            // isRegister true and then finishes this activity.
            QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(this).setTitle(R.string.hint_text)
                    .setMessage(R.string.msg_save_account).addAction(R.string.cancenl, (dialog1, which) -> dialog1.dismiss()).addAction(R.string.text_confirm, (dialog1, which) -> {
                        Intent intent = new Intent(this, UserInfoActivity.class);
                        intent.putExtra("isRegister", true);
                        startActivity(intent);
                        dialog1.dismiss();
                        finish();
                    })
                    .create();
            dialog.setCancelable(false);
            dialog.show();
        } else if (v.getId() == R.id.tv_save_account) {
            // Captures ll_root as drawn at this moment, so the saved picture holds whatever
            // account and password text is on screen.
            saveImageToGallery(this, takeScreenshot(ll_root));
        }


    }

    public Bitmap takeScreenshot(View view) {
        // createBitmap throws IllegalArgumentException when the width or height is 0, so the view
        // must already be laid out. ARGB_8888 takes 4 bytes per pixel, so a 1080 x 2000 view needs
        // about 8.6 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public void saveImageToGallery(Context context, Bitmap bitmap) {
        // insertImage returns the new image's URI as a string, or null when the insert fails, and
        // that result picks which toast is shown below.
        String imageUrl = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Screenshot", "Screenshot captured");
        if (imageUrl != null) {
            // 图片保存成功
            ToastTool.showNormalLong(this, getString(R.string.saved_to_album));
        } else {
            // 图片保存失败
            ToastTool.showNormalLong(this, getString(R.string.image_save_failed));
        }
    }

    private LinearLayout ll_root;
    private View mAccountInfoConfirmBtn;
    private View mTvSaveAccount;

    private void initViewIds() {
        confirmBtn = findViewById(R.id.account_info_confirm_btn);
        accountTv = findViewById(R.id.account_info_account_tv);
        passwordTv = findViewById(R.id.account_info_password_tv);
        login_skip_ll = findViewById(R.id.login_skip_ll);
        code_error_ll = findViewById(R.id.code_error_ll);
        ll_root = findViewById(R.id.ll_root);
        // This uses the same id as confirmBtn, so both fields point at one view, and the click
        // listener is attached through this one.
        mAccountInfoConfirmBtn = findViewById(R.id.account_info_confirm_btn);
        mTvSaveAccount = findViewById(R.id.tv_save_account);
        mAccountInfoConfirmBtn.setOnClickListener(v -> {
            AccountInfoActivity.this.onClick(v);
        });
        mTvSaveAccount.setOnClickListener(v -> {
            AccountInfoActivity.this.onClick(v);
        });
    }

}
