/*
 * Single shared SessionListener that forwards NativeX session completion to
 * NativeXProvider.onSessionCreated; the private constructor keeps INSTANCE the only object.
 */
package com.evreno.mast.core.animation.ads;

import com.nativex.monetization.listeners.SessionListener;

final class NativeXSessionListener implements SessionListener {

	private static final NativeXSessionListener INSTANCE = new NativeXSessionListener();

	private NativeXSessionListener() {
	}

	public static SessionListener getInstance() {
		return INSTANCE;
	}

	@Override
	public void createSessionCompleted(boolean successful, boolean configTestSuccess, String clientMessage) {
		NativeXProvider.onSessionCreated(successful, configTestSuccess, clientMessage);
	}
}
