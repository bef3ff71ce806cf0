/*
 * Stand-in for the headline ad SDK's log (headline.common, a private SDK that is not served): it
 * writes to the Android log.
 */
package headline.common.tools.log;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
