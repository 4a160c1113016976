/*
 * Builds dashboard tile views from a layout and, when an item size is set, resizes the icon or the
 * selector to a square of that size. createItemView inflates the item and gathers its title,
 * subtitle and icon views into a TextImageHolder stored as the view's tag. It reads itemSize,
 * which setItemSize changes for views built afterwards.
 */
package com.dalravex.devkeligia.app;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DashboardTileAdapter extends DashboardTileAdapterBase
{
    /**
     * Edge length of the square icon or selector, in pixels as LayoutParams take them; 0 leaves
     * the layout's own sizes untouched.
     */
    private int itemSize;

    public DashboardTileAdapter(Context context)
    {
        super(context);
        itemSize = 0;
    }

    @Override
    public final View createItemView(ViewGroup viewgroup)
    {
        View view = inflater.inflate(itemLayoutId, viewgroup, false);
        if(view != null)
        {
            TextImageHolder textimageholder = new TextImageHolder();
            textimageholder.titleView = (TextView)view.findViewById(titleViewId);
            textimageholder.subtitleView = (TextView)view.findViewById(subtitleViewId);
            textimageholder.iconView = (ImageView)view.findViewById(iconViewId);
            // With an icon, the icon and selector become centred squares under FrameLayout params;
            // without one, the selector gets LinearLayout params with layout weight 17.
            if(itemSize != 0)
                if(textimageholder.iconView != null)
                {
                    textimageholder.iconView.setLayoutParams(new FrameLayout.LayoutParams(itemSize, itemSize, Gravity.CENTER));
                    // The selector must be an ImageView here but a LinearLayout in the other
                    // branch, or the cast fails.
                    ImageView imageview = (ImageView)view.findViewById(R.id.dashboard_selector);
                    if(imageview != null)
                        imageview.setLayoutParams(new FrameLayout.LayoutParams(itemSize, itemSize, Gravity.CENTER));
                } else
                {
                    LinearLayout linearlayout = (LinearLayout)view.findViewById(R.id.dashboard_selector);
                    if(linearlayout != null)
                        linearlayout.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize, 17.0F));
                }
            // The holder tag lets later binding reach the child views without calling findViewById
            // again.
            view.setTag(textimageholder);
        }
        return view;
    }

    /**
     * Affects only views created after this call, because the size is read in createItemView;
     * views already built keep their sizes.
     */
    public final void setItemSize(int i)
    {
        itemSize = i;
    }
}
