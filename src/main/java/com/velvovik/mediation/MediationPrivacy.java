package com.velvovik.mediation;

/**
 * The user's privacy state as networks need it: GDPR consent, CCPA opt-out and the tagged audience
 * (children under COPPA). Values below 0 are not set.
 */
public class MediationPrivacy {

    private volatile int userConsent = 0;
    private volatile int ccpaStatus = 0;
    private volatile int taggedAudience = 0;

    public int getUserConsent() { return userConsent; }

    public void setUserConsent(int value) { userConsent = value; }

    public int getCcpaStatus() { return ccpaStatus; }

    public void setCcpaStatus(int value) { ccpaStatus = value; }

    public int getTaggedAudience() { return taggedAudience; }

    public void setTaggedAudience(int value) { taggedAudience = value; }

    /** Tagged audience 1 is children. */
    public boolean isAppliesCOPPA() { return taggedAudience == 1; }
}
