/*
 * Runs one deferred static call on a stored target, chosen by an int fixed at construction. The
 * constructor takes the target first and the type second. run casts the target to the type that
 * its case expects, so a mismatched pair fails only when run executes, with ClassCastException.
 */
package androidx.compose.material.ripple;

import android.content.Context;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.lifecycle.ComputableLiveData;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.inmobi.media.d7;
import com.yandex.div.core.view2.animations.DivTransitionHandler;
import com.yandex.mobile.ads.impl.i01;

/**
 * Runs one of several deferred actions on the target, selected by type.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 7 each pick a case. Any other value, including a negative one, falls to the
     * default branch.
     */
    public final int type;

    /**
     * Case 3 expects a Context. Every other case expects an instance of the class whose method it
     * calls.
     */
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                RippleHostView.a((RippleHostView) obj);
                return;
            case 1:
                AndroidComposeViewAccessibilityDelegateCompat.d((AndroidComposeViewAccessibilityDelegateCompat) obj);
                return;
            case 2:
                ComputableLiveData.b((ComputableLiveData) obj);
                return;
            case 3:
                ProfileInstallerInitializer.c((Context) obj);
                return;
            case 4:
                DelayMetCommandHandler.b((DelayMetCommandHandler) obj);
                return;
            case 5:
                PlayerControlView.a((PlayerControlView) obj);
                return;
            case 6:
                d7.e((d7) obj);
                return;
            case 7:
                DivTransitionHandler.a((DivTransitionHandler) obj);
                return;
            default:
                i01.i((i01) obj);
                return;
        }
    }
}
