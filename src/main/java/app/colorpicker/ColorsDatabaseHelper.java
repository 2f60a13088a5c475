/*
 * Defines the single-table SQLite store for saved colors: one row per color, with a name, the
 * packed color value, the separate channel values and a timestamp of when it was added.
 */
package app.colorpicker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ColorsDatabaseHelper extends SQLiteOpenHelper {
   /**
    * Shared instance, created lazily under the class lock in SavedColorsClickListener.
    */
   public static ColorsDatabaseHelper instance;

   public ColorsDatabaseHelper(Context context) {
      super(context, "ColorsDatabase", null, 1);
   }

   @Override
   public final void onCreate(SQLiteDatabase database) {
      database.execSQL("CREATE TABLE saved_colors(id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT,color_value INTEGER,red INTEGER,green INTEGER,blue INTEGER,timestamp TIMESTAMP DEFAULT CURRENT_TIMESTAMP)");
   }

   @Override
   public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      // Any version change drops the table and creates it again, so existing saved colors are
      // lost, not migrated.
      if(oldVersion != newVersion) {
         database.execSQL("DROP TABLE IF EXISTS saved_colors");
         database.execSQL("CREATE TABLE saved_colors(id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT,color_value INTEGER,red INTEGER,green INTEGER,blue INTEGER,timestamp TIMESTAMP DEFAULT CURRENT_TIMESTAMP)");
      }

   }
}
