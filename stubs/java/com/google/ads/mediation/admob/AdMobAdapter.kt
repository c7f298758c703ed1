// Stand-in for Google Mobile Ads' AdMob mediation adapter class (see com/google/android/gms/ads/Ads.kt).
package com.google.ads.mediation.admob

class AdMobAdapter
