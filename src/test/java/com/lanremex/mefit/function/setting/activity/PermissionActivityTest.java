/*
 * Builds PermissionActivity after granting camera access and denying contacts access in the shadow
 * application, then renders every row of its RecyclerView through the adapter into a
 * title-to-state map. The map must hold one row for each title in permission_title_arr, and two
 * rows picked by index must show the granted text and the text_permission_setting text
 * respectively.
 */
package com.lanremex.mefit.function.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanremex.mefit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The permission centre lists each permission the app uses with whether it is granted. */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @Test
    public void listShowsGrantedAndDeniedPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);

        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.permission_recyclerview);
        Map<String, String> states = shownStates(list);

        String[] titles = activity.getResources().getStringArray(R.array.permission_title_arr);
        assertEquals(titles.length, states.size());
        // Only two rows are checked, by index into the title array: 6 must read text_granted and 3
        // text_permission_setting.
        assertEquals(activity.getString(R.string.text_granted), states.get(titles[6]));
        assertEquals(activity.getString(R.string.text_permission_setting), states.get(titles[3]));
    }

    /** Title → state text of every row as the adapter renders it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Map<String, String> shownStates(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        Map<String, String> states = new HashMap<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row gets its own view holder, created and bound directly without any layout, so
            // rows beyond the screen are read as well.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView title = holder.itemView.findViewById(R.id.item_permission_title_tv);
            TextView state = holder.itemView.findViewById(R.id.item_permission_state_tv);
            // Rows are keyed by their title text, so two rows sharing a title would collapse into
            // one and fail the size check.
            states.put(title.getText().toString(), state.getText().toString());
        }
        return states;
    }
}
