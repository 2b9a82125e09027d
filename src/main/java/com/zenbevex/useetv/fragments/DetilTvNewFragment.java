/*
 * Shows the detail page of one TV channel, with a pager of an on-demand page and a live page. The
 * channel id and title come from the fragment arguments in onCreate. onCreateView inflates the
 * layout, binds views and starts the channel-detail HTTP request. onActivityCreated then attaches
 * the pager adapter and the click listeners. The favorite check, add and remove requests share one
 * URL pattern, and each needs both content and columnCode to be set first.
 */
package com.zenbevex.useetv.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.HttpRequest2;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.OnRefreshListener;

import java.util.ArrayList;

public class DetilTvNewFragment extends Fragment implements
		OnRefreshListener
{
	/**
	 * Static, so the listener set through setCallback is shared by every instance of this fragment
	 * and replaced by each call.
	 */
	static ItemSelectionListener callback = null;
	String logTag = "DetilTvNewFragment";

	AppPreferences settings;

	public static String TV_ID_KEY = "TvIdKey";

	private String tvId;
	Boolean isFavorite = false;

	TextView titleView;
	RelativeLayout headerLayout;
	ImageView headerImage;
	ImageView coverImage;

	ViewPager viewPager;

	/**
	 * The adapter holds this same list instance, so whatever loadFragments appends is exactly what
	 * the pager shows. Index 0 is on-demand and index 1 is live, which refreshCurrentPage depends
	 * on.
	 */
	ArrayList<Fragment> fragments;
	/**
	 * Filled in setupViews from a portal property and appended to every favorite request, so those
	 * requests should only run after setupViews.
	 */
	private String columnCode;

	ProgramInfo content;

	private Button favoriteButton;
	RelativeLayout favoriteLayout;
	private RelativeLayout actionLayout;
	ImageView favoriteIcon;
	ImageView playIcon;
	ImageView shareIcon;
	
	String tvTitle;
	public static String TV_TITLE_KEY = "TvTitle";
	public static String TV_FROM_KEY = "TvFrom";
	private String tvFrom;
	ImageView closeIcon;
	
	public DetilTvNewFragment()
	{

	}

	/**
	 * Stores only the id, so tvTitle stays null and setupViews keeps the title text from the
	 * layout.
	 */
	public static DetilTvNewFragment newInstance(String tvId)
	{
		DetilTvNewFragment fragment = new DetilTvNewFragment();

		Bundle args = new Bundle();
		args.putString(TV_ID_KEY, tvId);
		fragment.setArguments(args);

		return fragment;
	}
	public static DetilTvNewFragment newInstanceWithTitle(String tvId, String tvTitle)
	{
		DetilTvNewFragment fragment = new DetilTvNewFragment();

		Bundle args = new Bundle();
		args.putString(TV_ID_KEY, tvId);
		args.putString(TV_TITLE_KEY, tvTitle);
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Looks up each view and passes it to DisplayHelper.adaptView. The label and icon lookups
	 * search inside favoriteLayout and actionLayout, so both layouts must exist in the inflated
	 * view or these calls throw.
	 */
	private void bindViews(View view)
	{
		favoriteButton = (Button) view.findViewById(R.id.favoriteButton);
		titleView = (TextView) view.findViewById(R.id.titleView);
		headerLayout = (RelativeLayout) view.findViewById(R.id.headerLayout);
		headerImage = (ImageView) view.findViewById(R.id.headerImage);
		favoriteLayout = (RelativeLayout) view.findViewById(R.id.favoriteLayout);
		shareIcon = (ImageView) view.findViewById(R.id.shareIcon);
		playIcon = (ImageView) view.findViewById(R.id.playIcon);
		favoriteIcon = (ImageView) view.findViewById(R.id.favoriteIcon);
		closeIcon = (ImageView) view.findViewById(R.id.closeIcon);
		actionLayout = (RelativeLayout) view.findViewById(R.id.actionLayout);
		coverImage = (ImageView) view.findViewById(R.id.tvImage);

		viewPager = (ViewPager) view.findViewById(R.id.viewPager);

		DisplayHelper.adaptView(view.findViewById(R.id.bodyContainer));

		DisplayHelper.adaptView(favoriteButton);
		DisplayHelper.adaptView(titleView);
		DisplayHelper.adaptView(view.findViewById(R.id.flatCover));
		
		DisplayHelper.adaptView(headerLayout);
		DisplayHelper.adaptView(headerImage);
		DisplayHelper.adaptView(view.findViewById(R.id.backIcon));
		DisplayHelper.adaptView(favoriteLayout);
		DisplayHelper.adaptView(favoriteLayout.findViewById(R.id.favoriteLabel));
		DisplayHelper.adaptView(favoriteLayout.findViewById(R.id.playIcon));
		DisplayHelper.adaptView(actionLayout.findViewById(R.id.returnIcon));
		DisplayHelper.adaptView(actionLayout);
		DisplayHelper.adaptView(actionLayout.findViewById(R.id.actionLabel));
		DisplayHelper.adaptView(actionLayout.findViewById(R.id.shareIcon));
		DisplayHelper.adaptView(coverImage);
						
		DisplayHelper.adaptView(viewPager);
	}

	public static void setCallback(ItemSelectionListener callback)
	{
		DetilTvNewFragment.callback = callback;
	}

	/**
	 * Needs settings and fragments from onCreate and the views from bindViews, which is why it
	 * runs from onActivityCreated.
	 */
	private void setupViews()
	{
		columnCode = AccessLocalInfo.getPortalPropertyValueDirectly("TV_Column_All");
		viewPager.setAdapter(new MyFragmentPagerAdapter(this, getChildFragmentManager(), fragments));
		viewPager.setOnPageChangeListener(new TvPageChangeListener(this));
		
		// The header stays visible only in speedy mode.
		if (!settings.isSpeedyMode())
		{
			headerLayout.setVisibility(View.GONE);
		}

		// An empty or missing title leaves the layout's text untouched.
		if (!TextUtils.isEmpty(tvTitle))
		{
			titleView.setText(tvTitle);
		}
	}

	private void bindListeners()
	{
		favoriteButton.setOnClickListener(new BackClickListener(this));
		// setOnClickListener makes a view clickable, so the setClickable(false) that follows must
		// stay after it to keep favoriteLayout from receiving clicks.
		favoriteLayout.setOnClickListener(new ShowLiveTabListener(this));
		actionLayout.setOnClickListener(new ShowDetailTabListener(this));
		favoriteLayout.setClickable(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// With a null parent, the root's layout params are not taken from the container.
		View view = inflater.inflate(R.layout.fragment_channel_detail, null);
		bindViews(view);
		// The request starts here, before setupViews attaches the pager adapter in
		// onActivityCreated.
		loadChannelDetail();
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		setupViews();
		bindListeners();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// getArguments must be non-null, which both factory methods ensure. Neither factory stores
		// TV_FROM_KEY, so tvFrom is null unless a caller adds it.
		tvId = getArguments().getString(TV_ID_KEY);
		tvTitle = getArguments().getString(TV_TITLE_KEY);
		tvFrom = getArguments().getString(TV_FROM_KEY);
		fragments = new ArrayList<Fragment>();
		settings = new AppPreferences(getActivity());
	}

	private void loadChannelDetail()
	{
		String sessionID = SDKLoginMgr.getInstance().getHTTPSessionID();
		// The {epgdomain} and {frame} placeholders are filled from WebConfig. The query then asks
		// for the channel's schedule from now until the end of the current day, with both times in
		// "yyyy.MM.dd HH:mm:ss" form.
		String address = "http://{epgdomain}:8080/iptvepg/{frame}/get_channelbyid.jsp".replace("{epgdomain}", WebConfig.getServerAddress());
		address = address.replace("{frame}", WebConfig.getFrameName());
		address += "?id=" + tvId;
		address += "&begintime=" + TimeUtils.format(TimeUtils.getCurrentTime(), "yyyy.MM.dd HH:mm:ss");

		address += "&endtime=" + TimeUtils.format(DateTimeUtils.getEndOfDay(TimeUtils.getCurrentTime()), "yyyy.MM.dd HH:mm:ss");
		Logger.log(logTag, "sdkQueryChannelDetilById   url   " + address);
		HttpRequest2 sdkHttpClient = new HttpRequest2();
		// The SDK session id is sent as a JSESSIONID cookie. The response goes to
		// ChannelDetailCallback.
		sdkHttpClient.addHeader("Cookie", "JSESSIONID=" + sessionID);
		sdkHttpClient.request(address, "GET", "", new ChannelDetailCallback(this));
	}
	/**
	 * Add the Live and VOD Fragments
	 * */
	protected void loadFragments()
	{
		// The order of adds sets the page index: on-demand first at 0, then live at 1. Each call
		// appends two more pages and shares the same content with both.
		final TvonDemandFragment vodFrag = new TvonDemandFragment();
		vodFrag.setProgramInfo(content);
		fragments.add(vodFrag);

		final TvLiveFragment liveFrag = new TvLiveFragment();
		liveFrag.setProgramInfo(content);
		fragments.add(liveFrag);

		// Requires the adapter set in setupViews; before that, getAdapter returns null.
		viewPager.getAdapter().notifyDataSetChanged();
	}
	/**
	 * Left-pads to at least three characters: "7" becomes "007", "42" becomes "042", and "1234" is
	 * returned unchanged. A null value throws on length().
	 */
	protected String padWithZeros(String value)
	{
		if (value.length() < 3)
		{
			do
			{
				value = "0" + value;
			}
			while (value.length() < 3);
		}

		return value;
	}

	@Override
	public void refreshCurrentPage()
	{
		// Expects loadFragments to have filled the list. Any page index other than 0 or 1 does
		// nothing.
		switch (viewPager.getCurrentItem())
		{
			case 0:
				TvonDemandFragment fraLatest = (TvonDemandFragment) fragments.get(0);
				fraLatest.refreshList();
				break;

			case 1:
				TvLiveFragment fracate = (TvLiveFragment) fragments.get(1);
				fracate.refreshList();
				break;
		}
	}
	long lastTime = 0L;

	final void checkFavorited()
	{
		// Favorite type 5 is used with content.getUserId() as the content code, so content must be
		// non-null here.
		String address = "http://{epgdomain}:8080/iptvepg/datasource/checkisfavorited.jsp".replace("{epgdomain}", WebConfig.getServerAddress());

		address += "?favoritetype=5&contentcode=" + content.getUserId() + "&columncode=" + columnCode;
		Logger.log(logTag, "sdkQueryIsFavorited url = " + address);

		HttpRequest2 sdkHttpClient = new HttpRequest2();

		sdkHttpClient.addHeader(
			"Cookie",
			"JSESSIONID=" + SDKLoginMgr.getInstance().getHTTPSessionID());
		sdkHttpClient.request(address, "GET", "", new QueryFavoriteCallback(this));
	}

	final void addFavorite()
	{
		// Same query as checkFavorited against the add endpoint; the result goes to
		// AddFavoriteCallback.
		String address = "http://{epgdomain}:8080/iptvepg/datasource/doaddfavorite.jsp".replace("{epgdomain}", WebConfig.getServerAddress());

		address += "?favoritetype=5&contentcode=" + content.getUserId() + "&columncode=" + columnCode;
		Logger.log(logTag, "sdkAddFavorite url = " + address);

		HttpRequest2 sdkHttpClient = new HttpRequest2();

		sdkHttpClient.addHeader(
			"Cookie",
			"JSESSIONID=" + SDKLoginMgr.getInstance().getHTTPSessionID());
		sdkHttpClient.request(address, "GET", "", new AddFavoriteCallback(this));
	}

	final void removeFavorite()
	{
		// Same query against the delete endpoint; the result goes to DeleteFavoriteCallback.
		String address = "http://{epgdomain}:8080/iptvepg/datasource/dodelfavorite.jsp".replace("{epgdomain}", WebConfig.getServerAddress());

		address += "?favoritetype=5&contentcode=" + content.getUserId() + "&columncode=" + columnCode;
		Logger.log(logTag, "sdkDelFavorite url = " + address);

		HttpRequest2 sdkHttpClient = new HttpRequest2();

		sdkHttpClient.addHeader(
			"Cookie",
			"JSESSIONID=" + SDKLoginMgr.getInstance().getHTTPSessionID());
		sdkHttpClient.request(address, "GET", "", new DeleteFavoriteCallback(this));
	}

	/**
	 * Serves pages straight from the shared list, so getCount grows when loadFragments appends.
	 * The owner reference is kept but not used in the shown methods.
	 */
	public static class MyFragmentPagerAdapter extends FragmentPagerAdapter
	{
		ArrayList<Fragment> fragments;
		final DetilTvNewFragment owner;

		public MyFragmentPagerAdapter(final DetilTvNewFragment owner, FragmentManager fm, ArrayList fragments)
		{
			super(fm);
			this.owner = owner;
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int index)
		{
			return fragments.get(index);
		}

		@Override
		public int getCount()
		{
			return fragments.size();
		}

		/**
		 * Destroy View
		 * */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			// Defers to FragmentPagerAdapter, which detaches the page fragment rather than
			// removing it.
			super.destroyItem(container, position, object);
		}

		/**
		 * Instantiate View
		 * */
		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			// Defers to FragmentPagerAdapter, which reattaches an existing page fragment or adds
			// the one getItem returns.
			return super.instantiateItem(container, position);
		}
	}
}
