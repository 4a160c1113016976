/*
 * Decides once whether the home button should act as Up, and caches the answer.
 */
package com.dalravex.devkeligia.app;

import android.app.Activity;

public final class UpNavigationHelper {
    private boolean initialized;
    private boolean homeAsUpEnabled;

    public UpNavigationHelper() {
    }

    public final boolean shouldUseHomeAsUp(Activity activity, String upSetting) {
        // Later calls ignore their arguments and return the first result; "none" still yields true
        // when a parent activity name exists.
        if(!initialized) {
            homeAsUpEnabled = !"none".equals(upSetting) || ActionBarUtils.getParentActivityName(activity) != null;
            initialized = true;
        }
        return homeAsUpEnabled;
    }
}
