/*
 * Holds one ResolveInfo together with a float weight that a sorter can rewrite.
 */
package com.dalravex.devkeligia.app;

import android.content.pm.ResolveInfo;

/**
 * An activity that takes the history's intent, with the weight its records give it.
 */
final class ActivityResolveInfo
{
    final ResolveInfo resolveInfo;
    /**
     * Starts at 0 and is reset and summed by DefaultActivitySorter.sort.
     */
    float weight;

    ActivityResolveInfo(IntentActivityHistory history, ResolveInfo resolveInfo)
    {
        this.resolveInfo = resolveInfo;
    }
}
