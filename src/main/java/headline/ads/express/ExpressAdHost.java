package headline.ads.express;

import android.view.ViewGroup;

import java.util.HashMap;

/**
 * The express-ad adapter's host: the view group each request's ad was registered in, by request id.
 */
public class ExpressAdHost {
    public final HashMap<Integer, ViewGroup> adContainers = new HashMap<>();
}
