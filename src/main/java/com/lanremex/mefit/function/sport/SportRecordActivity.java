/*
 * Shows a summary of the user's recorded sport data: today's steps against the stored step goal,
 * lifetime totals from the first sport-statistics row, per-mode distances, and per-mode durations
 * summed from every sport record. init binds the views through initViewIds, reads the unit flag
 * and step goal from shared preferences, then fills each section in turn. When a section's query
 * returns nothing, that section keeps whatever its views held from the layout. The isMetric flag
 * read in init drives both the number conversion and the unit labels, so values and units always
 * agree. Taps on the statistics, weekly, step and mode areas open other screens through
 * onViewClicked.
 */
package com.lanremex.mefit.function.sport;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.brirolor.sportmodule.database.bean.SportDataBean;
import com.brirolor.sportmodule.database.bean.SportStatisticsBean;
import com.brirolor.sportmodule.database.manager.SportDataManagerFactory;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.databaseMoudle.step.DayStepEntity;
import com.lanremex.mefit.databaseMoudle.step.StepServiceImpl;
import com.lanremex.mefit.function.home.fragment.newHistory.HistoryOfStepActivity;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.lanremex.mefit.utils.TypefaceUtils;
import com.lanremex.mefit.utils.Utils;
import com.lanremex.mefit.view.CircleProgressView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @ClassName SportRecordActivity
 * @Description 运动记录
 */
public class SportRecordActivity extends BaseActivity {

    private TitleBar titleBar;
    private TextView totalDistanceTv;
    private TextView totalTimesTv;
    private TextView totalBurnedTv;
    private TextView totalDurationTv;
    private TextView todayStepTv;
    private CircleProgressView stepProgressView;
    private TextView stepAimTv;
    private TextView walkingTotalDistanceTv;
    private TextView walkingFarthestTv;
    private TextView runTotalDistanceTv;
    private TextView runFarthestTv;
    private TextView cyclingTotalDistanceTv;
    private TextView cyclingFarthestTv;
    private TextView indoorTotalDistanceTv;
    private TextView indoorFarthestTv;
    private TextView totalDistanceUnitTv;
    private TextView walkingTotalUnitTv;
    private TextView walkingFarthestUnitTv;
    private TextView runTotalUnitTv;
    private TextView runFarthestUnitTv;
    private TextView cyclingTotalUnitTv;
    private TextView cyclingFarthestUnitTv;
    private TextView indoorTotalUnitTv;
    private TextView indoorFarthestUnitTv;
    private TextView walkingTotalDurationTv;
    private TextView runTotalDurationTv;
    private TextView cyclingTotalDurationTv;
    private TextView indoorTotalDurationTv;
    /**
     * True when the stored "key_device_unit" value is 1, which is also the default; any other
     * value switches every distance and unit label to miles.
     */
    private boolean isMetric;
    /**
     * Two-decimal pattern used for all hour values: 5400 divided by 3600.0 gives 1.5, shown as
     * "1.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    @Override
    protected void beforeContent() {
        super.beforeContent();
        // The light skin selects the light app theme; every other skin type falls back to the dark
        // theme.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.AppTheme_Light);
        } else {
            setTheme(R.style.AppTheme_Dark);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sport_record;
    }

    @Override
    protected void init() {
        // Must run first, because every view field used below is null until initViewIds assigns
        // it.
        initViewIds();
        titleBar.setTitle(R.string.sport_record_title, ContextCompat.getColor(this, com.ys.module.R.color.black));
        titleBar.setTitleBg(R.color.trans);
        titleBar.setLeftImage(R.mipmap.icon_title_back_light);
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_yellow_3));

        // Applies the numeric typeface to every value view, but not to the unit labels or the step
        // goal label.
        TypefaceUtils.setNumTypeface(totalDistanceTv, totalTimesTv, totalBurnedTv, totalDurationTv,
                todayStepTv, walkingTotalDistanceTv, walkingFarthestTv, runTotalDistanceTv, runFarthestTv,
                cyclingTotalDistanceTv, cyclingFarthestTv, indoorTotalDistanceTv, indoorFarthestTv,
                walkingTotalDurationTv, runTotalDurationTv, cyclingTotalDurationTv, indoorTotalDurationTv);

        int device_metric_flag = (int) SpUtils.getData("key_device_unit", 1);
        isMetric = device_metric_flag == 1;
        // The goal is stored as a string and must hold a decimal integer; with no stored value it
        // is 5000. The same number feeds both the goal label and the progress view.
        int stepAim = Integer.parseInt((String) SpUtils.getData("key_step_aim", "5000"));
        stepAimTv.setText(String.valueOf(stepAim));

        // Asks for today's aggregated steps, keyed by the current time formatted with
        // StringUtils.yyyy_MM_dd.
        DayStepEntity data = StepServiceImpl.getInstance().totalDataByMinuteData(StringUtils.yyyy_MM_dd.format(System.currentTimeMillis()));
        // With no entry for today, the step count and the progress view are left as laid out.
        if (data != null) {
            // An empty step string counts as 0 steps instead of being parsed.
            int todaySteps = TextUtils.isEmpty(data.getSteps()) ? 0 : Integer.parseInt(data.getSteps());
            todayStepTv.setText(String.valueOf(todaySteps));
            stepProgressView.setData(stepAim, todaySteps);

        }

        // Only the first statistics row is read and any further rows are ignored; a null or empty
        // result leaves the whole totals section as laid out.
        List<SportStatisticsBean> statisticsList = SportDataManagerFactory.getInstance().getSportStatisticsManager().queryAll();
        if (null != statisticsList && statisticsList.size() > 0) {
            SportStatisticsBean bean = statisticsList.get(0);

            // Each distance is divided by 1000.0 and, when not metric, multiplied by 0.621, then
            // formatted with two decimals through Utils.getDecimalFormat: a stored 10000 shows as
            // "10.00" in metric or "6.21" otherwise.
            double distance = bean.getDistance() / 1000.0;
            totalDistanceTv.setText(isMetric ? Utils.getDecimalFormat("0.00").format(distance)
                    : Utils.getDecimalFormat("0.00").format(distance * 0.621));

            distance = bean.getWalkingDistance() / 1000.0;
            walkingTotalDistanceTv.setText(isMetric ? Utils.getDecimalFormat("0.00").format(distance)
                    : Utils.getDecimalFormat("0.00").format(distance * 0.621));

            distance = bean.getWalkingFarthestDistance() / 1000.0;
            walkingFarthestTv.setText(isMetric ? Utils.getDecimalFormat("0.00").format(distance)
                    : Utils.getDecimalFormat("0.00").format(distance * 0.621));

            distance = bean.getRunDistance() / 1000.0;
            runTotalDistanceTv.setText(isMetric ? Utils.getDecimalFormat("0.00").format(distance)
                    : Utils.getDecimalFormat("0.00").format(distance * 0.621));

            distance = bean.getRunFarthestDistance() / 1000.0;
            runFarthestTv.setText(isMetric ? Utils.getDecimalFormat("0.00").format(distance)
                    : Utils.getDecimalFormat("0.00").format(distance * 0.621));

            distance = bean.getCyclingDistance() / 1000.0;
            cyclingTotalDistanceTv.setText(isMetric ? Utils.getDecimalFormat("0.00").format(distance)
                    : Utils.getDecimalFormat("0.00").format(distance * 0.621));

            distance = bean.getCyclingFarthestDistance() / 1000.0;
            cyclingFarthestTv.setText(isMetric ? Utils.getDecimalFormat("0.00").format(distance)
                    : Utils.getDecimalFormat("0.00").format(distance * 0.621));

            distance = bean.getIndoorDistance() / 1000.0;
            indoorTotalDistanceTv.setText(isMetric ? Utils.getDecimalFormat("0.00").format(distance)
                    : Utils.getDecimalFormat("0.00").format(distance * 0.621));

            distance = bean.getIndoorFarthestDistance() / 1000.0;
            indoorFarthestTv.setText(isMetric ? Utils.getDecimalFormat("0.00").format(distance)
                    : Utils.getDecimalFormat("0.00").format(distance * 0.621));

            // Sport count and calories are printed exactly as the bean returns them, with no unit
            // conversion.
            totalTimesTv.setText(String.valueOf(bean.getSportTimes()));
            totalBurnedTv.setText(String.valueOf(bean.getCalorie()));
            // Total duration is divided by 3600.0 and shown with two decimals, but an exact 0
            // prints as "0" rather than "0.00".
            totalDurationTv.setText(bean.getDuration() == 0 ? "0" : decimalFormat.format(bean.getDuration() / 3600.0));
        }

        // Per-mode durations are not read from the statistics row; they are rebuilt by summing the
        // duration of every sport record.
        List<SportDataBean> sportDataBeans = SportDataManagerFactory.getInstance().getSportDataManager().queryAll();
        if (null != sportDataBeans && sportDataBeans.size() > 0) {
            // Each sum starts at 0, so a mode with no records shows "0.00".
            long walkingDuration = 0, runDuration = 0, cyclingDuration = 0, indoorDuration = 0;
            for (SportDataBean bean : sportDataBeans) {
                // Modes 0 to 3 fill the walking, run, cycling and indoor sums, the same codes
                // onViewClicked passes as "sportMode"; any other mode value is skipped.
                switch (bean.getSportMode()) {
                    case 0:
                        walkingDuration += bean.getDuration();
                        break;
                    case 1:
                        runDuration += bean.getDuration();
                        break;
                    case 2:
                        cyclingDuration += bean.getDuration();
                        break;
                    case 3:
                        indoorDuration += bean.getDuration();
                        break;
                }
            }
            // Unlike the total duration, each mode duration always uses two decimals, so a zero
            // sum shows "0.00".
            walkingTotalDurationTv.setText(decimalFormat.format(walkingDuration / 3600.0));
            runTotalDurationTv.setText(decimalFormat.format(runDuration / 3600.0));
            cyclingTotalDurationTv.setText(decimalFormat.format(cyclingDuration / 3600.0));
            indoorTotalDurationTv.setText(decimalFormat.format(indoorDuration / 3600.0));
        }

        // Unit labels are set even when no statistics exist, so they always match isMetric.
        totalDistanceUnitTv.setText(isMetric ? getString(R.string.text_km) : getString(R.string.step_distance_unit_mile));
        walkingTotalUnitTv.setText(isMetric ? getString(R.string.text_km) : getString(R.string.step_distance_unit_mile));
        // Only the walking-farthest label uses the bracketed unit strings; every other label uses
        // the plain km or mile strings.
        walkingFarthestUnitTv.setText(getString(isMetric ? R.string.text_km_brackets : R.string.text_mile_brackets));
        runTotalUnitTv.setText(isMetric ? getString(R.string.text_km) : getString(R.string.step_distance_unit_mile));
        runFarthestUnitTv.setText(isMetric ? getString(R.string.text_km) : getString(R.string.step_distance_unit_mile));
        cyclingTotalUnitTv.setText(isMetric ? getString(R.string.text_km) : getString(R.string.step_distance_unit_mile));
        cyclingFarthestUnitTv.setText(isMetric ? getString(R.string.text_km) : getString(R.string.step_distance_unit_mile));
        indoorTotalUnitTv.setText(isMetric ? getString(R.string.text_km) : getString(R.string.step_distance_unit_mile));
        indoorFarthestUnitTv.setText(isMetric ? getString(R.string.text_km) : getString(R.string.step_distance_unit_mile));
    }

    /**
     * Routes taps from the seven containers wired in initViewIds; any other id does nothing.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sport_record_statistics_tv:
                startActivity(new Intent(this, SportStatisticsActivity.class));
                break;
            // Opens the same statistics screen as the statistics entry, adding "isScroll" set to
            // true; how that flag is used is up to SportStatisticsActivity.
            case R.id.sport_record_weekly_tv: {
                Intent intent = new Intent(this, SportStatisticsActivity.class);
                intent.putExtra("isScroll", true);
                startActivity(intent);
                break;
            }
            case R.id.sport_record_today_step_rl:
                startActivity(new Intent(this, HistoryOfStepActivity.class));
                break;
            // Each mode row opens ModeRecordActivity with its "sportMode" code, 0 for walking
            // through 3 for indoor, matching the codes used to bucket durations in init.
            case R.id.sport_record_walking_ll: {
                Intent intent = new Intent(this, ModeRecordActivity.class);
                intent.putExtra("sportMode", 0);
                startActivity(intent);
                break;
            }
            case R.id.sport_record_run_ll: {
                Intent intent = new Intent(this, ModeRecordActivity.class);
                intent.putExtra("sportMode", 1);
                startActivity(intent);
                break;
            }
            case R.id.sport_record_cycling_ll: {
                Intent intent = new Intent(this, ModeRecordActivity.class);
                intent.putExtra("sportMode", 2);
                startActivity(intent);
                break;
            }
            case R.id.sport_record_indoor_ll: {
                Intent intent = new Intent(this, ModeRecordActivity.class);
                intent.putExtra("sportMode", 3);
                startActivity(intent);
                break;
            }
        }
    }
    /**
     * Clickable containers, kept only so initViewIds can attach click listeners to them.
     */
    private View mSportRecordStatisticsTv;

    private View mSportRecordWeeklyTv;

    private View mSportRecordTodayStepRl;

    private View mSportRecordWalkingLl;

    private View mSportRecordRunLl;

    private View mSportRecordCyclingLl;

    private View mSportRecordIndoorLl;
    /**
     * Looks up every view by id in activity_sport_record; each id must exist there, or the later
     * setText and setOnClickListener calls fail with a NullPointerException. The last seven
     * lookups also forward clicks to onViewClicked.
     */
    private void initViewIds() {
        titleBar = findViewById(R.id.tb_title);
        totalDistanceTv = findViewById(R.id.sport_record_total_distance_tv);
        totalTimesTv = findViewById(R.id.sport_record_total_times_tv);
        totalBurnedTv = findViewById(R.id.sport_record_total_burned_tv);
        totalDurationTv = findViewById(R.id.sport_record_total_duration_tv);
        todayStepTv = findViewById(R.id.sport_record_today_step_tv);
        stepProgressView = findViewById(R.id.sport_record_step_progress_view);
        stepAimTv = findViewById(R.id.sport_record_step_aim_tv);
        walkingTotalDistanceTv = findViewById(R.id.sport_record_walking_total_distance_tv);
        walkingFarthestTv = findViewById(R.id.sport_record_walking_farthest_tv);
        runTotalDistanceTv = findViewById(R.id.sport_record_run_total_distance_tv);
        runFarthestTv = findViewById(R.id.sport_record_run_farthest_tv);
        cyclingTotalDistanceTv = findViewById(R.id.sport_record_cycling_total_distance_tv);
        cyclingFarthestTv = findViewById(R.id.sport_record_cycling_farthest_tv);
        indoorTotalDistanceTv = findViewById(R.id.sport_record_indoor_total_distance_tv);
        indoorFarthestTv = findViewById(R.id.sport_record_indoor_farthest_tv);
        totalDistanceUnitTv = findViewById(R.id.sport_record_total_distance_unit_tv);
        walkingTotalUnitTv = findViewById(R.id.sport_record_walking_total_unit_tv);
        walkingFarthestUnitTv = findViewById(R.id.sport_record_walking_farthest_unit_tv);
        runTotalUnitTv = findViewById(R.id.sport_record_run_total_unit_tv);
        runFarthestUnitTv = findViewById(R.id.sport_record_run_farthest_unit_tv);
        cyclingTotalUnitTv = findViewById(R.id.sport_record_cycling_total_unit_tv);
        cyclingFarthestUnitTv = findViewById(R.id.sport_record_cycling_farthest_unit_tv);
        indoorTotalUnitTv = findViewById(R.id.sport_record_indoor_total_unit_tv);
        indoorFarthestUnitTv = findViewById(R.id.sport_record_indoor_farthest_unit_tv);
        walkingTotalDurationTv = findViewById(R.id.sport_record_walking_total_duration_tv);
        runTotalDurationTv = findViewById(R.id.sport_record_run_total_duration_tv);
        cyclingTotalDurationTv = findViewById(R.id.sport_record_cycling_total_duration_tv);
        indoorTotalDurationTv = findViewById(R.id.sport_record_indoor_total_duration_tv);
        mSportRecordStatisticsTv = findViewById(R.id.sport_record_statistics_tv);
        mSportRecordStatisticsTv.setOnClickListener(view -> onViewClicked(view));
        mSportRecordWeeklyTv = findViewById(R.id.sport_record_weekly_tv);
        mSportRecordWeeklyTv.setOnClickListener(view -> onViewClicked(view));
        mSportRecordTodayStepRl = findViewById(R.id.sport_record_today_step_rl);
        mSportRecordTodayStepRl.setOnClickListener(view -> onViewClicked(view));
        mSportRecordWalkingLl = findViewById(R.id.sport_record_walking_ll);
        mSportRecordWalkingLl.setOnClickListener(view -> onViewClicked(view));
        mSportRecordRunLl = findViewById(R.id.sport_record_run_ll);
        mSportRecordRunLl.setOnClickListener(view -> onViewClicked(view));
        mSportRecordCyclingLl = findViewById(R.id.sport_record_cycling_ll);
        mSportRecordCyclingLl.setOnClickListener(view -> onViewClicked(view));
        mSportRecordIndoorLl = findViewById(R.id.sport_record_indoor_ll);
        mSportRecordIndoorLl.setOnClickListener(view -> onViewClicked(view));
    }
}
