package com.lanremex.mefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;

import com.brirolor.sportmodule.databinding.ItemSportHistoryBinding;
import com.lanremex.mefit.databinding.ActivityAcountInfoBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's resources reach Robolectric through aapt, with the ids that the first commit's code holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {

    /**
     * The generated binding fields and the root id must match the ids in the inflated layout. A
     * view that is not found makes inflate throw instead of returning a binding.
     */
    @Test
    public void bindingInflatesItsLayoutAndFindsItsViews() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityAcountInfoBinding binding = ActivityAcountInfoBinding.inflate(LayoutInflater.from(context));
        assertNotNull(binding.accountInfoConfirmBtn);
        assertNotNull(binding.tvSaveAccount);
        assertEquals(R.id.ll_root, binding.getRoot().getId());

        // the sport module's first-commit R.java: its numbers must name the same layout and views
        ItemSportHistoryBinding item = ItemSportHistoryBinding.inflate(LayoutInflater.from(context));
        // The module's R class and its binding must agree on the id the view actually carries.
        assertEquals(com.brirolor.sportmodule.R.id.sport_history_date_tv, item.sportHistoryDateTv.getId());
    }

    @Test
    public void pinnedIdsNameTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        // getResourceEntryName throws Resources.NotFoundException for an unknown id, so each
        // assertion also proves the id exists.
        assertEquals("text_cancel", context.getResources().getResourceEntryName(com.ys.module.R.string.text_cancel));
        assertEquals("item_sport_history",
                context.getResources().getResourceEntryName(com.brirolor.sportmodule.R.layout.item_sport_history));
        // literal ids in the code: the title colours and the skin themes
        assertEquals("color_title_text_light", context.getResources().getResourceEntryName(2131099852));
        assertEquals("AppTheme_Light", context.getResources().getResourceEntryName(2131952395));
    }
}
