/*
 * Launches the app as the launcher would and prints the outcome instead of asserting, so it passes
 * whatever happens unless a step throws. The intent comes from the manifest's launcher entry, and
 * the activity runs through setup. The main looper is then drained before the toast, the finishing
 * state and the started service are read.
 */
package com.teltalia.floatingplayer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/*
 * Starts the app as Android does: the launcher intent from the manifest opens LicenseCheckActivity.
 * Prints what a user would see. Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch(){
		Context context = RuntimeEnvironment.getApplication();
		// Gives null if the manifest declares no launcher activity for this package.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		LicenseCheckActivity activity = Robolectric.buildActivity(LicenseCheckActivity.class, launch).setup().get();
		// Runs work posted during launch, so the printed state includes it.
		shadowOf(Looper.getMainLooper()).idle();
		// Takes the next recorded service start, or null if nothing was started.
		Intent service = shadowOf(activity).getNextStartedService();
		System.out.println("Launcher: " + launch.getComponent().getClassName());
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		System.out.println("Activity finished: " + activity.isFinishing());
		System.out.println("Service started: " + (service == null ? "none" : service.getComponent().getClassName()));
	}
}
