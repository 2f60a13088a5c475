/*
 * Builds a text button whose background switches from img to imgk while pressed, with black text,
 * fixed padding and a PressStateTouchListener given index 0.
 */
package com.valrolio.billscanx;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.t_2;

import app.colorpicker.PressStateTouchListener;

import res.ResourceLoader;

import util.CommonUtils;

public class CustomImageButton extends t_2 {

    public CustomImageButton(Context context, AttributeSet attrs) {
        super(context, attrs); StateListDrawable stateListDrawable = new StateListDrawable();

        Drawable startDrawable = ResourceLoader.getDrawable(context, R.drawable.img);
        Drawable endDrawable = ResourceLoader.getDrawable(context, R.drawable.imgk);

        // The pressed entry must come first: StateListDrawable uses the first matching entry, and
        // the empty set matches every state, so in reverse order imgk would never show.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, endDrawable);
        stateListDrawable.addState(new int[]{}, startDrawable);

        // Apply the StateListDrawable as the background
        this.setBackground(stateListDrawable);
        this.setTextColor(CommonUtils.getColor(context, android.R.color.black));
        // The one-argument setTextSize takes scaled pixels.
        this.setTextSize(16);
        // Set padding for the text
        this.setPadding(24, 12, 24, 12);
        // FancyImageButton passes 1 here.
        this.setOnTouchListener(new PressStateTouchListener(this, 0));
    }
}
