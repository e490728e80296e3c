package unnamed;

import raldevia.krishnaphotoeditor.krishnaphotosuit.Activity.Image_Edit_Activity2;

/**
 * Ad callback: when an interstitial closes, it starts loading a fresh one into the editor's
 * interstitialAd with a newly built request.
 */
public class InterstitialLoadListener implements AdManager.LoadListener {
    public Image_Edit_Activity2 activity;

    public InterstitialLoadListener(Image_Edit_Activity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.interstitialAd.interstitial.loadAd(new AdRequest.Builder().build().request);
    }
}
