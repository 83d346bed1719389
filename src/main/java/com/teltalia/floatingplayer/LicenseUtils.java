/*
 * Static helpers for the licensing flow: they read the stored licensed flag, choose the key
 * variant, give a fixed check interval and start the Weasel overlay service.
 */
package com.teltalia.floatingplayer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/*
 * License helper methods used by the license activity.
 */
public class LicenseUtils {
	
	public static int getCheckIntervalMs(){
		// 600000 ms is ten minutes.
		return 600000;
	}
	
	public static boolean isAlternateKeyEnabled(){		
		return true;
	}

	public static void startWeaselService(Context context){
		if (context!=null){
			context.startService(new Intent(context, Weasel.class));
		}
	}

	public static boolean isLicensed(Context context){

		boolean checked=false;
		try{
			if (context!=null) {
				SharedPreferences prefs = context.getSharedPreferences("com.teltalia.floatingplayer.Fig.SETTINGS", Context.MODE_PRIVATE);
				// A null context, a missing preference or any read error all give false.
				checked = prefs.getBoolean("com.teltalia.floatingplayer.Fig.SETTINGS.KEY_L", false);
			}
		}
		catch(Exception e){
		}

		return checked;
	}
}
