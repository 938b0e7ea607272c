/*
 * Binder interface with a single call, onInvalidated, which carries an array of names across
 * processes. Proxy packs the interface token and the string array into a Parcel and sends them
 * one-way. Stub receives that transaction, checks the token, unpacks the array in the same order
 * and calls onInvalidated. asInterface returns the local object when the binder belongs to this
 * process and otherwise wraps the binder in a Proxy.
 */
package room.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    void onInvalidated(String[] names) throws RemoteException;

    public static abstract class Stub extends Binder implements MultiInstanceInvalidationCallback {
        /**
         * The only transaction code handled; Stub and Proxy must use the same value.
         */
        public static final int TRANSACTION_onInvalidated = IBinder.FIRST_CALL_TRANSACTION;

        /** Hands a call that the Proxy sends to onInvalidated on to this callback. */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Any other code, including the binder system's own codes, goes to Binder's default
            // handling.
            if (code != TRANSACTION_onInvalidated) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the caller's token differs. The token must be read
            // before the array because Proxy writes them in that order.
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            onInvalidated(data.createStringArray());
            return true;
        }

        public static MultiInstanceInvalidationCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            // A local object of this type is returned directly and skips Parcel marshalling;
            // anything else is treated as remote.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof MultiInstanceInvalidationCallback)) {
                return new Proxy(iBinder);
            }
            return (MultiInstanceInvalidationCallback) queryLocalInterface;
        }

        public static class Proxy implements MultiInstanceInvalidationCallback {
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public void onInvalidated(String[] names) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    obtain.writeStringArray(names);
                    // FLAG_ONEWAY makes the call return without waiting for the receiver, which is
                    // why no reply Parcel is passed.
                    if (!this.mRemote.transact(Stub.TRANSACTION_onInvalidated, obtain, null, IBinder.FLAG_ONEWAY)) {
                        int i = Stub.TRANSACTION_onInvalidated;
                    }
                } finally {
                    // Done in finally so the Parcel goes back to the pool even when transact
                    // throws RemoteException.
                    obtain.recycle();
                }
            }
        }
    }
}
