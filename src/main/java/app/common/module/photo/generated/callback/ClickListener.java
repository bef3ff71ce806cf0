package app.common.module.photo.generated.callback;

import android.view.View;

/**
 * A view's click listener that hands the click to a binding with a fixed id.
 */
public final class ClickListener implements View.OnClickListener {

    final Listener listener;
    final int id;

    public ClickListener(Listener listener, int id) {
        this.listener = listener;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(id, view);
    }
}
