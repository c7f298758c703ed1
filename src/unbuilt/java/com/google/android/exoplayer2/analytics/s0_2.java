/*
 * Supplies values by calling a static session-manager method on every get, with no caching here.
 */
package com.google.android.exoplayer2.analytics;

import com.google.common.base.Supplier;

public final class s0_2 implements Supplier {
    @Override // com.google.common.base.Supplier
    public final Object get() {
        return DefaultPlaybackSessionManager.a();
    }
}
