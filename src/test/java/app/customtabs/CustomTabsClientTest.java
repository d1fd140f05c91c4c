/*
 * Checks the Custom Tabs service binder code under Robolectric. asInterface must return a proxy
 * for a remote binder and the stub itself for a local one. The proxy must write the token, code
 * and argument and read the reply, and a remote exception must reach the caller. The fake services
 * record what arrives in seen.
 */
package app.customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsClientTest {
  /**
   * Every call carries this interface token, and enforceInterface throws if the proxy wrote a
   * different one.
   */
  static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
  /**
   * JUnit makes a new instance for every test, so each test starts with an empty record.
   */
  final List<Object> seen = new ArrayList<>();

  /** A remote service: checks the token, records the code and argument, then answers. */
  Binder service(final int answer, final RuntimeException refusal) {
    return new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(DESCRIPTOR);
        seen.add(code);
        // Code 2 carries warmUp's long; every other code, such as newSession's 3, carries a
        // binder.
        seen.add(code == 2 ? (Object) data.readLong() : data.readStrongBinder());
        if (refusal != null) {
          // The proxy reads the exception back and rethrows it in the caller.
          reply.writeException(refusal);
        } else {
          reply.writeNoException();
          reply.writeInt(answer);
        }
        return true;
      }
    };
  }

  @Test
  public void asInterfaceGivesLocalObjectOrProxy() {
    assertNull(ICustomTabsService.CustomTabsServiceStub.asInterface(null));
    Binder remote = service(1, null);
    ICustomTabsService proxy = ICustomTabsService.CustomTabsServiceStub.asInterface(remote);
    // A plain Binder has no local interface attached, so asInterface wraps it in a proxy.
    assertSame(remote, proxy.asBinder());
  }

  @Test
  public void proxySendsTokenArgumentAndCodeAndReadsReply() throws Exception {
    assertTrue(ICustomTabsService.CustomTabsServiceStub.asInterface(service(1, null)).warmUp(7L));
    final Binder callbackBinder = new Binder();
    ICustomTabsCallback callback = () -> callbackBinder;
    assertFalse(ICustomTabsService.CustomTabsServiceStub.asInterface(service(0, null)).newSession(callback));
    // Order of transactions: warmUp as code 2 with 7, then newSession as code 3 with the
    // callback's binder; replies 1 and 0 became true and false.
    assertEquals(Arrays.asList(2, 7L, 3, callbackBinder), seen);
  }

  @Test
  public void serviceStubIsItsOwnLocalInterfaceAndAnswersTheProxy() throws Exception {
    ICustomTabsService.CustomTabsServiceStub local = new ICustomTabsService.CustomTabsServiceStub() {
      public boolean newSession(ICustomTabsCallback callback) {
        seen.add(callback.asBinder());
        return true;
      }

      public boolean warmUp(long flags) {
        seen.add(flags);
        return flags == 7L;
      }
    };
    assertSame(local, ICustomTabsService.CustomTabsServiceStub.asInterface(local));
    // Built directly, so calls go through transact and the stub's onTransact rather than straight
    // to the methods.
    ICustomTabsService proxy = new ICustomTabsService.CustomTabsServiceStub.CustomTabsServiceProxy(local);
    assertTrue(proxy.warmUp(7L));
    assertFalse(proxy.warmUp(8L));
    final Binder callbackBinder = new Binder();
    assertTrue(proxy.newSession(() -> callbackBinder));
    // The stub received 7 and 8 as sent, and the same binder object arrived for the callback.
    assertEquals(Arrays.asList(7L, 8L, callbackBinder), seen);
  }

  @Test
  public void remoteExceptionIsRethrown() throws Exception {
    ICustomTabsService proxy =
        ICustomTabsService.CustomTabsServiceStub.asInterface(service(1, new SecurityException("refused")));
    try {
      proxy.warmUp(0L);
      fail();
    } catch (SecurityException expected) {
      assertEquals("refused", expected.getMessage());
    }
  }
}
