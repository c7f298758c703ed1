package com.velvovik.internal

/**
 * Common base of the SDK's ad holders: the name they log under. Each kind names it in its own
 * words (a request's type name, a flow's name); all read the same value.
 */
interface AdContainerBase {
    /**
     * Defaults to the runtime class's simple name, so each subclass logs under its own.
     */
    val logTag: String
        get() = javaClass.simpleName

    val typeName: String
        get() = logTag

    val flowName: String
        get() = logTag

    val waterfallName: String
        get() = logTag
}
