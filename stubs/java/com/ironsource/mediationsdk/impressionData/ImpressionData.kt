// Stand-in for ironSource's ImpressionData (see com/ironsource/mediationsdk/IronSource.kt).
package com.ironsource.mediationsdk.impressionData

class ImpressionData(val instanceId: String?, val revenue: Double?, val precision: String?)
