/*
 * Defers a two-object static call: the constructor stores target, argument and kind, and run()
 * casts both to the types of the branch the kind selects before the call, so a mismatch appears
 * only when run() executes.
 */
package androidx.window.embedding;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import java.util.List;

/** Runs one of several two-argument callbacks, chosen by the index given at construction. */
public final class f_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    public f_2(Object target, Object argument, int kind) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }

    @Override
    public final void run() {
        int kind = this.c;
        Object argument = this.e;
        Object target = this.d;
        switch (kind) {
            case 0:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a(
                        (ExtensionEmbeddingBackend.SplitListenerWrapper) target, (List) argument);
                return;
            case 1:
                FirebaseMessaging.i((FirebaseMessaging) target, (TaskCompletionSource) argument);
                return;
            // Kind 2 and any value not matched above reach this branch, which expects a
            // YouTubePlayerBridge target and a String argument.
            default:
                YouTubePlayerBridge.k((YouTubePlayerBridge) target, (String) argument);
                return;
        }
    }
}
