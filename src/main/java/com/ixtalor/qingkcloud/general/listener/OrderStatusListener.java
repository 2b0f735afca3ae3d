/*
 * Receives an order action string together with a related view.
 */
package com.ixtalor.qingkcloud.general.listener;

import android.view.View;

public  interface OrderStatusListener {
    void setOrderStatus(String action, View actionView);
}
