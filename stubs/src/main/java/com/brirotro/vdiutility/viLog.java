// Stand-in for the thermometer SDK's logger (com.brirotro.vdiutility.viLog), written over android.util.Log
package com.brirotro.vdiutility;

import android.util.Log;

public class viLog {
    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public static void i(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }

    public static void w(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }

    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
