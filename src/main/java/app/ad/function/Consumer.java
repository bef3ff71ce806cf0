package app.ad.function;

/**
 * Receives one value, e.g. an ad event or status.
 */
public interface Consumer<T> {
    void accept(T value);
}
