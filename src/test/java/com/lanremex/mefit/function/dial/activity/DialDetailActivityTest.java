/*
 * Runs a store dial purchase paid with points, against the test server and a simulated watch that
 * accepts file transfers. setUp logs in a new member and connects the watch. openFromStore starts
 * OnlineDialActivity and waits until the list has the item. It then clicks it, starts the detail
 * screen from the captured intent and returns once the price is shown. One test pays 10 of the 20
 * points and checks the dial file the watch receives. The other checks that a 30-point dial leaves
 * the balance, the dialogs and the file transfer untouched.
 */
package com.lanremex.mefit.function.dial.activity;

import static com.lanremex.mefit.function.ConnectedWatch.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanremex.mefit.R;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.network.ServerSession;
import com.lanremex.mefit.network.bean.UUIDLoginBean;
import com.welie.blessed.sim.SimulatedFileTransfer;
import com.welie.blessed.sim.SimulatedWatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import server.ApiServer;

/** A dial bought in the store with points, downloaded and pushed to the watch; refused when the points are short. */
@RunWith(RobolectricTestRunner.class)
public class DialDetailActivityTest {

    @Rule
    public final ServerSession server = new ServerSession();

    /**
     * The account is kept to read its point balance from the test store after a purchase.
     */
    private String account;
    private ConnectedWatch connected;
    private SimulatedWatch watch;

    @Before
    public void setUp() {
        // a new member: 20 points
        UUIDLoginBean login = server.logIn();
        account = login.getAccount();
        connected = ConnectedWatch.connect(RuntimeEnvironment.getApplication(), "C0:11:22:33:44:55");
        // File transfer is turned on before any dial is pushed.
        connected.startFileTransfer = true;
        watch = connected.watch;
    }

    @After
    public void tearDown() {
        connected.disconnect();
    }

    /** The store lists the dials; a click on the one at {@code position} opens its detail the way the store does. */
    private DialDetailActivity openFromStore(int position) {
        OnlineDialActivity store = Robolectric.buildActivity(OnlineDialActivity.class).setup().get();
        RecyclerView list = store.findViewById(R.id.online_dial_recycler);
        // Waits until the adapter holds more items than the wanted position.
        runUntil(() -> list.getAdapter().getItemCount() > position);
        // RecyclerView only creates view holders during layout, so the list is laid out before the
        // holder is looked up.
        ConnectedWatch.layOut(list).findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent started = shadowOf(store).getNextStartedActivity();
        assertEquals(DialDetailActivity.class.getName(), started.getComponent().getClassName());
        DialDetailActivity detail = Robolectric.buildActivity(DialDetailActivity.class, started).setup().get();
        TextView price = detail.findViewById(R.id.dial_detail_price_tv);
        // The price is filled in after the screen starts, so the test waits until it is no longer
        // empty.
        runUntil(() -> price.getText().length() > 0);
        return detail;
    }

    @Test
    public void buyingWithEnoughPointsPaysAndPushesTheDialToTheWatch() {
        // "Minimal": 10 points
        DialDetailActivity detail = openFromStore(1);
        assertEquals("10", ((TextView) detail.findViewById(R.id.dial_detail_price_tv)).getText().toString());

        detail.findViewById(R.id.dial_detail_get_btn).performClick();
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // After paying, the balance is 20 − 10 = 10 points.
        assertEquals(10, ApiServer.store().balance(account));
        Dialog paid = ShadowDialog.getLatestDialog();
        // The button in the paid dialog leads on to the push; nothing reaches the watch before it
        // is tapped.
        paid.findViewById(R.id.dialog_dial_exchange_success_btn_tv).performClick();

        // The push may take up to 30 s before the watch holds a dial file.
        runUntil(() -> watch.getFileTransfer().lastFile(SimulatedFileTransfer.TYPE_DIAL) != null, 30_000);
        byte[] dial = watch.getFileTransfer().lastFile(SimulatedFileTransfer.TYPE_DIAL);
        assertEquals(4096, dial.length);
        // Checks the file's 4096-byte size and that its first ten bytes read as the given ASCII
        // text.
        assertEquals("MFDIALD102", new String(Arrays.copyOf(dial, 10), StandardCharsets.US_ASCII));
        runUntil(() -> detail.getString(R.string.contact_synchronize_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tooFewPointsAreRefusedAndNothingIsPushed() {
        // "Starry Sky": 30 points
        DialDetailActivity detail = openFromStore(0);
        View get = detail.findViewById(R.id.dial_detail_get_btn);

        get.performClick();
        // The refusal comes as a toast with this literal text.
        runUntil(() -> "Not enough points".equals(ShadowToast.getTextOfLatestToast()));
        // Runs 500 ms more so that a late payment, dialog or push would show before the checks.
        ConnectedWatch.run(500);
        assertEquals(20, ApiServer.store().balance(account));
        assertTrue(get.isEnabled() && get.getVisibility() == View.VISIBLE);
        // No dialog was created at all during the test, and the Get button stays enabled and
        // visible for another try.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(watch.getFileTransfer().getStarts().isEmpty());
    }
}
