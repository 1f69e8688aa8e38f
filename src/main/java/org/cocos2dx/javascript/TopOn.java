/*
 * Wraps an ad SDK for a Cocos2d-x activity. The constructor starts the SDK, measures the screen
 * and attaches a bottom-anchored container, then, unless IS_BaiBao is set, creates banner,
 * interstitial, rewarded and splash ads. Each init method builds its SDK object on the first call
 * only and reuses it afterwards, so repeat calls just load or show. Interstitial and rewarded ads
 * reload themselves when closed. Show and click callbacks go to ReYunTracking, and rewarded
 * outcomes go to JS through Jsni.java2JsEvent as "playADSuccess" or "playADFailed".
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.bkb.zzds.R;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class TopOn {
    /**
     * Read only in the constructor, so it must be set before a TopOn is created to have any
     * effect.
     */
    public static boolean IS_BaiBao = false;//为true时不初始化广告
    /**
     * Created lazily by initSplashAd and kept for the life of this object. hideSplashAd only
     * empties it, so later splash loads reuse the same attached container.
     */
    private FrameLayout mSplashContainer;
    private View splashView;

    private Cocos2dxActivity activity;
    private ATInterstitial mInterstitialAd;
    private ATSplashAd splashAd;
    /**
     * Full screen size in pixels, taken once in the constructor and handed to the splash ad as
     * local extras.
     */
    private int expressViewWidth;
    private int expressViewHeight;

    /**
     * Full width, content height, pinned to the bottom centre of the activity; the banner view is
     * its only child.
     */
    private FrameLayout mExpressContainer;

    private final String appId = "YOUR_TOPON_APP_ID",
    appKey = "YOUR_TOPON_APP_KEY",
    interstitialId = "YOUR_INTERSTITIAL_PLACEMENT_ID",
    splashId = "YOUR_SPLASH_PLACEMENT_ID";

    private final String TAG = "TopOn";
    private final boolean countDownSplash = false;

    /**
     * The order matters: ATSDK.init runs before any ad object is built, and mExpressContainer is
     * attached before initBannerAd adds the banner to it.
     */
    public TopOn(Cocos2dxActivity activity) {
        this.activity = activity;
        ATSDK.init(activity, appId, appKey);
        ATSDK.setNetworkLogDebug(true);

        // Fills dm from the default display, so on a 1080x2340 screen the splash extras become
        // width 1080 and height 2340.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        expressViewWidth = dm.widthPixels;
        expressViewHeight = dm.heightPixels;

        mExpressContainer = new FrameLayout(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // addContentView layers the container over the existing game view rather than replacing
        // it.
        activity.addContentView(mExpressContainer, layoutParams);

        // Banner, interstitial and rewarded are only preloaded (false), while the splash is
        // created with true.
        if(!IS_BaiBao) {
            initBannerAd(false);
            initInterstitialAd(false);
            initRewardAd(false);
            initSplashAd(true);
        }
    }

    /**
     * Safe to call repeatedly and on any splash state: both parts are null-checked. Clearing the
     * container also removes the views inflated from the layout, but the container stays attached.
     */
    public void hideSplashAd() {
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }

        if(splashAd != null) {
            splashAd.onDestory();
            // Clearing the reference is what lets a later initSplashAd build a fresh splash ad
            // instead of returning early.
            splashAd = null;
        }
    }

    /**
     * Does nothing while a splash ad exists. Otherwise it inflates the full-screen container once,
     * builds the ad, then shows a cached ad at once or starts a load that onAdLoaded shows.
     */
    public void initSplashAd(final boolean isAutoShow) {
        if(splashAd == null) {
            if(mSplashContainer == null) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                // Inflated with a null root, so the XML root's layout params are ignored and the
                // params below decide its size.
                mSplashContainer = (FrameLayout)inflater.inflate(R.layout.topon_splash, null);
                View toponTextView = mSplashContainer.findViewById(R.id.toponTextView);
                // Tapping this view closes the splash early through the same hideSplashAd path as
                // dismissal.
                toponTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideSplashAd();
                    }
                });

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                activity.addContentView(mSplashContainer, layoutParams);
            }

            splashAd = new ATSplashAd(activity, splashId, null, new ATSplashAdListener() {
                @Override
                public void onAdLoaded() {
                    // Reached only on the load path. A cached ad is shown directly in the
                    // isAdReady branch below.
                    splashAd.show(activity, mSplashContainer);
                }

                @Override
                public void onNoAdError(AdError adError) {
                    Log.i(TAG, adError.getPlatformMSG());
                    Log.i(TAG, adError.getCode());
                    Log.i(TAG, adError.getDesc());

                    // Any load error clears the container and releases the ad, so the game is not
                    // left behind an empty full-screen overlay.
                    hideSplashAd();
                }

                @Override
                public void onAdShow(ATAdInfo atAdInfo) {
                    ReYunTracking.setAdShow(atAdInfo.getAdsourceId(),atAdInfo.getTopOnPlacementId(),"1");
                }

                @Override
                public void onAdClick(ATAdInfo atAdInfo) {
                    ReYunTracking.setAdClick(atAdInfo.getAdsourceId(),atAdInfo.getTopOnPlacementId());
                }

                @Override
                public void onAdDismiss(ATAdInfo atAdInfo) {
                    hideSplashAd();
                }
            }, 5000);

            final Map<String, Object> localParams = new HashMap<String, Object>();
            // Both values are the screen size in pixels, measured in the constructor.
            localParams.put("key_width", expressViewWidth);//单位px
            localParams.put("key_height", expressViewHeight);//单位px
            splashAd.setLocalExtra(localParams);
            // If the SDK already holds a ready splash ad it is shown immediately; otherwise loadAd
            // is called and display waits for onAdLoaded.
            if(splashAd.isAdReady()) {
                Log.i(TAG, "SplashAd is ready to show.");
                splashAd.show(activity, mSplashContainer);
            } else {
                Log.i(TAG, "SplashAd isn't ready to show, start to request.");
                splashAd.loadAd();
            }

            splashAd.checkSplashDefaultConfigList(activity, splashId,null);
        }
    }

    public void showSplashAd() {

    }

    //激励广告
    private ATRewardVideoAd mRewardVideoAd;
    private boolean isRewardAsked = false;//initRewardAd(true)未找到就绪广告时为true，加载结束后为false
    private final String rewardId = "YOUR_REWARD_PLACEMENT_ID";
    /**
     * With isAutoShow false this only preloads. With true it shows a ready ad, or reports
     * "playADFailed" and starts a load.
     */
    public void initRewardAd(boolean isAutoShow) {
        if(mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(activity, rewardId);
            mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {//已加载广告，对应的idle->ready状态 可播放状态
                    // A successful load ends a pending request, so a later unrelated failure is
                    // not reported to JS.
                    isRewardAsked = false;
                }

                @Override
                public void onRewardedVideoAdFailed(AdError errorCode) {//广告加载失败，idle状态
                    Log.i(TAG, "onRewardedVideoAdFailed:" + errorCode.getFullErrorInfo());

                    // Only load-failure code "4004" of a load that initRewardAd(true) asked for is
                    // reported to JS as playADSuccess. Other failures are only logged.
                    if(isRewardAsked && errorCode.getCode().equals("4004")) {
                        Jsni.java2JsEvent("playADSuccess");
                    }
                    isRewardAsked = false;
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {//开始播放广告素材
                    ReYunTracking.setAdShow(atAdInfo.getAdsourceId(),atAdInfo.getTopOnPlacementId(),"1");
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo atAdInfo) {
                    Log.i(TAG, "onRewardedVideoAdPlayFailed:" + errorCode.getFullErrorInfo());
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {//关闭广告，ready->idle
                    // Reloading on close keeps an ad ready for the next initRewardAd(true) call.
                    mRewardVideoAd.load();
                }

                @Override
                public void onReward(ATAdInfo atAdInfo) {
                    // The reward callback is the normal route by which JS learns that an ad was
                    // watched.
                    Jsni.java2JsEvent("playADSuccess");
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                    ReYunTracking.setAdClick(atAdInfo.getAdsourceId(),atAdInfo.getTopOnPlacementId());
                }
            });
        }

        if (mRewardVideoAd.isAdReady()) {
            if (!isAutoShow) {
                Log.v(TAG, "ad is ready");
            } else {
                mRewardVideoAd.show(activity);
            }
        } else {
            // The flag is raised before load so the failure callback can tell an explicit request
            // from a preload. For example, initRewardAd(true) with nothing ready sends
            // "playADFailed" right away; if that load then fails with "4004", "playADSuccess" is
            // also sent.
            if(isAutoShow) isRewardAsked = true;
            mRewardVideoAd.load();
            if(isAutoShow) Jsni.java2JsEvent("playADFailed");
        }
    }

    /**
     * Sends "playADSuccess" to JS directly, without touching mRewardVideoAd.
     */
    public void showRewardAd() {
        Jsni.java2JsEvent("playADSuccess");
    }

    public void hideRewardAd() {

    }

    //banner广告
    private ATBannerView mBannerView;
    private View bannerView;
    private final String bannerId = "YOUR_BANNER_PLACEMENT_ID";
    /**
     * On the first call it builds the banner, sizes it to the display width and adds it to
     * mExpressContainer. Every call, including repeats, runs loadAd on the same view.
     */
    public void initBannerAd(final boolean isAutoShow) {
        if(mBannerView == null) {
            mBannerView = new ATBannerView(activity);
            mBannerView.setPlacementId(bannerId);

            mExpressContainer.addView(mBannerView);
            int displayWidth = activity.getResources().getDisplayMetrics().widthPixels;

            mBannerView.setLayoutParams(new FrameLayout.LayoutParams(displayWidth, FrameLayout.LayoutParams.WRAP_CONTENT));

            mBannerView.setBannerAdListener(new ATBannerListener() {
                @Override
                public void onBannerLoaded() {
                    Log.i(TAG, "onBannerLoaded:");
                }

                @Override
                public void onBannerFailed(AdError adError) {
                    Log.i(TAG, "onBannerFailed:" + adError.getFullErrorInfo());
                }

                @Override
                public void onBannerClicked(ATAdInfo atAdInfo) {
                    ReYunTracking.setAdClick(atAdInfo.getAdsourceId(),atAdInfo.getTopOnPlacementId());
                }

                @Override
                public void onBannerShow(ATAdInfo atAdInfo) {
                    ReYunTracking.setAdShow(atAdInfo.getAdsourceId(),atAdInfo.getTopOnPlacementId(),"1");
                }

                @Override
                public void onBannerClose(ATAdInfo atAdInfo) {
                    // Only the view is detached. mBannerView stays set, so a later initBannerAd
                    // skips creation and calls loadAd on the detached view.
                    if(mBannerView != null && mBannerView.getParent() != null) {
                        ((ViewGroup)(mBannerView.getParent())).removeView(mBannerView);
                    }
                }

                @Override
                public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                }

                @Override
                public void onBannerAutoRefreshFail(AdError adError) {
                    Log.i(TAG, "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
                }
            });
        }
        mBannerView.loadAd();
    }

    public void showBannerAd() {

    }

    public void hideBannerAd() {

    }


    //全屏视频广告
    public void initInterstitialAd(final boolean isAutoShow) {
        if(mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial(activity, interstitialId);
            mInterstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {//已加载广告，对应的idle->ready状态 可播放状态
                }

                @Override
                public void onInterstitialAdLoadFail(AdError errorCode) {//广告加载失败，idle状态
                    Log.i(TAG, "onInterstitialAdLoadFail:" + errorCode.getFullErrorInfo());
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {//广告点击事件
                    ReYunTracking.setAdClick(atAdInfo.getAdsourceId(),atAdInfo.getTopOnPlacementId());
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo atAdInfo) {//广告展示事件
                    ReYunTracking.setAdShow(atAdInfo.getAdsourceId(),atAdInfo.getTopOnPlacementId(),"1");
                    Log.v(null, "ReYunTracking.setAdShow");
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {//广告关闭事件
                    // Reloading after close keeps an interstitial ready for the next
                    // initInterstitialAd(true).
                    mInterstitialAd.load();
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {//广告开始播放事件
                    Log.v(null, "onInterstitialAdVideoStart");
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {//广告播放完成事件
                }

                @Override
                public void onInterstitialAdVideoError(AdError errorCode) {//广告播放失败事件 视频事件
                    Log.i(TAG, "onInterstitialAdVideoError:" + errorCode.getFullErrorInfo());
                }
            });
        }

        if (mInterstitialAd.isAdReady()) {
            if (!isAutoShow) {
                Log.v(TAG, "ad is ready");
            } else {
                mInterstitialAd.show(activity);
            }
        } else {
            // An ad loaded here is not shown when loading finishes, because onInterstitialAdLoaded
            // does nothing. A later call with isAutoShow true shows it.
            mInterstitialAd.load();
            Log.v(TAG, "mInterstitialAd is NOT ready");
        }
    }

    public void showInterstitialAd() {

    }

    /**
     * Full-screen video requests reuse the interstitial placement and its state.
     */
    public void initFullScreenVideoAd(boolean isAutoShow) {
        initInterstitialAd(isAutoShow);
    }

    public void showFullScreenVideoAd() {

    }

    public void hideFullScreenVideoAd() {

    }
}
