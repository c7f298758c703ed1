// Stand-in for DivKit's DivBase type (DivKit is not served); no member is called.
package com.yandex.div2;

public interface DivBase {
}
