package com.velvovik.sdk.base

/**
 * A list of listeners as linked nodes. Callers walk it from [root] through [Node.next], reading the
 * next node before calling a listener, so a listener may remove itself while the event is raised.
 */
class CASEvent<T> {

    class Node<T>(val value: T) {
        var next: Node<T>? = null
    }

    @Volatile
    var root: Node<T>? = null
        /**
         * root is volatile, so a walker reading it without the lock sees the latest head.
         */
        private set

    /** Appends the listener once; adding one already present does nothing. */
    @Synchronized
    fun add(listener: T) {
        val node = Node(listener)
        var last = root
        if (last == null) {
            root = node
            return
        }
        while (true) {
            // Duplicates are found on the walk to the tail, so add takes time linear in the list
            // size.
            if (last!!.value == listener) return
            val next = last.next ?: break
            last = next
        }
        last!!.next = node
    }

    @Synchronized
    fun remove(listener: T) {
        var previous: Node<T>? = null
        var node = root
        while (node != null) {
            if (node.value == listener) {
                // The removed node keeps its next, so a walker standing on it can still go on.
                if (previous == null) root = node.next
                else previous.next = node.next
                return
            }
            previous = node
            node = node.next
        }
    }

    @Synchronized
    fun clear() {
        // Walkers already holding a node finish going through the old chain.
        root = null
    }
}
