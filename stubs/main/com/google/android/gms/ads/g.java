// Stand-in for the Google Mobile Ads banner view (an ad service, not rebuilt here): a solid
// placeholder of the ad size's height, shown once a request has loaded it.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class g extends View {

    private String unitId;

    public g(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 193, 7));
    }

    public void setAdUnitId(String id) {
        unitId = id;
    }

    public void setAdSize(e size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
    }

    /**
     * Only logs here; the Google Mobile Ads view requests and shows an ad.
     */
    public void b(d request) {
        Log.i("Ads", "banner loaded " + unitId);
    }
}
