/*
 * Contract for a payment channel: it is initialized with an app id, then buys items by SKU.
 */
package app.billing.provider;

/**
 * 支付渠道
 *
 */
public interface BillingProvider {

    void initBilling(String appId, final BillingCallback billingCallback);

    void purchase(String sku, final String billingType);

    public interface BillingCallback {

    }
}
