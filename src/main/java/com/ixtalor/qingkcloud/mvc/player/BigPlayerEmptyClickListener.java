/*
 * Click handler with an empty body; setting it on a view makes the view clickable, so taps there
 * end without effect.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

class BigPlayerEmptyClickListener implements View.OnClickListener {
	final VideoBigMediaController controller;

	BigPlayerEmptyClickListener(VideoBigMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
	}
}
