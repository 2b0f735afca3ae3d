/*
 * Click handler that checks connectivity and, when the network is down, shows the brodcast_fail
 * string as a long toast; with a working network the click does nothing.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;
import android.widget.Toast;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

class SmallPlayerNetCheckListener implements View.OnClickListener {
	final VideoSmallMediaController controller;

	SmallPlayerNetCheckListener(VideoSmallMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isNetOk(controller.mContext)) {
			ToaskShow.showToast(controller.mContext, controller.getResources()
					.getString(R.string.brodcast_fail), Toast.LENGTH_LONG);
		}
	}
}
