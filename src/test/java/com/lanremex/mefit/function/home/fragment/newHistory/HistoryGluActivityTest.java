/*
 * Follows a blood-glucose entry from input to deletion. setUp logs in to the server session,
 * initialises the database and stores a bound watch. The test enters an after-meal value on the
 * ruler and confirms it, then checks the server's record, the chart's averages, the record list
 * and a deletion from it. Screens open through tap, which builds whatever activity a click
 * started, and the chart is refreshed by pausing and resuming it.
 */
package com.lanremex.mefit.function.home.fragment.newHistory;

import static com.lanremex.mefit.function.ConnectedWatch.run;
import static com.lanremex.mefit.function.ConnectedWatch.runUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.databaseMoudle.DbCfgUtil;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.ServerSession;
import com.lanremex.mefit.network.bean.GlucoseHistoryBean;
import com.lanremex.mefit.network.bean.UUIDLoginBean;
import com.lanremex.mefit.sharedpreferences.DeviceBean;
import com.lanremex.mefit.sharedpreferences.SharePreferenceDevice;
import com.lanremex.mefit.utils.SignUtils;

import com.ys.module.utils.DateUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.List;
import java.util.Map;

/** Blood glucose entered by hand, sent to the server, charted, listed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class HistoryGluActivityTest {

    @Rule
    public final ServerSession server = new ServerSession();

    @Before
    public void logInWithABoundWatch() {
        Context app = RuntimeEnvironment.getApplication();
        UUIDLoginBean login = server.logIn();
        DbCfgUtil.getDbCfgUtil().init(app);
        SharePreferenceDevice.saveShareDevice(app, new DeviceBean("C0:11:22:33:44:55", "B01 Watch", true));
    }

    @Test
    public void anAfterMealEntryIsSentChartedListedAndDeleted() {
        ActivityController<HistoryGluActivity> controller = Robolectric.buildActivity(HistoryGluActivity.class).setup();
        HistoryGluActivity history = controller.get();
        // "--" means no after-meal value yet.
        assertEquals("--", text(history, R.id.after_meal_avg_data_tv));

        GluInputActivity input = (GluInputActivity) tap(history, R.id.glu_after_meal_edit);
        // The after-meal choice that the server later reports as period 1.
        input.findViewById(R.id.after_meal_1_tv).performClick();
        // Each mark is 0.1: 5.0 + 12 × 0.1 = 6.2.
        drag(input.findViewById(R.id.select_glu_ruler_view), 12);   // 12 marks up from 5.0
        assertEquals("6.2", text(input, R.id.glu_data_tv));
        input.findViewById(R.id.confirm_button).performClick();
        // Waiting for the input screen to finish means the entry has been sent before the server
        // is queried.
        runUntil(input::isFinishing);

        List<GlucoseHistoryBean.DataBean> onServer = serverHistory();
        assertEquals(1, onServer.size());
        assertEquals(6.2f, onServer.get(0).getGlu(), 0.001f);
        assertEquals(1, onServer.get(0).getPeriod());
        // insertTime is in seconds, hence × 1000 before formatting the day.
        assertEquals(DateUtils.YYYY_MM_DD_DATA.format(new Date()),
                DateUtils.YYYY_MM_DD_DATA.format(new Date(onServer.get(0).getInsertTime() * 1000L)));   // on the chosen day

        // Pausing and resuming makes the chart show the new average.
        controller.pause().resume();   // back on the chart
        assertEquals("6.2", text(history, R.id.after_meal_avg_data_tv));
        // The fasting average stays empty.
        assertEquals("--", text(history, R.id.fasting_avg_data_tv));

        Activity record = tap(history, R.id.health_history_record_img);
        run(100);
        // The first day row holds a nested list of that day's entries.
        RecyclerView day = ((RecyclerView) record.findViewById(R.id.history_glu_recycler)).getChildAt(0)
                .findViewById(R.id.item_sport_history_recycler);
        View entry = day.getChildAt(0);
        // The entry shows the value 6.2 and the after-meal label.
        assertEquals("6.2", ((TextView) entry.findViewById(R.id.date_tv)).getText().toString());
        assertEquals(record.getString(R.string.text_after_meal1), ((TextView) entry.findViewById(R.id.measure_status_tv)).getText().toString());
        entry.performClick();
        // Confirming in the dialog deletes the entry.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), record.getString(R.string.text_confirm));
        run(100);
        // The day's list is now empty.
        assertEquals(0, day.getAdapter().getItemCount());
        controller.pause().resume();
        // The average goes back to "--" after the deletion.
        assertEquals("--", text(history, R.id.after_meal_avg_data_tv));
    }

    private static List<GlucoseHistoryBean.DataBean> serverHistory() {
        // Shared query parameters with a window from 0 to one day past now, in seconds, so today's
        // entry falls inside it.
        Map<String, String> query = Constans.getPubQueryMap();
        query.put("start_time", "0");
        query.put("end_time", String.valueOf(System.currentTimeMillis() / 1000 + 86400));
        // The sign is computed last, over every other parameter, including the window.
        query.put("sign", SignUtils.getSign(query, true));
        // blockingFirst waits for the first response; the entries sit two data levels down.
        return NetWorkManager.getRequest().getHealthGluGetHistory(query).blockingFirst().getData().getData();
    }

    /** Drags the ruler left by {@code marks} marks. */
    private static void drag(View ruler, int marks) {
        // 10 dp a mark, converted to pixels: 12 marks are 120 dp.
        float distance = marks * 10 * ruler.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        // Going down at distance + 10 and moving to 10 drags left by exactly distance.
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, distance + 10, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Taps the view with {@code id} and shows the screen it starts. */
    private static Activity tap(Activity shown, int id) {
        shown.findViewById(id).performClick();
        // getNextStartedActivity returns the intent the click started and takes it off the queue.
        Intent next = shadowOf(shown).getNextStartedActivity();
        try {
            // Builds the named class with that same intent, so its extras arrive, and runs it
            // through setup.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class becomes an AssertionError, so the test fails.
            throw new AssertionError(e);
        }
    }

    private static void tapText(View view, String text) {
        // The matching TextView itself is clicked, and every match in the tree is clicked.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tapText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
