/*
 * Serves Facebook Audience Network banner and interstitial ads as a singleton AdsProvider;
 * showVideoAds does nothing. Building the singleton initializes the Audience Network SDK with
 * GameContext.activity, so that activity must exist before the first getInstance call. initAds
 * stores the config and registers this provider in AdsRegistry, and banner-visibility and
 * interstitial requests go as Messages to AudienceHandler. On an interstitial error, the listener
 * counts failures, drops this provider from the registry's list once it gives up, and asks the
 * first provider still listed to show.
 */
package com.game.injoy.common.ads.impl;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.AdsRegistry;
import app.ads.GameContext;
import app.ads.provider.AdsProvider;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class AudienceUtil implements AdsProvider {

	private static AudienceUtil audienceUtil;

	/** Audience Network banner view */
	private AdView adView = null;
	/** Audience Network interstitial */
	private InterstitialAd interstitial = null;
	
	/**
	 * Read only by addBanner, where false would make the banner start hidden.
	 */
	private boolean bannerVisible = true;
	
	/**
	 * Error counter for the interstitial. With MAX_FAIL_COUNT 3, errors with codes other than 1001
	 * raise it 0→1→2→3, and the fourth such error removes this provider from the list.
	 */
	private int failCount = 0;
	private static final int MAX_FAIL_COUNT = 3;

	/**
	 * Null until initAds, and addBanner, addInterstitial and isTestAds dereference it, so initAds
	 * must run first.
	 */
	private AdsConfig adsParams = null;
	
	private AudienceHandler adsHandler = new AudienceHandler();

	private AudienceUtil(){
		AudienceNetworkAds.initialize(GameContext.activity);
	}

	public static synchronized AudienceUtil getInstance(){
		if(audienceUtil == null){
			audienceUtil = new AudienceUtil();
		}
		return audienceUtil;
	}
	
	public void addBanner() {
		// appId is used as the banner's placement id.
		adView = new AdView(GameContext.activity, adsParams.appId, AdSize.BANNER_HEIGHT_50);
		FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		
		adView.loadAd();

		if(!bannerVisible){
			adView.setVisibility(View.GONE);
		}
		
		adParams.gravity = adsParams.position;
		GameContext.activity.addContentView(adView, adParams);
	}

	/**
	 * Releases the SDK views but keeps the singleton reference.
	 */
	public void dispose() {
		if (adView != null) {
			adView.destroy();
		}
		if (interstitial != null) {
			interstitial.destroy();
		}
	}

	public void addInterstitial() {
		interstitial = new InterstitialAd(GameContext.activity, adsParams.unitId);
		interstitial.setAdListener(new InterstitialAdListener() {

			 @Override
			 public void onAdLoaded(Ad ad) {
				 // The visible flag is cleared before show, so only the load that follows a show
				 // request displays the ad.
				 if(adsParams.visible){
						adsParams.visible = false;
						interstitial.show();
					}
			 }

			 @Override
			 public void onError(final Ad ad, final AdError adError) {
				 Log.d("examplegames_log", "addInterstitial, ad="+ad+",adError.code="+adError.getErrorCode()+",adError.msg="+adError.getErrorMessage());
		         // Error code 1001 removes this provider at once, whatever failCount holds.
		         if(failCount<MAX_FAIL_COUNT && adError.getErrorCode()!=1001){
		        	 failCount++;
		         }else{
		        	 AdsRegistry.interstitialAds.remove(AudienceUtil.this);
		         }
		         // If this provider is still first in the list, the retry comes back to this
		         // handler and calls loadAd again, so retries stop only when the provider is
		         // removed.
		         if(!AdsRegistry.interstitialAds.isEmpty()){
		        	 AdsRegistry.interstitialAds.get(0).showInterstitial();
		         }
			 }
		 
			@Override
			public void onInterstitialDismissed(Ad ad) {
				// Reloading after dismissal keeps an ad ready for the next isAdLoaded check.
				interstitial.loadAd();
			}
			
			@Override
			public void onInterstitialDisplayed(Ad ad) {
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				
			}

			@Override
			public void onAdClicked(Ad ad) {
				
			}
			
		});
		 
		interstitial.loadAd();
	}

	@Override
	public void initAds(AdsConfig adsParams) {
		this.adsParams = adsParams;
		if(isTestAds()){
			AdSettings.setDebugBuild(true);
		}
		
		if (adsParams.appId != null && !"".equals(adsParams.appId)) {
			addBanner();
			AdsRegistry.bannerAds = this;
		}

		if (adsParams.unitId != null && !"".equals(adsParams.unitId)) {
			// Appended at the end, so a provider inserted at index 0 is tried before this one.
			AdsRegistry.interstitialAds.add(this);
		}
		
		if(adsParams.visible){
			showInterstitial();
		}
	}
	
	public boolean isTestAds() {
		return adsParams.secret != null && !"".equals(adsParams.secret);
	}
	
	@Override
	public void setBannerVisible(boolean visible) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("type", "banner");
		bundle.putBoolean("visible", visible);
		message.setData(bundle);
		adsHandler.sendMessage(message);
	}

	@Override
	public void showVideoAds(final AdsCallback callback, Object param){

	}

	@Override
	public void showInterstitial() {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("type", "interstitial");
		message.setData(bundle);
		adsHandler.sendMessage(message);
	}

	class AudienceHandler extends android.os.Handler {
		public AudienceHandler() {
		}

		// 这里定义一个消息标识type，显示不同的View
		// 收到不同的消息时，让不同的View变为可见，让View不可见
		// 还有GONE 这个和不可见是有区别的
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Bundle bundle = msg.getData();
			String type = bundle.getString("type");
			boolean visible = bundle.getBoolean("visible");
			
			if(type.equals("banner")){
				adView.setVisibility(visible?View.VISIBLE:View.GONE);
				
			} else {
				// The first request creates the interstitial and sets visible so onAdLoaded shows
				// it; later requests show a loaded ad or start another load.
				if (interstitial == null) {
					adsParams.visible = true;
					addInterstitial();
				}else if (interstitial.isAdLoaded()){
					interstitial.show();
				}else{
					interstitial.loadAd();
				}
			}
		}
	}

}
