// Stand-in for Google's consent library, which no registry serves.
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public class ConsentForm {
	public ConsentFormListener listener;

	/**
	 * Calls back at once; the library first loads a web form.
	 */
	public void load() {
		listener.onConsentFormLoaded();
	}

	public void show() {
		listener.onConsentFormOpened();
	}

	public static class Builder {
		private final ConsentForm form = new ConsentForm();

		public Builder(Context context, URL privacyUrl) {}

		public Builder withListener(ConsentFormListener listener) {
			form.listener = listener;
			return this;
		}

		public Builder withPersonalizedAdsOption() {
			return this;
		}

		public Builder withNonPersonalizedAdsOption() {
			return this;
		}

		public ConsentForm build() {
			return form;
		}
	}
}
