/*
 * Read-only tile contract; getActivityClass gives the screen the dashboard starts on click.
 */
package com.dalravex.devkeligia.app;

/**
 * What a dashboard tile shows and which screen it opens.
 */
public interface DashboardTileBase
{
    String getTitle();

    String getSubtitle();

    int getIconResource();

    Class<?> getActivityClass();
}
