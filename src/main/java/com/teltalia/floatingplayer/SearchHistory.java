/*
 * Stores recent search terms as one JSON array string under a single key in a private
 * SharedPreferences file. It reads that string back as a list of strings and can clear the whole
 * file. Each method does nothing, or returns null, when the context is null. Each also swallows
 * any exception, so a failure shows up only as a missing or unchanged history.
 */
package com.teltalia.floatingplayer;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/*
 * Handles storage and loading of search history.
 */
public class SearchHistory {

	public static void clearHistory(Context context){
		
		if (context!=null){
			try{
				SharedPreferences prefs = context.getSharedPreferences("com.teltalia.com.teltalia.floatingplayer.KwikiMart.SETTINGS", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				// clear() empties the whole preferences file, not just the history key.
				editor.clear();
				editor.commit();
			}
			catch(Exception e){
			}
		}		
	}

	public static void saveHistory(Context context, List historyList){
		
		// A null or empty list is never written, so saving an empty list leaves the old history in
		// place.
		if (context!=null && historyList!=null && !historyList.isEmpty()){
			try{
				JSONArray jsonArray = new JSONArray();
				
				// Every element must be a String. Any other type throws ClassCastException, the
				// catch swallows it, and nothing is committed.
				for (String key : (List<String>)historyList){
					jsonArray.put(key);
				}
				
				String jsonString = jsonArray.toString();
				SharedPreferences prefs = context.getSharedPreferences("com.teltalia.com.teltalia.floatingplayer.KwikiMart.SETTINGS", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("com.teltalia.com.teltalia.floatingplayer.KwikiMart.SETTINGS.KEY_H", jsonString);
				editor.commit();
			}
			catch(Exception e){
			}
		}
	}

	/*
	 * Loads key list of previous search terms and returns a list containing them.
	 */
	public static List loadHistory(Context context){

		// The result is null when nothing is stored or the context is null, and a stored "[]"
		// gives an empty list. If parsing fails after the list is created, the empty or partly
		// filled list is returned.
		List keyList=null;
		if (context!=null){
			try{
				SharedPreferences prefs = context.getSharedPreferences("com.teltalia.com.teltalia.floatingplayer.KwikiMart.SETTINGS", Context.MODE_PRIVATE);
				String retrievedList = prefs.getString("com.teltalia.com.teltalia.floatingplayer.KwikiMart.SETTINGS.KEY_H", null);

				if (retrievedList!=null){
					keyList = new ArrayList<String>();
					JSONArray jsonArray = new JSONArray(retrievedList);
					if (jsonArray!=null){
						for (int i=0;i<jsonArray.length();i++){
							keyList.add(i,jsonArray.getString(i));
						}

					}
				}
			}
			catch(Exception e){
			}
		}
		return keyList;
	}
}
