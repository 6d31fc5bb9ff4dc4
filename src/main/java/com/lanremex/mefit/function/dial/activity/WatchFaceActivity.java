/*
 * Shows the watch faces stored on the connected watch, as saved in shared preferences under
 * "key_watch_face_setting", and lets the user pick one. A pick is written to the device over BLE
 * and then saved back. Devices with resolution ratio 7 get a horizontal adapter, whose thumbnails
 * load one dial at a time through a main-thread Handler chain. Other ratios get a
 * FaceManagementBean that holds a customized-dial entry and an optional pushed-dial slot, with
 * preview URLs fetched from the network into previewMap. The list is rebuilt by initShow on each
 * resume and on two EventBus strings, and pausing stops the thumbnail chain. init must run first
 * because it creates the adapter that initShow uses.
 */
package com.lanremex.mefit.function.dial.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.bean.CustomizeWatchFaceBean;
import com.lanremex.mefit.ble.bean.WatchFaceBean;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.function.dial.adapter.WatchFaceAdapter;
import com.lanremex.mefit.function.dial.adapter.WatchFaceHorizontalAdapter;
import com.lanremex.mefit.function.dial.bean.FaceManagementBean;
import com.lanremex.mefit.function.dial.bean.HorizontalDialBean;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.DialLocalListBean;
import com.lanremex.mefit.network.request.RequestUtils;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.utils.Utils;
import com.ys.module.log.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Title:表盘列表
 */

public class WatchFaceActivity extends BaseActivity {
    private LinearLayout titleLl;
    private TitleBar titleBar;
    private ListView watchFaceList;
    private WatchFaceBean watchFaceBean;
    private WatchFaceAdapter adapter;
    private WatchFaceHorizontalAdapter horizontalAdapter;
    /**
     * Maps a dial code to its thumbnail URL; getDialLocal stores codes lowercased, while getDetail
     * stores the title exactly as passed.
     */
    private Map<String, String> previewMap = new HashMap<>();
    /**
     * 24-bit RGB base colors; setCustomizeDial compares their RGB565 form with the saved color,
     * and entry i maps to colors[i], so both arrays must keep the same order and length (nine
     * each).
     */
    private int[] colorValues = new int[]{
            0xffffff, 0x080808, 0xf7d717,
            0xf78f4f, 0xf76f7f, 0xb787e7,
            0x67a7f7, 0x7fe7df, 0x7fe797};
    private int[] colors;
    private int[] swatchesColors;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_watch_face;
    }

    /**
     * Built once on the first non-ratio-7 initShow; later calls refresh only the selection, the
     * custom settings and the pushed-dial slot.
     */
    private FaceManagementBean mFaceManagementBean;

    @Override
    protected void init() {
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 23) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initViewIds();
        titleBar.setTitle(R.string.text_local_dial, Color.BLACK);
        titleBar.setLeftImage(R.mipmap.icon_left_arrow_grey);

        titleBar.setTitleBg(R.color.white);
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.divide_line));
        // Only one adapter is created, and the other field stays null; initShow branches on the
        // same ratio value to decide which adapter to fill.
        if (BleDataUtils.deviceResolutionRatio == 7) {
            horizontalAdapter = new WatchFaceHorizontalAdapter(this);
            watchFaceList.setAdapter(horizontalAdapter);
            horizontalAdapter.setOnWatchFaceSelected(position -> {
                // Positions past the code array are ignored. Otherwise the order is: update the
                // current code, send it to the watch, then persist, so that the next initShow
                // reads back the new selection.
                if (position < watchFaceBean.getWatchFaceCodeArr().length) {
                    watchFaceBean.setCurrentCode(watchFaceBean.getWatchFaceCodeArr()[position]);
                    NotifyWriteUtils.getInstance().write(SettingIssuedUtils.setWatchFace(watchFaceBean.getWatchFaceCodeArr()[position]));
                    SpUtils.saveJsonData("key_watch_face_setting", watchFaceBean);
                }
            });
        } else {
            adapter = new WatchFaceAdapter(this);
            watchFaceList.setAdapter(adapter);
            adapter.setOnWatchFaceSelected(position -> {
                if (position < watchFaceBean.getWatchFaceCodeArr().length) {
                    watchFaceBean.setCurrentCode(watchFaceBean.getWatchFaceCodeArr()[position]);
                    NotifyWriteUtils.getInstance().write(SettingIssuedUtils.setWatchFace(watchFaceBean.getWatchFaceCodeArr()[position]));
                    SpUtils.saveJsonData("key_watch_face_setting", watchFaceBean);
                }
            });
            // Resource ids parallel to colorValues; setCustomizeDial only runs in the non-ratio-7
            // path, which is the only path where this array is filled.
            colors = new int[]{
                    R.color.watch_face_text_white,
                    R.color.watch_face_text_black,
                    R.color.watch_face_text_yellow,
                    R.color.watch_face_text_orange,
                    R.color.watch_face_text_red,
                    R.color.watch_face_text_purple,
                    R.color.watch_face_text_blue,
                    R.color.watch_face_text_indigo,
                    R.color.watch_face_text_green,
            };

            swatchesColors = getResources().getIntArray(R.array.watch_face_time_swatches_arr);
        }
        // Registered after the adapters exist, so an event that arrives early can safely call
        // initShow; unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before initShow so that getDetailRun callbacks accept responses again.
        isPause = false;
        initShow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAction(String message) {
        // Both the watch-face update message and the dial-push success message simply reload the
        // list from preferences.
        if (message.equals("com.lanremex.mefit.watch_face_update")) {
            initShow();
        }else if(message.equals("com.lanremex.mefit.dial_push_success")){
            initShow();
        }
    }

    private boolean isPause = false;

    @Override
    protected void onPause() {
        isPause = true;
        // Drops queued getDetailRun posts; a request already in flight returns into the isPause
        // check and stops there.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initShow() {
        // Reread on every call; if nothing is stored, nothing is updated and the list keeps its
        // previous contents.
        watchFaceBean = SpUtils.getShareData("key_watch_face_setting", WatchFaceBean.class);
        if (watchFaceBean != null) {
            if (BleDataUtils.deviceResolutionRatio != 7) {
                setOtherResolutionRatioView();
            } else {
                // Queued runs are cancelled and the index is reset so that the thumbnail chain
                // restarts from the first dial.
                handler.removeCallbacksAndMessages(null);
                setResolutionRatio7View();
                index = 0;
                if (watchFaceBean.getWatchFaceCodeArr().length > 0) {
                    handler.post(getDetailRun);
                }
            }
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int index = 0;
    // Loads thumbnails one dial at a time, posting the next request after each response
    private final Runnable getDetailRun = new Runnable() {
        @Override
        public void run() {
            RequestUtils.getDialDetail(watchFaceBean.getWatchFaceCodeArr()[index], detailBean -> {
                // While paused, the response is dropped and no further run is posted; onResume
                // starts again from index 0.
                if (isPause) {
                    return;
                }
                LogUtils.w("horizontalAdapter.setThumbUrl: " + index + "    " + detailBean.getThumb());
                horizontalAdapter.setThumbUrl(index, detailBean.getThumb());
                index++;
                if (index < watchFaceBean.getWatchFaceCodeArr().length) {
                    handler.post(getDetailRun);
                }
            });
        }
    };

    private void setResolutionRatio7View() {
        List<HorizontalDialBean> submitList = new ArrayList<>();
        int dialLength = watchFaceBean.getWatchFaceCodeArr().length;
        int selectIndex = 0;
        // A full rebuild happens when the counts differ, for example 4 rows against 5 codes;
        // selectIndex stays 0 if the current code is absent. Otherwise only rows whose code
        // changed are replaced in place, which keeps the existing selection.
        if (horizontalAdapter.getCount() == 0 || horizontalAdapter.getCount() != dialLength) {
            for (int i = 0; i < dialLength; i++) {
                String dialCode = watchFaceBean.getWatchFaceCodeArr()[i];
                HorizontalDialBean bean = new HorizontalDialBean();
                if (watchFaceBean.getCurrentCode().equals(dialCode)) {
                    selectIndex = i;
                }
                bean.setDialCode(dialCode);
                submitList.add(bean);
            }
            horizontalAdapter.updateData(submitList, selectIndex);
        } else {
            for (int i = 0; i < dialLength; i++) {
                String dialCode = watchFaceBean.getWatchFaceCodeArr()[i];
                HorizontalDialBean bean = (HorizontalDialBean) horizontalAdapter.getItem(i);
                if (!bean.getDialCode().equals(dialCode)) {
                    horizontalAdapter.setData(i, dialCode);
                }
            }
        }
    }


    private void setOtherResolutionRatioView() {
        // May be null when no customized dial was saved.
        final CustomizeWatchFaceBean customizeWatchFaceBean = SpUtils.getShareData("key_customize_watch_face_setting", CustomizeWatchFaceBean.class);
        int localLen = watchFaceBean.getWatchFaceCodeArr().length;
        String localCodes = "";
        if (mFaceManagementBean == null) {
            mFaceManagementBean = new FaceManagementBean();
            // "-1" stands for no customized dial, so no local code takes the custom branch below.
            String faceCode = "-1";
            if (customizeWatchFaceBean != null) {
                faceCode = customizeWatchFaceBean.getFaceCode();
                setCustomizeDial(customizeWatchFaceBean);
            }
            StringBuilder sb = new StringBuilder();
            if (localLen > 0) {
                List<FaceManagementBean.PreviewImage> submitList = new ArrayList<>();
                for (int localIndex = 0; localIndex < localLen; localIndex++) {
                    String localCode = watchFaceBean.getWatchFaceCodeArr()[localIndex];
                    // Null codes are skipped: they go neither into the preview list nor into the
                    // query string.
                    if (localCode == null) {
                        continue;
                    }
                    if (watchFaceBean.getCurrentCode().equals(localCode)) {
                        mFaceManagementBean.setSelectPosition(localIndex);
                    }
                    // The customized dial is matched only when the device supports customization.
                    // Its preview is a bundled mipmap instead of a network image, and it is left
                    // out of the thumbnail query.
                    if (!faceCode.equals("-1") && localCode.equals(faceCode) && BleDataUtils.isSupportWatchFaceCustomize) {
                        mFaceManagementBean.setCustomPosition(localIndex);
                        String bg;
                        // For code "12": ratio 1 gives watch_face_12, ratio 2 gives
                        // watch_face_80_12, and ratio 5 gives watch_face_5_12. getIdentifier
                        // returns 0 when no such resource exists.
                        if (BleDataUtils.deviceResolutionRatio == 1) {
                            bg = "watch_face_" + localCode;
                        } else if (BleDataUtils.deviceResolutionRatio == 2) {
                            bg = "watch_face_80_" + localCode;
                        } else {
                            bg = "watch_face_" + BleDataUtils.deviceResolutionRatio + "_" + localCode;
                        }
                        int bgId = getResources().getIdentifier(bg, "mipmap", getPackageName());
                        submitList.add(new FaceManagementBean.PreviewImage(bgId));
                    } else {
                        // Codes are joined with a trailing comma, for example "a,b,", which is
                        // trimmed to "a,b" before the request.
                        sb.append(localCode).append(",");
                        submitList.add(new FaceManagementBean.PreviewImage(localCode));
                    }
                }
                // With a single entry, selection is forced to position 0, and that first code is
                // sent to the watch and saved.
                if(submitList.size() == 1 && mFaceManagementBean.getSelectPosition()!=0){
                    mFaceManagementBean.setSelectPosition(0);
                    watchFaceBean.setCurrentCode(watchFaceBean.getWatchFaceCodeArr()[0]);
                    NotifyWriteUtils.getInstance().write(SettingIssuedUtils.setWatchFace(watchFaceBean.getWatchFaceCodeArr()[0]));
                    SpUtils.saveJsonData("key_watch_face_setting", watchFaceBean);
                }
                mFaceManagementBean.setDataList(submitList);
                localCodes = sb.toString();
            }
        } else {
            // Later calls reapply the custom settings and the selection only; localCodes stays
            // empty, so no list request is repeated.
            if (customizeWatchFaceBean != null) {
                setCustomizeDial(customizeWatchFaceBean);
            }
            for (int localIndex = 0; localIndex < localLen; localIndex++) {
                if (watchFaceBean.getCurrentCode().equals(watchFaceBean.getWatchFaceCodeArr()[localIndex])) {
                    mFaceManagementBean.setSelectPosition(localIndex);
                }
            }
        }
        // When the device supports pushing, the last code is the pushed dial. The list is extended
        // if it is shorter than localLen; otherwise the title at localLen - 1 is replaced. Its
        // thumbnail is requested only if previewMap has none yet.
        if (BleDataUtils.isSupportWatchFacePush && localLen > 0) {
            String lastCode = watchFaceBean.getWatchFaceCodeArr()[localLen - 1];
            if (lastCode != null) {
                mFaceManagementBean.setLastPush(true);
                if (mFaceManagementBean.getDataList().size() < localLen) {
                    mFaceManagementBean.getDataList().add(new FaceManagementBean.PreviewImage(lastCode));
                } else {
                    if (!mFaceManagementBean.getDataList().get(localLen - 1).getDialTitle().equals(lastCode)) {
                        mFaceManagementBean.getDataList().get(localLen - 1).setDialTitle(lastCode);
                    }
                }
                if (TextUtils.isEmpty(previewMap.get(lastCode))) {
                    getDetail(lastCode);
                }
            } else {
                mFaceManagementBean.setLastPush(false);
            }
        } else {
            mFaceManagementBean.setLastPush(false);
        }
        // The list is shown at once; previews arrive later through setPreviewImgMap.
        adapter.updateData(mFaceManagementBean);
        if (!TextUtils.isEmpty(localCodes)) {
            // drop the trailing comma
            getDialLocal(localCodes.substring(0, localCodes.length() - 1), localLen);
        }
    }


    private void getDialLocal(String localCodes, int limit) {
        // limit equals the number of local dials, so page 1 covers all requested codes.
        Map<String, String> queryMap = Constans.getPubQueryMap();
        queryMap.put("local_code", localCodes);
        queryMap.put("limit", String.valueOf(limit));
        queryMap.put("page", "1");
        queryMap.put("rid", String.valueOf(BleDataUtils.deviceResolutionRatio));
        // Ratios of 16 and above also send the code format and the screen shape.
        if (BleDataUtils.deviceResolutionRatio >= 16) {
            queryMap.put("format_id", String.valueOf(BleDataUtils.codeFormat));
            queryMap.put("shape", String.valueOf(BleDataUtils.deviceScreenShape));
        }
        // The signature covers every parameter added so far and is put in last, so it is never
        // part of its own input.
        String sign = SignUtils.getSign(queryMap, true);
        queryMap.put("sign", sign);
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getDialLocalList(queryMap), r -> {
            // Each returned thumbnail is keyed by its lowercased local code. Errors are ignored,
            // and those previews simply stay missing.
            if (r != null && r.getData().size() > 0) {
                for (DialLocalListBean.DataDTO listBean : r.getData()) {
                    previewMap.put(listBean.getLocalCode().toLowerCase(), listBean.getThumb());
                }
                adapter.setPreviewImgMap(previewMap);
            }
        }, e -> {
        });
    }


    private void getDetail(String title) {
        Map<String, String> queryMap = Constans.getPubQueryMap();
        queryMap.put("title", title);
        queryMap.put("rid", String.valueOf(BleDataUtils.deviceResolutionRatio));
        if (BleDataUtils.deviceResolutionRatio >= 16) {
            queryMap.put("format_id", String.valueOf(BleDataUtils.codeFormat));
            queryMap.put("shape", String.valueOf(BleDataUtils.deviceScreenShape));
        }
        String sign = SignUtils.getSign(queryMap, true);
        queryMap.put("sign", sign);
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getDialDetail(queryMap), detailBean -> {
            // Keyed by title as given, which matches the lastCode lookup in
            // setOtherResolutionRatioView.
            previewMap.put(title, detailBean.getThumb());
            adapter.setPreviewImgMap(previewMap);
        }, error -> {
        });
    }

    private void setCustomizeDial(CustomizeWatchFaceBean customizeWatchFaceBean) {
        // Copies the saved customization onto the shared bean that the adapter renders.
        mFaceManagementBean.setBgUpdate(customizeWatchFaceBean.getBgUpdate());
        mFaceManagementBean.setAboveTime(customizeWatchFaceBean.getAboveTime());
        mFaceManagementBean.setBelowTime(customizeWatchFaceBean.getBelowTime());
        mFaceManagementBean.setTimeX(customizeWatchFaceBean.getTimeX());
        mFaceManagementBean.setTimeY(customizeWatchFaceBean.getTimeY());
        // The first base color whose RGB565 form equals the saved color sets a color resource id;
        // for example, 0xffffff at index 0 gives watch_face_text_white.
        for (int index = 0; index < colorValues.length; index++) {
            if (customizeWatchFaceBean.getColor() == Utils.getRGB565(colorValues[index])) {
                mFaceManagementBean.setTimeTextColor(colors[index]);
                break;
            }
        }
        // If the value still reads -1 after the loop, the palette array is searched next, and a
        // match stores the raw color int rather than a resource id, which is marked by baseColor
        // false.
        if (mFaceManagementBean.getTimeTextColor() == -1) {
            mFaceManagementBean.setBaseColor(false);//不是基础颜色
            for (int color : swatchesColors) {
                if (customizeWatchFaceBean.getColor() == Utils.getRGB565(color)) {
                    mFaceManagementBean.setTimeTextColor(color);//是调色板
                    break;
                }
            }
        }
    }

    /**
     * Must run before the title bar is configured in init.
     */
    private void initViewIds() {
        titleLl = findViewById(R.id.watch_face_title);
        titleBar = findViewById(R.id.tb_title);
        watchFaceList = findViewById(R.id.watch_face_list);
    }

}
