/*
 * Shows and edits the user's nickname, sex, birthday, height, weight, measurement unit and
 * temperature unit, then uploads them. In registration mode it starts from fixed defaults;
 * otherwise it loads the cached profile and stored unit codes, fetches the server copy and fills
 * the screen through initView. Each row opens a dialog: sex, unit and temperature choices come
 * back through the main-thread handler, while the height, weight, nickname and birthday dialogs
 * write straight into userInfoBean. userInfoBean and the institution and temperature fields are
 * the shared state. The title-bar confirm checks them with verifyUserInfo, then uploadUserInfo
 * posts them, saves them locally, writes profile bytes to the device and closes the screen.
 */
package com.lanremex.mefit.function.userinfo.activity;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.function.userinfo.update.UpdateInfoUtils;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.UserInfoBean;
import com.lanremex.mefit.network.exception.ApiException;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.ChooserUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.lanremex.mefit.view.BottomDialog;
import com.lanremex.mefit.view.CycleWheel;
import com.lanremex.mefit.view.RulerWheel;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.log.LogUtils;
import com.ys.module.select.UnLimitDatePicker;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class UserInfoActivity extends BaseActivity {
    private QMUITipDialog mTipDialog;
    private final Pattern pattern = Pattern.compile("[a-zA-Z0-9|\u4E00-\u9FA5]+");

    /**
     * Profile being edited. Every dialog writes into it and uploadUserInfo reads it; after
     * initView its stature and weight are in the units named by institution.
     */
    private UserInfoBean userInfoBean;
    TextView sexTv, birthdayTv, heightTv, weightTv, nickTv, unitTv, tempUnitTv;
    RelativeLayout tempUnitRl;

    // dialog list item
    private List<String> itemDatas = new ArrayList<>();

    // 身高列表，厘米单位
    private List<String> cmHeight = new ArrayList<>();
    // 身高列表，英寸单位
    private List<String> inHeight = new ArrayList<>();

    /**
     * True when institution is 1 (cm and kg). It picks the height list, the wheel ranges, the
     * handler offsets and the unit labels.
     */
    private boolean isMetric = true;
    /**
     * True while Celsius (temperature 1) is chosen; only used to preselect the temperature
     * chooser.
     */
    private boolean isTemp = true;
    /**
     * Read from the isRegister intent extra. It decides whether defaults replace a network fetch,
     * and whether a successful upload opens MainActivity or calls UpdateInfoUtils.
     */
    private boolean isRegister = false;

    /**
     * Request codes passed to ChooserUtils.showSingleDialog and matched against msg.what in the
     * handler.
     */
    private static final int SELECT_SEX_CODE = 1004;
    private static final int SELECT_HEIGHT_CODE = 1003;
    private static final int SELECT_WEIGHT_CODE = 1002;
    private static final int SELECT_UNIT_CODE = 1005;
    private static final int SELECT_TEMPERATURE_UNIT_CODE = 1006;

    LinearLayout titleLl;
    TitleBar titleBar;
    private View mUserInfoSexRl, mUserInfoHeightRl, mUserInfoWeightRl;
    private View mUserInfoBirthdayRl, mUserInfoNickRl, mUserInfoUnitRl;
    private View mUserInfoTemperatureUnitRl;

    /**
     * Unit code sent to the server: 1 metric, 2 imperial, set as the chooser index plus one.
     */
    private int institution = 1;
    /**
     * Temperature code sent to the server: 1 Celsius, 2 Fahrenheit, set as the chooser index plus
     * one.
     */
    private int temperature = 1;

    @Override
    protected void beforeContent() {
        super.beforeContent();
        // Picks the light or dark app theme to match the current skin.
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
            // Dark status-bar icons need API 23 (M); older versions keep the default bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Views must be bound here, before the title bar below is configured.
        initViewIds();
        titleBar.setTitle(R.string.user_info_title,
                SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.color_title_text_light) : ContextCompat.getColor(this, R.color.color_title_text_dark));
        titleBar.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        titleBar.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_bg_light : com.brirolor.skin.R.color.color_bg_page_dark);
        titleBar.setRightBtnText(R.string.text_confirm,
                SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.color_title_text_light) : ContextCompat.getColor(this, R.color.color_title_text_dark));
        // Only when verifyUserInfo passes does it show the loading dialog and copy the chosen unit
        // codes into the bean before uploading.
        titleBar.setRightCallback(v -> {
            if (verifyUserInfo()) {
                mTipDialog.show();
                userInfoBean.setInstitution(institution);
                userInfoBean.setTemperature(temperature);
                uploadUserInfo();
            }
        });

        // Non-cancelable loading dialog used during both the fetch and the upload; their success
        // and failure paths all dismiss it.
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        mTipDialog.setCancelable(false);

        isRegister = getIntent().getBooleanExtra("isRegister", false);
        titleBar.setVis(!isRegister);
        // Registration starts from fixed values (sex 1, born 20 years ago, 170, 65, unit 1) and
        // makes no network call.
        if (isRegister) {
            userInfoBean = new UserInfoBean();
            userInfoBean.setSex(1);
            Calendar ca = Calendar.getInstance();
            ca.add(Calendar.YEAR, -20);
            userInfoBean.setBirthday(StringUtils.yyyy_MM_dd.format(ca.getTime()));
            userInfoBean.setStature(170);
            userInfoBean.setWeight(65);
            userInfoBean.setInstitution(1);
            initView();
        } else {
            mTipDialog.show();
            // The cached profile and unit codes are read first; the unit codes default to 1 when
            // nothing is stored.
            userInfoBean = SpUtils.getShareData("key_user_info", UserInfoBean.class);
            institution = (int) SpUtils.getData("key_device_unit", 1);
            temperature = (int) SpUtils.getData("key_device_temperature_unit", 1);
            if (userInfoBean == null) {
                userInfoBean = new UserInfoBean();
                isMetric = true;
            } else {
                // initView later overwrites isMetric from institution, not from the bean.
                isMetric = userInfoBean.getInstitution() == 1;
            }
            getUserInfo();
        }

        // Height wheel entries: 191 values from 50 to 240 cm and 75 values from 20 to 94 in. The
        // first entry of each list equals the offset the handler adds to a selected index.
        for (int i = 50; i <= 240; i++) {
            cmHeight.add(String.valueOf(i));
        }
        for (int i = 20; i < 95; i++) {
            inHeight.add(String.valueOf(i));
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        Map<String, String> map = Constans.getPubQueryMap();
        // The sign is computed after the public query keys are in the map so it covers them.
        map.put("sign", SignUtils.getSign(map, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getUserInfo(map), info -> {
            mTipDialog.dismiss();
            UserInfoBean userInfo = info.getDecodeInfo();
            // The server copy replaces the cached bean only if it decodes to a non-null value.
            if (userInfo != null) {
                userInfoBean = userInfo;
            }
            initView();
        }, exception -> {
            mTipDialog.dismiss();
            // The failure is cast to ApiException. Code 1002 shows the generic network error; any
            // other code shows the server's display message.
            ApiException apiException = (ApiException) exception;
            if (apiException.getCode().equals("1002")) {
                ToastTool.showNormalLong(UserInfoActivity.this, R.string.net_error);
            } else {
                ToastTool.showNormalLong(UserInfoActivity.this, apiException.getDisplayMessage());
            }
        });
    }

    /**
     * 初始化用户数据
     */
    private void initView() {
        // isMetric follows the chosen unit code, which can differ from the unit the bean was
        // stored in.
        isMetric = institution == 1;
        if (!TextUtils.isEmpty(userInfoBean.getNickname())) {
            nickTv.setText(userInfoBean.getNickname());
        }
        // Sex 1 shows man and any other non-zero value shows woman; 0 leaves the label as it is.
        if (userInfoBean.getSex() != 0) {
            sexTv.setText(getString(userInfoBean.getSex() == 1 ? com.ys.module.R.string.text_man : com.ys.module.R.string.text_woman));
        }
        if (!TextUtils.isEmpty(userInfoBean.getBirthday())) {
            birthdayTv.setText(DateUtils.getAge(userInfoBean.getBirthday()));
        } else {
            // A missing birthday defaults to 20 years ago, so both the age label and the upload
            // always have a date.
            Calendar ca = Calendar.getInstance();
            ca.add(Calendar.YEAR, -20);
            userInfoBean.setBirthday(StringUtils.yyyy_MM_dd.format(ca.getTime()));
            birthdayTv.setText(DateUtils.getAge(userInfoBean.getBirthday()));
        }
        if (userInfoBean.getStature() != 0) {
            // Height is a bare number in the bean's own unit. When that unit differs from the
            // chosen one, it is converted and written back. Example: 66 in with institution 1
            // gives round(66 × 2.54) = 168 cm; 170 cm with institution 2 gives round(170 / 2.54) =
            // 67 in.
            if (institution == userInfoBean.getInstitution()) {
                heightTv.setText(userInfoBean.getStature() + (isMetric ? getString(R.string.cm_text) : getString(R.string.unit_inch)));
            } else {
                int stature;
                if (institution == 1) {
                    // 英制当前数据，英寸转换为厘米
                    stature = (int) Math.round(userInfoBean.getStature() * 2.54d);
                } else {
                    // 公制当前数据，厘米转换为英寸
                    stature = (int) Math.round(userInfoBean.getStature() / 2.54d);
                }
                heightTv.setText(stature + (isMetric ? getString(R.string.cm_text) : getString(R.string.unit_inch)));
                userInfoBean.setStature(stature);
            }
        } else {
            // Zero height gets the unit's default: 170 cm or 66 in.
            userInfoBean.setStature(isMetric ? 170 : 66);
            heightTv.setText(userInfoBean.getStature() + (isMetric ? getString(R.string.cm_text) : getString(R.string.unit_inch)));
        }
        if (userInfoBean.getWeight() != 0) {
            // Weight follows the same rule at 2.20462 lb per kg: 143 lb becomes round(143 /
            // 2.20462) = 65 kg, and 65 kg becomes round(65 × 2.20462) = 143 lb.
            if (institution == userInfoBean.getInstitution()) {
                weightTv.setText(userInfoBean.getWeight() + (isMetric ? getString(R.string.kg_text) : getString(R.string.unit_lb)));
            } else {
                int weight;
                if (institution == 1) {
                    // 英制当前数据，磅转换为千克
                    weight = (int) Math.round(userInfoBean.getWeight() / 2.20462d);
                } else {
                    // 公制当前数据，千克转换为磅
                    weight = (int) Math.round(userInfoBean.getWeight() * 2.20462d);
                }
                weightTv.setText(weight + (isMetric ? getString(R.string.kg_text) : getString(R.string.unit_lb)));
                userInfoBean.setWeight(weight);
            }
        } else {
            // Zero weight gets 65 kg or 143 lb.
            userInfoBean.setWeight(isMetric ? 65 : 143);
            weightTv.setText(userInfoBean.getWeight() + (isMetric ? getString(R.string.kg_text) : getString(R.string.unit_lb)));
        }
        unitTv.setText(getString(isMetric ? R.string.setting_unit_metric : R.string.setting_unit_imperial_units));
    }

    // 更新用户信息
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SELECT_WEIGHT_CODE:
                    // Index plus the lowest weight: index 35 in metric gives 35 + 30 = 65 kg;
                    // imperial starts at 66 lb.
                    int weight = (Integer) msg.obj + (isMetric ? 30 : 66);
                    weightTv.setText(weight + (isMetric ? getString(R.string.kg_text) : getString(R.string.unit_lb)));
                    userInfoBean.setWeight(weight);
                    break;
                case SELECT_HEIGHT_CODE:
                    // Index plus the first list entry: index 120 in metric gives 170 cm, and index
                    // 46 in imperial gives 66 in.
                    int height = (Integer) msg.obj + (isMetric ? 50 : 20);
                    heightTv.setText(height + (isMetric ? getString(R.string.cm_text) : getString(R.string.unit_inch)));
                    userInfoBean.setStature(height);
                    break;
                case SELECT_SEX_CODE:
                    int sex = (Integer) msg.obj;
                    sexTv.setText(getString(sex == 0 ? com.ys.module.R.string.text_man : com.ys.module.R.string.text_woman));
                    // Index 0 (man) is stored as 1 and index 1 (woman) as 2, the same codes
                    // initView reads.
                    userInfoBean.setSex(sex + 1);
                    break;
                case SELECT_UNIT_CODE:
                    boolean metric = (Integer) msg.obj == 0;
                    unitTv.setText(getString(metric ? R.string.setting_unit_metric : R.string.setting_unit_imperial_units));
                    // Switching units blanks and zeroes height and weight instead of converting
                    // them. verifyUserInfo then blocks the upload until both are picked again in
                    // the new unit.
                    if (isMetric != metric) {
                        heightTv.setText("");
                        weightTv.setText("");
                        userInfoBean.setStature(0);
                        userInfoBean.setWeight(0);
                    }
                    isMetric = metric;
                    // Index 0 maps to 1 (metric) and index 1 to 2 (imperial).
                    institution = (Integer) msg.obj + 1;
                    break;
                case SELECT_TEMPERATURE_UNIT_CODE:
                    boolean temp = (Integer) msg.obj == 0;
                    tempUnitTv.setText(getString(temp ? R.string.text_celsius : R.string.text_fahrenheit));
                    isTemp = temp;
                    // Index 0 maps to 1 (Celsius) and index 1 to 2 (Fahrenheit).
                    temperature = (Integer) msg.obj + 1;
                    break;
            }
        }
    };

    /**
     * RelativeLayout 父布局 点击事件
     *
     * @param v v
     */
    void onClick(View v) {
        switch (v.getId()) {// 根据父节点的Id 来区分点击的区域
            case R.id.user_info_sex_rl:
                // 选择 性别 dialog - user_info_sex_tv
                itemDatas.clear();
                itemDatas.add(getString(com.ys.module.R.string.text_man));
                itemDatas.add(getString(com.ys.module.R.string.text_woman));
                // Preselects the item for the current sex; sex 0 preselects the first item.
                ChooserUtils.showSingleDialog(
                        this,
                        getString(com.ys.module.R.string.text_sex),
                        SELECT_SEX_CODE,
                        handler,
                        userInfoBean.getSex() == 0 ? itemDatas.get(0) : itemDatas.get(userInfoBean.getSex() - 1),
                        itemDatas
                );
                break;
            case R.id.user_info_height_rl:
                // 选择 身高 dialog - user_info_height_tv
                View contentView = getLayoutInflater().inflate(R.layout.view_select_height, null);
                TextView valueTv = contentView.findViewById(R.id.select_height_tv);
                TextView unitText = contentView.findViewById(R.id.select_height_unit_tv);
                RulerWheel rulerWheel = contentView.findViewById(R.id.select_height_ruler_view);
                // The wheel list follows the current unit, so the stored stature must already be
                // in that unit, which initView and the unit handler take care of.
                if (isMetric) {
                    rulerWheel.setData(cmHeight);
                    unitText.setText(R.string.cm_text);
                } else {
                    rulerWheel.setData(inHeight);
                    unitText.setText(R.string.unit_inch);
                }
                int height;
                int index;
                // Zero stature starts at 170 cm or 66 in. The wheel position is found by looking
                // up the height's string form in the active list.
                if (userInfoBean.getStature() == 0) {
                    height = isMetric ? 170 : 66;
                    index = isMetric ? cmHeight.indexOf("170") : inHeight.indexOf("66");
                } else {
                    height = userInfoBean.getStature();
                    index = isMetric ? cmHeight.indexOf(String.valueOf(height)) : inHeight.indexOf(String.valueOf(height));
                }
                valueTv.setText(String.valueOf(height));
                rulerWheel.setValue(index, isMetric ? 190 : 74);
                rulerWheel.setScrollingListener(new RulerWheel.OnWheelScrollListener() {
                    @Override
                    public void onScrollingStarted(RulerWheel wheel) {

                    }

                    @Override
                    public void onChanged(RulerWheel wheel, Object oldValue, Object newValue) {
                        LogUtils.e("RulerWheel oldValue: " + oldValue + " newValue: " + newValue);
                        // This label is what the confirm action parses, so it only ever holds a
                        // list entry or the starting height.
                        valueTv.setText(newValue.toString());
                    }

                    @Override
                    public void onScrollingFinished(RulerWheel wheel) {

                    }
                });


                BottomDialog.Builder builder = new BottomDialog.Builder(this);

                builder.setContentView(contentView)
                        .setTitle(getString(com.ys.module.R.string.text_height))
                        .setOnConfirmClickListener(dialog -> {
                            // Parses the label back to an int and stores it as the stature in the
                            // current unit.
                            heightTv.setText(valueTv.getText().toString() + (getString(isMetric ? R.string.cm_text : R.string.unit_inch)));
                            userInfoBean.setStature(Integer.parseInt(valueTv.getText().toString()));
                        });
                BottomDialog heightDialog = builder.build();
                heightDialog.show();
                break;
            case R.id.user_info_weight_rl:
                // 选择 体重 dialog - user_info_weight_tv
                View weightView = getLayoutInflater().inflate(R.layout.view_select_weight, null);
                CycleWheel cycleWheel = weightView.findViewById(R.id.select_weight_wheel);
                cycleWheel.setMetric(isMetric);
                // Zero weight starts the wheel at 50 kg or 110 lb.
                int weight = userInfoBean.getWeight() == 0 ? (isMetric ? 50 : 110) : userInfoBean.getWeight();

                // Passes 30 and 200 kg or 66 and 440 lb along with the starting weight. The lower
                // values match the offsets the handler adds.
                cycleWheel.setValue(isMetric ? 30 : 66, isMetric ? 200 : 440, weight);
                BottomDialog.Builder weightBuilder = new BottomDialog.Builder(this);

                weightBuilder.setContentView(weightView)
                        .setTitle(getString(com.ys.module.R.string.text_weight))
                        .setOnConfirmClickListener(dialog -> {
                            weightTv.setText(cycleWheel.getCurrValue() + (getString(isMetric ? R.string.kg_text : R.string.unit_lb)));
                            // Stores the wheel's current value as the weight in the current unit.
                            userInfoBean.setWeight(cycleWheel.getCurrValue());
                        });
                BottomDialog weightDialog = weightBuilder.build();
                weightDialog.show();

                break;
            case R.id.user_info_birthday_rl:
                // 选择 出生日期 dialog - user_info_birthday_tv
                pickerDate();
                break;
            case R.id.user_info_nick_rl:
                // 选择 昵称 dialog - user_info_nick_Tv
                String nickname = nickTv.getText().toString().trim();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                QMUIDialog.EditTextDialogBuilder builder1 = new QMUIDialog.EditTextDialogBuilder(this);
                builder1.setTitle(com.ys.module.R.string.input_nickname_text)
                        .setDefaultText(nickname)
                        .setPlaceholder(R.string.nick_name_input_hint)
                        .setInputType(InputType.TYPE_CLASS_TEXT)
                        .addAction(getString(R.string.text_cancel), (dialog, actionIndex) -> {
                            if (inputManager != null)
                                inputManager.hideSoftInputFromWindow(builder1.getEditText().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            dialog.dismiss();
                        })
                        .addAction(getString(R.string.text_confirm), (dialog, index1) -> {
                            String inputText = builder1.getEditText().getText().toString().trim();
                            // Empty input keeps the dialog open with a prompt. Any non-empty
                            // trimmed text is accepted here; the four-character minimum is only
                            // enforced later by verifyUserInfo.
                            if (!TextUtils.isEmpty(inputText)) {
                                nickTv.setText(inputText);
                                userInfoBean.setNickname(inputText);
                                if (inputManager != null)
                                    inputManager.hideSoftInputFromWindow(builder1.getEditText().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                dialog.dismiss();
                            } else {
                                ToastTool.showNormalShort(UserInfoActivity.this, com.ys.module.R.string.input_nickname_text);
                            }
                        })
                        .create()
                        .show();
                // The 20-character limit and the cursor are applied to the dialog's edit text
                // after show(). The cursor goes to the end of the prefilled nickname.
                builder1.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                builder1.getEditText().setSelection(nickname.length());
                break;
            case R.id.user_info_unit_rl:
                // 选择 公英制 dialog - user_info_unit_tv
                itemDatas.clear();
                itemDatas.add(getString(R.string.setting_unit_metric));
                itemDatas.add(getString(R.string.setting_unit_imperial_units));
                // The choice returns to the handler under SELECT_UNIT_CODE, where a change clears
                // height and weight.
                ChooserUtils.showSingleDialog(
                        this,
                        getString(R.string.setting_unit),
                        SELECT_UNIT_CODE,
                        handler,
                        isMetric ? itemDatas.get(0) : itemDatas.get(1),
                        itemDatas
                );
                break;
            case R.id.user_info_temperature_unit_rl:
                // 选择 摄氏度/华氏度 dialog - user_info_temperature_unit_tv
                itemDatas.clear();
                itemDatas.add(getString(R.string.text_celsius));
                itemDatas.add(getString(R.string.text_fahrenheit));
                // The choice returns to the handler under SELECT_TEMPERATURE_UNIT_CODE.
                ChooserUtils.showSingleDialog(
                        this,
                        getString(R.string.setting_temp_unit),
                        SELECT_TEMPERATURE_UNIT_CODE,
                        handler,
                        isTemp ? itemDatas.get(0) : itemDatas.get(1),
                        itemDatas
                );
                break;
        }
    }

    /**
     * 上传用户信息
     */
    private void uploadUserInfo() {
        Map<String, String> map = Constans.getPubQueryMap();
        // Each value goes through StringUtils.encodeInfo. The unit codes come from the fields,
        // which the confirm callback has already copied into the bean.
        map.put("birthday", StringUtils.encodeInfo(userInfoBean.getBirthday()));
        map.put("institution", StringUtils.encodeInfo(String.valueOf(institution)));
        map.put("temp_unit", StringUtils.encodeInfo(String.valueOf(temperature)));
        map.put("nickname", StringUtils.encodeInfo(userInfoBean.getNickname()));
        map.put("sex", StringUtils.encodeInfo(String.valueOf(userInfoBean.getSex())));
        map.put("stature", StringUtils.encodeInfo(String.valueOf(userInfoBean.getStature())));
        map.put("weight", StringUtils.encodeInfo(String.valueOf(userInfoBean.getWeight())));
        // The sign must be added last so it covers every encoded field above.
        map.put("sign", SignUtils.getSign(map, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postUserInfo(map), result -> {
            mTipDialog.dismiss();
            ToastTool.showNormalLong(this, R.string.setting_success_text);

            // 保存至本地
            SpUtils.saveJsonData("key_user_info", userInfoBean);

            if (isRegister) {
                // 注册 第一次填写个人信息，跳转到首页
                showActivity(MainActivity.class);
            } else {
                UpdateInfoUtils.init().updateUserInfo();
            }

            // Sets task "2" to "1" when AppConfig reports that task as received.
            if (AppConfig.getInstance().isTaskReceive("2")) {
                AppConfig.getInstance().setTask("2", "1");
            }
            // Writes the bytes built by SettingIssuedUtils.setProfile through NotifyWriteUtils.
            byte[] userProfile = SettingIssuedUtils.setProfile();
            NotifyWriteUtils.getInstance().write(userProfile);

            // 发送用户姓名
            UserInfoBean shareData = SpUtils.getShareData("key_user_info", UserInfoBean.class);
            if (null != shareData) {
                // The name packet is written only when BleDataUtils.isSupportUserName is set and
                // the stored profile reads back non-null.
                if (BleDataUtils.isSupportUserName) {
                    byte[] userNameByteArray = SettingIssuedUtils.settingUserName(shareData.getNickname());
                    NotifyWriteUtils.getInstance().write(userNameByteArray);
                }
            }

            // The screen closes only after a successful upload; on failure it stays open so the
            // user can confirm again.
            finish();
        }, exception -> {
            mTipDialog.dismiss();
            // Failure handling matches getUserInfo: code 1002 shows the network error, other codes
            // show the server message.
            ApiException apiException = (ApiException) exception;
            if (apiException.getCode().equals("1002")) {
                ToastTool.showNormalLong(UserInfoActivity.this, R.string.net_error);
            } else {
                ToastTool.showNormalLong(UserInfoActivity.this, apiException.getDisplayMessage());
            }
        });
    }

    /**
     * 选择日期
     */
    private void pickerDate() {
        // With no birthday set, the picker starts 18 years back; once initView has run, the bean
        // already holds a date.
        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.YEAR, -18);
        String defaultDate = !TextUtils.isEmpty(userInfoBean.getBirthday()) ? userInfoBean.getBirthday() : StringUtils.yyyy_MM_dd.format(ca.getTime());
        UnLimitDatePicker picker = new UnLimitDatePicker(this, defaultDate, (date, v) -> {
            // Stores the picked date in the same StringUtils.yyyy_MM_dd format as the other
            // birthday values, and shows the age from DateUtils.getAge.
            String pickerDate = StringUtils.yyyy_MM_dd.format(date);
            userInfoBean.setBirthday(pickerDate);
            birthdayTv.setText(DateUtils.getAge(pickerDate));
        });
        picker.show();
    }

    /**
     * 校验输入信息
     *
     * @return 验证通过与否
     */
    private boolean verifyUserInfo() {

        // Checks run in order and stop at the first failure with a toast: a nickname of at least
        // four characters, then sex, birthday, height and weight. For each of these, zero or empty
        // means not chosen.
        if (TextUtils.isEmpty(userInfoBean.getNickname()) || userInfoBean.getNickname().length() < 4) {
            ToastTool.showNormalLong(UserInfoActivity.this, R.string.nick_name_input_hint);
            return false;
        }
        if (userInfoBean.getSex() == 0) {
            ToastTool.showNormalLong(UserInfoActivity.this, R.string.pls_select_sex);
            return false;
        }
        if (TextUtils.isEmpty(userInfoBean.getBirthday())) {
            ToastTool.showNormalLong(UserInfoActivity.this, R.string.pls_select_birthday);
            return false;
        }
        if (userInfoBean.getStature() == 0) {
            ToastTool.showNormalLong(UserInfoActivity.this, R.string.pls_select_height);
            return false;
        }
        if (userInfoBean.getWeight() == 0) {
            ToastTool.showNormalLong(UserInfoActivity.this, R.string.pls_select_weight);
            return false;
        }
        return true;
    }

    /**
     * Binds the views and sends every row's click to onClick, which tells the rows apart by id.
     */
    private void initViewIds() {
        titleLl = findViewById(R.id.user_info_title);
        titleBar = findViewById(R.id.tb_title);
        nickTv = findViewById(R.id.user_info_nick_Tv);
        sexTv = findViewById(R.id.user_info_sex_tv);
        birthdayTv = findViewById(R.id.user_info_birthday_tv);
        heightTv = findViewById(R.id.user_info_height_tv);
        weightTv = findViewById(R.id.user_info_weight_tv);
        unitTv = findViewById(R.id.user_info_unit_tv);
        tempUnitTv = findViewById(R.id.user_info_temperature_unit_tv);
        // tempUnitRl and mUserInfoTemperatureUnitRl are looked up by the same id.
        tempUnitRl = findViewById(R.id.user_info_temperature_unit_rl);
        mUserInfoSexRl = findViewById(R.id.user_info_sex_rl);
        mUserInfoHeightRl = findViewById(R.id.user_info_height_rl);
        mUserInfoWeightRl = findViewById(R.id.user_info_weight_rl);
        mUserInfoBirthdayRl = findViewById(R.id.user_info_birthday_rl);
        mUserInfoNickRl = findViewById(R.id.user_info_nick_rl);
        mUserInfoUnitRl = findViewById(R.id.user_info_unit_rl);
        mUserInfoTemperatureUnitRl = findViewById(R.id.user_info_temperature_unit_rl);
        mUserInfoSexRl.setOnClickListener(this::onClick);
        mUserInfoHeightRl.setOnClickListener(this::onClick);
        mUserInfoWeightRl.setOnClickListener(this::onClick);
        mUserInfoBirthdayRl.setOnClickListener(this::onClick);
        mUserInfoNickRl.setOnClickListener(this::onClick);
        mUserInfoUnitRl.setOnClickListener(this::onClick);
        mUserInfoTemperatureUnitRl.setOnClickListener(this::onClick);
    }

    @Override
    public int initColor() {
        // Color resource returned to BaseActivity through initColor.
        return R.color.white;
    }

    @Override
    protected int setLayoutId() {
        // Layout resource returned to BaseActivity for this screen.
        return R.layout.activity_userinfo;
    }

}
