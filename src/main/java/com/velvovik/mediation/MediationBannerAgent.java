package com.velvovik.mediation;

import android.view.View;

import com.cleversolutions.ads.AdSize;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A banner of one network: its view, shown in the container and refreshed by the SDK while
 * {@link #isRefreshable()} holds. Size ids: 0 standard, 1 adaptive, 2 inline, 3 leaderboard,
 * 4 medium rectangle.
 */
public abstract class MediationBannerAgent extends MediationAgent {

    /**
     * Atomic and handed out by getRefreshPaused, so the flag can be flipped without a lock.
     */
    private final AtomicBoolean refreshPaused = new AtomicBoolean(false);
    private boolean refreshable = true;
    private AdSize size = AdSize.BANNER;

    public MediationBannerAgent() {
        super();
    }

    public MediationBannerAgent(String placementId) {
        super(placementId);
    }

    /** A network that refreshes its own view is not refreshed by the SDK. */
    public MediationBannerAgent(String placementId, boolean ownRefresh) {
        super(placementId);
        refreshable = !ownRefresh;
    }

    public abstract View getView();

    public AtomicBoolean getRefreshPaused() { return refreshPaused; }

    /** The refresh waits while the network shows its banner full screen. */
    public boolean getRefreshTimerPause() { return refreshPaused.get(); }

    public boolean isRefreshTimerPause() { return refreshPaused.get(); }

    public void setRefreshTimerPause(boolean value) { refreshPaused.set(value); }

    public boolean isRefreshable() { return refreshable; }

    public void setRefreshable(boolean value) { refreshable = value; }

    public AdSize getSize() { return size; }

    public void setSize(AdSize size) { this.size = size; }

    public int getSizeId() {
        AdSize size = this.size;
        // Adaptive and inline are checked before the fixed sizes. Any other size maps to 0.
        if (size.isAdaptive()) return 1;
        if (size.isInline()) return 2;
        if (size.equals(AdSize.LEADERBOARD)) return 3;
        if (size.equals(AdSize.MEDIUM_RECTANGLE)) return 4;
        return 0;
    }

    /** Layout params of the banner's view in the pixels of its size. */
    public android.view.ViewGroup.LayoutParams createLayoutParams() {
        // The size is in dp. For example, 320x50 at density 2.0 gives 640x100 pixels, with
        // fractions truncated.
        float density = getContext().getResources().getDisplayMetrics().density;
        return new android.widget.FrameLayout.LayoutParams((int) (size.getWidth() * density),
                (int) (size.getHeight() * density), android.view.Gravity.CENTER);
    }

    /** Layout params of the banner's view: the width of the container and the height of the size. */
    public android.view.ViewGroup.LayoutParams createAdaptiveLayout() {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Only the height is scaled; the width follows the container.
        return new android.widget.FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, (int) (size.getHeight() * density),
                android.view.Gravity.CENTER);
    }

    /** Called on the first show of the view. */
    public void create() {
    }

    public void resume() {
        // Resume and pause only flip the refresh pause flag; networks add their own handling.
        refreshPaused.set(false);
    }

    public void pause() {
        refreshPaused.set(true);
    }

    public void impressionComplete() {
    }

    /** Banners are shown by the container, never on an activity of their own. */
    @Override
    public void showAd(android.app.Activity activity) {
        throw new IllegalStateException("Banner is shown by the container view");
    }

    public void onDestroyMainThread() throws Exception {
        disposeAd();
    }
}
