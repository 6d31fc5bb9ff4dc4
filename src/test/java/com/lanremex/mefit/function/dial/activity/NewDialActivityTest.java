package com.lanremex.mefit.function.dial.activity;

import static com.lanremex.mefit.function.ConnectedWatch.layOut;
import static com.lanremex.mefit.function.ConnectedWatch.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.bean.WatchFaceBean;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.network.ServerSession;
import com.lanremex.mefit.sharedpreferences.SpUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The dial hub shows the watch's current dial; on resolution-7 watches a store dial and an owned dial into a built-in slot. */
@RunWith(RobolectricTestRunner.class)
public class NewDialActivityTest {

    /** The catalog dial "A001" (Classic) on show; the two built-in faces. */
    private static final byte[] CLASSIC = {(byte) 0xA0, 0x01};
    private static final byte[] BUILT_IN = {0x00, 0x02};

    @Rule
    public final ServerSession server = new ServerSession();

    private ConnectedWatch link;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @After
    public void tearDown() {
        // Activities opened on the way are closed first, then the main screen, then the link.
        ConnectedWatch.closeOpened();
        controller.pause().stop().destroy();
        link.disconnect();
        // These are static, so they are reset for later tests not to inherit this watch's values.
        BleDataUtils.isSupportWatchFaceSet = false;
        BleDataUtils.isSupportWatchFacePush = false;
        BleDataUtils.deviceResolutionRatio = 0;
    }

    /** A bound watch of that resolution that takes dials syncs; the My tab's watch-face row opens the hub. */
    private NewDialActivity openHub(int resolution) {
        server.logIn();
        link = ConnectedWatch.inRange(RuntimeEnvironment.getApplication(), "C0:11:22:33:44:88");
        // A 20-byte features reply. Byte 2 carries the resolution in its low bits: 1 gives 0xA1
        // and 7 gives 0xA7. Values above 15 would spill into the 0xA0 bits.
        byte[] features = new byte[20];
        features[0] = (byte) 0xAA;
        features[1] = 0x0E;
        features[2] = (byte) (0xA0 | resolution);
        features[4] = (byte) 0xC0;
        // Three faces: the catalog dial, then the two built-ins. Index 2 is BUILT_IN, the slot the
        // tests choose.
        link.watch.setFeatures(features).getWatchFaces().setFaces(2, CLASSIC, new byte[]{0x00, 0x01}, BUILT_IN);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ((ViewPager) main.findViewById(R.id.main_container_vp)).setCurrentItem(2, false);
        link.bindAndConnect(RuntimeEnvironment.getApplication());
        // The sync after binding must end first, so the hub opens on the faces the watch reported.
        ConnectedWatch.untilSynced();
        main.findViewById(R.id.my_watch_face_rl).performClick();
        return (NewDialActivity) ConnectedWatch.opened(main);
    }

    @Test
    public void theHubShowsTheDialTheWatchReports() {
        NewDialActivity hub = openHub(1);
        ImageView preview = hub.findViewById(R.id.new_dial_preview_img);
        // dial/get_detail for the watch's current code "A001" gives its thumbnail, loaded over the placeholder
        runUntil(() -> preview.getDrawable() instanceof BitmapDrawable
                && shadowOf(preview.getDrawable()).getCreatedFromResId() != R.mipmap.icon_watch_face_default);
        // CLASSIC's bytes A0 01 are stored as the lowercase hex code a001.
        assertEquals("a001", SpUtils.getShareData("key_watch_face_setting", WatchFaceBean.class).getCurrentCode());
    }

    @Test
    public void anOwnedDialGoesIntoTheBuiltInSlotChosenOnAResolution7Watch() {
        NewDialActivity hub = openHub(7);
        // confirm needs an owned dial picked too ("Digital", free): the watch later asks for it in the chosen slot
        server.buy("105");
        hub.findViewById(R.id.new_dial_my_rl).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(MyDialHorizontalActivity.class.getName(), intent.getComponent().getClassName());
        Activity mine = Robolectric.buildActivity(MyDialHorizontalActivity.class, intent).setup().get();
        RecyclerView owned = mine.findViewById(R.id.my_dial_horizontal_recycler);
        RecyclerView builtIns = mine.findViewById(R.id.my_dial_horizontal_dial_recycler);
        // The one owned dial and the watch's three faces must both be loaded before the clicks.
        runUntil(() -> ((BaseQuickAdapter<?, ?>) owned.getAdapter()).getData().size() == 1 && builtIns.getAdapter().getItemCount() == 3);
        layOut(owned).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_my_dial_horizontal_img).performClick();
        // Position 2 is BUILT_IN, stored below as 0002.
        layOut(builtIns).findViewHolderForAdapterPosition(2).itemView.performClick();
        mine.findViewById(R.id.right_btn).performClick();

        runUntil(() -> link.watch.count(0x0F, 0x0A) == 1);
        // The watch switches to the chosen built-in first, and the owned dial is pushed into that
        // slot after.
        assertArrayEquals(BUILT_IN, link.watch.getWatchFaces().getCurrent());
        assertEquals("0002", SpUtils.getShareData("key_watch_face_setting", WatchFaceBean.class).getCurrentCode());

        // Digital is dial 105, pushed under the code D1 05.
        pushOwned(mine, "Digital", new byte[]{(byte) 0xD1, 0x05});
    }

    /** On a resolution-7 watch a dial bought in the store reaches the chosen slot, as does one already owned. */
    @Test
    public void aDialFromTheStoreGoesIntoTheChosenSlotBoughtOrAlreadyOwned() {
        NewDialActivity hub = openHub(7);
        // "Minimal" (10 points): Get pays for it, "use now" in the paid dialog names the slot
        HorizontalDialDetailActivity detail = getFromStore(hub, 1);
        // The paid dialog's use-now button is awaited before it is clicked.
        runUntil(() -> ConnectedWatch.inDialog(R.id.dialog_dial_exchange_success_btn_tv) != null);
        ConnectedWatch.inDialog(R.id.dialog_dial_exchange_success_btn_tv).performClick();
        pushOwned(detail, "Minimal", new byte[]{(byte) 0xD1, 0x02});

        // the app then syncs again and reads the watch's faces: the chosen slot holds the new dial
        runUntil(() -> "d102".equalsIgnoreCase(SpUtils.getShareData("key_watch_face_setting", WatchFaceBean.class).getWatchFaceCodeArr()[2]));
        // This sync must end before the next purchase starts.
        ConnectedWatch.untilSynced();

        // "Digital", owned already: "use now" names the slot straight away
        server.buy("105");
        // Dial 105 was bought just before, so Get leads straight to the owned dial's page.
        pushOwned(getFromStore(hub, 4), "Digital", new byte[]{(byte) 0xD1, 0x05});
    }

    /** The hub's store opens the dial at {@code position} (its horizontal detail); slot 3 (0002) is chosen and Get tapped. */
    private HorizontalDialDetailActivity getFromStore(NewDialActivity hub, int position) {
        hub.findViewById(R.id.new_dial_mall_rl).performClick();
        Activity store = ConnectedWatch.opened(hub);
        RecyclerView list = store.findViewById(R.id.online_dial_recycler);
        runUntil(() -> list.getAdapter().getItemCount() > position);
        layOut(list).findViewHolderForAdapterPosition(position).itemView.performClick();
        HorizontalDialDetailActivity detail = (HorizontalDialDetailActivity) ConnectedWatch.opened(store);
        TextView title = detail.findViewById(R.id.horizontal_dial_detail_title_tv);
        runUntil(() -> title.getText().length() > 0);
        RecyclerView slots = detail.findViewById(R.id.horizontal_dial_detail_recycler);
        layOut(slots).findViewHolderForAdapterPosition(2).itemView.performClick();
        detail.findViewById(R.id.horizontal_dial_detail_get_btn).performClick();
        return detail;
    }

    /** The watch asks for the dial to put in the slot: the owned dial's page opens and "get" pushes it there. */
    private void pushOwned(Activity from, String alias, byte[] code) {
        // The owned dial's page is the activity the caller started, and its title loads
        // asynchronously.
        Activity owner = ConnectedWatch.opened(from);
        assertEquals(OwnerDialDetailActivity.class, owner.getClass());
        TextView title = owner.findViewById(R.id.dial_detail_title_tv);
        runUntil(() -> alias.contentEquals(title.getText()));
        owner.findViewById(R.id.dial_detail_get_btn).performClick();
        // Up to 30 s are allowed for the file to reach the watch and become its current face.
        runUntil(() -> Arrays.equals(code, link.watch.getWatchFaces().getCurrent()), 30_000);
    }
}
