/*
 * Plays a whole run under Robolectric and checks what is stored and shown. setUp registers a
 * created SportDataService as the binder that SportActivity receives when it binds. Each test then
 * feeds simulated GPS readings or stored rows, and reads the results back through the greenDAO
 * managers and the screens that get started. Time moves only through idle, which advances the main
 * looper's clock, so each reading from fix() stands for one second of running. The first test
 * covers a run with a pause through to the summary screen; the second ends an interrupted run from
 * the history screen's dialog.
 */
package com.brirolor.sportmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;


import com.brirolor.sportmodule.bean.UserInfoBean;
import com.brirolor.sportmodule.database.bean.SportDataBean;
import com.brirolor.sportmodule.database.bean.SportStatisticsBean;
import com.brirolor.sportmodule.database.manager.DaoManager;
import com.brirolor.sportmodule.database.manager.SportDataManagerFactory;
import com.brirolor.sportmodule.service.SportDataService;
import com.brirolor.sportmodule.utils.SportSpUtils;
import com.brirolor.sportmodule.view.LHMapFragment;
import com.tencent.tencentmap.mapsdk.maps.MapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * A run recorded from the phone's location fixes through SportDataService, stored in greenDAO and shown in the summary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SportActivityTest {

    private static final double LAT = 22.5431;
    private static final double LNG = 114.0579;
    // 5 m north / east
    private static final double STEP_LAT = 5 / 111_195.0;
    /**
     * STEP_LAT is 5 m over 111,195 m per degree of latitude. A degree of longitude shrinks with
     * the cosine of the latitude, to about 102,700 m at 22.54°, so this step is also 5 m.
     */
    private static final double STEP_LNG = 5 / (111_195.0 * Math.cos(Math.toRadians(LAT)));

    private Application app;
    private LocationManager locationManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the activity asks for updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // SportConfigure is initialised with the application before user info is set on it.
        SportConfigure.getInstance().init(app);
        UserInfoBean user = new UserInfoBean();
        // The 60 kg weight feeds the calorie check below: 60 × 0.15 km × 1.036 ≈ 9.3, stored as 9.
        user.setWeight(60);
        SportConfigure.getInstance().setUserInfo(user);
        locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // SportActivity binds the service; Robolectric hands it the binder of a created service
        Intent bindIntent = new Intent(app, SportDataService.class).putExtra("sportMode", 1);
        // create() runs the service's onCreate first, so the binder from onBind belongs to a
        // set-up service.
        SportDataService service = Robolectric.buildService(SportDataService.class, bindIntent).create().get();
        // Robolectric answers any bindService for this component with this binder, so the activity
        // talks to the service built above.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SportDataService.class), service.onBind(bindIntent));
    }

    @Test
    public void runWithPauseIsStoredAndShownInSummary() {
        SportActivity activity = Robolectric.buildActivity(SportActivity.class,
                new Intent(app, SportActivity.class).putExtra("sportMode", 1)).setup().get();
        idle(5); // count down 3, 2, 1, GO

        double lat = LAT;
        // 21 readings at one second each: the start point plus 100 m over 21 s.
        for (int i = 0; i <= 20; i++) { // start point + 20 x 5 m
            fix(lat, LNG);
            lat += STEP_LAT;
        }
        // The loop adds a step after its last reading, so this puts lat back on the last recorded
        // point, 100 m north, where the pause starts.
        lat -= STEP_LAT;
        activity.findViewById(R.id.sport_pause_tv).performClick();
        for (int i = 1; i <= 5; i++) { // 25 m east and back while paused: not counted
            fix(lat, LNG + i * STEP_LNG);
        }
        // The paused readings return to where the pause began, 10 s in all, so resuming continues
        // from the same spot.
        for (int i = 4; i >= 0; i--) {
            fix(lat, LNG + i * STEP_LNG);
        }
        activity.findViewById(R.id.sport_continue_tv).performClick();
        // Continues north from the 100 m point: 50 m more over 10 s.
        for (int i = 1; i <= 10; i++) { // 10 x 5 m
            fix(lat + i * STEP_LAT, LNG);
        }
        activity.findViewById(R.id.sport_end_tv).performClick();
        // Runs the work posted by the end click, which saves the record and starts the summary.
        idle(0);

        // Clearing the session's cache makes the queries load entities from the tables instead of
        // objects already held in memory.
        DaoManager.getInstance().getDaoSession().clear(); // read back from the database
        List<SportDataBean> records = SportDataManagerFactory.getInstance().getSportDataManager().queryAllEnd();
        assertEquals(1, records.size());
        SportDataBean record = records.get(0);
        assertEquals(1, record.getSportMode());
        // 100 m before the pause plus 50 m after gives 150 m, within 1.5 m.
        assertEquals(150, record.getDistance(), 1.5);
        assertEquals(31, record.getDuration(), 1); // 21 s + 10 s running, the 10 s pause not counted
        // Pace is minutes per kilometre: 31 s / 60 / 0.150 km ≈ 3.44.
        assertEquals(record.getDuration() / 60.0 / 0.150, record.getPace(), 0.1);
        assertEquals(9, record.getCalorie()); // 60 kg * 0.15 km * 1.036
        // The pause does not split the path: one line of 21 + 10 = 31 points, with none of the
        // paused readings.
        assertEquals(1, record.getPathLinePointList().size());
        assertEquals(31, record.getPathLinePointList().get(0).size());

        SportStatisticsBean statistics = SportDataManagerFactory.getInstance().getSportStatisticsManager().queryAll().get(0);
        assertEquals(1, statistics.getSportTimes());
        // The statistics total matches the one run's distance.
        assertEquals(record.getDistance(), statistics.getRunDistance(), 0.001);

        Intent summaryIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SportSummaryActivity.class.getName(), summaryIntent.getComponent().getClassName());
        // The summary is told which record to show through selectRecordId.
        assertEquals((long) record.getId(), summaryIntent.getLongExtra("selectRecordId", -1));

        // Built from the very intent the activity started.
        SportSummaryActivity summary = Robolectric.buildActivity(SportSummaryActivity.class, summaryIntent).setup().get();
        idle(0);
        // Distance is shown in kilometres: 150 m gives "0.15".
        assertEquals("0.15", text(summary, R.id.sport_summary_distance_tv));
        assertEquals("9", text(summary, R.id.sport_summary_kcal_tv));
        assertEquals("00:00:" + record.getDuration(), text(summary, R.id.sport_summary_duration_tv));
        LHMapFragment mapFragment = (LHMapFragment) summary.getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        MapView mapView = (MapView) mapFragment.getView();
        // The map of the summary draws the one stored line with all 31 points.
        assertEquals(1, mapView.getMap().getPolylines().size());
        assertEquals(31, mapView.getMap().getPolylines().get(0).getPoints().size());
        assertTrue(mapView.getMap().getMarkers().size() >= 2);
    }

    @Test
    public void interruptedRunStoppedAndSavedFromHistoryIsEnded() {
        // A run with a start ten minutes ago, 800 m and 300 s, but never ended.
        SportDataBean unfinished = new SportDataBean();
        unfinished.setSportMode(1);
        unfinished.setStartTime(System.currentTimeMillis() - 600_000);
        unfinished.setDistance(800);
        unfinished.setDuration(300);
        long id = SportDataManagerFactory.getInstance().getSportDataManager().saveOrUpdate(unfinished);
        // The restore key points at this row, which is what the history screen is expected to
        // offer to stop and save.
        SportSpUtils.saveData("share_name_restore_sport_id", id);

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Taps the dialog button whose label is this escaped string.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u505c\u6b62\u5e76\u4fdd\u5b58");
        idle(0);

        // Stopping resets the restore key to the -1 default.
        assertEquals(-1L, SportSpUtils.getData("share_name_restore_sport_id", -1L));
        DaoManager.getInstance().getDaoSession().clear();
        List<SportDataBean> records = SportDataManagerFactory.getInstance().getSportDataManager().queryAllEnd();
        // queryAllEnd now returns the row, so it was ended, with its 800 m kept.
        assertEquals(1, records.size());
        assertEquals(800, records.get(0).getDistance(), 0.001);
        // The history list holds just that one ended run.
        assertEquals(1, ((ListView) history.findViewById(R.id.history_list)).getAdapter().getCount());
    }

    /**
     * Walks the tree depth first and clicks the parent of every TextView showing the text; it does
     * not stop at the first match.
     */
    private static void tapText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            ((View) view.getParent()).performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tapText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /**
     * One GPS reading with 5 m accuracy and 5 m/s speed, matching the 5 m per one second spacing;
     * idle(1) then lets that second pass before the next reading.
     */
    private void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5);
        location.setSpeed(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        idle(1);
    }

    /**
     * idleFor moves the clock forward and runs tasks due by then; the plain idle then runs
     * whatever those tasks posted for now. With 0 it only drains work already due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(SportSummaryActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
