/*
 * Runs the whole user journey as one long test and prints what each screen shows. A single field,
 * current, holds the controller of the screen in front: launch replaces it, next drains the
 * started intents and opens the last one, and retire stops or destroys it. Time moves in 20 ms
 * looper steps with short real sleeps, so work on background threads can finish while the main
 * looper advances. Texts are gathered by walking the view tree, and dialogs are matched to their
 * activity by unwrapping their context.
 */
package com.lanremex.mefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.function.home.fragment.DataFragment;
import com.lanremex.mefit.function.home.fragment.HomeFragment;
import com.lanremex.mefit.function.home.fragment.MyFragment;
import com.lanremex.mefit.function.login.activity.AccountInfoActivity;
import com.lanremex.mefit.function.login.activity.NewLoginActivity;
import com.lanremex.mefit.function.userinfo.activity.UserInfoActivity;
import com.lanremex.mefit.network.NetWorkManager;
import com.welie.blessed.sim.SimulatedWatch;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/**
 * The README's start command (not part of the default test run): {@code mvn -B test -Dtest=StartApp}.
 * <p>
 * Robolectric plays Android: it creates MyApp from the manifest. Before that, this run starts the vendor API
 * replacement (server.ApiServer) on localhost, points the app at it (system property mefit.api.host) and switches a
 * simulated watch on (the BLESSED stand-in's scan finds it). Then it launches SplashActivity and goes the way a user
 * goes on a first start: the privacy dialog (agree, the permissions granted), the login hub (tick the privacy box, skip
 * = anonymous login on the server), the new account's screens, MainActivity with its tabs Home, Data and My; then a
 * second start with the stored session, straight to MainActivity. Each screen reached is printed with its visible
 * texts (and those of a dialog showing over it). The run fails when MainActivity is not reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Wall-clock limit for each waitUntil. It is cut to 3 s once a new toast appears.
     */
    private static final long SCREEN_TIMEOUT_MS = 20_000;

    private static String base;
    private static SimulatedWatch watch;

    /**
     * Set by every launch. next, retire and waitUntil's failure report all read it, so the first
     * launch must come before them.
     */
    private ActivityController<? extends Activity> current;
    /**
     * Count of toasts already printed. printToasts compares against it and prints nothing when no
     * new toast has appeared.
     */
    private int toastsSeen;

    @BeforeClass
    public static void startHosts() {
        base = ApiServer.start();
        // Set in @BeforeClass, before the test method runs, so app code that reads the property
        // during the test sees the local server's address.
        System.setProperty(NetWorkManager.HOST_PROPERTY, base);
        SimulatedWatch.reset();
        watch = new SimulatedWatch("MeFit W1", "C4:7C:8D:6A:01:02").switchOn();
    }

    @AfterClass
    public static void stopHosts() {
        SimulatedWatch.reset();
        ApiServer.stop();
        System.clearProperty(NetWorkManager.HOST_PROPERTY);
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        say("vendor API replacement: " + base);
        say("simulated watch switched on: " + watch.getName() + " " + watch.getAddress());
        say("application: " + app.getClass().getName());
        assertTrue("the manifest's application is MyApp", app instanceof MyApp);
        // Marks the default adapter as on, so app code that checks Bluetooth state finds it
        // enabled.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        // ---- first start ----
        say("");
        say("#### first start");
        // An explicit component is needed, because launch resolves the class from getComponent()
        // and would throw on a null component.
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class));
        Activity welcome = next(WelcomeActivity.class);

        // A null result, meaning no showing dialog is owned by the welcome screen, fails the
        // assertion that follows.
        Dialog privacy = showingDialog(welcome);
        assertNotNull("the privacy dialog shows on a first start", privacy);
        act("agree to the privacy terms");
        ((AlertDialog) privacy).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(100);
        // the system's permission prompt: the user allows all, Android hands the answer back to the activity
        ShadowActivity.IntentForResult prompt = shadowOf(welcome).getNextStartedActivityForResult();
        if (prompt != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(prompt.intent.getAction())) {
            String[] asked = prompt.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            act("allow the " + asked.length + " permissions asked");
            shadowOf(MyApp.getApplication()).grantPermissions(asked);
            // One result per asked permission, all PERMISSION_GRANTED, in the same order as the
            // names in the answer.
            int[] results = new int[asked.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            Intent answer = new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
            // Hands the answer back to the welcome screen as the system prompt's result, so its
            // permission callback can continue the flow.
            shadowOf(welcome).receiveResult(prompt.intent, Activity.RESULT_OK, answer);
        }

        Activity login = next(NewLoginActivity.class);
        act("tick the privacy box, tap skip (anonymous login)");
        // The box is ticked before skip is tapped; the test ticks it first because skip is meant
        // to be tapped with the box checked.
        login.findViewById(R.id.privacy_user_cb).performClick();
        login.findViewById(R.id.login_skip_ll).performClick();

        // Any screen is accepted here. A new account passes through AccountInfoActivity and
        // UserInfoActivity, and each branch below runs only when that screen actually appears.
        Activity screen = next(null);
        if (screen instanceof AccountInfoActivity) {
            // a new anonymous account: the server's account and password are shown, confirm counts down 10 s
            act("wait for the confirm button's count-down");
            // 10_500 ms is half a second past the 10 s count-down, so the confirm button has
            // finished counting. run takes 525 steps of 20 ms.
            run(10_500);
            report(screen, null);
            act("tap confirm");
            screen.findViewById(R.id.account_info_confirm_btn).performClick();
            run(300);
            report(screen, null);
            act("confirm in the dialog");
            tapText(dialogView(showingDialog(screen)), screen.getString(R.string.text_confirm));
            screen = next(null);
        }
        if (screen instanceof UserInfoActivity) {
            act("tap nickname, enter \"Runner\", confirm");
            screen.findViewById(R.id.user_info_nick_rl).performClick();
            run(300);
            View nickDialog = dialogView(showingDialog(screen));
            // The first EditText found depth-first in the dialog receives the nickname.
            find(nickDialog, EditText.class).setText("Runner");
            tapText(nickDialog, screen.getString(R.string.text_confirm));
            run(300);
            report(screen, null);
            act("tap confirm in the title bar (the profile goes to the server)");
            screen.findViewById(R.id.right_btn).performClick();
            screen = next(null);
        }
        // Checked only after the optional account screens, so whichever path the server's answers
        // took, the journey must end here.
        assertEquals("the first start ends on the main screen", MainActivity.class, screen.getClass());
        showTabs((MainActivity) screen);

        // ---- second start: the stored session goes straight to MainActivity ----
        say("");
        say("#### second start (the app closed and opened again, the session stored)");
        act("close the app");
        // close = true destroys the current screen even if it is not finishing, as closing the app
        // would.
        retire(true);
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class));
        next(WelcomeActivity.class);
        // With the session stored, the welcome screen must go straight on to MainActivity, without
        // the privacy dialog or login screens in between.
        screen = next(MainActivity.class);
        showTabs((MainActivity) screen);

        say("");
        say("watch: " + watch.getName() + (watch.isConnected() ? " connected" : " advertising, not bound"));
    }

    // ------------------------------------------------------------------ moving between screens

    private Activity launch(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component by reflection, so the intent must name one
        // of the app's activity classes.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume until visible. The new
        // controller replaces current.
        current = Robolectric.buildActivity(type, intent).setup();
        run(200);
        report(current.get(), null);
        return current.get();
    }

    /** Waits for the screen the current one starts, then opens it as Android would (the current one goes back or away). */
    private Activity next(Class<? extends Activity> expected) throws ClassNotFoundException {
        // The name is taken before waiting, because the failure message and the assertion both
        // need the screen the journey came from.
        String from = current.get().getClass().getSimpleName();
        List<Intent> started = new ArrayList<>();
        waitUntil(() -> {
            Intent intent;
            // Drains every intent started since the last call, from any activity of the app.
            // Several starts within one step are all collected before the check.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // An implicit intent has no component and cannot be launched by class name, so it
                // is only printed.
                if (intent.getComponent() == null) {
                    // not one of the app's screens (e.g. the system's permission prompt)
                    say("   (asked the system: " + intent.getAction() + ")");
                } else {
                    started.add(intent);
                }
            }
            return !started.isEmpty();
        }, "screen after " + from);
        // When several screens were started, the last one is opened and the earlier ones are only
        // printed.
        Intent intent = started.get(started.size() - 1);
        for (Intent other : started.subList(0, started.size() - 1)) {
            say("   (also started: " + other.getComponent().getShortClassName() + ")");
        }
        // The current screen is retired before the new one is launched, since launch overwrites
        // current.
        retire(false);
        Activity activity = launch(intent);
        if (expected != null) {
            // Checked after launching, so even a wrong screen is printed before the test fails.
            assertEquals(from + " leads to " + expected.getSimpleName(), expected, activity.getClass());
        }
        return activity;
    }

    /** The current screen stops; a finishing one (or all, when the app is closed) is destroyed. */
    private void retire(boolean close) {
        Activity activity = current.get();
        current.pause().stop();
        // A screen that is not finishing stays stopped, like an activity kept on the back stack.
        // One that called finish(), or any screen when the app closes, is destroyed.
        if (close || activity.isFinishing()) {
            current.destroy();
        }
        run(100);
    }

    // ------------------------------------------------------------------ MainActivity's tabs

    private void showTabs(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        String[] names = {"Home", "Data", "My"};
        Class<?>[] types = {HomeFragment.class, DataFragment.class, MyFragment.class};
        // names and types are matched by index. Tab 0 is already selected when MainActivity opens,
        // so only the later tabs are tapped.
        for (int i = 0; i < names.length; i++) {
            try {
                if (i > 0) {
                    act("tap tab " + names[i]);
                    tabs.getTabAt(i).select();
                    run(500);
                }
                say("== screen: MainActivity, tab " + names[i] + " (" + types[i].getSimpleName() + ")");
                Fragment fragment = fragment(main, types[i]);
                if (fragment == null || fragment.getView() == null) {
                    say("   (not rendered)");
                } else {
                    print(texts(fragment.getView(), null));
                }
                printToasts();
            } catch (Throwable e) {
                say("   (did not render: " + e + ")");
                StackTraceElement[] trace = e.getStackTrace();
                for (int k = 0; k < Math.min(6, trace.length); k++) {
                    say("      at " + trace[k]);
                }
            }
        }
    }

    /**
     * Returns the first attached fragment of the given type, or null when none is attached yet.
     */
    private static Fragment fragment(FragmentActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ what the user sees

    private void report(Activity activity, String label) {
        // Finishing screens are marked, because a screen that finishes right after starting still
        // gets printed once by launch.
        say("== screen: " + activity.getClass().getSimpleName() + (label == null ? "" : ", " + label)
                + (activity.isFinishing() ? " (finishing)" : ""));
        // MainActivity's pager is left out, so the tab contents are printed only by showTabs, tab
        // by tab.
        View skip = activity instanceof MainActivity ? activity.findViewById(R.id.main_container_vp) : null;
        print(texts(activity.getWindow().getDecorView(), skip));
        printDialogsAndToasts(activity);
    }

    private void printDialogsAndToasts(Activity activity) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing and owned by this activity are printed. Dialogs shown
            // earlier or over other screens are ignored.
            if (dialog.isShowing() && ownerOf(dialog) == activity) {
                say("   -- dialog " + dialog.getClass().getSimpleName() + ":");
                print(texts(dialogView(dialog), null));
            }
        }
        printToasts();
    }

    private void printToasts() {
        // Only the latest toast's text is printed. With toastsSeen 2 and four toasts shown, the
        // fourth is printed and toastsSeen becomes 4; the third is never printed.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            say("   -- toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static List<String> texts(View root, View skip) {
        List<String> out = new ArrayList<>();
        collect(root, skip, out);
        return out;
    }

    private static void collect(View view, View skip, List<String> out) {
        // A skipped view or a view that is not VISIBLE ends the walk for its whole subtree, so
        // hidden children are never read.
        if (view == skip || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                // Buttons and EditTexts are TextViews too, so their texts count. Text is trimmed
                // and line breaks become " / ": "Age\n30" gives "Age / 30", and blank texts are
                // dropped.
                out.add(text.toString().trim().replace("\n", " / "));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), skip, out);
            }
        }
    }

    private static void print(List<String> texts) {
        if (texts.isEmpty()) {
            say("   (no texts)");
        }
        for (String text : texts) {
            say("   | " + text);
        }
    }

    // ------------------------------------------------------------------ the user's hand

    private static Dialog showingDialog(Activity activity) {
        Dialog showing = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Keeps the last match in shown order, so the most recently shown dialog of that
            // activity wins.
            if (dialog.isShowing() && ownerOf(dialog) == activity) {
                showing = dialog;
            }
        }
        return showing;
    }

    private static View dialogView(Dialog dialog) {
        assertNotNull("a dialog is showing", dialog);
        return dialog.getWindow().getDecorView();
    }

    private static Activity ownerOf(Dialog dialog) {
        Context context = dialog.getContext();
        // A dialog's context may be a wrapper, for example a themed one, around the activity.
        // Unwrapping stops at the Activity, which is itself a ContextWrapper, hence the second
        // test. If no activity is found, the owner activity is used, which may be null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : dialog.getOwnerActivity();
    }

    /** Taps the visible view showing {@code text} (or its clickable parent). */
    private void tapText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("\"" + text + "\" is on the screen", view);
        // Climbs to the first clickable ancestor. If none is clickable, it stops at the topmost
        // View, whose parent is not a View, and clicks that.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        run(300);
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must equal the given string; a longer text that merely contains it does
        // not match. The first visible match found depth-first is returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        T found = search(root, type);
        assertNotNull("a " + type.getSimpleName() + " is on the screen", found);
        return found;
    }

    private static <T extends View> T search(View view, Class<T> type) {
        // Unlike findText, this search ignores visibility, so a hidden EditText can be returned.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = search(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ time

    /** Lets {@code millis} of the app's time pass (the main looper runs; network threads work meanwhile). */
    private static void run(long millis) {
        // One step per 20 ms, rounded up: 100 ms gives 5 steps and 30 ms gives 2.
        for (long t = 0; t < millis; t += 20) {
            step();
        }
    }

    private void waitUntil(BooleanSupplier condition, String what) {
        // The deadline is wall-clock time, not looper time, because the server's answers arrive on
        // real threads.
        long end = System.currentTimeMillis() + SCREEN_TIMEOUT_MS;
        int toasts = ShadowToast.shownToastCount();
        while (!condition.getAsBoolean()) {
            if (ShadowToast.shownToastCount() != toasts) {
                // a message to the user: give the screen a moment, then take it as the answer
                toasts = ShadowToast.shownToastCount();
                // Math.min keeps an earlier deadline, so a toast can shorten the wait but never
                // extend it.
                end = Math.min(end, System.currentTimeMillis() + 3000);
            }
            if (System.currentTimeMillis() > end) {
                report(current.get(), "still here");
                // toasts counts every toast in the run, including those shown before this wait, so
                // the last message may come from an earlier screen.
                fail("no " + what + (toasts > 0 ? " (last message: " + ShadowToast.getTextOfLatestToast() + ")" : ""));
            }
            step();
        }
    }

    private static void step() {
        // idleFor moves the looper clock 20 ms and runs the tasks that fall due. The 2 ms sleep
        // gives background threads real time, and an interrupt is re-flagged rather than lost.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void act(String action) {
        say("-> " + action);
    }

    private static void say(String line) {
        System.out.println(line);
    }
}
