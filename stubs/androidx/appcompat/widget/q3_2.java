// Stand-in for the support library's share-intent builder: a its activity, b the SEND intent it
// builds, c the chooser title, d/e/f the to, cc and bcc address lists, g the stream URIs.
package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class q3_2 {
    public final Activity a;
    public final Intent b;
    public CharSequence c;
    public ArrayList<String> d;
    public ArrayList<String> e;
    public ArrayList<String> f;
    public ArrayList<Uri> g;

    public q3_2(Activity activity, int kind) {
        a = activity;
        b = new Intent(Intent.ACTION_SEND);
    }

    // Adds the list to the intent's string-array extra of that name, after what it already holds.
    public void a(String extraName, ArrayList<String> list) {
        String[] old = b.getStringArrayExtra(extraName);
        ArrayList<String> all = new ArrayList<>();
        if (old != null) for (String s : old) all.add(s);
        all.addAll(list);
        b.putExtra(extraName, all.toArray(new String[0]));
    }
}
