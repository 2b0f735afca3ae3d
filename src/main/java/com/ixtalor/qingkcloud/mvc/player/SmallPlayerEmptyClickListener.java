/*
 * Click handler with an empty body; setting it makes a view clickable, so taps stop there without
 * effect.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

class SmallPlayerEmptyClickListener implements View.OnClickListener {
	final VideoSmallMediaController controller;

	SmallPlayerEmptyClickListener(VideoSmallMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {}
}
