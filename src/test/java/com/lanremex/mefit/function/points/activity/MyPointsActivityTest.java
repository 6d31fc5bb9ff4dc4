/*
 * Checks the points screens against the test server's store of balances and records. A
 * ServerSession logs in an account before each test, and openFromMyTab reaches MyPointsActivity as
 * the My tab does, by clicking its earn-points button and building the intent that click started.
 * Each test then triggers a check-in, a mission claim or the strategy page, waits with runUntil
 * until the screen shows server data, and compares what is shown with what ApiServer.store()
 * holds. Child screens are started for result, so they are read with
 * getNextStartedActivityForResult and answered with receiveResult.
 */
package com.lanremex.mefit.function.points.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.R;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.function.points.PointsJS;
import com.lanremex.mefit.network.ServerSession;
import com.lanremex.mefit.network.bean.UUIDLoginBean;
import com.lanremex.mefit.network.exception.ApiException;
import com.lanremex.mefit.network.request.RequestUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import server.ApiServer;

/** The points screen as the My tab opens it; check-in, points history, a claimed mission, the strategy page. */
@RunWith(RobolectricTestRunner.class)
public class MyPointsActivityTest {

    @Rule
    public final ServerSession server = new ServerSession();

    /**
     * The logged-in account's name, used to seed and read this account's check-ins and balance in
     * the server store.
     */
    private String account;

    @Before
    public void logIn() {
        UUIDLoginBean login = server.logIn();
        account = login.getAccount();
    }

    /** The My tab's "earn points" button opens the points screen. */
    private MyPointsActivity openFromMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fragment_my_earn_points_img).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // Fails here, with a clear message, if the button starts some other screen.
        assertEquals(MyPointsActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(MyPointsActivity.class, started).setup().get();
    }

    /** Day 2 of a run (day 1 was yesterday): its 2 points; the dialog tells the days and the points. */
    @Test
    public void checkInAddsTheDaysPointsToTheBalance() {
        ApiServer.store().checkedInYesterday(account, 1);
        // The balance is read after seeding, so before + 2 isolates the award for today's
        // check-in.
        int before = ApiServer.store().balance(account);
        MyPointsActivity points = openFromMyTab();
        TextView balance = points.findViewById(R.id.my_points_balance_tv);
        TextView signIn = points.findViewById(R.id.points_sign_in_tv);
        // Both waits matter: the sign-in click is only made once the screen shows the starting
        // balance and the sign-in prompt, that is once the server's data has loaded.
        ConnectedWatch.runUntil(() -> String.valueOf(before).contentEquals(balance.getText()));
        ConnectedWatch.runUntil(() -> points.getString(R.string.points_click_sign_in).contentEquals(signIn.getText()));

        signIn.performClick();
        // With before at 5, for example, the label must reach 7 and the server store must also
        // report 7; both the shown and the stored values are checked.
        ConnectedWatch.runUntil(() -> String.valueOf(before + 2).contentEquals(balance.getText()));
        assertEquals(points.getString(R.string.text_checked_in), signIn.getText().toString());
        assertEquals(before + 2, ApiServer.store().balance(account));
        // After checking in, the button shows text_checked_in and can no longer be clicked.
        assertFalse(signIn.isClickable());
        assertEquals("Checked in 2 days in a row", ConnectedWatch.<TextView>inDialog(R.id.dialog_sign_in_continuous_tv).getText().toString());
        assertEquals("+2 points", ConnectedWatch.<TextView>inDialog(R.id.dialog_sign_in_points_award_tv).getText().toString());

        // the points history lists the check-in
        points.findViewById(R.id.my_points_detail_tv).performClick();
        // The history screen is started for result, so its intent is taken from the for-result
        // queue rather than the plain one.
        Intent started = shadowOf(points).getNextStartedActivityForResult().intent;
        PointsDetailActivity detail = Robolectric.buildActivity(PointsDetailActivity.class, started).setup().get();
        ListView records = detail.findViewById(R.id.points_detail_record_list);
        // Waiting for exactly one row shows the history holds nothing but today's check-in.
        ConnectedWatch.runUntil(() -> records.getAdapter().getCount() == 1);
        // The row is rendered straight from the adapter without a recycled view, so its texts can
        // be read without any layout pass.
        View row = records.getAdapter().getView(0, null, records);
        assertEquals(detail.getString(R.string.points_detail_title_sign_in), text(row, R.id.item_points_record_title_tv));
        assertEquals("+2", text(row, R.id.item_points_record_points_tv));
    }

    /** The strategy page, and its "points" bridge opening a screen by class name. */
    @Test
    public void strategyPageOpensTheScreenItNames() {
        // Built directly, without going through the My tab, as this test only needs the strategy
        // button.
        MyPointsActivity points = Robolectric.buildActivity(MyPointsActivity.class).setup().get();
        points.findViewById(R.id.my_points_strategy_img).performClick();
        Intent started = shadowOf(points).getNextStartedActivityForResult().intent;
        StrategyActivity strategy = Robolectric.buildActivity(StrategyActivity.class, started).setup().get();
        WebView web = strategy.findViewById(R.id.strategy_webview);
        // Only the start of the URL is fixed; the lang value after it is left unchecked.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://dial.watchapp.example/web/strategy/index?bundle_id=3&lang="));

        ((PointsJS) shadowOf(web).getJavascriptInterface("points")).sendMsg("{\"url\":\"" + PointsDetailActivity.class.getName() + "\"}");
        assertEquals(PointsDetailActivity.class.getName(), shadowOf(strategy).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(View view, int id) {
        // Reads a TextView's text inside a rendered list row by id.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A finished mission (the profile saved, as UserInfoActivity marks it) is claimed once; the server refuses a second claim. */
    @Test
    public void claimedMissionAddsItsPointsOnce() {
        // With task 2 set in AppConfig before the screen opens, the mission screen must show the
        // +10 award and a get-reward button.
        AppConfig.getInstance().setTask("2", "1");
        int before = ApiServer.store().balance(account);
        MyPointsActivity points = openFromMyTab();
        points.findViewById(R.id.my_points_earn_tv).performClick();
        Intent started = shadowOf(points).getNextStartedActivityForResult().intent;
        PointsMissionActivity missions = Robolectric.buildActivity(PointsMissionActivity.class, started).setup().get();
        TextView award = missions.findViewById(R.id.points_mission_complete_profile_award_tv);
        TextView claim = missions.findViewById(R.id.points_mission_complete_profile_go_tv);
        // The award label is filled from the server, so the test waits for +10 before checking the
        // button text.
        ConnectedWatch.runUntil(() -> "+10".contentEquals(award.getText()));
        assertEquals(missions.getString(R.string.text_get_reward), claim.getText().toString());

        claim.performClick();
        ConnectedWatch.runUntil(() -> missions.getString(R.string.text_done).contentEquals(claim.getText()));
        assertEquals(before + 10, ApiServer.store().balance(account));
        // Claiming clears the task's receivable flag in AppConfig as well as crediting the
        // balance.
        assertFalse(AppConfig.getInstance().isTaskReceive("2"));

        AtomicReference<Throwable> refused = new AtomicReference<>();
        // A second claim is sent straight through RequestUtils, bypassing the screen; its success
        // callback fails the test and its error callback records the refusal.
        RequestUtils.postTaskFinish("2", data -> fail("claimed twice"), refused::set);
        ConnectedWatch.runUntil(() -> refused.get() != null);
        // The refusal arrives as an ApiException whose display message is the server's text.
        assertEquals("This task is already finished", ((ApiException) refused.get()).getDisplayMessage());
        // The refused claim leaves the balance at before + 10.
        assertEquals(before + 10, ApiServer.store().balance(account));

        // back on the points screen the balance is read again
        shadowOf(points).receiveResult(started, Activity.RESULT_CANCELED, null);
        TextView balance = points.findViewById(R.id.my_points_balance_tv);
        ConnectedWatch.runUntil(() -> String.valueOf(before + 10).contentEquals(balance.getText()));
    }
}
