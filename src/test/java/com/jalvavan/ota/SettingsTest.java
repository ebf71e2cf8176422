/*
 * Robolectric tests that drive the settings screens by taps and check the MMKV keys they write,
 * the EventBus posts they make and the activities they start. Every screen opened through open()
 * is kept in built and destroyed in tearDown. The test instance registers on the default bus
 * before each test and records the "statechanged" and "cancelclock" tags in arrival order, so
 * tests can assert both which posts were made and in what order. tap idles the main looper after
 * each click so that posted work runs before the asserts.
 */
package com.jalvavan.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalvavan.ota.Ui.ClockRingActivity;
import com.jalvavan.ota.Ui.InfomationActivity;
import com.jalvavan.ota.Ui.InstructionsActivity;
import com.jalvavan.ota.Ui.LanguageActivity;
import com.jalvavan.ota.Ui.MetricActivity;
import com.jalvavan.ota.Ui.ModeActivity;
import com.jalvavan.ota.Ui.PagerActivity;
import com.jalvavan.ota.Ui.SettingActivity;
import com.jalvavan.ota.Ui.StandUpActivity;
import com.jalvavan.ota.Ui.TestActivity;
import com.jalvavan.ota.entity.User;
import com.jalvavan.ota.wigest.SwitchButton;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The settings screen and the screens it opens, and the desk animation test screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Every controller opened by the test, destroyed in opening order after it.
     */
    private final List<ActivityController<?>> built = new ArrayList<>();
    /**
     * Tags in arrival order; the POST mode subscribers run on the posting thread, so an entry is
     * present once the tap returns.
     */
    private final List<String> events = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void listen() {
        // Registered before any screen opens, so posts made during setup are captured too;
        // tearDown unregisters so the singleton bus drops this instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        for (ActivityController<?> c : built) {
            c.destroy();
        }
    }

    /**
     * Matched by tag and by the User parameter; the payload is ignored and only the order is
     * recorded.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "statechanged")
    private void statechanged(User u) {
        events.add("statechanged");
    }

    @Subscriber(mode = ThreadMode.POST, tag = "cancelclock")
    private void cancelclock(User u) {
        events.add("cancelclock");
    }

    /**
     * setup() takes the activity through create, start and resume; passing an intent lets a test
     * open a screen with an intent captured from another one.
     */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        built.add(c);
        return c.get();
    }

    private <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(app, cls));
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call consumes one recorded start and returns null when none is left, which is what
     * assertNull relies on.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * An absent key reads as off.
     */
    private static boolean clockOpen() {
        return MMKV.defaultMMKV().getBoolean("isclockopen", false);
    }

    /**
     * Copies the configuration so the app's own resources keep their locale, and resolves the
     * string in Simplified Chinese.
     */
    private String zh(int res) {
        Configuration config = new Configuration(app.getResources().getConfiguration());
        config.setLocale(Locale.SIMPLIFIED_CHINESE);
        return app.createConfigurationContext(config).getString(res);
    }

    /** The reminder switches write "isclockopen"; switch_clockmode and the reminder screen also post. */
    @Test
    public void reminderSwitchesAndRows() {
        SettingActivity s = open(SettingActivity.class);
        SwitchButton clock = s.findViewById(R.id.switch_clock);
        SwitchButton clockmode = s.findViewById(R.id.switch_clockmode);
        // Fresh state: both reminder switches are off and the desk link switch is on.
        assertFalse(clock.isChecked() || clockmode.isChecked());
        assertTrue(((SwitchButton) s.findViewById(R.id.switch_blue)).isChecked());

        tap(s, R.id.switch_clock);
        assertTrue(clockOpen());
        assertTrue(events.isEmpty());
        // The reminder row opens the reminder screen, which restores the switch without posting
        // and switches the reminder as switch_clockmode does.
        tap(s, R.id.ll_setting_clock);
        Intent ring = next(s);
        assertEquals(ClockRingActivity.class.getName(), ring.getComponent().getClassName());
        // The stand time is stored before the reminder screen opens so that it shows 5; the 50 for
        // sitting comes with no key written by this test.
        MMKV.defaultMMKV().encode("standclocktime", 5);
        ClockRingActivity r = open(ClockRingActivity.class, ring);
        assertTrue(((SwitchButton) r.findViewById(R.id.switch_clockring)).isChecked());
        assertEquals("50" + s.getString(R.string.minute), ((TextView) r.findViewById(R.id.tv_clockring_sit)).getText());
        assertEquals("5" + s.getString(R.string.minute), ((TextView) r.findViewById(R.id.tv_clockring_stand)).getText());
        assertTrue(events.isEmpty());
        // Off, then on: the recorded order cancelclock, statechanged shows that off posts
        // cancelclock and on posts statechanged.
        tap(r, R.id.switch_clockring);
        assertFalse(clockOpen());
        tap(r, R.id.switch_clockring);
        assertTrue(clockOpen());
        assertEquals("[cancelclock, statechanged]", events.toString());
        events.clear();
        // The flag is reset so that switch_clockmode starts from off, while switch_clock still
        // shows on.
        MMKV.defaultMMKV().encode("isclockopen", false);

        tap(s, R.id.switch_clockmode);
        assertTrue(clockOpen());
        tap(s, R.id.switch_clockmode);
        assertFalse(clockOpen());
        // Starting from off, the order is reversed: on posts statechanged, then off posts
        // cancelclock.
        assertEquals("[statechanged, cancelclock]", events.toString());
        // switch_clock still shows on: off, then on again.
        tap(s, R.id.switch_clock);
        assertFalse(clockOpen());
        tap(s, R.id.switch_clock);
        assertTrue(clockOpen());

        // A reopened screen shows the stored state on both switches, without writing or posting.
        events.clear();
        SettingActivity again = open(SettingActivity.class);
        assertTrue(((SwitchButton) again.findViewById(R.id.switch_clock)).isChecked());
        assertTrue(((SwitchButton) again.findViewById(R.id.switch_clockmode)).isChecked());
        assertTrue(events.isEmpty());

        // Parallel arrays; the null entry for the connect-desk row means its tap must start no
        // activity, and a null start is mapped to null so both sides compare equal.
        int[] rows = {R.id.ll_setting_change, R.id.ll_setting_lishifenxi, R.id.ll_setting_zidingyi,
                R.id.ll_setting_langu, R.id.ll_setting_gongzhi, R.id.ll_setting_shiyongshuom, R.id.ll_setting_connectdesk};
        Class<?>[] screens = {InfomationActivity.class, PagerActivity.class, ModeActivity.class,
                LanguageActivity.class, MetricActivity.class, InstructionsActivity.class, null};
        for (int i = 0; i < rows.length; i++) {
            tap(again, rows[i]);
            Intent started = next(again);
            assertEquals(screens[i] == null ? null : screens[i].getName(),
                    started == null ? null : started.getComponent().getClassName());
        }
    }

    /** Tapping the desk switch asks first; "no" keeps the link, "disconnect" restarts at the device list. */
    @Test
    public void deskSwitchAsksBeforeDisconnecting() {
        // Opened first so that a launcher is below settings to answer the disconnect post.
        MainActivity main = open(MainActivity.class);
        SettingActivity s = open(SettingActivity.class);
        SwitchButton blue = s.findViewById(R.id.switch_blue);
        tap(s, R.id.switch_blue);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(blue.isChecked());
        // The positive button is the "no" answer: it dismisses the dialog, leaves the switch
        // checked and starts nothing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(blue.isChecked());
        assertNull(next(s));

        tap(s, R.id.switch_blue);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The disconnect answer is on the negative button, identified here by its text.
        assertEquals(s.getString(R.string.cancelconnectszz), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(blue.isChecked());
        // The launcher below answers the "gotoblue" post by opening the device list (the last start).
        assertEquals(BlueMainActivity.class.getName(), next(main).getComponent().getClassName());
        // Flags are masked, so extra flags on the restart intent do not fail the check.
        Intent restart = next(s);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        // Switching the link on again asks nothing.
        tap(s, R.id.switch_blue);
        assertTrue(blue.isChecked());
        assertTrue(MMKV.defaultMMKV().getBoolean("isconnectdesk", false));
        // Same instance as the previous dialog, so switching the link on showed no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    /** Choosing Chinese restarts the app from MainActivity, which then shows Chinese. */
    @Test
    public void languageRestartsAppInChosenLanguage() {
        LanguageActivity l = open(LanguageActivity.class);
        // English starts as the selected language.
        assertEquals(View.VISIBLE, l.findViewById(R.id.iv_language_english).getVisibility());
        assertEquals(View.INVISIBLE, l.findViewById(R.id.iv_language_chinese).getVisibility());
        // The Chinese text is captured before switching, for comparison after the restart.
        String chinese = zh(R.string.main_devices);
        tap(l, R.id.rl_language_english);
        // Tapping the language already selected starts nothing.
        assertNull(next(l));

        tap(l, R.id.rl_language_chinese);
        Intent restart = next(l);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Only CLEAR_TASK is required here, unlike the desk restart, which also checks NEW_TASK.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The restart intent is opened as the system would open it, so the new screen reads the
        // saved language.
        MainActivity main = open(MainActivity.class, restart);
        assertEquals(chinese, ((TextView) main.findViewById(R.id.btn_main_devices)).getText().toString());
        LanguageActivity again = open(LanguageActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_language_chinese).getVisibility());
    }

    /** The saved choice also applies on the next cold start. */
    @Test
    public void savedLanguageAppliesOnStart() {
        // The stored value 2 is what this test pairs with Chinese text on the next start.
        MMKV.defaultMMKV().encode("languagetype", 2);
        MainActivity main = open(MainActivity.class);
        assertEquals(zh(R.string.main_devices), ((TextView) main.findViewById(R.id.btn_main_devices)).getText().toString());
    }

    /** Imperial is stored as "inch" and the desk screen's ruler then reads in inches. */
    @Test
    public void metricAndImperial() {
        MetricActivity m = open(MetricActivity.class);
        // Metric is selected when no choice has been stored.
        assertTrue(((RadioButton) m.findViewById(R.id.rb_gong)).isChecked());
        tap(m, R.id.rb_ying);
        // The default is false, so an absent key fails the assert.
        assertTrue(MMKV.defaultMMKV().decodeBool("inch", false));
        // Built by hand so that a window focus change can be delivered, and added to built for
        // teardown.
        ActivityController<StandUpActivity> c = Robolectric.buildActivity(StandUpActivity.class).setup();
        built.add(c);
        c.windowFocusChanged(true);
        // 59.1 in matches 150 cm ÷ 2.54 ≈ 59.06, rounded to one decimal.
        assertEquals("59.1in", ((TextView) c.get().findViewById(R.id.tv_standup_maxruler)).getText().toString());

        MetricActivity again = open(MetricActivity.class);
        assertTrue(((RadioButton) again.findViewById(R.id.rb_ying)).isChecked());
        tap(again, R.id.rb_gong);
        // The default is true, so only a stored false passes.
        assertFalse(MMKV.defaultMMKV().decodeBool("inch", true));
    }

    /** The link opens the PDF through a chooser. */
    @Test
    public void instructionsLinkOpensPdfChooser() {
        InstructionsActivity i = open(InstructionsActivity.class);
        tap(i, R.id.tv_instructions_linkto);
        Intent chooser = next(i);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real view intent in EXTRA_INTENT.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Only the suffix of the URI is checked.
        assertTrue(view.getData().toString().endsWith(".pdf"));
    }

    /** The test screen animates the desk up to 100, collapses it, and opens settings / statistics. */
    @Test
    public void deskAnimationTestScreen() {
        TestActivity t = open(TestActivity.class);
        tap(t, R.id.ll_setting_boomup);
        // Advances the main looper clock by 3 s so the animation up to 100 finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("100", ((TextView) t.findViewById(R.id.iv_standup_jiantou)).getText().toString());
        tap(t, R.id.ll_setting_boomdown);
        // For the collapse, only an attached animation is checked, not its end state.
        assertNotNull(t.findViewById(R.id.deskview).getAnimation());
        tap(t, R.id.tv_standup_settings);
        // next() consumes each start, so the second check sees only the statistics screen.
        assertEquals(SettingActivity.class.getName(), next(t).getComponent().getClassName());
        tap(t, R.id.tv_standup_detail);
        assertEquals(PagerActivity.class.getName(), next(t).getComponent().getClassName());
    }
}
