// Stand-in for an internal class of the Chartboost SDK (not served): hands a task's result to a Kotlin function.
package com.chartboost.sdk.impl;

import kotlin.jvm.functions.Function1;

public final class v1_2 {
    public static void a(Function1 function, Object result) {
        function.invoke(result);
    }
}
