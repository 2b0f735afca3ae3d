/*
 * Stand-in for the AutoLayout library's AutoUtils: layouts are drawn on a 750 x 1334 design, and
 * these helpers scale design pixels to the screen's pixels. auto/autoSize scale a view (and the
 * views below it) once: layout size and margins, padding and text size, all read as design pixels.
 */
package com.zhy.autolayout.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class AutoUtils {
    /**
     * The design size is fixed at 750 x 1334 in this stub, unlike AutoLayout, which reads it from
     * the design_width and design_height meta-data in the app's manifest.
     */
    static final int DESIGN_WIDTH = 750;
    static final int DESIGN_HEIGHT = 1334;
    private static final Set<View> scaled = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    public static float getPercentWidth1px() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return Math.min(dm.widthPixels, dm.heightPixels) * 1.0f / DESIGN_WIDTH;
    }

    public static float getPercentHeight1px() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return Math.max(dm.widthPixels, dm.heightPixels) * 1.0f / DESIGN_HEIGHT;
    }

    public static void auto(View view) {
        autoSize(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                auto(group.getChildAt(i));
            }
        }
    }

    public static void autoSize(View view) {
        if (!scaled.add(view)) {
            return;
        }
        float w = getPercentWidth1px();
        float h = getPercentHeight1px();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) lp.width = Math.max(1, (int) (lp.width * w));
            if (lp.height > 0) lp.height = Math.max(1, (int) (lp.height * h));
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) lp;
                mp.setMargins((int) (mp.leftMargin * w), (int) (mp.topMargin * h),
                        (int) (mp.rightMargin * w), (int) (mp.bottomMargin * h));
            }
            view.setLayoutParams(lp);
        }
        view.setPadding((int) (view.getPaddingLeft() * w), (int) (view.getPaddingTop() * h),
                (int) (view.getPaddingRight() * w), (int) (view.getPaddingBottom() * h));
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(1, text.getTextSize() * h));
        }
    }
}
