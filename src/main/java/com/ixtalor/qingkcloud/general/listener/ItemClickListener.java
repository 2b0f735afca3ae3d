/*
 * Receives a click on a list item, with its view and position.
 */
package com.ixtalor.qingkcloud.general.listener;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View v, int position);
}
