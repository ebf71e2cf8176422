/*
 * Drives the mode screens in sequence under Robolectric. ModeActivity lists the modes stored
 * through greenDAO and marks the chosen one. A row opens ModedetailActivity and the add row opens
 * CustomizeDetailActivity, which the test starts by hand from the intent ModeActivity recorded.
 * Each top screen must finish by itself; closed then tears it down, and the test goes back to
 * reading ModeActivity. Results are checked three ways: as the rows render, as the MMKV keys
 * sitclocktime, standclocktime and selectmode, and as database rows. The ring helper reads the
 * arcs and text the chart draws on a canvas.
 */
package com.jalvavan.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvavan.ota.Ui.CustomizeDetailActivity;
import com.jalvavan.ota.Ui.ModeActivity;
import com.jalvavan.ota.Ui.ModedetailActivity;
import com.jalvavan.ota.entity.ModeDetail;
import com.jalvavan.ota.greenDao.db.DaoSession;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Modes (defaults, open, choose, add a custom one, delete it), screens driven in sequence. */
@RunWith(RobolectricTestRunner.class)
public class ModeTest {
    /**
     * The one ModeActivity under test, replaced by each openModes call and destroyed after every
     * test.
     */
    private ActivityController<ModeActivity> modes;

    @After
    public void tearDown() {
        modes.destroy();
    }

    private static DaoSession db() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession();
    }

    private static MMKV kv() {
        return MMKV.defaultMMKV();
    }

    private ModeActivity openModes() {
        modes = Robolectric.buildActivity(ModeActivity.class).setup();
        return modes.get();
    }

    private RecyclerView list() {
        RecyclerView list = modes.get().findViewById(R.id.modeselect_recycler);
        Desk.idle();
        // A fixed 480px width with unspecified height lets the list lay out every row as a child,
        // so the child count equals the number of modes.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list;
    }

    /** The rows as shown: "name sit stand", a * on the chosen one. */
    private List<String> rows() {
        RecyclerView list = list();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Example row: "Mode 1 Sit 50minute Stand 10minute *", where the star marks the
            // visible check icon.
            rows.add(text(row, R.id.tv_modeselect_name) + " " + text(row, R.id.tv_modeselect_sit) + " "
                    + text(row, R.id.tv_modeselect_stand)
                    + (row.findViewById(R.id.iv_modeselect_check).getVisibility() == View.VISIBLE ? " *" : ""));
        }
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Searching from the decor view also finds views such as the toolbar title, which sit
        // outside the content layout.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Starts the screen ModeActivity asked for, on top of it. */
    private <T extends Activity> ActivityController<T> next(Class<T> type) {
        // Uses the intent of the activity ModeActivity most recently started and consumes it; if
        // nothing was started, the intent is null.
        return Robolectric.buildActivity(type, shadowOf(modes.get()).getNextStartedActivity()).setup();
    }

    private ActivityController<ModedetailActivity> openRow(int position) {
        list().getChildAt(position).performClick();
        return next(ModedetailActivity.class);
    }

    /** The screen on top has finished: ModeActivity shows again. */
    private static void closed(ActivityController<?> top) {
        Desk.idle();
        // The top screen must have finished by itself; the test then only runs its lifecycle down.
        assertTrue(top.get().isFinishing());
        top.pause().stop().destroy();
    }

    private void choose(int position) {
        ActivityController<ModedetailActivity> detail = openRow(position);
        detail.get().findViewById(R.id.btn_modedetail_choose).performClick();
        closed(detail);
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static EditText field(View view) {
        // Depth-first search that returns the first EditText in the tree, or null if there is
        // none, used to find the name field inside the dialog's custom view.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Ring segments (stand, sit) in degrees and the centre texts. */
    private static String ring(Activity activity) {
        View ring = activity.findViewById(R.id.legendRv);
        // Draws the chart into an off-screen bitmap so the shadow canvas records each arc and text
        // call.
        Canvas canvas = new Canvas(Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888));
        ring.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < drawn.getArcPaintHistoryCount(); i++) {
            // Each arc's sweep is rounded to whole degrees, stand first. Example: 20 minutes
            // standing is 20/60*360 = 120 and 40 sitting is 240. A zero-minute part leaves no arc
            // in the output.
            out.append(Math.round(drawn.getDrawnArc(i).sweepAngle)).append(' ');
        }
        // Only the first text drawn is read: the calories per hour.
        return out.append(drawn.getDrawnTextEvent(0).text).toString();
    }

    /** Opens the sit or stand picker and drags its wheel by the given number of rows (positive: later items). */
    private static View pick(CustomizeDetailActivity screen, int row, int rows) {
        return pick(screen, row, rows, true);
    }

    /** As above; without a drag, taps the row that many rows from the middle. */
    private static View pick(CustomizeDetailActivity screen, int row, int rows, boolean drag) {
        screen.findViewById(row).performClick();
        Desk.idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        View wheel = content.findViewById(R.id.wlshow_boom_pop);
        float y = wheel.getHeight() / 2f;
        // One row is a fifth of the wheel's height. Dragging up from the middle by rows rows moves
        // to later items; e.g. with height 250 and rows 1, the finger moves from 125 to 75.
        float to = y - rows * wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        if (drag) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, to, 0));
        } else {
            // Mirrors the target below the middle, y + rows*h/5, so the tap lands that many rows
            // under the centre row.
            to = 2 * y - to;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, to, 0));
        }
        // Lifting the finger at the end point completes the drag or the tap.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, to, 0));
        return content;
    }

    @Test
    public void chooseAddAndDeleteModes() {
        openModes();
        // Three seeded modes, and Mode 1 is chosen when nothing has been stored.
        assertEquals("[Mode 1 Sit 50minute Stand 10minute *, Mode 2 Sit 40minute Stand 20minute, "
                + "Mode 3 Sit 30minute Stand 30minute]", rows().toString());

        // open mode 2 and choose it: its minutes become the reminder times
        ActivityController<ModedetailActivity> detail = openRow(1);
        ModedetailActivity shown = detail.get();
        assertEquals("Mode 2 40minute 20minute", text(shown, R.id.toolbar_title) + " "
                + text(shown, R.id.tv_customize_sitdetail) + " " + text(shown, R.id.tv_customize_standdetail));
        // The delete action is hidden on a default mode.
        assertEquals(View.INVISIBLE, shown.findViewById(R.id.tv_modedetail_delete).getVisibility());
        // Mode 2 is 20 standing and 40 sitting: 120 and 240 degrees.
        assertEquals("120 240 98kcal/hour", ring(shown));
        shown.findViewById(R.id.btn_modedetail_choose).performClick();
        closed(detail);
        assertTrue(rows().get(1).endsWith("*"));
        assertEquals(40, kv().decodeInt("sitclocktime", 0));
        assertEquals(20, kv().decodeInt("standclocktime", 0));
        // selectmode holds the chosen row's index, here Mode 2 at index 1.
        assertEquals(1, kv().decodeInt("selectmode", 0));

        // add a custom mode: 20 minutes sitting picked on the wheel, then a name
        modes.get().findViewById(R.id.rl_addmode).performClick();
        ActivityController<CustomizeDetailActivity> add = next(CustomizeDetailActivity.class);
        CustomizeDetailActivity custom = add.get();
        // A new custom mode starts at 10 standing and 50 sitting, drawn as 60 and 300 degrees.
        assertEquals("60 300 80kcal/hour", ring(custom));
        View popup = pick(custom, R.id.rl_customize_one, 1);
        assertEquals("Select sitting time", text(popup, R.id.tv_pop_title));
        // Standing follows as 60 minus sitting, so 20 sitting gives 40 standing.
        assertEquals("20minute 40minute", text(custom, R.id.tv_customize_sitdetail) + " "
                + text(custom, R.id.tv_customize_standdetail));
        // The chart updates while the popup is still open. By the formula in the Chinese test,
        // 0.0334*60*40 standing + 0.02004*60*20 sitting = 104.2, shown as 104.
        assertEquals("240 120 104kcal/hour", ring(custom));
        popup.findViewById(R.id.tv_pop_sure).performClick();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        custom.findViewById(R.id.btn_customize_choose).performClick();
        // The name dialog's only text field receives the name before confirming.
        field(dialog().getWindow().getDecorView()).setText("Focus");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        closed(add);
        // The new mode is appended as row 3 and becomes the chosen one.
        assertEquals("Focus Sit 20minute Stand 40minute *", rows().get(3));
        assertEquals(20, kv().decodeInt("sitclocktime", 0));
        assertEquals(40, kv().decodeInt("standclocktime", 0));
        assertEquals(3, kv().decodeInt("selectmode", 0));

        // the chosen mode cannot be deleted; after choosing mode 1 it can
        detail = openRow(3);
        // Even a custom mode cannot be deleted while it is the chosen one; this screen is torn
        // down without finishing.
        assertEquals(View.INVISIBLE, detail.get().findViewById(R.id.tv_modedetail_delete).getVisibility());
        detail.pause().stop().destroy();
        // Choosing Mode 1 frees row 3 for deletion.
        choose(0);
        detail = openRow(3);
        assertEquals("240 120 104kcal/hour", ring(detail.get()));
        detail.get().findViewById(R.id.tv_modedetail_delete).performClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        closed(detail);
        assertEquals(3, rows().size());
        assertTrue(rows().get(0).endsWith("*"));
        assertEquals(3, db().loadAll(ModeDetail.class).size());
        // Mode 1 was chosen before the delete, so selectmode stays 0 and three database rows
        // remain.
        assertEquals(0, kv().decodeInt("selectmode", -1));
    }

    @Test
    public void pickerKeepsAnHourAndNameDialogCanBeCancelledOrLeftEmpty() {
        openModes().findViewById(R.id.rl_addmode).performClick();
        ActivityController<CustomizeDetailActivity> add = next(CustomizeDetailActivity.class);
        CustomizeDetailActivity custom = add.get();
        // Sitting is dragged two rows and confirmed before the stand wheel is used.
        pick(custom, R.id.rl_customize_one, 2).findViewById(R.id.tv_pop_sure).performClick();
        // the popup is shown again with the stand wheel; all of the hour standing leaves 0 sitting
        View popup = pick(custom, R.id.rl_customize_two, 5);
        assertEquals("Select standing time", text(popup, R.id.tv_pop_title));
        assertEquals("0minute 60minute", text(custom, R.id.tv_customize_sitdetail) + " "
                + text(custom, R.id.tv_customize_standdetail));
        // With sitting at 0 only one 360-degree arc is drawn; 0.0334*60*60 = 120.24 gives 120.
        assertEquals("360 120kcal/hour", ring(custom));
        popup.findViewById(R.id.tv_pop_sure).performClick();

        custom.findViewById(R.id.btn_customize_choose).performClick();
        // Cancelling the name dialog keeps the screen open and adds no database row.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(custom.isFinishing());
        assertEquals(3, db().loadAll(ModeDetail.class).size());

        custom.findViewById(R.id.btn_customize_choose).performClick();
        // Confirming with the name left empty saves the mode as "Custom".
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        closed(add);
        assertEquals("Custom Sit 0minute Stand 60minute *", rows().get(3));
        // The -1 defaults prove that 0 and 60 were actually written.
        assertEquals(0, kv().decodeInt("sitclocktime", -1));
        assertEquals(60, kv().decodeInt("standclocktime", -1));
    }

    @Test
    public void sixModesHideAddAndChoiceFollowsDelete() {
        // as after earlier use: the defaults, three custom modes, the last one chosen
        String[] names = {"Mode 1", "Mode 2", "Mode 3", "A", "B", "C"};
        for (int i = 0; i < names.length; i++) {
            // i % 3 cycles the minutes through 50/10, 40/20 and 30/30, so C, at i = 5, is 30
            // sitting and 30 standing.
            ModeDetail mode = new ModeDetail(names[i], 50 - 10 * (i % 3), 10 + 10 * (i % 3));
            mode.setCalorie("90");
            db().insert(mode);
        }
        // Index 5 marks C as the chosen mode.
        kv().encode("selectmode", 5);
        openModes();
        View addRow = modes.get().findViewById(R.id.rl_addmode);
        // With six modes the add row is hidden; it shows again once one is deleted.
        assertEquals(View.GONE, addRow.getVisibility());
        assertEquals(6, rows().size());
        assertTrue(rows().get(5).endsWith("*"));

        // Row 3 is A, which is not chosen and so can be deleted.
        ActivityController<ModedetailActivity> detail = openRow(3);
        detail.get().findViewById(R.id.tv_modedetail_delete).performClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        closed(detail);
        assertEquals(View.VISIBLE, addRow.getVisibility());
        assertEquals(5, db().loadAll(ModeDetail.class).size());
        List<String> left = rows();
        assertEquals(5, left.size());
        assertTrue(left.get(3).startsWith("B "));
        assertEquals("C Sit 30minute Stand 30minute *", left.get(4));
        // Deleting a row before the chosen one shifts selectmode from 5 to 4, so it still points
        // at C.
        assertEquals(4, kv().decodeInt("selectmode", -1));

        modes.destroy();
        // A fresh ModeActivity reads the same state back from storage.
        openModes();
        assertEquals("C Sit 30minute Stand 30minute *", rows().get(4));
        assertEquals(View.VISIBLE, modes.get().findViewById(R.id.rl_addmode).getVisibility());
    }

    /** The same screens in Chinese: seeded names, no delete on mode 3, the wheel tapped, minutes read from "分钟". */
    @Test
    public void modesInTheAppsLanguage() {
        // Language type 2 switches the screens to Chinese strings.
        kv().encode("languagetype", 2);
        openModes();
        assertEquals("[模式 1 坐 50分钟 站 10分钟 *, 模式 2 坐 40分钟 站 20分钟, 模式 3 坐 30分钟 站 30分钟]",
                rows().toString());
        ActivityController<ModedetailActivity> detail = openRow(2);
        assertEquals(View.INVISIBLE, detail.get().findViewById(R.id.tv_modedetail_delete).getVisibility());
        // Mode 3 is not chosen, so it can be chosen, though as a default mode it still cannot be
        // deleted.
        assertEquals(View.VISIBLE, detail.get().findViewById(R.id.btn_modedetail_choose).getVisibility());
        detail.pause().stop().destroy();

        modes.get().findViewById(R.id.rl_addmode).performClick();
        ActivityController<CustomizeDetailActivity> add = next(CustomizeDetailActivity.class);
        CustomizeDetailActivity custom = add.get();
        // the wheel starts on its first item; a tap two rows below picks 30 sitting, so 30 standing
        pick(custom, R.id.rl_customize_one, 2, false).findViewById(R.id.tv_pop_sure).performClick();
        assertEquals("30分钟 30分钟", text(custom, R.id.tv_customize_sitdetail) + " "
                + text(custom, R.id.tv_customize_standdetail));
        // 0.0334*60*30 + 0.02004*60*30 = 96.192
        assertEquals("180 180 96千卡/小时", ring(custom));
        custom.findViewById(R.id.btn_customize_choose).performClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        closed(add);
        assertEquals("自定义 坐 30分钟 站 30分钟 *", rows().get(3));

        // the chosen custom mode: no choose, no delete, calories from its minutes
        detail = openRow(3);
        assertEquals("180 180 96千卡/小时", ring(detail.get()));
        assertEquals(View.INVISIBLE, detail.get().findViewById(R.id.tv_modedetail_delete).getVisibility());
        // A chosen custom mode hides both actions.
        assertEquals(View.INVISIBLE, detail.get().findViewById(R.id.btn_modedetail_choose).getVisibility());
        detail.pause().stop().destroy();
    }
}
