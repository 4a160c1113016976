/*
 * Saves a snapshot of an IntentActivityHistory's records as XML in the app-private file the
 * history names, for HistoryReadTask to rebuild. The record list is copied under the history's
 * lock and serialized outside it, so writing the file never holds the lock. Each record becomes
 * one historical-record element inside a historical-records root: activity as a flattened
 * ComponentName, time as a decimal long and weight as a float string. Whether writing succeeds or
 * fails, the finally block then tells the history through markHistoryChanged.
 */
package com.dalravex.devkeligia.app;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlSerializer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the history's records to its file, one element per record; the history may then be read
 * again.
 */
final class HistoryPersistTask implements Runnable
{
    /**
     * HistoryReadTask matches these same names, so renaming one leaves the records in existing
     * files unmatched.
     */
    static final String TAG_RECORDS = "historical-records";
    static final String TAG_RECORD = "historical-record";
    static final String ATTR_ACTIVITY = "activity";
    static final String ATTR_TIME = "time";
    static final String ATTR_WEIGHT = "weight";

    private final IntentActivityHistory history;

    HistoryPersistTask(IntentActivityHistory history, byte marker)
    {
        this.history = history;
    }

    @Override
    public void run()
    {
        List records;
        synchronized(history.lock)
        {
            records = new ArrayList(history.historyRecords);
        }
        // MODE_PRIVATE replaces the whole file on each run, so the file always holds exactly the
        // snapshot just taken.
        try(FileOutputStream out = history.context.openFileOutput(history.historyFileName, Context.MODE_PRIVATE))
        {
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(out, "UTF-8");
            serializer.startDocument("UTF-8", true);
            serializer.startTag(null, TAG_RECORDS);
            for(int k = 0; k < records.size(); k++)
            {
                HistoricalRecord record = (HistoricalRecord)records.get(k);
                serializer.startTag(null, TAG_RECORD);
                serializer.attribute(null, ATTR_ACTIVITY, record.activity.flattenToString());
                serializer.attribute(null, ATTR_TIME, String.valueOf(record.time));
                serializer.attribute(null, ATTR_WEIGHT, String.valueOf(record.weight));
                serializer.endTag(null, TAG_RECORD);
            }
            serializer.endTag(null, TAG_RECORDS);
            serializer.endDocument();
        }
        catch(IOException e)
        {
            Log.e(IntentActivityHistory.LOG_TAG, "Error writing historical record file: " + history.historyFileName, e);
        }
        finally
        {
            IntentActivityHistory.markHistoryChanged(history);
        }
    }
}
