/*
 * Robolectric tests of the sport entrance screen: stored workouts are written straight through the
 * sport data manager, and the entrance is opened either from MainActivity's run shortcut or with a
 * "value" extra. Each mode's page is found in the view pager by its weekly-total text. startSport
 * grants location permissions, turns GPS on, clicks start and hands SportActivity a created
 * SportDataService binder. run then feeds simulated GPS fixes one second apart. idle advances the
 * main looper's clock so countdowns and timers fire. The points test needs the stub server and an
 * anonymous login before the mission screen loads its tasks.
 */
package com.lanremex.mefit.function.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.brirolor.sportmodule.SportActivity;
import com.brirolor.sportmodule.database.bean.SportDataBean;
import com.brirolor.sportmodule.database.manager.SportDataManagerFactory;
import com.brirolor.sportmodule.service.SportDataService;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.function.points.activity.PointsMissionActivity;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.ServerSession;
import com.lanremex.mefit.utils.SignUtils;
import com.ys.module.utils.DateUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;
import java.util.Map;

/** The sport entrance's weekly totals and the start of a workout; a finished workout completes points task 6; keep-screen-on. */
@RunWith(RobolectricTestRunner.class)
public class SportEntranceActivityTest {

    /**
     * Points NetWorkManager at the stub server for each test and clears the host afterwards, so
     * server calls in one test never reach another test's server.
     */
    @Rule
    public final ServerSession server = new ServerSession();

    private Application app;
    private LocationManager locationManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        locationManager = app.getSystemService(LocationManager.class);
    }

    @Test
    public void homeRunButtonShowsTheWeeksRunsAndStartsARun() {
        // Mode 1 is the run mode (its start button sends sportMode 1); the two runs add up to 1200
        // + 800 = 2000 m, which the page shows as "2.00" km.
        save(0, 1, 1200);
        save(0, 1, 800);
        // The one walk of 500 m shows as "0.50" on the walking page.
        save(0, 0, 500);
        // Seven days back falls outside this week, so its 3000 m must not appear in the "2.00"
        // total or the run count.
        save(-7, 1, 3000); // last week
        Intent entranceIntent = openFromHome();
        // setup() takes the activity through create, start and resume, so the pager pages and
        // their totals are already filled in.
        SportEntranceActivity entrance = Robolectric.buildActivity(SportEntranceActivity.class, entranceIntent).setup().get();

        View run = page(entrance, R.string.text_run);
        assertEquals("2.00", ((TextView) run.findViewById(R.id.fragment_sport_distance_tv)).getText().toString());
        // Only the two runs of this week are counted, giving the "2Times" suffix.
        assertTrue(((TextView) run.findViewById(R.id.fragment_sport_week_total_tv)).getText().toString().endsWith(": 2Times"));
        assertEquals("0.50", ((TextView) page(entrance, R.string.text_walking).findViewById(R.id.fragment_sport_distance_tv)).getText().toString());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION);
        // Permissions are granted but GPS is off, so the click must stop before SportActivity is
        // started.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(app).clearNextStartedActivities(); // the main screen's own login check
        run.findViewById(R.id.fragment_sport_start_img).performClick(); // GPS off: asks to switch it on
        // Null means nothing was started while GPS was off.
        assertNull(shadowOf(entrance).getNextStartedActivity());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        run.findViewById(R.id.fragment_sport_start_img).performClick();
        Intent sport = shadowOf(entrance).getNextStartedActivity();
        assertEquals(SportActivity.class.getName(), sport.getComponent().getClassName());
        // The run page passes mode 1 to SportActivity, the same number used for runs in save.
        assertEquals(1, sport.getIntExtra("sportMode", -1));
    }

    @Test
    public void aFinishedRunCompletesTheWorkoutTaskClaimedOnTheServer() {
        // The mission screen's requests need the authcode and user id that logIn stores.
        server.logIn();
        PointsMissionActivity mission = Robolectric.buildActivity(PointsMissionActivity.class).setup().get();
        TextView workoutTask = mission.findViewById(R.id.points_mission_keep_workout_go_tv);
        // The award text is filled in only once the mission list has arrived from the server;
        // clicking earlier would act on an empty task.
        ConnectedWatch.runUntil(() -> ((TextView) mission.findViewById(R.id.points_mission_keep_workout_award_tv)).getText().length() > 0, 60_000);
        workoutTask.performClick(); // "go": the user is sent to work out

        SportEntranceActivity entrance = Robolectric.buildActivity(SportEntranceActivity.class,
                new Intent(app, SportEntranceActivity.class).putExtra("value", 1)).setup().get();
        // The run covers 16 steps of 4 m = 64 m, so the run page now reads 64 / 1000 = 0.064 km,
        // shown as "0.06".
        run(entrance);
        assertEquals("0.06", ((TextView) page(entrance, R.string.text_run).findViewById(R.id.fragment_sport_distance_tv)).getText().toString());

        // The same button now claims the task that was started before the run.
        workoutTask.performClick(); // "get reward"
        ConnectedWatch.runUntil(() -> mission.getString(R.string.text_done).contentEquals(workoutTask.getText()), 60_000);
        // Asks the server for the member's cash with a signed public query map, after the task
        // reads done.
        double points = NetWorkManager.getRequest().getMemberCash(signed()).blockingFirst().getData().getCashMoney();
        // A delta of 0 means the exact point total must match.
        assertEquals(20 + 5, points, 0);
    }

    @Test
    public void keepScreenOnSettingHoldsTheScreenWhileRunning() {
        SportEntranceActivity entrance = Robolectric.buildActivity(SportEntranceActivity.class,
                new Intent(app, SportEntranceActivity.class).putExtra("value", 0)).setup().get();
        // The settings icon on the walking page starts SportSettingActivity; its intent is reused
        // below to open the screen twice.
        page(entrance, R.string.text_walking).findViewById(R.id.fragment_sport_setting_img).performClick();
        Intent settingIntent = shadowOf(entrance).getNextStartedActivity();
        CheckBox keepScreenOn = Robolectric.buildActivity(SportSettingActivity.class, settingIntent).setup().get()
                .findViewById(R.id.sport_setting_screen_on_cb);
        // A fresh test starts with the keep-screen-on option off.
        assertFalse(keepScreenOn.isChecked());
        keepScreenOn.performClick();
        // A second, newly built settings screen reads checked, so the click stored the choice
        // rather than only changing the first screen's checkbox.
        assertTrue(((CheckBox) Robolectric.buildActivity(SportSettingActivity.class, settingIntent).setup().get()
                .findViewById(R.id.sport_setting_screen_on_cb)).isChecked());

        SportActivity sport = startSport(entrance, R.string.text_walking);
        View screen = sport.findViewById(com.brirolor.sportmodule.R.id.sport_keep_on_rl);
        // While the workout runs, the keep-on layout holds the screen awake.
        assertTrue(screen.getKeepScreenOn());
        sport.findViewById(com.brirolor.sportmodule.R.id.sport_pause_tv).performClick();
        // Pausing releases it again.
        assertFalse(screen.getKeepScreenOn());
    }

    /** The start button of a mode's page, with the permissions granted and GPS on; SportActivity as started. */
    private SportActivity startSport(SportEntranceActivity entrance, int modeName) {
        // Without both permissions and GPS on, the start click would start nothing, as the first
        // test shows, and the next started intent would be null.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        page(entrance, modeName).findViewById(R.id.fragment_sport_start_img).performClick();
        Intent intent = shadowOf(entrance).getNextStartedActivity();
        // SportActivity binds the service; Robolectric hands it the binder of a created one
        SportDataService service = Robolectric.buildService(SportDataService.class, intent).create().get();
        // The component name must match SportDataService so that SportActivity's bindService is
        // connected to this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SportDataService.class), service.onBind(intent));
        SportActivity sport = Robolectric.buildActivity(SportActivity.class, intent).setup().get();
        idle(5); // count down 3, 2, 1, GO
        return sport;
    }

    /** A 64 m run of 16 s started from the entrance and ended. */
    private void run(SportEntranceActivity entrance) {
        SportActivity sport = startSport(entrance, R.string.text_run);
        // i runs from 0 to 16, giving 17 fixes and 16 one-second gaps: 16 × 4 m = 64 m over 16 s.
        for (int i = 0; i <= 16; i++) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            // One degree of latitude is about 111 195 m on the mean Earth sphere, so i × 4 / 111
            // 195 degrees moves the point 4 m north per step.
            location.setLatitude(22.5431 + i * 4 / 111_195.0); // 4 m north each second
            location.setLongitude(114.0579);
            location.setAccuracy(5);
            // The 5 m accuracy and 4 m/s speed match the 4 m moved each second.
            location.setSpeed(4);
            location.setTime(System.currentTimeMillis());
            // SystemClock is Robolectric's clock, which idle advances, so the fix times step by
            // one second along with the loop.
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locationManager).simulateLocation(location);
            idle(1);
        }
        // The workout is paused first and then ended, in that order, before control returns to the
        // entrance.
        sport.findViewById(com.brirolor.sportmodule.R.id.sport_pause_tv).performClick();
        sport.findViewById(com.brirolor.sportmodule.R.id.sport_end_tv).performClick();
        // Runs the tasks already posted by ending the workout, without moving the clock.
        idle(0);
    }

    private Intent openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops whatever MainActivity started while it was being set up, so the next started
        // activity is the one from the run shortcut.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.ll_home_run).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The page of a sport mode, known by its "This week <mode>: n times" line. */
    private static View page(SportEntranceActivity entrance, int modeName) {
        // Only pages the pager has already added as children are searched.
        ViewGroup pager = entrance.findViewById(R.id.fragment_sport_view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView total = pager.getChildAt(i).findViewById(R.id.fragment_sport_week_total_tv);
            // Matches "<mode name>:" so that one mode's name inside another's text is not enough
            // to match.
            if (total.getText().toString().contains(entrance.getString(modeName) + ":")) {
                return pager.getChildAt(i);
            }
        }
        // A missing page fails the test with the mode's name instead of a null view.
        throw new AssertionError("no page " + entrance.getString(modeName));
    }

    private static void save(int days, int sportMode, double distance) {
        // days is an offset from now: 0 is today and -7 is the same time a week ago.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        SportDataBean bean = new SportDataBean();
        bean.setStartTime(day.getTimeInMillis());
        // The stored date string is formatted with the app's own pattern from the same day.
        bean.setDate(DateUtils.YYYY_MM_DD_DATA.format(day.getTime()));
        bean.setSportMode(sportMode);
        bean.setDistance(distance);
        // Each workout is stored as ended.
        bean.setIsEnd(true);
        SportDataManagerFactory.getInstance().getSportDataManager().saveOrUpdate(bean);
    }

    private static Map<String, String> signed() {
        Map<String, String> map = Constans.getPubQueryMap();
        // The sign is computed over the map's other entries and added last.
        map.put("sign", SignUtils.getSign(map, true));
        return map;
    }

    private static void idle(int seconds) {
        // idleFor moves the main looper's clock forward by the given seconds and runs tasks as
        // they fall due; idle() then runs any tasks that those tasks posted. With 0 seconds, only
        // the tasks already due are run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
