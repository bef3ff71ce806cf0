/*
 * Stand-in for the headline (Pangle) ad SDK's express native data (headline.sdk, a private SDK
 * that is not served): an express ad's rendered view for the request [mADParam].
 */
package headline.sdk.base.nat;

import android.content.Context;
import android.view.View;

import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativeData;

public class ExpressNativeData extends NativeData {
    public final Context context;
    public final ADParam mADParam;
    public String renderType;
    public View mediaView;

    public ExpressNativeData(Context context, ADParam adParam) {
        this.context = context;
        this.mADParam = adParam;
    }
}
