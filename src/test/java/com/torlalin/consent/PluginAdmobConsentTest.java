/*
 * Drives the plug-in through the reflective calls a Unity host makes and checks what reaches the
 * host: the status message sent through UnityPlayer, the log line written when the form opens, and
 * the latest toast.
 */
package com.torlalin.consent;

import static com.torlalin.consent.UnityHostExample.jni;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;

import com.google.ads.consent.ConsentStatus;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PluginAdmobConsentTest {
	/**
	 * JUnit builds a new instance for each test, so each test gets a fresh Robolectric activity.
	 */
	private final Activity activity = Robolectric.setupActivity(Activity.class);

	@Test
	public void sendsConsentStatusToGame() throws Exception {
		// The flag after the status is false with an empty device ID and true with "test-device".
		jni("setContext", activity, "");
		assertEquals("AdmobConsent.Recv_ConsentStatus(UNKNOWN,false)", UnityPlayer.lastMessage);
		jni("setContext", activity, "test-device");
		assertEquals("AdmobConsent.Recv_ConsentStatus(UNKNOWN,true)", UnityPlayer.lastMessage);
		// With no active network the consent update fails, so the status comes back as ERROR.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		jni("setContext", activity, "test-device");
		assertEquals("AdmobConsent.Recv_ConsentStatus(ERROR,false)", UnityPlayer.lastMessage);
	}

	@Test
	public void loadedConsentFormIsShown() throws Exception {
		jni("setContext", activity, "test-device");
		jni("Load_ConsentForm");
		assertTrue(ShadowLog.getLogsForTag("unityPlugin").stream().anyMatch(log -> log.msg.equals("onConsentFormOpened")));
		// Calls the built form's listener directly, acting as a user who closes the form with
		// personalized consent.
		PluginAdmobConsent.Instance().form.listener.onConsentFormClosed(ConsentStatus.PERSONALIZED, false);
		assertEquals("AdmobConsent.Recv_ConsentStatus(PERSONALIZED,true)", UnityPlayer.lastMessage);
	}

	@Test
	public void showsToast() throws Exception {
		jni("setContext", activity, "");
		jni("ShowToast", "Saved");
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
	}
}
