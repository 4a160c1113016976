/*
 * Sorts in three passes: zero every weight and index the activities by a package-and-class
 * ComponentName, add each record's weight to its matching activity, then sort by weight.
 */
package com.dalravex.devkeligia.app;

import android.content.ComponentName;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Weighs each activity by the summed weights of its component's records and puts the heaviest
 * first; activities of equal weight keep their order.
 */
final class DefaultActivitySorter implements ActivitySorter
{
    DefaultActivitySorter(IntentActivityHistory history, byte marker)
    {
    }

    @Override
    public void sort(List activities, List historicalRecords)
    {
        Map byComponent = new HashMap();
        for(int k = 0; k < activities.size(); k++)
        {
            ActivityResolveInfo info = (ActivityResolveInfo)activities.get(k);
            info.weight = 0.0F;
            // Two activities with the same package and class share one key, so only the later one
            // receives record weights.
            byComponent.put(new ComponentName(info.resolveInfo.activityInfo.packageName, info.resolveInfo.activityInfo.name), info);
        }
        for(int k = 0; k < historicalRecords.size(); k++)
        {
            HistoricalRecord record = (HistoricalRecord)historicalRecords.get(k);
            ActivityResolveInfo info = (ActivityResolveInfo)byComponent.get(record.activity);
            // Records whose component is not among the activities are skipped.
            if(info != null)
                info.weight += record.weight;
        }
        Collections.sort(activities, new Comparator() {
            @Override
            public int compare(Object a, Object b)
            {
                // The arguments are swapped so larger weights come first; weights 2.0 and 5.0
                // compare as 5 against 2, so the 5.0 entry sorts ahead.
                return Float.compare(((ActivityResolveInfo)b).weight, ((ActivityResolveInfo)a).weight);
            }
        });
    }
}
