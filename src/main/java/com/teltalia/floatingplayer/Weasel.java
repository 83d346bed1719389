/*
 * Runs a floating overlay window inflated from the weasel layout. The window holds a keyboard of
 * TextView keys, a search text bar, a history list, control buttons and a WebView that plays
 * YouTube embed HTML from EmbedHtmlBuilder. onCreate builds and wires every view, giving each
 * button a listener object constructed with this service, and then adds the root view to the
 * WindowManager. searchAndSave records a term in SearchHistory, after which loadYoutubeEmbed loads
 * the iframe at the WebView's current size. removeOverlay detaches the window and stops the
 * service, and a null rootView marks that it is already gone.
 */
package com.teltalia.floatingplayer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/*
 * Floating overlay service with a search keyboard, a history list and an embedded YouTube player.
 */
public class Weasel extends Service{

	 //Common Keys
	 public static final String[] CONTROL_KEYS={"CLR", "BK", "SP"};
	 public static final String[] PUNCTUATION_KEYS={",", "-", "_", "'", "\"", "/", "&", "@"};
	 public static final String[] TOP_ROW_KEYS={"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P"};
	 public static final String[] HOME_ROW_KEYS={"A", "S", "D", "F", "G", "H", "J", "K", "L"};
	 /**
	  * In appendKeyToSearch, "(X)" clears the text and "(x)" deletes one character. Both act only
	  * when text already exists.
	  */
	 public static final String[] BOTTOM_ROW_KEYS={"(X)", "Z", "X", "C", "V", "B", "N", "M", "(x)"};
	 /**
	  * appendKeyToSearch matches the "space" label case-insensitively and appends a blank instead
	  * of the label.
	  */
	 public static final String[] SYMBOL_KEYS={"&", ",", "-", "_", "space", "'", "\"", "/", "@"};
	ImageButton hideAllButton;
	private ImageButton typeButton;
	ImageButton searchButton;
	private ImageButton historyButton;
	private ImageButton moveButton;
	ImageButton resizeButton;
	private ImageButton removeButton;
	private ImageButton watchButton;
	ImageButton logoButton;
	/**
	 * Holds every keyboard key and history entry view as it is created.
	 */
	private List keyViews;
	private LinearLayout historyLayout;
	private LinearLayout keyboardLayout;
	private TextView loadingText;
	TextView searchText;
	private float density;
	/**
	 * Player size in dp. resizeWebView treats an x of -1 as full screen width.
	 */
	private Point defaultSize;
	/**
	 * Screen size read once in onCreate, used for the full-width player case.
	 */
	Point maxSize;
	private LayoutInflater inflater;
	WindowManager windowManager;
	WindowManager.LayoutParams windowParams;
	WebView webView;
	View rootView;
	Handler uiHandler;
	private ImageView launcherIcon;
	private ResizeTouchListener resizeTouchListener;
	/**
	 * removeOverlay removes this from uiHandler so it cannot run once the window is gone.
	 */
	DelayedStartTask hideRunnable;	
	/**
	 * While true, the WebView uses resizeTouchListener (see toggleResizeMode).
	 */
	private boolean resizeMode;
	boolean dragging;
	boolean keyboardVisible;
	/**
	 * Set on the first search that has a non-empty id.
	 */
	boolean searchStarted;
 
	/*
	 * Removes the overlay window and stops the service.
	 */
	final void removeOverlay(){
		// The rootView guard makes repeat calls do nothing, such as onDestroy running after
		// stopSelf. The page is cleared and callbacks are removed before the view leaves the
		// window; the web view is destroyed once it has left.
		if (rootView!=null){
			clearWebView();
			uiHandler.removeCallbacks(hideRunnable);
			windowManager.removeView(rootView);
			webView.destroy();
			rootView=null;
			stopSelf();
		}
	}

	/*
	 * Perform drawing of any history entries, including special ones - e.g. clear history.
	 */
	private void populateHistoryList(View currentRoot){

		// The history button starts disabled and is enabled only after a saved term is added, so
		// an empty stored list leaves it off.
		disableHistoryButton();

		if (currentRoot!=null){
			List keyList = SearchHistory.loadHistory(getApplicationContext());
			if (keyList!=null){

				// Converts 10 dp of padding to px; at density 2.0 this is 20 px.
				int padding = (int)(density * 10f);

				//Add clear history entry.
				TextView clearEntry = new TextView(this);
				// The clear entry is added before the loop, so it always sits above the saved
				// terms.
				clearEntry.setOnClickListener(new ClearHistoryClickListener(this));
				clearEntry.setText("* CLEAR HISTORY *");
				clearEntry.setPadding(padding,padding,padding,padding);
				clearEntry.setTextColor(getResources().getColor(android.R.color.white));
				keyViews.add(clearEntry);
				historyLayout.addView(clearEntry);

				// Terms keep their stored order, which is newest first because saveToHistory
				// inserts at index 0.
				for (String key : (List<String>)keyList){
					TextView historyEntry = new TextView(this);
					historyEntry.setOnClickListener(new HistoryEntryClickListener(this));
					historyEntry.setText(key);
					historyEntry.setPadding(padding,padding,padding,padding);
					historyEntry.setTextColor(getResources().getColor(android.R.color.white));
					keyViews.add(historyEntry);
					historyLayout.addView(historyEntry);

					if (keyList.size()>0){
						enableHistoryButton();
					}
				}
			}			
		}
	}

	final void enableTypeButton(){
		enableView(typeButton);
	}

	private void disableTypeButton(){
		disableView(typeButton);
	}

	private void setButtonIcon(ImageButton button){

		// Icons are scaled to 64 dp square; at density 3.0 that is 192 by 192 px.
		float convertedDensity = getResources().getDisplayMetrics().density;
		int width = (int)(convertedDensity * 64f);
		int height = (int)(convertedDensity * 64f);

		// An id with no matching case keeps resId at 0, so that button's icon is left unchanged.
		int resId=0;

		switch(button.getId()){
			case R.id.weaselImageButtontype:{ resId= R.drawable.kb; break; }
			case R.id.weaselImageButtonsearch:{ resId= R.drawable.search; break; }
			case R.id.weaselImageButtonhistory:{ resId= R.drawable.history; break; }
			case R.id.weaselImageButtonwatch:{ resId= R.drawable.watch; break; }
			case R.id.weaselImageButtonresize:{ resId= R.drawable.resize; break; }
			case R.id.weaselImageButtonremove:{ resId= R.drawable.bye; break; }
		}
		if (resId!=0){
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(),resId);
			bitmap = ViewUtils.scaleBitmap(bitmap, width,height); 
			button.setImageBitmap(bitmap);				
		}
	}

	private void saveToHistory(String searchText){
		if (searchText!=null && !searchText.isEmpty()){
			// Trimming happens after the empty check, and the trimmed term is what is compared and
			// stored.
			searchText = searchText.trim();

			Context context = getApplicationContext();
			List keyList = SearchHistory.loadHistory(context);
			if (keyList==null){
				keyList = new ArrayList<String>();
			}
			else{
				//skip duplicates
				for (String key : (List<String>)keyList){
					if (key.equalsIgnoreCase(searchText)){
						return;
					}
				}

			}
			// The new term goes first and the list is capped at 20 by dropping the last, oldest
			// entry; adding a 21st term removes index 20.
			keyList.add(0,searchText);
			enableHistoryButton();
			if (keyList.size()>20){
				keyList.remove(keyList.size()-1);
			}
			SearchHistory.saveHistory(context, keyList);
		}
	}

	/**
	 * Flips resizeMode. Turning it on gives the WebView resizeTouchListener and the color
	 * 0xffcd201f; turning it off removes the listener and restores a white background.
	 */
	final void toggleResizeMode(){
		if (resizeMode){
			resizeMode=false;
			ViewUtils.showToast(getApplicationContext(), R.string.resize_off);	
			webView.setOnTouchListener(null);
			webView.setBackgroundColor(Color.rgb(255, 255, 255));
		}
		else{
			resizeMode=true;
			ViewUtils.showToast(getApplicationContext(), R.string.resize_on);	
			webView.setOnTouchListener(resizeTouchListener);
			webView.setBackgroundColor(0xffcd201f);
		}
	}

	/**
	 * Called before a control's action. The lite limit's hideRunnable is left pending here: once
	 * posted it runs after LicenseUtils.getCheckIntervalMs(), whatever is clicked meanwhile.
	 */
	final void cancelHideTimer(){
	}

	final void hideLoadingText(){
		hideView(loadingText);		
	}	
		
	final void disableHistoryButton(){
		disableView(historyButton);
	}
	
	 /**
	  * The search button is enabled only while there is text. On an empty field
	  * only single-character keys set text, so labels such as "(X)" or "space" add nothing.
	  */
	 final void appendKeyToSearch(TextView input){

		if (input!=null){

			String key = input.getText().toString();

			if (key!=null && !key.isEmpty()){

				String searchToken = searchText.getText().toString();
				// Examples: "AB" then "(x)" gives "A", "AB" then "space" gives "AB ", and "AB"
				// then "(X)" gives "" and disables search.
				if (searchToken!=null && !searchToken.isEmpty()){
					
					if (key.equals("(X)")){
						searchToken = "";						
					}
					else if (key.equalsIgnoreCase("SPACE")){
						searchToken = searchToken.concat(" ");
					}
					else if (key.equals("(x)")){
						// Safe because the outer check guarantees at least one character; a single
						// character becomes empty and the search button is disabled.
						searchToken = searchToken.substring(0,(searchToken.length()-1));
					}
					else{
						searchToken = searchToken.concat(key);
					}
					if (searchToken.isEmpty()){
						disableSearchButton();
					}
					else{
						enableSearchButton();						
					}
					searchText.setText(searchToken);
				}
				else{

					//Enable the search button and set search text.
					if (key.length()==1){
						enableSearchButton();
						searchText.setText(key);
					}
				}
			}
		}
	}
	
	 /**
	  * Fills five rows in turn: digits 0 to 9, then the top, home, bottom and symbol arrays. Each
	  * key is a padded white TextView with its own KeyClickListener.
	  */
	 private void populateKeyboard(View currentRoot){

		if (currentRoot!=null){

			int padding = (int)(density * 10f);
			int count=0;
			LinearLayout keyRow = (LinearLayout)currentRoot.findViewById(R.id.weaselLinearLayoutkb);

			for (char key='0';key<='9';key++){
				TextView numberEntry = new TextView(this);
				numberEntry.setOnClickListener(new KeyClickListener(this));
				numberEntry.setText(Character.toString(key));
				numberEntry.setPadding(padding,padding,padding,padding);
				numberEntry.setTextColor(getResources().getColor(android.R.color.white));
				keyViews.add(numberEntry);
				// count inserts each key at the next index, so the keys keep array order ahead of
				// any views the row already holds.
				keyRow.addView(numberEntry,count);
				count++;
			}
			
			count=0;
			keyRow = (LinearLayout)currentRoot.findViewById(R.id.weaselLinearLayoutkb2);
			for (String key : Weasel.TOP_ROW_KEYS){
				TextView alphaEntry = new TextView(this);
				alphaEntry.setOnClickListener(new KeyClickListener(this));
				alphaEntry.setText(key);
				alphaEntry.setPadding(padding,padding,padding,padding);
				alphaEntry.setTextColor(getResources().getColor(android.R.color.white));
				keyViews.add(alphaEntry);
				keyRow.addView(alphaEntry,count);
				count++;
			}

			count=0;
			keyRow = (LinearLayout)currentRoot.findViewById(R.id.weaselLinearLayoutkb3);
			for (String key : Weasel.HOME_ROW_KEYS){
				TextView alphaEntry = new TextView(this);
				alphaEntry.setOnClickListener(new KeyClickListener(this));
				alphaEntry.setText(key);
				alphaEntry.setPadding(padding,padding,padding,padding);
				alphaEntry.setTextColor(getResources().getColor(android.R.color.white));
				keyViews.add(alphaEntry);
				keyRow.addView(alphaEntry,count);
				count++;
			}

			count=0;
			keyRow = (LinearLayout)currentRoot.findViewById(R.id.weaselLinearLayoutkb4);
			for (String key : Weasel.BOTTOM_ROW_KEYS){
				TextView alphaEntry = new TextView(this);
				alphaEntry.setOnClickListener(new KeyClickListener(this));
				alphaEntry.setText(key);
				alphaEntry.setPadding(padding,padding,padding,padding);
				alphaEntry.setTextColor(getResources().getColor(android.R.color.white));
				keyViews.add(alphaEntry);
				keyRow.addView(alphaEntry,count);
				count++;
			}

			count=0;
			keyRow = (LinearLayout)currentRoot.findViewById(R.id.weaselLinearLayoutkb5);
			for (String key : Weasel.SYMBOL_KEYS){
				TextView symbolEntry = new TextView(this);
				symbolEntry.setOnClickListener(new KeyClickListener(this));
				symbolEntry.setText(key);
				symbolEntry.setPadding(padding,padding,padding,padding);
				symbolEntry.setTextColor(getResources().getColor(android.R.color.white));
				keyViews.add(symbolEntry);
				keyRow.addView(symbolEntry,count);
				count++;
			}
		}
	}
	 
	 /**
	  * Loads results without recording the query in history.
	  */
	 final void searchFor(String query){
		loadYoutubeEmbed("search",query);
	}
	 
	 /**
	  * True only for a non-null view whose text is empty or whitespace; a null view gives false.
	  */
	 private boolean isBlankText(TextView input){
		 return input !=null && input.getText()!=null && input.getText().toString() !=null && input.getText().toString().trim().isEmpty();
	 }

	/**
	 * A visible history is hidden; otherwise resetPanel rebuilds the list from storage and shows
	 * it.
	 */
	final void toggleHistory(){

		if (getVisibility(historyLayout) == View.VISIBLE){
			hideHistory();
		}
		else{
			resetPanel();
		}
	}
	
	private void hideView(View target){
		target.setVisibility(View.GONE);		
	}
	
	/**
	 * The term is saved before loading. An empty value is not saved, and loadYoutubeEmbed shows
	 * the hint toast instead.
	 */
	final void searchAndSave(String value){
		saveToHistory(value);
		loadYoutubeEmbed("search",value);
	}

	private void showHistory(){
		showView(historyLayout);
	}
	
	private void showView(View target){
		target.setVisibility(View.VISIBLE);		
	}
	
	private int getVisibility(View target){
		return (target.getVisibility());
	}
	
	final void hideHistory(){
		hideView(historyLayout);
	}
	
	/**
	 * Clears storage only; the history views on screen stay until resetPanel rebuilds them.
	 */
	final void clearSearchHistory(){
		try{
			SearchHistory.clearHistory(getApplicationContext());
		}
		catch(Exception e){ }
	}
	
	private void showLoadingText(){
		showView(loadingText);
	}

	private void toggleView(View target){

		if (getVisibility(target) != View.VISIBLE){
			showView(target);
		}
		else{
			hideView(target);
		}
	}

	private void disableNavButtons(){
		disableView(watchButton);
		disableView(resizeButton);
	}

	final void resetPanel(){

		hideLogo();
		hideWebView();
		hideKeyboardArea();
		// Removing the old entries first keeps each rebuild from doubling the list.
		historyLayout.removeAllViews();
		populateHistoryList(rootView);
		showHistory();
	}

	final void disableView(View target){
		target.setEnabled(false);
	}
	
	final void showLogo(){
		showView(logoButton);
	}
	
	private void enableView(View target){
		target.setEnabled(true);
	}
	
	final void hideLogo(){
		hideView(logoButton);
	}
	
	/**
	 * Flips five buttons one by one; moveButton, resizeButton and hideAllButton are not among
	 * them.
	 */
	private void toggleControls(){

		toggleView(typeButton);
		toggleView(searchButton);
		toggleView(watchButton);
		toggleView(removeButton);
		toggleView(historyButton);
	}

	/**
	 * Disables search, watch, resize, history and type while a load runs. enableTypeButton,
	 * enableNavButtons and enableHistoryButton turn them back on.
	 */
	final void prepareSearch(){

		disableSearchButton();
		disableNavButtons();
		disableHistoryButton();
		disableTypeButton();
	}
	
	/**
	 * The player and keyboard are always hidden, but the buttons toggle, so a second call brings
	 * the buttons back while the player and keyboard stay hidden.
	 */
	final void hideAll(){

		hideWebView();
		hideKeyboardArea();
		toggleControls();
	}
	
	/**
	 * The player and history are hidden first, then only the keyboard and text bar toggle.
	 */
	final void toggleSearchBar(){
		hideWebView();
		hideHistory();
		updateKeyboardState();
	}
	
	/**
	 * The resize button is enabled only while the player is visible.
	 */
	final void toggleWebView(){

		if (getVisibility(webView)== View.VISIBLE){
			hideWebView();
			resizeButton.setEnabled(false);
		}
		else{
			showWebView();
			resizeButton.setEnabled(true);
		}
	}
	
	final void clearWebView(){
		// Loading an empty page stops the current embed, and clearCache(true) also removes cached
		// disk files.
		webView.loadData("","text/html","UTF-8");
		webView.clearCache(true);		
	}
	
	final void hideWebView(){
		hideView(webView);
	}
	
	final void showWebView(){
		showView(webView);
	}
	
	/**
	 * The search button state is left unchanged here.
	 */
	final void clearSearchText(){
		searchText.clearComposingText();
		searchText.setText("");
	}

	final void hideKeyboardArea(){
		hideView(keyboardLayout);
		hideView(searchText);
	}
	
	private void updateKeyboardState(){

		// Reads the visibility before toggling. Hiding the bar disables the search button, and
		// showing it enables the button unless the text is blank.
		if (getVisibility(searchText)== View.VISIBLE){
			disableSearchButton();
		}
		else if (!isBlankText(searchText)){
			enableSearchButton();
		}

		toggleView(keyboardLayout);
		toggleView(searchText);
	}
	
	final void enableNavButtons(){
		enableView(watchButton);
		enableView(resizeButton);
	}
	
	final void enableHistoryButton(){
		enableView(historyButton);
	}

	private void disableSearchButton(){
		this.disableView(searchButton);		
	}

	private void enableSearchButton(){		
		this.enableView(searchButton);
	}

	/**
	 * Returning null means the service can be started but not bound.
	 */
	@Override
	public IBinder onBind(Intent intent){
		return(null);
	}
	
	/*
	 * Primary method execution upon service start.
	 */
	@Override
	public void onCreate(){
		Log.d("meh","onCreate");
		
		// density is read once and used for key and history padding; other methods re-read it from
		// the resources.
		density = getResources().getDisplayMetrics().density;
		uiHandler = new Handler();
		hideRunnable = new DelayedStartTask(this);
		resizeTouchListener = new ResizeTouchListener(this);
		keyboardVisible=false;
		resizeMode=false;
		dragging=false;
		searchStarted=false;
		keyViews = new ArrayList<View>();
		maxSize =ViewUtils.getScreenSize(getApplicationContext());
		defaultSize = new Point();
		// The player starts at 256 by 156 dp. resizeWebView adds 15 dp to each side, so at density
		// 2.0 the view becomes 542 by 342 px.
		defaultSize.x = 256;
		defaultSize.y = 156;	
		
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		launcherIcon = new ImageView(this);
		launcherIcon.setImageResource(R.drawable.ic_launcher);		
		// The layout is inflated with a null parent because it goes straight into the
		// WindowManager at the end of onCreate.
		rootView = inflater.inflate(R.layout.weasel, null);
		
		searchText = (TextView)rootView.findViewById(R.id.weaselTextViewet);
		searchText.setSingleLine(true);
		loadingText = (TextView)rootView.findViewById(R.id.weaselTextViewloading);
		logoButton = (ImageButton)rootView.findViewById(R.id.weaselImageViewlogo);
		historyLayout = (LinearLayout)rootView.findViewById(R.id.weaselLinearLayouthistory);
		keyboardLayout = (LinearLayout)rootView.findViewById(R.id.weaselLinearLayout2);
		hideAllButton =(ImageButton)rootView.findViewById(R.id.weaselImageButtonhideall);
		typeButton = (ImageButton)rootView.findViewById(R.id.weaselImageButtontype);
		searchButton = (ImageButton)rootView.findViewById(R.id.weaselImageButtonsearch);
		moveButton = (ImageButton)rootView.findViewById(R.id.weaselImageButtonmove);
		removeButton = (ImageButton)rootView.findViewById(R.id.weaselImageButtonremove);
		resizeButton = (ImageButton)rootView.findViewById(R.id.weaselImageButtonresize);
		watchButton = (ImageButton)rootView.findViewById(R.id.weaselImageButtonwatch);
		webView = (WebView)rootView.findViewById(R.id.webview);
		historyButton = (ImageButton)rootView.findViewById(R.id.weaselImageButtonhistory);
	
		/*
		 * WebView acts as a tube for embedded YouTube content.
		 */		
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new PageLoadClient(this));
		webView.getSettings().setUseWideViewPort(true);
		// JavaScript is on so the YouTube iframe player can run in the page.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setSupportZoom(true);
		
		//Floating keyboard of app
		populateKeyboard(rootView);
		
		//History control bar
		populateHistoryList(rootView);

		//Playback area
		resizeWebView();
		
		//Add listeners
		typeButton.setOnClickListener(new TypeClickListener(this));
		searchButton.setOnClickListener(new SearchClickListener(this));
		moveButton.setOnTouchListener(new DragTouchListener(this));
		removeButton.setOnClickListener(new RemoveClickListener(this));
		resizeButton.setOnClickListener(new ResizeClickListener(this));
		watchButton.setOnClickListener(new WatchClickListener(this));
		hideAllButton.setOnClickListener(new HideAllClickListener(this));
		logoButton.setOnClickListener(new RemoveClickListener(this));
		historyButton.setOnClickListener(new HistoryClickListener(this));
		
		//Button icons
		setButtonIcon(typeButton);
		setButtonIcon(searchButton);
		setButtonIcon(removeButton);
		setButtonIcon(resizeButton);
		setButtonIcon(watchButton);
		setButtonIcon(historyButton);
		
		// Search, watch and resize start disabled. The history button state was already set by
		// populateHistoryList.
		disableSearchButton();
		disableNavButtons();
		// TYPE_PHONE draws over other apps, and FLAG_NOT_FOCUSABLE keeps key focus away from this
		// window. The window wraps its content at the top of the screen, 100 px down.
		windowParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
			WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE,
			WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		windowParams.gravity = Gravity.TOP;
		windowParams.x = 0;
		windowParams.y = 100;
		windowManager.addView(rootView, windowParams);
	}
	
	@Override
	public void onDestroy(){
		removeOverlay();
	}

	private void resizeWebView(){
		
		ViewGroup.LayoutParams webLayoutParams = webView.getLayoutParams();
		
		// An x of -1 means fill the screen width, with the height set to width / 1.6410257; a 1080
		// px wide screen gives about 1080 by 658 px.
		if (defaultSize.x==-1){	
			webLayoutParams.width = maxSize.x;
			webLayoutParams.height = (int)(maxSize.x/1.6410257F);
		}
		else{
			float cd = getResources().getDisplayMetrics().density;
			// Otherwise the dp size plus a 15 dp margin is converted to px.
			webLayoutParams.width = (int)(cd * (defaultSize.x + 15));
			webLayoutParams.height = (int)(cd * (defaultSize.y + 15));
		}
		webView.setLayoutParams(webLayoutParams);	
	}
	
	/*
	 * Load video(s) from a provided list and distinct type.
	 */
	private void loadYoutubeEmbed(String listType, String id){
		// A null or empty id shows a hint toast and slides the type button in, and nothing else
		// changes.
		if (id==null || id.isEmpty()){
			ViewUtils.showToast(getApplicationContext(), R.string.info_search);
			ViewUtils.slideInDelayed(typeButton);
		}
		else{

			if (!searchStarted){
				searchStarted=true;
			}

			// The keyboard hides, the loading text shows and the controls are disabled before the
			// page starts loading.
			hideKeyboardArea();
			showLoadingText();
			prepareSearch();
			
			try{

				float cd = getResources().getDisplayMetrics().density;
				Point size = new Point();
				// Reverses resizeWebView's conversion: 542 px at density 2.0 is 271 dp, and minus
				// 15 gives 256. The int casts truncate any fraction.
				size.x = ( int )(webView.getLayoutParams().width/cd) - 15;
				size.y = ( int )(webView.getLayoutParams().height/cd) - 15;
				String scriptLoad = EmbedHtmlBuilder.buildEmbedHtml(listType,id, size);
				// The youtube.com base URL is the origin the embed markup loads under, and it is
				// also passed as the history URL.
				webView.loadDataWithBaseURL("http://www.youtube.com",scriptLoad, "text/html","UTF-8", "http://www.youtube.com");
			}
			
			catch(Exception e){
			}
		}
	}
}
