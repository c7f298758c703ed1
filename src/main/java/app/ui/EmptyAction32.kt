package app.ui

/**
 * Empty lambda action instance.
 */
internal val EmptyAction32 = { }
