package com.ixtalor.qingkcloud.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * With a translucent status bar, adjustResize does not shrink the page when the soft keyboard
 * opens. This resizes the content to the visible area on every layout, so input fields at the
 * bottom stay above the keyboard.
 */
public class FixAdjustPan {
    private final View content;
    private final ViewGroup.LayoutParams contentParams;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new FixAdjustPan(activity);
    }

    private FixAdjustPan(Activity activity) {
        FrameLayout frame = (FrameLayout) activity.findViewById(android.R.id.content);
        content = frame.getChildAt(0);
        contentParams = content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        if (usableHeightNow != usableHeightPrevious && usableHeightNow > 0) {
            int fullHeight = content.getRootView().getHeight();
            // More than a quarter of the screen hidden means the keyboard is up.
            if (fullHeight - usableHeightNow > fullHeight / 4) {
                contentParams.height = usableHeightNow;
            } else {
                contentParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            content.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
