// Stand-in for the EasyNDK bridge to the native game (not rebuilt here). Messages to the native
// side are logged under "AndroidNDKHelper"; ReceiveCppMessage plays the native side's calls.
package com.easyndk.classes;

import android.util.Log;

import org.json.JSONObject;

public class AndroidNDKHelper {

    private static Object receiver;

    public static void SetNDKReciever(Object target) {
        receiver = target;
    }

    public static void SendMessageWithParameters(String methodName, JSONObject params) {
        Log.i("AndroidNDKHelper", methodName + " " + params);
    }

    /** Invokes the receiver's public method of that name that takes a JSONObject. */
    public static void ReceiveCppMessage(String methodName, JSONObject params) {
        try {
            receiver.getClass().getMethod(methodName, JSONObject.class).invoke(receiver, params);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("No native message handler " + methodName, ex);
        }
    }
}
