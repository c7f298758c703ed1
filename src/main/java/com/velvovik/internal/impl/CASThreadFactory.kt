/*
 * Creates threads through the JDK default factory and renames each one CASHandler-N, where N
 * counts up from 1 for each factory instance.
 */
package com.velvovik.internal.impl

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class CASThreadFactory : ThreadFactory {
    private val defaultFactory: ThreadFactory = Executors.defaultThreadFactory()
    private val threadCounter = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread {
        return defaultFactory.newThread(r).apply {
            name = "CASHandler-${threadCounter.incrementAndGet()}"
        }
    }
}
