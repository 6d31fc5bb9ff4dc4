/*
 * Checks that the Home tab's cards follow the watch's features and that reordering them in
 * EditCardActivity is saved to preferences. It also checks that MainActivity uses the saved order
 * both when the editor returns and when MainActivity is built anew. The test starts MainActivity,
 * connects the simulated watch, opens the editor through the intent started for a result, moves
 * two items, confirms, and then returns a result. Each controller is kept so that tearDown can
 * destroy whatever is still alive.
 */
package com.lanremex.mefit.function.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lanremex.mefit.R;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.function.home.fragment.adapter.HomeBottomTabAdapter;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.welie.blessed.sim.SimulatedWatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The cards of the Home tab, per the watch's features, in the order the user gives them in EditCardActivity. */
@RunWith(RobolectricTestRunner.class)
public class EditCardActivityTest {

    /**
     * Assigned inside the test, because the watch must be given its features before the app
     * connects to it.
     */
    private ConnectedWatch link;

    /** Features: temperature, blood oxygen; rope skipping, sit-ups, run, cycling; heart rate and blood pressure shown. */
    private static final byte[] FEATURES = {(byte) 0xAA, 0x11, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 0xF0, 0, 0};

    /**
     * Every activity built here is destroyed in tearDown; one the test removes from the list is
     * not destroyed a second time.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        link.disconnect();
    }

    private MainActivity startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Copies the adapter's data so the comparison sees the order as it stood at the moment of the
     * call.
     */
    private static List<Integer> cards(MainActivity main) {
        RecyclerView recycler = main.findViewById(R.id.home_bottom_tab_recycler);
        return new ArrayList<>(((HomeBottomTabAdapter) recycler.getAdapter()).getData());
    }

    @Test
    public void aReorderedCardListIsSavedAndSurvivesARestartOfTheTab() {
        // The watch is in range but not yet bound: its features are set first, then MainActivity
        // starts, and only then does the app connect, with 1.5 s of run time before the cards are
        // read.
        link = ConnectedWatch.inRange(RuntimeEnvironment.getApplication(), "C0:11:22:33:44:55");
        SimulatedWatch watch = link.watch.setFeatures(FEATURES);
        MainActivity main = startMain();
        link.bindAndConnect(RuntimeEnvironment.getApplication());
        ConnectedWatch.run(1_500);
        // With these features the tab holds 10 cards, ids 0 to 9 in order.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), cards(main));

        main.findViewById(R.id.home_edit_card_tv).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(EditCardActivity.class.getName(), request.intent.getComponent().getClassName());
        ActivityController<EditCardActivity> editController = Robolectric.buildActivity(EditCardActivity.class, request.intent).setup();
        controllers.add(editController);
        EditCardActivity edit = editController.get();
        RecyclerView list = edit.findViewById(R.id.edit_card_recycler);
        assertEquals(10, list.getAdapter().getItemCount());

        // heart rate dragged below sleep and activity, cycling dragged to the top
        edit.onMove(0, 2);
        // Each move takes an item out and puts it back at the target: [0..9] becomes [1,2,0,3..9]
        // after (0, 2), and moving index 9 to 0 then gives [9,1,2,0,3..8].
        edit.onMove(9, 0);
        // Confirming stores the order under key_card_order and finishes the editor.
        edit.findViewById(R.id.btn_sure).performClick();
        assertTrue(edit.isFinishing());
        List<Integer> order = Arrays.asList(9, 1, 2, 0, 3, 4, 5, 6, 7, 8);
        assertEquals(order, SpUtils.getShareData("key_card_order", new TypeToken<List<Integer>>() {
        }.getType()));

        // The result handed back is RESULT_CANCELED, yet the tab must still show the saved order.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(order, cards(main));
        RecyclerView recycler = main.findViewById(R.id.home_bottom_tab_recycler);
        // A short run lets the RecyclerView lay out its rows, so that getChildAt(0) exists.
        ConnectedWatch.run(100);
        assertEquals(edit.getString(R.string.text_cycling),
                ((TextView) recycler.getChildAt(0).findViewById(R.id.item_home_tab_description_tv)).getText().toString());

        // the tab is built again (the app restarted): the saved order stays
        controllers.remove(0).pause().stop().destroy();
        // The first MainActivity was destroyed just before; the fresh one must take the order from
        // preferences.
        assertEquals(order, cards(startMain()));
    }
}
