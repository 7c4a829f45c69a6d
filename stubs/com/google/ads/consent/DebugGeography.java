// Stand-in for Google's consent library, which no registry serves.
package com.google.ads.consent;

/**
 * Lacks DEBUG_GEOGRAPHY_NOT_EEA.
 */
public enum DebugGeography {
	DEBUG_GEOGRAPHY_DISABLED, DEBUG_GEOGRAPHY_EEA
}
