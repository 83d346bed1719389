package com.teltalia.floatingplayer;

import android.os.AsyncTask;

/*
 * Sets up the license checker in the background and then starts the check.
 */
class LicenseCheckTask extends AsyncTask<Void,Void,Void> {
		
	/**
	 * When executed: onPreExecute shows a toast, doInBackground builds the checker, and
	 * onPostExecute starts it with the callback from initLicenseChecker.
	 */
	final LicenseCheckActivity activity;
	
	LicenseCheckTask(LicenseCheckActivity activity){
		this.activity=activity;
	}
	
	@Override
	protected Void doInBackground(Void... args) {
		try{
			activity.initLicenseChecker();
		}
		catch(Exception e){
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result){
		activity.licenseChecker.a(activity.licenseCallback);
	}

	@Override
	protected void onPreExecute(){
		activity.showLicenseErrorToast();
	}
}
