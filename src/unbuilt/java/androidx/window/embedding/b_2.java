/*
 * Adapts one stored object to four callback interfaces, each casting it to its own type and
 * forwarding to a static method. test() treats it as a Set checked against an Activity, execute()
 * as an Uploader, onProgress() as a ProgressiveDownloader and perform() as a
 * BottomSheetDragHandleView. Only the entry point matching the stored type succeeds; the others
 * throw ClassCastException.
 */
package androidx.window.embedding;

import android.app.Activity;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import java.util.Set;
import java.util.function.Predicate;

import functions.PredicateCombinators;

/** Shared callback object; which interface method is used depends on the type of the stored object. */
public final class b_2 implements Predicate, SynchronizationGuard.CriticalSection, CacheWriter.ProgressListener,
        AccessibilityViewCommand {
    public final Object c;

    public b_2(Object target) {
        this.c = target;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        return PredicateCombinators.a(this, predicate);
    }

    @Override
    public final Object execute() {
        return Uploader.i((Uploader) this.c);
    }

    @Override
    public final Predicate negate() {
        return PredicateCombinators.b(this);
    }

    /**
     * The three byte counts pass through unchanged alongside the downloader, so each progress
     * report from the cache writer reaches ProgressiveDownloader's static method a.
     */
    @Override
    public final void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        ProgressiveDownloader.a((ProgressiveDownloader) this.c, requestLength, bytesCached, newBytesCached);
    }

    @Override
    public final Predicate or(Predicate predicate) {
        return PredicateCombinators.c(this, predicate);
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // Returns the helper's boolean as the accessibility command's result, so whether the
        // action counts as performed is decided there.
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.c, view, commandArguments);
    }

    @Override
    public final boolean test(Object value) {
        return EmbeddingAdapter.a((Set) this.c, (Activity) value);
    }
}
