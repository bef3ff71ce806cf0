package com.app.main.util.task.model;

/**
 * A scan's progress as its page observes it: progress values while it runs, then finished.
 * The magic camera's scan reads the same event as {@code app.scan.data.model.ScanStatus}.
 */
public class ProgressEvent {

    private final boolean finished;
    private final String value;

    private ProgressEvent(boolean finished, String value) {
        this.finished = finished;
        this.value = value;
    }

    public static ProgressEvent progress(Object value) {
        return new ProgressEvent(false, String.valueOf(value));
    }

    public static ProgressEvent finished() {
        return new ProgressEvent(true, null);
    }

    public boolean isProgress() {
        return !finished;
    }

    public boolean isFinished() {
        return finished;
    }

    /** The progress value (a percentage), null once finished. */
    public String getValue() {
        return value;
    }

    public String getProgress() {
        return value;
    }
}
