package de.belravia.compose.htmltext;

public final class R {
    private R() {
    }
}
