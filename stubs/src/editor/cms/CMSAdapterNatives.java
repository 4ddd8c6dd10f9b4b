// Stand-in for the editor program: the natives of internal.aom.cms.CMSAdapterImpl.
package editor.cms;

import com.fenvovan.epic.AOMException;
import com.fenvovan.epic.internal.aom.io.IOHostImpl;

import editor.Ev;
import editor.Keys;

public final class CMSAdapterNatives {

  private CMSAdapterNatives() {
  }

  private static Cms.Adapter adapter(long key) {
    return Cms.adapter(key);
  }

  public static void dispose(long key) {
  }

  public static short getObjectType(long key) {
    return Cms.objectType(key);
  }

  public static String getName(long key) {
    return adapter(key).name;
  }

  public static String getQualifiedName(long key) {
    return adapter(key).qname;
  }

  public static int getAclId(long key) {
    return (int) key;
  }

  /** Valid while the editor keeps it registered. */
  public static boolean getValid(long key) {
    return Cms.adapters.containsValue(adapter(key));
  }

  public static boolean hasFeature(long key, String feature) {
    return adapter(key).io.hasFeature(feature);
  }

  /** Connects through the adapter with an IOHost of the new session, which becomes the active one; then the adapter's listeners hear it. */
  public static long connect(long key, String host, String user, String password) {
    Cms.Session s = new Cms.Session(adapter(key));
    s.io = s.adapter.io.connect(host, user, password, new IOHostImpl(Keys.key(s)));
    if (s.io == null)
      return 0;
    s.connected = true;
    Cms.sessions.add(s);
    Cms.active = s;
    Cms.fire(s.adapter, Ev.CMS_ADAPTER, "CMSAdapterConnectEvents");
    return Keys.key(s);
  }

  public static long createEvent(long key, String type) {
    long event = Cms.createEvent(type, Ev.CMS_ADAPTER, "CMSAdapter");
    if (event == 0)
      throw new AOMException(AOMException.INVALID_ARGUMENT_ERR, "no adapter event type " + type);
    return event;
  }

  public static String getUserData(long key, String name) {
    return adapter(key).io.getUserData(name);
  }

  public static void setUserData(long key, String name, String value) {
    adapter(key).io.setUserData(name, value);
  }

  /** The user data of the earlier interface, which had no key: kept under the empty key. */
  public static void setOldUserData(long key, String value) {
    adapter(key).io.setUserData("", value);
  }

  public static void addEventListener(long key, String type, Object listener, boolean useCapture) {
    Ev.addListener(adapter(key), type, listener, useCapture);
  }

  public static void removeEventListener(long key, String type, Object listener, boolean useCapture) {
    Ev.removeListener(adapter(key), type, listener, useCapture);
  }

  public static boolean dispatchEvent(long key, long event) {
    return Cms.dispatch(adapter(key), event);
  }
}
