/*
 * Returns a job service engine's binder, which the service hands back from onBind.
 */
package androidx.compose.ui.graphics;

import android.os.IBinder;

import androidx.core.app.JobIntentService;

public final class JobServiceBinderHelper {

    public static IBinder getEngineBinder(JobIntentService.JobServiceEngineImpl jobServiceEngineImpl) {
        return jobServiceEngineImpl.getBinder();
    }
}
