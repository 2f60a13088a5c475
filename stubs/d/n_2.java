// Stand-in for the support library's activity base (a plain android.app.Activity). It reports
// starts and stops to ProcessLifecycleOwner, as the library's activities do.
package d;

import android.app.Activity;

import androidx.lifecycle.ProcessLifecycleOwner;

public class n_2 extends Activity {
    @Override
    protected void onStart() {
        // The application's activity callbacks have seen this start when the owner hears of it.
        super.onStart();
        ProcessLifecycleOwner.k.activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ProcessLifecycleOwner.k.activityStopped();
    }
}
