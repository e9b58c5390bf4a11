/*
 * Serves billing as one shared instance, made on the first request. initBilling connects to the
 * app store's billing service under the app id. purchase sells through that connection and hands a
 * paid purchase's token to the current game activity. initBilling has to run before purchase, as
 * purchase uses the service that initBilling stores.
 */
package com.game.injoy.common.billing.impl;

import android.util.Log;

import app.ads.GameContext;
import app.billing.provider.BillingProvider;
import app.game.GameActivity;

import com.appstore.billing.BillingService;

/**
 * Singleton billing provider: sells goods through the app store's billing service.
 */
public class BillingUtil implements BillingProvider {

	private static BillingUtil billingUtil;

	private BillingService billingService = null;

	private BillingUtil(){
	}

	/**
	 * Synchronized, so two callers racing on the first request still get the same instance.
	 */
	public static synchronized BillingUtil getInstance(){
		if(billingUtil == null){
			billingUtil = new BillingUtil();
		}
		return billingUtil;
	}

	@Override
	public void initBilling(String appId, BillingCallback billingCallback) {
		billingService = BillingService.connect(appId);
		Log.i("gamekit_log", "initBilling:appId=" + appId);
	}

	@Override
	public void purchase(String sku, String billingType) {
		// A paid purchase's token goes to the native game; a refused one only to the log.
		String token = billingService.purchase(sku, billingType);
		if (token == null) {
			Log.i("gamekit_log", "purchase unpaid:skuId=" + sku);
			return;
		}
		((GameActivity) GameContext.activity).billingGoodsCallback(token);
	}
}
