/*
 * Keeps one shared model per history file name of the activities that can handle a launch intent,
 * ordered by a sorter that uses a capped history of past choices. getInstance creates or returns
 * the cached instance and schedules a history read, and setIntent queries the package manager and
 * sorts. chooseActivity and setDefaultActivity add records; adding trims the history, schedules a
 * persist and re-sorts, after which observers hear of it through notifyChanged. Reads and persists
 * run one at a time on a single background thread, and shared state is guarded by lock.
 */
package com.dalravex.devkeligia.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.DataSetObservable;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

class IntentActivityHistory extends DataSetObservable
{
    /**
     * ActivityResolveInfo entries for the current intent in sorter order; index 0 is what
     * getDefaultActivity returns.
     */
    private final List activities = new ArrayList();
    private ActivitySorter activitySorter;
    private OnChooseActivityListener chooserListener;
    final Context context;
    final String historyFileName;
    /**
     * Kept oldest first, so trimHistory drops records from the front.
     */
    final List historyRecords = new ArrayList();
    final Object lock = new Object();
    private Intent launchIntent;
    static final String LOG_TAG = IntentActivityHistory.class.getSimpleName();
    private static final Object LOCK = new Object();
    /**
     * Holds one instance per file name exactly as the caller passed it; entries are never removed
     * in this class.
     */
    private static final Map sModelCache = new HashMap();
    /**
     * A single thread, so read and persist tasks run in the order they are submitted.
     */
    private static final Executor sExecutor = Executors.newSingleThreadExecutor();
    private int historySize;
    /**
     * getInstance schedules a read only when both needsReadHistory and historyChanged are true; a
     * persist sets needsReadHistory and clears historyChanged, so no re-read happens until the
     * history changes again.
     */
    private boolean needsReadHistory;
    private boolean historyLoaded;
    boolean historyChanged;
    final Handler handler = new Handler();

    private IntentActivityHistory(Context ctx, String fileName)
    {
        activitySorter = new DefaultActivitySorter(this, (byte)0);
        historySize = 50;
        historyChanged = true;
        needsReadHistory = true;
        historyLoaded = false;
        // Keeping the application context means the cached instance does not hold on to the
        // caller's context.
        context = ctx.getApplicationContext();
        // A name without the .xml suffix gets it, so "history" becomes "history.xml"; a null or
        // empty name stays as is, and reads and persists are then skipped.
        if(TextUtils.isEmpty(fileName) || fileName.endsWith(".xml"))
            historyFileName = fileName;
        else
            historyFileName = fileName + ".xml";
    }

    public static IntentActivityHistory getInstance(Context ctx, String fileName)
    {
        IntentActivityHistory history;
        synchronized(LOCK)
        {
            history = (IntentActivityHistory)sModelCache.get(fileName);
            if(history == null)
            {
                history = new IntentActivityHistory(ctx, fileName);
                sModelCache.put(fileName, history);
            }
            synchronized(history.lock)
            {
                // Both flags start true, so the first getInstance for a name always marks the
                // history loaded and, if a file name exists, schedules a read.
                if(history.needsReadHistory && history.historyChanged)
                {
                    history.needsReadHistory = false;
                    history.historyLoaded = true;
                    if(!TextUtils.isEmpty(history.historyFileName))
                        sExecutor.execute(new HistoryReadTask(history, (byte)0));
                }
            }
        }
        return history;
    }

    /**
     * Appends a record, trims it to historySize, schedules a persist if anything changed and
     * re-sorts; callers need not hold lock.
     */
    private boolean addHistoryRecord(HistoricalRecord record)
    {
        boolean added;
        synchronized(lock)
        {
            added = historyRecords.add(record);
            if(added)
            {
                historyChanged = true;
                trimHistory();
                // Java monitors are re-entrant, so taking lock again inside the same block does
                // not block.
                synchronized(lock)
                {
                    if(!historyLoaded)
                    {
                        // Unreachable for instances from getInstance: the constructor is private,
                        // and the first getInstance call sets historyLoaded.
                        throw new IllegalStateException("No preceding call to #readHistoricalData");
                    }
                    // Persist the history in the background once it has changed
                    if(historyChanged)
                    {
                        historyChanged = false;
                        needsReadHistory = true;
                        if(!TextUtils.isEmpty(historyFileName))
                            sExecutor.execute(new HistoryPersistTask(this, (byte)0));
                    }
                }
                sortActivities();
            }
        }
        return added;
    }

    final void sortActivities()
    {
        synchronized(lock)
        {
            // Nothing is sorted or notified when no sorter is set or the activity list is empty.
            if(activitySorter != null && !activities.isEmpty())
            {
                // The sorter receives the activity list and a read-only view of the records, and
                // observers are notified afterwards.
                activitySorter.sort(activities, Collections.unmodifiableList(historyRecords));
                notifyChanged();
            }
        }
    }

    /**
     * The caller must hold lock. With 52 records and the cap of 50 the excess is 2, so the two
     * oldest are removed; at or below the cap nothing changes.
     */
    final void trimHistory()
    {
        int excess = historyRecords.size() - historySize;
        if(excess > 0)
        {
            historyChanged = true;
            for(int k = 0; k < excess; k++)
                historyRecords.remove(0);
        }
    }

    /**
     * Sets the change flag from outside the instance and always returns true.
     */
    static boolean markHistoryChanged(IntentActivityHistory history)
    {
        history.historyChanged = true;
        return true;
    }

    public final int getActivityCount()
    {
        synchronized(lock)
        {
            return activities.size();
        }
    }

    public final int getActivityIndex(ResolveInfo resolveinfo)
    {
        // Matches by reference identity rather than equals and reads the list without taking lock;
        // returns -1 when there is no match.
        int size = activities.size();
        for(int k = 0; k < size; k++)
            if(((ActivityResolveInfo)activities.get(k)).resolveInfo == resolveinfo)
                return k;

        return -1;
    }

    public final ResolveInfo getActivity(int k)
    {
        synchronized(lock)
        {
            return ((ActivityResolveInfo)activities.get(k)).resolveInfo;
        }
    }

    public final void setIntent(Intent intent)
    {
        synchronized(lock)
        {
            // Passing the same intent object again does nothing, while a different one rebuilds
            // the list from a fresh package manager query.
            if(launchIntent != intent)
            {
                launchIntent = intent;
                activities.clear();
                if(launchIntent != null)
                {
                    List list = context.getPackageManager().queryIntentActivities(launchIntent, 0);
                    int size = list.size();
                    for(int k = 0; k < size; k++)
                    {
                        ResolveInfo resolveinfo = (ResolveInfo)list.get(k);
                        activities.add(new ActivityResolveInfo(this, resolveinfo));
                    }
                    sortActivities();
                } else
                {
                    // sortActivities does not notify on an empty list, so the null-intent branch
                    // notifies directly after clearing.
                    notifyChanged();
                }
            }
        }
    }

    public final void setOnChooseActivityListener(OnChooseActivityListener listener)
    {
        chooserListener = listener;
    }

    /**
     * Requires an earlier setIntent with a non-null intent and k within range; returns a copy of
     * the launch intent aimed at the chosen component.
     */
    public final Intent chooseActivity(int k)
    {
        ActivityResolveInfo chosen = (ActivityResolveInfo)activities.get(k);
        ComponentName componentname = new ComponentName(chosen.resolveInfo.activityInfo.packageName, chosen.resolveInfo.activityInfo.name);
        Intent intent = new Intent(launchIntent);
        intent.setComponent(componentname);
        // A listener that returns true takes over the choice: null is returned and no history is
        // recorded.
        if(chooserListener != null && chooserListener.onChooseActivity())
            return null;
        // Each ordinary choice is recorded with weight 1.0 at the current time.
        addHistoryRecord(new HistoricalRecord(componentname, System.currentTimeMillis(), 1.0F));
        return intent;
    }

    public final ResolveInfo getDefaultActivity()
    {
        synchronized(lock)
        {
            if(!activities.isEmpty())
                return ((ActivityResolveInfo)activities.get(0)).resolveInfo;
            return null;
        }
    }

    /**
     * Records the chosen activity with a larger weight instead of reordering the list; the order
     * changes only when addHistoryRecord runs the sorter.
     */
    public final void setDefaultActivity(int k)
    {
        float weight = 1.0F;
        ActivityResolveInfo chosen = (ActivityResolveInfo)activities.get(k);
        ActivityResolveInfo first = (ActivityResolveInfo)activities.get(0);
        if(first != null)
        {
            // The weight is the first entry's weight minus the chosen entry's weight plus 5, so
            // 3.0 and 1.0 give 7.0, and choosing index 0 itself gives 5.0.
            weight = first.weight - chosen.weight + 5F;
        }
        ComponentName componentname = new ComponentName(chosen.resolveInfo.activityInfo.packageName, chosen.resolveInfo.activityInfo.name);
        addHistoryRecord(new HistoricalRecord(componentname, System.currentTimeMillis(), weight));
    }
}
