// Stand-in for ironSource's AdInfo (see com/ironsource/mediationsdk/IronSource.kt).
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo(val instanceId: String?)
