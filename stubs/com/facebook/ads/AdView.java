// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): a banner that is a plain View and shows no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Loads nothing here; the SDK requests and shows a banner.
     */
    public void loadAd() {
    }

    public void destroy() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }
}
