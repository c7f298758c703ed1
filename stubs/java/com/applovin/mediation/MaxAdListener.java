// Stand-in for AppLovin MAX's ad listener type (not served); no member is called on it.
package com.applovin.mediation;

public interface MaxAdListener {
}
