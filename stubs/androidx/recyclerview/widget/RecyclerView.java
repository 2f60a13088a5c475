// Stand-in for the recycler-view library's RecyclerView: a scrolling list that makes one holder
// a row from its adapter and lays the rows out in a LinearLayout.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import y0.f1_2;
import y0.g0_2;

public class RecyclerView extends ScrollView {
    public final LinearLayout rows;
    public final List<f1_2> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        addView(rows);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        rows.setOrientation(layoutManager.orientation);
    }

    // Every row is built at once, so the size hint changes nothing here.
    public void setHasFixedSize(boolean hasFixedSize) {}

    public void setAdapter(g0_2 adapter) {
        adapter.a.list = this;
        for (int position = 0; position < adapter.a(); position++) {
            f1_2 holder = adapter.d(this);
            holder.r = this;
            adapter.c(holder, position);
            holders.add(holder);
            rows.addView(holder.a);
        }
    }

    // The holder's current position, -1 when it is no longer in the list.
    public int F(f1_2 holder) {
        return holders.indexOf(holder);
    }

    public void removeRow(int position) {
        f1_2 holder = holders.remove(position);
        rows.removeView(holder.a);
        holder.r = null;
    }
}
