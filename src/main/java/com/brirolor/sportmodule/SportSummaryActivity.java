/*
 * Shows the summary of one saved sport record: its route on a map, headline figures, a per-unit
 * pace list and time-based line charts. onCreate applies the skin theme, binds the views, styles
 * the charts and fills the user and unit labels, then registers this activity as the map wrapper's
 * ready listener. Reading the record waits for onMapReady, which posts to the main thread, queries
 * the record named by the "selectRecordId" intent extra, draws the route and fills the figures and
 * charts. The sport mode decides which panels show, and the metric setting decides whether values
 * are scaled by KM_TO_MILE.
 */
package com.brirolor.sportmodule;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.brirolor.sportmodule.adapter.SummaryPaceAdapter;
import com.brirolor.sportmodule.bean.LatLngCoordinate;
import com.brirolor.sportmodule.bean.SportBluDataBean;
import com.brirolor.sportmodule.bean.UserInfoBean;
import com.brirolor.sportmodule.database.bean.SportDataBean;
import com.brirolor.sportmodule.database.converter.bean.SportPathLineBean;
import com.brirolor.sportmodule.database.manager.SportDataManagerFactory;
import com.brirolor.sportmodule.proxy.IMapWrapper;
import com.brirolor.sportmodule.proxy.MapDrawHelper;
import com.brirolor.sportmodule.proxy.OnMapReadyListener;
import com.brirolor.sportmodule.utils.SportTypefaceUtils;
import com.brirolor.sportmodule.utils.SportUtils;
import com.brirolor.sportmodule.view.LHMapFragment;
import com.brirolor.sportmodule.view.NestedListView;
import com.ys.module.utils.ImageUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

/**
 * 数据小结界面
 */

public class SportSummaryActivity extends AppCompatActivity implements OnMapReadyListener {
    private ImageView backImg;
    /**
     * Key of the nested bundle that holds the map's saved state inside the activity's outState.
     */
    private static final String MAPVIEW_BUNDLE_KEY = "SummaryMapViewBundleKey";
    private LineChart cadenceStrideLineChart, climbLineChart,speedLineChart;
    private TextView totalDistanceTv, totalDistanceUnitTv,paceUnitTv,fastestUnitTv, userNameTv, dateTv, averPaceTv, stepTv, durationTv, totalClimbTv, kcalTv, averSpeedTv, paceSlowestTv, paceAverTv, paceFastestTv, averCadenceTv, averStrideTv, totalClimbChartTv;
    private TextView sportModeTv,fastestTv,everyInfoTv;
    private Bitmap startBitmap;
    private Bitmap endBitmap;
    private NestedScrollView scrollView;
    BottomSheetBehavior bottomSheetBehavior;
    private NestedListView paceList;
    private SummaryPaceAdapter paceAdapter;
    private LHMapFragment lhMapFragment;
    /**
     * Bound to the main looper, so the Runnable posted from onMapReady touches views on the UI
     * thread whatever thread the map reports from.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private LinearLayout altitudeChartLl, speedLl, cadenceStrideLl;
    /**
     * Pattern "0.00" gives two decimals and at least one integer digit, e.g. 0.85 or 3.25; it is
     * used for distance, climb, speed and stride.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private SketchImageView headImg;
    private TextView stepDesTv;
    private IMapWrapper mapWrapper;
    /**
     * Produces "date time" text with a 24-hour hour; the 12-hour branch in onMapReady splits this
     * text on the space and the colon, so it relies on this exact layout.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    private FrameLayout rlMap;
    /**
     * Factor from kilometres to miles: distances and speeds are multiplied by it, and paces (time
     * per distance) are divided by it.
     */
    private final double KM_TO_MILE = 0.621;
    /**
     * Starts as true and is overwritten in onCreate from a new SportBluDataBean, before onMapReady
     * formats the start time.
     */
    private boolean is24Hour = true;
    /**
     * Built in initMap around mapWrapper; onMapReady uses it to convert coordinates, add markers
     * and polylines, and move the camera.
     */
    private MapDrawHelper mapDrawHelper;

    /**
     * Order matters here: the theme must be set before setContentView inflates the layout, and
     * initViewIds must run before any view field is used. initMap must run before the lifecycle
     * callbacks that call mapWrapper.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light list skin picks the light theme; every other skin type falls back to the dark
        // theme.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(com.brirolor.skin.R.style.ThemeListLight);
        } else {
            setTheme(com.brirolor.skin.R.style.ThemeListDark);
        }
        setContentView(R.layout.activity_sport_summary);
        initViewIds();
        SportTypefaceUtils.setNumTypeface(totalDistanceTv, paceAverTv, durationTv, kcalTv, stepTv, totalClimbTv, averSpeedTv, paceSlowestTv, averPaceTv, paceFastestTv, averCadenceTv, averStrideTv, totalClimbChartTv);
        // The light status bar flag only exists from API 23, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The scroll view is the bottom sheet; onMapReady later locks and expands it for indoor
        // runs.
        bottomSheetBehavior = BottomSheetBehavior.from(scrollView);
        startBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_sport_start);
        endBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_sport_end);
        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY);
        }
        initMap();
        paceAdapter = new SummaryPaceAdapter(this);
        paceList.setAdapter(paceAdapter);
        initCadenceStrideChart();
        initClimbSpeedChart();
        // The user block is filled only when user info exists, and the head image is loaded only
        // for a non-empty path, so the layout defaults stay otherwise.
        UserInfoBean userInfoBean = SportConfigure.getInstance().getUserInfo();
        if (userInfoBean != null) {
            userNameTv.setText(userInfoBean.getUserName());
            if (!TextUtils.isEmpty(userInfoBean.getHeadImgPath())) {
                ImageUtils.loadHead(userInfoBean.getHeadImgPath(), headImg, com.ys.module.R.mipmap.ico_head_def);
            }
        }
        SportBluDataBean sportBluDataBean = new SportBluDataBean();
        is24Hour = sportBluDataBean.isHour24();
        // Each unit label picks a km or mile string from the same isMetric flag that onMapReady
        // uses to convert the values.
        totalDistanceUnitTv.setText(SportConfigure.getInstance().isMetric() ? R.string.text_km : R.string.text_mile);
        paceUnitTv.setText(SportConfigure.getInstance().isMetric() ? R.string.text_km : R.string.text_mile);
        fastestUnitTv.setText(SportConfigure.getInstance().isMetric() ? R.string.text_speed_unit : R.string.text_speed_unit_miles);
        everyInfoTv.setText(SportConfigure.getInstance().isMetric() ? R.string.summary_every_km_info : R.string.summary_every_mile_info);
    }

    /**
     * Looks up the map fragment declared in the layout and takes its wrapper; the cast and the
     * wrapper call assume the fragment with id map_fragment exists.
     */
    private void initMap() {
        lhMapFragment = ((LHMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment));
        mapWrapper = lhMapFragment.getMapWrapper();
        mapDrawHelper = new MapDrawHelper(mapWrapper);
        // Registering this activity is what triggers onMapReady, where the record is actually
        // loaded and drawn.
        mapWrapper.setOnMapReadyListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Unlike the other lifecycle forwards, this one skips the call when the wrapper has not
        // been set.
        if(mapWrapper!=null){
            mapWrapper.onStart();
        }
    }

    /**
     * Shared line style for all charts: no point circles and a 2-pixel-wide line; callers set the
     * axis side and colour.
     */
    private LineDataSet getDataSet(ArrayList<Entry> values, String title) {

        LineDataSet set1 = new LineDataSet(values, title);
        set1.setDrawCircles(false);
        set1.setLineWidth(2f);
        return set1;
    }

    /**
     * Styles the dual-axis chart: cadence is plotted against the left axis and stride against the
     * right, both starting at 0 with exactly 5 evenly spaced labels.
     */
    private void initCadenceStrideChart() {
        cadenceStrideLineChart.setNoDataText(getString(R.string.summary_chart_no_data));
        //不显示描述
        cadenceStrideLineChart.getDescription().setEnabled(false);
        //是否可以拖动
        cadenceStrideLineChart.setTouchEnabled(false);
        //图例
        Legend legend = cadenceStrideLineChart.getLegend();
        legend.setEnabled(false);
        XAxis xAxis = cadenceStrideLineChart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(0xFFFFFFFF);
        //绘制x轴上的网格
        xAxis.setDrawGridLines(false);
        //x轴位于底部，不绘制轴线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        // The x values are minutes since start, built in onMapReady as seconds / 60, so the axis
        // starts at 0.
        xAxis.setAxisMinimum(0f);
        xAxis.setLabelCount(5);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Each x label is the minute value passed through SportUtils.formatMinuteSecond.
                return SportUtils.formatMinuteSecond(value);
            }
        });
        YAxis yAxis = cadenceStrideLineChart.getAxisLeft();
        yAxis.setTextColor(0xFFFFFFFF);
        yAxis.setAxisMinimum(0);
        yAxis.setDrawGridLines(false);
        // Hides the lowest y label, so the 0 at the base is not printed where it would crowd the x
        // labels.
        yAxis.setDrawBottomYLabelEntryEnabled(false);
        yAxis.setDrawAxisLine(false);
        // With force set to true the chart draws exactly 5 labels evenly spaced from minimum to
        // maximum, instead of rounding to "nice" steps.
        yAxis.setLabelCount(5, true);

        YAxis rightYAxis = cadenceStrideLineChart.getAxisRight();
        rightYAxis.setTextColor(0xFFFFFFFF);
        rightYAxis.setLabelCount(5, true);
        rightYAxis.setAxisMinimum(0);
        // Dashed grid lines of 10-pixel dashes and gaps come from the right axis only; the left
        // axis has grid lines turned off.
        rightYAxis.enableGridDashedLine(10f, 10f, 0f);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setDrawBottomYLabelEntryEnabled(false);
    }

    /**
     * Styles the climb chart and the speed chart the same way: one left axis with a dashed grid,
     * and the right axis turned off.
     */
    private void initClimbSpeedChart() {
        climbLineChart.setNoDataText(getString(R.string.summary_chart_no_data));
        //不显示描述
        climbLineChart.getDescription().setEnabled(false);
        //是否可以拖动
        climbLineChart.setTouchEnabled(false);
        //图例
        Legend legend = climbLineChart.getLegend();
        legend.setEnabled(false);
        // The climb chart's x axis has no minimum set, so the chart takes its start from the first
        // data point, while the speed chart forces 0.
        XAxis xAxis = climbLineChart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(0xFFFFFFFF);
        //绘制x轴上的网格
        xAxis.setDrawGridLines(false);
        //x轴位于底部，不绘制轴线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setLabelCount(5);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return SportUtils.formatMinuteSecond(value);
            }
        });
        // No y minimum is set here, so the range follows the climb values.
        YAxis yAxis = climbLineChart.getAxisLeft();
        yAxis.setTextColor(0xFFFFFFFF);
        yAxis.setDrawBottomYLabelEntryEnabled(false);
        yAxis.setDrawAxisLine(false);
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        yAxis.setLabelCount(5, true);

        YAxis rightYAxis = climbLineChart.getAxisRight();
        // Only the left axis is used for the single climb data set, so the right axis is hidden.
        rightYAxis.setEnabled(false);

        speedLineChart.setNoDataText(getString(R.string.summary_chart_no_data));
        //不显示描述
        speedLineChart.getDescription().setEnabled(false);
        //是否可以拖动
        speedLineChart.setTouchEnabled(false);
        //图例
        Legend speedLegend = speedLineChart.getLegend();
        speedLegend.setEnabled(false);
        XAxis speedXAxis = speedLineChart.getXAxis();
        speedXAxis.setTextSize(11f);
        speedXAxis.setTextColor(0xFFFFFFFF);
        //绘制x轴上的网格
        speedXAxis.setDrawGridLines(false);
        //x轴位于底部，不绘制轴线
        speedXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        speedXAxis.setDrawAxisLine(false);
        speedXAxis.setLabelCount(5);
        speedXAxis.setAxisMinimum(0f);
        speedXAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return SportUtils.formatMinuteSecond(value);
            }
        });
        YAxis speedYAxis = speedLineChart.getAxisLeft();
        speedYAxis.setTextColor(0xFFFFFFFF);
        speedYAxis.setDrawBottomYLabelEntryEnabled(false);
        speedYAxis.setDrawAxisLine(false);
        speedYAxis.enableGridDashedLine(10f, 10f, 0f);
        speedYAxis.setLabelCount(5, true);

        YAxis speedRightYAxis = speedLineChart.getAxisRight();
        speedRightYAxis.setEnabled(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The remaining lifecycle callbacks forward straight to mapWrapper, which initMap set in
        // onCreate.
        mapWrapper.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapWrapper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapWrapper.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reuses a map bundle already under the key, or creates and stores a new one, so the
        // wrapper always writes into a bundle that outState holds.
        Bundle mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY);
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle);
        }
        mapWrapper.onSaveInstanceState(mapViewBundle);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown.
        mapWrapper.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapWrapper.onLowMemory();
    }

    /**
     * Runs once the map can take markers; all data loading happens here because the route drawing
     * needs a ready map. The work is posted to mHandler so views are updated on the main thread.
     */
    @Override
    public void onMapReady() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A missing extra yields -1, and then nothing is loaded; a record that the query
                // cannot find leaves the screen with its defaults too.
                long selectRecordId = getIntent().getLongExtra("selectRecordId", -1);
                if (selectRecordId != -1) {
                    SportDataBean sportDataBean = SportDataManagerFactory.getInstance().getSportDataManager().query(selectRecordId);
                    if (sportDataBean != null) {
                        // Mode 0 is walking, 1 running, 2 cycling and 3 indoor running; any other
                        // value leaves the mode label and icon unchanged. Each case picks a light
                        // or dark icon from the current skin.
                        switch (sportDataBean.getSportMode()) {
                            case 0:
                                sportModeTv.setText(getString(R.string.text_walking));
                                Drawable walkingDr = ContextCompat.getDrawable(SportSummaryActivity.this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? com.brirolor.skin.R.mipmap.icon_sport_summary_walking : com.brirolor.skin.R.mipmap.icon_sport_summary_walking_dark);
                                // A compound drawable set with setCompoundDrawables needs bounds,
                                // so the icon's own minimum size is used.
                                walkingDr.setBounds(0, 0, walkingDr.getMinimumWidth(), walkingDr.getMinimumHeight());
                                sportModeTv.setCompoundDrawables(walkingDr, null, null, null);
                                break;
                            case 1:
                                sportModeTv.setText(getString(R.string.text_run));
                                Drawable runningDr = ContextCompat.getDrawable(SportSummaryActivity.this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? com.brirolor.skin.R.mipmap.icon_sport_summary_run : com.brirolor.skin.R.mipmap.icon_sport_summary_run_dark);
                                runningDr.setBounds(0, 0, runningDr.getMinimumWidth(), runningDr.getMinimumHeight());
                                sportModeTv.setCompoundDrawables(runningDr, null, null, null);
                                break;
                            case 2:
                                sportModeTv.setText(getString(R.string.text_cycling));
                                Drawable bikingDr = ContextCompat.getDrawable(SportSummaryActivity.this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? com.brirolor.skin.R.mipmap.icon_sport_summary_cycling : com.brirolor.skin.R.mipmap.icon_sport_summary_cycling_dark);
                                bikingDr.setBounds(0, 0, bikingDr.getMinimumWidth(), bikingDr.getMinimumHeight());
                                sportModeTv.setCompoundDrawables(bikingDr, null, null, null);
                                // Cycling has no cadence or stride, so that panel is hidden and
                                // the speed panel shown; the speed data are filled near the end of
                                // this method.
                                cadenceStrideLl.setVisibility(View.GONE);
                                speedLl.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                sportModeTv.setText(getString(R.string.text_indoor_running));
                                Drawable indoorDr = ContextCompat.getDrawable(SportSummaryActivity.this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? com.brirolor.skin.R.mipmap.icon_sport_summary_indoor : com.brirolor.skin.R.mipmap.icon_sport_summary_indoor_dark);
                                indoorDr.setBounds(0, 0, indoorDr.getMinimumWidth(), indoorDr.getMinimumHeight());
                                sportModeTv.setCompoundDrawables(indoorDr, null, null, null);
                                // Indoor runs have no route, so the map and altitude panel are
                                // hidden and the bottom sheet is fixed fully open to fill the
                                // screen.
                                rlMap.setVisibility(View.GONE);
                                altitudeChartLl.setVisibility(View.GONE);
                                bottomSheetBehavior.setDraggable(false);
                                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                                break;
                        }
                        // Points are stored as "lat;lng" text; a non-empty start point is taken to
                        // mean the end point and the bounding corners are stored too. Each pair is
                        // passed through mapDrawHelper.getLocation before drawing.
                        if (!TextUtils.isEmpty(sportDataBean.getStartPoint())) {
                            String[] myPoints = sportDataBean.getStartPoint().split(";");
                            LatLngCoordinate latLng = mapDrawHelper.getLocation(Double.parseDouble(myPoints[0]), Double.parseDouble(myPoints[1]));
                            String[] myPoints2 = sportDataBean.getEndPoint().split(";");
                            LatLngCoordinate secondLatLng = mapDrawHelper.getLocation(Double.parseDouble(myPoints2[0]), Double.parseDouble(myPoints2[1]));
                            LatLngCoordinate northeastRange = mapDrawHelper.getLocation(sportDataBean.getNortheastLat(), sportDataBean.getNortheastLng());
                            LatLngCoordinate southwestRange = mapDrawHelper.getLocation(sportDataBean.getSouthwestLat(), sportDataBean.getSouthwestLng());
                            // The path is a list of segments, each a list of points. One segment
                            // holding at most one point counts as "no real path": both markers go
                            // on the start point and a single line joins start to end.
                            if (sportDataBean.getPathLinePointList().size() != 0) {
                                if (sportDataBean.getPathLinePointList().size() <= 1 && sportDataBean.getPathLinePointList().get(0).size() <= 1) {
                                    mapDrawHelper.addMarker(latLng,MapDrawHelper.TYPE_START);
                                    mapDrawHelper.addMarker(latLng,MapDrawHelper.TYPE_END);
                                    List<LatLngCoordinate> firstPathPointList = new ArrayList<>();
                                    firstPathPointList.add(latLng);
                                    firstPathPointList.add(secondLatLng);
                                    mapDrawHelper.addPolyline(firstPathPointList);
                                } else {
                                    // With a real path, the start and end markers go on their own
                                    // points. Each segment is drawn as its own polyline, and every
                                    // segment after the first is first joined to the one before
                                    // it. For example, with segments A and B, this draws A, then a
                                    // two-point line from A's last point to B's first point, then
                                    // B.
                                    mapDrawHelper.addMarker(latLng,MapDrawHelper.TYPE_START);
                                    mapDrawHelper.addMarker(secondLatLng,MapDrawHelper.TYPE_END);
                                    for (int i = 0; i < sportDataBean.getPathLinePointList().size(); i++) {
                                        if (i != 0) {
                                            List<LatLngCoordinate> emptyPathPointList = new ArrayList<>();
                                            // The bridge line runs from the last point of the
                                            // previous segment to the first point of this one; it
                                            // assumes no segment is empty.
                                            emptyPathPointList.add(sportDataBean.getPathLinePointList().get(i - 1).get(sportDataBean.getPathLinePointList().get(i - 1).size() - 1).getLatLng());
                                            emptyPathPointList.add(sportDataBean.getPathLinePointList().get(i).get(0).getLatLng());
                                            mapDrawHelper.addPolyline(emptyPathPointList);
                                        }
                                        List<LatLngCoordinate> pathPointList = new ArrayList<>();
                                        for (SportPathLineBean sportPathLineBean : sportDataBean.getPathLinePointList().get(i)) {
                                            pathPointList.add(sportPathLineBean.getLatLng());
                                        }
                                        mapDrawHelper.addPolyline(pathPointList);
                                    }
                                }
                            }
                            // The camera is fitted to the stored south-west and north-east
                            // corners, not to the drawn points, and only when a start point
                            // exists.
                            mapDrawHelper.moveCameraRange(southwestRange,northeastRange);
                        }

                        // The distance is stored in metres. For example, 5230 gives 5.23 km, shown
                        // as "5.23", or 5.23 × 0.621 ≈ 3.248, shown as "3.25" in miles.
                        double distance = sportDataBean.getDistance() / 1000.0;
                        long duration = sportDataBean.getDuration();
                        if (is24Hour) {
                            dateTv.setText(dateFormat.format(sportDataBean.getStartTime()));
                        } else {
                            // Rebuilds the text in 12-hour form by splitting the 24-hour string.
                            // For example, a time part "13:05" gives hour 13, which is at least
                            // 12, so the marker is PM, and show12Time returns "PM 01:05" after the
                            // date part.
                            String dateStrWith24 = dateFormat.format(sportDataBean.getStartTime());
                            String dateStr = dateStrWith24.split(" ")[0];
                            String timeStr = dateStrWith24.split(" ")[1];
                            String[] times = timeStr.split(":");
                            dateTv.setText(String.format("%s %s", dateStr, show12Time(Integer.parseInt(times[0]), Integer.parseInt(times[1]), Integer.parseInt(times[0]) >= 12 ? 1 : 0)));
                        }
                        totalDistanceTv.setText(decimalFormat.format(SportConfigure.getInstance().isMetric() ? distance : distance * KM_TO_MILE));
                        // Pace is time per distance, so converting to miles divides by the factor.
                        // For example, a pace of 300 per km becomes 300 / 0.621 ≈ 483.1 per mile
                        // before formatting.
                        averPaceTv.setText(SportUtils.formatMinuteSecond(SportConfigure.getInstance().isMetric() ? (float) sportDataBean.getPace() : (float) ((float) sportDataBean.getPace() / KM_TO_MILE)));
                        durationTv.setText(SportUtils.formatDuration(duration));
                        kcalTv.setText(String.valueOf(sportDataBean.getCalorie()));
                        stepTv.setText(String.valueOf(sportDataBean.getStep()));
                        totalClimbTv.setText(decimalFormat.format(sportDataBean.getClimb()));
                        // Average speed is distance per time, so unlike pace it is multiplied by
                        // the factor for miles.
                        averSpeedTv.setText(decimalFormat.format(SportConfigure.getInstance().isMetric()?sportDataBean.getSpeed():sportDataBean.getSpeed()*KM_TO_MILE));
                        paceSlowestTv.setText(SportUtils.formatMinuteSecond(SportConfigure.getInstance().isMetric() ? (float) sportDataBean.getPaceSlowest() : (float) (sportDataBean.getPaceSlowest() / KM_TO_MILE)));
                        paceFastestTv.setText(SportUtils.formatMinuteSecond(SportConfigure.getInstance().isMetric() ? (float) sportDataBean.getPaceFastest() : (float) (sportDataBean.getPaceFastest() / KM_TO_MILE)));
                        paceAverTv.setText(SportUtils.formatMinuteSecond(SportConfigure.getInstance().isMetric() ? (float) sportDataBean.getPace() : (float) (sportDataBean.getPace() / KM_TO_MILE)));
                        // The adapter gets the per-unit pace list together with the fastest and
                        // slowest paces.
                        paceAdapter.updateData(sportDataBean.getPaceList(), sportDataBean.getPaceFastest(), sportDataBean.getPaceSlowest());
                        averCadenceTv.setText(String.valueOf(sportDataBean.getAverageCadence()));
                        // The stored stride is divided by 100 before showing it with two decimals,
                        // e.g. 85 shows as "0.85".
                        averStrideTv.setText(decimalFormat.format(sportDataBean.getAverageStride() / 100.0));
                        //绘制步频步幅图表
                        ArrayList<Entry> cadenceLineChartEntries = new ArrayList<>();
                        for (int i = 0; i < sportDataBean.getCadenceList().size(); i++) {
                            // Each sample time is in seconds and becomes minutes on the x axis.
                            // The stored value divided by the elapsed minutes gives the plotted
                            // rate: a value of 1500 at 600 s, which is 10 minutes, plots 150. The
                            // first entry is forced to 0 so its early time, which can be 0, is
                            // never a divisor.
                            float time = sportDataBean.getCadenceList().get(i).getTime() / 60f;
                            float value = i == 0 ? 0 : sportDataBean.getCadenceList().get(i).getValue() / time;
                            cadenceLineChartEntries.add(new Entry(time, value));
                        }
                        LineDataSet cadenceDataSet = getDataSet(cadenceLineChartEntries, "");
                        cadenceDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                        cadenceDataSet.setColor(Color.parseColor("#F62856"));
                        ArrayList<Entry> strideLineChartEntries = new ArrayList<>();
                        for (int i = 0; i < sportDataBean.getStrideList().size(); i++) {
                            float time = sportDataBean.getStrideList().get(i).getTime() / 60f;
                            float value = (float) sportDataBean.getStrideList().get(i).getValue();
                            strideLineChartEntries.add(new Entry(time, value));
                        }
                        LineDataSet strideDataSet = getDataSet(strideLineChartEntries, "");
                        // Stride is bound to the right axis so its scale stays apart from cadence
                        // on the left; both data sets share one LineData.
                        strideDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                        strideDataSet.setColor(Color.parseColor("#80E2FE"));
                        LineData lineData = new LineData(cadenceDataSet, strideDataSet);
                        // Turns off the value labels at each point, which would crowd the dense
                        // time series.
                        lineData.setDrawValues(false);
                        cadenceStrideLineChart.setData(lineData);
                        cadenceStrideLineChart.invalidate();
                        //绘制高度图表
                        if (sportDataBean.getClimbList().size() == 0) {
                            climbLineChart.setNoDataText(getString(R.string.summary_chart_no_data));
                        } else {
                            totalClimbChartTv.setText(decimalFormat.format(sportDataBean.getClimb()));
                            ArrayList<Entry> climbLineChartEntries = new ArrayList<>();
                            for (int i = 0; i < sportDataBean.getClimbList().size(); i++) {
                                float time = sportDataBean.getClimbList().get(i).getTime() / 60f;
                                float value = (float) sportDataBean.getClimbList().get(i).getValue();
                                climbLineChartEntries.add(new Entry(time, value));
                            }
                            LineDataSet climbDataSet = getDataSet(climbLineChartEntries, "");
                            climbDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                            climbDataSet.setColor(ColorTemplate.getHoloBlue());
                            LineData climbLineData = new LineData(climbDataSet);
                            climbLineData.setDrawValues(false);
                            climbLineChart.setData(climbLineData);
                            climbLineChart.invalidate();
                        }
                        // For cycling the step slot is reused: its caption becomes the fastest
                        // speed and it shows the same value as fastestTv. The factor 3.6 turns
                        // metres per second into km/h, so 5 m/s shows "18.00", or 18 × 0.621 =
                        // 11.178, shown as "11.18" in miles.
                        if (sportDataBean.getSportMode() == 2) {
                            stepDesTv.setText(R.string.text_speed_fastest);
                            stepTv.setText(decimalFormat.format(SportConfigure.getInstance().isMetric() ? sportDataBean.getFastestSpeed()*3.6 : sportDataBean.getFastestSpeed()*3.6*KM_TO_MILE));
                            fastestTv.setText(decimalFormat.format(SportConfigure.getInstance().isMetric() ? sportDataBean.getFastestSpeed()*3.6 : sportDataBean.getFastestSpeed()*3.6*KM_TO_MILE));
                            // A null or empty speed list leaves the speed chart without data, so
                            // it shows its no-data text.
                            if (sportDataBean.getSpeedList() == null || sportDataBean.getSpeedList().size() == 0) {
                                speedLineChart.setNoDataText(getString(R.string.summary_chart_no_data));
                            } else {
                                ArrayList<Entry> speedLineChartEntries = new ArrayList<>();
                                for (int i = 0; i < sportDataBean.getSpeedList().size(); i++) {
                                    float time = sportDataBean.getSpeedList().get(i).getTime() / 60f;
                                    // Speed samples are plotted as stored, with no km-to-mile
                                    // conversion, unlike the figures above.
                                    float value = (float) sportDataBean.getSpeedList().get(i).getValue();
                                    speedLineChartEntries.add(new Entry(time, value));
                                }
                                LineDataSet climbDataSet = getDataSet(speedLineChartEntries, "");
                                climbDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                                climbDataSet.setColor(ColorTemplate.getHoloBlue());
                                LineData climbLineData = new LineData(climbDataSet);
                                climbLineData.setDrawValues(false);
                                speedLineChart.setData(climbLineData);
                                speedLineChart.invalidate();
                            }
                        }
                    }
                }
            }

        });
    }

    /**
     * Puts the AM/PM marker first: TOD 1 means PM and anything else means AM. The minute is padded
     * to two digits, so hour 9 and minute 5 with TOD 0 give "AM 09:05".
     */
    public String show12Time(int hourOfDay, int minute, int TOD) {
        return (TOD == 1 ? "PM" : "AM") + " " + hourValue(hourOfDay) + ":" + (minute >= 10 ? minute + "" : "0" + minute);
    }

    /**
     * 把24小时转成12小时的小时
     */
    public static String hourValue(int hours) {
        // Takes the 24-hour hour modulo 12 and maps 0 to "12", so both midnight (0) and noon (12)
        // read "12". Single-digit results get a leading zero: 13 gives "01" and 22 gives "10".
        hours = hours % 12;
        if (hours == 0)
            return "12";
        else if (hours >= 10)
            return hours + "";
        else
            return "0" + hours;
    }

    /**
     * Binds every view field from the layout; it must run right after setContentView, since
     * onCreate uses these fields straight away.
     */
    private void initViewIds() {
        backImg = findViewById(R.id.sport_summary_back_img);
        cadenceStrideLineChart = findViewById(R.id.sport_summary_cadence_stride_line);
        climbLineChart = findViewById(R.id.sport_summary_climb_line);
        totalDistanceTv = findViewById(R.id.sport_summary_distance_tv);
        totalDistanceUnitTv = findViewById(R.id.sport_summary_distance_unit_tv);
        paceUnitTv = findViewById(R.id.sport_summary_pace_info_km_tv);
        fastestUnitTv = findViewById(R.id.sport_summary_speed_fastest_unit_tv);
        userNameTv = findViewById(R.id.sport_summary_user_name_tv);
        dateTv = findViewById(R.id.sport_summary_date_tv);
        averPaceTv = findViewById(R.id.sport_summary_aver_pace_tv);
        stepTv = findViewById(R.id.sport_summary_step_tv);
        durationTv = findViewById(R.id.sport_summary_duration_tv);
        totalClimbTv = findViewById(R.id.sport_summary_total_climb_tv);
        kcalTv = findViewById(R.id.sport_summary_kcal_tv);
        averSpeedTv = findViewById(R.id.sport_summary_aver_speed_tv);
        paceSlowestTv = findViewById(R.id.sport_summary_pace_slowest_tv);
        paceAverTv = findViewById(R.id.sport_summary_pace_aver_tv);
        paceFastestTv = findViewById(R.id.sport_summary_pace_fastest_tv);
        paceList = findViewById(R.id.sport_summary_pace_list);
        averCadenceTv = findViewById(R.id.sport_summary_aver_cadence_tv);
        averStrideTv = findViewById(R.id.sport_summary_aver_stride_tv);
        totalClimbChartTv = findViewById(R.id.sport_summary_total_climb_chart_tv);
        scrollView = findViewById(R.id.bottom_sheet);
        altitudeChartLl = findViewById(R.id.sport_summary_altitude_ll);
        sportModeTv = findViewById(R.id.sport_summary_sport_mode_tv);
        speedLl = findViewById(R.id.sport_summary_speed_ll);
        fastestTv = findViewById(R.id.sport_summary_speed_fastest_tv);
        speedLineChart = findViewById(R.id.sport_summary_speed_line_chart);
        cadenceStrideLl = findViewById(R.id.sport_summary_cadence_stride_ll);
        headImg = findViewById(R.id.sport_summary_head_img);
        stepDesTv = findViewById(R.id.sport_summary_step_des_tv);
        everyInfoTv = findViewById(R.id.summary_every_info_tv);
        rlMap = findViewById(R.id.rl_map);
    }


}
