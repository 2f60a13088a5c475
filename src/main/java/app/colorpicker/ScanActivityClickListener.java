/*
 * Handles two clicks on ScanActivity, picked by kind: kind 0 opens the CashAbb screen, and any
 * other kind shows or hides the control panel depending on panelVisible.
 */
package app.colorpicker;

import android.content.Intent;
import android.view.View;

import com.valrolio.billscanx.CashAbb;
import com.valrolio.billscanx.ScanActivity;

public final class ScanActivityClickListener implements View.OnClickListener {
   public final int kind;
   public final ScanActivity activity;

   public ScanActivityClickListener(ScanActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (kind) {
         case 0:
            // An explicit intent for CashAbb, started on top of the scan screen.
            Intent intent = new Intent(activity, CashAbb.class);
            activity.startActivity(intent);
            break;
         default:
            if(!activity.panelVisible) {
               activity.showControlPanel();
            } else {
               activity.hideControlPanel();
            }
      }

   }
}
