/*
 * Binds the home screen's bottom list of health and workout tiles. Each Integer in the list is a
 * tile kind from 0 to 9, not a resource id. refreshData loads the latest saved reading of each
 * kind from shared preferences into fields and then asks the list to rebind. convert reads those
 * fields for each row and shows dash placeholders when one is null. The skin type fixed at
 * construction picks light or dark icons, and only the dark skin fills the extra picture, the
 * suggestion text and the value background.
 */
package com.lanremex.mefit.function.home.fragment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirolor.skin.SkinType;
import com.brirolor.sportmodule.database.bean.SportDataBean;
import com.brirolor.sportmodule.utils.SportSpUtils;
import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.bean.DevBloodBean;
import com.lanremex.mefit.databaseMoudle.bo.DayBoEntity;
import com.lanremex.mefit.databaseMoudle.hr.DayHrEntity;
import com.lanremex.mefit.databaseMoudle.sleep.DaySleepEntity;
import com.lanremex.mefit.databaseMoudle.sportmode.SportModeEntity;
import com.lanremex.mefit.databaseMoudle.temp.DayTempEntity;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.Utils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Rows are driven by the Integer items themselves: the item value, not the adapter position,
 * selects which tile convert draws.
 */
public class HomeBottomTabAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Set once in the constructor and never changed, so switching skin needs a new adapter.
     */
    private SkinType type;

    /**
     * Used only for the daily sport distance; two decimals, so 5.23 km stays "5.23".
     */
    private DecimalFormat fnum = new DecimalFormat("0.00");
    /**
     * True means kilometres. convert overwrites it from the stored unit preference at the start of
     * every bind.
     */
    private boolean isMetric = true;


    /**
     * Latest-reading snapshots filled by queryData. They stay null until refreshData runs, and
     * each null makes its tile show placeholders.
     */
    private DayHrEntity heartRateBean;
    private DaySleepEntity sleepLastBean;
    private SportDataBean sportDataBean;
    private DevBloodBean lastBpBean;
    private DayBoEntity lastBoBean;
    private DayTempEntity lastTemperatureBean;

    /**
     * The four workout records share SportModeEntity: modeData1 is shown as a count for rope
     * skipping and sit-ups, and modeData2 as a distance for running and cycling.
     */
    private SportModeEntity runEntity;//最近一次跑步数据
    private SportModeEntity ropeSkippingEntity;//最近一次跳绳数据
    private SportModeEntity situpEntity;//最近一次仰卧起坐数据
    private SportModeEntity cyclingEntity;//最近一次骑行数据

    /**
     * The layout must hold every view id that convert looks up; for the dark skin that includes
     * item_home_tab_img and item_home_tab_suggestion_tv.
     */
    public HomeBottomTabAdapter(int layoutResId, List<Integer> data, SkinType skinType) {
        super(layoutResId, data);
        type = skinType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer resIdObject) {
        ImageView iconImg = helper.getView(R.id.item_home_tab_icon_img);
        TextView desTv = helper.getView(R.id.item_home_tab_description_tv);
        TextView valueLastDateTv = helper.getView(R.id.item_home_tab_last_date_tv);
        TextView vuleTv = helper.getView(R.id.item_home_tab_value_tv);
        // A stored unit of 1 means metric and any other value means imperial; with nothing stored
        // the default of 1 gives kilometres.
        int deviceUnit = (int) SpUtils.getData("key_device_unit", 1);
        isMetric = deviceUnit == 1;
        // If the skin matches neither branch, this colour and every resource id below stay 0.
        int valueTvColor = 0;

        int hrImgRes = 0;
        int sleepImgRes = 0;
        int sportImgRes = 0;
        int bpImgRes = 0;
        int temperatureImgRes = 0;
        int boImgRes = 0;
        int ropeSkippingImgRes = 0;
        int situpImgRes = 0;
        int runImgRes = 0;
        int cyclingImgRes = 0;

        int hrValueImgRes = 0;
        int sleepValueImgRes = 0;
        int sportValueImgRes = 0;
        int bpValueImgRes = 0;
        int temperatureValueImgRes = 0;
        int boValueImgRes = 0;
        int ropeSkippingValueImgRes = 0;
        int situpValueImgRes = 0;
        int runValueImgRes = 0;
        int cyclingValueImgRes = 0;

        // Left null outside the dark skin; every case checks them for null before use.
        ImageView selectImg = null;
        TextView hintTv = null;

        //亮色
        if (type == SkinType.SKIN_LIST_LIGHT) {

            ContextCompat.getColor(getContext(), com.brirolor.skin.R.color.color_home_tab_hr_value_text);
            ContextCompat.getColor(getContext(), com.brirolor.skin.R.color.color_home_tab_sleep_value_text);
            ContextCompat.getColor(getContext(), com.brirolor.skin.R.color.color_home_tab_sport_value_text);
            ContextCompat.getColor(getContext(), com.brirolor.skin.R.color.color_home_tab_bp_value_text);
            ContextCompat.getColor(getContext(), com.brirolor.skin.R.color.color_home_tab_temperature_value_text);
            ContextCompat.getColor(getContext(), com.brirolor.skin.R.color.color_home_tab_bo_value_text);
            ContextCompat.getColor(getContext(), com.brirolor.skin.R.color.color_home_tab_rope_skipping_value_text);
            ContextCompat.getColor(getContext(), com.brirolor.skin.R.color.color_home_tab_situp_value_text);
            ContextCompat.getColor(getContext(), com.brirolor.skin.R.color.color_home_tab_run_value_text);
            ContextCompat.getColor(getContext(), com.brirolor.skin.R.color.color_home_tab_cycling_value_text);
            // The light skin uses black value text and no value background, so every ValueImgRes
            // stays 0 and the non-zero checks skip setBackgroundResource.
            valueTvColor = ContextCompat.getColor(getContext(), com.ys.module.R.color.black);

            hrImgRes = R.mipmap.icon_home_tab_hr;
            sleepImgRes = R.mipmap.icon_home_tab_sleep;
            sportImgRes = R.mipmap.icon_home_tab_sport;
            bpImgRes = R.mipmap.icon_home_tab_bp;
            temperatureImgRes = R.mipmap.icon_home_tab_temperature;
            boImgRes = R.mipmap.icon_home_tab_bo;
            ropeSkippingImgRes = R.mipmap.icon_home_tab_rope_skipping;
            situpImgRes = R.mipmap.icon_home_tab_situp;
            runImgRes = R.mipmap.icon_home_tab_run;
            cyclingImgRes = R.mipmap.icon_home_tab_cycling;

            hrValueImgRes = 0;
            sleepValueImgRes = 0;
            sportValueImgRes = 0;
            bpValueImgRes = 0;
            temperatureValueImgRes = 0;
            boValueImgRes = 0;
            ropeSkippingValueImgRes = 0;
            situpValueImgRes = 0;
            runValueImgRes = 0;
            cyclingValueImgRes = 0;

        } else if (type == SkinType.SKIN_LIST_DARK) {//暗色

            // The dark skin uses white value text and fetches two views that exist only in the
            // dark layout.
            valueTvColor = ContextCompat.getColor(getContext(), android.R.color.white);
            selectImg = helper.getView(R.id.item_home_tab_img);
            hintTv = helper.getView(R.id.item_home_tab_suggestion_tv);

            hrImgRes = R.mipmap.icon_home_tab_hr_dark;
            sleepImgRes = R.mipmap.icon_home_tab_sleep_dark;
            sportImgRes = R.mipmap.icon_home_tab_sport_dark;
            bpImgRes = R.mipmap.icon_home_tab_bp_dark;
            temperatureImgRes = R.mipmap.icon_home_tab_temperature_dark;
            boImgRes = R.mipmap.icon_home_tab_bo_dark;
            ropeSkippingImgRes = R.mipmap.icon_home_tab_rope_skipping_dark;
            situpImgRes = R.mipmap.icon_home_tab_situp_dark;
            runImgRes = R.mipmap.icon_home_tab_run_dark;
            cyclingImgRes = R.mipmap.icon_home_tab_cycling_dark;

            // Backgrounds drawn behind the value text; the dark skin is the only one that sets
            // them.
            hrValueImgRes = R.mipmap.bg_home_tab_hr_value;
            sleepValueImgRes = R.mipmap.bg_home_tab_sleep_value;
            sportValueImgRes = R.mipmap.bg_home_tab_sport_value;
            bpValueImgRes = R.mipmap.bg_home_tab_bp_value;
            temperatureValueImgRes = R.mipmap.bg_home_tab_temperature_value;
            boValueImgRes = R.mipmap.bg_home_tab_bo_value;
            ropeSkippingValueImgRes = R.mipmap.bg_home_tab_rope_skipping_value;
            situpValueImgRes = R.mipmap.bg_home_tab_situp_value;
            runValueImgRes = R.mipmap.bg_home_tab_run_value;
            cyclingValueImgRes = R.mipmap.bg_home_tab_cycling_value;
        }

        // Kinds 0 to 5 are heart rate, sleep, sport, blood pressure, temperature and blood oxygen,
        // and kinds 6 to 9 are rope skipping, sit-ups, running and cycling.
        switch (resIdObject) {
            case 0://心率
                if (selectImg != null) {
                    selectImg.setImageResource(R.mipmap.img_home_tab_hr);
                }
                if (hintTv != null) {
                    hintTv.setText(R.string.home_tab_hr_suggestion);
                }
                iconImg.setImageResource(hrImgRes);
                if (hrValueImgRes != 0) {
                    vuleTv.setBackgroundResource(hrValueImgRes);
                }
                desTv.setText(R.string.home_tab_hr);
                // The skin colour is applied first, and some cases replace it with a fixed colour
                // after filling the text.
                vuleTv.setTextColor(valueTvColor);
                if (heartRateBean != null) {
                    // Drops everything up to and including the first '-', so "A-B-C" shows "B-C".
                    // With no '-' the index is -1 and the whole string is kept.
                    valueLastDateTv.setText(heartRateBean.getDateStr().substring(heartRateBean.getDateStr().indexOf("-") + 1));
                    vuleTv.setText(String.valueOf(heartRateBean.getCount()));
                } else {
                    valueLastDateTv.setText("--");
                    vuleTv.setText("--");
                }
                // Heart rate always ends in this fixed red whatever the skin; sleep, blood
                // pressure and blood oxygen do the same with their own colours.
                vuleTv.setTextColor(getContext().getResources().getColor(R.color.color_red_7));
                break;
            case 1://睡眠
                if (selectImg != null) {
                    selectImg.setImageResource(R.mipmap.img_home_tab_sleep);
                }
                if (hintTv != null) {
                    hintTv.setText(R.string.home_tab_sleep_suggestion);
                }
                iconImg.setImageResource(sleepImgRes);
                if (sleepValueImgRes != 0) {
                    vuleTv.setBackgroundResource(sleepValueImgRes);
                }
                desTv.setText(R.string.home_tab_sleep);
                vuleTv.setTextColor(valueTvColor);
                // A zero sleep time counts as no data, the same as a missing record.
                if (sleepLastBean != null && sleepLastBean.getSleepTime() != 0) {
                    valueLastDateTv.setText(sleepLastBean.getDateStr().substring(sleepLastBean.getDateStr().indexOf("-") + 1));
                    // Splits the total by 60 into whole hours and the remainder; 450 gives
                    // "7H30M".
                    vuleTv.setText((sleepLastBean.getSleepTime () /60) +"H"+(sleepLastBean.getSleepTime()%60)+"M");
                } else {
                    valueLastDateTv.setText("--");
                    vuleTv.setText("0H0M");
                }
                vuleTv.setTextColor(getContext().getResources().getColor(R.color.color_purple_2));
                break;
            case 2://运动
                if (selectImg != null) {
                    selectImg.setImageResource(R.mipmap.img_home_tab_sport);
                }
                if (hintTv != null) {
                    hintTv.setText(R.string.home_tab_sport_suggestion);
                }
                iconImg.setImageResource(sportImgRes);
                if (sportValueImgRes != 0) {
                    vuleTv.setBackgroundResource(sportValueImgRes);
                }
                desTv.setText(R.string.sport_title);
                vuleTv.setTextColor(valueTvColor);
                if (sportDataBean != null) {
                    valueLastDateTv.setText(sportDataBean.getDate().substring(sportDataBean.getDate().indexOf("-") + 1));
                    // The stored distance is divided by 1000 and, for imperial, multiplied by
                    // 0.621: 5230 gives "5.23" metric, or 3.24783 formatted as "3.25". No unit
                    // text is appended here.
                    vuleTv.setText(fnum.format(isMetric ? sportDataBean.getDistance() / 1000.0 : sportDataBean.getDistance() / 1000.0 * 0.621));
                } else {
                    valueLastDateTv.setText("--");
                    vuleTv.setText("--");
                }
                // Sport keeps the skin colour because no fixed colour follows.
                break;
            case 3://血压
                if (selectImg != null) {
                    selectImg.setImageResource(R.mipmap.img_home_tab_bp);
                }
                if (hintTv != null) {
                    hintTv.setText(R.string.home_tab_bp_suggestion);
                }
                iconImg.setImageResource(bpImgRes);
                if (bpValueImgRes != 0) {
                    vuleTv.setBackgroundResource(bpValueImgRes);
                }
                desTv.setText(R.string.home_tab_blood);
                vuleTv.setTextColor(valueTvColor);
                if (lastBpBean != null) {
                    valueLastDateTv.setText(lastBpBean.getDateStr().substring(lastBpBean.getDateStr().indexOf("-") + 1));
                    // Shows the high and low values joined by a slash, with "--/--" as the
                    // placeholder.
                    vuleTv.setText(lastBpBean.getBpH() + "/" + lastBpBean.getBpL());
                } else {
                    valueLastDateTv.setText("--");
                    vuleTv.setText("--/--");
                }
                vuleTv.setTextColor(getContext().getResources().getColor(R.color.color_yellow_6));
                break;
            case 4://体温
                if (selectImg != null) {
                    selectImg.setImageResource(R.mipmap.img_home_tab_temperature);
                }
                if (hintTv != null) {
                    hintTv.setText(R.string.home_tab_temperature_suggestion);
                }
                iconImg.setImageResource(temperatureImgRes);
                if (temperatureValueImgRes != 0) {
                    vuleTv.setBackgroundResource(temperatureValueImgRes);
                }
                desTv.setText(R.string.text_temperature);
                vuleTv.setTextColor(valueTvColor);
                if (lastTemperatureBean != null) {
                    valueLastDateTv.setText(lastTemperatureBean.getDateStr().substring(lastTemperatureBean.getDateStr().indexOf("-") + 1));
                    // Appends the Celsius sign to the count; temperature keeps the skin colour.
                    vuleTv.setText(lastTemperatureBean.getCount() + "℃");
                } else {
                    valueLastDateTv.setText("--");
                    vuleTv.setText("--℃");
                }
                break;
            case 5://血氧
                if (selectImg != null) {
                    selectImg.setImageResource(R.mipmap.img_home_tab_bo);
                }
                if (hintTv != null) {
                    hintTv.setText(R.string.home_tab_bo_suggestion);
                }
                iconImg.setImageResource(boImgRes);
                if (boValueImgRes != 0) {
                    vuleTv.setBackgroundResource(boValueImgRes);
                }
                desTv.setText(R.string.ox_text);
                vuleTv.setTextColor(valueTvColor);
                if (lastBoBean != null) {
                    valueLastDateTv.setText(lastBoBean.getDateStr().substring(lastBoBean.getDateStr().indexOf("-") + 1));
                    // Appends a percent sign to the blood oxygen value.
                    vuleTv.setText(lastBoBean.getBo() + "%");
                } else {
                    valueLastDateTv.setText("--");
                    vuleTv.setText("--%");
                }
                vuleTv.setTextColor(getContext().getResources().getColor(R.color.color_green_9));
                break;
            case 6://跳绳
                // Workout tiles 6 to 9 set no fixed suggestion; in the dark skin the hint line
                // shows the start–end span instead.
                if (selectImg != null) {
                    selectImg.setImageResource(R.mipmap.img_home_tab_rope_skipping);
                }
                iconImg.setImageResource(ropeSkippingImgRes);
                if (ropeSkippingValueImgRes != 0) {
                    vuleTv.setBackgroundResource(ropeSkippingValueImgRes);
                }
                desTv.setText(R.string.text_rope_skipping);
                vuleTv.setTextColor(valueTvColor);
                if (ropeSkippingEntity != null) {
                    valueLastDateTv.setText(ropeSkippingEntity.getDateStr().substring(ropeSkippingEntity.getDateStr().indexOf("-") + 1));
                    // modeData1 is shown as a count followed by the localised times unit.
                    vuleTv.setText(ropeSkippingEntity.getModeData1() + getContext().getString(R.string.unit_times));

                    if (hintTv != null) {
                        // Start and end are split with integer division into hour and minute
                        // parts. A start of 3725 gives 3725/60/60 = 1 and 3725/60%60 = 2, shown
                        // "1:2" with no zero padding; the end uses /3600, which gives the same
                        // hour part.
                        hintTv.setText(getContext().getString(com.brirolor.sportmodule.R.string.summary_duration) + ": " + ropeSkippingEntity.getStartTime() / 60 / 60 + ":" + ropeSkippingEntity.getStartTime() / 60 % 60 + "—" + ropeSkippingEntity.getEndTime() / 3600 + ":" + ropeSkippingEntity.getEndTime() / 60 % 60);
                    }
                } else {
                    valueLastDateTv.setText("--");
                    vuleTv.setText("--" + getContext().getString(R.string.unit_times));
                    if (hintTv != null) {
                        // Without a record, the hint still shows the duration label, followed by
                        // "--".
                        hintTv.setText(getContext().getString(com.brirolor.sportmodule.R.string.summary_duration) + ": --");
                    }
                }
                break;
            case 7://仰卧起坐
                if (selectImg != null) {
                    selectImg.setImageResource(R.mipmap.img_home_tab_situp);
                }
                iconImg.setImageResource(situpImgRes);
                if (situpValueImgRes != 0) {
                    vuleTv.setBackgroundResource(situpValueImgRes);
                }
                desTv.setText(R.string.text_situp);
                vuleTv.setTextColor(valueTvColor);
                if (situpEntity != null) {
                    valueLastDateTv.setText(situpEntity.getDateStr().substring(situpEntity.getDateStr().indexOf("-") + 1));
                    // Sit-ups follow the same count and time-span layout as rope skipping.
                    vuleTv.setText(situpEntity.getModeData1() + getContext().getString(R.string.unit_times));

                    if (hintTv != null) {
                        hintTv.setText(getContext().getString(com.brirolor.sportmodule.R.string.summary_duration) + ": " + situpEntity.getStartTime() / 60 / 60 + ":" + situpEntity.getStartTime() / 60 % 60 + "—" + situpEntity.getEndTime() / 3600 + ":" + situpEntity.getEndTime() / 60 % 60);
                    }
                } else {
                    valueLastDateTv.setText("--");
                    vuleTv.setText("--" + getContext().getString(R.string.unit_times));
                    if (hintTv != null) {
                        hintTv.setText(getContext().getString(com.brirolor.sportmodule.R.string.summary_duration) + ": --");
                    }
                }
                break;
            case 8://跑步
                if (selectImg != null) {
                    selectImg.setImageResource(R.mipmap.img_home_tab_run);
                }
                iconImg.setImageResource(runImgRes);
                if (runValueImgRes != 0) {
                    vuleTv.setBackgroundResource(runValueImgRes);
                }
                desTv.setText(R.string.text_run);
                vuleTv.setTextColor(valueTvColor);
                if (runEntity != null) {
                    valueLastDateTv.setText(runEntity.getDateStr().substring(runEntity.getDateStr().indexOf("-") + 1));
                    // modeData2 is converted to float before dividing, so 12345 becomes 12.345 and
                    // is formatted "12.35" (or 12.345 × 0.621 for miles), then the matching km or
                    // mile unit string is appended.
                    vuleTv.setText(Utils.getDecimalFormat("0.00").format(((float) runEntity.getModeData2() / 1000) * (isMetric ? 1f : 0.621f)) + getContext().getString(isMetric ? R.string.step_distance_unit_km : R.string.step_distance_unit_mile));

                    if (hintTv != null) {
                        hintTv.setText(getContext().getString(com.brirolor.sportmodule.R.string.summary_duration) + ": " + runEntity.getStartTime() / 60 / 60 + ":" + runEntity.getStartTime() / 60 % 60 + "—" + runEntity.getEndTime() / 3600 + ":" + runEntity.getEndTime() / 60 % 60);
                    }
                } else {
                    valueLastDateTv.setText("--");
                    // The placeholder still carries the unit chosen by the current isMetric value.
                    vuleTv.setText("--" + getContext().getString(isMetric ? R.string.step_distance_unit_km : R.string.step_distance_unit_mile));
                    if (hintTv != null) {
                        hintTv.setText(getContext().getString(com.brirolor.sportmodule.R.string.summary_duration) + ": --");
                    }
                }
                break;
            case 9://骑行
                if (selectImg != null) {
                    selectImg.setImageResource(R.mipmap.img_home_tab_cycling);
                }
                iconImg.setImageResource(cyclingImgRes);
                if (cyclingValueImgRes != 0) {
                    vuleTv.setBackgroundResource(cyclingValueImgRes);
                }
                desTv.setText(R.string.text_cycling);
                vuleTv.setTextColor(valueTvColor);
                if (cyclingEntity != null) {
                    valueLastDateTv.setText(cyclingEntity.getDateStr().substring(cyclingEntity.getDateStr().indexOf("-") + 1));
                    // Cycling uses the same distance conversion and unit choice as running.
                    vuleTv.setText(Utils.getDecimalFormat("0.00").format(((float) cyclingEntity.getModeData2() / 1000) * (isMetric ? 1f : 0.621f)) + getContext().getString(isMetric ? R.string.step_distance_unit_km : R.string.step_distance_unit_mile));

                    if (hintTv != null) {
                        hintTv.setText(getContext().getString(com.brirolor.sportmodule.R.string.summary_duration) + ": " + cyclingEntity.getStartTime() / 60 / 60 + ":" + cyclingEntity.getStartTime() / 60 % 60 + "—" + cyclingEntity.getEndTime() / 3600 + ":" + cyclingEntity.getEndTime() / 60 % 60);
                    }

                } else {
                    valueLastDateTv.setText("--");
                    vuleTv.setText("--" + getContext().getString(isMetric ? R.string.step_distance_unit_km : R.string.step_distance_unit_mile));

                    if (hintTv != null) {
                        hintTv.setText(getContext().getString(com.brirolor.sportmodule.R.string.summary_duration) + ": --");
                    }
                }
                break;
        }
    }


    /**
     * Returns the skin fixed at construction.
     */
    public SkinType getType() {
        return type;
    }

    /**
     * Reload comes before the rebind so that convert reads the fresh snapshots rather than the
     * previous ones.
     */
    public void refreshData() {
        queryData();
        notifyDataSetChanged();
    }

    /**
     * Reflects the value written by the most recent bind or setMetric call, whichever ran last.
     */
    public boolean isMetric(){
        return isMetric;
    }

    /**
     * Rebinds all rows, but each convert replaces this value with the stored unit preference
     * before using it.
     */
    public void setMetric(boolean metricSystem) {
        isMetric = metricSystem;
        notifyDataSetChanged();
    }

    /**
     * Reads the last saved reading of each kind into the snapshot fields; the sport summary comes
     * from SportSpUtils and every other kind from SpUtils, each under its own key.
     */
    private void queryData() {
        heartRateBean = SpUtils.getShareData("key_last_heart_rate", DayHrEntity.class);
        sleepLastBean = SpUtils.getShareData("key_last_sleep_data", DaySleepEntity.class);
        sportDataBean = SportSpUtils.getShareData("share_name_last_sport_data", SportDataBean.class);
        lastBpBean = SpUtils.getShareData("key_last_blood_pressure", DevBloodBean.class);
        lastBoBean = SpUtils.getShareData("key_blood_oxygen_today", DayBoEntity.class);
        lastTemperatureBean = SpUtils.getShareData("key_last_temperature_data", DayTempEntity.class);
        runEntity = SpUtils.getShareData("key_last_run_data", SportModeEntity.class);
        ropeSkippingEntity = SpUtils.getShareData("key_last_rope_skipping_data", SportModeEntity.class);
        situpEntity = SpUtils.getShareData("key_last_situp_data", SportModeEntity.class);
        cyclingEntity = SpUtils.getShareData("key_last_cycling_data", SportModeEntity.class);
    }

}
