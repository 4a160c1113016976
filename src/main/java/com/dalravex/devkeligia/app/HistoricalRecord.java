/*
 * An immutable record of one past activity choice, with its time and weight, as the persist and
 * read tasks write and read it.
 */
package com.dalravex.devkeligia.app;

import android.content.ComponentName;

/**
 * One past choice: the activity, when it was chosen, and how much it counts.
 */
final class HistoricalRecord
{
    final ComponentName activity;
    final long time;
    final float weight;

    HistoricalRecord(ComponentName activity, long time, float weight)
    {
        this.activity = activity;
        this.time = time;
        this.weight = weight;
    }
}
