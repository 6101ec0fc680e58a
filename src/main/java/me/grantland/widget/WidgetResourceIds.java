/*
 * Holds the autofit text view's attribute id array and each attribute's index into it, all
 * assigned once in a static initializer.
 */
package me.grantland.widget;

public final class WidgetResourceIds {
  // Styleable attribute ids for AutofitTextView and their indexes in that array
  public static final class AutofitTextViewStyleable {
    public static final int[] AutofitTextView;
    public static final int AutofitTextView_minTextSize;
    public static final int AutofitTextView_precision;
    public static final int AutofitTextView_sizeToFit;

    static {
      // The index constants below point into this array, so reordering these ids shifts which
      // attribute each index names.
      AutofitTextView = new int[] { 2130968882, 2130968905, 2130968936 };
      AutofitTextView_minTextSize = 0;
      AutofitTextView_precision = 1;
      AutofitTextView_sizeToFit = 2;
    }
  }
}
