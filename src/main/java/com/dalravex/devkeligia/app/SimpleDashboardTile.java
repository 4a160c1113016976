/*
 * An immutable DashboardTile whose title, subtitle, icon resource id and activity class are fixed
 * at construction and returned unchanged by its getters.
 */
package com.dalravex.devkeligia.app;

/**
 * A dashboard tile that only holds its values.
 */
public class SimpleDashboardTile implements DashboardTile
{
    private final String title;
    private final String subtitle;
    private final int iconResource;
    /**
     * Returned exactly as given; the constructor checks none of its values.
     */
    private final Class<?> activityClass;

    public SimpleDashboardTile(String title, String subtitle, int iconResource, Class<?> activityClass)
    {
        this.title = title;
        this.subtitle = subtitle;
        this.iconResource = iconResource;
        this.activityClass = activityClass;
    }

    @Override
    public String getTitle()
    {
        return title;
    }

    @Override
    public String getSubtitle()
    {
        return subtitle;
    }

    @Override
    public int getIconResource()
    {
        return iconResource;
    }

    @Override
    public Class<?> getActivityClass()
    {
        return activityClass;
    }
}
