/*
 * Click handler that gets the NavigaView dialog for the controller's context with the NobackDialog
 * style and shows it.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.commonview.NavigaView;

class SmallPlayerNavigationListener implements View.OnClickListener {
	final VideoSmallMediaController controller;

	SmallPlayerNavigationListener(VideoSmallMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		NavigaView.getInstance(controller.mContext, R.style.NobackDialog)
				.showDialog();
	}
}
