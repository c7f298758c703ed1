package com.velvovik.mediation;

/**
 * The user's privacy state as networks need it: GDPR consent, CCPA opt-out and the tagged audience
 * (children under COPPA). Values below 0 are not set.
 */
public class MediationPrivacy {

    /**
     * volatile, so a value set on one thread is read on others; 0 reads as no answer in every
     * getter below.
     */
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

    /** GDPR consent as networks take it: null while the user gave no answer. */
    public Boolean hasConsentGDPR(String network) {
        // 1 is consent given, 2 refused; any other value gives null.
        return userConsent == 1 ? Boolean.TRUE : userConsent == 2 ? Boolean.FALSE : null;
    }

    /** CCPA opt-out of sale: null while not set. */
    public Boolean isOutSaleCCPA(String network) {
        // 1 is opted out of sale, 2 not; any other value gives null.
        return ccpaStatus == 1 ? Boolean.TRUE : ccpaStatus == 2 ? Boolean.FALSE : null;
    }

    /** COPPA as networks take it: null while the audience is not tagged. */
    public Boolean isAppliesCOPPA(String network) {
        // 2 tags the audience as not children, so networks get an explicit false.
        return taggedAudience == 1 ? Boolean.TRUE : taggedAudience == 2 ? Boolean.FALSE : null;
    }

    /**
     * Any recorded value above 0 counts as GDPR applying.
     */
    public boolean isAppliesGDPR() { return userConsent > 0; }

    /** The IAB consent string; this SDK keeps none. */
    public String getConsentString(String network) { return null; }

    /** The IAB US privacy string built from the CCPA status, or null while not set. */
    public String getUSPrivacy(String network) {
        // Version 1, notice given, then opt-out Y for status 1 or N for status 2; the last place
        // is left unstated.
        return ccpaStatus == 1 ? "1YY-" : ccpaStatus == 2 ? "1YN-" : null;
    }
}
