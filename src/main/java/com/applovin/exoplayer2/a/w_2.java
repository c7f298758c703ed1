/*
 * Forwards its two captured objects in one of two ways: to a_2.x as a listener event, or, as a
 * MaybeOnSubscribe, to InAppMessageStreamManager.w along with the emitter that RxJava passes to
 * subscribe.
 */
package com.applovin.exoplayer2.a;

import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.concurrent.Executor;

public final class w_2 implements com.applovin.exoplayer2.l.p.a_2, MaybeOnSubscribe {

    /**
     * A Task when used through subscribe and a b_2.a_2 when used through invoke, so the casts fail
     * if the instance is used in the other role.
     */
    public final Object c;
    public final Object d;

    public w_2(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.x((b_2.a_2) this.c, (Exception) this.d, (b_2) listener);
    }

    @Override
    public final void subscribe(MaybeEmitter emitter) {
        InAppMessageStreamManager.w((Task) this.c, (Executor) this.d, emitter);
    }
}
