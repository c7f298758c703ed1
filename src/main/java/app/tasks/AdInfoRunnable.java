/*
 * Packages an ad controller and its AdMetaInfo so that one of two static calls can run later, for
 * example after being posted to another thread, with caseId choosing which call.
 */
package app.tasks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.controllers.c;
import com.inmobi.ads.controllers.e_2;
import com.inmobi.media.l8;

public final class AdInfoRunnable implements Runnable {
    // Selects which deferred call run() performs.
    public final int caseId;
    public final e_2 controller;
    public final AdMetaInfo info;

    public AdInfoRunnable(e_2 controller, AdMetaInfo info, int caseId) {
        this.caseId = caseId;
        this.controller = controller;
        this.info = info;
    }

    @Override
    public final void run() {
        int caseId = this.caseId;
        AdMetaInfo info = this.info;
        e_2 controller = this.controller;
        // Any caseId other than 0, negatives included, takes the default branch; each branch casts
        // controller to a different subtype, so a mismatched pairing throws ClassCastException
        // when run() executes, not at construction.
        switch (caseId) {
            case 0:
                c.A((c) controller, info);
                return;
            default:
                l8.F((l8) controller, info);
                return;
        }
    }
}
