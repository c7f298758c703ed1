// Stand-in for DivKit's `ListValidator` interface (DivKit is not served), as the merged validator classes implement it.
package com.yandex.div.internal.parser;

import java.util.List;

public interface ListValidator {
    boolean isValid(List p0);
}
