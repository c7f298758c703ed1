/*
 * Groups child media sources under caller-chosen ids of type T and passes their callbacks to the
 * subclass. a(gh1) must run before any child is added, because it stores the transfer listener and
 * creates the Handler that a(T, eg0) gives each child. Each added child's source, listener and
 * event forwarder are kept in a map that b(), a() and e() walk; e() also unregisters them and
 * empties the map. Child events pass through a_2, which drops those whose period id the subclass
 * maps to null and rebuilds its dispatchers when the window or period changes.
 */
package com.yandex.mobile.ads.impl;

import android.os.Handler;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

public abstract class ll<T> extends mf {
    /**
     * One entry per added child, keyed by id; a(T, eg0) refuses an id already present and e()
     * clears every entry.
     */
    private final HashMap<T, b_2<T>> h = new HashMap<>();

    @Nullable
    private Handler i;

    @Nullable
    private gh1 j;

    @CallSuper
    @Override
    public void a(@Nullable final gh1 mediaTransferListener) {
        this.j = mediaTransferListener;
        i = zi1.a((Handler.Callback) null);
    }

    @CallSuper
    @Override
    public final void b() {
        // Passes each child the same source listener it was registered with.
        for (b_2<T> childSourceInfo : h.values()) {
            childSourceInfo.a.b(childSourceInfo.b);
        }
    }

    @CallSuper
    @Override
    public void e() {
        // Hands back to each child its source listener and, under both listener types, the
        // forwarder it got in a(T, eg0), then empties the map so later b() and a() calls find no
        // children.
        for (b_2<T> childSourceInfo : h.values()) {
            childSourceInfo.a.a(childSourceInfo.b);
            childSourceInfo.a.a((fg0) childSourceInfo.c);
            childSourceInfo.a.a((com.monetization.ads.exo.drm.f_2) childSourceInfo.c);
        }
        h.clear();
    }

    @CallSuper
    @Override
    public final void a() {
        for (b_2<T> childSourceInfo : h.values()) {
            childSourceInfo.a.c(childSourceInfo.b);
        }
    }

    public final void a(final T id, final eg0 mediaSource) {
        // The id must be new: the result of !h.containsKey(id) goes to nb.a before anything is
        // stored.
        nb.a(!h.containsKey(id));
        // Captures id so timeline updates from this child reach b(T, eg0, uf1) under the right
        // key.
        eg0.c sourceListener = (source, timeline) -> ll.this.a(id, source, timeline);
        a_2 eventListener = new a_2(id);
        h.put(id, new b_2<>(mediaSource, sourceListener, eventListener));
        // The same forwarder object is registered twice, once as an fg0 and once as a drm f_2,
        // both on the Handler from a(gh1), which must already exist or requireNonNull throws.
        mediaSource.a(Objects.requireNonNull(i), (fg0) eventListener);
        mediaSource.a(Objects.requireNonNull(i), (com.monetization.ads.exo.drm.f_2) eventListener);
        mediaSource.a(sourceListener, j, c());
        // When d() is false the child also gets its listener through c(), the same call a() makes
        // for every child.
        if (!d()) {
            mediaSource.c(sourceListener);
        }
    }

    private void a(final Object id, final eg0 mediaSource, uf1 timeline) {
        b((T) id, mediaSource, timeline);
    }

    /**
     * Maps a child's period id to this source's id; returning null makes a_2 drop that event.
     */
    @Nullable
    public abstract eg0.b_2 a(T id, eg0.b_2 mediaPeriodId);

    public abstract void b(T id, eg0 mediaSource, uf1 timeline);

    public static final class b_2<T> {
        public final eg0.c b;

        public final eg0 a;

        public final ll<T>.a_2 c;

        public b_2(eg0 mediaSource, eg0.c listener, ll<T>.a_2 eventForwarder) {
            this.a = mediaSource;
            this.b = listener;
            this.c = eventForwarder;
        }
    }

    // Forwards a child source's events after mapping its window index and period id.
    public final class a_2 implements fg0, com.monetization.ads.exo.drm.f_2 {
        /**
         * Load events go to b and the state and error events go to c; both start with a null
         * period id and are replaced in e().
         */
        private fg0.a_2 b;

        private com.monetization.ads.exo.drm.f_2.a_2 c;
        private final T a;

        public a_2(final T id) {
            b = ll.this.b((eg0.b_2) null);
            c = ll.this.a((eg0.b_2) null);
            this.a = id;
        }

        @Override
        public final void a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, uf0 mediaLoadData2) {
            // Each handler checks e() first, so an event is sent only through dispatchers that
            // match its window and mapped period.
            if (e(windowIndex, mediaPeriodId)) {
                b.a(a(mediaLoadData2));
            }
        }

        @Override
        public final void a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, int state) {
            if (e(windowIndex, mediaPeriodId)) {
                c.a(state);
            }
        }

        @Override
        public final void a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId) {
            if (e(windowIndex, mediaPeriodId)) {
                c.a();
            }
        }

        @Override
        public final void a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, Exception exception) {
            if (e(windowIndex, mediaPeriodId)) {
                c.a(exception);
            }
        }

        @Override
        public final void a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, jc0 loadEventInfo, uf0 mediaLoadData2) {
            if (e(windowIndex, mediaPeriodId)) {
                b.a(loadEventInfo, a(mediaLoadData2));
            }
        }

        @Override
        public final void b(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, jc0 loadEventInfo, uf0 mediaLoadData2) {
            if (e(windowIndex, mediaPeriodId)) {
                b.b(loadEventInfo, a(mediaLoadData2));
            }
        }

        @Override
        public final void a(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, jc0 loadEventInfo, uf0 mediaLoadData2, IOException exception, boolean wasCanceled) {
            if (e(windowIndex, mediaPeriodId)) {
                b.a(loadEventInfo, a(mediaLoadData2), exception, wasCanceled);
            }
        }

        @Override
        public final void c(int windowIndex, @Nullable eg0.b_2 mediaPeriodId, jc0 loadEventInfo, uf0 mediaLoadData2) {
            if (e(windowIndex, mediaPeriodId)) {
                b.c(loadEventInfo, a(mediaLoadData2));
            }
        }

        @Override
        public final void b(int windowIndex, @Nullable eg0.b_2 mediaPeriodId) {
            if (e(windowIndex, mediaPeriodId)) {
                c.c();
            }
        }

        @Override
        public final void c(int windowIndex, @Nullable eg0.b_2 mediaPeriodId) {
            if (e(windowIndex, mediaPeriodId)) {
                c.d();
            }
        }

        @Override
        public final void d(int windowIndex, @Nullable eg0.b_2 mediaPeriodId) {
            if (e(windowIndex, mediaPeriodId)) {
                c.b();
            }
        }

        /**
         * Returns false only when a non-null period id maps to null. Otherwise each dispatcher is
         * rebuilt if its field a differs from windowIndex or zi1.a rejects its field b against the
         * mapped id; for example windowIndex 3 with a period mapped to P, on a dispatcher holding
         * 2, gives ll.this.b(3, P).
         */
        private boolean e(int windowIndex, @Nullable eg0.b_2 mediaPeriodId) {
            eg0.b_2 newMediaPeriodId = null;
            if (mediaPeriodId != null) {
                newMediaPeriodId = ll.this.a(a, mediaPeriodId);
                if (newMediaPeriodId == null) {
                    return false;
                }
            }

            fg0.a_2 dispatcher;
            dispatcher = b;
            if (dispatcher.a != windowIndex || !zi1.a(dispatcher.b, newMediaPeriodId)) {
                b = ll.this.b(windowIndex, newMediaPeriodId);
            }

            com.monetization.ads.exo.drm.f_2.a_2 drmDispatcher;
            drmDispatcher = c;
            if (drmDispatcher.a != windowIndex || !zi1.a(drmDispatcher.b, newMediaPeriodId)) {
                c = ll.this.a(windowIndex, newMediaPeriodId);
            }

            return true;
        }

        private uf0 a(uf0 mediaLoadData2) {
            // Child media times are taken over unchanged.
            long startTimeMs = mediaLoadData2.f;
            long endTimeMs = mediaLoadData2.g;

            if (startTimeMs == mediaLoadData2.f && endTimeMs == mediaLoadData2.g) {
                return mediaLoadData2;
            }

            // The copy keeps fields a to e of the input and takes the two times from the locals.
            return new uf0(mediaLoadData2.a, mediaLoadData2.b, mediaLoadData2.c, mediaLoadData2.d, mediaLoadData2.e, startTimeMs, endTimeMs);
        }
    }
}
