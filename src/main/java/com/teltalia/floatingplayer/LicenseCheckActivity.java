/*
 * Decides at launch whether to run the overlay or a license check. When the stored flag from
 * LicenseUtils is set, it starts the Weasel service and finishes at once. Otherwise it resets its
 * fields and runs one check. That check builds licenseChecker from the ANDROID_ID, the package
 * name and a key string chosen by LicenseUtils, then hands it licenseCallback. onDestroy releases
 * the checker, and failure toasts are posted through mainHandler.
 */
package com.teltalia.floatingplayer;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.TextView;

import com.a.a.a.a.a_2;

public class LicenseCheckActivity extends Activity {

	/*
	 * Salt for the license obfuscator.
	 */
	private static final byte[] SALT_BYTES =
		new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
						0, 0, 0, 0, 0, 0, 0 };

	private Handler mainHandler;
	com.a.a.a.a.i licenseChecker;
	com.a.a.a.a.m licenseCallback;
	private String androidId;
	private TextView statusView;
	boolean licensed;
	boolean checkStarted;
	
	/**
	 * Posting to mainHandler runs the toast on the thread that created the handler in onCreate,
	 * whichever thread calls this method.
	 */
	final void showLicenseFailedLater(){
		mainHandler.post(new ToastRunnable(this));
	}
	
	final void showLicenseErrorToast(){
		ViewUtils.showToast(getApplicationContext(), R.string.lc);	
	}
	
	private void checkLicense(){
		try{

			// Do not start server check if already started
			// Do not start server check if license is already confirmed
			if (checkStarted || licensed==true){
				return;
			}

			// The flag is set before any setup, so a failure below still blocks a second attempt.
			checkStarted = true;
			// The task is only created; the checker is set up and started right here.
			new LicenseCheckTask(this);
			initLicenseChecker();
			licenseChecker.a(licenseCallback);
		}
		catch (Exception e){
			// A setup or start failure is shown as the exception message, but only when statusView
			// has been assigned.
			if (statusView != null){
				statusView.setText(e.getMessage());
			}
		}
	}
	
	final void initLicenseChecker(){
		// ANDROID_ID is combined with SALT_BYTES and the package name to build the a_2 object
		// passed in below.
		androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
		licenseCallback = new LicenseResultListener(this);
		
		licenseChecker = new com.a.a.a.a.i(this,
			new com.a.a.a.a.t(this, 
				new a_2(SALT_BYTES, getPackageName(), 
					androidId)),
						((LicenseUtils.isAlternateKeyEnabled()) 
							? "YOUR_BASE64_PUBLIC_KEY_ALT" 
							: "YOUR_BASE64_PUBLIC_KEY_PRIMARY")
		);
	}
	
	/*
	 * Back button moves the task to the background.
	 */
	@Override
	public void onBackPressed() {
	    moveTaskToBack(true);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mainHandler = new Handler();

		// When this flag is true, the overlay service starts and this screen closes without any
		// check.
		boolean uncheckdLicense = LicenseUtils.isLicensed(this);

		/*
		 * Launch the main service.
		 */
		if (uncheckdLicense){
			LicenseUtils.startWeaselService(this);
			finish();
		}
		else{
			// The fields are reset before checkLicense runs because its early return reads
			// licensed and checkStarted.
			licenseChecker = null;
			licenseCallback = null;
			androidId = null;
			statusView = null;
			licensed = false;
			checkStarted = false;

			checkLicense();
		}
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		try{
			// The checker is released with a() only if one was built, and any exception is
			// swallowed so destroy still completes.
			if (licenseChecker != null){
				licenseChecker.a();
				licenseChecker = null;
			}
		}
		catch (Exception e){ }
	}
	
	@Override
	public void onPause(){
		super.onPause();
	}
	
	@Override
	public void onResume(){
		super.onResume();
	}
}
