/*
 * Clicks the self-start checkbox on MainActivity's third page, confirms the dialog and checks that
 * key_self_start is stored as true. Next, acting as a new app start, it calls app.startJob() and
 * expects exactly one pending AliveJobService job: persisted, with a 10 s minimum latency. Finally
 * it clears the scheduler, runs the job by hand, and expects MsgPushService to be started and one
 * job to be pending again. setUp must run first, so the scheduler cache is cleared and the
 * permissions are granted on the current test's application.
 */
package com.lanremex.mefit.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import com.lanremex.mefit.MyApp;
import com.lanremex.mefit.R;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.sharedpreferences.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/** The My tab's self-start switch; at the app's start the kept job starts MsgPushService and schedules itself again. */
@RunWith(RobolectricTestRunner.class)
public class AliveJobServiceTest {

    private MyApp app;

    @Before
    public void setUp() throws Exception {
        app = MyApp.getApplication();
        // JobSchedulerManager keeps the scheduler of the first application it saw; each test has a new one
        Field manager = JobSchedulerManager.class.getDeclaredField("mJobManager");
        manager.setAccessible(true);
        // The field is static, so the reflective set takes null as its target object.
        manager.set(null, null);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE);
    }

    @Test
    public void theSelfStartSwitchKeepsAJobThatRestartsTheMessageService() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager) main.get().findViewById(R.id.main_container_vp)).setCurrentItem(2, false);
        ConnectedWatch.run(100);
        CheckBox selfStart = main.get().findViewById(R.id.my_self_start_cb);
        // The checkbox is marked pressed before the click, as a real finger press would leave it.
        selfStart.setPressed(true);
        selfStart.performClick();
        // The switch asks for confirmation in a dialog. Only after its confirm text is tapped is
        // key_self_start expected to be true.
        ConnectedWatch.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.text_confirm));
        assertEquals(true, SpUtils.getData("key_self_start", false));
        // Destroying the activity first makes the second half act like a fresh start with no
        // screen open.
        main.pause().stop().destroy();

        // the next start of the app (MyApp.onCreate with key_self_start on)
        app.startJob();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(AliveJobService.class.getName(), jobs.get(0).getService().getClassName());
        // 10_000 ms means the job may run no sooner than 10 seconds after it is scheduled.
        // isPersisted means the job survives a device reboot.
        assertEquals(10_000, jobs.get(0).getMinLatencyMillis());
        assertTrue(jobs.get(0).isPersisted());

        // the job runs: the message service is started in the foreground and the job is kept again
        scheduler.cancelAll();
        // The job is run by hand with null parameters, so the test relies on onStartJob not
        // reading them.
        Robolectric.setupService(AliveJobService.class).onStartJob(null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MsgPushService.class.getName(), started.getComponent().getClassName());
        assertEquals(1, scheduler.getAllPendingJobs().size());
    }
}
