/*
 * Stand-in for the support library's LinearLayoutManager: tells the RecyclerView stand-in whether
 * its rows run across or down.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
        orientation = VERTICAL;
    }

    public void setOrientation(int orientation) {
        // Any value is kept here, while the library throws IllegalArgumentException for anything
        // but HORIZONTAL or VERTICAL.
        this.orientation = orientation;
    }
}
