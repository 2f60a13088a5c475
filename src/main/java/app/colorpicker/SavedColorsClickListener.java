/*
 * Handles three clicks of the saved-colors feature, picked by kind. Kind 0 applies a row's color
 * to the scanner and to the custom color view, then dismisses the list dialog. Kind 1 asks for
 * confirmation before deleting a row. Any other kind closes the menu dialog, reads all saved
 * colors newest first and shows them in a dialog, or shows a message when there are none. The list
 * dialog built by that last branch supplies the holders that the first two branches read through
 * the adapter.
 */
package app.colorpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrolio.billscanx.ScanActivity;

import d.o0_2;

import java.util.ArrayList;

public final class SavedColorsClickListener implements View.OnClickListener {
   public final int kind;
   /**
    * The adapter for kinds 0 and 1 and the ScanActivity otherwise; item is, to match, a
    * SavedColor, a SavedColorViewHolder or the menu dialog.
    */
   public final Object owner;
   public final Object item;

   public SavedColorsClickListener(Object owner, int kind, Object item) {
      this.kind = kind;
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      switch (kind) {
         case 0: {
            SavedColorsAdapter adapter = (SavedColorsAdapter)owner;
            SavedColor color = (SavedColor)item;
            // applyHolder is set only once the list dialog is built; before that, the click does
            // nothing.
            if(adapter.applyHolder != null) {
               ScanActivity activity = adapter.applyHolder.activity;
               activity.applyScannerColor(color.colorValue);
               activity.colorCustomView.setBackgroundColor(color.colorValue);
               adapter.applyHolder.dialog.dismiss();
            }
            break;
         }
         case 1: {
            SavedColorsAdapter adapter = (SavedColorsAdapter)owner;
            SavedColorViewHolder holder = (SavedColorViewHolder)item;
            if(adapter.deleteHolder != null) {
               RecyclerView recyclerView = holder.r;
               int position;
               // A position of -1 skips the prompt, whether the holder has no RecyclerView or F
               // returns -1.
               if(recyclerView == null) {
                  position = -1;
               } else {
                  position = recyclerView.F(holder);
               }

               if(position != -1) {
                  SavedColor color = (SavedColor)adapter.colors.get(position);
                  ColorListHolder deleteHolder = adapter.deleteHolder;
                  ScanActivity activity = deleteHolder.activity;
                  d.j_2 builder = new d.j_2(activity);
                  d.f_2 params = (d.f_2)builder.d_3;
                  params.d = "Delete Color";
                  params.f = "Delete \"" + color.name + "\"?";
                  ColorsDatabaseHelper database = deleteHolder.database;
                  SavedColorsAdapter listAdapter = deleteHolder.adapter;
                  d.k_2 dialog = deleteHolder.dialog;
                  // The deletion itself is left to DeleteColorListener, which gets the list
                  // dialog, the row, the database helper and the adapter.
                  DeleteColorListener deleteAction = new DeleteColorListener(dialog, color, database, listAdapter);
                  params.g = "Delete";
                  params.h = deleteAction;
                  DismissDialogOnClickListener cancelAction = new DismissDialogOnClickListener(1);
                  params.i = "Cancel";
                  params.j = cancelAction;
                  builder.a().show();
               }
            }
            break;
         }
         default: {
            ScanActivity activity = (ScanActivity)owner;
            o0_2 menuDialog = (d.k_2)item;
            menuDialog.dismiss();
            d.j_2 builder = new d.j_2(activity);
            ((d.f_2)builder.d_3).d = "Saved Colors";
            RecyclerView recyclerView = new RecyclerView(activity, null);
            recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayout.VERTICAL));
            recyclerView.setHasFixedSize(true);
            ColorsDatabaseHelper database;
            // Create the shared database helper on first use.
            synchronized(ColorsDatabaseHelper.class) {
               // The check and the creation both sit inside the lock, so two callers cannot create
               // two helpers; the application context keeps the helper from holding on to the
               // activity.
               if(ColorsDatabaseHelper.instance == null) {
                  Context applicationContext = activity.getApplicationContext();
                  ColorsDatabaseHelper.instance = new ColorsDatabaseHelper(applicationContext);
               }

               database = ColorsDatabaseHelper.instance;
            }

            ArrayList colors = new ArrayList();
            // Rows come newest first by the timestamp column, which defaults to the time the row
            // was added.
            Cursor cursor = database.getReadableDatabase().rawQuery("SELECT * FROM saved_colors ORDER BY timestamp DESC", null);

            // A read error is printed and the rows read so far are kept; the finally block closes
            // the cursor either way.
            try {
               if(cursor.moveToFirst()) {
                  do {
                     SavedColor color = new SavedColor();
                     color.rowId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                     color.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                     color.colorValue = cursor.getInt(cursor.getColumnIndexOrThrow("color_value"));
                     colors.add(color);
                  } while(cursor.moveToNext());
               }
            } catch (Exception e) {
               e.printStackTrace();
            } finally {
               if(cursor != null && !cursor.isClosed()) {
                  cursor.close();
               }

            }

            // An empty result, whether from no rows or from an error on the first row, shows a
            // message with only an OK button instead of a list.
            if(colors.isEmpty()) {
               d.f_2 params = (d.f_2)builder.d_3;
               params.f = "No saved colors yet. Create and save colors from the color picker.";
               DismissDialogOnClickListener okAction = new DismissDialogOnClickListener(0);
               params.g = "OK";
               params.h = okAction;
               builder.a().show();
            } else {
               SavedColorsAdapter adapter = new SavedColorsAdapter(colors);
               recyclerView.setAdapter(adapter);
               // The dialog is built before the holders because both holders keep it so they can
               // dismiss it.
               d.k_2 dialog = builder.a();
               adapter.applyHolder = new ActivityDialogHolder(activity, dialog);
               adapter.deleteHolder = new ColorListHolder(activity, database, adapter, dialog);
               d.i_2 controller = dialog.h;
               controller.h = recyclerView;
               controller.i = 0;
               controller.j = false;
               DismissDialogButtonListener closeAction = new DismissDialogButtonListener(dialog, 1);
               controller.d(DialogInterface.BUTTON_NEGATIVE, "Close", closeAction);
               // From here, both holders reach the rows through the adapter, so apply and delete
               // clicks take effect.
               dialog.show();
            }
            break;
         }
      }
   }
}
