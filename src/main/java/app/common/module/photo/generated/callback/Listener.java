package app.common.module.photo.generated.callback;

import android.view.View;

/**
 * Receives the clicks of a binding's views, each with the id its ClickListener was made with.
 */
public interface Listener {
    void onClick(int id, View view);
}
