package com.app.tabs;

/**
 * One bottom tab of the home screen: its type (the key of the tab lists), the title it shows, its
 * icon and what selecting it does. The page comes from TabPageProvider.
 */
public abstract class TabItem {

    private String title;

    public abstract int getType();

    /** The title set from the tab list, else the tab's own. */
    public String getTitle() {
        return title != null ? title : defaultTitle();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public abstract String defaultTitle();

    public abstract int getIcon();

    /** Runs when the user selects the tab. */
    public void onSelected() {
    }

    /** A tab that is not visible is left out when the tabs are (re)built. */
    public boolean isVisible() {
        return true;
    }
}
