/*
 * Runs the search screen. It finds and caches the views, builds the search request and adapters,
 * and wires listener objects that each get this fragment. It switches between a history and
 * hot-word panel, a suggestion list, and a results area that holds one of three child fragments.
 * Search history is kept twice: as a comma-joined, newest-first string in AppPreferences and as
 * the historyList mirror. onCreateView must run bindViews, initAdapters and bindListeners in that
 * order, because each step uses what the one before it set up.
 */
package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.LineGridView;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.servicesdk.b.search.HotKeywordsManager;
import com.talletia.servicesdk.b.search.SearchHintManager;
import com.talletia.servicesdk.b.search.result.SearchCondition;
import com.talletia.servicesdk.epg.model.OrderDetail;
import com.talletia.servicesdk.types.TypeConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchFragmentNew extends BaseFragment

{

	private AppPreferences storage;

	OrderDetail mSearchKeywordRequest;

	SearchCondition searchRequest;

	SearchHintManager searchManager;

	private HotKeywordsManager mHotKeywordsManager;

	SearchHotKeywordsAdapter resultAdapter;

	List<String> historyList;
	List<String> mSearchSuggestList;
	List<String> suggestList;

	SearchHistoryAdapter historyAdapter;

	SearchResultAdapter suggestAdapter;

	private LineGridView mHotKeywordGridview;

	private LineGridView mSearchHistoryGridView;

	ListView suggestListView;

	EditText searchInput;

	/**
	 * Comma-joined history exactly as written to storage, newest entry first; historyList is
	 * rebuilt from it by splitting on commas.
	 */
	private String mStrSearchHistory = "";

	private ImageView mClearEditBoxButton;

	private Button mSearchBoxButton;

	private View mRootView;

	LayoutInflater layoutInflater = null;

	// 搜索类型选择
	private RadioGroup mRadioGroup;

	// 布局容器
	private RelativeLayout mSearchLL;

	private LinearLayout llHistoryandHotWord, llSearchContent;

	private ScrollView ll;

	private LinearLayout mDialogueLl;

	private RelativeLayout mSearchResultLl;

	boolean suggestShown = false;

	private final int MAX_HISTORY_MUMBER = 4;

	/**
	 * Up to this many history entries are shown without the expand button; with 9 or more, the
	 * button appears with the More label.
	 */
	final int HISTORY_NUMBER = 8;

	private TextView mNoHistoryTip, mNoresultTv;
	private TextView mTextView_Clear;
	Button expandHistoryButton;


	private SearchType mSearchType;

	private SearchVodFragment mSearchVodFragment;
	private SearchTvodFragment mSearchTvodFragment;
	private SearchLiveFragment mSearchLiveFragment;
	private FrameLayout mContainer;
	private RadioButton vod;
	private RadioButton tvod;
	private RadioButton livetv;
	private ImageView clear;

	boolean historyFlag = true;

	/**
	 * Time of the last click that isFastClick accepted; starting at 0 lets the first click
	 * through.
	 */
	private long lastClickTime = 0;

	public SearchFragmentNew() {
		// VOD is the default so that it matches the radio button checked in bindViews; because of
		// this, a first switchSearchType(VOD) does nothing.
		mSearchType = SearchType.VOD;
	}


	/**
	 * bindViews.
	 */
	private void bindViews(View rootView) {

		// Every view is looked up once here and kept in a field; later methods assume these fields
		// are non-null.
		searchInput = (EditText)rootView.findViewById(R.id.SearchEditView);

		mClearEditBoxButton = (ImageView) rootView.findViewById(R.id.iv_search_clear);

		mSearchBoxButton = (Button) rootView.findViewById(R.id.btn_search);

		mRadioGroup = (RadioGroup) rootView.findViewById(R.id.SearchFrameGroup);

		mSearchLL = (RelativeLayout) rootView.findViewById(R.id.SearchFragmentRelativeLayout);

		mSearchHistoryGridView = (LineGridView) rootView.findViewById(R.id.SearchRecorderGridview);

		mDialogueLl = (LinearLayout) rootView.findViewById(R.id.HisoryandNoSearchRecord);

		expandHistoryButton = (Button) rootView.findViewById(R.id.expand_button);

		mHotKeywordGridview = (LineGridView) rootView.findViewById(R.id.HotSearchGridview);

		ll = (ScrollView) rootView.findViewById(R.id.rl_hosts);

		llHistoryandHotWord = (LinearLayout) rootView.findViewById(R.id.ll_hosts);

		llSearchContent = (LinearLayout) rootView.findViewById(R.id.llSearchContent);

		mContainer = (FrameLayout) rootView.findViewById(R.id.fragment_container);

		// 搜索联想LISTVIEW
		suggestListView = (ListView) rootView.findViewById(R.id.listview_search_result_suggest);

		mNoHistoryTip = (TextView) rootView.findViewById(R.id.TextView_NoHistory);
		mTextView_Clear = (TextView) rootView.findViewById(R.id.tv_delete_not_search);

		mSearchResultLl = (RelativeLayout) rootView.findViewById(R.id.SearchResultListView);

		mNoresultTv = (TextView) rootView.findViewById(R.id.tv_search_tip2);

		vod = (RadioButton) rootView.findViewById(R.id.SearchRB1);
		tvod = (RadioButton) rootView.findViewById(R.id.SearchRB2);
		livetv = (RadioButton) rootView.findViewById(R.id.SearchRB3);
		// Listeners are not bound until bindListeners, so checking this button here does not fire
		// SearchVodCheckedListener.
		vod.setChecked(true);
		clear = (ImageView) rootView.findViewById(R.id.iv_search_clear2);

		DisplayHelper.adjust(rootView.findViewById(R.id.searchview_logo));

		DisplayHelper.adjust(rootView.findViewById(R.id.imageview_search));
		DisplayHelper.adjust(rootView.findViewById(R.id.frameLayout1));
		DisplayHelper.adjust(rootView.findViewById(R.id.title_search_result));

		DisplayHelper.adjust(searchInput);

		DisplayHelper.adjust(mSearchBoxButton);
		DisplayHelper.adjust(mRadioGroup);
		DisplayHelper.adjust(mSearchLL);
		DisplayHelper.adjust(mContainer);
		DisplayHelper.adjust(mSearchHistoryGridView);
		DisplayHelper.adjust(mHotKeywordGridview);
		DisplayHelper.adjust(ll);
		DisplayHelper.adjust(llHistoryandHotWord);
		DisplayHelper.adjust(mDialogueLl);
		DisplayHelper.adjust(expandHistoryButton);
		DisplayHelper.adjust(mTextView_Clear);
		DisplayHelper.adjust(llSearchContent);
		DisplayHelper.adjust(mSearchResultLl);
		DisplayHelper.adjust(suggestListView);
		DisplayHelper.adjust(mNoHistoryTip);
		DisplayHelper.adjust(mNoresultTv);
		DisplayHelper.adjust(vod);
		DisplayHelper.adjust(tvod);
		DisplayHelper.adjust(livetv);
		DisplayHelper.adjust(clear);
	}

	void switchSearchType(SearchType searchType) {
		// Only a real change of type rebuilds the child fragment; selecting the current tab again
		// is ignored.
		if (searchType != mSearchType) {
			mSearchType = searchType;

			switch (mSearchType) {
			case VOD:
				showVodTab();
				break;
			case TVOD:
				showTvodTab();
				break;
			case Live:
				showLiveTab();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Description: 搜索历史内容
	 */

	private void saveSearchHistory(String filmname) {

		// A new term is put in front, so with "b,a" saving "c" gives "c,b,a". A term already
		// present is moved to the front instead, by rebuilding the string without it.
		if (!historyList.contains(filmname)) {

			if (!StringUtils.isEmpty(mStrSearchHistory)) {

				mStrSearchHistory = filmname + "," + mStrSearchHistory;

			} else {
				mStrSearchHistory = filmname;
			}

		}

		else {

			 // Example with list [c,b,a] and term "b": the remove leaves [c,a] and the reverse
			 // gives [a,c]. The loop then builds "a," and then "c,a,", and the final prepend gives
			 // "b,c,a,". String.split drops the trailing empty piece when this string is loaded
			 // again.
			 historyList.remove(filmname);
			mStrSearchHistory = "";

			Collections.reverse(historyList);
			for (int i = 0; i < historyList.size(); i++) {

				mStrSearchHistory = historyList.get(i) + "," + mStrSearchHistory;

			}

			// historyList itself is not refreshed here; it stays reversed and without filmname
			// until loadSearchHistory rebuilds it from storage.
			mStrSearchHistory = filmname + "," + mStrSearchHistory;
			Logger.info("SearchFragmentNew", "SavemStrSearchHistory=" + mStrSearchHistory);

		}

		Logger.info("SearchFragmentNew", "SavemSearchHistoryList =" + historyList.size());
		// Both branches end by saving the whole joined string, which overwrites the previous
		// value.
		storage.setSearchHistory(mStrSearchHistory);
	}



	/**
	 * Description: 隐藏软键盘
	 */

	final void hideKeyboard(View view) {
		// Needs the fragment to be attached, because getActivity supplies the input method
		// service.
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}


	private void initAdapters() {
		// Storage has to exist before loadSearchHistory runs at the end of this method.
		storage = new AppPreferences(getActivity().getApplicationContext());

		// init search
		mSearchKeywordRequest = new OrderDetail("0", "");
		searchRequest = new SearchCondition("", "", TypeConstants.TYPE_SEARCHTYPE_WORDS_CBT, "", "");


		searchRequest.setPageRows("100");

		searchRequest.setFilterType("0|1");

		// onSearchTextChanged later changes the condition on this same searchRequest object that
		// is passed in here.
		searchManager = new SearchHintManager(searchRequest);

		historyList = new ArrayList<String>();
		suggestList = new ArrayList<String>();

		// init hot key words
		mHotKeywordsManager = new HotKeywordsManager("0", "", "");

		mSearchSuggestList = new ArrayList<String>();

		resultAdapter = new SearchHotKeywordsAdapter(this);

		mHotKeywordGridview.setAdapter(resultAdapter);

		// 搜索style2结果适配器
		suggestAdapter = new SearchResultAdapter(this);

		suggestListView.setAdapter(suggestAdapter);

		// 搜索历史适配器
		historyAdapter = new SearchHistoryAdapter(this, getActivity());

		mSearchHistoryGridView.setAdapter(historyAdapter);

		// 搜索类型
		mSearchVodFragment = new SearchVodFragment();
		mSearchTvodFragment = new SearchTvodFragment();
		mSearchLiveFragment = new SearchLiveFragment();

		// 加载历史记录内容
		loadSearchHistory();
		
		initHotWords();
	}


	/**
	 * Description: 软键盘显示
	 */
	final void showKeyboard(View view) {
		InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInputFromInputMethod(view.getWindowToken(), InputMethodManager.SHOW_FORCED);
		inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);


	}

	private void bindListeners() {
		 // Every listener gets this fragment so that it can call back into the package-level
		 // methods.
		 suggestListView.setOnItemClickListener(new SearchHistoryItemClickListener(this));

		 suggestListView.setOnScrollListener(new SearchScrollListener(this));

		mSearchHistoryGridView.setOnItemClickListener(new SearchRecordItemClickListener(this));

		mHotKeywordGridview.setOnItemClickListener(new SearchHotItemClickListener(this));

		mSearchBoxButton.setOnClickListener(new SearchFloatDialogClickListener(this));
		clear.setOnClickListener(new SearchClearClickListener(this));
		vod.setOnCheckedChangeListener(new SearchVodCheckedListener(this));
		tvod.setOnCheckedChangeListener(new SearchTvodCheckedListener(this));
		livetv.setOnCheckedChangeListener(new SearchLiveCheckedListener(this));
		mClearEditBoxButton.setOnClickListener(new SearchClickListener(this));

		searchInput.addTextChangedListener(new SearchTextWatcher(this));

		 searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

		 searchInput.setOnFocusChangeListener(new SearchFocusListener(this));

		expandHistoryButton.setOnClickListener(new ToggleFilterClickListener(this));

		mTextView_Clear.setOnClickListener(new HistoryClearClickListener(this));

		llHistoryandHotWord.setOnClickListener(new HistoryAreaClickListener(this));


	}

	/**
	 * Empties the list, the string and the stored value together. updateHistoryView then sees size
	 * 0 and shows the no-history tip.
	 */
	final void clearHistory() {

		historyList.clear();

		mStrSearchHistory = "";

		storage.setSearchHistory(mStrSearchHistory);

		if (historyAdapter != null)

		{

			historyAdapter.notifyDataSetChanged();

			// needRefresh is cleared only when the adapter exists.
			needRefresh=false;
		}
		updateHistoryView();
	}

	boolean resultFlag = true;
	
	boolean needRefresh = false;
	
	/**
	 * With text present, the condition is updated and the suggestion list is shown unless
	 * resultFlag is false. Both branches set resultFlag back to true, so a false value hides the
	 * list for one call only. With empty text, the suggestions are hidden, and a pending
	 * needRefresh triggers one resetSearch.
	 */
	final void onSearchTextChanged() {

		if (!TextUtils.isEmpty(searchInput.getText().toString())) {

			searchRequest.setCondition(searchInput.getText().toString());

			Log.d("UseeTv", "mSearchHintKewwords=" + this.searchManager);

			 performSearch();

			if (resultFlag) {

				suggestListView.setVisibility(View.VISIBLE);

				resultFlag = true;

			}

			else {
				suggestListView.setVisibility(View.GONE);

				resultFlag = true;
			}
			ll.setVisibility(View.VISIBLE);

			llHistoryandHotWord.setVisibility(View.VISIBLE);

			clear.setVisibility(View.VISIBLE);

		}

		else

		{

			suggestListView.setVisibility(View.GONE);

			ll.setVisibility(View.VISIBLE);

			llHistoryandHotWord.setVisibility(View.VISIBLE);
			if (needRefresh)
			{
				resetSearch();
				needRefresh=false;
			}

		}

	}


	/**
	 * When suggestList is empty, the no-result text replaces the hot-keyword grid; otherwise the
	 * grid is shown and the text hidden.
	 */
	final void updateResultVisibility(){
		if (suggestList.size() == 0)

		{

			mNoresultTv.setVisibility(View.VISIBLE);

			mHotKeywordGridview.setVisibility(View.GONE);

		}

		else

		{
			mNoresultTv.setVisibility(View.GONE);

			mHotKeywordGridview.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * A new instance is made so that its keyword is set before it is added; replace removes
	 * whatever child is currently in fragment_container.
	 */
	private void showVodTab() {
		vod.setChecked(true);
		tvod.setChecked(false);
		livetv.setChecked(false);
		mSearchVodFragment = new SearchVodFragment();
		mSearchVodFragment.setKeyword(searchInput.getText().toString());
		// The child fragment manager keeps these tabs tied to this fragment's lifecycle; commit is
		// carried out asynchronously.
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(R.id.fragment_container, mSearchVodFragment);
		transaction.commit();
	}

	private void showTvodTab() {
		vod.setChecked(false);
		tvod.setChecked(true);
		livetv.setChecked(false);
		suggestListView.setVisibility(View.GONE);
		// The reused instance takes the current input text before it is put back into the
		// container.
		mSearchTvodFragment.setKeyword(searchInput.getText().toString());
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(R.id.fragment_container, mSearchTvodFragment);
		transaction.commit();
	}

	private void showLiveTab() {
		vod.setChecked(false);
		tvod.setChecked(false);
		livetv.setChecked(true);
		suggestListView.setVisibility(View.GONE);
		mSearchLiveFragment.setKeyword(searchInput.getText().toString());
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(R.id.fragment_container, mSearchLiveFragment);
		transaction.commit();
	}


	/**
	 * Only attaches a new SearchHintListener, bound to this fragment, to searchManager; this
	 * happens on every non-empty text change.
	 */
	private void performSearch() {

		searchManager.setErrorListener(new SearchHintListener(this));

	}

	
	private void loadHotWords() {
		
		// The listener gets this fragment so that the hot-keyword results can reach resultAdapter.
		mHotKeywordsManager.requestKeywords(new SearchHotKeywordsListener(this));
		
		
	}
	
	private void initHotWords(){
		loadHotWords();
	}


	/**
	 * Rebuilds historyList from the stored string: "c,b,a" becomes [c,b,a]. An empty stored value
	 * leaves the list empty and shows the no-history state.
	 */
	private void loadSearchHistory() {

		historyList.clear();

		mStrSearchHistory = storage.getSearchHistory();

		Logger.info("SearchFragmentNew", "getmStrSearchHistory=" + mStrSearchHistory);

		if (StringUtils.isEmpty(mStrSearchHistory)) {
			updateHistoryView();
			Logger.warn("getmSearchHistoryList", historyList.toString());

			if (historyAdapter != null)

			{
				historyAdapter.notifyDataSetChanged();
			}
			return;

		}

		// This local array hides the field of the same name, so the field is reached through
		// this.historyList below.
		String[] historyList = mStrSearchHistory.split(",");

		// A non-empty string always splits into at least one piece, so this check passes whenever
		// this line is reached.
		if (historyList.length > 0)

		{
			for (int i = 0; i < historyList.length; i++) {
				this.historyList.add(historyList[i]);
			}
			Logger.info("SearchFragmentNew", "mSearchHistoryListget=" + this.historyList.size());
			updateHistoryView();
			Logger.info("getmSearchHistoryListgetifo", historyList.toString());
			if (historyAdapter != null)

			{
				historyAdapter.notifyDataSetChanged();

			}

		}
	}

	/**
	 * Returns to the history and hot-word panel and reloads history from storage, so terms saved
	 * since the last load appear.
	 */
	private void resetSearch()

	{
		llSearchContent.setVisibility(View.GONE);

		// The clear icon is hidden only when the input is empty.
		if (TextUtils.isEmpty(searchInput.getText().toString())) {
			clear.setVisibility(View.GONE);
			
		}
		suggestListView.setVisibility(View.GONE);
		ll.setVisibility(View.VISIBLE);
		llHistoryandHotWord.setVisibility(View.VISIBLE);
		loadSearchHistory();
	}
	/**
	 * Hides the history and suggestion panels and opens the results area on the VOD tab, calling
	 * showVodTab directly rather than going through switchSearchType.
	 */
	final void showHistoryMode() {
		ll.setVisibility(View.GONE);
		llHistoryandHotWord.setVisibility(View.GONE);
		suggestListView.setVisibility(View.GONE);
		llSearchContent.setVisibility(View.VISIBLE);
		showVodTab();
	}

	final void onSearchSubmit() {

		if (searchInput.getText() != null) {

			String temp = searchInput.getText().toString();

			// historyList is rebuilt from mStrSearchHistory first, because saveSearchHistory
			// checks membership against the list.
			historyList.clear();

			String[] historyList = mStrSearchHistory.split(",");

			// 保存到搜索记录

			if (!StringUtils.isEmpty(mStrSearchHistory)) {
				if (historyList.length > 0) {
					for (int i = 0; i < historyList.length; i++) {
						this.historyList.add(historyList[i]);
					}
					saveSearchHistory(temp);
				}
			}

			else {
				// With no stored history the list stays empty, so the term takes the new-term
				// branch and becomes the whole string.
				saveSearchHistory(temp);
			}
		}
	}

	/**
	 * Description:判断是否快速点击
	 */
	final boolean isFastClick()
	{
		long time = System.currentTimeMillis();
		if (time - lastClickTime <= 2000)
		{
			Logger.warn("UseeTv", "Operate limit,less than " + 2000 + "(ms)!");
			return true;
		}
		lastClickTime = time;
		return false;
	}

	@Override
	public boolean onBackPressed()
	{
		// Removes this fragment, shows the fragment in base_container and pops the back stack;
		// returning true marks the back press as handled.
		FragmentManager fm = getFragmentManager();
		FragmentTransaction fragmentTransaction = fm.beginTransaction();
		fragmentTransaction.remove(this);
		fragmentTransaction.show(fm.findFragmentById(R.id.base_container));
		fragmentTransaction.commit();
		getFragmentManager().popBackStack();
		return true;
	}

	protected void updateHistoryView()
	{
		Logger.info("SearchFragmentNew", "mSearchHistoryList 1" + historyList.size());
		// There are three states: no entries (tip only), 1 to 8 entries (grid without the expand
		// button), and 9 or more (grid with the More button).
		if (0 == historyList.size())

		{
			mNoHistoryTip.setVisibility(View.VISIBLE);
			mSearchHistoryGridView.setVisibility(View.GONE);
			mDialogueLl.setVisibility(View.GONE);
			expandHistoryButton.setVisibility(View.GONE);
			mTextView_Clear.setVisibility(View.GONE);
			
		}

		else if (historyList.size() > 0 && historyList.size() <= HISTORY_NUMBER)

		{
			mNoHistoryTip.setVisibility(View.GONE);
			mSearchHistoryGridView.setVisibility(View.VISIBLE);
			mDialogueLl.setVisibility(View.VISIBLE);
			expandHistoryButton.setVisibility(View.GONE);
			mTextView_Clear.setVisibility(View.VISIBLE);

			// The button is hidden in this range, but its label and icon are still reset to the Up
			// state with the arrow on the left.
			expandHistoryButton.setText(getResources().getString(R.string.Up));
			Drawable drawable = this.getResources().getDrawable(R.drawable.arrow_yellow_up);
			// 这一步必须要做,否则不会显示.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			expandHistoryButton.setTextColor(getResources().getColor(R.color.orange));
			expandHistoryButton.setCompoundDrawables(drawable, null, null, null);
			
			DisplayHelper.adjust(clear);
		}


		else {
			mNoHistoryTip.setVisibility(View.GONE);
			mSearchHistoryGridView.setVisibility(View.VISIBLE);
			mDialogueLl.setVisibility(View.VISIBLE);
			expandHistoryButton.setVisibility(View.VISIBLE);
			mTextView_Clear.setVisibility(View.VISIBLE);

			// The More label uses a down arrow placed on the right of the text.
			expandHistoryButton.setText(getResources().getString(R.string.More));
			Drawable drawable = this.getResources().getDrawable(R.drawable.arrow_yellow_down);
			// 这一步必须要做,否则不会显示.
			drawable.setBounds(5, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

			expandHistoryButton.setTextColor(getResources().getColor(R.color.orange));
			// 设置图片(左上右下)
			expandHistoryButton.setCompoundDrawables(null, null, drawable, null);


		}

	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState)

	{

		this.layoutInflater = layoutInflater;

		// Inflating with a null parent means the layout_ attributes on the root of this layout are
		// not applied against a container.
		mRootView = layoutInflater.inflate(R.layout.useetv_search_new, null);

		bindViews(mRootView);

		initAdapters();

		bindListeners();


		return mRootView;

	}

}
