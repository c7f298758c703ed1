// Stand-in for DivKit's `ValueValidator` interface (DivKit is not served), as the merged validator classes implement it.
package com.yandex.div.internal.parser;

public interface ValueValidator {
    boolean isValid(Object p0);
}
