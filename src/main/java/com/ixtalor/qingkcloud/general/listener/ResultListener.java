/*
 * Delivers a string result and, separately, a signal that the work is done.
 */
package com.ixtalor.qingkcloud.general.listener;

public interface ResultListener {

	void notifyResult(String result);

	void notifyDone();
}
