/*
 * Exercises the Weasel overlay service through its real views. Helpers tap keyboard keys by label,
 * fire touch events and stand in for the WebView's page-finished callback. Tests then read back
 * visibility, layout params, toasts and saved history. Robolectric's paused main looper moves time
 * only on idle calls, which lets the licence-limit test step to the exact interval.
 */
package com.teltalia.floatingplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeaselTest {

	/**
	 * type() looks only in these rows, so a label not found in them is skipped silently.
	 */
	private static final int[] ROWS = { R.id.weaselLinearLayoutkb, R.id.weaselLinearLayoutkb2,
		R.id.weaselLinearLayoutkb3, R.id.weaselLinearLayoutkb4, R.id.weaselLinearLayoutkb5 };

	private Weasel weasel;

	@Before
	public void setUp(){
		// Only create() runs, so everything checked below is set up by onCreate alone, with no
		// start command.
		weasel = Robolectric.buildService(Weasel.class).create().get();
	}

	private View view(int id){
		return weasel.rootView.findViewById(id);
	}

	private void type(String... labels){
		for (String label : labels){
			for (int row : ROWS){
				LinearLayout keys = (LinearLayout) view(row);
				for (int i = 0; i < keys.getChildCount(); i++){
					TextView key = (TextView) keys.getChildAt(i);
					// Matches the whole label, case included, and clicks every matching key, not
					// just the first.
					if (key.getText().toString().equals(label)){
						key.performClick();
					}
				}
			}
		}
	}

	private void search(String... labels){
		type(labels);
		weasel.searchButton.performClick();
	}

	/** Robolectric's WebView never calls its client, so the test does, as the WebView would. */
	private void finishPage(){
		shadowOf(weasel.webView).getWebViewClient().onPageFinished(weasel.webView, "http://www.youtube.com");
	}

	private String loadedPage(){
		// Valid only after a load: with none, getLastLoadDataWithBaseURL gives null, as
		// emptySearchOnlyShowsTheHint asserts.
		return shadowOf(weasel.webView).getLastLoadDataWithBaseURL().data;
	}

	private void touch(View target, int action, float x, float y){
		// Down time and event time are 0, the given x and y are used as they are, and recycle
		// returns the event after dispatch.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		target.dispatchTouchEvent(event);
		event.recycle();
	}

	private String toast(){
		// Drains the main looper first, so a toast posted by a click has been shown.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	private List history(){
		// Gives null when nothing is saved, as several tests assert.
		return SearchHistory.loadHistory(weasel.getApplicationContext());
	}

	@Test
	public void overlayComesUp(){
		// Expected key counts for the five rows, 47 keys in all.
		int[] sizes = { 10, 10, 9, 9, 9 };
		for (int i = 0; i < ROWS.length; i++){
			assertEquals(sizes[i], ((LinearLayout) view(ROWS[i])).getChildCount());
		}
		float density = weasel.getResources().getDisplayMetrics().density;
		// Sizes are density-scaled pixels; for example 271 at density 2.0 gives 542.
		assertEquals((int) (density * 271), weasel.webView.getLayoutParams().width);
		assertEquals((int) (density * 171), weasel.webView.getLayoutParams().height);
		// The window starts at y 100, which moveDragsTheWindow builds on.
		assertEquals(100, ((WindowManager.LayoutParams) weasel.rootView.getLayoutParams()).y);
		assertTrue(weasel.rootView.isAttachedToWindow());
		assertFalse(weasel.searchButton.isEnabled());
		assertFalse(weasel.resizeButton.isEnabled());
		assertEquals(View.GONE, weasel.webView.getVisibility());
	}

	@Test
	public void typingEditsTheSearchText(){
		type("C", "A", "T");
		assertEquals("CAT", weasel.searchText.getText().toString());
		assertTrue(weasel.searchButton.isEnabled());

		// "(x)" removes the last character, so CAT becomes CA, and then space and 7 give "CA 7".
		type("(x)", "space", "7");
		assertEquals("CA 7", weasel.searchText.getText().toString());

		type("(X)");
		// "(X)" clears the whole field and disables search again.
		assertEquals("", weasel.searchText.getText().toString());
		assertFalse(weasel.searchButton.isEnabled());
	}

	@Test
	public void labelsOnAnEmptyFieldAddNothing(){
		// On an empty field, space and both delete keys add nothing.
		type("(X)", "(x)", "space");
		assertEquals("", weasel.searchText.getText().toString());
		assertFalse(weasel.searchButton.isEnabled());

		// Q followed by "(x)" shows that deleting the only character disables search again.
		type("Q", "(x)");
		assertEquals("", weasel.searchText.getText().toString());
		assertFalse(weasel.searchButton.isEnabled());
	}

	@Test
	public void searchSavesAndLoadsTheVideo(){
		search("C", "A", "T");
		assertEquals(Arrays.asList("CAT"), history());
		// The typed text ends up in the embed as the search list.
		assertTrue(loadedPage().contains("listType=search&list=CAT"));
		// Until the page finishes, the loading text shows and watch and type stay disabled.
		assertEquals(View.VISIBLE, view(R.id.weaselTextViewloading).getVisibility());
		assertFalse(view(R.id.weaselImageButtonwatch).isEnabled());
		assertFalse(view(R.id.weaselImageButtontype).isEnabled());

		// Finishing the page swaps the loading text for the video and enables the controls.
		finishPage();
		assertEquals(View.GONE, view(R.id.weaselTextViewloading).getVisibility());
		assertEquals(View.VISIBLE, weasel.webView.getVisibility());
		assertTrue(view(R.id.weaselImageButtonwatch).isEnabled());
		assertTrue(weasel.resizeButton.isEnabled());
		assertTrue(view(R.id.weaselImageButtontype).isEnabled());
		assertTrue(view(R.id.weaselImageButtonhistory).isEnabled());
	}

	@Test
	public void emptySearchOnlyShowsTheHint(){
		// Clicks search with nothing typed.
		weasel.searchButton.performClick();
		assertEquals(weasel.getString(R.string.info_search), toast());
		assertNull(shadowOf(weasel.webView).getLastLoadDataWithBaseURL());
		assertNull(history());
	}

	@Test
	public void historyRules(){
		weasel.searchAndSave("cats");
		weasel.searchAndSave("dogs");
		// CATS matches cats ignoring case, so it is dropped, and cats keeps its place instead of
		// moving to the front.
		weasel.searchAndSave("CATS");
		assertEquals(Arrays.asList("dogs", "cats"), history());

		// After 25 more saves the newest 20 remain: q24 leads and q5 is last, while q0 to q4, dogs
		// and cats are gone.
		for (int i = 0; i < 25; i++){
			weasel.searchAndSave("q" + i);
		}
		List saved = history();
		assertEquals(20, saved.size());
		assertEquals("q24", saved.get(0));
		assertEquals("q5", saved.get(19));
	}

	@Test
	public void historyListPlaysAndClears(){
		weasel.searchAndSave("cats");
		weasel.searchAndSave("dogs");
		View historyButton = view(R.id.weaselImageButtonhistory);
		LinearLayout list = (LinearLayout) view(R.id.weaselLinearLayouthistory);

		historyButton.performClick();
		assertEquals(View.VISIBLE, list.getVisibility());
		// One clear entry plus the two saved searches, newest first.
		assertEquals(3, list.getChildCount());
		assertEquals("* CLEAR HISTORY *", ((TextView) list.getChildAt(0)).getText().toString());
		assertEquals("dogs", ((TextView) list.getChildAt(1)).getText().toString());

		// Child 2 is cats; replaying it loads cats but leaves the saved order as dogs, cats.
		list.getChildAt(2).performClick();
		assertEquals(View.GONE, list.getVisibility());
		assertTrue(loadedPage().contains("list=cats"));
		assertEquals(Arrays.asList("dogs", "cats"), history());

		// Reopens the list, then taps the clear entry at index 0.
		historyButton.performClick();
		list.getChildAt(0).performClick();
		assertNull(history());
		assertEquals(0, list.getChildCount());
		assertFalse(historyButton.isEnabled());
	}

	@Test
	public void watchTogglesTheVideo(){
		search("C", "A", "T");
		finishPage();
		View watch = view(R.id.weaselImageButtonwatch);

		watch.performClick();
		assertEquals(View.GONE, weasel.webView.getVisibility());
		assertFalse(weasel.resizeButton.isEnabled());

		watch.performClick();
		assertEquals(View.VISIBLE, weasel.webView.getVisibility());
		assertTrue(weasel.resizeButton.isEnabled());
	}

	@Test
	public void resizeModeSizesTheVideo(){
		ViewGroup.LayoutParams params = weasel.webView.getLayoutParams();
		int width = params.width;
		weasel.resizeButton.performClick();
		assertEquals(weasel.getString(R.string.resize_on), toast());
		assertEquals(0xffcd201f, shadowOf(weasel.webView).getBackgroundColor());

		// A move to just under half of maxSize.x is refused, so the width stays the same.
		touch(weasel.webView, MotionEvent.ACTION_MOVE, weasel.maxSize.x / 2 - 1, 10);
		assertEquals(width, weasel.webView.getLayoutParams().width);

		int wide = weasel.maxSize.x - 10;
		// For example, if maxSize.x were 480, wide would be 470 and the height (int) (470 /
		// 1.6410257f) = 286.
		touch(weasel.webView, MotionEvent.ACTION_MOVE, wide, 10);
		assertEquals(wide, weasel.webView.getLayoutParams().width);
		assertEquals((int) (wide / 1.6410257f), weasel.webView.getLayoutParams().height);

		weasel.resizeButton.performClick();
		assertEquals(weasel.getString(R.string.resize_off), toast());
		assertEquals(0xffffffff, shadowOf(weasel.webView).getBackgroundColor());
		// With resize off, moves are ignored and the width stays at wide.
		touch(weasel.webView, MotionEvent.ACTION_MOVE, wide - 5, 10);
		assertEquals(wide, weasel.webView.getLayoutParams().width);
	}

	@Test
	public void moveDragsTheWindow(){
		View move = view(R.id.weaselImageButtonmove);
		// Down at (10,10), then a move to (60,40): the offsets 50 and 30, added to x 0 and y 100,
		// give 50 and 130.
		touch(move, MotionEvent.ACTION_DOWN, 10, 10);
		touch(move, MotionEvent.ACTION_MOVE, 60, 40);
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) weasel.rootView.getLayoutParams();
		assertEquals(50, params.x);
		assertEquals(130, params.y);
	}

	@Test
	public void typeButtonTogglesTheKeyboard(){
		View type = view(R.id.weaselImageButtontype);
		// The first tap shows the keyboard area and the search field; the second tap hides both.
		type.performClick();
		assertEquals(View.VISIBLE, view(R.id.weaselLinearLayout2).getVisibility());
		assertEquals(View.VISIBLE, weasel.searchText.getVisibility());

		type.performClick();
		assertEquals(View.GONE, view(R.id.weaselLinearLayout2).getVisibility());
		assertEquals(View.GONE, weasel.searchText.getVisibility());
	}

	@Test
	public void hideAllTogglesTheControls(){
		search("C", "A", "T");
		finishPage();
		// The first tap hides the video and the controls; the second brings back type and remove.
		weasel.hideAllButton.performClick();
		assertEquals(View.GONE, weasel.webView.getVisibility());
		assertEquals(View.GONE, view(R.id.weaselImageButtontype).getVisibility());
		assertEquals(View.GONE, view(R.id.weaselImageButtonremove).getVisibility());

		weasel.hideAllButton.performClick();
		assertEquals(View.VISIBLE, view(R.id.weaselImageButtontype).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.weaselImageButtonremove).getVisibility());
	}

	@Test
	public void closeRemovesTheOverlayOnce(){
		View root = weasel.rootView;
		// rootView is null as soon as the click returns; detaching is checked only after the
		// looper is drained.
		view(R.id.weaselImageButtonremove).performClick();
		assertNull(weasel.rootView);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(root.isAttachedToWindow());
		assertTrue(shadowOf(weasel).isStoppedBySelf());

		// A later onDestroy leaves rootView null, so the removal happens only once.
		weasel.onDestroy();
		assertNull(weasel.rootView);
	}

	@Test
	public void liteLimitEndsTheVideoAfterTheInterval(){
		// The search tap posts hideRunnable; time in the paused looper stands still until idleFor,
		// so the interval counts from here.
		search("C", "A", "T");
		finishPage();
		// Other controls leave the limit pending.
		view(R.id.weaselImageButtontype).performClick();
		weasel.resizeButton.performClick();
		weasel.hideAllButton.performClick();

		// One second before the interval ends, the logo is still hidden.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LicenseUtils.getCheckIntervalMs() - 1000));
		assertEquals(View.GONE, weasel.logoButton.getVisibility());

		// At the full interval the video is gone, the logo shows, hide-all is disabled and the
		// info_buy toast appears.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(View.GONE, weasel.webView.getVisibility());
		assertEquals(View.VISIBLE, weasel.logoButton.getVisibility());
		assertFalse(weasel.hideAllButton.isEnabled());
		assertEquals(weasel.getString(R.string.info_buy), ShadowToast.getTextOfLatestToast());

		weasel.hideAllButton.performClick();
		// A new search after the limit still leaves the video hidden.
		search("D", "O", "G");
		finishPage();
		assertEquals(View.GONE, weasel.webView.getVisibility());
	}
}
