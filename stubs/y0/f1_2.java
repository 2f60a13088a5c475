// Stand-in for the recycler-view library's ViewHolder: a its item view, r its RecyclerView.
package y0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class f1_2 {
    public final View a;
    public RecyclerView r;

    public f1_2(View itemView) {
        a = itemView;
    }
}
