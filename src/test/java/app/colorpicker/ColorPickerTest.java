/*
 * Robolectric tests of the custom colour picker opened from the scan screen's custom swatch. They
 * cover picking with RGB bars, saving named colours to the saved_colors table, listing rows newest
 * first, applying and deleting rows, and the notice shown when nothing is saved. Helpers click a
 * view and idle the looper so dialogs appear, read view backgrounds as ColorDrawable colours, and
 * read or fill the table through the database helper's static instance.
 */
package app.colorpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valrolio.billscanx.R;
import com.valrolio.billscanx.ScanActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest {
    private ScanActivity activity;

    @Before
    public void setUp() {
        // Cleared before the activity starts, so a new helper is built for this test rather than
        // one kept from an earlier test.
        ColorsDatabaseHelper.instance = null;
        // With the choreographer paused, frames run only as the looper's clock is moved, so
        // animations advance in step with the test.
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Closes the helper's database only when some code created it during the test.
        if (ColorsDatabaseHelper.instance != null) ColorsDatabaseHelper.instance.close();
        ProcessLifecycleOwner.k = new ProcessLifecycleOwner();
    }

    /**
     * Clicks, lets 50 ms of posted work run so any dialog the click opens is showing, and returns
     * the most recently created AlertDialog; if the click opened none, that can be an earlier
     * dialog.
     */
    private AlertDialog click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Assumes a ColorDrawable background; any other drawable throws ClassCastException.
     */
    private static int bg(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Walks the custom swatch and then Load Saved, and checks that the picker is dismissed once
     * the list or notice opens.
     */
    private AlertDialog openList() {
        AlertDialog picker = click(activity.findViewById(R.id.colorCustom));
        AlertDialog list = click(picker.findViewById(R.id.btnLoadSaved));
        assertFalse(picker.isShowing());
        return list;
    }

    /**
     * Lists rows by id as name=hex, for example a red row named First gives "First=ffff0000;", so
     * assertions follow insertion order rather than the list's timestamp order.
     */
    private String table() {
        StringBuilder s = new StringBuilder();
        try (Cursor c = ColorsDatabaseHelper.instance.getReadableDatabase()
                .rawQuery("SELECT name, color_value FROM saved_colors ORDER BY id", null)) {
            while (c.moveToNext()) s.append(c.getString(0)).append('=').append(Integer.toHexString(c.getInt(1))).append(';');
        }
        return s.toString();
    }

    private void insert(String name, int color, String time) {
        // Rows may be inserted before the activity has opened the database, so the helper is
        // created here when absent.
        if (ColorsDatabaseHelper.instance == null) ColorsDatabaseHelper.instance = new ColorsDatabaseHelper(activity);
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("color_value", color);
        // Timestamps are stored as text; the newest-first order the list test expects matches
        // their text order.
        values.put("timestamp", time);
        ColorsDatabaseHelper.instance.getWritableDatabase().insert("saved_colors", null, values);
    }

    // Job 1: the picker opens on the current colour, follows the bars, and Select applies it.
    @Test
    public void pickColourAppliesToBandAndSwatch() {
        activity.findViewById(R.id.colorYellow).performClick();
        AlertDialog picker = click(activity.findViewById(R.id.colorCustom));
        SeekBar red = picker.findViewById(R.id.seekBarRed);
        SeekBar blue = picker.findViewById(R.id.seekBarBlue);
        // Yellow is 255,255,0, so after tapping the yellow swatch the picker must open with the
        // bars and preview on that colour.
        assertEquals(255, red.getProgress());
        assertEquals(255, ((SeekBar) picker.findViewById(R.id.seekBarGreen)).getProgress());
        assertEquals(0, blue.getProgress());
        assertEquals(Color.YELLOW, bg(picker.findViewById(R.id.colorPreview)));
        red.setProgress(18);
        // 300 is past the bar's range and clamps to 255, so the blue label reads 255 and the
        // chosen colour is 18,255,255.
        blue.setProgress(300);
        assertEquals("18", ((TextView) picker.findViewById(R.id.redValue)).getText().toString());
        assertEquals("255", ((TextView) picker.findViewById(R.id.blueValue)).getText().toString());
        int chosen = Color.rgb(18, 255, 255);
        assertEquals(chosen, bg(picker.findViewById(R.id.colorPreview)));
        // Select must copy the preview colour to the scanner and the custom swatch and close the
        // picker.
        click(picker.findViewById(R.id.btnSelect));
        assertEquals(chosen, activity.scannerView.scannerColor);
        assertEquals(chosen, bg(activity.colorCustomView));
        assertFalse(picker.isShowing());
    }

    // Job 2: Save stores the typed name, an emptied name falls back to the default, Cancel stores nothing.
    @Test
    public void saveColourStoresNamedRows() {
        AlertDialog picker = click(activity.findViewById(R.id.colorCustom));
        ((SeekBar) picker.findViewById(R.id.seekBarGreen)).setProgress(128);
        ((SeekBar) picker.findViewById(R.id.seekBarBlue)).setProgress(0);
        // Saves twice: once with a typed name and once with the field emptied, which must be
        // stored under the default name.
        for (String name : new String[] {"Amber", ""}) {
            AlertDialog save = click(picker.findViewById(R.id.btnSaveColor));
            EditText field = save.findViewById(R.id.editTextColorName);
            // The default name is "Custom #" plus the colour as upper-case RRGGBB; 255,128,0 gives
            // FF8000.
            assertEquals("Custom #FF8000", field.getText().toString());
            assertEquals(Color.rgb(255, 128, 0), bg(save.findViewById(R.id.saveColorPreview)));
            field.setText(name);
            click(save.getButton(AlertDialog.BUTTON_POSITIVE));
            assertFalse(save.isShowing());
            assertEquals("Color saved", ShadowToast.getTextOfLatestToast());
        }
        AlertDialog save = click(picker.findViewById(R.id.btnSaveColor));
        // The third save dialog is cancelled, so only two rows may reach the table.
        click(save.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(save.isShowing());
        // Both rows hold ffff8000, which is 255,128,0 at full alpha.
        assertEquals("Amber=ffff8000;Custom #FF8000=ffff8000;", table());
    }

    // Job 3: the list shows rows newest first by timestamp, a tap applies one, Close closes.
    @Test
    public void savedListNewestFirstAndTapApplies() {
        // Inserted out of timestamp order, so the list has to sort by timestamp rather than by id.
        insert("Mid", Color.GREEN, "2024-01-02 00:00:00");
        insert("Old", Color.RED, "2024-01-01 00:00:00");
        insert("New", Color.BLUE, "2024-01-03 00:00:00");
        AlertDialog list = openList();
        // The list dialog's custom view is the RecyclerView whose row children are checked in
        // display order.
        RecyclerView rows = (RecyclerView) shadowOf(list).getView();
        assertEquals(3, rows.rows.getChildCount());
        String[] names = {"New", "Mid", "Old"};
        int[] colors = {Color.BLUE, Color.GREEN, Color.RED};
        for (int i = 0; i < 3; i++) {
            View row = rows.rows.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.colorName)).getText().toString());
            assertEquals(colors[i], bg(row.findViewById(R.id.colorSwatch)));
        }
        // The second row is Mid; tapping it must apply green to the scanner and swatch and close
        // the list.
        click(rows.rows.getChildAt(1));
        assertEquals(Color.GREEN, activity.scannerView.scannerColor);
        assertEquals(Color.GREEN, bg(activity.colorCustomView));
        assertFalse(list.isShowing());
        // Reopened only to check that the negative button is labelled Close and dismisses the
        // list.
        list = openList();
        assertEquals("Close", list.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        click(list.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(list.isShowing());
    }

    // Job 4: delete asks by name, Cancel keeps the row, Delete removes it, the last delete closes the list.
    @Test
    public void deleteRemovesRowFromTableAndList() {
        insert("First", Color.RED, "2024-01-02 00:00:00");
        insert("Second", Color.BLUE, "2024-01-01 00:00:00");
        AlertDialog list = openList();
        RecyclerView rows = (RecyclerView) shadowOf(list).getView();
        // Row 0 is First because its timestamp is the later one.
        AlertDialog ask = click(rows.rows.getChildAt(0).findViewById(R.id.btnDeleteColor));
        assertEquals("Delete \"First\"?", shadowOf(ask).getMessage().toString());
        // Cancel must leave both the table and the visible rows unchanged.
        click(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(ask.isShowing());
        assertEquals("First=ffff0000;Second=ff0000ff;", table());
        assertEquals(2, rows.rows.getChildCount());
        ask = click(rows.rows.getChildAt(0).findViewById(R.id.btnDeleteColor));
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("Second=ff0000ff;", table());
        assertEquals(1, rows.rows.getChildCount());
        // One row is left, so the list stays open.
        assertTrue(list.isShowing());
        ask = click(rows.rows.getChildAt(0).findViewById(R.id.btnDeleteColor));
        assertEquals("Delete \"Second\"?", shadowOf(ask).getMessage().toString());
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("", table());
        assertEquals(0, rows.rows.getChildCount());
        // Removing the last row empties the table and the list and must also dismiss the dialog.
        assertFalse(list.isShowing());
    }

    // Job 3 rule: with the table empty, Load Saved shows an OK notice instead of a list.
    @Test
    public void emptyTableShowsNoticeWithOk() {
        // With an empty table the same path opens a notice instead: a message, no custom view, and
        // an OK button that dismisses it.
        AlertDialog notice = openList();
        assertTrue(notice.isShowing());
        assertTrue(shadowOf(notice).getMessage().toString().startsWith("No saved colors yet."));
        assertNull(shadowOf(notice).getView());
        assertEquals("OK", notice.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(notice.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(notice.isShowing());
    }
}
