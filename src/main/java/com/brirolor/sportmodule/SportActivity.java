/*
 * Runs a live workout screen: a four-second countdown, then location, step and timer callbacks
 * from a bound SportDataService that feed a map track, distance, calories, per-kilometre pace
 * splits and 10-second chart samples. onCreate builds the views and map, may reload an unfinished
 * workout by its stored id, binds the service and starts the countdown. Only when the countdown
 * finishes is the activity registered as the service listener and the service started or resumed.
 * Accepted location fixes are appended to segmented track lists, and addPathLine redraws every
 * segment and recomputes total distance, which calculateDistanceData turns into display values and
 * splits. saveData writes the record periodically as a restore checkpoint and, once the workout
 * ends, folds it into the aggregate statistics and opens the summary screen.
 */
package com.brirolor.sportmodule;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;
import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.brirolor.sportmodule.bean.LatLngCoordinate;
import com.brirolor.sportmodule.bean.UserInfoBean;
import com.brirolor.sportmodule.database.bean.SportDataBean;
import com.brirolor.sportmodule.database.bean.SportStatisticsBean;
import com.brirolor.sportmodule.database.converter.bean.SportChartBean;
import com.brirolor.sportmodule.database.converter.bean.SportDoubleChartBean;
import com.brirolor.sportmodule.database.converter.bean.SportPaceBean;
import com.brirolor.sportmodule.database.converter.bean.SportPathLineBean;
import com.brirolor.sportmodule.database.manager.SportDataManagerFactory;
import com.brirolor.sportmodule.observer.SportEndHelper;
import com.brirolor.sportmodule.proxy.IMapWrapper;
import com.brirolor.sportmodule.proxy.MapDrawHelper;
import com.brirolor.sportmodule.service.SportDataService;
import com.brirolor.sportmodule.utils.JsonUtils;
import com.brirolor.sportmodule.utils.PathSmoothTool;
import com.brirolor.sportmodule.utils.PowerManagerUtil;
import com.brirolor.sportmodule.utils.SportSpUtils;
import com.brirolor.sportmodule.utils.SportTypefaceUtils;
import com.brirolor.sportmodule.utils.SportUtils;
import com.brirolor.sportmodule.utils.SystemUtils;
import com.brirolor.sportmodule.view.CircleProgressView;
import com.brirolor.sportmodule.view.LHMapFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.AppUtils;
import com.ys.module.view.MarqueeTextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 开始运动
 */
public class SportActivity extends AppCompatActivity
        implements SportDataService.SportDataChangeListener {

    /**
     * Right-hand stat pair: it shows the step count, except in mode 2 (cycling), where initView
     * relabels it with a no-device text and onStepUpdate leaves it alone.
     */
    private MarqueeTextView dataRightTv, dataRightDesTv;
    private TextView pauseTv, sport_end_tv, sport_continue_tv, distanceTv, durationTv, burnedTv;
    private TextView titleTv;
    private TextView countDownTv;
    private FrameLayout countDownFl;
    private CircleProgressView circleProgress;

    private ImageView ivSportTypeIcon;

    private PathSmoothTool mPathSmoothTool = null;

    /**
     * Key under which the map's own state bundle is nested inside the activity's saved-state
     * bundle.
     */
    private static final String MAPVIEW_BUNDLE_KEY = "MapViewBundleKey";
    private View statusView;
    private ImageView showMapTv;
    private ImageView sportHideMapImg;
    private TextView sportMapDistanceTv;
    private TextView sportMapBurnedTv;
    private TextView sportMapDurationTv;
    private RelativeLayout sportMapDataRl;
    private ScrollView sportDataRl;
    private TextView sportMapAverageSpeedTv;
    private TextView sportAverageSpeedTv;
    private LinearLayout gpsLl;
    private TextView distanceUnitTv;
    private TextView mapDistanceUnitTv;
    private RelativeLayout keepScreenOnRl;
    private LinearLayout pauseViewLl;
    private TextView unlockTv;
    private RelativeLayout sport_title_rl;
    private LinearLayout llVersion;

    private ImageView gpsStatusImg;
    private TextView gpsTv;

    /**
     * Turns startTime in milliseconds into the day string stored on the record and on every
     * personal-best date.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Two fixed decimals for the distance and speed displays, e.g. 9 is shown as 9.00 and 2.345 as
     * 2.35 (DecimalFormat rounds half-even by default).
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    private ServiceConnection mConnection;
    private CountDownTimer countDownTimer;
    /**
     * Null until onServiceConnected runs, because binding completes asynchronously after
     * bindService.
     */
    private SportDataService sportDataService;
    private LHMapFragment lhMapFragment;
    private IMapWrapper mapWrapper;
    private MapDrawHelper mapDrawHelper;

    /**
     * Record being built. It is loaded from the database on restore, otherwise created when the
     * countdown ends, and the same object is passed to every later saveData call.
     */
    private SportDataBean sportDataBean = null;
    /**
     * First row returned by the statistics manager, or a new bean when that table is empty; it is
     * updated only when a workout ends.
     */
    private SportStatisticsBean statisticsBean = null;
    private UserInfoBean userInfo;
    /**
     * True while a reloaded workout waits for its first location fix. That fix is appended without
     * the distance filter and then clears the flag.
     */
    private boolean isRestore = false;
    /**
     * Epoch milliseconds, taken when the countdown ends or read from the restored record.
     */
    private long startTime = 0;
    /**
     * Elapsed seconds as last reported by onTimeUpdate.
     */
    private long duration = 0;
    /**
     * Metres. For GPS modes it is recomputed from the segments in addPathLine; in mode 3 it is
     * derived from the step count.
     */
    private double distance = 0;
    /**
     * Handles returned by addPolyline, kept so the next redraw can remove them.
     */
    private List<Object> trackPolylineList = new ArrayList<>();
    /**
     * Track split into segments, with a new segment started after a jump of more than 500 m. It is
     * stored as JSON in shared preferences so a restore can redraw it.
     */
    private List<List<LatLngCoordinate>> sportPathList = new ArrayList<>();
    /**
     * Boxed so that null can mean no altitude baseline has been sampled yet.
     */
    private Double lastAltitude;
    /**
     * Same segments as sportPathList but each point carries its speed. This is the copy stored in
     * the record and used for the start and end points.
     */
    private List<List<SportPathLineBean>> pathLinePointList = new ArrayList<>();
    /**
     * Chart series, each sampled once every 10 seconds in onTimeUpdate.
     */
    private List<SportChartBean> cadenceList = new ArrayList<>();
    private List<SportDoubleChartBean> strideList = new ArrayList<>();
    private List<SportDoubleChartBean> climbList = new ArrayList<>();
    private List<SportPaceBean> paceList = new ArrayList<>();
    private List<SportDoubleChartBean> speedList = new ArrayList<>();
    private int curStepCount = 0;
    private double mAltitude = 0;
    private double averageSpeed = 0;
    private double totalClimb = 0;
    private Object endMarker;
    private Bitmap startBitmap, positionBitmap;
    private double calorieCoefficient;
    private boolean isGPSWork = false;
    /**
     * Number of consecutive fixes whose jump exceeded maxFlag. Once it passes 5, the next
     * over-limit fix is accepted anyway.
     */
    private int distanceFlag = 0;
    /**
     * Value of duration when the last full-kilometre split was recorded; each split's time is
     * measured from here.
     */
    private long paceTime = 0;
    private boolean isPause = false;
    /**
     * Minutes per kilometre, so lower means faster. A paceFastest of 0 means no split has been
     * recorded yet.
     */
    private double paceFastest = 0, paceSlowest = 0, fastestSpeed;
    private double curSpeed = 0;
    /**
     * 0 to 3, titled walking, running, cycling and indoor running by initView.
     */
    private int sportMode = 0;
    /**
     * Largest jump in metres between consecutive fixes that is accepted without suspicion. It
     * starts at 15 (25 for cycling) and rises with speed.
     */
    private float maxFlag = 15.0f;
    /**
     * Decides whether saveData writes a restore checkpoint (false) or finalises the record and the
     * statistics (true).
     */
    private boolean isSportEnd = false;
    /**
     * User preference that is applied in onResume, onPause and the pause and continue buttons.
     */
    private boolean isKeepScreenOn = false;
    private boolean isMoveCamera = true;

    private LatLngCoordinate lastLocation, startLocation, curLocation;
    /**
     * Accuracy in metres of the latest fix; it is compared against 7, 10 and 20 in the code below.
     */
    private float accuracy;

    /**
     * Multiplier applied to kilometres or km/h when the user setting is not metric.
     */
    private final double KM_TO_MILE = 0.621;

    /**
     * Same views as some of the fields above, looked up again only to attach sportListener.
     */
    private View mSportCountDownFl;
    private View mSportLockTv;
    private View mSportUnlockTv;
    private View mSportContinueTv;
    private View mSportShowMapTv;
    private View mSportHideMapImg;
    private View mSportPauseTv;
    private View mSportEndTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView so that the layout inflates with the
        // chosen skin's attributes.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(com.brirolor.skin.R.style.ThemeListLight);
        } else {
            setTheme(com.brirolor.skin.R.style.ThemeListDark);
        }
        setContentView(R.layout.activity_sport);
        // Every view field is filled here, so this must run before restoreSport and initView touch
        // them.
        initViewIds();
        // Gives the placeholder view the status bar's height, so the content below it starts under
        // the bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.getStatusBarHeight(this));
        statusView.setLayoutParams(layoutParams);
        startBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_sport_start);
        positionBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_sport_location);
        if (savedInstanceState != null) {
            savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY);
        }
        // The map helper has to exist before any location callback or restore path tries to draw
        // on it.
        initMap();
        userInfo = SportConfigure.getInstance().getUserInfo();
        // An id of -1 means a new workout. An id that matches no record also falls back to the
        // sportMode extra, as a new workout does.
        long restoreDataId = getIntent().getLongExtra("restoreDataID", -1);
        if (restoreDataId != -1) {
            sportDataBean = SportDataManagerFactory.getInstance().getSportDataManager().query(restoreDataId);
            if (sportDataBean != null) {
                isRestore = true;
                // restoreSport overwrites sportMode from the stored record, which is why the
                // calorie factor and icon are chosen only after this point.
                restoreSport();
            } else {
                sportMode = getIntent().getIntExtra("sportMode", 0);
            }
        } else {
            sportMode = getIntent().getIntExtra("sportMode", 0);
        }
        //热量系数
        if (sportMode == 0) {
            // The calorie factor multiplies weight in kg by kilometres in calculateDistanceData:
            // 0.8214 for mode 0, 1.036 for modes 1 and 3, 0.6142 otherwise. For example, 60 kg
            // running 5 km gives 60 × 5 × 1.036 = 310.8, shown as 310.
            calorieCoefficient = 0.8214;
        } else if (sportMode == 1 || sportMode == 3) {
            calorieCoefficient = 1.036;
        } else {
            calorieCoefficient = 0.6142;
        }
        //icon
        if (sportMode == 0) {
            // A mode outside 0 to 3 leaves whatever icon the layout defines.
            ivSportTypeIcon.setImageResource(R.mipmap.icon_healthy_walking);
        } else if (sportMode == 1) {
            ivSportTypeIcon.setImageResource(R.mipmap.icon_home_run);
        } else if (sportMode == 2) {
            ivSportTypeIcon.setImageResource(R.mipmap.icon_home_tab_cycling);
        } else if (sportMode == 3) {
            ivSportTypeIcon.setImageResource(R.mipmap.icon_indoor_running);
        }
        // Only the first row is used, so the statistics are treated as a single aggregate row.
        List<SportStatisticsBean> statisticsBeanList = SportDataManagerFactory.getInstance().getSportStatisticsManager().queryAll();
        if (statisticsBeanList != null && statisticsBeanList.size() > 0) {
            statisticsBean = statisticsBeanList.get(0);
        } else {
            statisticsBean = new SportStatisticsBean();
        }
        // Called after sportMode is final, so the title and the cycling or indoor adjustments
        // match a restored workout.
        initView();
        // The connection only stores the service reference. The activity is not registered as its
        // listener until the countdown finishes.
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                SportDataService.SportDataBinder mBinder = (SportDataService.SportDataBinder) binder;
                sportDataService = mBinder.getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent bindIntent = new Intent(this, SportDataService.class);
        // The mode travels to the service in the bind intent.
        bindIntent.putExtra("sportMode", sportMode);
        bindService(bindIntent, mConnection, BIND_AUTO_CREATE);
        // Four-second countdown ticking once per second. Each tick shows the whole seconds left,
        // or GO at zero, and advances the ring by 33 per elapsed second.
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int secondFlag = (int) (millisUntilFinished / 1000);
                Log.i("", "seconds=" + secondFlag);
                if (secondFlag == 0) {
                    countDownTv.setText("GO");
                } else {
                    countDownTv.setText(secondFlag + "");
                }
                circleProgress.setProgress((4 - secondFlag) * 33);
            }

            @Override
            public void onFinish() {
                countDownTv.setText("GO");
                circleProgress.setProgress(100);
                countDownFl.setVisibility(View.GONE);
                sportDataService.setLocationUpdateListener(SportActivity.this);
                // On restore the service receives the saved duration and steps so that its timer
                // and step count continue from them; otherwise it starts fresh and the start time
                // is taken now.
                if (isRestore) {
                    sportDataService.restoreSport(duration, curStepCount);
                } else {
                    sportDataService.sportStart();
                    startTime = System.currentTimeMillis();
                }
                // sportDataBean is still null only for a new workout, because a restore has
                // already loaded it.
                if (sportDataBean == null) {
                    //不是恢复的运动
                    sportDataBean = new SportDataBean();
                    sportDataBean.setStartTime(startTime);
                }
            }
        }.start();
        // Smoothing is set up only for modes that draw a map track, which excludes indoor mode 3.
        if (sportMode != 3) {
            mPathSmoothTool = new PathSmoothTool();
            mPathSmoothTool.setIntensity(4);
        }
        isKeepScreenOn = (boolean) SportSpUtils.getData("share_name_keep_screen_on", false);
    }


    private void initMap() {
        // The fragment is declared in the layout. The map wrapper's lifecycle calls are forwarded
        // from the activity callbacks below.
        lhMapFragment = (LHMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        mapWrapper = lhMapFragment.getMapWrapper();
        mapDrawHelper = new MapDrawHelper(mapWrapper);
    }

    private void initView() {
        //运动方式
        if (sportMode == 0) {
            titleTv.setText(R.string.text_walking);
        } else if (sportMode == 1) {
            titleTv.setText(R.string.text_run);
        } else if (sportMode == 2) {
            titleTv.setText(R.string.text_cycling);
            dataRightDesTv.setText(R.string.text_hr);
            dataRightTv.setTextSize(14.0f);
            dataRightTv.setText(R.string.text_no_hr_device);
            // Cycling allows larger jumps between fixes before they count as outliers.
            maxFlag = 25.0f;
        } else if (sportMode == 3) {
            titleTv.setText(R.string.text_indoor_running);
            // Indoor mode shows neither the map button nor the GPS row, since distance there comes
            // from steps.
            showMapTv.setVisibility(View.GONE);
            gpsLl.setVisibility(View.GONE);
        }
        // The unit label follows the same metric setting that calculateDistanceData and
        // onTimeUpdate use to convert values.
        distanceUnitTv.setText(getString(SportConfigure.getInstance().isMetric() ? R.string.text_km : R.string.text_mile));
        mapDistanceUnitTv.setText(getString(SportConfigure.getInstance().isMetric() ? R.string.text_km : R.string.text_mile));
        //字体修改
        SportTypefaceUtils.setNumTypeface(distanceTv, sportMapDistanceTv, durationTv, sportMapDurationTv,
                burnedTv, sportMapBurnedTv, sportAverageSpeedTv, sportMapAverageSpeedTv, dataRightTv, countDownTv);
        SportTypefaceUtils.setPingFangBold(titleTv);
    }

    @Override
    public void onLocationUpdate(Location location, boolean isGPS, boolean gpsWorkFlag) {
        LogUtils.i("收到定位回调");
        // Fixes that arrive while paused are dropped entirely, so after continuing, the first fix
        // is compared with the lastLocation from before the pause.
        if (isPause) {
            return;
        }
        isGPSWork = gpsWorkFlag;
        curLocation = new LatLngCoordinate(location.getLatitude(), location.getLongitude());
        accuracy = location.getAccuracy();
        // Altitude is kept only from fixes reported as GPS-working with better than 7 m accuracy,
        // the same test onTimeUpdate applies before sampling climb.
        if (gpsWorkFlag && accuracy < 7) {
            mAltitude = location.getAltitude();
        }
        // Posted to the UI thread because the icon is a view. For example, accuracy 12 gives the
        // normal icon and 6 gives the good one.
        runOnUiThread(() -> {
            if (accuracy >= 20) {
                gpsStatusImg.setImageResource(R.mipmap.icon_sport_gps_bad);
            } else if (accuracy >= 10) {
                gpsStatusImg.setImageResource(R.mipmap.icon_sport_gps_normal);
            } else {
                gpsStatusImg.setImageResource(R.mipmap.icon_sport_gps_good);
            }
        });
        // Location speed is in metres per second; fastestSpeed keeps the running maximum for the
        // record.
        curSpeed = location.getSpeed();
        fastestSpeed = Math.max(fastestSpeed, curSpeed);
        // First fix with no previous point: it opens the first segment in both lists, puts the
        // start and end markers on the same spot and centres the camera. It also clears isRestore,
        // because a restored workout with an empty track has no lastLocation.
        if (lastLocation == null) {
            List<LatLngCoordinate> sportPathBeanList = new ArrayList<>();
            sportPathBeanList.add(curLocation);
            sportPathList.add(sportPathBeanList);
            List<SportPathLineBean> sportPathLineBeanList = new ArrayList<>();
            sportPathLineBeanList.add(new SportPathLineBean(curLocation, location.getSpeed()));
            pathLinePointList.add(sportPathLineBeanList);
            lastLocation = curLocation;
            //绘制起点
            mapDrawHelper.addMarker(lastLocation, MapDrawHelper.TYPE_START);
            //绘制终点
            endMarker = mapDrawHelper.addMarker(curLocation, MapDrawHelper.TYPE_END);
            //将经纬度移动到中心点
            mapDrawHelper.moveCamera(curLocation);
            isRestore = false;
        } else {
            // The limit only grows, to current speed plus 5. For example, at 22 m/s with a limit
            // of 15 it becomes 27, and it never shrinks back afterwards.
            if (maxFlag < curSpeed) {
                maxFlag = (float) (curSpeed + 5);
            }
            float tempDistance = SportUtils.calculateDistance(lastLocation, curLocation);
            // The counter grows on each over-limit jump and resets to 0 on any jump within the
            // limit, including jitter below 1 m.
            if (tempDistance > maxFlag) {
                distanceFlag++;
            } else {
                distanceFlag = 0;
            }
            // The first fix after a restore is always appended. The start marker is redrawn
            // because the freshly created map does not yet show the old track.
            if (isRestore) {
                if (startLocation != null) {
                    mapDrawHelper.addMarker(startLocation, MapDrawHelper.TYPE_START);
                }
                addPathLine(location, tempDistance);
                //将经纬度移动到中心点
                mapDrawHelper.moveCamera(curLocation);
                isRestore = false;
                return;
            }
            // Parsed as (1 ≤ jump ≤ maxFlag) or non-GPS or distanceFlag > 5. With a limit of 15, a
            // 0.5 m jitter is rejected, 8 m is accepted, and 40 m is accepted only from a non-GPS
            // fix or as the sixth over-limit jump in a row.
            if (tempDistance >= 1 && tempDistance <= maxFlag
                    || !isGPS
                    || distanceFlag > 5) {
                addPathLine(location, tempDistance);
            }

        }
    }

    private void addPathLine(Location location, double tempDistance) {
        // A point is being accepted, so the outlier streak ends here.
        distanceFlag = 0;
        // A jump over 500 m starts a new segment, so no line is drawn across the gap and the gap
        // adds nothing to distance, which is summed per segment below.
        if (tempDistance > 500) {
            // A speed segment still holding a single point is dropped before the new one starts.
            // sportPathList keeps its one-point segment, so the two lists can then differ in
            // segment count.
            if (pathLinePointList.get(pathLinePointList.size() - 1).size() == 1) {
                pathLinePointList.remove(pathLinePointList.size() - 1);
            }
            List<LatLngCoordinate> sportPathBeanList = new ArrayList<>();
            sportPathBeanList.add(curLocation);
            sportPathList.add(sportPathBeanList);
            List<SportPathLineBean> sportPathLineBeanList = new ArrayList<>();
            // The speed list gets its own coordinate object rather than sharing curLocation.
            sportPathLineBeanList.add(new SportPathLineBean(new LatLngCoordinate(curLocation.getLatitude(), curLocation.getLongitude()), location.getSpeed()));
            pathLinePointList.add(sportPathLineBeanList);
        } else {
            sportPathList.get(sportPathList.size() - 1).add(curLocation);
            pathLinePointList.get(pathLinePointList.size() - 1).add(new SportPathLineBean(new LatLngCoordinate(curLocation.getLatitude(), curLocation.getLongitude()), location.getSpeed()));
        }

        // Full redraw: every existing polyline is removed, then each segment is re-added while
        // distance is re-summed from zero. The work therefore grows with the total number of
        // points.
        mapDrawHelper.removePolyline(trackPolylineList);
        distance = 0;
        for (List<LatLngCoordinate> list : sportPathList) {
            distance += SportUtils.getDistance(list);
            trackPolylineList.add(mapDrawHelper.addPolyline(list));
        }
        // The end marker is moved by removing the old one and adding a new one at the latest
        // accepted point.
        if (endMarker != null) {
            mapDrawHelper.removeMarker(endMarker);
        }
        //绘制终点
        endMarker = mapDrawHelper.addMarker(curLocation, MapDrawHelper.TYPE_END);
        if (isMoveCamera) {
            //将经纬度移动到中心点
            mapDrawHelper.moveCamera(curLocation);
        }
        // lastLocation advances only on accepted points, so rejected fixes are always measured
        // against the last accepted one.
        lastLocation = curLocation;
        calculateDistanceData();
    }

    @Override
    public void onTimeUpdate(long second) {
        // second is the elapsed time reported by the service, which also drives the 10-second and
        // 180-second cadences below.
        duration = second;
        durationTv.setText(SportUtils.formatDuration(second));
        sportMapDurationTv.setText(SportUtils.formatDuration(second));
        if (second != 0) {
            // Metres per second times 3.6 gives km/h. For example, 1500 m in 600 s gives 2.5 m/s,
            // which is 9.00 km/h.
            averageSpeed = (distance / second) * 3.6;
            sportAverageSpeedTv.setText(decimalFormat.format(SportConfigure.getInstance().isMetric() ? averageSpeed : averageSpeed * KM_TO_MILE));
            sportMapAverageSpeedTv.setText(decimalFormat.format(SportConfigure.getInstance().isMetric() ? averageSpeed : averageSpeed * KM_TO_MILE));
        }
        // Sampled every 10 s, including second 0. Stride is metres per step, with 0 while no steps
        // have been counted.
        if (second % 10 == 0) {
            cadenceList.add(new SportChartBean(second, curStepCount));
            strideList.add(new SportDoubleChartBean(second, curStepCount == 0 ? 0 : distance / (double) curStepCount));
            //如果GPS有效果采集仰高值
            if (isGPSWork && accuracy < 7) {
                if (lastAltitude == null) {
                    lastAltitude = mAltitude;
                } else {
                    totalClimb += mAltitude > lastAltitude ? mAltitude - lastAltitude : 0;
                    lastAltitude = mAltitude;
                }
                climbList.add(new SportDoubleChartBean(second, mAltitude));
            }
            speedList.add(new SportDoubleChartBean(second, curSpeed));
            // Periodic checkpoint, taken once the same 50 m and 15 s minimums that endSport
            // requires are met, so the record and its restore keys appear only after that.
            if (distance > 50 && second > 15) {
                saveData();
            }
        }
        // Every three minutes the screen is woken if it is off.
        if (second % 180 == 0 && !PowerManagerUtil.getInstance().isScreenOn(this)) {
            PowerManagerUtil.getInstance().wakeUpScreen(this);
        }

    }

    @Override
    public void onStepUpdate(int step) {
        // step is the total count from the service, not an increment.
        curStepCount = step;
        //计算室内跑距离数据
        if (sportMode == 3) {
            // Indoor distance uses a step length of 0.45 × height. For example, 1000 steps at the
            // default 170 cm gives 1000 × 0.765 = 765 m.
            int height = 170;
            if (userInfo != null && userInfo.getHeight() != 0) {
                height = userInfo.getHeight();
            }
            distance = curStepCount * (height * 0.45 / 100);
            Log.e("aa", "indoor distance == " + distance);
        }
        // View updates are posted to the UI thread. Mode 3 also refreshes calories and splits
        // here, because it gets no location-driven addPathLine.
        runOnUiThread(() -> {
            // 骑行模式不显示步数
            if (sportMode != 2) {
                dataRightTv.setText(String.valueOf(curStepCount));
            }
            if (sportMode == 3) {
                calculateDistanceData();
            }
        });

    }

    @Override
    public void onGpsChange(int gpsState) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The map lifecycle is forwarded only once initMap has supplied a wrapper.
        if (mapWrapper != null) {
            mapWrapper.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mapWrapper != null) {
            mapWrapper.onStop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen is kept on only when the preference is set and the workout is not paused,
        // matching what the pause and continue buttons do.
        if (isKeepScreenOn && !isPause) {
            keepScreenOnRl.setKeepScreenOn(true);
        }
        if (mapWrapper != null) {
            mapWrapper.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keep-on flag is released while the activity is not in the foreground; onResume
        // restores it.
        if (isKeepScreenOn) {
            keepScreenOnRl.setKeepScreenOn(false);
        }
        if (mapWrapper != null) {
            mapWrapper.onPause();
        }
    }

    //在 activity 执行 onSaveInstanceState 时执行 MapView.onSaveInstanceState (bundle)
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An existing nested map bundle is reused if present, otherwise a new one is created and
        // attached to outState before the helper fills it.
        Bundle mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY);
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle);
        }
        if (null != mapDrawHelper) {
            mapDrawHelper.onSaveInstanceState(mapViewBundle);
        }
    }

    //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
    @Override
    protected void onDestroy() {
        // The timer is cancelled first so onFinish cannot call into the service afterwards. The
        // listener is cleared before unbinding so the service no longer calls back into this
        // activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        sportDataService.setLocationUpdateListener(null);
        unbindService(mConnection);
        if (mapWrapper != null) {
            mapWrapper.onDestroy();
        }
        super.onDestroy();
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapWrapper != null) {
            mapWrapper.onLowMemory();
        }
    }

    private void onClick(View view) {
        // Pausing sets isPause, which makes onLocationUpdate ignore fixes. It swaps the pause
        // button for end and continue and tells the service to pause.
        if (view.getId() == R.id.sport_pause_tv) {
            isPause = true;
            if (isKeepScreenOn) {
                keepScreenOnRl.setKeepScreenOn(false);
            }
            pauseTv.setVisibility(View.INVISIBLE);
            sport_end_tv.setVisibility(View.VISIBLE);
            sport_continue_tv.setVisibility(View.VISIBLE);
            sportDataService.sportPause();
        } else if (view.getId() == R.id.sport_end_tv) {
            // Notification id 1 is cancelled before endSport, even though endSport may still show
            // its dialog and keep the workout running.
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(1);
            }

            endSport();
        } else if (view.getId() == R.id.sport_continue_tv) {
            // Mirrors pause: it re-enables the keep-on flag when preferred, restores the buttons
            // and tells the service to continue.
            isPause = false;
            if (isKeepScreenOn) {
                keepScreenOnRl.setKeepScreenOn(true);
            }
            pauseTv.setVisibility(View.VISIBLE);
            sport_end_tv.setVisibility(View.INVISIBLE);
            sport_continue_tv.setVisibility(View.INVISIBLE);
            sportDataService.sportContinue();
        } else if (view.getId() == R.id.sport_show_map_tv) {
            // Map view: the data panel is hidden and the overlay stats are shown. llVersion
            // appears only when SystemUtils.getSystemLanguageStatus returns true.
            sportDataRl.setVisibility(View.GONE);
            sportHideMapImg.setVisibility(View.VISIBLE);
            sportMapDataRl.setVisibility(View.VISIBLE);
            showMapTv.setVisibility(View.GONE);
            titleTv.setTextColor(Color.BLACK);
            sport_title_rl.setBackgroundResource(com.brirolor.skin.R.color.color_bg_page);
            if (SystemUtils.getSystemLanguageStatus()) {
                llVersion.setVisibility(View.VISIBLE);
            } else {
                llVersion.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.sport_hide_map_img) {
            sportHideMapImg.setVisibility(View.GONE);
            sportDataRl.setVisibility(View.VISIBLE);
            showMapTv.setVisibility(View.VISIBLE);
            sportMapDataRl.setVisibility(View.INVISIBLE);
            sport_title_rl.setBackgroundResource(com.ys.module.R.color.trans);
            titleTv.setTextColor(Color.BLACK);
            llVersion.setVisibility(View.GONE);
        } else if (view.getId() == R.id.sport_count_down_fl) {
            // 倒计时区域点击不做处理
        } else if (view.getId() == R.id.sport_lock_tv) {
            // Lock hides the pause controls until the unlock view is tapped.
            pauseViewLl.setVisibility(View.INVISIBLE);
            unlockTv.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.sport_unlock_tv) {
            pauseViewLl.setVisibility(View.VISIBLE);
            unlockTv.setVisibility(View.GONE);
        }
    }

    /**
     * 1. distance是m为单位 所以要除1000
     * 2. 每满一公里在配速集合中增加一条
     * 计算距离数据
     */
    private void calculateDistanceData() {
        // Runs after each accepted point, and after each step update in mode 3, so the calories
        // and split list always follow the latest distance.
        boolean isKmFlag = SportConfigure.getInstance().isMetric();
        double distanceKM = distance / 1000;
        double showDistance = distanceKM;
        if (!isKmFlag) {
            showDistance = distanceKM * KM_TO_MILE;
        }
        //卡路里
        int weight = 50;
        if (userInfo != null && userInfo.getWeight() != 0) {
            weight = userInfo.getWeight();
        }
        int burned = (int) (weight * distanceKM * calorieCoefficient);
        burnedTv.setText(String.valueOf(burned));
        sportMapBurnedTv.setText(String.valueOf(burned));
        // A split is added when the whole kilometres exceed the splits recorded so far, at most
        // one per call. For example, the first crossing of 1 km at duration 330 with paceTime 0
        // gives pace 330/60 = 5.5 min.
        int distanceKilometre = (int) distanceKM;
        if (distanceKilometre > paceList.size()) {
            long paceSecond = duration - paceTime;
            double pace = (double) paceSecond / 60;
            if (paceFastest == 0) {
                paceFastest = pace;
                paceSlowest = pace;
            } else {
                paceFastest = Math.min(paceFastest, pace);
                paceSlowest = Math.max(paceSlowest, pace);
            }
            // true marks a complete kilometre; saveData adds a trailing partial entry with false.
            paceList.add(new SportPaceBean(duration, pace, distanceKilometre, true));
            paceTime = duration;
            //如果是跑步就记录下配速时间
            if (sportMode == 1) {
                switch (paceList.size()) {
                    case 5:
                        sportDataBean.setDuration5Km(duration);
                        break;
                    case 10:
                        sportDataBean.setDuration10Km(duration);
                        break;
                    case 21:
                        sportDataBean.setDuration21Km(duration);
                        break;
                    case 42:
                        sportDataBean.setDuration42Km(duration);
                        break;
                }
            }
        }

        distanceTv.setText(decimalFormat.format(showDistance));
        // The map overlay distance is not refreshed in indoor mode, where that overlay is not
        // reachable.
        if (sportMode != 3) {
            sportMapDistanceTv.setText(decimalFormat.format(showDistance));
        }
    }


    /**
     * 结束运动
     */
    private void endSport() {
        // Under 50 m or 15 s the workout cannot be saved. The dialog's end action discards it,
        // deleting the record only if a checkpoint already gave it an id, while continue just
        // closes the dialog.
        if (distance < 50 || duration < 15) {
            QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(this)
                    .setMessage(R.string.sport_can_not_save_msg)
                    .addAction(R.string.text_end, (dialog1, index) -> {
                        dialog1.dismiss();
                        isSportEnd = true;
                        SportSpUtils.clearShareData("share_name_restore_sport_id");
                        SportSpUtils.clearShareData("share_name_restore_path_list");
                        if (sportDataBean.getId() != null) {
                            SportDataManagerFactory.getInstance().getSportDataManager().deleteByKey(sportDataBean.getId());
                        }
                        finish();
                    })
                    .addAction(R.string.sport_continue, (dialog12, index) -> dialog12.dismiss())
                    .create();
            // The dialog cannot be dismissed by back or outside taps, so one of the two actions
            // must be chosen.
            dialog.setCancelable(false);
            dialog.show();
            return;
        }
        // isSportEnd is set before saveData so that saveData takes the final branch (statistics
        // and summary). The restore keys are cleared afterwards so the finished record is no
        // longer treated as unfinished.
        isSportEnd = true;
        saveData();
        SportSpUtils.clearShareData("share_name_restore_sport_id");
        SportSpUtils.clearShareData("share_name_restore_path_list");
        SportEndHelper.getInstance().notifySportEnd();
        finish();
    }

    /**
     * 恢复运动
     */
    private void restoreSport() {
        // All running totals and chart series are taken from the stored record, including
        // sportMode, which onCreate then uses to pick the calorie factor and icon.
        sportMode = sportDataBean.getSportMode();
        startTime = sportDataBean.getStartTime();
        curStepCount = sportDataBean.getStep();
        totalClimb = sportDataBean.getClimb();
        distance = sportDataBean.getDistance();
        pathLinePointList = sportDataBean.getPathLinePointList();
        averageSpeed = sportDataBean.getSpeed();
        duration = sportDataBean.getDuration();
        cadenceList = sportDataBean.getCadenceList();
        strideList = sportDataBean.getStrideList();
        climbList = sportDataBean.getClimbList();
        paceList = sportDataBean.getPaceList();
        // Segments come from shared-preference JSON rather than the record, parsed with a Gson
        // TypeToken. A missing entry leaves an empty list.
        sportPathList = (List<List<LatLngCoordinate>>) SportSpUtils.getShareData("share_name_restore_path_list",
                new TypeToken<List<List<LatLngCoordinate>>>() {
                }.getType());
        if (sportPathList == null) {
            sportPathList = new ArrayList<>();
        }
        // The start marker position is the first stored point and lastLocation is the final one,
        // so the first live fix is measured from where the track stopped.
        if (pathLinePointList.size() > 0) {
            startLocation = pathLinePointList.get(0).get(0).getLatLng();
            lastLocation = pathLinePointList.get(pathLinePointList.size() - 1).get(pathLinePointList.get(pathLinePointList.size() - 1).size() - 1).getLatLng();
        }
        //不足一公里的就把点去除
        if (paceList.size() > 0 && distance - paceList.size() * 1000 < 0) {
            paceList.remove(paceList.size() - 1);
        }
        // Fastest and slowest pace are rebuilt from the remaining splits, since those values are
        // not taken from the record.
        if (paceList.size() > 0) {
            for (int i = 0; i < paceList.size(); i++) {
                if (i == 0) {
                    paceFastest = paceList.get(i).getPace();
                    paceSlowest = paceList.get(i).getPace();
                } else {
                    paceFastest = Math.min(paceFastest, paceList.get(i).getPace());
                    paceSlowest = Math.max(paceSlowest, paceList.get(i).getPace());
                }
            }

        }
        // This reuses the step handler to refresh the step display and, in mode 3, to recompute
        // distance from steps.
        onStepUpdate(curStepCount);
        sportAverageSpeedTv.setText(decimalFormat.format(averageSpeed));
        distanceTv.setText(decimalFormat.format(distance / 1000));
    }

    /**
     * 保存运动
     */
    private void saveData() {
        // Calories are read back from the label that calculateDistanceData last wrote, as an
        // integer.
        int burned = Integer.parseInt(burnedTv.getText().toString());
        //账号
        sportDataBean.setUserId("");
        //日期
        sportDataBean.setDate(dateFormat.format(startTime));
        //蓝牙手环mac
        sportDataBean.setMac("");
        //是否结束运动
        sportDataBean.setIsEnd(isSportEnd);
        //运动方式
        sportDataBean.setSportMode(sportMode);
        //距离
        sportDataBean.setDistance(distance);
        //步数
        sportDataBean.setStep(curStepCount);
        //仰高
        sportDataBean.setClimb(totalClimb);
        //结束时间
        sportDataBean.setEndTime(System.currentTimeMillis());
        //开始坐标 & 结束坐标
        if (sportMode != 3) {
            if (pathLinePointList.get(0).size() > 0) {
                sportDataBean.setStartPoint(pathLinePointList.get(0).get(0).getLatLng().getLatitude() + ";" + pathLinePointList.get(0).get(0).getLatLng().getLongitude());
                sportDataBean.setEndPoint(pathLinePointList.get(pathLinePointList.size() - 1)
                        .get(pathLinePointList.get(pathLinePointList.size() - 1).size() - 1)
                        .getLatLng().getLatitude() + ";" + pathLinePointList.get(pathLinePointList.size() - 1)
                        .get(pathLinePointList.get(pathLinePointList.size() - 1).size() - 1).getLatLng().getLongitude());
            } else {
                sportDataBean.setStartPoint("");
                sportDataBean.setEndPoint("");
            }
        }

        sportDataBean.setPathLinePointList(pathLinePointList);
        //卡路里
        sportDataBean.setCalorie(burned);
        //平均速度
        sportDataBean.setSpeed(averageSpeed);
        //平均配速
        sportDataBean.setPace((duration / 60.0) / (distance / 1000.0));
        //平均步频
        sportDataBean.setAverageCadence((int) (curStepCount / ((float) duration / 60)));
        //平均步幅
        sportDataBean.setAverageStride(curStepCount != 0 ? (int) (distance * 100 / (double) curStepCount) : 0);
        //步频率集合
        sportDataBean.setCadenceList(cadenceList);
        //步幅率集合
        sportDataBean.setStrideList(strideList);
        //仰高集合
        sportDataBean.setClimbList(climbList);
        //运动时长
        sportDataBean.setDuration(duration);

        //最快时速
        sportDataBean.setFastestSpeed(fastestSpeed);
        //每公里配速
        List<SportPaceBean> allPaceList = new ArrayList<>(paceList);
        // Trailing partial kilometre. With 2500 m, two splits, paceTime 600 and duration 900, it
        // gives (300/60) / (500/1000) = 10 min per km. It counts toward fastest and slowest only
        // at the end.
        if (allPaceList.size() == 0 || distance - allPaceList.size() * 1000 > 0) {
            double pace = (double) (duration - paceTime) / 60 / ((distance - allPaceList.size() * 1000) / 1000);
            if (isSportEnd) {
                if (paceFastest == 0) {
                    paceFastest = pace;
                    paceSlowest = pace;
                } else {
                    paceFastest = Math.min(paceFastest, pace);
                    paceSlowest = Math.max(paceSlowest, pace);
                }

            }
            // Here the entry carries the total distance in metres, where full splits carry their
            // kilometre number.
            allPaceList.add(new SportPaceBean(duration, pace, distance, false));
        }
        sportDataBean.setPaceFastest(paceFastest);
        sportDataBean.setPaceSlowest(paceSlowest);
        sportDataBean.setPaceList(allPaceList);
        //时速集合
        sportDataBean.setSpeedList(speedList);
        //保存经纬度边界
        //室内跑不绘制地图。
        if (sportMode != 3) {
            List<LatLngCoordinate> allPathPoint = new ArrayList<>();
            for (List<LatLngCoordinate> smallSportPathBeanList : sportPathList) {
                allPathPoint.addAll(smallSportPathBeanList);
            }
            Object bounds = mapDrawHelper.getBounds(allPathPoint);
            if (null != bounds) {
                sportDataBean.setNortheastLat(mapDrawHelper.getBoundLatLng(bounds, MapDrawHelper.NORTHEAST).getLatitude());
                sportDataBean.setNortheastLng(mapDrawHelper.getBoundLatLng(bounds, MapDrawHelper.NORTHEAST).getLongitude());
                sportDataBean.setSouthwestLat(mapDrawHelper.getBoundLatLng(bounds, MapDrawHelper.SOUTHWEST).getLatitude());
                sportDataBean.setSouthwestLng(mapDrawHelper.getBoundLatLng(bounds, MapDrawHelper.SOUTHWEST).getLongitude());
            }
        }
        // The returned id identifies the record for the restore key and for the summary screen.
        long id = SportDataManagerFactory.getInstance().getSportDataManager().saveOrUpdate(sportDataBean);
        // Checkpoint: the segment JSON and record id are kept so an interrupted workout can later
        // be reloaded.
        if (!isSportEnd) {
            SportSpUtils.saveData("share_name_restore_path_list", JsonUtils.toJson(sportPathList));
            SportSpUtils.saveData("share_name_restore_sport_id", id);
        } else {
            //总次数
            statisticsBean.setSportTimes(statisticsBean.getSportTimes() + 1);
            //总热量
            statisticsBean.setCalorie(statisticsBean.getCalorie() + burned);
            //总里程
            statisticsBean.setDistance(statisticsBean.getDistance() + distance);

            //总时长
            statisticsBean.setDuration(statisticsBean.getDuration() + duration);

            //最远距离
            if (statisticsBean.getFarthestDistance() < distance) {
                statisticsBean.setFarthestDistance(distance);
                statisticsBean.setFarthestDistanceDate(dateFormat.format(startTime));
            }
            //最长时间
            if (statisticsBean.getLongestDuration() < duration) {
                statisticsBean.setLongestDuration(duration);
                statisticsBean.setLongestDurationDate(dateFormat.format(startTime));
            }
            //最快平均速度
            if (statisticsBean.getFastestSpeed() < averageSpeed) {
                statisticsBean.setFastestSpeed(averageSpeed);
                statisticsBean.setFastestSpeedDate(dateFormat.format(startTime));
            }
            //最快配速
            if (statisticsBean.getFastestPace() == 0) {
                statisticsBean.setFastestPace(paceFastest);
                statisticsBean.setFastestPaceDate(dateFormat.format(startTime));
            } else if (statisticsBean.getFastestPace() > paceFastest) {
                statisticsBean.setFastestPace(paceFastest);
                statisticsBean.setFastestPaceDate(dateFormat.format(startTime));
            }
            // Per-mode totals and bests follow the same pattern as the overall ones above.
            switch (sportMode) {
                case 0:
                    //步行。总里程  最长里程  最长时间  最快平均速度  最快配速
                    statisticsBean.setWalkingDistance(statisticsBean.getWalkingDistance() + distance);
                    if (statisticsBean.getWalkingFarthestDistance() < distance) {
                        statisticsBean.setWalkingFarthestDistance(distance);
                        statisticsBean.setWalkingFarthestDistanceDate(dateFormat.format(startTime));
                    }
                    if (statisticsBean.getWalkingLongestDuration() < duration) {
                        statisticsBean.setWalkingLongestDuration(duration);
                        statisticsBean.setWalkingLongestDurationDate(dateFormat.format(startTime));
                    }
                    if (statisticsBean.getWalkingFastestSpeed() < averageSpeed) {
                        statisticsBean.setWalkingFastestSpeed(averageSpeed);
                        statisticsBean.setWalkingFastestSpeedDate(dateFormat.format(startTime));
                    }
                    if (statisticsBean.getWalkingFastestPace() == 0) {
                        statisticsBean.setWalkingFastestPace(paceFastest);
                        statisticsBean.setWalkingFastestPaceDate(dateFormat.format(startTime));
                    } else if (statisticsBean.getWalkingFastestPace() > paceFastest) {
                        statisticsBean.setWalkingFastestPace(paceFastest);
                        statisticsBean.setWalkingFastestPaceDate(dateFormat.format(startTime));
                    }
                    break;
                case 1:
                    //跑步
                    statisticsBean.setRunDistance(statisticsBean.getRunDistance() + distance);
                    if (statisticsBean.getRunFarthestDistance() < distance) {
                        statisticsBean.setRunFarthestDistance(distance);
                        statisticsBean.setRunFarthestDistanceDate(dateFormat.format(startTime));
                    }
                    if (statisticsBean.getRunLongestDuration() < duration) {
                        statisticsBean.setRunLongestDuration(duration);
                        statisticsBean.setRunLongestDurationDate(dateFormat.format(startTime));
                    }
                    if (statisticsBean.getRunFastestSpeed() < averageSpeed) {
                        statisticsBean.setRunFastestSpeed(averageSpeed);
                        statisticsBean.setRunFastestSpeedDate(dateFormat.format(startTime));
                    }
                    if (statisticsBean.getRunFastestPace() == 0) {
                        statisticsBean.setRunFastestPace(paceFastest);
                        statisticsBean.setRunFastestPaceDate(dateFormat.format(startTime));
                    } else if (statisticsBean.getRunFastestPace() > paceFastest) {
                        statisticsBean.setRunFastestPace(paceFastest);
                        statisticsBean.setRunFastestPaceDate(dateFormat.format(startTime));
                    }
                    // A running distance best is taken only if this workout reached that distance,
                    // and the stored best is either unset or slower.
                    if (sportDataBean.getDuration5Km() != 0 && (statisticsBean.getFastest5Km() == 0 || sportDataBean.getDuration5Km() < statisticsBean.getFastest5Km())) {
                        statisticsBean.setFastest5Km(sportDataBean.getDuration5Km());
                        statisticsBean.setFastest5KmDate(dateFormat.format(startTime));
                    }
                    if (sportDataBean.getDuration10Km() != 0 && (statisticsBean.getFastest10Km() == 0 || sportDataBean.getDuration10Km() < statisticsBean.getFastest10Km())) {
                        statisticsBean.setFastest10Km(sportDataBean.getDuration10Km());
                        statisticsBean.setFastest10KmDate(dateFormat.format(startTime));
                    }
                    if (sportDataBean.getDuration21Km() != 0 && (statisticsBean.getFastest21Km() == 0 || sportDataBean.getDuration21Km() < statisticsBean.getFastest21Km())) {
                        statisticsBean.setFastest21Km(sportDataBean.getDuration21Km());
                        statisticsBean.setFastest21KmDate(dateFormat.format(startTime));
                    }
                    if (sportDataBean.getDuration42Km() != 0 && (statisticsBean.getFastest42Km() == 0 || sportDataBean.getDuration42Km() < statisticsBean.getFastest42Km())) {
                        statisticsBean.setFastest42Km(sportDataBean.getDuration42Km());
                        statisticsBean.setFastest42KmDate(dateFormat.format(startTime));
                    }
                    break;
                case 2:
                    //骑行
                    statisticsBean.setCyclingDistance(statisticsBean.getCyclingDistance() + distance);
                    if (statisticsBean.getCyclingFarthestDistance() < distance) {
                        statisticsBean.setCyclingFarthestDistance(distance);
                        statisticsBean.setCyclingFarthestDistanceDate(dateFormat.format(startTime));
                    }
                    if (statisticsBean.getCyclingLongestDuration() < duration) {
                        statisticsBean.setCyclingLongestDuration(duration);
                        statisticsBean.setCyclingLongestDurationDate(dateFormat.format(startTime));
                    }
                    if (statisticsBean.getCyclingFastestSpeed() < averageSpeed) {
                        statisticsBean.setCyclingFastestSpeed(averageSpeed);
                        statisticsBean.setCyclingFastestSpeedDate(dateFormat.format(startTime));
                    }
                    if (statisticsBean.getCyclingFastestPace() == 0) {
                        statisticsBean.setCyclingFastestPace(paceFastest);
                        statisticsBean.setCyclingFastestPaceDate(dateFormat.format(startTime));
                    } else if (statisticsBean.getCyclingFastestPace() > paceFastest) {
                        statisticsBean.setCyclingFastestPace(paceFastest);
                        statisticsBean.setCyclingFastestPaceDate(dateFormat.format(startTime));
                    }
                    break;
                case 3:
                    //室内
                    statisticsBean.setIndoorDistance(statisticsBean.getIndoorDistance() + distance);
                    if (statisticsBean.getIndoorFarthestDistance() < distance) {
                        statisticsBean.setIndoorFarthestDistance(distance);
                        statisticsBean.setIndoorFarthestDistanceDate(dateFormat.format(startTime));
                    }
                    if (statisticsBean.getIndoorLongestDuration() < duration) {
                        statisticsBean.setIndoorLongestDuration(duration);
                        statisticsBean.setIndoorLongestDurationDate(dateFormat.format(startTime));
                    }
                    if (statisticsBean.getIndoorFastestSpeed() < averageSpeed) {
                        statisticsBean.setIndoorFastestSpeed(averageSpeed);
                        statisticsBean.setIndoorFastestSpeedDate(dateFormat.format(startTime));
                    }
                    if (statisticsBean.getIndoorFastestPace() == 0) {
                        statisticsBean.setIndoorFastestPace(paceFastest);
                        statisticsBean.setIndoorFastestPaceDate(dateFormat.format(startTime));
                    } else if (statisticsBean.getIndoorFastestPace() > paceFastest) {
                        statisticsBean.setIndoorFastestPace(paceFastest);
                        statisticsBean.setIndoorFastestPaceDate(dateFormat.format(startTime));
                    }
                    // Indoor mode only lowers a distance best that already exists, and the date is
                    // rewritten even when the stored value stays smaller.
                    if (statisticsBean.getFastest5Km() != 0 && sportDataBean.getDuration5Km() != 0) {
                        statisticsBean.setFastest5Km(Math.min(statisticsBean.getFastest5Km(), sportDataBean.getDuration5Km()));
                        statisticsBean.setFastest5KmDate(dateFormat.format(startTime));
                    }
                    if (statisticsBean.getFastest10Km() != 0 && sportDataBean.getDuration10Km() != 0) {
                        statisticsBean.setFastest10Km(Math.min(statisticsBean.getFastest10Km(), sportDataBean.getDuration10Km()));
                        statisticsBean.setFastest10KmDate(dateFormat.format(startTime));
                    }
                    if (statisticsBean.getFastest21Km() != 0 && sportDataBean.getDuration21Km() != 0) {
                        statisticsBean.setFastest21Km(Math.min(statisticsBean.getFastest21Km(), sportDataBean.getDuration21Km()));
                        statisticsBean.setFastest21KmDate(dateFormat.format(startTime));
                    }
                    if (statisticsBean.getFastest42Km() != 0 && sportDataBean.getDuration42Km() != 0) {
                        statisticsBean.setFastest42Km(Math.min(statisticsBean.getFastest42Km(), sportDataBean.getDuration42Km()));
                        statisticsBean.setFastest42KmDate(dateFormat.format(startTime));
                    }
                    break;
                default:
                    break;
            }
            // A JSON copy of the finished record is also kept under its own preference key.
            SportSpUtils.saveJsonData("share_name_last_sport_data", sportDataBean);
            //保存更新数据
            SportDataManagerFactory.getInstance().getSportStatisticsManager().saveOrUpdate(statisticsBean);
            // The summary opens on the record just saved.
            Intent intent = new Intent(SportActivity.this, SportSummaryActivity.class);
            intent.putExtra("selectRecordId", id);
            startActivity(intent);
        }
    }

    /**
     * This must run right after setContentView, since the other setup steps rely on these fields.
     */
    private void initViewIds() {
        keepScreenOnRl = findViewById(R.id.sport_keep_on_rl);
        countDownTv = findViewById(R.id.sport_count_down_tv);
        countDownFl = findViewById(R.id.sport_count_down_fl);
        statusView = findViewById(R.id.sport_status_view);

        titleTv = findViewById(R.id.sport_title_tv);

        gpsStatusImg = findViewById(R.id.sport_gps_img);
        gpsTv = findViewById(R.id.sport_gps_tv);

        distanceTv = findViewById(R.id.sport_distance_tv);
        durationTv = findViewById(R.id.sport_duration_tv);
        burnedTv = findViewById(R.id.sport_burned_tv);

        dataRightDesTv = findViewById(R.id.sport_data_right_description_tv);
        dataRightTv = findViewById(R.id.sport_data_right_tv);


        pauseTv = findViewById(R.id.sport_pause_tv);

        pauseViewLl = findViewById(R.id.sport_pause_view_ll);
        sport_continue_tv = findViewById(R.id.sport_continue_tv);
        sport_end_tv = findViewById(R.id.sport_end_tv);

        showMapTv = findViewById(R.id.sport_show_map_tv);
        sportHideMapImg = findViewById(R.id.sport_hide_map_img);

        sportMapDistanceTv = findViewById(R.id.sport_map_distance_tv);
        sportMapBurnedTv = findViewById(R.id.sport_map_burned_tv);
        sportMapDurationTv = findViewById(R.id.sport_map_duration_tv);
        sportMapDataRl = findViewById(R.id.sport_map_data_rl);
        sportDataRl = findViewById(R.id.sport_data_rl);

        sportMapAverageSpeedTv = findViewById(R.id.sport_map_average_speed_tv);
        sportAverageSpeedTv = findViewById(R.id.sport_average_speed_tv);

        gpsLl = findViewById(R.id.sport_gps_ll);
        distanceUnitTv = findViewById(R.id.sport_distance_unit_tv);
        mapDistanceUnitTv = findViewById(R.id.sport_map_distance_unit_tv);
        ivSportTypeIcon = findViewById(R.id.iv_sportTypeIcon);
        circleProgress = findViewById(R.id.circleProgress);
        unlockTv = findViewById(R.id.sport_unlock_tv);
        sport_title_rl = findViewById(R.id.sport_title_rl);
        llVersion = findViewById(R.id.llVersion);
        mSportPauseTv = findViewById(R.id.sport_pause_tv);
        mSportEndTv = findViewById(R.id.sport_end_tv);
        mSportContinueTv = findViewById(R.id.sport_continue_tv);
        mSportShowMapTv = findViewById(R.id.sport_show_map_tv);
        mSportHideMapImg = findViewById(R.id.sport_hide_map_img);
        mSportCountDownFl = findViewById(R.id.sport_count_down_fl);
        mSportLockTv = findViewById(R.id.sport_lock_tv);
        mSportUnlockTv = findViewById(R.id.sport_unlock_tv);

        mSportPauseTv.setOnClickListener(sportListener);
        mSportEndTv.setOnClickListener(sportListener);
        mSportContinueTv.setOnClickListener(sportListener);
        mSportShowMapTv.setOnClickListener(sportListener);
        mSportHideMapImg.setOnClickListener(sportListener);
        mSportCountDownFl.setOnClickListener(sportListener);
        mSportLockTv.setOnClickListener(sportListener);
        mSportUnlockTv.setOnClickListener(sportListener);
    }

    /**
     * As a field initializer, it is assigned at construction, before onCreate, so it is already
     * non-null when initViewIds attaches it.
     */
    private View.OnClickListener sportListener = v -> onClick(v);


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the screen can be left only through the end flow; other keys return
        // false without reaching the superclass handler.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

}
