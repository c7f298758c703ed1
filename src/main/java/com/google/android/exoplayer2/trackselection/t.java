/*
 * Holds one static default that takes an invalidation listener and a renderer and does nothing
 * with either.
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Renderer;

// Default implementation used by TrackSelector.InvalidationListener.
public final class t {
    public static void a(TrackSelector.InvalidationListener listener, Renderer renderer) {
    }
}
