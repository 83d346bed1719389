/*
 * Checks small helpers directly, without the overlay: embed HTML building, history storage, bitmap
 * scaling and the licence flags. Robolectric gives each test a fresh application, so stored
 * preferences start empty.
 */
package com.teltalia.floatingplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	@Test
	public void embedHtmlNeedsTypeAndId(){
		// A null or empty type or id gives null rather than HTML.
		assertNull(EmbedHtmlBuilder.buildEmbedHtml("search", null, null));
		assertNull(EmbedHtmlBuilder.buildEmbedHtml("search", "", null));
		assertNull(EmbedHtmlBuilder.buildEmbedHtml(null, "cats", null));
		assertNull(EmbedHtmlBuilder.buildEmbedHtml("", "cats", null));

		String html = EmbedHtmlBuilder.buildEmbedHtml("search", "cats & dogs", null);
		assertTrue(html.contains("width=\"256\" height=\"156\""));
		// The id is percent-encoded, %20 for a space and %26 for &, and a null size gives 256 by
		// 156.
		assertTrue(html.contains("listType=search&list=cats%20%26%20dogs"));
		assertTrue(EmbedHtmlBuilder.buildEmbedHtml("search", "cats", new Point(300, 200))
			.contains("width=\"300\" height=\"200\""));
	}

	@Test
	public void historyStorage(){
		Context context = RuntimeEnvironment.getApplication();
		assertNull(SearchHistory.loadHistory(context));

		SearchHistory.saveHistory(context, Arrays.asList("b", "a"));
		// Saving an empty list leaves the stored list untouched, so the load still gives b, a in
		// the order they were saved.
		SearchHistory.saveHistory(context, new ArrayList<String>());
		assertEquals(Arrays.asList("b", "a"), SearchHistory.loadHistory(context));

		SearchHistory.clearHistory(context);
		// After clearing, loading gives null again, not an empty list.
		assertNull(SearchHistory.loadHistory(context));
	}

	@Test
	public void scaleBitmapKeepsAnImageAlreadyAtSize(){
		// The false argument makes the copied source immutable.
		Bitmap src = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, false);
		// Asking for the size the bitmap already has returns a bitmap that isn't recycled.
		Bitmap scaled = ViewUtils.scaleBitmap(src, 64, 64);
		assertFalse(scaled.isRecycled());
		assertEquals(64, scaled.getWidth());

		Bitmap larger = ViewUtils.scaleBitmap(scaled, 128, 96);
		// A new size recycles the input and yields exactly 128 by 96, so the aspect ratio is not
		// kept.
		assertTrue(scaled.isRecycled());
		assertEquals(128, larger.getWidth());
		assertEquals(96, larger.getHeight());
	}

	@Test
	public void licenceFlagIsOffUnlessStored(){
		// isLicensed accepts a null context and gives false; with nothing stored it is false too,
		// while isAlternateKeyEnabled is true here.
		assertFalse(LicenseUtils.isLicensed(null));
		assertFalse(LicenseUtils.isLicensed(RuntimeEnvironment.getApplication()));
		assertTrue(LicenseUtils.isAlternateKeyEnabled());
	}
}
