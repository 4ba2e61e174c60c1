// Stand-in for the NativeX SDK, which can't be had here: a plain service with no ads.
package com.nativex.monetization.listeners;

public interface SessionListener {
    void createSessionCompleted(boolean success, boolean isOfferwallEnabled, String sessionId);
}
