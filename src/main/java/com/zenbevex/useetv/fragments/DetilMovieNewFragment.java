/*
 * Shows a movie's detail screen with a two-page pager for info and recommendations. The views are
 * filled when the base class reports the movie is ready, and the screen offers play, download,
 * share and recommendation actions. Play first passes a five-second click throttle and a login
 * check, then either starts an inline player directly or hands a purchase authenticator an
 * ActionResultCallback. The inline player calls back through the player interfaces to switch the
 * window between fullscreen and the portrait layout. Three recommendation groups stay in step by
 * index across recommendVideoGroups, recommendAdapters2 and recommendAdapters, and onCreateView
 * must assign the view fields before onActivityCreated wires listeners and calls queryVideoById.
 */
package com.zenbevex.useetv.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.playback.LocalPlayer;
import com.zenbevex.useetv.model.CaptionInfo;
import com.zenbevex.useetv.response.SignOutDialog;
import com.zenbevex.useetv.ui.RecomeGridView;
import com.zenbevex.useetv.voplayer.VOPlayerFragment;
import com.talletia.androidsdk.image.loader.ImageFetcher;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.ui.RatingBarUtil;
import com.talletia.iptvclient.android.androidsdk.uiframe.AppResources;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.baseclient.helper.PurchaseAuthenticator;
import com.talletia.iptvclient.android.baseclient.helper.ResultListener;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseMovieDetailFragment;
import com.talletia.iptvclient.android.baseclient.basefragments.RecommendListDataLoader;
import com.talletia.servicesdk.types.ContentType;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.iptvclient.android.baseclient.download.DownloadInfo;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;
import com.talletia.iptvclient.android.baseclient.player.PlayUriBuilder;
import com.talletia.iptvclient.android.baseclient.player.PlayerListener2;
import com.talletia.iptvclient.android.baseclient.player.PlayerView;
import com.talletia.iptvclient.android.baseclient.player.Refreshable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class DetilMovieNewFragment
        extends BaseMovieDetailFragment
        implements PlaybackCallback, ResultListener, PlayerListener2, PlayerView, Refreshable
{

    private String logTag = "DetilMovieNewFragment";
    LinearLayout backButtonLayout;
    private LinearLayout playButtonLayout, likeLayout, shareLayout;
    private ImageButton downloadButton;
    private RelativeLayout headerLayout;
    private ImageView shareIcon, watchStatusIcon;
    private ImageView trailerButton;

    private TextView tabInfoText, tabRecommendText;
    ViewPager contentPager;
    LinearLayout posterLayout, playerContainer;
    private List<View> pageViews;
    private View infoPageView, recommendPageView;

    /**
     * Poster sizes used when leaving fullscreen: landscapeHeight is passed as the width and
     * portraitHeight as the height. The same pair is reported through getVideoWidth and
     * getVideoHeight.
     */
    int portraitHeight;
    int landscapeHeight;
    /**
     * Indicator offsets in pixels and the selected pager page (0 info, 1 recommendations); the
     * page change listener reads and updates all three.
     */
    int indicatorStartX = 0, currentPageIndex = 0, indicatorEndX = 0;
    ImageView tabIndicator;
    private int indicatorWidth;

    private RatingBar ratingBar;

    private TextView titleText, yearText, actorsText, ratingLabelText, directorText, regionText,
            durationText, summaryText, genreText;

    /**
     * Time in milliseconds of the last accepted play click; the initial zero lets the first click
     * through.
     */
    long lastClickTime = 0;
    /**
     * Created anew in startVoPlayer each time a play URL is found.
     */
    LocalPlayer playerLauncher;

    VOPlayerFragment voPlayer;
    private ImageView favoriteIcon;

    private String trailerUrl;
    Bitmap coverBitmap = null;
    /**
     * Cast from the host activity in onCreate; seekTo and onPlayerReady use it to change window
     * flags and orientation.
     */
    MainActivityNew activity;


    private LinearLayout recommendLayoutOne;
    private RecomeGridView recommendGridOne;
    private LinearLayout recommendLayoutTwo;
    private RecomeGridView recommendGridTwo;
    private LinearLayout recommendLayoutThree;
    private RecomeGridView recommendGridThree;
    private TextView recommendTitleOne, recommendTitleTwo, recommendTitleThree;
    /**
     * One display adapter per recommendation group, with the same index as its list in
     * recommendVideoGroups and its loader in recommendAdapters.
     */
    private ArrayList<DetailRecommendAdapter> recommendAdapters2;


    /**
     * Shows the guide dialog only when an activity is attached and the user manager reports a
     * first visit to the detail screen. Because the dialog isn't cancelable, the back key can't
     * close it; the guide's click listener is given the dialog reference.
     */
    private void showFirstDetailGuide() {
        if (activity == null) {
            return;
        }
        if (!userManager.isFirstToDetail()) {
            return;
        }
        Logger.debug(logTag, "preference.getIsFirstToDetil=" + userManager.isFirstToDetail());
        final Dialog dialog = new Dialog(getActivity(), R.style.ChannelListDialog);
        dialog.setContentView(R.layout.item_detil_guid);
        dialog.setCancelable(false);
        FrameLayout detil_user_rightguid_ly = (FrameLayout) dialog.findViewById(R.id.detil_guid_ly);
        DisplayHelper.scaleView((View) dialog.findViewById(R.id.detil_guid_ly));
        detil_user_rightguid_ly.setBackgroundResource(R.drawable.useetv_detil_guid_bg);
        detil_user_rightguid_ly.setOnClickListener(new DetailGuideClickListener(this, dialog));
        dialog.show();
    }


    /**
     * Measures the indicator bitmap and the screen width, then derives the two offsets the page
     * change listener animates between.
     */
    private void initPosterIndicator(View layout) {
        tabIndicator = (ImageView) layout.findViewById(R.id.tab_indicator);
        indicatorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.useetv_nav_indicator).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // Centres the indicator in the left half: for a 1080-pixel screen and a 100-pixel bitmap,
        // (540 - 100) / 2 = 220.
        indicatorStartX = ((screenW / 2 - indicatorWidth) / 2);
        // With those numbers, 2 × 220 + 100 = 540, which is half the screen width and the distance
        // between the centres of the two halves.
        indicatorEndX = indicatorStartX * 2 + indicatorWidth;
        Matrix matrix = new Matrix();
        // The start offset is applied through the image matrix, so the listener's translate
        // animations move the view on top of this shift.
        matrix.postTranslate(indicatorStartX, 0);
        tabIndicator.setImageMatrix(matrix);

    }

    /**
     * Turns a numeric rating code into its rating label, for example "4" gives "PG-13". A
     * non-numeric label is caught and treated as 0, and any code other than 1, 2, 4, 8 or 16 gives
     * an empty string.
     */
    private String definitionLabel(String label) {
        int format = 0;
        String formatStr = "";
        try {
            format = Integer.valueOf(label);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        switch (format) {

            case 1:
                formatStr = "G";
                break;
            case 2:
                formatStr = "PG";
                break;
            case 4:
                formatStr = "PG-13";
                break;
            case 8:
                formatStr = "R";
                break;
            case 16:
                formatStr = "NC-17";
                break;
        }
        return formatStr;

    }

    /**
     * The throttle runs first, so a guest click or a click with no movie still uses up the
     * five-second window.
     */
    final void onPlayClicked() {
        if (isRapidClick()) {
            return;
        }
        if (!userManager.isLoggedIn()) {
            onGuestClick();
            return;
        }

        if (movie == null) {
            Logger.warn(logTag, "video is null");
            return;
        }

        String strPreDuration = AccessLocalInfo.getPortalPropertyValueDirectly("VOD_Preview_Duration");
        Logger.debug(logTag, "strPreDuration is  ===========  " + strPreDuration);

        // Playback starts without a purchase check when the episode name is "0", or when the
        // portal's preview duration property is set to anything but "0". Otherwise a purchase
        // authenticator runs on the movie, with shareIcon as its token view.
        if ((movie != null && "0".equals(movie.getEpisodeName())) || (!TextUtils.isEmpty(strPreDuration) && !"0".equals(strPreDuration)))
        {
            Logger.debug(logTag, "before skipToPlayerFragment");
            startVoPlayer();
        } else
        {
            // check the purchase before playing
            ActionResultCallback callback = new ActionResultCallback(this);
            PurchaseAuthenticator purchaseAuthenticator = new PurchaseAuthenticator(getActivity(), movie.getAssetName(), movie.getPrice(), callback, null);
            purchaseAuthenticator.setTokenView(shareIcon);
            purchaseAuthenticator.authWithOrder(movie);
        }
    }

    /**
     * Page 0 is the info view and page 1 the recommendation view; the page change listener depends
     * on exactly these two indices.
     */
    private void setupViewPager() {

        pageViews = new ArrayList<View>();
        pageViews.add(infoPageView);
        pageViews.add(recommendPageView);
        contentPager.setAdapter(new DetilMovieNewFragment$MyPagerAdapter(this, pageViews));
        contentPager.setCurrentItem(0);
        contentPager.setOnPageChangeListener(new DetilMovieNewFragment$MyOnPageChangeListener(this));

    }


    /**
     * Builds the argument bundle for the inline player from the cached play URLs and the movie's
     * fields. It then hands the bundle and a new VOPlayerFragment to LocalPlayer.startPlay,
     * targeting playerContainer through the child fragment manager. This fragment is registered as
     * the player's view and listener first, so seekTo and onPlayerReady are called back here.
     * Nothing happens without a movie.
     */
    final void startVoPlayer() {
        if (getMovie() != null)
        {

            FragmentManager childManager = getChildFragmentManager();
            String url = null;
            voPlayer = new VOPlayerFragment();
            voPlayer.setPlayerView(this);
            voPlayer.setPlayerListener(this);
            // Marks playback as started before any URL is checked, so the flag is set even when
            // the method returns early below.
            DownloadSettings.getInstance().setPlaying(true);
            Bundle args = new Bundle();

            // A downloaded copy of this asset adds its local play URL under "url_nav", creating
            // the cache map if there is none.
            if (DownloadTaskMgr.getInstance().hasTask(getMovie().getAssetId())) {
                if (videoCache == null) {
                    videoCache = new HashMap<>();
                }
                DownloadInfo info = DownloadTaskMgr.getInstance().getTask(getMovie().getAssetId());
                String url_nav = DownloadTaskMgr.getInstance().getPlayUrl(info, false);
                videoCache.put("url_nav", url_nav);
            }

            // Quality keys "1", "2" and "4" become url_sd, url_sd_h and url_hd, and url_nav also
            // records the asset id as taskID. Entries with other keys aren't copied, but their
            // values can still become the main URL.
            if (videoCache != null) {
                Set<Map.Entry<String, String>> entries = videoCache.entrySet();

                for (Map.Entry<String, String> entry : entries) {
                    if ("1".equals(entry.getKey())) {
                        args.putString("url_sd", entry.getValue());
                    } else if ("2".equals(entry.getKey())) {
                        args.putString("url_sd_h", entry.getValue());
                    } else if ("4".equals(entry.getKey())) {
                        args.putString("url_hd", entry.getValue());
                    } else if ("url_nav".equals(entry.getKey())) {
                        args.putString("url_nav", entry.getValue());

                        args.putString("taskID", getMovie().getAssetId());
                    }

                    // The main "URL" is the first non-empty value in the map's iteration order,
                    // whatever its key.
                    if (TextUtils.isEmpty(url)) {
                        url = entry.getValue();
                    }
                }
            } else {
                // With no cache and no downloaded copy there is nothing to play, and the method
                // returns without a message.
                return;
            }
            if (TextUtils.isEmpty(url)) {
                ToastNotifier.getInstance().showMessage(R.string.useeTv_getPlayURLFailed);
                return;
            }
            playerLauncher = new LocalPlayer();
            args.putString("URL", url);
            // Stays -1 when the episode name is empty; otherwise the name is parsed as an integer.
            int authId = -1;
            if (!TextUtils.isEmpty(movie.getEpisodeName())) {
                authId = Integer.valueOf(movie.getEpisodeName());
            }
            Logger.debug("UseeTv", "auth code is：" + authId);
            args.putInt("authid", authId);// 鉴权验证标记
            args.putString("isprotection", movie.getActor());
            String name = movie.getAssetName();
            args.putString("programname", name);
            int auth_contenttype = ContentType.TYPE_CONTENT_NORMAL_VOD.getValue();
            String auth_contenttype_str = String.valueOf(auth_contenttype);
            args.putString("auth_contenttype", auth_contenttype_str);
            // The launcher is set with permission checking off and inline play on; startPlay
            // receives playerContainer's id as the target.
            boolean needCheckPermision = false;
            playerLauncher.setNeedCheckPermission(needCheckPermision);
            playerLauncher.setPlayInline(true);
            // The getPrice value serves both as the object id in the DLNA play URI and as the
            // caption text.
            String objectId = movie.getPrice();
            String playuri4dlna = PlayUriBuilder.build(objectId, movie.getAssetId(), movie.getSeriesName(), movie.getProgramId(), movie.getAssetName(), movie.getTags());
            args.putString("playuri4dlna", playuri4dlna);
            CaptionInfo ci = new CaptionInfo();
            ci.setText(movie.getPrice());
            ci.setCaption(movie.getProgramId());

            // 启动一个VOD播放
            playerLauncher.startPlay(ci, args, getActivity(), childManager, playerContainer.getId(), voPlayer);

        }
    }


    /**
     * Throttles play to one accepted click per five seconds. A click at 10 000 ms after one
     * accepted at 7 000 ms is refused, and lastClickTime is left unchanged, so the window counts
     * from the last accepted click.
     */
    final boolean isRapidClick() {
        long curTime = System.currentTimeMillis();
        if (curTime - lastClickTime <= 5 * 1000) {
            Logger.info("UseeTv", "Operate limit,less than " + 5 * 1000 + "(ms)!");
            return true;
        }
        lastClickTime = curTime;
        return false;
    }

    /**
     * Switches to fullscreen for the player. The caller supplies the orientation, and the window
     * flags allow drawing past the screen limits and hide the status bar. The header is hidden and
     * the poster layout fills its parent; onPlayerReady undoes each step.
     */
    @Override
    public void seekTo(int orientation) {
        activity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        activity.setRequestedOrientation(orientation);
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(attrs);
        headerLayout.setVisibility(View.GONE);
        LinearLayout.LayoutParams rParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        posterLayout.setLayoutParams(rParams);
    }

    /**
     * Fills recommendation group key from a JSON reply whose "status" is "ok", reading its "item"
     * array, then notifies that group's adapter. The group is cleared first, so a reply that isn't
     * "ok" leaves it empty.
     */
    @Override
    protected void onDetailLoaded(int key, JSONObject result) {

        recommendVideoGroups.get(key).clear();
        try {
            if (result.getString("status").equals("ok")) {
                Log.d("bindDataToView", result.toString());
                JSONArray array = result.getJSONArray("item");
                for (int i = 0; i < array.length(); i++) {
                    // Checked before adding, so a group holds at most six items; the skipped
                    // current movie doesn't count toward the six.
                    if (recommendVideoGroups.get(key).size() == 6) {
                        break;
                    }
                    JSONObject episodeObj = array.getJSONObject(i);
                    // Leaves out the movie this screen already shows.
                    if (episodeObj.getString("id").equals(movie.getAssetId())) continue;
                    OrderInfo episode = new OrderInfo();
                    // Each reply field goes to a fixed OrderInfo setter, for example title to
                    // setAssetName, director to setServiceId and length to setBizCode.
                    // onMovieDetailReady reads these same getters, so both sides must change
                    // together.
                    episode.setVendorName(episodeObj.getString("actor"));
                    episode.setPayType(episodeObj.getString("big_img1"));
                    episode.setPayUrl(episodeObj.getString("big_img2"));
                    episode.setPrice2(episodeObj.getString("category_code"));
                    episode.setProductId(episodeObj.getString("genre"));
                    episode.setAssetId(episodeObj.getString("id"));
                    episode.setProductName(episodeObj.getString("language"));
                    episode.setBizCode(episodeObj.getString("length"));
                    episode.setReturnUrl(episodeObj.getString("poster_img"));
                    episode.setServiceName(episodeObj.getString("region"));
                    episode.setOrderId(episodeObj.getString("small_img1"));
                    episode.setOrderStatus(episodeObj.getString("small_img2"));
                    episode.setBizMsg(episodeObj.getString("stream_url"));
                    episode.setRegionCode(episodeObj.getString("trailer"));
                    episode.setAssetName(episodeObj.getString("title"));
                    episode.setNotifyUrl(episodeObj.getString("year"));
                    episode.setResultCode(episodeObj.getString("clipcode"));
                    episode.setResultMsg(episodeObj.getString("itemcode"));
                    episode.setSessionKey(episodeObj.getString("package_code"));
                    episode.setToken2(episodeObj.getString("package"));
                    episode.setChannelId(episodeObj.getString("price"));
                    episode.setServiceId(episodeObj.getString("director"));
                    episode.setSeriesId(episodeObj.getString("web_url"));
                    // These three fields are read only when present; every other key is required.
                    if (episodeObj.has("ratingnum"))
                        episode.setColumnId(episodeObj.getString("ratingnum"));
                    if (episodeObj.has("ratingsum"))
                        episode.setProgramName(episodeObj.getString("ratingsum"));
                    if (episodeObj.has("starlevel")) {
                        episode.setPosterUrl(episodeObj.getString("starlevel"));
                    }
                    recommendVideoGroups.get(key).add(episode);

                }
                recommendAdapters2.get(key).notifyDataSetChanged();

            }
        } catch (Exception ex) {
            Log.d("UseeTv", ex.getMessage());
        }

    }


    /**
     * Success unlocks the running player's orientation and failure locks it; with no attached
     * player fragment under that tag, nothing happens.
     */
    @Override
    public void onResult(boolean success) {
        VOPlayerFragment volayer = (VOPlayerFragment) getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
        if (volayer != null) {
            volayer.setOrientationLocked(!success);
        }
    }

    /**
     * Always reports the back press as handled. If the player consumes it, nothing else happens;
     * otherwise this fragment is removed, the base_container fragment is shown again, and the back
     * stack is popped.
     */
    @Override
    public boolean onBackPressedHandled() {
        VOPlayerFragment volayer = (VOPlayerFragment) getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
        if (volayer != null && volayer.onBackPressed()) {

        } else {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.remove(this);
            transaction.show(getFragmentManager().findFragmentById(R.id.base_container));
            transaction.commit();
            getFragmentManager().popBackStack();
        }
        return true;
    }


    /**
     * Runs a purchase authenticator on the current movie with a login callback, passing this
     * fragment as the last argument where onPlayClicked passes null.
     */
    @Override
    public void checkIsFavorited() {
        PurchaseAuthenticator authenticator = new PurchaseAuthenticator(getActivity(), movie.getAssetName(), movie.getPrice(), new DetailMovieLoginCallback(this), this);
        authenticator.setTokenView(shareIcon);
        authenticator.authWithOrder(movie);
    }


    /**
     * Refreshes the group's adapter, then makes the matching layout visible for keys 0, 1 and 2.
     */
    @Override
    protected void onRecommendLoaded(int key) {
        recommendAdapters2.get(key).notifyDataSetChanged();
        if (key == 0) {
            recommendLayoutOne.setVisibility(View.VISIBLE);
        } else if (key == 1) {
            recommendLayoutTwo.setVisibility(View.VISIBLE);
        } else if (key == 2) {
            recommendLayoutThree.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverses seekTo: portrait orientation, the layout-no-limits and fullscreen flags cleared,
     * the header shown, and the poster layout sized landscapeHeight wide by portraitHeight high.
     */
    @Override
    public void onPlayerReady() {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(attrs);
        headerLayout.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams rParams = new LinearLayout.LayoutParams(landscapeHeight, portraitHeight);
        posterLayout.setLayoutParams(rParams);
    }

    @Override
    public int getVideoWidth() {
        return landscapeHeight;
    }

    @Override
    public int getVideoHeight() {
        return portraitHeight;
    }

    /**
     * Returns the poster layout's top edge in window coordinates, since location[1] is the y
     * value, rather than a playback position.
     */
    @Override
    public int getCurrentPosition() {
        final int[] location = new int[2];
        posterLayout.getLocationInWindow(location);
        return location[1];
    }

    /**
     * With no movie, only the title, director, actors, rating label and summary texts are cleared;
     * the other views keep what they showed.
     */
    @Override
    protected void onMovieDetailReady() {
        if (movie == null) {
            titleText.setText("");
            directorText.setText("");
            actorsText.setText("");
            ratingLabelText.setText("");
            summaryText.setText("");
        } else {
            // Loader 0 is given the director and loader 1 the getVendorName value, which is also
            // shown as the region text.
            recommendAdapters.get(0).setDirector(getMovie().getServiceId());
            recommendAdapters.get(1).setActor(getMovie().getVendorName());
            titleText.setText(movie.getAssetName());
            directorText.setText(movie.getServiceId());
            actorsText.setText(movie.getProductId());
            ratingLabelText.setText(definitionLabel(movie.getPlayUrl()));
            summaryText.setText(movie.getChannelId());
            regionText.setText(movie.getVendorName());

            // The bar shows half the average rating, with getProgramName as the total and
            // getColumnId as the count. A total of 40 over a count of 5 averages 8 and shows as 4
            // stars. A zero count shows 0, and a non-numeric value leaves the bar as it was.
            boolean validRatingInfo = (!StringUtils.isEmpty(movie.getColumnId())) & !(StringUtils.isEmpty(movie.getProgramName()));
            if (validRatingInfo) {
                try {
                    int rating_total = Integer.parseInt(movie.getProgramName());
                    int rating_number = Integer.parseInt(movie.getColumnId());
                    if (0 == rating_number) {
                        ratingBar.setRating(0 / 2);
                    } else {
                        ratingBar.setRating((1.0f * rating_total / rating_number) / 2);
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            } else {
                ratingBar.setRating(0);
            }

            // The length, as the detail reply's "length" is stored (setBizCode); an empty one shows
            // "0" followed by the minutes suffix.
            int mins = 0;
            if (!StringUtils.isEmpty(movie.getBizCode())) {
                mins = DateTimeUtils.getDurationMinutes(movie.getBizCode());
            }

            durationText.setText(mins + getResources().getString(R.string.timing_minute));

            yearText.setText(movie.getPublishTime());
            genreText.setText(movie.getVendorId());
            // A getActor value of "1" shows the watched icon; startVoPlayer passes the same value
            // to the player as isprotection.
            if (movie.getActor() != null && movie.getActor().equals("1")) {
                watchStatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.useetv_watched_icon));
            } else {
                watchStatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.useetv_watch_icon));
            }


            // The trailer button is enabled only when getRegionCode holds a value; when that value
            // is empty the button is disabled but its image is left alone.
            if (TextUtils.isEmpty(movie.getRegionCode())) {
                trailerButton.setClickable(false);
                trailerButton.setEnabled(false);
            } else {

                trailerButton.setClickable(true);
                trailerButton.setEnabled(true);
                trailerButton.setImageDrawable(getResources().getDrawable(R.drawable.useetv_trailer_background));
            }
            // favorited selects the filled star through showFavoriteStarOn, and not favorited selects
            // the empty star through showFavoriteStarOff.
            if (favorited) {
                showFavoriteStarOn();
            } else {
                showFavoriteStarOff();
            }
            // Keeps the path from "/image" onward and prefixes the server address and port 8080.
            // Example: "/pics/image/a.jpg" keeps "/image/a.jpg". A null path, or one without
            // "/image", loads no cover.
            String posterLink = movie.getReturnUrl();
            if (!StringUtils.isEmpty(posterLink) && posterLink.contains("/image")) {
                int startIndex = posterLink.indexOf("/image", 0);
                String serverURL = WebConfig.getServerAddress();
                posterLink = "http://" + serverURL + ":8080" + posterLink.substring(startIndex);
                trailerUrl = posterLink;
                ImageFetcher.getInstance().loadImage(trailerUrl, new CoverImageLoadListener(this));
            }
            Logger.debug("UseeTv", "==trailer===" + movie.getRegionCode() + "===authrecode=" + movie.getEpisodeName());
        }
    }

    @Override
    protected void showFavoriteStarOn() {
        favoriteIcon.setImageResource(R.drawable.useetv_star_on);
    }

    @Override
    protected void showFavoriteStarOff() {
        favoriteIcon.setImageResource(R.drawable.useetv_star_off);
    }

    /**
     * Registers this fragment as the login callback before the dialog appears, so the callback is
     * in place when the user acts on the dialog.
     */
    @Override
    protected void onGuestClick() {
        LoginNewFragment.setLoginCallback(this);
        SignOutDialog.show(getActivity());
    }

    /**
     * The portal's comma-separated banned values are matched as prefixes of getPrice. With
     * "A1,B2", a price of "B2-77" counts as banned, while a null property bans nothing. This
     * method can only enable the button, never disable it.
     */
    @Override
    protected void enableDownloadIfAllowed() {
        String bannedColumns = AccessLocalInfo.getPortalPropertyValueDirectly("Download_Banned_Column");
        boolean isInBannedColumn = false;
        if (bannedColumns != null)
        {
            String[] columns = bannedColumns.split(",");
            for (int i = 0; i < columns.length; i++)
            {
                if (movie != null && movie.getPrice() != null && movie.getPrice().startsWith(columns[i]))
                {
                    isInBannedColumn = true;
                    break;
                }
            }
        }

        // Requires all five conditions: not banned, not the guest user, downloads allowed, detail
        // ready, and a movie with extra parameters.
        boolean isDownloadEnabled = !isInBannedColumn
                && !userManager.getUserName().equals(guestName)
                && downloadAllowed
                && ready
                && !getMovie().getExtraParams().isEmpty();
        if (isDownloadEnabled) downloadButton.setEnabled(true);
    }

    /**
     * Uses the same halved average as onMovieDetailReady, but parse errors aren't caught here and
     * reach the caller.
     */
    @Override
    protected void showRating() {
        int rating_total = Integer.parseInt(movie.getProgramName());
        int rating_number = Integer.parseInt(movie.getColumnId());
        if (0 == rating_number) {
            ratingBar.setRating(0 / 2);
        } else {
            ratingBar.setRating((1.0f * rating_total / rating_number) / 2);
        }
    }

    @Override
    public void refresh() {

    }

    /**
     * onRefresh2 comes here, and both end in a fresh queryVideoById.
     */
    public void refreshDetail() {
        queryVideoById();
    }

    @Override
    public void onRefresh2() {
        refreshDetail();
    }


    /**
     * A saved movie id replaces the current one before the query, so a recreated fragment reloads
     * the same movie.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            setMovieId(savedInstanceState.getString(videoIdKey));
        }
        Log.d("UseeTv", "onActivityCreated  getIdLinkSource" + getMovieId());

        // shareIcon uses the base class's clickListener; each other control gets its own listener
        // that holds this fragment.
        shareIcon.setOnClickListener(clickListener);

        tabInfoText.setOnClickListener(new PageTabClickListener(this, 0));

        tabRecommendText.setOnClickListener(new PageTabClickListener(this, 1));

        likeLayout.setOnClickListener(new PlayerControlClickListener(this));

        shareLayout.setOnClickListener(new ShareClickListener(this));

        playButtonLayout.setOnClickListener(new ReloadClickListener(this));

        downloadButton.setOnClickListener(new NetworkCheckClickListener(this));

        trailerButton.setOnClickListener(new TrailerPlayClickListener(this));

        backButtonLayout.setOnClickListener(new PopupOptionsClickListener(this));

        // Server address, frame name and session cookie are read from WebConfig before
        // queryVideoById is called.
        epgDomain = WebConfig.getServerAddress();
        frameName = WebConfig.getFrameName();
        extraInfo = WebConfig.getSessionCookie();
        queryVideoById();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d("test", "detail onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    /**
     * activity must be set before showFirstDetailGuide, which returns at once while it is null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.error("UseeTv", "onCreate");
        if (getActivity() != null) {
            activity = (MainActivityNew) getActivity();
        }
        showFirstDetailGuide();
    }


    /**
     * Inflates the main layout and both pager pages, assigns every view field, and builds the
     * recommendation adapters and loaders; onActivityCreated relies on all of these being set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.detail_movie_new_fragment, container, false);

        infoPageView = inflater.inflate(R.layout.detail_movie_page_info, container, false);
        recommendPageView = inflater.inflate(R.layout.detail_movie_page_recommend, container, false);


        headerLayout = (RelativeLayout) layout.findViewById(R.id.title_header_layout);
        titleText = (TextView) layout.findViewById(R.id.title);
        likeLayout = (LinearLayout) layout.findViewById(R.id.image_player_like);
        shareLayout = (LinearLayout) layout.findViewById(R.id.image_player_share);
        contentPager = (ViewPager) layout.findViewById(R.id.content_pager);

        tabInfoText = (TextView) layout.findViewById(R.id.tab_info_text);
        tabRecommendText = (TextView) layout.findViewById(R.id.tab_recommend_text);
        posterLayout = (LinearLayout) layout.findViewById(R.id.video_poster_layout);
        DisplayHelper.scaleView(posterLayout);
        // LayoutSizeListener runs on every global layout pass of the poster layout.
        posterLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSizeListener(this));
        shareIcon = (ImageView) layout.findViewById(R.id.top_movie_del_favorite_img);
        playerContainer = (LinearLayout) layout.findViewById(R.id.video_player_container);
        DisplayHelper.scaleView(shareIcon);
        DisplayHelper.scaleView(playerContainer);
        actorsText = (TextView) infoPageView.findViewById(R.id.tagline);
        ratingLabelText = (TextView) infoPageView.findViewById(R.id.mpaa_rating);
        directorText = (TextView) infoPageView.findViewById(R.id.filmdirector_text);
        summaryText = (TextView) infoPageView.findViewById(R.id.summary);
        durationText = (TextView) infoPageView.findViewById(R.id.running_time);
        yearText = (TextView) infoPageView.findViewById(R.id.year);
        regionText = (TextView) infoPageView.findViewById(R.id.regionCode);
        ratingBar = (RatingBar) infoPageView.findViewById(R.id.rating_bar);
        RatingBarUtil.setStarDrawables(ratingBar, AppResources.getDrawable(R.drawable.useetv_rating_bar_small), AppResources.getDrawable(R.drawable.useetv_rating_progress_secondary));
        genreText = (TextView) infoPageView.findViewById(R.id.categoryname);
        DisplayHelper.scaleView(layout.findViewById(R.id.title_layout));
        playButtonLayout = (LinearLayout) layout.findViewById(R.id.image_movie_play_layout);
        favoriteIcon = (ImageView) layout.findViewById(R.id.favorite_icon);
        downloadButton = (ImageButton) layout.findViewById(R.id.image_player_collect);
        // Stays disabled until enableDownloadIfAllowed finds every condition met.
        downloadButton.setEnabled(false);
        DisplayHelper.scaleView(layout.findViewById(R.id.player_titlebar));
        trailerButton = (ImageView) layout.findViewById(R.id.image_trailer);
        backButtonLayout = (LinearLayout) layout.findViewById(R.id.top_movie_del_favorite_img_layout);
        watchStatusIcon = (ImageView) infoPageView.findViewById(R.id.category_watch_status);
        recommendLayoutOne = (LinearLayout) recommendPageView.findViewById(R.id.recommend_grid_layout_one);
        recommendLayoutTwo = (LinearLayout) recommendPageView.findViewById(R.id.recommend_grid_layout_two);
        recommendLayoutThree = (LinearLayout) recommendPageView.findViewById(R.id.recommend_grid_layout_three);
        recommendTitleOne = (TextView) recommendPageView.findViewById(R.id.video_recommond_title_one);
        recommendGridOne = (RecomeGridView) recommendPageView.findViewById(R.id.recommend_grid_one);
        recommendTitleTwo = (TextView) recommendPageView.findViewById(R.id.video_recommond_title_two);
        recommendGridTwo = (RecomeGridView) recommendPageView.findViewById(R.id.recommend_grid_two);
        recommendTitleThree = (TextView) recommendPageView.findViewById(R.id.video_recommond_title_three);
        recommendGridThree = (RecomeGridView) recommendPageView.findViewById(R.id.recommend_grid_three);

        // Three lists are appended to the base class's recommendVideoGroups, and later code
        // reaches them by indices 0 to 2.
        ArrayList<OrderInfo> videosOne = new ArrayList<OrderInfo>();
        recommendVideoGroups.add(videosOne);
        ArrayList<OrderInfo> videosTwo = new ArrayList<OrderInfo>();
        recommendVideoGroups.add(videosTwo);
        ArrayList<OrderInfo> videosThree = new ArrayList<OrderInfo>();
        recommendVideoGroups.add(videosThree);

        recommendAdapters2 = new ArrayList<DetailRecommendAdapter>();
        // Each group gets a display adapter in recommendAdapters2 and a data loader in
        // recommendAdapters at the same index. With no recommendation server, every adapter uses
        // poster mode and the third layout is made visible at once.
        for (int i = 0; i < recommendVideoGroups.size(); i++) {
            DetailRecommendAdapter adapter = new DetailRecommendAdapter(this, this, recommendVideoGroups.get(i), true);
            if (TextUtils.isEmpty(recommendServer)) {
                adapter.setPosterMode(true);
                recommendLayoutThree.setVisibility(View.VISIBLE);
            } else {
                adapter.setPosterMode(false);
            }
            recommendAdapters2.add(adapter);
            RecommendListDataLoader loader = new RecommendListDataLoader(this, getDataTypes());
            recommendAdapters.add(loader);

        }
        recommendGridOne.setAdapter(recommendAdapters2.get(0));
        recommendGridTwo.setAdapter(recommendAdapters2.get(1));
        recommendGridThree.setAdapter(recommendAdapters2.get(2));

        DisplayHelper.scaleView(recommendTitleOne);
        DisplayHelper.scaleView(recommendGridOne);
        DisplayHelper.scaleView(recommendTitleTwo);
        DisplayHelper.scaleView(recommendGridTwo);
        DisplayHelper.scaleView(recommendTitleThree);
        DisplayHelper.scaleView(recommendGridThree);
        DisplayHelper.scaleView(watchStatusIcon);
        DisplayHelper.scaleView(recommendLayoutOne);
        DisplayHelper.scaleView(recommendLayoutTwo);
        DisplayHelper.scaleView(recommendLayoutThree);


        DisplayHelper.scaleView(recommendPageView.findViewById(R.id.video_recommond_next));
        DisplayHelper.scaleView(recommendPageView.findViewById(R.id.recommend_next_one));
        DisplayHelper.scaleView(recommendPageView.findViewById(R.id.recommend_next_two));
        DisplayHelper.scaleView(recommendPageView.findViewById(R.id.recommend_next_three));
        DisplayHelper.scaleView(recommendPageView.findViewById(R.id.recommend_grid_divider));
        DisplayHelper.scaleView(recommendPageView.findViewById(R.id.recommend_grid_layout_one));
        DisplayHelper.scaleView(recommendPageView.findViewById(R.id.recommend_grid_layout_two));
        DisplayHelper.scaleView(recommendPageView.findViewById(R.id.recommend_grid_layout_three));

        // The pager is set up before the indicator is measured, so the indicator offsets stay zero
        // until initPosterIndicator has run.
        setupViewPager();
        initPosterIndicator(layout);

        // The download button is hidden unless the config value is exactly "on", so a missing
        // value hides it as well.
        if (!"on".equals(ConfigManager.getConfigValue("DownloadModuleSwith"))) {
            downloadButton.setVisibility(View.GONE);
        }
        return layout;
    }


    /**
     * Sends any attached player fragment a back press before the fragment is destroyed; the
     * returned value is ignored.
     */
    @Override
    public void onDestroy() {
        Log.d("test", "detail onDestroy");
        VOPlayerFragment volayer = (VOPlayerFragment) getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
        if (volayer != null) {
            volayer.onBackPressed();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Log.d("test", "detail onPause");
        super.onPause();
    }

    /**
     * Hides the soft keyboard, using genreText's window token to find the window.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("DetilMovie", "GetVideo == " + getMovie());
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(genreText.getWindowToken(), 0);
    }

    /**
     * Stores the movie id under videoIdKey, the key onActivityCreated reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(videoIdKey, getMovieId());
    }

    @Override
    public void onStart() {
        Log.d("test", "detail onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        Log.d("test", "detail onStop");
        super.onStop();
    }


}
