package com.teltalia.floatingplayer;

/*
 * Shows a toast from the license check screen, using the application context.
 */
class ToastRunnable implements Runnable {
	
	final LicenseCheckActivity activity;
	
	ToastRunnable(LicenseCheckActivity activity){
		this.activity=activity;
	}
	
	/**
	 * Runs on mainHandler's thread through showLicenseFailedLater and uses the application
	 * context.
	 */
	@Override
	public void run(){
		ViewUtils.showToast(activity.getApplicationContext(),R.string.lf);
	}
}
