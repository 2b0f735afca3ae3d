/*
 * Closes the given TipsToastView when the view it is attached to is clicked, which initWindow sets
 * up for the dialog's whole content.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.view;

import android.view.View;

/**
* 点击消失
*/
class DismissOnClickListener implements View.OnClickListener {
    final TipsToastView toastView;

    DismissOnClickListener(TipsToastView dialog) {
        this.toastView = dialog;
    }

    @Override
    public void onClick(View v) {
        toastView.dismiss();
    }
}
