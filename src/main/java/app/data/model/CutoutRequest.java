package app.data.model;

/**
 * Options of a cutout request: whether the service cuts the subject out of the picture.
 */
public class CutoutRequest {

    private boolean cutout;

    public boolean isCutout() {
        return cutout;
    }

    public void setCutout(boolean cutout) {
        this.cutout = cutout;
    }
}
