// Stand-in for the Audience Network banner view (an ad service, not rebuilt here): a solid
// placeholder of the banner's height.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private final String placementId;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        setBackgroundColor(Color.rgb(66, 103, 178));
        setMinimumWidth((int) (320 * getResources().getDisplayMetrics().density));
        setMinimumHeight((int) (size.height * getResources().getDisplayMetrics().density));
    }

    /**
     * Only logs here; the Audience Network view requests an ad.
     */
    public void loadAd() {
        Log.i("Ads", "banner loaded " + placementId);
    }

    public void destroy() {
        setVisibility(GONE);
    }
}
