package com.ixtalor.qingkcloud.general.listener;

/**
 * Paired callbacks signalling the start and stop of an action, or one action with its object (the
 * end of an audio's playback). Each implementer writes those it hears.
 */
public interface ActionPairListener {
	
	default void onStart() {
	}
	
	default void onStop() {
	}

	default void pairAction(String action, Object obj) {
	}

}
