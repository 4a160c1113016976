/*
 * Marker interface for dashboard tiles that adds nothing to DashboardTileBase.
 */
package com.dalravex.devkeligia.app;

public interface DashboardTile extends DashboardTileBase
{
}
