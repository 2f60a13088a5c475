/*
 * Gives the button the same img/imgk pressed background and padding as CustomImageButton, without
 * text styling, and a PressStateTouchListener with index 1.
 */
package com.valrolio.billscanx;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.d0_2;

import app.colorpicker.PressStateTouchListener;

import res.ResourceLoader;

public class FancyImageButton extends d0_2 {
    public FancyImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        StateListDrawable stateListDrawable = new StateListDrawable();

        Drawable startDrawable = ResourceLoader.getDrawable(context, R.drawable.img);
        Drawable endDrawable = ResourceLoader.getDrawable(context, R.drawable.imgk);

        // Pressed entry goes before the catch-all empty set, since the first match wins.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, endDrawable);
        stateListDrawable.addState(new int[]{}, startDrawable);

        // Apply the StateListDrawable as the background
        this.setBackground(stateListDrawable);
        // Set padding
        this.setPadding(24, 12, 24, 12);
        this.setOnTouchListener(new PressStateTouchListener(this, 1));
    }
}
