// Stand-in for an internal log class of the Bigo Ads SDK (not served); it logs nothing.
package sg.bigo.ads.common.k;

public final class a_2 {
    public static void a(int type, int level, String tag, String message) {
    }
}
