/*
 * Reports whether the app has no foreground process. It scans the processes ActivityManager lists
 * for one at foreground importance whose package list holds this app's package name.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class NotificationUtils {

    // True unless a foreground process runs this package
    public static boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null process list leaves the result true, so the app counts as in the background.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : processInfo.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            // There is no break, so the loop keeps scanning; the flag can only
                            // turn false, never back to true.
                            isInBackground = false;
                        }
                    }
                }
            }
        }
        return isInBackground;
    }
}
