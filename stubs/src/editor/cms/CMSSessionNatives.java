// Stand-in for the editor program: the natives of internal.aom.cms.CMSSessionImpl.
package editor.cms;

import java.util.List;
import java.util.Map;

import com.fenvovan.epic.PropertyMap;
import com.fenvovan.epic.cms.CMSException;
import com.fenvovan.epic.cms.CMSSession;
import com.fenvovan.epic.internal.aom.PropertyMapImpl;
import com.fenvovan.epic.io.IOException;
import com.fenvovan.epic.io.IOSession;

import editor.Editor;
import editor.Ev;
import editor.Keys;

import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Entity;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public final class CMSSessionNatives {

  private CMSSessionNatives() {
  }

  private static Cms.Session session(long key) {
    return Cms.session(key);
  }

  /** The adapter's session, while it is connected. */
  private static IOSession io(long key) {
    Cms.Session s = session(key);
    if (!s.connected)
      throw new CMSException(IOException.OPERATION_NOT_ENABLED_ERR, "the session is disconnected");
    return s.io;
  }

  public static void dispose(long key) {
  }

  public static short getObjectType(long key) {
    return Cms.objectType(key);
  }

  public static int getBurstPolicy(long key) {
    return io(key).getBurstPolicy();
  }

  /** Whether the user may override the burst policy: the session attribute burstUserOverride. */
  public static boolean getBurstUserOverride(long key) {
    return Boolean.parseBoolean(io(key).getAttribute("burstUserOverride"));
  }

  public static boolean getConnected(long key) {
    return session(key).connected;
  }

  public static String getCurrentUser(long key) {
    return io(key).getCurrentUser();
  }

  public static String getDefaultFolder(long key) {
    return io(key).getDefaultFolder();
  }

  public static void setDefaultFolder(long key, String logicalId) {
    io(key).setDefaultFolder(logicalId);
  }

  public static boolean getFullTextSearch(long key) {
    return io(key).getFullTextSearch();
  }

  public static void setFullTextSearch(long key, boolean value) {
    io(key).setFullTextSearch(value);
  }

  public static boolean getObjectReuse(long key) {
    return io(key).getObjectReuse();
  }

  public static int getAclId(long key) {
    return (int) key;
  }

  public static String getSessionToken(long key) {
    return io(key).getSessionToken();
  }

  public static long getAdapter(long key) {
    return Keys.key(session(key).adapter);
  }

  /** Disconnects through the adapter; the session's objects become invalid. Then the session's and the adapter's listeners hear it. */
  public static void disconnect(long key) {
    Cms.Session s = session(key);
    String user = io(key).getCurrentUser();
    io(key).disconnect();
    s.connected = false;
    Cms.sessions.remove(s);
    Cms.attached.values().removeIf(o -> o.session == s);
    if (Cms.active == s)
      Cms.active = Cms.sessions.isEmpty() ? null : Cms.sessions.get(0);
    Cms.fire(s, Ev.CMS_SESSION, "CMSSessionDisconnectEvents", "currentUserArg", user);
    Cms.fire(s.adapter, Ev.CMS_ADAPTER, "CMSAdapterDisconnectEvents", "currentUserArg", user);
  }

  public static String getAttribute(long key, String name) {
    return io(key).getAttribute(name);
  }

  public static void setAttribute(long key, String name, String value) {
    io(key).setAttribute(name, value);
  }

  public static boolean objectExists(long key, String logicalId) {
    return io(key).objectExists(logicalId);
  }

  public static String logicalIdToPoid(long key, String logicalId) {
    return io(key).logicalIdToPoid(logicalId);
  }

  public static String poidToLogicalId(long key, String poid, String folder) {
    return io(key).poidToLogicalId(poid, folder);
  }

  public static String getFileMappingEntry(long key, String localPath) {
    return io(key).getFileMappingEntry(localPath);
  }

  public static void setFileMappingEntry(long key, String localPath, String logicalId) {
    io(key).setFileMappingEntry(localPath, logicalId);
  }

  /** Through the adapter, to the local path listeners of the file event left, unless one set the result. */
  public static String getFile(long key, String logicalId, String localPathHint) {
    Map<String, Object> e = file(key, logicalId, localPathHint, null, null, null);
    return e.get("result") != null ? (String) e.get("result") : io(key).getFile(logicalId, (String) e.get("localPath"));
  }

  /** Through the adapter, from the local path into the folder listeners of the file event left, unless one set the result. */
  public static String putFile(long key, String localPath, String logicalId, String folder, String name, String notation) {
    Map<String, Object> e = file(key, logicalId, localPath, notation, name, folder);
    return e.get("result") != null ? (String) e.get("result")
        : io(key).putFile((String) e.get("localPath"), logicalId, (String) e.get("folderLogicalId"), name, notation);
  }

  private static Map<String, Object> file(long key, String logicalId, String localPath, String notation, String name, String folder) {
    io(key);
    return Cms.fire(session(key), Ev.CMS_SESSION, "CMSSessionFileEvents", "logicalId", logicalId, "localPath", localPath,
        "notation", notation, "objectName", name, "folderLogicalId", folder);
  }

  /**
   * Splits the document at its burst boundary elements into new objects (unless the policy has
   * CMS_BURST_NO_ELEMENTS), then stores the document itself as a new object, locked with
   * CMS_BURST_TOP_LOCK, or saves it where it already has one; in the folder and under the top-level
   * name that listeners of the burst event left.
   */
  public static void burstDocument(long key, long root, String folder, String prefix, int policy, String notation) {
    io(key);
    Cms.Session s = session(key);
    XMLDocument document = (XMLDocument) Cms.node(root);
    String name = Editor.doc(document).name;
    Map<String, Object> e = Cms.fire(s, Ev.CMS_SESSION, "CMSSessionBurstDocumentEvents", "canOverrideArg", getBurstUserOverride(key),
        "topLevelNameArg", (prefix == null ? "" : prefix) + (name == null ? "document" : name), "folderLogicalIdArg", folder,
        "documentArg", root, "flagsArg", policy);
    folder = (String) e.get("folderLogicalIdArg");
    if ((policy & CMSSession.CMS_BURST_NO_ELEMENTS) == 0)
      Cms.burst(s, Cms.nodes(document, document), folder, prefix, 0, notation);
    Cms.Obj top = Cms.attached.get(document);
    if (top == null)
      Cms.create(s, folder, (String) e.get("topLevelNameArg"), s.io.getRootCmsType(), document, document,
          (policy & CMSSession.CMS_BURST_TOP_LOCK) != 0 ? IOSession.IO_CREATE_LOCKED : 0, notation);
    else
      CMSObjectNatives.save(Keys.key(top), 3);
  }

  /** Drops the burst configuration read from the adapter, so the next burst reads it again. */
  public static void clearBurstConfig(long key) {
    session(key).burst = null;
  }

  public static long createObjectFromSubtree(long key, String folder, String name, long start, long end, int flags, String notation) {
    return create(key, folder, name, Cms.node(start), Cms.node(end), flags, notation);
  }

  public static long createNewObject(long key, String folder, String name, long document, int flags, String notation) {
    return create(key, folder, name, Cms.node(document), Cms.node(document), flags, notation);
  }

  public static long createFolder(long key, String parentLogicalId, String name, String description) {
    Map<String, Object> e = created(key, parentLogicalId, name, description, 0, null, null, null);
    return e.get("resultArg") != null ? (long) e.get("resultArg")
        : Cms.key(session(key), io(key).createFolder((String) e.get("nameArg"), (String) e.get("folderLogicalIdArg"),
            (String) e.get("objTypeArg")));
  }

  /** An object of the nodes, created as listeners of the create event left its name, type and folder, unless one set the result. */
  private static long create(long key, String folder, String name, Node start, Node end, int flags, String notation) {
    Map<String, Object> e = created(key, folder, name, io(key).getRootCmsType(), flags, start, end, notation);
    return e.get("resultArg") != null ? (long) e.get("resultArg") : Keys.key(Cms.create(session(key), (String) e.get("folderLogicalIdArg"),
        (String) e.get("nameArg"), (String) e.get("objTypeArg"), start, end, flags, notation));
  }

  private static Map<String, Object> created(long key, String folder, String name, String type, int flags, Node start, Node end, String notation) {
    io(key);
    return Cms.fire(session(key), Ev.CMS_SESSION, "CMSSessionCreateEvents", "nameArg", name, "objTypeArg", type, "folderLogicalIdArg", folder,
        "flagsArg", flags, "startNodeArg", Keys.key(start), "endNodeArg", Keys.key(end), "versionArg", notation);
  }

  public static long invokeExtension(long key, int number, long properties) {
    return Cms.key(io(key).invokeExtension(number, properties == 0 ? null : new PropertyMapImpl(properties)));
  }

  public static long search(long key, String query) {
    return Keys.key(io(key).search(query));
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

  /** XInclude, file entity reference, element named by the burst configuration, or none. */
  public static int getBurstBoundaryType(long key, long element) {
    Node n = Cms.node(element);
    if (Cms.isInclude(n))
      return CMSSession.CMS_BURST_XINCLUDE;
    if (n.getNodeType() == Node.ENTITY_REFERENCE_NODE)
      return CMSSession.CMS_BURST_FILE_ENTITY;
    io(key);
    return Cms.burstElements(session(key)).contains(n.getNodeName()) ? CMSSession.CMS_BURST_VIRTUAL_DOC : CMSSession.CMS_BURST_NO_BOUNDARY;
  }

  public static long getDefaultCreateInfo(long key) {
    return Cms.key(Cms.createInfo(session(key), io(key).getRootCmsType()));
  }

  /** The create info of a graphic: an unparsed entity, or a node with an attribute that names one. */
  public static long getGraphicCreateInfo(long key, long graphic) {
    Node n = Cms.node(graphic);
    String path = n instanceof Entity ? ((Entity) n).getSystemId() : null;
    NamedNodeMap attributes = n.getAttributes();
    for (int i = 0; path == null && attributes != null && i < attributes.getLength(); i++)
      path = Cms.unparsed(n, attributes.item(i).getNodeValue());
    if (path == null)
      throw new CMSException(IOException.BAD_ARG_ERR, n.getNodeName() + " refers to no graphic");
    PropertyMap map = Cms.createInfo(session(key), io(key).getGraphicCmsType());
    map.putString("name", path.substring(path.lastIndexOf('/') + 1));
    return Cms.key(map);
  }

  /** The create info of a range: named after the parent when it runs from start to end, else after the node. */
  public static long getRangeCreateInfo(long key, long node, long parent, boolean startToEnd) {
    PropertyMap map = Cms.createInfo(session(key), io(key).getRootCmsType());
    map.putString("name", Cms.node(startToEnd ? parent : node).getNodeName());
    return Cms.key(map);
  }

  /** Reads the objects of the session from the adapter again, so their status is current. */
  public static void refreshObjectStatus(long key) {
    Cms.Session s = session(key);
    for (Cms.Obj o : List.copyOf(s.objects.values()))
      o.io = io(key).constructObject(o.io.getLogicalId(), false);
  }

  public static long createEvent(long key, String type) {
    long event = Cms.createEvent(type, Ev.CMS_SESSION, "CMSSession");
    if (event == 0)
      throw new CMSException(IOException.BAD_ARG_ERR, "no session event type " + type);
    return event;
  }

  public static short verifyOperationEnabledInCurrentState(long key, String operation) {
    return io(key).verifyOperationEnabledInCurrentState(operation);
  }

  public static void addEventListener(long key, String type, Object listener, boolean useCapture) {
    Ev.addListener(session(key), type, listener, useCapture);
  }

  public static void removeEventListener(long key, String type, Object listener, boolean useCapture) {
    Ev.removeListener(session(key), type, listener, useCapture);
  }

  public static boolean dispatchEvent(long key, long event) {
    return Cms.dispatch(session(key), event);
  }
}
