/*
 * Defines the binder contract for a remote service that takes opaque request bytes and returns
 * reply bytes, plus a connection check. Stub is the service side: it unpacks each incoming
 * transaction and calls the implementation. Proxy is the client side that asInterface returns when
 * the binder lives in another process; it packs the arguments into a Parcel, transacts and unpacks
 * the reply. Both sides must agree on the descriptor, the two transaction codes and the field
 * order, so a change to one side must be made to both.
 */
package com.tortebex.easylink.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The EasyLink service's interface, as the aidl tool would generate it from
 * interface IEasyService { byte[] send(in ClientInfo clientInfo, in byte[] request);
 * boolean isConnected(in ClientInfo clientInfo); }
 */
public interface IEasyService extends IInterface {

    byte[] send(ClientInfo clientInfo, byte[] request) throws RemoteException;

    boolean isConnected(ClientInfo clientInfo) throws RemoteException;

    abstract class Stub extends Binder implements IEasyService {
        /**
         * Proxy writes this first into every call parcel and Stub checks it with enforceInterface;
         * a mismatch makes the call fail.
         */
        private static final String DESCRIPTOR = "com.tortebex.easylink.aidl.IEasyService";
        /**
         * Codes start at FIRST_CALL_TRANSACTION and follow the method order; renumbering only one
         * side sends calls to the wrong method.
         */
        static final int TRANSACTION_send = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_isConnected = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IEasyService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // In the same process, queryLocalInterface returns the Stub itself, so calls skip
            // parceling; otherwise a Proxy wraps the binder.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IEasyService) {
                return (IEasyService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_send: {
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int of 1 means a ClientInfo follows and 0 means null, matching
                    // writeInfo on the Proxy side.
                    ClientInfo info = data.readInt() != 0 ? ClientInfo.CREATOR.createFromParcel(data) : null;
                    byte[] result = send(info, data.createByteArray());
                    // writeNoException must come before the result, so that Proxy's readException
                    // meets the status marker first.
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_isConnected: {
                    data.enforceInterface(DESCRIPTOR);
                    ClientInfo info = data.readInt() != 0 ? ClientInfo.CREATOR.createFromParcel(data) : null;
                    boolean result = isConnected(info);
                    reply.writeNoException();
                    // Booleans travel as the int 1 or 0, and Proxy turns any non-zero value back
                    // into true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IEasyService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private static void writeInfo(Parcel data, ClientInfo info) {
                if (info != null) {
                    data.writeInt(1);
                    info.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
            }

            @Override
            public byte[] send(ClientInfo clientInfo, byte[] request) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writeInfo(data, clientInfo);
                    data.writeByteArray(request);
                    remote.transact(TRANSACTION_send, data, reply, 0);
                    // Rethrows any exception the service side wrote into the reply, before the
                    // result is read.
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    // Both parcels come from a pool and are handed back here even when transact
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isConnected(ClientInfo clientInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writeInfo(data, clientInfo);
                    remote.transact(TRANSACTION_isConnected, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
