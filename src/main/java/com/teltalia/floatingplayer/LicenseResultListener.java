/*
 * Receives the three outcomes a, b and c of a license check run from LicenseCheckActivity; each
 * clears checkStarted and, if the activity is not already finishing, either starts the Weasel
 * service or queues the failure message, then finishes the activity.
 */
package com.teltalia.floatingplayer;

import com.a.a.a.a.m;

class LicenseResultListener implements m {
    final LicenseCheckActivity activity;

    LicenseResultListener(LicenseCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int code) {
        activity.licensed = true;
        activity.checkStarted = false;
        if (!activity.isFinishing()) {
            // A failure here is swallowed and leaves the activity open.
            try {
                LicenseUtils.startWeaselService(activity);
                activity.finish();
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void b(int code) {
        activity.licensed = true;
        activity.checkStarted = false;
        if (!activity.isFinishing()) {
            activity.showLicenseFailedLater();
            activity.finish();
        }
    }

    @Override
    public void c(int code) {
        activity.licensed = true;
        activity.checkStarted = false;
        if (!activity.isFinishing()) {
            activity.showLicenseFailedLater();
            activity.finish();
        }
    }
}
