/*
 * Base adapter that serves a list of dashboard tiles to an AdapterView, reusing recycled item
 * views and filling each one through the TextImageHolder stored as the view's tag. The tile list
 * is package-visible, so callers such as Dashboard_000 fill it directly. The layout and child view
 * ids are fixed fields that subclasses read when they inflate item views.
 */
package com.dalravex.devkeligia.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds dashboard tiles to item views; subclasses build the item views and their TextImageHolder.
 */
public abstract class DashboardTileAdapterBase extends BaseAdapter
{
    protected final LayoutInflater inflater;
    protected final int itemLayoutId = R.layout.dashboard_tile;
    protected final int titleViewId = R.id.title;
    protected final int subtitleViewId = R.id.subtitle;
    protected final int iconViewId = R.id.icon;
    /**
     * Positions passed to getItem, getItemId and getView index straight into this list.
     */
    final List<DashboardTile> tiles = new ArrayList<DashboardTile>();

    public DashboardTileAdapterBase(Context context)
    {
        inflater = LayoutInflater.from(context);
    }

    public abstract View createItemView(ViewGroup viewgroup);

    @Override
    public int getCount()
    {
        return tiles.size();
    }

    @Override
    public DashboardTile getItem(int position)
    {
        return tiles.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so an id follows its slot, not its tile, if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView != null ? convertView : createItemView(parent);
        // Relies on createItemView having set a TextImageHolder as the tag of every view it
        // returns; the null checks below only cover holders that lack a given child view.
        TextImageHolder holder = (TextImageHolder)view.getTag();
        DashboardTile tile = tiles.get(position);
        if(holder.titleView != null)
            holder.titleView.setText(tile.getTitle());
        if(holder.subtitleView != null)
            holder.subtitleView.setText(tile.getSubtitle());
        if(holder.iconView != null)
            holder.iconView.setImageResource(tile.getIconResource());
        return view;
    }
}
