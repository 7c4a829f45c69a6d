// Stand-in for Google's consent library, which no registry serves.
package com.google.ads.consent;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

public class ConsentInformation {
	private static ConsentInformation instance;

	private final Context context;
	private final List<String> testDevices = new ArrayList<>();
	private DebugGeography debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;

	private ConsentInformation(Context context) {
		this.context = context;
	}

	public static ConsentInformation getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app) {
			instance = new ConsentInformation(app);
		}
		return instance;
	}

	public void addTestDevice(String deviceId) {
		testDevices.add(deviceId);
	}

	public void setDebugGeography(DebugGeography debugGeography) {
		this.debugGeography = debugGeography;
	}

	/**
	 * Ignores the publisher IDs and reports UNKNOWN when connected; the library fetches the status
	 * from Google's server.
	 */
	public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
		NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			listener.onFailedToUpdateConsentInfo("No network connection.");
		} else {
			listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
		}
	}

	public boolean isRequestLocationInEeaOrUnknown() {
		return !testDevices.isEmpty() && debugGeography == DebugGeography.DEBUG_GEOGRAPHY_EEA;
	}

	/**
	 * Always empty; the library returns the server's providers.
	 */
	public List<AdProvider> getAdProviders() {
		return new ArrayList<>();
	}
}
