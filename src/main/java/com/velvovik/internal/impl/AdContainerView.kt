package com.velvovik.internal.impl

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.velvovik.internal.content.AdContent
import com.velvovik.internal.mediation.MediationRequest
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationBannerAgent
import com.velvovik.sdk.base.CASHandler
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.AdViewListener
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.android.CAS

/**
 * The view a banner is shown in. It queues itself on the manager's banner request of its size
 * (manager task 11), takes the loaded agent as an [AdContent] and shows it while it is attached
 * to a window. The content's refresh loop asks for the next ad through [tryLoadAd].
 */
open class AdContainerView(
    context: Context,
    attrs: AttributeSet?,
    manager: MediationManager?
) : FrameLayout(context, attrs) {

    private var managerValue: MediationManager? = manager

    /** The manager whose banner requests serve this view. */
    val manager: MediationManager?
        get() = managerValue

    fun setManager(manager: MediationManager?) {
        // Setting the same manager again keeps the shown banner.
        if (managerValue == manager) return
        managerValue = manager
        // A banner served by the old manager is dropped before the new manager is asked for one.
        destroyContent()
        if (isAutoloadEnabled && isAttachedToWindow) tryLoadAd()
    }

    private var sizeValue: AdSize = AdSize.BANNER

    /** Size of the banners this view asks for; requests are kept per size. */
    val size: AdSize
        get() = sizeValue

    fun setSize(size: AdSize) {
        if (sizeValue == size) return
        sizeValue = size
        // Content of the old size no longer fits, so it goes before the next load.
        destroyContent()
        if (isAutoloadEnabled && isAttachedToWindow) tryLoadAd()
    }

    var adListener: AdViewListener? = null

    /** In manual loading mode (5) a view loads only on [loadNextAd]. */
    private var autoload = CAS.settings.loadingMode != 5

    val isAutoloadEnabled: Boolean
        get() = autoload

    fun setAutoloadEnabled(enabled: Boolean) {
        if (autoload == enabled) return
        autoload = enabled
        // Loads only when nothing is shown or pending, so turning autoload on never replaces a
        // shown banner.
        if (enabled && content == null && !inLoadedState && isAttachedToWindow) tryLoadAd()
    }

    /** Seconds a banner is shown before the next one is asked for; 0 turns the refresh off. */
    var refreshInterval: Int = CAS.settings.bannerRefreshInterval

    /**
     * True from a queued load until the request answers, so the refresh loop does not queue the
     * view again meanwhile.
     */
    @Volatile
    var inLoadedState = false
        private set

    private var content: AdContent? = null
    private var contentAgent: MediationAgent? = null

    /** True while a banner is shown in this view. */
    val isAdReady: Boolean
        get() = content != null

    fun loadNextAd() {
        tryLoadAd()
    }

    /** Queues this view on its manager's banner request; the answer comes on the worker thread. */
    fun tryLoadAd() {
        // Only a MediationCore can take the task; a null or other manager fails at once as a
        // configuration error.
        val core = manager as? MediationCore
        if (core == null) {
            onAdContentNotReady(AdError(AdError.CODE_CONFIGURATION_ERROR))
            return
        }
        // Set before posting, so an attach or refresh during the wait does not queue the view a
        // second time.
        inLoadedState = true
        // The shown content (null when none) goes with the view in task 11.
        CASHandler.post(core.ManagerTask(11, this, content))
    }

    /** The request loaded [agent] for this view: it replaces the shown content on the main thread. */
    @WorkerThread
    fun onAdContentReady(agent: MediationAgent, request: MediationRequest) {
        // A non-banner agent throws on the worker thread before any state of the view changes.
        val bannerAgent = agent as? MediationBannerAgent
            ?: throw IllegalArgumentException("Not a banner agent: ${agent.network}")
        // Cleared on the worker thread before the switch to main, so a new load may be queued
        // while the swap is still pending.
        inLoadedState = false
        CASHandler.main {
            val current = content
            // The shown agent loaded again by itself: its view stays and only the loop restarts.
            if (current == null || contentAgent !== agent) {
                // The old content leaves this container before the new one is attached, so the
                // view holds one banner at a time.
                current?.detachFromContainer(this)
                val next = AdContent(bannerAgent, request)
                next.container = this
                content = next
                contentAgent = agent
            }
            // Hidden again by onWindowVisibilityChanged when the window goes out of sight.
            content?.let { if (isAttachedToWindow) it.showAd(this) }
            adListener?.onAdViewLoaded(this)
        }
    }

    /** The request failed; a shown banner stays until its own refresh. */
    fun onAdContentNotReady(error: AdError) {
        inLoadedState = false
        CASHandler.main {
            adListener?.onAdViewFailed(this, error)
        }
    }

    /**
     * Drops the shown banner and reports [code]. Called from the worker thread with [postToMain];
     * with autoload on, the next ad is asked for unless the manager is disabled.
     */
    fun destroyAdViewAndCallError(code: Int, postToMain: Boolean) {
        // The same steps run on the caller's thread or posted to main; destroyContent needs the
        // main thread.
        val action = Runnable {
            destroyContent()
            adListener?.onAdViewFailed(this, AdError(code))
            // With the manager or the banner type disabled a reload would only fail again, so none
            // is asked for.
            if (isAutoloadEnabled && code != AdError.CODE_MANAGER_IS_DISABLED
                && manager?.isEnabled(AdType.Banner) == true
            ) {
                tryLoadAd()
            }
        }
        if (postToMain) CASHandler.main(action) else action.run()
    }

    @MainThread
    private fun destroyContent() {
        // Nothing shown: no detach and no state change.
        val current = content ?: return
        // Fields are cleared before the detach, so anything called back during it sees no content.
        content = null
        contentAgent = null
        current.detachFromContainer(this)
    }

    /** Removes the banner for good; the view can load again afterwards. */
    fun destroy() {
        // Clearing the flag lets a later attach or autoload queue a new load.
        inLoadedState = false
        destroyContent()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val current = content
        // A banner kept while detached shows again; without one, a load starts unless one is
        // already pending.
        if (current != null) current.showAd(this)
        else if (isAutoloadEnabled && !inLoadedState) tryLoadAd()
    }

    override fun onDetachedFromWindow() {
        // Hidden before super, while the view is still attached to the window.
        content?.hideAd(this)
        super.onDetachedFromWindow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        val current = content ?: return
        // Changes before attach are skipped; onAttachedToWindow shows the content then.
        if (!isAttachedToWindow) return
        if (visibility == View.VISIBLE) current.showAd(this)
        else current.hideAd(this)
    }
}
