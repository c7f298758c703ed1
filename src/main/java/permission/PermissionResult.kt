package permission

/**
 * Outcome of a permission request; DENIED_PERMANENTLY when the system will not show the dialog
 * again (denied with no rationale to show).
 */
enum class PermissionResult {
    GRANTED,
    DENIED,
    /**
     * DENIED still allows asking again; only this value means the dialog will not show.
     */
    DENIED_PERMANENTLY,
}
