/*
 * Click handler for the full-size player controller that always shows the brodcast_fail string as
 * a long toast in the controller's context, reading no other state.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;
import android.widget.Toast;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.ToaskShow;

class BigPlayerBroadcastFailListener implements View.OnClickListener {
	final VideoBigMediaController controller;

	BigPlayerBroadcastFailListener(VideoBigMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		ToaskShow.showToast(controller.mContext, controller.getResources()
				.getString(R.string.brodcast_fail), Toast.LENGTH_LONG);
	}
}
