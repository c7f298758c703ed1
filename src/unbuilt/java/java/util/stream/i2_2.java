/*
 * Static helpers that each take a primitive node as their first argument. One copies the node into
 * an object array made by the caller's generator. One refuses every child index, and the rest pass
 * the call straight on to the node's own getChild, spliterator_2 or truncate.
 */
package java.util.stream;

import java.util.Spliterator;
import java.util.function.IntFunction;

public final class i2_2 {
    
    public static Object[] a(Node.OfPrimitive node, IntFunction generator) {
        // Tripwire only reports this boxing path when it is enabled; the copy below runs either
        // way.
        if (Tripwire.ENABLED) {
            Tripwire.trip(node.getClass(), "{0} calling Node.OfPrimitive.asArray");
        }
        // The cap is tested before the int cast, so a count such as 3,000,000,000 throws here
        // instead of wrapping to a negative array length.
        if (node.count() >= (long)(Integer.MAX_VALUE - 8)) {
            throw new IllegalArgumentException("Stream size exceeds max array size");
        }
        Object[] array = (Object[])generator.apply((int)node.count());
        // Filling starts at index 0 into an array exactly count() long, so the node must yield
        // that many elements.
        node.copyInto(array, 0);
        return array;
    }
    
    // Every child index is out of bounds here.
    public static Node.OfPrimitive b(Node.OfPrimitive node, int index) {
        throw new IndexOutOfBoundsException();
    }
    
    public static Node c(Node.OfPrimitive node, int index) {
        return node.getChild(index);
    }
    
    public static Spliterator d(Node.OfPrimitive node) {
        return node.spliterator_2();
    }
    
    public static Node e(Node.OfPrimitive node, long from, long to, IntFunction generator) {
        return node.truncate(from, to, generator);
    }
}
