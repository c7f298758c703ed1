package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.util.ListenerSet;

import functional.IntPredicateCombinators;

import java.util.function.IntPredicate;

public final class r implements com.applovin.exoplayer2.l.p.a_2, com.applovin.exoplayer2.e.a_2.d, ListenerSet.Event,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory, IntPredicate {

    // Selects which callback invoke() forwards to
    public final int c;
    public final Object d;

    public r(Object target, int variant) {
        this.c = variant;
        this.d = target;
    }

    @Override
    public final IntPredicate and(IntPredicate predicate) {
        return IntPredicateCombinators.and(this, predicate);
    }

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.d, definition);
    }

    @Override
    public final void invoke(Object listener) {
        int variant = this.c;
        Object target = this.d;
        switch (variant) {
            case 0:
                a_2.I((b_2.a_2) target, (b_2) listener);
                return;
            default:
                SimpleBasePlayer.c0((SimpleBasePlayer.State) target, (Player.Listener) listener);
                return;
        }
    }

    @Override
    public final IntPredicate negate() {
        return IntPredicateCombinators.negate(this);
    }

    @Override
    public final IntPredicate or(IntPredicate predicate) {
        return IntPredicateCombinators.or(this, predicate);
    }

    @Override
    public final boolean test(int value) {
        return IntPredicateCombinators.testNegated((IntPredicate) this.d, value);
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        return ((com.applovin.exoplayer2.e.p) this.d).a(timeUs);
    }
}
