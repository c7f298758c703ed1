// Stand-in for Google's User Messaging Platform (com.google.android.ump), which no registry here serves.
// Google's consent service cannot be reached from this build, so consent is reported as not required
// and no form is ever available.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
