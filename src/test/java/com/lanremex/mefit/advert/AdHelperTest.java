/*
 * Checks the reward video's limits against the local API server through the ServerSession rule's
 * login. Before each test, the AdHelper singleton and AppConfig's advert beans are cleared, so the
 * first tap has to fetch the advert config. One test counts loads on the client through
 * setRewardNextLimit, and the other reports loads to the server and waits for its answer to set
 * the limit. After each test, three private AdHelper fields are reset by reflection, because the
 * singleton lives on into the next test.
 */
package com.lanremex.mefit.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.R;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.function.points.activity.MyPointsActivity;
import com.lanremex.mefit.network.ServerSession;
import com.lanremex.mefit.network.bean.AdvertConfigBean.ConfigBean.AdvertLimitDTO.LimitDTO.LimitItemDTO;
import com.lanremex.mefit.network.bean.UUIDLoginBean;
import com.lanremex.mefit.network.request.RequestUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import server.ApiServer;

/** The reward video's limits from the server's advert config; no ad SDK, so no ad is shown and nothing rewarded. */
@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    @Rule
    public final ServerSession server = new ServerSession();

    private UUIDLoginBean login;

    @Before
    public void logIn() {
        // The returned login supplies the account whose points balance is checked and the uid that
        // loadReports filters on.
        login = server.logIn();
        // what a login does (LoginActivity)
        AdHelper.getInstance().clear();
        AppConfig.getInstance().setAdvertConfigBean(null);
        AppConfig.getInstance().setAdvertDailyBean(null);
    }

    /** AdHelper is one for the process: lift this test's limit for the next one. */
    @After
    public void liftLimit() throws Exception {
        // Name-value pairs, read two at a time. The boxed Long and Boolean values are unboxed by
        // Field.set when the fields are primitive.
        Object[] fresh = {"rewardNextTime", 0L, "rewardHideTime", -1L, "isRewardLimit", false};
        for (int i = 0; i < fresh.length; i += 2) {
            Field field = AdHelper.class.getDeclaredField((String) fresh[i]);
            field.setAccessible(true);
            field.set(AdHelper.getInstance(), fresh[i + 1]);
        }
    }

    @Test
    public void rewardVideoStopsAfterTheConfiguredNumberOfLoads() {
        MyPointsActivity points = Robolectric.buildActivity(MyPointsActivity.class).setup().get();
        TextView watch = points.findViewById(R.id.my_points_watch_video_tv);
        watch.performClick();
        // no advert config yet: it is fetched, the user reads "network error"
        assertEquals(points.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
        // Waits until the config fetched by the first tap has been stored.
        ConnectedWatch.runUntil(() -> AppConfig.getInstance().getAdvertConfigBean() != null);

        // The balance is read before the rewarded tap, so the later check proves no points were
        // added.
        int balance = ApiServer.store().balance(login.getAccount());
        watch.performClick();
        ConnectedWatch.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_video_reward_prompt_btn_tv) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_video_reward_prompt_btn_tv).performClick();
        // the load is counted; no ad is shown and no points are granted
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(balance, ApiServer.store().balance(login.getAccount()));

        LimitItemDTO onLoad = AdHelper.getInstance().getAdvertLimit(AdHelper.LOAD_CODE, AdHelper.POSITION_REWARD);
        int limit = onLoad.getLimitTypeList().getTotal().getLimitNum();
        // Runs limit - 2 times from i = 2. With the load counted by the tap, that makes limit - 1
        // loads, one short of the limit. With a limit of 5, the loop makes 3 calls, the tap adds 1
        // and the call after the assertion is the fifth.
        for (int i = 2; i < limit; i++) {
            AdHelper.getInstance().setRewardNextLimit(AdHelper.LOAD_CODE, onLoad);
        }
        assertTrue(AdHelper.getInstance().isShowAd());
        AdHelper.getInstance().setRewardNextLimit(AdHelper.LOAD_CODE, onLoad);
        assertFalse(AdHelper.getInstance().isShowAd());
        // rewardNextTime is compared with epoch seconds. The hide must still last more than the
        // configured hide time minus 5 s, allowing for time that passed since it was set.
        long hidden = AdHelper.getInstance().getRewardNextTime() - System.currentTimeMillis() / 1000;
        assertTrue(hidden > onLoad.getLimitTypeList().getTotal().getHideTime() - 5);

        watch.performClick();
        assertEquals(points.getString(R.string.advert_too_frequently), ShadowToast.getTextOfLatestToast());
    }

    /** Each load is reported to advert_census; when the server's count reaches its limit, its answer stops the video. */
    @Test
    public void serverLimitFromLoadReportsStopsTheVideo() {
        RequestUtils.getAdvertConfig();
        ConnectedWatch.runUntil(() -> AppConfig.getInstance().getAdvertConfigBean() != null);
        LimitItemDTO onLoad = AdHelper.getInstance().getAdvertLimit(AdHelper.LOAD_CODE, AdHelper.POSITION_REWARD);
        int limit = onLoad.getLimitTypeList().getTotal().getLimitNum();
        // Sends limit - 1 load reports, so the server's count stays one below its limit.
        for (int i = 1; i < limit; i++) {
            RequestUtils.postAdvertLoad(AppConfig.getInstance().getAdvertConfigBean().getConfig_item().get_$5());
        }
        // Waits for the server to hold all limit - 1 reports, then idles the main looper so their
        // answers are handled before isShowAd is checked.
        ConnectedWatch.runUntil(() -> loadReports() == limit - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdHelper.getInstance().isShowAd());

        RequestUtils.postAdvertLoad(AppConfig.getInstance().getAdvertConfigBean().getConfig_item().get_$5());
        // Waits on the flag set from the server's answer to the limit-th report, not on a
        // client-side count.
        ConnectedWatch.runUntil(() -> AdHelper.getInstance().isRewardLimit());
        assertFalse(AdHelper.getInstance().isShowAd());
    }

    /**
     * Only this login's on_load events count, so reports that other logins left in the store do
     * not change the number.
     */
    private long loadReports() {
        return ApiServer.store().reports().stream()
                .filter(r -> login.getUid().equals(r.get("uid")) && "on_load".equals(r.get("event"))).count();
    }
}
