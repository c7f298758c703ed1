/*
 * Empty final class: it declares no fields, methods or nested types.
 */
package melon.mods;

public final class R$mipmap {
}
