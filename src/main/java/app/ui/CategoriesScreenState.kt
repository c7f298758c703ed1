/*
 * Holds the categories screen's UI state as one immutable value: loading and error status,
 * content, dialog flags, counters and timestamps. Callers replace it through copy.
 */
package app.ui

import androidx.compose.runtime.Immutable
import app.billing.BonusType
import app.data.Category
import story.Story

@Immutable
data class CategoriesScreenState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val categories: Map<String, Category> = emptyMap(),
    val stories: List<Story> = emptyList(),
    val showPermissionDialog: Boolean = false,
    val hasSubscription: Boolean = false,
    val coins: Int = 0,
    val itemsClickCount: Int = 1,
    val adShownTime: Long = 0,
    val showUninstallDialog: Boolean = false,
    val showBonusMenu: Boolean = false,
    val bonusAmount: Int = BonusType.Bonus.amount,
    val showBonusCloseAlert: Boolean = false,
    val showSuccessPaymentAlert: Boolean = false,
    val isAdminEnabled: Boolean = false,
    val launchSandboxGameTime: Long = 0L,
    val showNotificationPermission: Boolean = false,
    val hideUpdateDot: Boolean = false,
    val isRestarted: Boolean = false,
    val isFirstLaunch: Boolean = false,
    val bonusDownloadId: Long = 0L,
    val showRewardDialog: Boolean = false,
    val showCategories: Boolean = false,
    val initialScrollDone: Boolean = false
)
