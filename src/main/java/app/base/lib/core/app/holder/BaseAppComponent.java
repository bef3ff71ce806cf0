package app.base.lib.core.app.holder;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import java.util.Locale;

/**
 * The app-wide objects, reachable through {@link AppHolder}: the Application (also as a Context)
 * and one shared Gson.
 */
public class BaseAppComponent {

    private final Application application;
    private final Gson gson = new Gson();

    public BaseAppComponent(Application application) {
        this.application = application;
    }

    public Context getContext() {
        return application;
    }

    public Context context() {
        return application;
    }

    public Application getApplication() {
        return application;
    }

    public Application application() {
        return application;
    }

    /** The device's country code, e.g. "CN". */
    public String getRegion() {
        return Locale.getDefault().getCountry();
    }

    public Gson getGson() {
        return gson;
    }
}
