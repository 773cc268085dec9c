/*
 * Converts dp to pixels by rounding half up: 3 dp at density 1.5 gives (int)(4.5 + 0.5) = 5.
 */
package com.evvanor.utils.ui;

import android.content.Context;

public class DimensionUtil {

    /**
     * @return dpValue in pixels of this screen, rounded
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
