/*
 * Defers a one-target initialization step: caseId 0 passes target to a static call, and any other
 * value treats target as a Unity Ads initialization listener and signals that initialization is
 * complete.
 */
package app.tasks;

import com.inmobi.ads.controllers.b_2;
import com.unity3d.ads.IUnityAdsInitializationListener;

public final class InitializationRunnable implements Runnable {
    // Selects which deferred call run() performs.
    public final int caseId;
    public final Object target;

    public InitializationRunnable(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void run() {
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {
            case 0:
                b_2.a((b_2) target);
                return;
            // onInitializationComplete runs on whichever thread executes this Runnable, so
            // listener code must cope with that thread; a null target throws NullPointerException
            // here.
            default:
                IUnityAdsInitializationListener iUnityAdsInitializationListener = (IUnityAdsInitializationListener) target;
                iUnityAdsInitializationListener.onInitializationComplete();
                return;
        }
    }
}
