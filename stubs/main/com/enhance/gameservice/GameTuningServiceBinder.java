// Stand-in for the device's game tuning service (a device service, not rebuilt here): the remote
// side of app.tuning.GameTuningService's Proxy, answering its five transaction codes.
package com.enhance.gameservice;

import android.os.Binder;
import android.os.Parcel;

public class GameTuningServiceBinder extends Binder {

    private static final String DESCRIPTOR = "com.enhance.gameservice.IGameTuningService";

    private int qualityLevel;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Other codes return false without calling Binder.onTransact, so INTERFACE_TRANSACTION
        // goes unanswered, unlike an AIDL-generated stub.
        if (code < 1 || code > 5) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        int answer;
        if (code == 3) {
            qualityLevel = data.readInt();
            answer = qualityLevel;
        } else if (code == 4) {
            answer = qualityLevel;
        } else {
            // applyProfile (1), setThrottle (2) and setPerformanceMode (5) answer what they are given.
            answer = data.readInt();
        }
        reply.writeNoException();
        reply.writeInt(answer);
        return true;
    }
}
