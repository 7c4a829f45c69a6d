/*
 * Runs the plug-in once as a Unity game would, for trying it by hand; the testId and toast system
 * properties set the test device and the toast text, and logs go to standard output.
 */
package com.torlalin.consent;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	// Calls the plug-in as JNI does, ignoring Java access.
	static void jni(String name, Object... args) throws Exception {
		// Invokes every declared method with this name, so the arguments must match its parameters
		// or invoke throws.
		for (Method method : PluginAdmobConsent.class.getDeclaredMethods()) {
			if (method.getName().equals(name)) {
				method.setAccessible(true);
				method.invoke(PluginAdmobConsent.Instance(), args);
			}
		}
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.setupActivity(Activity.class);
		jni("setContext", activity, System.getProperty("testId", ""));
		jni("Load_ConsentForm");
		jni("ShowToast", System.getProperty("toast", "Hello from Unity"));
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
	}
}
