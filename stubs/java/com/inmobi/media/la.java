// Stand-in for an InMobi SDK internal type (not served); a bare type.
package com.inmobi.media;

public final class la {
}
