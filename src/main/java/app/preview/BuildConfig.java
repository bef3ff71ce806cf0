package app.preview;

/** The preview module's build settings: this build is the Chinese edition of the face-fun pages. */
public final class BuildConfig {
    public static final boolean isFaceFunZhVersion = true;

    private BuildConfig() {
    }
}
