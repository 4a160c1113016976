/*
 * Loads an IntentActivityHistory's saved records from its app-private XML file on whatever thread
 * runs the task, collecting them into a local list first. Only historical-record start tags are
 * used; each is turned back into a ComponentName, a long time and a float weight, and other tags
 * are skipped. A missing file gives an empty list, and an I/O or XML error is logged and keeps the
 * records parsed before it. The list then replaces the history's records under its lock, and
 * sortActivities is posted to the history's handler so the sort runs on that handler's thread.
 */
package com.dalravex.devkeligia.app;

import android.content.ComponentName;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Replaces the history's records with those in its file (none when there is no file yet), then
 * sorts the activities again on the history's handler.
 */
final class HistoryReadTask implements Runnable
{
    private final IntentActivityHistory history;

    HistoryReadTask(IntentActivityHistory history, byte marker)
    {
        this.history = history;
    }

    @Override
    public void run()
    {
        List records = new ArrayList();
        try(FileInputStream in = history.context.openFileInput(history.historyFileName))
        {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            // Reads event by event until END_DOCUMENT, so records can sit at any depth.
            for(int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next())
            {
                if(type == XmlPullParser.START_TAG && HistoryPersistTask.TAG_RECORD.equals(parser.getName()))
                    records.add(new HistoricalRecord(ComponentName.unflattenFromString(parser.getAttributeValue(null, HistoryPersistTask.ATTR_ACTIVITY)),
                            Long.parseLong(parser.getAttributeValue(null, HistoryPersistTask.ATTR_TIME)),
                            Float.parseFloat(parser.getAttributeValue(null, HistoryPersistTask.ATTR_WEIGHT))));
            }
        }
        catch(FileNotFoundException e)
        {
            // No choice has been recorded yet.
        }
        catch(IOException | XmlPullParserException e)
        {
            Log.e(IntentActivityHistory.LOG_TAG, "Error reading historical record file: " + history.historyFileName, e);
        }
        // Clear and refill happen in one locked step, so a reader holding the lock never sees a
        // half-filled list.
        synchronized(history.lock)
        {
            history.historyRecords.clear();
            history.historyRecords.addAll(records);
        }
        history.handler.post(new Runnable() {
            @Override
            public void run()
            {
                history.sortActivities();
            }
        });
    }
}
