package com.velvovik.internal

/**
 * Marks a function that must stay a call of its own: it names classes of an optional library, so
 * a missing library fails inside that call, where the caller catches it, and not in the caller.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class NotInlineFunction
