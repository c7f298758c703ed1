// Stand-in for an internal class of the Google Mobile Ads SDK (not served): a package-checksums listener.
package com.google.android.gms.internal.ads;

import android.content.pm.PackageManager;

public abstract class zzatj implements PackageManager.OnChecksumsReadyListener {
}
