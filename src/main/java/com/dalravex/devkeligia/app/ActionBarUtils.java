/*
 * Static helper with no instances that asks the support library's NavUtils for the parent activity
 * named in an activity's manifest entry.
 */
package com.dalravex.devkeligia.app;

import android.app.Activity;
import android.support.v4.app.NavUtils;

final class ActionBarUtils {
    private ActionBarUtils() {
    }

    /**
     * The parent activity that the manifest declares for this activity, or null.
     */
    static String getParentActivityName(Activity activity) {
        return NavUtils.getParentActivityName(activity);
    }
}
