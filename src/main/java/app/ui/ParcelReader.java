package app.ui;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Reads the {@link ErrorCode} stored under {@code key}.
 */
public final class ParcelReader {
    /**
     * Typed Bundle.getSerializable, API 33 or newer; returns null when absent or mistyped.
     */
    public static Serializable readWindowState(Bundle source, String key) {
        return source.getSerializable(key, ErrorCode.class);
    }
}
