// Stand-in for the CAS mediation SDK's public API (com.cleversolutions.ads), which no registry serves.
// It holds no ad logic of its own: it hands on to the tree's implementation in com/velvovik.
package com.cleversolutions.ads

/** Error of ad load or show, by code. */
class AdError(val code: Int) {

    val message: String
        get() = when (code) {
            CODE_INTERNAL_ERROR -> "Internal error"
            CODE_NO_CONNECTION -> "No internet connection detected"
            CODE_NO_FILL -> "No Fill"
            CODE_TIMEOUT -> "Timeout"
            CODE_CONFIGURATION_ERROR -> "Invalid configuration"
            CODE_NOT_READY -> "Ad are not ready. You need to call Load ads or use one of the automatic cache mode."
            CODE_MANAGER_IS_DISABLED -> "Manager is disabled"
            CODE_REACHED_CAP -> "Reached cap for user"
            CODE_NOT_ENOUGH_SPACE -> "Not enough space to display ads"
            CODE_INTERVAL_NOT_YET_PASSED -> "The interval between impressions Ad has not yet passed."
            CODE_ALREADY_DISPLAYED -> "Ad already displayed"
            CODE_NOT_FOREGROUND -> "Application is not foreground"
            else -> "Unknown error $code"
        }

    override fun toString(): String = message

    companion object {
        const val CODE_INTERNAL_ERROR = 0
        const val CODE_NO_CONNECTION = 2
        const val CODE_NO_FILL = 3
        const val CODE_TIMEOUT = 4
        const val CODE_CONFIGURATION_ERROR = 6
        const val CODE_NOT_READY = 1001
        const val CODE_MANAGER_IS_DISABLED = 1002
        const val CODE_REACHED_CAP = 1004
        const val CODE_NOT_ENOUGH_SPACE = 1005
        const val CODE_INTERVAL_NOT_YET_PASSED = 2001
        const val CODE_ALREADY_DISPLAYED = 2002
        const val CODE_NOT_FOREGROUND = 2003
    }
}
