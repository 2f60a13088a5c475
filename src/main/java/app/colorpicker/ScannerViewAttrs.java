/*
 * Holds only one static, public array of three int constants.
 */
package app.colorpicker;

public abstract class ScannerViewAttrs {
   public static final int[] attrs = new int[]{2130903919, 2130903920, 2130903921};
}
