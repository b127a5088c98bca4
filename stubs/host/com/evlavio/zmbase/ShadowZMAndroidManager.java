// Stand-in for the game's C++ side, which cannot be had here: a Robolectric shadow of
// ZMAndroidManager's native methods, registered in robolectric.properties. It keeps each call with
// its arguments, in order, in `calls` and prints each as one line.
package com.evlavio.zmbase;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@Implements(ZMAndroidManager.class)
public class ShadowZMAndroidManager {

    /** What reached the game, one entry a call, as "name[arg, arg, …]". */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    private static void record(String name, Object... args) {
        String call = name + Arrays.asList(args);
        calls.add(call);
        System.out.println("native: " + call);
    }

    @Implementation
    protected int nativeNotifyResult(int messageType, int ret, String data1, String data2) {
        record("nativeNotifyResult", messageType, ret, data1, data2);
        return 0;
    }

    @Implementation
    protected void nativePutConfig(String key, String value, boolean bSaveFile) {
        record("nativePutConfig", key, value, bSaveFile);
    }

    @Implementation
    protected void nativePutFileConfig(String fileName, String key, String value, boolean bSaveFile) {
        record("nativePutFileConfig", fileName, key, value, bSaveFile);
    }

    @Implementation
    protected void nativeSetExitAppType(int exitAppType) {
        record("nativeSetExitAppType", exitAppType);
    }
}
