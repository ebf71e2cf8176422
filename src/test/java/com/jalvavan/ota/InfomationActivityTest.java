/*
 * Drives InfomationActivity under Robolectric. Its picker rows open a popup wheel, a tap on a
 * wheel row plus the sure button sets the field, and values reach MMKV once the screen is paused
 * and stopped. A reopened screen reads them back, and the reset button clears them. The avatar
 * tests follow the image-picker flow: the menu starts ImageGridActivity, and that activity starts
 * the camera or lists pictures. Each result is handed back by hand, from camera to picker and from
 * picker to the screen. Every activity built is kept in built and destroyed after each test.
 */
package com.jalvavan.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.itheima.wheelpicker.WheelPicker;
import com.jalvavan.ota.Ui.InfomationActivity;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Personal information pickers, reset and avatar. */
@RunWith(RobolectricTestRunner.class)
public class InfomationActivityTest {
    /**
     * Collects every controller from open and picker so tearDown can destroy them all, including
     * the extra instances a test reopens.
     */
    private final List<ActivityController<?>> built = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> c : built) {
            c.destroy();
        }
    }

    private ActivityController<InfomationActivity> open() {
        ActivityController<InfomationActivity> c = Robolectric.buildActivity(InfomationActivity.class).setup();
        built.add(c);
        return c;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens a picker row and returns the popup it shows. */
    private static PopupWindow pick(Activity a, int row) {
        a.findViewById(row).performClick();
        idle();
        // Popups are not in the activity's view tree, so the latest one is fetched from the shadow
        // application.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /** Taps the wheel row that lies `rows` below its middle row. */
    private static void tapRow(PopupWindow popup, int rows) {
        WheelPicker wheel = popup.getContentView().findViewById(R.id.wlshow_boom_pop);
        float h = wheel.getHeight();
        // The wheel is taken to show five rows, so a row is a fifth of its height; if layout left
        // it at zero height, one row falls back to 44dp. Example: h = 220 gives itemH = 44, and
        // rows = 2 gives y = 110 + 88 = 198.
        float itemH = h > 0 ? h / 5 : 44 * wheel.getResources().getDisplayMetrics().density;
        float y = h / 2 + rows * itemH;
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart read as a tap, not a drag, so the wheel
        // selects the tapped row.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        // The wheel choice takes effect only through the sure button, which must also close the
        // popup.
        popup.getContentView().findViewById(R.id.tv_pop_sure).performClick();
        idle();
        assertFalse(popup.isShowing());
    }

    @Test
    public void pickersKeepProfileAndResetClearsIt() {
        ActivityController<InfomationActivity> c = open();
        InfomationActivity a = c.get();
        // Placeholder text shown for any field that has no value.
        String unset = a.getString(R.string.pleasesece);
        assertEquals(unset, text(a, R.id.tv_info_sexdetail));
        // Weight is the one field with a value, 60KG, before anything is picked.
        assertEquals("60KG", text(a, R.id.tv_info_tizhongdetail));

        tapRow(pick(a, R.id.tv_info_sexdetail), 1);
        assertEquals("female", text(a, R.id.tv_info_sexdetail));
        tapRow(pick(a, R.id.tv_info_sgdetail), 2);
        assertEquals("52cm", text(a, R.id.tv_info_sgdetail));
        tapRow(pick(a, R.id.tv_info_agedetail), 1);
        assertEquals("2", text(a, R.id.tv_info_agedetail));
        tapRow(pick(a, R.id.tv_info_tizhongdetail), 2);
        assertEquals("12KG", text(a, R.id.tv_info_tizhongdetail));
        ((EditText) a.findViewById(R.id.et_info_name)).setText("Ann");
        // Values are checked in MMKV only after pause and stop, because that is where the screen
        // saves them.
        c.pause().stop();

        MMKV kv = MMKV.defaultMMKV();
        assertEquals("female", kv.decodeString("sex", ""));
        // Weight is stored as the bare int 12 while the screen shows "12KG".
        assertEquals(12, kv.decodeInt("tizhong", 0));
        assertEquals("Ann", kv.decodeString("username", ""));
        // Reopened, the screen shows what was picked and the wheels open on the stored item.
        InfomationActivity b = open().get();
        assertEquals("Ann", text(b, R.id.et_info_name));
        assertEquals("female", text(b, R.id.tv_info_sexdetail));
        assertEquals("52cm", text(b, R.id.tv_info_sgdetail));
        assertEquals("2", text(b, R.id.tv_info_agedetail));
        assertEquals("12KG", text(b, R.id.tv_info_tizhongdetail));
        PopupWindow height = pick(b, R.id.tv_info_sgdetail);
        // The height wheel reopens on position 2, the same two rows below the middle that were
        // tapped.
        assertEquals(2, ((WheelPicker) height.getContentView().findViewById(R.id.wlshow_boom_pop)).getCurrentItemPosition());
        height.dismiss();

        // The reset button clears both the screen and the stored profile.
        b.findViewById(R.id.tv_clockring_ok).performClick();
        idle();
        assertEquals(unset, text(b, R.id.tv_info_sexdetail));
        assertEquals(unset, text(b, R.id.tv_info_sgdetail));
        assertEquals("", text(b, R.id.et_info_name));
        // The "x" default would show a missing key, so getting "" proves the key was written as an
        // empty string; likewise -1 proves sgposition was written as 0.
        assertEquals("", kv.decodeString("sg", "x"));
        assertEquals(0, kv.decodeInt("sgposition", -1));
    }

    /** Imperial units show the stored height in inches. */
    @Test
    public void heightInInches() {
        MMKV.defaultMMKV().encode("inch", true);
        MMKV.defaultMMKV().encode("sg", "175cm");
        // Worked example: 175 / 2.54 = 68.897..., shown to one decimal as "68.9in".
        assertEquals("68.9in", text(open().get(), R.id.tv_info_sgdetail));
    }

    /** Taps an entry of the avatar menu and returns the picker Intent it starts. */
    private static Intent menu(InfomationActivity a, int entry) {
        a.findViewById(R.id.iv_info_head).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, entry, entry);
        // Consumes the recorded intent, so each menu call sees only the activity that its own tap
        // started.
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private ShadowActivity picker(Intent intent) {
        ActivityController<ImageGridActivity> c = Robolectric.buildActivity(ImageGridActivity.class, intent).setup();
        built.add(c);
        return shadowOf(c.get());
    }

    /** Menu entry 0: the camera writes the file it is handed, which becomes the avatar; entry 1 lists the app's pictures. */
    @Test
    public void avatarFromPickerIsStoredAndShown() throws Exception {
        InfomationActivity a = open().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent camera = menu(a, 0);
        // The TAKE extra tells the picker to capture a photo instead of listing pictures.
        assertTrue(camera.getBooleanExtra("TAKE", false));
        ShadowActivity sp = picker(camera);
        Intent capture = sp.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera writes the file behind the content Uri it is handed (written directly: closing a
        // provider's descriptor needs java.io opened to Robolectric).
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is rebuilt from the Uri's last segment in the app's external Pictures folder.
        // The next assertion proves the provider maps that file back to the same Uri, so the test
        // writes exactly where the picker will read.
        File photo = new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        assertEquals(output, FileProvider.getUriForFile(a, "com.jalvavan.ota.fileprovider", photo));
        try (OutputStream out = new FileOutputStream(photo)) {
            // A 40x20 image is wider than tall, so a square result later shows the circle crop was
            // applied.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Results are passed along by hand: the capture result goes to the picker, and the
        // picker's result goes to InfomationActivity.
        sp.receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(a).receiveResult(camera, sp.getResultCode(), sp.getResultIntent());
        assertEquals(photo.getPath(), MMKV.defaultMMKV().decodeString("headurl", ""));
        // The hint view hides once an avatar path is stored.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_asfjkregrelxz).getVisibility());

        // Glide decodes off the main thread and CircleTransform crops the wide photo square
        // (its disc is not drawn under Robolectric's legacy graphics, so only the shape is seen).
        ImageView head = a.findViewById(R.id.iv_info_head);
        // Glide finishes off the main thread and posts back, so the loop drains the looper every
        // 20 ms until a bitmap appears or 10 seconds pass.
        long end = System.currentTimeMillis() + 10000;
        while (!(head.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        Bitmap shown = ((BitmapDrawable) head.getDrawable()).getBitmap();
        // 40x20 in, equal sides out: the crop squared it.
        assertEquals(shown.getWidth(), shown.getHeight());
        // Reopened, the stored avatar replaces the hint.
        assertEquals(View.INVISIBLE, open().get().findViewById(R.id.tv_asfjkregrelxz).getVisibility());

        // The gallery lists the folder's pictures, not its other files, and returns the tapped one.
        assertTrue(new File(photo.getParentFile(), "notes.txt").createNewFile());
        // A non-image file now sits beside the photo; the gallery must skip it.
        Intent gallery = menu(a, 1);
        assertFalse(gallery.getBooleanExtra("TAKE", false));
        sp = picker(gallery);
        GridView grid = (GridView) sp.getContentView();
        // Only the PNG is listed, so the count is 1 and notes.txt is excluded.
        assertEquals(1, grid.getCount());
        grid.performItemClick(null, 0, 0);
        // Tapping the single item returns it under "extra_result_items", with the photo's path.
        assertEquals(photo.getPath(), ((ArrayList<ImageItem>) sp.getResultIntent().getSerializableExtra("extra_result_items")).get(0).path);
    }
}
