// Stand-in for DivKit's `JSONSerializable` interface (DivKit is not served); no member is called on it.
package com.yandex.div.json;

public interface JSONSerializable {
}
