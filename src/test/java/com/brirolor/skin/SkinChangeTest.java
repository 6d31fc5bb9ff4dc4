/*
 * Robolectric tests of switching the app skin. One checks that a skin change reaches registered
 * listeners and re-themes the activity, and the other checks that each SkinType maps back from its
 * stored code. SkinManager and SkinChangeHelper are singletons, so tearDown removes the listener
 * and restores the light skin for the next test.
 */
package com.brirolor.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.res.TypedArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The theme switch as MyFragment does it reaches the registered screens and re-themes the activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkinChangeTest {

    private final List<SkinType> seen = new ArrayList<>();
    /**
     * Records the skin that is current at each notification, so both the count and the order of
     * notifications can be asserted.
     */
    private final SkinChangeHelper.SkinChangeListener listener =
            () -> seen.add(SkinManager.getInstance().getCurSkinType());

    @After
    public void tearDown() {
        SkinChangeHelper.getInstance().unRegisterListener(listener);
        SkinManager.getInstance().setCurSkinType(SkinType.SKIN_LIST_LIGHT);
    }

    private static boolean isLightTheme(Activity activity) {
        // Reads the appcompat isLightTheme attribute from the activity theme, false when absent,
        // and recycles the TypedArray after use.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.isLightTheme});
        boolean light = a.getBoolean(0, false);
        a.recycle();
        return light;
    }

    @Test
    public void switchingToDarkNotifiesListenersAndRethemesTheActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.ThemeListLight);
        SkinChangeHelper.getInstance().registerListener(listener);
        // Registered twice on purpose: the single entry asserted below shows one notification per
        // listener.
        SkinChangeHelper.getInstance().registerListener(listener);

        // MyFragment: list position 1 → the stored code, the current skin, the theme, then the notification
        SkinType type = SkinType.valueOf(1);
        assertSame(SkinType.SKIN_LIST_DARK, type);
        SkinManager.getInstance().setCurSkinType(type);
        SkinManager.getInstance().changeSkin(activity, "dark");
        SkinChangeHelper.getInstance().notifySkinChange();

        assertEquals(List.of(SkinType.SKIN_LIST_DARK), seen);
        assertFalse(isLightTheme(activity));

        SkinChangeHelper.getInstance().unRegisterListener(listener);
        SkinManager.getInstance().changeSkin(activity, "");
        SkinChangeHelper.getInstance().notifySkinChange();
        // After unregistering, the notification adds nothing, and the activity's theme is light
        // again after the second changeSkin call.
        assertEquals(1, seen.size());
        assertTrue(isLightTheme(activity));
    }

    @Test
    public void storedCodeMapsBackToItsSkin() {
        for (SkinType type : SkinType.values()) {
            // Round trip of each skin through its stored code.
            assertSame(type, SkinType.valueOf(type.getAttrType()));
        }
        // MyApp reads key_skin_code with default 0: light
        assertSame(SkinType.SKIN_LIST_LIGHT, SkinType.valueOf(0));
    }
}
