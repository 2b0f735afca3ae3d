/*
 * Detail-activity callback that keeps the small player's collection state in step: a received id
 * is stored on the current video and the button shows the remove icon, while removal blanks the id
 * and restores the collect icon.
 */
package com.ixtalor.qingkcloud.mvc.player;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;

class SmallPlayerCollectionCallback implements BaseDetailActivity.BaseDetailCallBack {
	final VideoSmallMediaController controller;

	SmallPlayerCollectionCallback(VideoSmallMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void sendCollectionID(String collectionId) {
		controller.currentVideo.setCollectId(collectionId);
		controller.collectionButton
				.setBackgroundResource(R.mipmap.general_removecollect);
	}

	@Override
	public void removeCollectionID() {
		controller.currentVideo.setCollectId("");
		controller.collectionButton
				.setBackgroundResource(R.mipmap.general_collect);
	}

	/**
	 * This callback ignores detail info and exceptions.
	 */
	@Override
	public void sendBeanDetailInfo(String resultData) {

	}

	@Override
	public void dealException(String taskKey, Exception ex) {

	}
}
