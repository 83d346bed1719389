/*
 * Builds an iframe snippet that embeds a YouTube player for a list type and list id at a given
 * size. It returns null when either string is null or empty.
 */
package com.teltalia.floatingplayer;

import android.graphics.Point;
import android.net.Uri;

/*
 * Constructs basic YouTube HTML with details provided, or null if they are not
 * complete.
 */
public class EmbedHtmlBuilder {
 
	public static String buildEmbedHtml(String listType, String listId, Point videoSize){
		
		String rawHtml=null;
		Point size = new Point();
		if (listId!=null && !listId.isEmpty()){
			if (listType!=null && !listType.isEmpty()){
				
				// A null size falls back to 256 by 156, which is also the default size the overlay
				// service sets in onCreate.
				if (videoSize == null){
					size.x = 256;
					size.y = 156;						
				}
				else{
					size.x = videoSize.x;
					size.y = videoSize.y;
				}
				
				// Only the list id goes through Uri.encode, and the list type is inserted as
				// given.
				rawHtml=
					"<iframe id=\"ytplayer\" type=\"text/html\" width=\""+size.x+"\" height=\""+size.y+"\"\n"
					+"src=\"http://www.youtube.com/embed?controls=1&showinfo=0&modestbranding=1&fs=0&listType="
					+listType+"&list="+Uri.encode(listId)+"\"\n"
					+"frameborder=\"0\"/>"
				;
			}
			else{
				rawHtml=null;
			}
		}
		else{
			rawHtml=null;
		}
	
		return rawHtml;
	} 
}
