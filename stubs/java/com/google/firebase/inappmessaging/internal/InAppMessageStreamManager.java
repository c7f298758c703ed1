// Stand-in for Firebase In-App Messaging's stream manager (the library is not served): w hands a Play
// services Task's outcome to a Maybe's emitter.
package com.google.firebase.inappmessaging.internal;

import com.google.android.gms.tasks.Task;

import io.reactivex.MaybeEmitter;

import java.util.concurrent.Executor;

public class InAppMessageStreamManager {
    public static void w(Task task, Executor executor, MaybeEmitter emitter) {
        task.addOnSuccessListener(executor, result -> {
            if (result == null) {
                emitter.onComplete();
            } else {
                emitter.onSuccess(result);
            }
        });
        task.addOnFailureListener(executor, error -> emitter.onError(error));
    }
}
