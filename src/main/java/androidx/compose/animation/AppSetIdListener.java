package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.inmobi.media.s0_2;

import kotlin.jvm.functions.Function2;

/**
 * Small composable helpers; also forwards app set id results.
 */
public final class AppSetIdListener implements OnSuccessListener {
    /**
     * Starts a replaceable group with the given key and returns the current local density.
     */
    public static Object consumeDensity(Composer composer, int groupKey) {
        // The group is started before the density read, so the read belongs to that group; the
        // caller must end it.
        composer.startReplaceableGroup(groupKey);
        return composer.consume(CompositionLocalsKt.getLocalDensity());
    }

    /**
     * Invokes a scoped action, then returns the current tracing state.
     */
    public static boolean invokeTraced(int slotIndex, Function2 action, Composer composer) {
        // The tracing state is read after the action runs, reflecting any change the action made.
        action.invoke(composer, slotIndex);
        return ComposerKt.isTraceInProgress();
    }

    @Override
    public void onSuccess(Object obj) {
        // The result is cast to AppSetIdInfo; any other type throws ClassCastException.
        s0_2.a((AppSetIdInfo) obj);
    }
}
