// Stand-in for the app store's billing service (not rebuilt here). It answers unpaid: every
// purchase is refused unless a test's own call to setPaid(true) lets it pay.
package com.appstore.billing;

public class BillingService {

    private static boolean paid;

    private final String appId;
    private int purchaseCount;

    private BillingService(String appId) {
        this.appId = appId;
    }

    /** For tests only: whether the store takes payment for the purchases that follow. */
    public static void setPaid(boolean pay) {
        paid = pay;
    }

    public static BillingService connect(String appId) {
        return new BillingService(appId);
    }

    /** Sells the good of that type: the purchase's token once paid, else null. */
    public String purchase(String sku, String billingType) {
        if (!paid) {
            return null;
        }
        purchaseCount++;
        return appId + ":" + sku + ":" + billingType + ":" + purchaseCount;
    }
}
