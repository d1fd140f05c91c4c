package app.customtabs;

import android.os.IInterface;

/**
 * Callback a Custom Tabs client hands to {@link ICustomTabsService#newSession}. The caller supplies
 * the implementation; the service proxy only sends its binder.
 */
public interface ICustomTabsCallback extends IInterface {
}
