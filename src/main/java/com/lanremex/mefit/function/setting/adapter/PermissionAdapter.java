/*
 * Binds each permission entry to a list row, showing its title and description plus a state label
 * whose text and color depend on whether the permission is granted. The two state colors are
 * picked once in the constructor from the skin active at that moment, so a later skin change does
 * not recolor rows of an existing adapter.
 */
package com.lanremex.mefit.function.setting.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.function.setting.bean.PermissionBean;

import java.util.List;

public class PermissionAdapter extends BaseQuickAdapter<PermissionBean, BaseViewHolder> {
    public PermissionAdapter(int layoutResId, List<PermissionBean> data) {
        super(layoutResId, data);
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT){
            grantedColor = Color.parseColor("#888888");
            deniedColor = Color.parseColor("#0066FF");
        }else {
            grantedColor = Color.WHITE;
            deniedColor = Color.parseColor("#00FFC2");
        }
    }
    private int grantedColor;
    private int deniedColor;
    @Override
    protected void convert(BaseViewHolder helper, PermissionBean item) {
        ((TextView)helper.getView(R.id.item_permission_title_tv)).setText(item.getTitle());
        ((TextView)helper.getView(R.id.item_permission_des_tv)).setText(item.getDes());
        TextView tvState = (TextView)helper.getView(R.id.item_permission_state_tv);
        // Granted rows show the granted text in the granted color; any other row shows the
        // settings prompt in the denied color.
        if (item.isGranted()){
            tvState.setText(R.string.text_granted);
            tvState.setTextColor(grantedColor);
        }else {
            tvState.setText(R.string.text_permission_setting);
            tvState.setTextColor(deniedColor);
        }

    }
}
