/*
 * Connects the Google consent SDK to a Unity game object named AdmobConsent. It reports consent as
 * a "status,eea" string to that object's Recv_ConsentStatus method. setContext stores the Android
 * context and immediately requests a consent info update, and either the resulting status or
 * "ERROR,false" goes to Unity. Load_ConsentForm builds a form that offers personalized and
 * non-personalized ads, loads it, shows it from the loaded callback, and reports the chosen status
 * when the form closes. m_context must be set before the form methods run.
 */
package com.torlalin.consent;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.ads.consent.AdProvider;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.unity3d.player.UnityPlayer;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class PluginAdmobConsent {

	private static PluginAdmobConsent m_instance = null;

	/**
	 * Creates the single shared instance on the first call, and every later call returns that same
	 * object.
	 */
	public static PluginAdmobConsent Instance() {
		if (m_instance == null) {
			m_instance = new PluginAdmobConsent();
		}

		return m_instance;
	}

	private Context m_context;
    String tag = "unityPlugin";

	/**
	 * Context and test id are applied together, so the consent request always runs with the new
	 * context.
	 */
	private void setContext(Context context, String test_id) {

		Log.d(tag, "SetContext()");
		m_context = context;
		InitCosenect(test_id);
	}

	private void ShowToast(String toastStr) {
		Toast.makeText(m_context, toastStr, Toast.LENGTH_LONG).show();
	}

	private void InitCosenect(String test_id){

		Log.d(tag, "InitCosenect()");

		final ConsentInformation consentInformation = ConsentInformation.getInstance(m_context);

		// An empty id skips debug mode. Any other id registers that device and forces EEA
		// geography, so the consent flow appears even outside the EEA.
		if( !"".equals(test_id) ) {
			consentInformation.addTestDevice(test_id);
			consentInformation.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
		}

		String[] publisherIds = {"pub-0000000000000000"};

		consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
			@Override
			public void onConsentInfoUpdated(ConsentStatus consentStatus) {
				// User's consent status successfully updated.

				Log.d(tag, "onConsentInfoUpdated : " + consentStatus.toString() );

				// The flag is true when the request location is in the EEA or unknown, giving for
				// example "PERSONALIZED,true".
				boolean eeaStatus = ConsentInformation.getInstance(m_context).isRequestLocationInEeaOrUnknown();

				String sendMsg = String.format("%s,%s", consentStatus.toString(), Boolean.toString(eeaStatus));

				UnityPlayer.UnitySendMessage ("AdmobConsent", "Recv_ConsentStatus", sendMsg);
			}

			@Override
			public void onFailedToUpdateConsentInfo(String errorDescription) {

				Log.d(tag, "onFailedToUpdateConsentInfo : " + errorDescription );
				// User's consent status failed to update.

				UnityPlayer.UnitySendMessage ("AdmobConsent", "Recv_ConsentStatus", "ERROR,false");
			}
		});
	}

	ConsentForm form;

	public void Load_ConsentForm(){

		List<AdProvider> providers = ConsentInformation.getInstance(m_context).getAdProviders();
		Log.d(tag, "providers : " + providers.size() );
		// Logs each provider's index and name, such as "0 : name".
		for ( int i = 0;  i < providers.size(); ++i ) {
			Log.d(tag, String.format("%d : %s", i, providers.get(i).getName() ));
		}


		Log.d(tag, "Load ConsentForm" );

		URL privacyUrl = null;
		try {
			privacyUrl = new URL("http://www.studio.example/privacy_policy.html");
		} catch (MalformedURLException e) {
			e.printStackTrace();

			Log.d(tag, e.getMessage() );
		}

		form = new ConsentForm.Builder(m_context, privacyUrl)
				.withListener(new ConsentFormListener() {
					@Override
					public void onConsentFormLoaded() {
						// Consent form loaded successfully.

						Log.d(tag, "onConsentFormLoaded" );
						// The form is shown only from this callback, once loading has completed.
						Show_ConsentForm();
					}

					@Override
					public void onConsentFormOpened() {
						// Consent form was displayed.

						Log.d(tag, "onConsentFormOpened" );
					}

					@Override
					public void onConsentFormClosed(ConsentStatus consentStatus,
													Boolean userPrefersAdFree) {
						// Consent form was closed.

						Log.d(tag, "onConsentFormClosed : " + consentStatus.toString() + " / " + userPrefersAdFree );
						// Uses the same "status,eea" format as the update path, so Unity parses
						// both messages alike.
						UnityPlayer.UnitySendMessage ("AdmobConsent", "Recv_ConsentStatus", consentStatus + "," + ConsentInformation.getInstance(m_context).isRequestLocationInEeaOrUnknown());
					}

					@Override
					public void onConsentFormError(String errorDescription) {
						// Consent form error.

						Log.d(tag, "onConsentFormError: " + errorDescription );
					}
				})
				.withPersonalizedAdsOption()
				.withNonPersonalizedAdsOption()
				.build();

		form.load();

	}

	/**
	 * Depends on form having been assigned by Load_ConsentForm.
	 */
	void Show_ConsentForm(){

		Log.d(tag, "Show ConsentForm" );
		form.show();
	}
}
