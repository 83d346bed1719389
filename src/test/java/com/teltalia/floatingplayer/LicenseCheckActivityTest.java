/*
 * Drives LicenseCheckActivity through both launch outcomes. With no stored flag, the shown checker
 * refuses, so the activity toasts lf, finishes and starts nothing. With the flag in preferences,
 * it starts Weasel at once. Either way licenseChecker ends up null: after destroy in the first
 * case and right after setup in the second.
 */
package com.teltalia.floatingplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LicenseCheckActivityTest {

	@Test
	public void refusedLaunchShowsFailureAndStartsNothing(){
		ActivityController<LicenseCheckActivity> controller = Robolectric.buildActivity(LicenseCheckActivity.class).setup();
		// The refusal's toast and finish are read only after the main looper is drained.
		shadowOf(Looper.getMainLooper()).idle();
		LicenseCheckActivity activity = controller.get();

		assertEquals(activity.getString(R.string.lf), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedService());

		// In the refused case, destroying the activity is what clears licenseChecker.
		controller.destroy();
		assertNull(activity.licenseChecker);
	}

	@Test
	public void storedFlagStartsWeasel(){
		// Writes the preference file and key the activity reads; commit finishes the write before
		// the activity is built.
		RuntimeEnvironment.getApplication()
			.getSharedPreferences("com.teltalia.floatingplayer.Fig.SETTINGS", Context.MODE_PRIVATE).edit()
			.putBoolean("com.teltalia.floatingplayer.Fig.SETTINGS.KEY_L", true).commit();

		// No looper idle is needed here: the service start and the finish are already recorded
		// when setup returns.
		LicenseCheckActivity activity = Robolectric.buildActivity(LicenseCheckActivity.class).setup().get();

		Intent service = shadowOf(activity).getNextStartedService();
		assertEquals(Weasel.class.getName(), service.getComponent().getClassName());
		assertTrue(activity.isFinishing());
		assertNull(activity.licenseChecker);
	}
}
