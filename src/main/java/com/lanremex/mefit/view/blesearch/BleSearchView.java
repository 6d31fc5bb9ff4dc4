/*
 * A compound view that inflates view_ble_search into itself and looks up four circle views and the
 * Bluetooth icon. The class only holds these references and starts no animation itself; the
 * package-private fields let other code in this package drive them.
 */
package com.lanremex.mefit.view.blesearch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanremex.mefit.R;

/**
 * 搜索蓝牙设备时的动画视图：中间蓝牙图标，外面四圈圆（布局 view_ble_search）
 */
public class BleSearchView extends RelativeLayout {
    /**
     * The four circles, matching layout ids 1 to 4.
     */
    View bg1;
    View bg2;
    View bg3;
    View bg4;
    ImageView mBTImg;

    public BleSearchView(Context context) {
        this(context, null);
    }

    public BleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation has to come before the lookups; attaching to this makes the layout's views its
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_ble_search, this, true);
        bg1 = findViewById(R.id.view_ble_search_circle_img1);
        bg2 = findViewById(R.id.view_ble_search_circle_img2);
        bg3 = findViewById(R.id.view_ble_search_circle_img3);
        bg4 = findViewById(R.id.view_ble_search_circle_img4);
        mBTImg = findViewById(R.id.ble_search_bt_img);
    }
}
