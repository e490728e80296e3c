// Stand-in for the ad SDK's request: it carries nothing, as no ad network is reached.
package unnamed;

public class AdRequest {
    public AdRequest request = this;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
