// Stand-in for the editor program: the natives of internal.aom.cms.CMSObjectImpl.
package editor.cms;

import java.util.ArrayList;

import com.fenvovan.epic.cms.CMSException;
import com.fenvovan.epic.cms.CMSObject;
import com.fenvovan.epic.internal.aom.PropertyMapImpl;
import com.fenvovan.epic.internal.aom.StringListImpl;
import com.fenvovan.epic.io.IOException;
import com.fenvovan.epic.io.IOObject;

import editor.Ev;
import editor.Keys;

import org.w3c.dom.Element;
import org.w3c.dom.Entity;
import org.w3c.dom.Node;

public final class CMSObjectNatives {

  private CMSObjectNatives() {
  }

  private static Cms.Obj obj(long key) {
    return Cms.obj(key);
  }

  /** The adapter's object, while it exists and its session is connected. */
  private static IOObject io(long key) {
    Cms.Obj o = obj(key);
    if (o.gone)
      throw new CMSException(IOException.OBJECT_NOT_FOUND_ERR, "the object was deleted or released");
    if (!o.session.connected)
      throw new CMSException(IOException.OPERATION_NOT_ENABLED_ERR, "the object's session is disconnected");
    return o.io;
  }

  public static void dispose(long key) {
  }

  public static short getObjectType(long key) {
    return Cms.objectType(key);
  }

  /** The class of what the object stands for in a document, else container or leaf as the adapter says. */
  public static int getObjectClass(long key) {
    Node n = obj(key).start;
    if (Cms.isInclude(n))
      return CMSObject.CMSOBJECT_CLASS_INCLUDE;
    if (n instanceof Element && Cms.XINCLUDE.equals(n.getNamespaceURI()) && "fallback".equals(n.getLocalName()))
      return CMSObject.CMSOBJECT_CLASS_FALLBACK;
    if (n != null && n.getNodeType() == Node.ENTITY_REFERENCE_NODE)
      return n.hasChildNodes() ? CMSObject.CMSOBJECT_CLASS_EXPANDED_FILE_ENTITY : CMSObject.CMSOBJECT_CLASS_UNEXPANDED_FILE_ENTITY;
    if (n instanceof Entity)
      return CMSObject.CMSOBJECT_CLASS_UNEXPANDED_FILE_ENTITY;
    if (io(key).getIsFolder())
      return CMSObject.CMSOBJECT_CLASS_UNKNOWN;
    return io(key).getIsVirtualDocContainer() ? CMSObject.CMSOBJECT_CLASS_CONTAINER : CMSObject.CMSOBJECT_CLASS_LEAF;
  }

  public static long getStart(long key) {
    return Keys.key(obj(key).start);
  }

  public static long getEnd(long key) {
    return Keys.key(obj(key).end);
  }

  /** Whether the object's nodes differ from what was last loaded or saved. */
  public static boolean getModified(long key) {
    Cms.Obj o = obj(key);
    return o.start != null && !Cms.content(o.start, o.end).equals(o.saved);
  }

  public static boolean getReadOnly(long key) {
    return io(key).getReadOnly();
  }

  public static int getLockStatus(long key) {
    return io(key).getLockStatus();
  }

  public static boolean getLockable(long key) {
    return io(key).getLockable();
  }

  public static String getLockOwner(long key) {
    return io(key).getLockOwner();
  }

  public static String getLockStatusDisplay(long key) {
    return io(key).getLockStatusDisplay();
  }

  public static long getSession(long key) {
    return Keys.key(obj(key).session);
  }

  public static String getName(long key) {
    return io(key).getName();
  }

  public static void setName(long key, String name) {
    io(key).setName(name);
  }

  public static String getPermission(long key) {
    return io(key).getPermission();
  }

  public static String getCreationDate(long key) {
    return io(key).getCreationDate();
  }

  public static String getModificationDate(long key) {
    return io(key).getModificationDate();
  }

  public static String getVersion(long key) {
    return io(key).getVersion();
  }

  public static String getInstanceDoctypeName(long key) {
    return io(key).getInstanceDoctypeName();
  }

  public static void setInstanceDoctypeName(long key, String name) {
    io(key).setInstanceDoctypeName(name);
  }

  public static String getPublicId(long key) {
    return io(key).getPublicId();
  }

  public static void setPublicId(long key, String id) {
    io(key).setPublicId(id);
  }

  public static String getSystemId(long key) {
    return io(key).getSystemId();
  }

  public static void setSystemId(long key, String id) {
    io(key).setSystemId(id);
  }

  public static String getEncoding(long key) {
    return io(key).getEncoding();
  }

  public static void setEncoding(long key, String encoding) {
    io(key).setEncoding(encoding);
  }

  public static String getContentType(long key) {
    return io(key).getContentType();
  }

  /** IOObject has no setter for it: set as the object's attribute contentType. */
  public static void setContentType(long key, String type) {
    io(key).setAttribute("contentType", 0, type);
  }

  public static String getTagName(long key) {
    return io(key).getTagName();
  }

  public static void setTagName(long key, String name) {
    io(key).setTagName(name);
  }

  public static boolean getIsVirtualDocContainer(long key) {
    return io(key).getIsVirtualDocContainer();
  }

  public static void setIsVirtualDocContainer(long key, boolean container) {
    io(key).setIsVirtualDocContainer(container);
  }

  public static boolean getHasChildRefs(long key) {
    return io(key).getHasChildRefs();
  }

  public static void setHasChildRefs(long key, boolean refs) {
    io(key).setHasChildRefs(refs);
  }

  public static boolean getIsLatestVersion(long key) {
    return io(key).getIsLatestVersion();
  }

  public static int getSize(long key) {
    return io(key).getSize();
  }

  public static boolean getFullTextIndexed(long key) {
    return io(key).getFullTextIndexed();
  }

  public static void setFullTextIndexed(long key, boolean indexed) {
    io(key).setFullTextIndexed(indexed);
  }

  public static String getPoid(long key) {
    return io(key).getPoid();
  }

  public static String getLogicalId(long key) {
    return io(key).getLogicalId();
  }

  public static String getCmsObjectType(long key) {
    return io(key).getCmsObjectType();
  }

  public static String getComment(long key) {
    return io(key).getComment();
  }

  public static String getCmsPathName(long key) {
    return io(key).getCmsPathName();
  }

  public static boolean getIsFolder(long key) {
    return io(key).getIsFolder();
  }

  public static int getAclId(long key) {
    return (int) key;
  }

  /** The object attached nearest above the object's nodes. */
  public static long getEnclosingObject(long key) {
    Node start = obj(key).start;
    for (Node n = start == null ? null : start.getParentNode(); n != null; n = n.getParentNode())
      if (Cms.attached.containsKey(n))
        return Keys.key(Cms.attached.get(n));
    return 0;
  }

  /** The objects the object's content refers to: objects attached inside it and XIncludes of ids a session owns. */
  public static long getAllReferences(long key) {
    Cms.Obj o = obj(key);
    Node content = o.start == null ? Cms.node(io(key).load(io(key).getLogicalId())) : null;
    Cms.Objects list = new Cms.Objects();
    for (Node n : Cms.descendants(content == null ? Cms.nodes(o.start, o.end) : Cms.nodes(content, content), new ArrayList<>())) {
      Cms.Obj r = Cms.attached.get(n);
      Cms.Session s = Cms.isInclude(n) ? Cms.owner(((Element) n).getAttribute("href")) : null;
      if (r == null && s != null)
        r = Cms.obj(s, s.io.constructObject(((Element) n).getAttribute("href"), false));
      if (r != null && r != o && !list.contains(r))
        list.add(r);
    }
    return Keys.key(list);
  }

  public static boolean getValid(long key) {
    Cms.Obj o = obj(key);
    return !o.gone && o.session.connected;
  }

  /** Splits the object's nodes at the burst boundary elements into new objects in the session's default folder, then saves it. */
  public static long burst(long key, int option) {
    Cms.Obj o = obj(key);
    if (o.start == null)
      throw new CMSException(IOException.CANT_OPEN_ERR, "the object is not open in a document");
    Cms.burst(o.session, Cms.nodes(o.start, o.end), o.session.io.getDefaultFolder(), null, 0, null);
    save(key, CMSObject.CMS_SAVE_OBJECT_ATTR | CMSObject.CMS_SAVE_OBJECT_CONTENT);
    return key;
  }

  /** Saves through the adapter (its IO_SAVE flags are the same bits); CMS_SAVE_OBJECT_CHILDREN saves the objects attached inside as well. */
  public static void save(long key, int option) {
    Cms.Obj o = obj(key);
    io(key).save(o.start == null ? null : Cms.wrap(o.start), o.end == null ? null : Cms.wrap(o.end), option & 0xF);
    if (o.start != null)
      o.saved = Cms.content(o.start, o.end);
    if ((option & CMSObject.CMS_SAVE_OBJECT_CHILDREN) != 0)
      for (Node n : Cms.descendants(Cms.nodes(o.start, o.end), new ArrayList<>()))
        if (Cms.attached.containsKey(n) && Cms.attached.get(n) != o)
          save(Keys.key(Cms.attached.get(n)), option);
  }

  public static String getAttribute(long key, String name, int flag) {
    return io(key).getAttribute(name, flag);
  }

  public static void setAttribute(long key, String name, String value, int flag) {
    io(key).setAttribute(name, flag, value);
  }

  public static long getAttributes(long key, long names) {
    return Cms.key(io(key).getAttributes(names == 0 ? null : new StringListImpl(names)));
  }

  public static void setAttributes(long key, long attributes) {
    io(key).setAttributes(new PropertyMapImpl(attributes));
  }

  public static long checkout(long key, int flags) {
    return Cms.result(obj(key), io(key).checkout(flags));
  }

  public static long checkin(long key) {
    return Cms.result(obj(key), io(key).checkin());
  }

  public static long cancelCheckout(long key) {
    return Cms.result(obj(key), io(key).cancelCheckout());
  }

  public static void deleteObject(long key) {
    Cms.Obj o = obj(key);
    io(key).deleteObject();
    release(o);
  }

  private static void release(Cms.Obj o) {
    o.gone = true;
    o.session.objects.values().remove(o);
    Cms.attached.values().remove(o);
  }

  public static void move(long key, long destination) {
    io(key).move(io(destination));
  }

  public static long getChildren(long key) {
    return Keys.key(io(key).getChildren());
  }

  public static long getParents(long key) {
    return Keys.key(io(key).getParents());
  }

  public static long getVersions(long key) {
    return Keys.key(io(key).getVersions());
  }

  public static String getUserData(long key, String name) {
    return io(key).getUserData(name);
  }

  public static void setUserData(long key, String name, String value) {
    io(key).setUserData(name, value);
  }

  /** The user data of the earlier interface, which had no key: kept under the empty key. */
  public static void setOldUserData(long key, String value) {
    io(key).setUserData("", value);
  }

  /** The editor lets go of the object: the adapter disposes of it and the session makes a new one next time. */
  public static void releaseReference(long key) {
    Cms.Obj o = obj(key);
    if (!o.gone) {
      io(key).disposeObject();
      release(o);
    }
  }

  public static long invokeExtension(long key, int verb, long params) {
    return Cms.key(io(key).invokeExtension(verb, params == 0 ? null : new PropertyMapImpl(params)));
  }

  public static long createEvent(long key, String type) {
    long event = Cms.createEvent(type, Ev.CMS_OBJECT, "CMSObject");
    if (event == 0)
      throw new CMSException(IOException.BAD_ARG_ERR, "no object event type " + type);
    return event;
  }

  public static void addEventListener(long key, String type, Object listener, boolean useCapture) {
    Ev.addListener(obj(key), type, listener, useCapture);
  }

  public static void removeEventListener(long key, String type, Object listener, boolean useCapture) {
    Ev.removeListener(obj(key), type, listener, useCapture);
  }

  public static boolean dispatchEvent(long key, long event) {
    return Cms.dispatch(obj(key), event);
  }
}
