/*
 * Holds one static, empty-bodied method for each abstract method of b_2, taking the listener first
 * and then that method's parameters, with the same deprecation marks. None of them reads its
 * arguments or calls the listener, so any call has no effect, and passing null for any argument
 * changes nothing. Several share a parameter list because b_2 has same-shaped overloads under
 * different names, and the letter names here do not follow b_2's method names.
 */
package com.applovin.exoplayer2.a;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.c.h;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.j;
import com.applovin.exoplayer2.h.m;

import java.io.IOException;

public final class d1_2 {
    /**
     * Same parameters as b_2's a and b overloads that take a format and a nullable evaluation; Q
     * has this list too.
     */
    public static void A(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format, @Nullable h evaluation) {
    }

    /**
     * B, R, b0 and g0 all take an Exception, one for each of b_2's a, b, c and d Exception
     * callbacks.
     */
    public static void B(b_2 listener, b_2.a_2 eventTime, Exception error) {
    }

    /**
     * Matches a(eventTime, Object, long), the only b_2 callback that takes a plain Object.
     */
    public static void C(b_2 listener, b_2.a_2 eventTime, Object output, long time) {
    }

    public static void D(b_2 listener, b_2.a_2 eventTime, String name) {
    }

    @Deprecated
    public static void E(b_2 listener, b_2.a_2 eventTime, String name, long time) {
    }

    /**
     * F and U share the (String, long, long) list of b_2's a and b, and E and T likewise share the
     * deprecated (String, long) one.
     */
    public static void F(b_2 listener, b_2.a_2 eventTime, String name, long firstTime, long secondTime) {
    }

    /**
     * G, V, c0 and k0 take a boolean like b_2's a, b, c and e; h0 is the counterpart of the
     * deprecated d.
     */
    public static void G(b_2 listener, b_2.a_2 eventTime, boolean flag) {
    }

    /**
     * H is deprecated and W is not, mirroring b_2's deprecated a and plain b that take (boolean,
     * int).
     */
    @Deprecated
    public static void H(b_2 listener, b_2.a_2 eventTime, boolean flag, int code) {
    }

    /**
     * Counterpart of a(an, b_3); it takes no event time.
     */
    public static void I(b_2 listener, an player, b_2.b_3 events) {
    }

    /**
     * J, X and a are the deprecated callbacks that take only an event time; d0, i0, l0, n0 and o0
     * match b_2's d, e, f, g and h.
     */
    @Deprecated
    public static void J(b_2 listener, b_2.a_2 eventTime) {
    }

    /**
     * K, Y, c, j0 and m0 take an int code like b_2's a, b, c, e and f; e0 mirrors the deprecated
     * d(int).
     */
    public static void K(b_2 listener, b_2.a_2 eventTime, int code) {
    }

    public static void L(b_2 listener, b_2.a_2 eventTime, int code, long firstTime, long secondTime) {
    }

    @Deprecated
    public static void M(b_2 listener, b_2.a_2 eventTime, int code, e_2 counters) {
    }

    /**
     * N, Z, f0 and s take counters, one for each of b_2's a, b, c and d e_2 callbacks.
     */
    public static void N(b_2 listener, b_2.a_2 eventTime, e_2 counters) {
    }

    /**
     * O, a0 and v share (j, m), matching b_2's a, b and c callbacks with that list.
     */
    public static void O(b_2 listener, b_2.a_2 eventTime, j load, m media) {
    }

    @Deprecated
    public static void P(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format) {
    }

    public static void Q(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format, @Nullable h evaluation) {
    }

    public static void R(b_2 listener, b_2.a_2 eventTime, Exception error) {
    }

    public static void S(b_2 listener, b_2.a_2 eventTime, String name) {
    }

    @Deprecated
    public static void T(b_2 listener, b_2.a_2 eventTime, String name, long time) {
    }

    public static void U(b_2 listener, b_2.a_2 eventTime, String name, long firstTime, long secondTime) {
    }

    public static void V(b_2 listener, b_2.a_2 eventTime, boolean flag) {
    }

    public static void W(b_2 listener, b_2.a_2 eventTime, boolean flag, int code) {
    }

    @Deprecated
    public static void X(b_2 listener, b_2.a_2 eventTime) {
    }

    public static void Y(b_2 listener, b_2.a_2 eventTime, int code) {
    }

    public static void Z(b_2 listener, b_2.a_2 eventTime, e_2 counters) {
    }

    @Deprecated
    public static void a(b_2 listener, b_2.a_2 eventTime) {
    }

    public static void a0(b_2 listener, b_2.a_2 eventTime, j load, m media) {
    }

    public static void b(b_2 listener, b_2.a_2 eventTime, float value) {
    }

    public static void b0(b_2 listener, b_2.a_2 eventTime, Exception error) {
    }

    public static void c(b_2 listener, b_2.a_2 eventTime, int code) {
    }

    public static void c0(b_2 listener, b_2.a_2 eventTime, boolean flag) {
    }

    public static void d(b_2 listener, b_2.a_2 eventTime, int firstCode, int secondCode) {
    }

    public static void d0(b_2 listener, b_2.a_2 eventTime) {
    }

    @Deprecated
    public static void e(b_2 listener, b_2.a_2 eventTime, int firstCode, int secondCode, int thirdCode, float value) {
    }

    @Deprecated
    public static void e0(b_2 listener, b_2.a_2 eventTime, int code) {
    }

    public static void f(b_2 listener, b_2.a_2 eventTime, int code, long time) {
    }

    public static void f0(b_2 listener, b_2.a_2 eventTime, e_2 counters) {
    }

    public static void g(b_2 listener, b_2.a_2 eventTime, int code, long firstTime, long secondTime) {
    }

    public static void g0(b_2 listener, b_2.a_2 eventTime, Exception error) {
    }

    /**
     * h and M both mirror the deprecated (int, e_2) callbacks, b_2's a and b.
     */
    @Deprecated
    public static void h(b_2 listener, b_2.a_2 eventTime, int code, e_2 counters) {
    }

    @Deprecated
    public static void h0(b_2 listener, b_2.a_2 eventTime, boolean flag) {
    }

    @Deprecated
    public static void i(b_2 listener, b_2.a_2 eventTime, int code, com.applovin.exoplayer2.v_2 format) {
    }

    public static void i0(b_2 listener, b_2.a_2 eventTime) {
    }

    @Deprecated
    public static void j(b_2 listener, b_2.a_2 eventTime, int code, String name, long time) {
    }

    public static void j0(b_2 listener, b_2.a_2 eventTime, int code) {
    }

    public static void k(b_2 listener, b_2.a_2 eventTime, long time) {
    }

    public static void k0(b_2 listener, b_2.a_2 eventTime, boolean flag) {
    }

    public static void l(b_2 listener, b_2.a_2 eventTime, long time, int code) {
    }

    public static void l0(b_2 listener, b_2.a_2 eventTime) {
    }

    /**
     * item may be null, as in b_2, and the empty body never touches it.
     */
    public static void m(b_2 listener, b_2.a_2 eventTime, @Nullable ab item, int code) {
    }

    public static void m0(b_2 listener, b_2.a_2 eventTime, int code) {
    }

    public static void n(b_2 listener, b_2.a_2 eventTime, ac parameters) {
    }

    public static void n0(b_2 listener, b_2.a_2 eventTime) {
    }

    public static void o(b_2 listener, b_2.a_2 eventTime, ak metadata) {
    }

    public static void o0(b_2 listener, b_2.a_2 eventTime) {
    }

    public static void p(b_2 listener, b_2.a_2 eventTime, am metadata) {
    }

    public static void q(b_2 listener, b_2.a_2 eventTime, an.a_2 commands) {
    }

    public static void r(b_2 listener, b_2.a_2 eventTime, an.e_2 oldPosition, an.e_2 newPosition, int code) {
    }

    public static void s(b_2 listener, b_2.a_2 eventTime, e_2 counters) {
    }

    public static void t(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata) {
    }

    public static void u(b_2 listener, b_2.a_2 eventTime, ad groups, com.applovin.exoplayer2.j.h selections) {
    }

    public static void v(b_2 listener, b_2.a_2 eventTime, j load, m media) {
    }

    /**
     * The only variant with an IOException; the body ignores it and throws nothing.
     */
    public static void w(b_2 listener, b_2.a_2 eventTime, j load, m media, IOException error, boolean flag) {
    }

    public static void x(b_2 listener, b_2.a_2 eventTime, m media) {
    }

    public static void y(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.m.o_2 size) {
    }

    @Deprecated
    public static void z(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format) {
    }
}
