/*
 * Binder client for a remote tuning service whose five calls each return an int. Stub.asInterface
 * returns the service object itself when it is registered in this process under the descriptor;
 * otherwise it wraps the binder in a Proxy. Each Proxy method writes the interface token and its
 * argument into a Parcel, makes a blocking transact with a fixed code, then rethrows any remote
 * exception and reads the int result. When transact returns false and a default implementation
 * exists, the call goes to that instead.
 */
package app.tuning;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface GameTuningService extends IInterface {
    int adjustQuality(int quality) throws RemoteException;

    int applyProfile(int profile) throws RemoteException;

    int getQualityLevel() throws RemoteException;

    int setPerformanceMode(boolean enabled) throws RemoteException;

    int setThrottle(int enabled) throws RemoteException;

    abstract class Stub extends Binder implements GameTuningService {
        /**
         * A null binder gives null; any other binder always yields a usable GameTuningService.
         */
        public static GameTuningService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface queryLocalInterface = obj.queryLocalInterface("com.enhance.gameservice.IGameTuningService");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof GameTuningService)) {
                return new Proxy(obj);
            }
            return (GameTuningService) queryLocalInterface;
        }

        /**
         * This is the fallback Proxy uses when a transaction is not handled; it is null unless
         * Proxy.defaultImpl has been set.
         */
        public static GameTuningService getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        private static class Proxy implements GameTuningService {
            public static GameTuningService defaultImpl;
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int adjustQuality(int quality) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor the remote side checks, and it is
                    // written before the arguments, which are read in the same order.
                    data.writeInterfaceToken("com.enhance.gameservice.IGameTuningService");
                    data.writeInt(quality);
                    // Transaction codes are fixed per method: applyProfile 1, setThrottle 2,
                    // adjustQuality 3, getQualityLevel 4, setPerformanceMode 5. They must match
                    // the remote side, not the declaration order. If transact returns false and
                    // there is no default, the reply is still read below.
                    if (!this.remote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().adjustQuality(quality);
                    }
                    // This rethrows an exception the remote side wrote into the reply before the
                    // result is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both parcels are recycled on every path, including the early return through
                    // the default implementation.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getQualityLevel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.enhance.gameservice.IGameTuningService");
                    if (!this.remote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getQualityLevel();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setPerformanceMode(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.enhance.gameservice.IGameTuningService");
                    // The boolean travels as an int, 1 for true and 0 for false.
                    data.writeInt(enabled ? 1 : 0);
                    if (!this.remote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setPerformanceMode(enabled);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int applyProfile(int profile) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.enhance.gameservice.IGameTuningService");
                    data.writeInt(profile);
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().applyProfile(profile);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setThrottle(int enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.enhance.gameservice.IGameTuningService");
                    // The int is written unchanged, unlike the boolean conversion in
                    // setPerformanceMode.
                    data.writeInt(enabled);
                    if (!this.remote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setThrottle(enabled);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
