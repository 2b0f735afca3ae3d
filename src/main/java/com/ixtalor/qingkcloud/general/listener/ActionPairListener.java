package com.ixtalor.qingkcloud.general.listener;

/**
 * Paired callbacks signalling the start and stop of an action.
 */
public interface ActionPairListener {
	
	void onStart();
	
	void onStop();

}
