/*
 * Positive-button handler of the save-color dialog. It takes the typed name, or the preset default
 * when the field is empty, and writes that name with the color into saved_colors. The shared
 * ColorsDatabaseHelper is created on first use, and a short toast confirms the save afterward.
 */
package app.colorpicker;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.valrolio.billscanx.ScanActivity;

public final class SaveColorButtonListener implements DialogInterface.OnClickListener {
    public final ScanActivity activity;
    public final TextInputEditText nameInput;
    public final String defaultName;
    public final int color;

    public SaveColorButtonListener(ScanActivity activity, TextInputEditText nameInput, String defaultName, int color) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.defaultName = defaultName;
        this.color = color;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String colorName = nameInput.getText().toString();
        // An empty field falls back to defaultName, so a user who clears the text still saves a
        // row with a readable name.
        if (colorName.isEmpty()) {
            colorName = defaultName;
        }

        // lazily create the shared database helper
        ColorsDatabaseHelper database;
        // Locking on the class keeps two concurrent first saves from each creating a helper. The
        // application context is used so the helper does not keep the activity alive.
        synchronized (ColorsDatabaseHelper.class) {
            if (ColorsDatabaseHelper.instance == null) {
                ColorsDatabaseHelper.instance = new ColorsDatabaseHelper(activity.getApplicationContext());
            }
            database = ColorsDatabaseHelper.instance;
        }
        SQLiteDatabase writableDatabase = database.getWritableDatabase();
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached. If put or insert throws, the insert is rolled back.
        writableDatabase.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("name", colorName);
            // The packed value and its separate channels are both stored. For example, 0xFF3366CC
            // also stores red 51, green 102 and blue 204.
            values.put("color_value", color);
            values.put("red", Color.red(color));
            values.put("green", Color.green(color));
            values.put("blue", Color.blue(color));
            // CONFLICT_REPLACE makes a row that collides with an existing row on a unique or
            // primary key replace it instead of failing.
            writableDatabase.insertWithOnConflict("saved_colors", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            writableDatabase.setTransactionSuccessful();
        } finally {
            writableDatabase.endTransaction();
        }

        Toast.makeText(activity, "Color saved", Toast.LENGTH_SHORT).show();
    }
}
