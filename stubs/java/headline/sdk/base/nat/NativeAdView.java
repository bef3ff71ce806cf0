/*
 * Stand-in for the headline ad SDK's native ad view (headline.sdk, a private SDK that is not
 * served): only its close listener type.
 */
package headline.sdk.base.nat;

public class NativeAdView {
    public interface CloseListener {
        void onClose();
    }
}
