// Stand-in for a class of the AppLovin SDK's bundled ExoPlayer copy (not served); only its type is used here.
package com.applovin.exoplayer2.c;

public class e_2 {
}
