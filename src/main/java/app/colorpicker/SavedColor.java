/*
 * Holds one saved_colors row as read for the list: its row id, its name and its packed color
 * value.
 */
package app.colorpicker;

public final class SavedColor {
   public long rowId;
   public String name;
   public int colorValue;
}
