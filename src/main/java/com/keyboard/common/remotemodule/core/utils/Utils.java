package com.keyboard.common.remotemodule.core.utils;

import com.nostra13.universalimageloader.utils.L;

public class Utils {
    private static boolean sIsDebug = false;

    /** The remote module's build type: true for debug, false for release. */
    public static void setBuildType(boolean isDebug) {
        sIsDebug = isDebug;
        L.writeDebugLogs(sIsDebug);
    }
}
