/*
 * Stand-in for the headline ad SDK's manager (headline.sdk, a private SDK that is not served): the
 * context and the current activity the host SDK gives it.
 */
package headline.sdk.base.manager;

import android.app.Activity;
import android.content.Context;

public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public Context context;
    public Activity activity;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return activity;
    }
}
