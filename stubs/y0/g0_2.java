// Stand-in for the recycler-view library's Adapter: a() counts rows, d() makes a holder, c() binds
// one; its field a is told b(position) when a row is removed.
package y0;

import androidx.recyclerview.widget.RecyclerView;

public abstract class g0_2 {
    public final Observer a = new Observer();

    public abstract int a();

    public abstract void c(f1_2 holder, int position);

    public abstract f1_2 d(RecyclerView parent);

    public static class Observer {
        public RecyclerView list;

        public void b(int position) {
            if (list != null) list.removeRow(position);
        }
    }
}
