/*
 * Stand-in for the in-house image kit's Glide module (com.dn.vi, not served). Glide finds it
 * through the manifest's GlideModule entry and lets the settings that the app installs in
 * sImageLoaderSettings configure it and add their decoders.
 */
package com.dn.vi.app.base.image;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

public class ImageLoaderGlideModule implements GlideModule {

    /** What an app sets on Glide as it is built: its options, then its own decoders. */
    public interface Settings {
        void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder);

        void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry);
    }

    public static Settings sImageLoaderSettings;

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        Settings settings = sImageLoaderSettings;
        if (settings != null) {
            settings.applyOptions(context, builder);
        }
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        Settings settings = sImageLoaderSettings;
        if (settings != null) {
            settings.registerComponents(context, glide, registry);
        }
    }
}
