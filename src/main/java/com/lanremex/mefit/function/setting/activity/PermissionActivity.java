/*
 * Lists the runtime permissions the app uses, each with a title, a description and whether it is
 * currently granted. Tapping an entry opens PermissionDetailActivity. init styles the title bar,
 * loads the title and description arrays and attaches an empty adapter. onResume rebuilds the list
 * every time the screen comes back, so grant changes made elsewhere show up. titleArr and desArr
 * are read by the same index as permissionArr, so their order and length must match it.
 */
package com.lanremex.mefit.function.setting.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.function.setting.adapter.PermissionAdapter;
import com.lanremex.mefit.function.setting.bean.PermissionBean;
import com.ys.module.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends BaseActivity {


    TitleBar titleBar;
    RecyclerView permissionRecyclerview;
    private PermissionAdapter adapter;
    /**
     * Loaded from resources in init. They must be in place before onResume indexes them.
     */
    private String[] titleArr;
    private String[] desArr;

    /**
     * Order matters: entry i is shown with titleArr[i] and desArr[i].
     */
    String[] permissionArr = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.ACTIVITY_RECOGNITION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };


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
        titleBar.setLeftBtnText(R.string.text_permission_management, ContextCompat.getColor(this, SkinManager
                .getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_text_light : R.color.color_title_text_dark));
        titleBar.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        // The title bar and the page background both use the tab colours of the current skin, so
        // they match.
        titleBar.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? com.brirolor.skin.R.color.color_bg_tab : com.brirolor.skin.R.color.color_bg_tab_dark);
        view.setBackgroundColor(SkinManager
                .getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, com.brirolor.skin.R.color.color_bg_tab) : ContextCompat.getColor(this, com.brirolor.skin.R.color.color_bg_tab_dark));


        titleArr = getResources().getStringArray(R.array.permission_title_arr);
        desArr = getResources().getStringArray(R.array.permission_des_arr);
        adapter = new PermissionAdapter(R.layout.item_permission, new ArrayList<>());

        // The lambda's adapter and view parameters shadow the field and the inherited view. The
        // tapped bean's permission string is passed to the detail screen.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LogUtils.w("adapter item click");
            PermissionBean item = (PermissionBean) adapter.getData().get(position);
            showActivity(PermissionDetailActivity.class,item.getPermission());
        });
        permissionRecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        permissionRecyclerview.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        List<PermissionBean> listData = new ArrayList<>();
        for (int i = 0; i < permissionArr.length; i++) {
            String permission = permissionArr[i];
            // ACTIVITY_RECOGNITION is skipped below API 29 (Q). The index still advances, so the
            // later titles stay aligned. For example, on API 28 the list has six entries and
            // CAMERA still gets titleArr[6].
            if (permission.equals(Manifest.permission.ACTIVITY_RECOGNITION)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    continue;
                }
            }
            // Grant status is checked afresh on every resume rather than cached.
            boolean isGrant = ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
            PermissionBean permissionBean = new PermissionBean(titleArr[i], desArr[i], permission, isGrant);
            listData.add(permissionBean);
        }
        // The adapter's own list is replaced in place and the whole list is redrawn, since every
        // row may have changed.
        adapter.getData().clear();
        adapter.getData().addAll(listData);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int initColor() {
        return R.color.white;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_permission;
    }

    private void initViewIds() {
        titleBar = findViewById(R.id.tb_title);
        permissionRecyclerview = findViewById(R.id.permission_recyclerview);
    }
}
