// Stand-in for the interstitial ad SDK: there is no ad network here, so no ad ever fills.
package unnamed;

import android.content.Context;

public class AdManager {
    public interface LoadListener {
        void onAdClosed();
    }

    public AdManager interstitial = this;
    public String adUnitId;
    public LoadListener listener;

    public AdManager(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setLoadListener(LoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        listener.onAdClosed();
    }
}
