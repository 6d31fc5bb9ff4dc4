/*
 * Checks what the Home tab shows for steps and weather, under Robolectric with a simulated watch
 * and a server session rule. setUp drops the AppConfig singleton and connects a watch with a fixed
 * feature set. Tests then fill the step database, the watch's history, the location, the
 * geocoder's answer or the stored weather. After that they start MainActivity and poll its text
 * views. CityGeocoder stands in for Geocoder for the whole run through one static list, so every
 * instance answers alike and setUp has to reset it.
 */
package com.lanremex.mefit.function.home.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.R;
import com.lanremex.mefit.bean.WeatherBean;
import com.lanremex.mefit.databaseMoudle.step.DayMinuteStepEntity;
import com.lanremex.mefit.databaseMoudle.step.StepServiceImpl;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.network.ServerSession;
import com.lanremex.mefit.network.bean.NetWeatherBean;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.welie.blessed.sim.SimulatedWatch;
import com.ys.module.utils.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The Home tab's step ring and its weather. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeFragmentTest.CityGeocoder.class)
public class HomeFragmentTest {

    @Rule
    public final ServerSession server = new ServerSession();

    /** The Geocoder for every instance the app makes (Robolectric's own ShadowGeocoder answers per instance). */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Static, so a list set by a test reaches Geocoders built inside the app; null stands for
         * a phone without a geocoding backend.
         */
        static List<Address> addresses = Collections.emptyList();

        @Implementation
        protected static boolean isPresent() {
            // A backend is always reported present, so only getFromLocation's answer varies
            // between tests.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Null stays null; otherwise at most maxResults entries, so one address and maxResults
            // 1 give a one-item list.
            return addresses == null ? null : addresses.subList(0, Math.min(maxResults, addresses.size()));
        }
    }

    /** Features: temperature, blood oxygen; all four sport modes; 7-day weather. */
    private static final byte[] FEATURES = {(byte) 0xAA, 0x11, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 0xF0, 0, 0, 0, 0, 0x08};

    private Context app;
    private ConnectedWatch link;
    private SimulatedWatch watch;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // AppConfig keeps the weather and the refresh count in memory: a new one reads them from this test's storage
        Field field = AppConfig.class.getDeclaredField("appConfig");
        field.setAccessible(true);
        // Nulling the static field makes the next getInstance build a fresh AppConfig from this
        // test's storage.
        field.set(null, null);
        link = ConnectedWatch.inRange(app, "C0:11:22:33:44:55");
        // setFeatures hands back the watch, which is kept for adding history and reading settings.
        watch = link.watch.setFeatures(FEATURES);
        // Clears an answer a previous test may have left in the static list.
        CityGeocoder.addresses = Collections.emptyList();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        link.disconnect();
    }

    private MainActivity startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private static HomeFragment home(MainActivity main) {
        // findFirst().get() throws NoSuchElementException if no HomeFragment is attached.
        return (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof HomeFragment).findFirst().get();
    }

    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    @Test
    public void todaysStepsFromTheDatabaseAreShownOnTheRing() {
        // Today's date in the format the step rows use, so the saved minutes count as today.
        String today = DateUtils.YYYY_MM_DD_DATA.format(new Date());
        List<DayMinuteStepEntity> minutes = new ArrayList<>();
        minutes.add(minute(today + " 08:00:00", 1200, 900, 48000));
        minutes.add(minute(today + " 09:00:00", 1800, 1350, 72000));
        // Two rows: 1200 + 1800 = 3000 steps and 48,000 + 72,000 = 120,000 calories.
        StepServiceImpl.getInstance().saveDayMinuteStep(minutes);

        startMain();
        ConnectedWatch.run(600);

        assertEquals("3000", text(R.id.total_step_tv));
        // 3000 steps at 60% means a goal of 5000 steps.
        assertEquals("60%", text(R.id.tv_progress));
        // 120,000 is shown divided by 1000 with two decimals.
        assertEquals("120.00", text(R.id.home_calorie_tv));
    }

    @Test
    public void pullToRefreshAsksTheWatchForTodayAndShowsItsTotals() {
        MainActivity main = startMain();
        link.bindAndConnect(app);
        // The first sync ends before today's record is added, so only the refresh can deliver it.
        // Its fields are big-endian: 0x198F = 6543, 0x132B = 4907, 0x03FE58 = 261,720, shown as
        // 261.72.
        ConnectedWatch.untilSynced();
        // today so far: 6543 steps, 4907 m, 261.72 kcal
        watch.addHistory(0x0A, new byte[]{0, 0, 0x19, (byte) 0x8F, 0, 0, 0x13, 0x2B, 0, 0x03, (byte) 0xFE, 0x58});

        // the user pulls the page down
        home(main).onRefresh();
        // Polls up to 5000 for the refreshed total.
        ConnectedWatch.runUntil(() -> "6543".equals(text(R.id.total_step_tv)), 5_000);

        // The refresh asks for the record exactly once.
        assertEquals(1, watch.count(0x05, 0x0A));
        assertEquals("261.72", text(R.id.home_calorie_tv));
        // 6543 is over the 5000 goal, and the ring stops at 100%.
        assertEquals("100%", text(R.id.tv_progress));
    }

    @Test
    public void todaysHoursSyncedFromTheWatchAreShownOnTheRing() {
        // the watch's hours of today: date, then steps (2), metres (2), calories (4) an hour; 0xFF.. for none
        byte[] hours = new byte[2 + 24 * 8];
        // Every hour starts as 0xFF, meaning no data, so only 08:00 and 09:00 count.
        Arrays.fill(hours, (byte) 0xFF);
        // The first two bytes date the record as today.
        System.arraycopy(ConnectedWatch.dateBytes(Calendar.getInstance()), 0, hours, 0, 2);
        // Hour h starts at 2 + h × 8, steps first and big-endian: 0x04B0 = 1200.
        hours[2 + 8 * 8] = 0x04;            // 08:00 1200 steps, 900 m, 48000 cal
        hours[2 + 8 * 8 + 1] = (byte) 0xB0;
        // 0x067B = 1659.
        hours[2 + 9 * 8] = 0x06;            // 09:00 1659 steps, 900 m, 48000 cal
        hours[2 + 9 * 8 + 1] = 0x7B;
        // Both hours get 900 m (0x0384) and 48,000 cal (0x0000BB80) after their steps.
        for (int at : new int[]{2 + 8 * 8, 2 + 9 * 8}) {
            System.arraycopy(new byte[]{0x03, (byte) 0x84, 0, 0, (byte) 0xBB, (byte) 0x80}, 0, hours, at + 2, 6);
        }
        // Stored before the app starts, so the sync after bindAndConnect delivers it.
        watch.addHistory(0x02, hours);
        startMain();
        link.bindAndConnect(app);

        // 1200 + 1659 = 2859, from the watch's hours rather than the database.
        ConnectedWatch.runUntil(() -> "2859".equals(text(R.id.total_step_tv)), 5_000);
    }

    /** The phone is in Shenzhen. */
    private void inShenzhen() {
        // Permission and an enabled network provider come before the simulated location at 22.55,
        // 114.05.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(22.55);
        location.setLongitude(114.05);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);
        Address address = new Address(Locale.ENGLISH);
        address.setLocality("Shenzhen");
        address.setLatitude(22.55);
        address.setLongitude(114.05);
        // The geocoder answers any position with this one Shenzhen address.
        CityGeocoder.addresses = Collections.singletonList(address);
    }

    @Test
    public void withoutAGeocodingBackendTheHomePageOpensWithoutWeather() {
        inShenzhen();
        // Set after inShenzhen, so a location exists but no city does.
        CityGeocoder.addresses = null;   // Geocoder answers null where the phone has no backend

        startMain();
        ConnectedWatch.run(600);

        // With no city resolved, none is stored.
        assertNull(AppConfig.getInstance().getCityName());
    }

    @Test
    public void weatherForTheLocationIsFetchedShownAndSentToTheWatch() {
        inShenzhen();
        startMain();
        link.bindAndConnect(app);
        ConnectedWatch.untilSynced();
        // Waits up to 60,000 for the weather setting 0x1D.
        ConnectedWatch.runUntil(() -> watch.getSetting(0x1D) != null, 60_000);

        assertEquals("Shenzhen 24~32℃", text(R.id.home_weather_city_temp_tv));
        LocalDate today = LocalDate.now();
        byte[] city = "Shenzhen".getBytes(StandardCharsets.UTF_8);
        // 10 fixed bytes plus the 8 bytes of "Shenzhen": 18 in all.
        byte[] expected = new byte[10 + city.length];
        // The year is big-endian over two bytes; index 4 stays 0.
        expected[0] = (byte) (today.getYear() >> 8);
        expected[1] = (byte) today.getYear();
        expected[2] = (byte) today.getMonthValue();
        expected[3] = (byte) today.getDayOfMonth();
        expected[5] = 1;
        expected[6] = 24;
        expected[7] = 32;
        // The city is length-prefixed, after the minimum 24 and the maximum 32.
        expected[8] = (byte) city.length;
        System.arraycopy(city, 0, expected, 9, city.length);
        expected[9 + city.length] = 29;
        assertArrayEquals(expected, watch.getSetting(0x1D));
        ConnectedWatch.runUntil(() -> watch.getSetting(0x23) != null, 30_000);
        // 0x23 starts with 7, the seven days of weather the features announce.
        assertEquals(7, watch.getSetting(0x23)[0]);
    }

    @Test
    public void pastFifteenRefreshesAnHourTheStoredWeatherIsShownAndNoneFetched() {
        inShenzhen();
        // A stored day with a minimum of 17.5 and a maximum of 20.2, shown below as 17~21.
        NetWeatherBean.DayWeatherBean stored = new Gson().fromJson("{\"date\":\"" + LocalDate.now() + "\",\"data_time\":\""
                + LocalDate.now() + " 08:00:00\",\"weather_code\":5,\"icon\":\"09d\",\"temp_min\":17.5,\"temp_max\":20.2,"
                + "\"temperature\":18}", NetWeatherBean.DayWeatherBean.class);
        // Saved 20 minutes ago for Shenzhen.
        SpUtils.saveJsonData("key_last_weather", new WeatherBean(System.currentTimeMillis() - 20 * 60 * 1000, "Shenzhen", stored));
        SpUtils.saveData("key_limit_time_newday", DateUtils.getNextDayTimeSeconds());
        // the app came to the front or the page was pulled 15 times within the last hour
        for (int i = 0; i < 15; i++) {
            // Entries 15, 14 … 1 minutes old, all inside the last hour.
            AppConfig.getInstance().addLimitTime(System.currentTimeMillis() - (15 - i) * 60 * 1000);
        }

        startMain();
        ConnectedWatch.run(10_000);

        // the stored weather, not the server's (24~32)
        assertEquals("Shenzhen 17~21℃", text(R.id.home_weather_city_temp_tv));
        // No weather came from the network, so none was fetched.
        assertNull(AppConfig.getInstance().getNetWeatherBean());
    }

    private static DayMinuteStepEntity minute(String time, int steps, int distance, int calorie) {
        DayMinuteStepEntity entity = new DayMinuteStepEntity();
        // The data id joins the time and the user, so each minute row has its own id.
        entity.setDataId(time + "_u");
        entity.setUserId("u");
        entity.setTime(time);
        entity.setSteps(steps);
        entity.setDistance(distance);
        entity.setCalorie(calorie);
        return entity;
    }
}
