/*
 * Shows one kind of recorded sport session per screen for a chosen day, with the kind taken from
 * the "value" intent extra. Each date change, from startup or from the calendar, loads that day's
 * stored records for the current mode into the history list. It then shows the first record in the
 * header fields, or zero placeholders when the day has none. Tapping a history row replaces the
 * header values with that row's record. The mode fixes the title, unit and value colour once in
 * init, and later decides which entity field setData formats.
 */
package com.lanremex.mefit.function.device;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.databaseMoudle.sportmode.SportModeEntity;
import com.lanremex.mefit.databaseMoudle.sportmode.SportModeServiceImpl;
import com.lanremex.mefit.function.device.adapter.SportModeHistoryAdapter;
import com.lanremex.mefit.utils.StringUtils;
import com.lanremex.mefit.utils.Utils;
import com.lanremex.mefit.view.calendar.MyCalendarView;
import com.ys.module.view.ListViewForScrollView;

import java.util.Date;
import java.util.List;

public class SportModeActivity extends BaseActivity implements MyCalendarView.OnDateSelectListener {

    //模式类型 0 运动步数 1跳绳 2仰卧起坐
    private int mode = 0;

    /**
     * Picks the activity theme from the current skin; the same light/dark test drives the status
     * bar and title bar styling in init.
     */
    protected void beforeContent() {
        super.beforeContent();
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.AppTheme_Light);
        } else {
            setTheme(R.style.AppTheme_Dark);
        }
    }

    TitleBar titleBar;
    MyCalendarView mCalendarView;
    TextView headerDateTv;
    TextView listDateTv;
    TextView valueTv;
    TextView unitTv;
    TextView durationTv;
    TextView startTimeTv;
    ListViewForScrollView historyListView;

    RelativeLayout stepContainerRl;
    TextView stepValueTv;
    TextView calorieValueTv;
    TextView hrValueTv;

    private SportModeHistoryAdapter adapter;

    @Override
    protected void init() {

        // With the light skin on API 23 and above, the layout extends under the status bar and the
        // status bar uses dark icons suited to a light background.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            View decorView = getWindow().getDecorView();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // Views must be bound here, before the mode switch below writes to stepContainerRl, unitTv
        // and valueTv.
        initViewIds();


        String title = "";
        mode = getIntent().getIntExtra("value", 0);

        // A mode outside 0..3 leaves the title empty and the unit and colour as the layout defines
        // them; only mode 0 makes the step/calorie/heart-rate container visible.
        switch (mode) {
            case 0:
                title = getString(R.string.text_run);
                stepContainerRl.setVisibility(View.VISIBLE);
                unitTv.setText(R.string.text_km);
                valueTv.setTextColor(Color.parseColor("#00D975"));
                break;
            case 1:
                title = getString(R.string.text_rope_skipping);
                unitTv.setText(getString(R.string.unit_times));
                valueTv.setTextColor(Color.parseColor("#F56B01"));
                break;
            case 2:
                title = getString(R.string.text_situp);
                unitTv.setText(getString(R.string.unit_times));
                valueTv.setTextColor(Color.parseColor("#01A2F5"));
                break;
            case 3:
                title = getString(R.string.text_cycling);
                unitTv.setText(R.string.text_km);
                valueTv.setTextColor(Color.parseColor("#5A00D0"));
                break;
        }

        titleBar.setTitle(title, ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_text_light : R.color.color_title_text_dark));
        titleBar.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        titleBar.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_bg_light : com.brirolor.skin.R.color.color_bg_page_dark);
        titleBar.setRightImage(R.mipmap.icon_sport_mode_calendar);
        titleBar.setRightBtnText(R.string.title_bar_calendar);
        // The calendar button only opens the calendar view; the picked date comes back through
        // onDateSelect.
        titleBar.setRightCallback(view -> {
            mCalendarView.showView();
        });
        mCalendarView.setOnDateSelectListener(this);

        adapter = new SportModeHistoryAdapter(this);
        historyListView.setAdapter(adapter);
        // Shows the tapped record in the header fields without reloading the list or changing the
        // date.
        historyListView.setOnItemClickListener((adapterView, view, i, l) -> {
            setData((SportModeEntity) adapter.getItem(i));
        });

        // Starts on today's date, loaded the same way as a calendar selection.
        String currentDate = StringUtils.yyyy_MM_dd.format(new Date());

        updateDate(currentDate);


    }

    @Override
    public void onDateSelect(String date) {
        updateDate(date);
    }

    /**
     * Writes the date to both labels, replaces the adapter contents with that date's records for
     * the current mode, and shows the list's first entry, or placeholders when the list is empty.
     */
    private void updateDate(String date) {
        headerDateTv.setText(date);
        listDateTv.setText(date);

        List<SportModeEntity> list = SportModeServiceImpl.getInstance().listDateDataByDesc(date, mode);
        adapter.updateData(list);
        if (list.size() > 0) {
            setData(list.get(0));
        } else {
            setData(null);
        }

    }

    /**
     * Fills the header from one record, or from fixed placeholders when data is null; the value
     * field is left as it was when mode is outside 0..3.
     */
    private void setData(SportModeEntity data) {
        if (data != null) {
            switch (mode) {
                case 0:
                    // Modes 0 and 3 show modeData2 divided by 1000 with two decimals, so 12500
                    // becomes 12.5 and is shown as "12.50".
                    valueTv.setText(Utils.getDecimalFormat("0.00").format(data.getModeData2() / 1000f));
                    break;
                case 1:
                case 2:
                    // Modes 1 and 2 show modeData1 as a plain count.
                    valueTv.setText(String.valueOf(data.getModeData1()));
                    break;
                case 3:
                    valueTv.setText(Utils.getDecimalFormat("0.00").format(data.getModeData2() / 1000f));
                    break;
            }

            // Duration is in seconds split into minutes and seconds: 125 gives "2'5''".
            durationTv.setText((data.getDuration() / 60 + "'" + data.getDuration() % 60 + "''"));
            // Start time is seconds into the day, unpadded: 3725 gives "1:2:5".
            startTimeTv.setText((data.getStartTime() / 3600 + ":" + data.getStartTime() / 60 % 60 + ":" + data.getStartTime() % 60));

            // The step, calorie and heart-rate fields are filled for every mode, although the
            // container is only made visible for mode 0; calories are also divided by 1000.
            stepValueTv.setText(String.valueOf(data.getModeData1()));
            calorieValueTv.setText(Utils.getDecimalFormat("0.00").format(data.getCalorie() / 1000f));
            hrValueTv.setText(String.valueOf(data.getHeartRate()));


        } else {

            // Placeholders for a day without records.
            valueTv.setText("0.00");
            durationTv.setText("0'0''");
            startTimeTv.setText("00:00");

            stepValueTv.setText("0");
            calorieValueTv.setText("0");
            hrValueTv.setText("0");


        }
    }

    @Override
    public int initColor() {
        return R.color.white;
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_sport_mode;
    }

    private void initViewIds() {

        titleBar = findViewById(R.id.tb_title);
        mCalendarView = findViewById(R.id.sport_mode_calendar_view);

        headerDateTv = findViewById(R.id.sport_mode_header_date_tv);
        listDateTv = findViewById(R.id.sport_mode_list_date_tv);

        valueTv = findViewById(R.id.sport_mode_value_tv);
        unitTv = findViewById(R.id.sport_mode_unit_tv);
        durationTv = findViewById(R.id.sport_mode_duration_tv);
        startTimeTv = findViewById(R.id.sport_mode_start_time_tv);

        historyListView = findViewById(R.id.sport_mode_list_view);

        //运动步数显示
        stepContainerRl = findViewById(R.id.sport_mode_step_container_rl);
        stepValueTv = findViewById(R.id.sport_mode_step_value_tv);
        calorieValueTv = findViewById(R.id.sport_mode_calorie_value_tv);
        hrValueTv = findViewById(R.id.sport_mode_hr_value_tv);


    }
}
