package app.dispatch;

import kotlin.jvm.functions.Function1;

/**
 * The function a Function1SuccessListener hands a task's result to.
 */
public interface SuccessHandler extends Function1 {
}
