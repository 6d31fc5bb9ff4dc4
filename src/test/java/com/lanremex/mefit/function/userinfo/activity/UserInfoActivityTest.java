/*
 * Tests editing the profile against the stub server: after an anonymous login, the test registers
 * a known profile with postUserInfo, sending each value through StringUtils.encodeInfo. It then
 * opens the user info screen from the My tab through the account screen and waits for the server's
 * nickname to appear. The nickname is changed in a QMUI input dialog, the second temperature unit
 * is picked from a LoopView picker, and the screen is saved with the right button. The server's
 * decoded profile and the copy stored under key_user_info must both carry the changes.
 */
package com.lanremex.mefit.function.userinfo.activity;

import static com.lanremex.mefit.function.ConnectedWatch.opened;
import static com.lanremex.mefit.function.ConnectedWatch.runUntil;
import static com.lanremex.mefit.function.ConnectedWatch.tapText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.ServerSession;
import com.lanremex.mefit.network.bean.UUIDLoginBean;
import com.lanremex.mefit.network.bean.UserInfoBean;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.weigan.loopview.LoopView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/** The profile, opened from the My tab, is changed on the server. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Rule
    public final ServerSession server = new ServerSession();

    @Test
    public void changedNicknameReachesTheServer() {
        // Later signed requests carry the session that logIn stores.
        UUIDLoginBean login = server.logIn();
        // the profile the account was given at registration
        Map<String, String> map = Constans.getPubQueryMap();
        // Keys and values alternate, so the loop below steps by two.
        String[] profile = {"nickname", "Walker", "birthday", "1990-05-01", "sex", "1", "stature", "170", "weight", "65"};
        for (int i = 0; i < profile.length; i += 2) {
            // Values are sent encoded; the server's answer is read back through getDecodeInfo.
            map.put(profile[i], StringUtils.encodeInfo(profile[i + 1]));
        }
        map.put("sign", SignUtils.getSign(map, true));
        NetWorkManager.getRequest().postUserInfo(map).blockingFirst();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fragment_my_user_rl).performClick();
        Activity account = opened(main);
        account.findViewById(R.id.account_user_info_rl).performClick();
        Activity info = opened(account);
        TextView nick = info.findViewById(R.id.user_info_nick_Tv);
        // Waits until the screen has loaded the profile from the server, so the edit is made on
        // the real data.
        runUntil(() -> "Walker".contentEquals(nick.getText()));

        info.findViewById(R.id.user_info_nick_rl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.qmuiteam.qmui.R.id.qmui_dialog_edit_input)).setText("Runner");
        // Confirm is found by its text in the dialog's view tree.
        tapText(dialog.getWindow().getDecorView(), info.getString(R.string.text_confirm));
        // Fahrenheit chosen in the profile is uploaded with it
        info.findViewById(R.id.user_info_temperature_unit_rl).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((LoopView) picker.findViewById(R.id.options1)).setCurrentPosition(1);
        picker.findViewById(R.id.tv_finish).performClick();
        // Runs the tasks posted by the picker's finish button before saving.
        ShadowLooper.idleMainLooper();
        info.findViewById(R.id.right_btn).performClick();
        // The screen finishes once the save has gone through, so the server is read only after
        // that.
        runUntil(info::isFinishing);

        Map<String, String> query = Constans.getPubQueryMap();
        query.put("sign", SignUtils.getSign(query, true));
        UserInfoBean saved = NetWorkManager.getRequest().getUserInfo(query).blockingFirst().getData().getDecodeInfo();
        assertEquals("Runner", saved.getNickname());
        // The weight sent at registration, 65, is kept alongside the new nickname.
        assertEquals(65, saved.getWeight());
        assertEquals(2, saved.getTemperature());
        // The saved profile is also kept locally under key_user_info.
        assertEquals("Runner", SpUtils.getShareData("key_user_info", UserInfoBean.class).getNickname());
    }
}
