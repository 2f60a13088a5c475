/*
 * Maps the checked radio button to a pattern type on the activity's overlay and sets the scanner
 * view's opacity to match: full opacity with no pattern, 0.3 for any pattern. Pending hide
 * callbacks are cleared first, and auto-hide is scheduled again only while the scanner is
 * scanning.
 */
package app.colorpicker;

import android.widget.RadioGroup;

import com.valrolio.billscanx.PatternOverlayView;
import com.valrolio.billscanx.R;
import com.valrolio.billscanx.ScanActivity;

public final class PatternChangeListener implements RadioGroup.OnCheckedChangeListener {
   public final ScanActivity activity;

   public PatternChangeListener(ScanActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      // Because this runs first, a change made while not scanning leaves no hide pending.
      activity.clearHideCallbacks();
      int patternType;
      if(checkedId == R.id.patternNone) {
         patternType = PatternOverlayView.PATTERN_NONE;
         // Only the patternNone id restores full opacity; every other id, known or not, sets 0.3.
         activity.scannerView.setOpacity(1.0F);
      } else {
         if(checkedId == R.id.patternLines) {
            // Each id maps to one PatternOverlayView constant; for example, patternUV selects
            // PATTERN_SPARKLES and patternMoire selects PATTERN_DIAGONAL.
            patternType = PatternOverlayView.PATTERN_HORIZONTAL_LINES;
            activity.scannerView.setOpacity(0.3F);
         } else if(checkedId == R.id.patternGrid) {
            patternType = PatternOverlayView.PATTERN_GRID;
            activity.scannerView.setOpacity(0.3F);
         } else if(checkedId == R.id.patternUV) {
            patternType = PatternOverlayView.PATTERN_SPARKLES;
            activity.scannerView.setOpacity(0.3F);
         } else if(checkedId == R.id.patternMoire) {
            patternType = PatternOverlayView.PATTERN_DIAGONAL;
            activity.scannerView.setOpacity(0.3F);
         } else if(checkedId == R.id.patternAnimated) {
            patternType = PatternOverlayView.PATTERN_SHINY_CIRCLES;
            activity.scannerView.setOpacity(0.3F);
         } else {
            // An unknown id falls back to no pattern, yet still dims to 0.3.
            patternType = PatternOverlayView.PATTERN_NONE;
            activity.scannerView.setOpacity(0.3F);
         }
      }

      activity.patternOverlay.setPatternType(patternType);
      if(activity.scannerView.scanning) {
         activity.scheduleAutoHide();
      }

   }
}
