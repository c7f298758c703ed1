package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class r implements BiConsumer, ListenerSet.Event {
    public final Object c;
    public final Object d;

    public r(Object obj, Object obj2) {
        this.c = obj;
        this.d = obj2;
    }

    @Override // java.util.function.BiConsumer
    public final BiConsumer andThen(BiConsumer biConsumer) {
        return compat.BiConsumerDefaults.andThen(this, biConsumer);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.X((AnalyticsListener.EventTime) this.c, (Tracks) this.d, (AnalyticsListener) obj);
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        Collectors.r((BiConsumer) this.c, (Function) this.d, obj, obj2);
    }
}
