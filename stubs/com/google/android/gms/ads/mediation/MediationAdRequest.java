// Stand-in for the AdMob SDK, which no registry here serves: the adapters only pass it along.
package com.google.android.gms.ads.mediation;

/**
 * Empty here, whereas the AdMob SDK interface declares getters such as isTesting.
 */
public interface MediationAdRequest {
}
