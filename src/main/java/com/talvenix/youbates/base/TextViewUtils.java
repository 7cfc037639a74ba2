/*
 * Makes text look heavier by stroking each glyph's outline as well as filling it. It uses stroke
 * widths of 1.2 and 1.5 pixels on the view's own Paint, so the change stays on that view.
 */
package com.talvenix.youbates.base;

import android.graphics.Paint;
import android.widget.TextView;

public class TextViewUtils {
    public static void setMediumFont(TextView textView) {
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(1.2F);
    }

    public static void setMediumBoldFont(TextView textView) {
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(1.5F);
    }
}
