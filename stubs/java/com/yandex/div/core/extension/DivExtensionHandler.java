// Stand-in for DivKit's extension handler type (DivKit is not served); no member is called.
package com.yandex.div.core.extension;

public interface DivExtensionHandler {
}
