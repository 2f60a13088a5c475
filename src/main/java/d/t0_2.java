package d;

import android.content.Intent;

import app.colorpicker.OnShowAdCompleteListener;
import app.colorpicker.SplashTimer;

import com.valrolio.billscanx.ScanActivity;
import com.valrolio.billscanx.Splash;

/**
 * Kind 14 is the ad request's builder and carries nothing. Kind 22 is SplashTimer's listener:
 * when the ad is done it opens ScanActivity from the timer's splash.
 */
public final class t0_2 implements OnShowAdCompleteListener {
    public final int kind;
    public final Object owner;

    public t0_2(int kind) {
        this(kind, null);
    }

    public t0_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onShowAdComplete() {
        if (kind == 22) {
            Splash splash = ((SplashTimer) owner).splash;
            splash.startActivity(new Intent(splash, ScanActivity.class));
        }
    }
}
