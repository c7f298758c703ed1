/*
 * Callback interface in which every method except a(an, b_3) takes an a_2 snapshot first, followed
 * by the event's own values. Overloads differ only by parameter types, so an implementer must
 * match each exact signature. The nested a_2 is an immutable, value-compared snapshot of timeline,
 * window, period and position data. b_3 pairs a flags object with the a_2 snapshots for the keys
 * those flags report, and a(an, b_3) receives the player together with such a bundle.
 */
package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.common.base.Objects;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.j;
import com.applovin.exoplayer2.h.m;
import com.applovin.exoplayer2.j.h;

import java.io.IOException;

public interface b_2 {

    /**
     * Ten final fields, all set once by the constructor and never changed, so instances can be
     * shared and used as map keys; equals and hashCode read the same ten fields.
     */
    final class a_2 {
        public final long a;
        public final ba b;
        public final int c;
        @Nullable
        public final com.applovin.exoplayer2.h.p.a_2 d;
        public final long e;
        public final ba f;
        public final int g;
        @Nullable
        public final com.applovin.exoplayer2.h.p.a_2 h;
        public final long i;
        public final long j;

        /**
         * The parameters pair with the fields in order: a is realtime; b, c and d are the event's
         * timeline, window index and nullable period id; e is its position; f, g and h are the
         * current timeline, window and nullable period id; i is the current position and j the
         * buffered duration.
         */
        public a_2(long realtime, ba timeline, int windowIndex, @Nullable com.applovin.exoplayer2.h.p.a_2 periodId,
                long eventPosition, ba currentTimeline, int currentWindowIndex,
                @Nullable com.applovin.exoplayer2.h.p.a_2 currentPeriodId, long currentPosition, long bufferedDuration) {
            this.a = realtime;
            this.b = timeline;
            this.c = windowIndex;
            this.d = periodId;
            this.e = eventPosition;
            this.f = currentTimeline;
            this.g = currentWindowIndex;
            this.h = currentPeriodId;
            this.i = currentPosition;
            this.j = bufferedDuration;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            boolean result = true;
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            // Compares exact classes rather than using instanceof; since a_2 is final the two
            // agree, and a foreign object returns false before any cast.
            if (a_2.class != obj.getClass()) {
                return false;
            }
            a_2 other = (a_2) obj;
            // Primitive fields are compared with != first, which is cheap; the reference fields go
            // through Objects.equal, which treats two nulls as equal, so two snapshots with null
            // period ids still match.
            if (this.a != other.a || this.c != other.c || this.e != other.e || this.g != other.g || this.i != other.i || this.j != other.j || !Objects.equal(this.b, other.b) || !Objects.equal(this.d, other.d) || !Objects.equal(this.f, other.f) || !Objects.equal(this.h, other.h)) {
                result = false;
            }
            return result;
        }

        @Override
        public int hashCode() {
            // Boxes the same ten fields that equals compares, so equal snapshots always hash
            // alike.
            return Objects.hashCode(Long.valueOf(this.a), this.b, Integer.valueOf(this.c), this.d, Long.valueOf(this.e), this.f, Integer.valueOf(this.g), this.h, Long.valueOf(this.i), Long.valueOf(this.j));
        }
    }

    /**
     * Bundle of a flags object and the a_2 snapshot recorded for each key it reports; both fields
     * are private and this class gives no accessors.
     */
    final class b_3 {
        private final com.applovin.exoplayer2.l.m a;
        private final SparseArray<a_2> b;

        public b_3(com.applovin.exoplayer2.l.m flags, SparseArray<a_2> times) {
            this.a = flags;
            // Sized to the flag count, and only keys the flags report are copied: if times holds
            // keys 3, 5 and 9 but the flags report 3 and 5, the copy keeps just 3 and 5.
            SparseArray<a_2> copies = new SparseArray<>(flags.a());
            for (int index = 0; index < flags.a(); index++) {
                int key = flags.b(index);
                // times.get returns null for a key it lacks, and each looked-up value goes through
                // com.applovin.exoplayer2.l.a_2.b before it is stored; append is cheapest when
                // keys arrive in increasing order.
                copies.append(key, com.applovin.exoplayer2.l.a_2.b(times.get(key)));
            }
            this.b = copies;
        }
    }

    @Deprecated
    void a(a_2 eventTime);

    void a(a_2 eventTime, float value);

    void a(a_2 eventTime, int code);

    void a(a_2 eventTime, int firstCode, int secondCode);

    @Deprecated
    void a(a_2 eventTime, int firstCode, int secondCode, int thirdCode, float value);

    void a(a_2 eventTime, int code, long time);

    void a(a_2 eventTime, int code, long firstTime, long secondTime);

    @Deprecated
    void a(a_2 eventTime, int code, e_2 counters);

    @Deprecated
    void a(a_2 eventTime, int code, com.applovin.exoplayer2.v_2 format);

    @Deprecated
    void a(a_2 eventTime, int code, String name, long time);

    void a(a_2 eventTime, long time);

    void a(a_2 eventTime, long time, int code);

    void a(a_2 eventTime, @Nullable ab item, int code);

    void a(a_2 eventTime, ac parameters);

    void a(a_2 eventTime, ak metadata);

    void a(a_2 eventTime, am metadata);

    void a(a_2 eventTime, an.a_2 commands);

    void a(a_2 eventTime, an.e_2 oldPosition, an.e_2 newPosition, int code);

    void a(a_2 eventTime, e_2 counters);

    void a(a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata);

    void a(a_2 eventTime, ad groups, h selections);

    void a(a_2 eventTime, j load, m media);

    /**
     * The only callback that carries an IOException, alongside the load and media values and a
     * boolean flag.
     */
    void a(a_2 eventTime, j load, m media, IOException error, boolean flag);

    void a(a_2 eventTime, m media);

    void a(a_2 eventTime, com.applovin.exoplayer2.m.o_2 size);

    @Deprecated
    void a(a_2 eventTime, com.applovin.exoplayer2.v_2 format);

    void a(a_2 eventTime, com.applovin.exoplayer2.v_2 format, @Nullable com.applovin.exoplayer2.c.h evaluation);

    void a(a_2 eventTime, Exception error);

    void a(a_2 eventTime, Object output, long time);

    void a(a_2 eventTime, String name);

    @Deprecated
    void a(a_2 eventTime, String name, long time);

    void a(a_2 eventTime, String name, long firstTime, long secondTime);

    void a(a_2 eventTime, boolean flag);

    @Deprecated
    void a(a_2 eventTime, boolean flag, int code);

    /**
     * Takes the player and a b_3 bundle instead of a single snapshot, so it gets several keyed a_2
     * snapshots at once.
     */
    void a(an player, b_3 events);

    @Deprecated
    void b(a_2 eventTime);

    void b(a_2 eventTime, int code);

    void b(a_2 eventTime, int code, long firstTime, long secondTime);

    @Deprecated
    void b(a_2 eventTime, int code, e_2 counters);

    void b(a_2 eventTime, e_2 counters);

    void b(a_2 eventTime, j load, m media);

    @Deprecated
    void b(a_2 eventTime, com.applovin.exoplayer2.v_2 format);

    void b(a_2 eventTime, com.applovin.exoplayer2.v_2 format, @Nullable com.applovin.exoplayer2.c.h evaluation);

    void b(a_2 eventTime, Exception error);

    void b(a_2 eventTime, String name);

    @Deprecated
    void b(a_2 eventTime, String name, long time);

    void b(a_2 eventTime, String name, long firstTime, long secondTime);

    void b(a_2 eventTime, boolean flag);

    void b(a_2 eventTime, boolean flag, int code);

    @Deprecated
    void c(a_2 eventTime);

    void c(a_2 eventTime, int code);

    void c(a_2 eventTime, e_2 counters);

    void c(a_2 eventTime, j load, m media);

    void c(a_2 eventTime, Exception error);

    void c(a_2 eventTime, boolean flag);

    void d(a_2 eventTime);

    @Deprecated
    void d(a_2 eventTime, int code);

    void d(a_2 eventTime, e_2 counters);

    void d(a_2 eventTime, Exception error);

    @Deprecated
    void d(a_2 eventTime, boolean flag);

    void e(a_2 eventTime);

    void e(a_2 eventTime, int code);

    void e(a_2 eventTime, boolean flag);

    void f(a_2 eventTime);

    void f(a_2 eventTime, int code);

    void g(a_2 eventTime);

    void h(a_2 eventTime);
}
