/*
 * Holds three objects that serve either a Tasks continuation or a listener event. As a
 * continuation it passes the stored client and two stored tasks, plus the task that just finished,
 * to a static client method and returns that method's result. As an event it passes an event time,
 * a format and a reuse evaluation, with the listener, to a static collector method.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

public final class y implements Continuation, ListenerSet.Event {
    public final Object c;
    public final Object d;
    public final Object e;

    public y(Object obj, Object obj2, Object obj3) {
        this.c = obj;
        this.d = obj2;
        this.e = obj3;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient) this.c, (Task) this.d, (Task) this.e, task);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.D((AnalyticsListener.EventTime) this.c, (Format) this.d, (DecoderReuseEvaluation) this.e, (AnalyticsListener) obj);
    }
}
