/*
 * Gives a CustomImageButton (kind 0) or a FancyImageButton (any other kind) pressed feedback and
 * clicks from raw touches. A down inside the view's bounds marks the button pressed and records
 * pressedInside. Up or cancel clears the pressed state, and only an up that follows an inside down
 * performs a click. Both branches use the same logic and always consume the event.
 */
package app.colorpicker;

import android.view.MotionEvent;
import android.view.View;

import com.valrolio.billscanx.CustomImageButton;
import com.valrolio.billscanx.FancyImageButton;

public final class PressStateTouchListener implements View.OnTouchListener {
   public final int kind;
   public final View button;
   /**
    * Carries the result of the down event to the later up or cancel, and is reset once that event
    * is handled.
    */
   public boolean pressedInside;

   public PressStateTouchListener(View button, int kind) {
      this.kind = kind;
      this.button = button;
      this.pressedInside = false;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      boolean inside = false;
      switch (kind) {
         case 0: {
            int action = event.getAction();
            // Up and cancel both release the press; only up clicks. Moves are ignored, so sliding
            // off after an inside down still clicks on release.
            if(action != MotionEvent.ACTION_DOWN) {
               if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                  ((CustomImageButton)button).setPressed(false);
                  if(this.pressedInside) {
                     if(action == MotionEvent.ACTION_UP) ((CustomImageButton)button).performClick();
                     this.pressedInside = false;
                  }
               }
            } else {
               float x = event.getX();
               float y = event.getY();
               // The bounds are half-open: on a view 100 pixels wide, x = 99.5 is inside and x =
               // 100 is not.
               if(x >= 0.0F && x < view.getWidth() && y >= 0.0F && y < view.getHeight()) {
                  inside = true;
               }

               // A down outside the bounds also overwrites an earlier true value, so an old press
               // cannot lead to a click.
               this.pressedInside = inside;
               if(inside) {
                  ((CustomImageButton)button).setPressed(true);
               }
            }

            // Returning true for every action keeps the rest of the gesture coming to this
            // listener.
            return true;
         }
         default: {
            int action = event.getAction();
            if(action != MotionEvent.ACTION_DOWN) {
               if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                  ((FancyImageButton)button).setPressed(false);
                  if(this.pressedInside) {
                     if(action == MotionEvent.ACTION_UP) ((FancyImageButton)button).performClick();
                     this.pressedInside = false;
                  }
               }
            } else {
               float x = event.getX();
               float y = event.getY();
               // The same half-open bounds test as kind 0, written as nested checks.
               if(x >= 0.0F) {
                  if(x < view.getWidth()) {
                     if(y >= 0.0F) {
                        if(y < view.getHeight()) {
                           inside = true;
                        }
                     }
                  }
               }

               this.pressedInside = inside;
               if(inside) {
                  ((FancyImageButton)button).setPressed(true);
               }
            }

            return true;
         }
      }
   }
}
