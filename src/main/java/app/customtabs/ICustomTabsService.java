/*
 * Declares a Binder interface with two boolean calls, newSession and warmUp, together with both of
 * its ends. The abstract stub is the service end: it registers itself under the descriptor,
 * unpacks incoming transactions and passes them to the subclass's implementations. asInterface
 * hands callers the stub itself when it is in the same process, and otherwise a proxy that packs
 * each call into a Parcel and sends it through transact. Both ends must agree on transaction
 * codes, the interface token and argument order.
 */
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICustomTabsService extends IInterface {
  boolean newSession(ICustomTabsCallback callback) throws RemoteException;

  boolean warmUp(long flags) throws RemoteException;

  abstract class CustomTabsServiceStub extends Binder implements ICustomTabsService {
    static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";

    public CustomTabsServiceStub() {
      attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    // The service side of the proxy's calls: code 2 is warmUp, code 3 is newSession.
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      if (code != 2 && code != 3) {
        return super.onTransact(code, data, reply, flags);
      }
      // enforceInterface checks the token the proxy writes first, before any argument is read.
      data.enforceInterface(DESCRIPTOR);
      boolean result;
      if (code == 2) {
        result = warmUp(data.readLong());
      } else {
        final IBinder callback = data.readStrongBinder();
        // The received binder is wrapped in a lambda as the callback, whose single abstract method
        // returns it unchanged.
        result = newSession(() -> callback);
      }
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    }

    public static ICustomTabsService asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      // queryLocalInterface returns the stub only when attachInterface registered it in this
      // process under the same string.
      IInterface ii = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
      if (ii != null && ii instanceof ICustomTabsService) {
        return (ICustomTabsService) ii;
      }
      return new CustomTabsServiceProxy(binder);
    }

    public static class CustomTabsServiceProxy implements ICustomTabsService {
      public IBinder remote;

      public CustomTabsServiceProxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      @Override
      public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
          data.writeStrongBinder(callback.asBinder());
          remote.transact(3, data, reply, 0);
          // readException rethrows any exception the stub reported before the result int is read.
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public boolean warmUp(long flags) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
          data.writeLong(flags);
          remote.transact(2, data, reply, 0);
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
