/*
 * A single object that serves as many unrelated callbacks: extractor factories, a player listener
 * event, a Bundleable creator, a cache-key factory, a java.util.function.Function, a Firebase
 * component-registrar processor, an RxJava BiFunction and a Tasks SuccessContinuation, among
 * others. Almost every method forwards its arguments to one library call and returns that result
 * unchanged. The only state is the variant number. Only the Function methods read it, and apply
 * uses it to choose among three MaterialDynamicColors accessors.
 */
package app.bridge;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.e.c0;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.monetization.ads.exo.drm.g_2;
import com.monetization.ads.exo.drm.x_2;
import com.yandex.mobile.ads.impl.ak0;
import com.yandex.mobile.ads.impl.ex;
import com.yandex.mobile.ads.impl.hy1;
import com.yandex.mobile.ads.impl.ix;

import io.reactivex.functions.BiFunction;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import functions.FunctionCombinators;

public final class MultiplexHandler implements l_2, ListenerSet.Event, Bundleable.Creator, CacheKeyFactory, Function, ComponentRegistrarProcessor, BiFunction, SuccessContinuation, g_2.b_2, ix {
    /**
     * Fixed at construction and read only by apply(Object), andThen and compose.
     */
    public final int variant;

    public MultiplexHandler(int variant) {
        this.variant = variant;
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public final h_2[] a_6(Uri uri, Map map) {
        return c0.a(this, uri, map);
    }

    /**
     * All three branches pass this handler and the argument to FunctionCombinators.a, so the
     * result is the same for every variant.
     */
    @Override
    public final Function andThen(Function function) {
        switch (this.variant) {
            case 4:
                return FunctionCombinators.a(this, function);
            case 5:
                return FunctionCombinators.a(this, function);
            default:
                return FunctionCombinators.a(this, function);
        }
    }

    /**
     * The argument is cast to DynamicScheme, so any other type throws ClassCastException. Variant
     * 4 picks K0 and 5 picks Q1. Every other value, say 0 or 7, falls through to G1.
     */
    @Override
    public final Object apply(Object scheme) {
        switch (this.variant) {
            case 4:
                return MaterialDynamicColors.K0((DynamicScheme) scheme);
            case 5:
                return MaterialDynamicColors.Q1((DynamicScheme) scheme);
            default:
                return MaterialDynamicColors.G1((DynamicScheme) scheme);
        }
    }

    @Override
    public final String buildCacheKey(DataSpec dataSpec) {
        return com.google.android.exoplayer2.upstream.cache.a_2.a(dataSpec);
    }

    /**
     * As with andThen, every branch makes the same FunctionCombinators.b call.
     */
    @Override
    public final Function compose(Function function) {
        switch (this.variant) {
            case 4:
                return FunctionCombinators.b(this, function);
            case 5:
                return FunctionCombinators.b(this, function);
            default:
                return FunctionCombinators.b(this, function);
        }
    }

    @Override
    public final h_2[] createExtractors_2() {
        return com.applovin.exoplayer2.e.a.a_2.e();
    }

    @Override
    public final Bundleable fromBundle_3(Bundle bundle) {
        return AudioAttributes.a(bundle);
    }

    /**
     * Casts to Player.Listener, so passing any other object throws ClassCastException.
     */
    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onRenderedFirstFrame();
    }

    /**
     * Returns the registrar's component list as is, with no filtering.
     */
    @Override
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public final void release() {
        x_2.a();
    }

    /**
     * Casts the task result to ConfigContainer before handing it on.
     */
    @Override
    public final Task then(Object configContainer) {
        return FirebaseRemoteConfig.e((ConfigContainer) configContainer);
    }

    @Override // com.yandex.mobile.ads.impl.ix
    public final ex[] a() {
        return ak0.e();
    }

    /**
     * Pairs an installation id string with its token result. Both casts throw on wrong argument
     * types.
     */
    @Override
    public final Object apply(Object installationId, Object tokenResult) {
        return InstallationIdResult.create((String) installationId, (InstallationTokenResult) tokenResult);
    }

    @Override
    public final ex[] a(Uri uri, Map map) {
        return hy1.a(this, uri, map);
    }
}
