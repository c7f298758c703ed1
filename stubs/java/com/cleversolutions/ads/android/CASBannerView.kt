// Stand-in for the CAS mediation SDK's public API (com.cleversolutions.ads), which no registry serves.
// It holds no ad logic of its own: it hands on to the tree's implementation in com/velvovik.
package com.cleversolutions.ads.android

import android.content.Context
import android.util.AttributeSet
import com.cleversolutions.ads.MediationManager
import com.velvovik.internal.impl.AdContainerView

/** Banner view; loading, refresh and display are the tree's AdContainerView. */
open class CASBannerView @JvmOverloads constructor(
    context: Context,
    manager: MediationManager? = null,
    attrs: AttributeSet? = null
) : AdContainerView(context, attrs, manager) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, null, attrs)
}
