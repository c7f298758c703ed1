package app.ui;

import android.os.Bundle;

import java.io.Serializable;

import m1.ScreenArgs;

/**
 * Reads the {@link ScreenArgs} stored under {@code key}.
 */
public final class BundleReader {
    /**
     * Uses the typed Bundle.getSerializable overload, which requires API 33 or newer.
     */
    public static Serializable readScreenArgs(Bundle source, String key) {
        // The result is null when the key is missing or holds another type.
        return source.getSerializable(key, ScreenArgs.class);
    }
}
