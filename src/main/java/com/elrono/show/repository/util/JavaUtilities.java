package com.elrono.show.repository.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

public final class JavaUtilities {
    private JavaUtilities() {}

    /** The name of the process this code runs in, or null when the system does not list it. */
    public static String getProcessName(Application application) {
        ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        // Either a missing service or a missing process list means the name is unknown.
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return null;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        // A pid absent from the list also yields null.
        return null;
    }
}
