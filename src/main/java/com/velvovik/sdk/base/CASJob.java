package com.velvovik.sdk.base;

import android.os.Handler;

/**
 * A scheduled action. The handler it was posted to is recorded so that cancel can remove it from
 * that queue; a delayed job that stays active is posted again with the same delay.
 */
public interface CASJob extends Runnable {

    void cancel();

    boolean isActive();

    Handler getThread();

    /**
     * Must be the handler the job was posted to, or cancel removes it from the wrong queue.
     */
    void setThread(Handler thread);
}
