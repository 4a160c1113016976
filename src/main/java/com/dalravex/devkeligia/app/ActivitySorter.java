/*
 * Implementations reorder the activities list itself, since sort returns nothing; both lists are
 * raw.
 */
package com.dalravex.devkeligia.app;

import java.util.List;

/**
 * Orders IntentActivityHistory's activities (ActivityResolveInfo) by its records (HistoricalRecord).
 */
interface ActivitySorter
{
    void sort(List activities, List historicalRecords);
}
