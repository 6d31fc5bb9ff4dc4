/*
 * Shows the history of one sport mode, chosen by the integer "sportMode" intent extra (0 walking,
 * 1 running, 2 cycling, anything else indoor), as a list under a header with totals. init() reads
 * the unit preference, builds the adapter and header, then queries that mode's records and the
 * stored statistics. The header's total distance comes from the first statistics row, while the
 * record count and per-month totals are computed from the records themselves. Tapping a record
 * opens the sport summary screen for that record's id.
 */
package com.lanremex.mefit.function.sport;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.brirolor.sportmodule.SportSummaryActivity;
import com.brirolor.sportmodule.database.bean.SportDataBean;
import com.brirolor.sportmodule.database.bean.SportStatisticsBean;
import com.brirolor.sportmodule.database.manager.SportDataManagerFactory;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.function.sport.adapter.ModeRecordAdapter;
import com.lanremex.mefit.function.sport.bean.SportMonthDataBean;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.TypefaceUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModeRecordActivity extends BaseActivity {
    TitleBar titleBar;
    ListView listView;
    private ModeRecordAdapter adapter;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Per-month count and distance, keyed by the record date with its last three characters
     * removed; filled in init() and handed to the adapter along with the record list.
     */
    private Map<String, SportMonthDataBean> monthMap = new HashMap<>();
    /**
     * Metric until init() reads the stored unit.
     */
    private boolean isMetric = true;
    @Override
    protected void beforeContent() {
        super.beforeContent();
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT){
            setTheme(R.style.StatusBarLightTheme);
        }else {
            setTheme(R.style.StatusBarTheme);
        }
    }

    @Override
    public int initColor() {
        return R.color.white;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mode_record;
    }

    @Override
    protected void init() {
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            View decorView = getWindow().getDecorView();
            // The light status bar flag exists only from API 23, so older devices keep the default
            // status bar under the light skin.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        initViewIds();
        // A missing extra defaults to 0, the walking view.
        int sportMode = getIntent().getIntExtra("sportMode", 0);
        if (sportMode == 0){
            // Each mode gets its own title string; the title color is dark on the light skin and
            // white otherwise.
            titleBar.setTitle(R.string.text_walking_record, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT?ContextCompat.getColor(this, R.color.text_black_alpha80):ContextCompat.getColor(this, R.color.white));
        }else if (sportMode == 1){
            titleBar.setTitle(R.string.text_run_record, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT?ContextCompat.getColor(this, R.color.text_black_alpha80):ContextCompat.getColor(this, R.color.white));
        }else if (sportMode == 2){
            titleBar.setTitle(R.string.text_cycling_record, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT?ContextCompat.getColor(this, R.color.text_black_alpha80):ContextCompat.getColor(this, R.color.white));
        }else {
            titleBar.setTitle(R.string.text_indoor_record, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT?ContextCompat.getColor(this, R.color.text_black_alpha80):ContextCompat.getColor(this, R.color.white));
        }
        titleBar.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT?R.mipmap.icon_left_arrow_grey:R.mipmap.icon_back);
        titleBar.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT?R.color.color_bg_black:com.brirolor.skin.R.color.color_bg_page_dark);
        // The unit is stored as 1 for metric, and a missing value also counts as 1; any other
        // value switches the header and list to miles.
        int unit = (int) SpUtils.getData("key_device_unit", 1);
        isMetric = unit == 1;
        adapter = new ModeRecordAdapter(this);
        View headerView = getLayoutInflater().inflate(R.layout.header_mode_record_list, null);
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        adapter.setMetric(isMetric);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Position 0 is the header view added above, so list positions run one ahead of
            // adapter indexes.
            if (position != 0){
                Intent intent = new Intent(ModeRecordActivity.this, SportSummaryActivity.class);
                intent.putExtra("selectRecordId", ((SportDataBean) adapter.getItem(position-1)).getId());
                startActivity(intent);
            }
        });
        List<SportDataBean> listData = SportDataManagerFactory.getInstance().getSportDataManager().queryAllByMode(sportMode);
        // header
        TextView tvTotalTimes = headerView.findViewById(R.id.header_mode_record_total_times_tv);
        TextView tvTotalDistance = headerView.findViewById(R.id.header_mode_record_total_distance_tv);
        TextView tvTotalDistanceUnit = headerView.findViewById(R.id.header_mode_record_total_distance_unit_tv);
        TypefaceUtils.setNumTypeface(tvTotalTimes, tvTotalDistance);
        tvTotalDistanceUnit.setText(isMetric ? R.string.text_total_km : R.string.text_total_mile);
        List<SportStatisticsBean> sportStatisticsBeansList = SportDataManagerFactory.getInstance().getSportStatisticsManager().queryAll();
        // Only the first statistics row is read; with no rows, the total distance keeps its layout
        // text.
        if (sportStatisticsBeansList != null && sportStatisticsBeansList.size() > 0){
            if (sportMode == 0){
                // The stored distance is divided by 1000 for km and also multiplied by 0.621 for
                // miles: 10000 gives 10.00, or 6.21 in imperial.
                tvTotalDistance.setText(decimalFormat.format(isMetric ?sportStatisticsBeansList.get(0).getWalkingDistance()/1000.0:sportStatisticsBeansList.get(0).getWalkingDistance()/1000.0*0.621));
            }else if (sportMode == 1){
                tvTotalDistance.setText(decimalFormat.format(isMetric ?sportStatisticsBeansList.get(0).getRunDistance()/1000.0:sportStatisticsBeansList.get(0).getRunDistance()/1000.0*0.621));
            }else if (sportMode == 2){
                tvTotalDistance.setText(decimalFormat.format(isMetric ?sportStatisticsBeansList.get(0).getCyclingDistance()/1000.0:sportStatisticsBeansList.get(0).getCyclingDistance()/1000.0*0.621));
            }else {
                tvTotalDistance.setText(decimalFormat.format(isMetric ?sportStatisticsBeansList.get(0).getIndoorDistance()/1000.0:sportStatisticsBeansList.get(0).getIndoorDistance()/1000.0*0.621));
            }
        }

        // list
        if (listData != null && listData.size() > 0 ){
            // The count is set only when records exist; with none, it keeps its layout text and
            // the adapter is never updated.
            tvTotalTimes.setText(String.valueOf(listData.size()));
            SportMonthDataBean monthBean = new SportMonthDataBean();
            String key = "";
            // Consecutive records with the same month key share one SportMonthDataBean, so the
            // totals assume the query returns records grouped by month.
            for (int i = 0; i < listData.size(); i++) {
                SportDataBean bean = listData.get(i);
                if (TextUtils.isEmpty(key)){
                    // Dropping the last three characters turns a date shaped like yyyy-MM-dd into
                    // yyyy-MM, which serves as the month key.
                    key = bean.getDate().substring(0, bean.getDate().length() - 3);
                }else if (!bean.getDate().contains(key)){
                    key = bean.getDate().substring(0, bean.getDate().length() - 3);
                    monthBean = new SportMonthDataBean();
                }
                monthBean.setTimes(monthBean.getTimes() + 1);
                monthBean.setDistance(monthBean.getDistance() + bean.getDistance());
                // Putting on every pass is harmless, since the same bean object is stored again
                // under the same key.
                monthMap.put(key, monthBean);
            }
            adapter.updateData(listData, monthMap);
        }
    }

    private void initViewIds() {
        titleBar = findViewById(R.id.tb_title);
        listView = findViewById(R.id.mode_record_list_view);
    }
}
