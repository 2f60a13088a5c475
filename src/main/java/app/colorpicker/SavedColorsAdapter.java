/*
 * Feeds the loaded SavedColor list to a RecyclerView. d inflates saved_color_item rows, and c
 * fills in the swatch and name, then wires a click on the whole row to apply the color and a click
 * on the delete button to delete it. Both holders are set after construction, and the click
 * listener checks each of them for null.
 */
package app.colorpicker;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valrolio.billscanx.R;

import java.util.ArrayList;
import java.util.List;

import y0.f1_2;
import y0.g0_2;

public final class SavedColorsAdapter extends g0_2 {
   public ActivityDialogHolder applyHolder;
   public ColorListHolder deleteHolder;
   public final List colors;

   public SavedColorsAdapter(ArrayList colors) {
      this.colors = colors;
   }

   @Override
   public final int a() {
      // A null list counts as empty.
      return this.colors != null ? this.colors.size() : 0;
   }

   @Override
   public final void c(f1_2 viewHolder, int position) {
      SavedColorViewHolder holder = (SavedColorViewHolder)viewHolder;
      SavedColor color = (SavedColor)this.colors.get(position);
      int colorValue = color.colorValue;
      holder.swatch.setBackgroundColor(colorValue);
      holder.nameView.setText(color.name);
      SavedColorsClickListener applyClick = new SavedColorsClickListener(this, 0, color);
      holder.a.setOnClickListener(applyClick);
      // The delete click keeps the holder, not the position, and looks up the position only when
      // it is clicked.
      SavedColorsClickListener deleteClick = new SavedColorsClickListener(this, 1, holder);
      holder.deleteButton.setOnClickListener(deleteClick);
   }

   @Override
   public final f1_2 d(RecyclerView parent) {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_color_item, parent, false);
      return new SavedColorViewHolder(itemView);
   }
}
