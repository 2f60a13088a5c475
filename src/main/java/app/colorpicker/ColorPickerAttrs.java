package app.colorpicker;

/**
 * Three attribute resource ids. Readers that index into this array depend on the order.
 */
public abstract class ColorPickerAttrs {
   public static final int[] colorAttrs = new int[]{2130903919, 2130903920, 2130903921};
}
