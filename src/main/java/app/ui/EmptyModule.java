/*
 * A final class with no declared members, state or behaviour.
 */
package app.ui;

public final class EmptyModule {
}
