// Stand-in for Google's consent library, which no registry serves.
package com.google.ads.consent;

/**
 * Lacks NON_PERSONALIZED.
 */
public enum ConsentStatus {
	UNKNOWN, PERSONALIZED
}
