/*
 * Logs in, buys two dials on the test server, opens MoreDialActivity and waits until its adapter
 * holds both. It then taps the title bar's right button, taps the image on the first item and
 * confirms in the popup window. After that it checks that only dial 105 is left, both in the
 * adapter and in the owned list read straight from the server. signed() adds the sign entry that
 * this direct request is sent with.
 */
package com.lanremex.mefit.function.dial.activity;

import static com.lanremex.mefit.function.ConnectedWatch.runUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.function.dial.adapter.MoreDialRecyclerAdapter;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.ServerSession;
import com.lanremex.mefit.network.bean.MyDialListBean;
import com.lanremex.mefit.utils.SignUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** An owned dial deleted from "all my dials". */
@RunWith(RobolectricTestRunner.class)
public class MoreDialActivityTest {

    @Rule
    public final ServerSession server = new ServerSession();

    @Test
    public void deletingAnOwnedDialRemovesItOnTheServerAndFromTheList() {
        server.logIn();
        // 105 is bought before 102, so 102, named Minimal, is listed first.
        server.buy("105");
        server.buy("102");

        MoreDialActivity more = Robolectric.buildActivity(MoreDialActivity.class).setup().get();
        RecyclerView list = more.findViewById(R.id.dial_more_rv);
        MoreDialRecyclerAdapter adapter = (MoreDialRecyclerAdapter) list.getAdapter();
        // The list is filled after the screen starts, so the test waits until both dials are in.
        runUntil(() -> adapter.getData().size() == 2);
        more.findViewById(R.id.right_btn).performClick();
        // Laid out again after the right-button tap, so the holder at position 0 exists before it
        // is read.
        ConnectedWatch.layOut(list);
        // the latest first
        View minimal = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Minimal", ((TextView) minimal.findViewById(R.id.item_face_list_name_tv)).getText().toString());

        minimal.findViewById(R.id.item_my_dial_list_img).performClick();
        // The confirm button is in the latest popup window shown in the application.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.confirm_tv).performClick();

        runUntil(() -> adapter.getData().size() == 1);
        assertEquals(105, adapter.getData().get(0).getDial_id());
        // blockingFirst waits for the request's first answer, so the server's owned list is
        // checked at once.
        MyDialListBean owned = NetWorkManager.getRequest().getOwnerList(signed(Constans.getPubQueryMap())).blockingFirst().getData();
        assertEquals(1, owned.getData().size());
        assertEquals(105, owned.getData().get(0).getDial_id());
    }

    private static Map<String, String> signed(Map<String, String> map) {
        // The sign is computed before it is put in the map, so it covers the other entries only;
        // the map is changed in place and returned.
        map.put("sign", SignUtils.getSign(map, true));
        return map;
    }
}
