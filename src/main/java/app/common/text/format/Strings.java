package app.common.text.format;

/**
 * String helpers of the data-binding mappers.
 */
public final class Strings {

    private Strings() {
    }

    /** The text followed by the value as String.valueOf shows it. */
    public static String concat(String text, Object value) {
        return text + value;
    }
}
