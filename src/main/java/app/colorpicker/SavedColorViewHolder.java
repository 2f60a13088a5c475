/*
 * Caches the swatch, name and delete button views of one inflated saved-color row, so binding does
 * not search the layout again.
 */
package app.colorpicker;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valrolio.billscanx.R;

import y0.f1_2;

public final class SavedColorViewHolder extends f1_2 {
   public final View swatch;
   public final TextView nameView;
   public final ImageButton deleteButton;

   public SavedColorViewHolder(View itemView) {
      super(itemView);
      this.swatch = itemView.findViewById(R.id.colorSwatch);
      this.nameView = itemView.findViewById(R.id.colorName);
      this.deleteButton = itemView.findViewById(R.id.btnDeleteColor);
   }
}
