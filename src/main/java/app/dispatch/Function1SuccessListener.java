/*
 * Adapts a Kotlin function to an OnSuccessListener from Play services tasks: each success result
 * is handed, together with the stored function, to a static helper.
 */
package app.dispatch;

import com.chartboost.sdk.impl.v1_2;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class Function1SuccessListener implements OnSuccessListener {
    public final Function1 function;

    public Function1SuccessListener(SuccessHandler function1) {
        this.function = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        v1_2.a(this.function, obj);
    }
}
