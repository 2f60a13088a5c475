/*
 * Dialog button handler that deletes one SavedColor from the saved_colors table by its rowId and
 * removes it from the adapter's backing list. It then dismisses the k_2 when adapter.a() returns
 * 0.
 */
package app.colorpicker;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import d.k_2;

import java.util.List;

public final class DeleteColorListener implements DialogInterface.OnClickListener {
    public final ColorsDatabaseHelper database;
    public final SavedColor colorItem;
    public final SavedColorsAdapter adapter;
    public final k_2 dialog;

    public DeleteColorListener(k_2 dialog, SavedColor colorItem, ColorsDatabaseHelper database, SavedColorsAdapter adapter) {
        this.database = database;
        this.colorItem = colorItem;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        long colorId = colorItem.rowId;
        SQLiteDatabase sqLiteDatabase = database.getWritableDatabase();
        // The id is bound through the "?" placeholder, not concatenated into the where clause.
        sqLiteDatabase.delete("saved_colors", "id=?", new String[]{String.valueOf(colorId)});
        List<SavedColor> colors = adapter.colors;
        // indexOf matches by equals. If the item is not found, the list and adapter are left
        // untouched, but the database delete has already run.
        int index = colors.indexOf(colorItem);
        if (index != -1) {
            // Removing by index, not by object, uses the same position that is then passed to
            // adapter.a.b.
            colors.remove(index);
            adapter.a.b(index);
        }
        if (adapter.a() == 0) dialog.dismiss();
    }
}
