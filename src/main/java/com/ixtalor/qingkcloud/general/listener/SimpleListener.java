/*
 * Single no-argument callback signalling that something has finished.
 */
package com.ixtalor.qingkcloud.general.listener;

public interface SimpleListener {
	void onDone();
}
