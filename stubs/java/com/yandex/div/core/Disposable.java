// Stand-in for DivKit's Disposable (DivKit is not served): a closeable subscription; NULL closes nothing.
package com.yandex.div.core;

import java.io.Closeable;

public interface Disposable extends Closeable {
    Disposable NULL = () -> { };

    @Override
    void close();
}
