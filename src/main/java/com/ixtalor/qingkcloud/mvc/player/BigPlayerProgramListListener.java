/*
 * Click handler that builds a new program-list popup on each click, asks it to load either the
 * live list or the video list for the current video, and shows it over the activity's decor view.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.app.Activity;
import android.view.View;

import com.ixtalor.qingkcloud.mvc.video.ProgramListPopupWindow;

class BigPlayerProgramListListener implements View.OnClickListener {
	final VideoBigMediaController controller;

	BigPlayerProgramListListener(VideoBigMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		// The new window replaces any earlier one in programListWindow; it is created even when
		// there is no current video, but in that case it is never shown.
		controller.programListWindow = new ProgramListPopupWindow(
				controller.mContext);

		if (controller.currentVideo != null) {
			controller.mProgramId = controller.currentVideo.getVideoId();
			// Live content is requested by video id with the "liveVideo" tag; other content passes
			// the id, column id, the video itself and its type.
			if (controller.isLive) {
				controller.programListWindow.requestLiveProgramList(
						controller.currentVideo.getVideoId(),"liveVideo");
			} else {
				controller.programListWindow.requestVideoProgramList(
						controller.mProgramId, controller.currentVideo.getColumnId(), controller.currentVideo,controller.currentVideo.getType());
			}

			if (controller.programListWindow != null) {
				controller.programListWindow
						.show(((Activity) controller.mContext).getWindow()
								.getDecorView(), true);
			}
		}
	}
}
