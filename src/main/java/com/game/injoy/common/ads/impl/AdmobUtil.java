/*
 * Serves banner, interstitial and rewarded-video ads as one process-wide AdsProvider. initAds
 * stores the config, then registers this instance in AdsRegistry for each ad kind whose config
 * field is non-empty, and it builds the banner at once. showInterstitial and setBannerVisible
 * never touch views directly: they post a Message tagged by a "type" string to AdmobHandler, and
 * its handleMessage does the work. adsParams.visible is shared by the handler and the interstitial
 * listener as a "show once ready" flag. A non-empty secret switches every ad unit id to a fixed
 * literal and passes secret into each request builder.
 */
package com.game.injoy.common.ads.impl;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.AdsRegistry;
import app.ads.GameContext;
import app.ads.provider.AdsProvider;

import com.google.android.gms.ads.d;
import com.google.android.gms.ads.e;
import com.google.android.gms.ads.g;
import com.google.android.gms.ads.j;
import com.google.android.gms.ads.l;

import java.util.HashMap;
import java.util.Map;

public class AdmobUtil implements AdsProvider {

	/** Admob banner view */
	private g adView;
	/** Admob interstitial */
	private j interstitial = null;

	private com.google.android.gms.ads.y.c_2 rewardedVideoAd = null;

	private static AdmobUtil admobUtil;
	
	public AdsConfig adsParams = new AdsConfig();
	
	/**
	 * A no-argument Handler binds to the Looper of the thread that builds the singleton, so the
	 * first getInstance call decides where queued ad work runs.
	 */
	private AdmobHandler adsHandler = new AdmobHandler();

	private AdmobUtil(){
	}

	/**
	 * Lazily creates the singleton; after dispose clears it, the next call returns a fresh
	 * instance with a default AdsConfig until initAds replaces it.
	 */
	public static synchronized AdmobUtil getInstance(){
		if(admobUtil == null){
			admobUtil = new AdmobUtil();
		}
		return admobUtil;
	}

	/**
	 * 初始化Google Ad Mob Banner
	 */
	public void addBanner() {
		adView = new g(GameContext.activity);
		// Outside test mode, appId serves as the banner's ad unit id.
		adView.setAdUnitId(isTestAds() ? "ca-app-pub-3940256099942544/6300978111" : adsParams.appId);
		adView.setAdSize(e.g);
		FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		d.a_2 reqBuilder = isTestAds()?
		        new d.a_2().c(adsParams.secret):
		        new d.a_2();
		d adRequest = reqBuilder.d();
		adView.b(adRequest);
		// The configured position is used directly as FrameLayout gravity.
		adParams.gravity = adsParams.position;
		GameContext.activity.addContentView(adView, adParams);
	}

	public void dispose() {
		admobUtil = null;
	}

	public void addInterstitial() {
		interstitial = new j(GameContext.activity);		
		interstitial.f(isTestAds() ? "ca-app-pub-3940256099942544/1033173712" : adsParams.unitId);
		interstitial.d(new com.google.android.gms.ads.b_2() {
			@Override
			public void g() {
				super.g();
		        d.a_2 reqBuilder = isTestAds()?
		                new d.a_2().c(adsParams.secret):
		                new d.a_2();
		        d interstitialRequest = reqBuilder.d();
				interstitial.c(interstitialRequest);
			}
			@Override
			public void h(int i) {
				super.h(i);
			}
			@Override
			public void k() {
				// Clearing the flag before calling i means only the first k callback after a show
				// request acts; later k callbacks fall through.
				if(adsParams.visible){
					adsParams.visible = false;
					interstitial.i();
				}
				super.k();
			}
		});
		d.a_2 reqBuilder = isTestAds()?
		        new d.a_2().c(adsParams.secret):
		        new d.a_2();
		d interstitialRequest = reqBuilder.d();
		interstitial.c(interstitialRequest);
	}

	@Override
	public void initAds(AdsConfig adsParams) {
		// Replaces the default config; every later request and id lookup reads this field.
		this.adsParams = adsParams;
		l.b(GameContext.activity);
		
		// Each ad kind is registered independently: tag enables video, appId the banner, and
		// unitId the interstitial.
		if (adsParams.tag != null && !"".equals(adsParams.tag)) {
			AdsRegistry.videoAds = this;
		}

		if (adsParams.appId != null && !"".equals(adsParams.appId)) {
			addBanner();
			AdsRegistry.bannerAds = this;
		}

		if (adsParams.unitId != null && !"".equals(adsParams.unitId)) {
			// Inserting at index 0 puts this provider ahead of those appended later, so callers
			// that use interstitialAds.get(0) pick it first.
			AdsRegistry.interstitialAds.add(0, this);
		}
		
		// A true visible means the interstitial should appear as soon as it can.
		if(adsParams.visible){
			showInterstitial();
		}
	}
	
	/**
	 * Test mode holds only when secret is non-null and non-empty.
	 */
	public boolean isTestAds() {
		return adsParams.secret != null && !"".equals(adsParams.secret);
	}

	@Override
	public void showInterstitial() {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("type", "interstitial");
		message.setData(bundle);
		adsHandler.sendMessage(message);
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
	public void showVideoAds(final AdsCallback callback, Object param) {
		// A new object and listener are made on each call, so the callback captured here only sees
		// this request's events.
		rewardedVideoAd = l.a(GameContext.activity);
		rewardedVideoAd.b(new com.google.android.gms.ads.y.d(){
			@Override
			public void D() {			}
			@Override
			public void n0(int i) {			
				System.out.println("------------onRewardedVideoAdFailedToLoad,i="+i);
			}
			@Override
			public void onRewardedVideoCompleted() {			}
			@Override
			public void s0() {			}
			@Override
			public void t0() {			}
			@Override
			public void u0() {			}
			@Override
			public void x0() {
				rewardedVideoAd.show();	
			}
			@Override
			public void y0(com.google.android.gms.ads.y.b_2 reward) {
				// The amount is stored as a String by concatenating it with "".
				Map data = new HashMap();
				data.put("type", reward.p());
				data.put("amount", reward.P()+"");
				callback.onResult(data);
			}
		});
        d adRequest = null;		
        String tagStr = null;
        // Test mode pairs the secret-tagged request with a fixed id; otherwise tag is the id.
        if(isTestAds()){
	        adRequest = new d.a_2().c(adsParams.secret).d();
	        tagStr = "ca-app-pub-3940256099942544/5224354917";
        }else{
	        adRequest = new d.a_2().d();
	        tagStr = adsParams.tag;
        }	
		rewardedVideoAd.a(tagStr, adRequest);
	}

	class AdmobHandler extends android.os.Handler {
		public AdmobHandler() {
		}

		// 这里定义一个消息标识type，显示不同的View
		// 收到不同的消息时，让不同的View变为可见，让View不可见
		// 还有GONE 这个和不可见是有区别的
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Bundle bundle = msg.getData();
			String type = bundle.getString("type");
			// Interstitial messages carry no "visible" key, so this reads false and is ignored on
			// that path.
			boolean visible = bundle.getBoolean("visible");
			
			if(type.equals("banner")){
				adView.setVisibility(visible?View.VISIBLE:View.GONE);
				
			} else if (interstitial == null) {
				adsParams.visible = true;
				addInterstitial();
			}else if (interstitial.b()) {
				interstitial.i();
			}else{
		        d.a_2 reqBuilder = isTestAds()?
		                new d.a_2().c(adsParams.secret):
		                new d.a_2();
		        d adRequest = reqBuilder.d();
				interstitial.c(adRequest);
			}
		}
	}

}
