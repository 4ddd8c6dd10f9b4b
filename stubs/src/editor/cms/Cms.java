// Stand-in for the editor program: its CMS part, the adapters registered with it, their sessions and objects.
package editor.cms;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fenvovan.epic.AOMException;
import com.fenvovan.epic.AOMObject;
import com.fenvovan.epic.PropertyMap;
import com.fenvovan.epic.StringList;
import com.fenvovan.epic.cms.CMSException;
import com.fenvovan.epic.internal.aom.NodeImpl;
import com.fenvovan.epic.internal.aom.PropertyMapImpl;
import com.fenvovan.epic.io.IOAdapter;
import com.fenvovan.epic.io.IOBrowseItem;
import com.fenvovan.epic.io.IOBrowseIterator;
import com.fenvovan.epic.io.IOException;
import com.fenvovan.epic.io.IOHost;
import com.fenvovan.epic.io.IOObject;
import com.fenvovan.epic.io.IOSession;

import editor.Editor;
import editor.Ev;
import editor.Keys;
import editor.events.EventNatives;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.parser.v2.XMLPrintDriver;

import org.mozilla.javascript.JavaScriptException;
import org.mozilla.javascript.WrappedException;
import org.mozilla.javascript.Wrapper;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Entity;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * The adapters registered by name and qualified name, the sessions they opened and the objects
 * of those sessions. The editor reaches each adapter object through a proxy that turns the
 * adapter's io.IOException into CMSException with its code and message.
 */
public final class Cms {

  static final String XINCLUDE = "http://www.w3.org/2001/XInclude";

  static final class Adapter {
    final IOAdapter io;
    final String name, qname;
    Adapter(IOAdapter io, String name, String qname) {
      this.io = io;
      this.name = name;
      this.qname = qname;
    }
  }

  public static final class Session {
    final Adapter adapter;
    IOSession io;
    boolean connected;
    final Map<String, Obj> objects = new HashMap<>();
    DocumentFragment burst;
    Session(Adapter adapter) {
      this.adapter = adapter;
    }
  }

  public static final class Obj {
    final Session session;
    IOObject io;
    Node start, end;
    String saved;
    boolean gone;
    Obj(Session session) {
      this.session = session;
    }
  }

  /** A list of objects, as CMSObjectList answers it. */
  static final class Objects extends ArrayList<Obj> {
  }

  /** The object types of the CMS part, numbered after 64: adapter, session, object, object list, browse iterator, browse item, host. */
  private static final Class<?>[] KINDS = { Adapter.class, Session.class, Obj.class, Objects.class, IOBrowseIterator.class, IOBrowseItem.class };

  static short objectType(long key) {
    for (int i = 0; i < KINDS.length; i++)
      if (KINDS[i].isInstance(Keys.get(key)))
        return (short) (65 + i);
    return 0;
  }

  static final Map<String, Adapter> adapters = new LinkedHashMap<>();
  static final List<Session> sessions = new ArrayList<>();
  static Session active;
  static final Map<Node, Obj> attached = new IdentityHashMap<>();

  private Cms() {
  }

  static Adapter adapter(long key) {
    return Keys.get(key, Adapter.class);
  }

  static Session session(long key) {
    return Keys.get(key, Session.class);
  }

  static Obj obj(long key) {
    return Keys.get(key, Obj.class);
  }

  /** The adapter's error as the library declares it: CMSException with its code and message. */
  static RuntimeException cms(Throwable e) {
    Object x = e instanceof JavaScriptException ? ((JavaScriptException) e).getValue()
        : e instanceof WrappedException ? ((WrappedException) e).getWrappedException() : e;
    if (x instanceof Wrapper)
      x = ((Wrapper) x).unwrap();
    if (x instanceof IOException)
      return new CMSException(((IOException) x).code, ((IOException) x).getMessage());
    if (x instanceof Error)
      throw (Error) x;
    return x instanceof RuntimeException ? (RuntimeException) x
        : new CMSException(IOException.OPERATION_FAILED_ERR, String.valueOf(x));
  }

  private static final class Guard implements InvocationHandler {
    final Object target;
    Guard(Object target) {
      this.target = target;
    }
    public Object invoke(Object proxy, Method method, Object[] args) {
      for (int i = 0; args != null && i < args.length; i++)
        args[i] = unguard(args[i]);
      try {
        Object result = method.invoke(target, args);
        Class<?> type = method.getReturnType();
        return type.isInterface() && type.getPackage() == IOObject.class.getPackage() ? guard(type, result) : result;
      } catch (InvocationTargetException e) {
        throw cms(e.getCause());
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /** The adapter's object seen through a proxy that converts its errors. */
  @SuppressWarnings("unchecked")
  static <T> T guard(Class<T> type, Object target) {
    if (target == null || unguard(target) != target)
      return (T) target;
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new Guard(target));
  }

  /** The adapter's own object behind a proxy. */
  static Object unguard(Object object) {
    return object != null && Proxy.isProxyClass(object.getClass()) && Proxy.getInvocationHandler(object) instanceof Guard
        ? ((Guard) Proxy.getInvocationHandler(object)).target : object;
  }

  /** The connected sessions, the active one first. */
  static List<Session> connected() {
    List<Session> list = new ArrayList<>();
    if (active != null && active.connected)
      list.add(active);
    for (Session s : sessions)
      if (s != active && s.connected)
        list.add(s);
    return list;
  }

  /** The session whose adapter has a prefix of the id and that owns it, or null. */
  static Session owner(String id) {
    for (Session s : connected()) {
      StringList prefixes = s.adapter.io.getLogicalIdPrefixes();
      for (int i = 0; id != null && prefixes != null && i < prefixes.getLength(); i++)
        if (id.startsWith(prefixes.item(i)) && s.io.ownsLogicalId(id))
          return s;
    }
    return null;
  }

  static Session owner(String id, boolean required) {
    Session s = owner(id);
    if (s == null && required)
      throw new CMSException(IOException.INVALID_LOGICAL_ID_ERR, "no session owns the logical id " + id);
    return s;
  }

  /** The editor's object for an adapter's object; one per logical id where the session reuses objects. */
  static Obj obj(Session s, IOObject io) {
    if (io == null)
      return null;
    String id = io.getLogicalId();
    Obj o = id != null && s.io.getObjectReuse() ? s.objects.get(id) : null;
    if (o == null) {
      o = new Obj(s);
      if (id != null)
        s.objects.put(id, o);
    }
    o.io = io;
    return o;
  }

  static long key(Session s, IOObject io) {
    return Keys.key(obj(s, io));
  }

  /** A result object of the adapter: the same editor object where it has the same logical id. */
  static long result(Obj o, IOObject io) {
    if (io != null && io.getLogicalId() != null && io.getLogicalId().equals(o.io.getLogicalId())) {
      o.io = io;
      return Keys.key(o);
    }
    return key(o.session, io);
  }

  static void attach(Obj o, Node start, Node end) {
    attached.values().remove(o);
    o.start = start;
    o.end = end;
    if (start != null)
      attached.put(start, o);
    o.saved = content(start, end);
  }

  static Node node(long key) {
    return Keys.get(key, Node.class);
  }

  /** The editor's node behind a library wrapper. */
  static Node node(Object wrapper) {
    return wrapper instanceof AOMObject ? node(((AOMObject) wrapper).getKey()) : (Node) wrapper;
  }

  /** The library's wrapper of a node, as the adapter gets it. */
  static Node wrap(Node node) {
    return NodeImpl.makeNode(Keys.key(node));
  }

  /** A new property map of the editor, through the library's wrapper. */
  static PropertyMap map() {
    return new PropertyMapImpl(Keys.key(new Editor.Props()));
  }

  static long key(Object wrapper) {
    return wrapper == null ? 0 : ((AOMObject) wrapper).getKey();
  }

  /** The create info of a session: where and as what a new object goes. */
  static PropertyMap createInfo(Session s, String cmsType) {
    PropertyMap map = map();
    map.putString("folder", s.io.getDefaultFolder());
    map.putString("permissions", s.io.getDefaultPermissions());
    map.putString("cmsType", cmsType);
    map.putNumber("burstPolicy", s.io.getBurstPolicy());
    return map;
  }

  /** The nodes from start through its following sibling end; the children of a lone fragment or document. */
  static List<Node> nodes(Node start, Node end) {
    List<Node> list = new ArrayList<>();
    boolean parent = start != null && start == end
        && (start.getNodeType() == Node.DOCUMENT_FRAGMENT_NODE || start.getNodeType() == Node.DOCUMENT_NODE);
    for (Node n = parent ? start.getFirstChild() : start; n != null; n = n == end ? null : n.getNextSibling())
      list.add(n);
    return list;
  }

  /** Markup of the nodes from start through end; IOHost.IO_EMIT_NO_PI leaves out processing instructions and the XML declaration. */
  static String markup(Node start, Node end, int flags) {
    StringWriter out = new StringWriter();
    XMLPrintDriver printer = new XMLPrintDriver(new PrintWriter(out));
    printer.setFormatPrettyPrint(false);
    boolean whole = start instanceof XMLDocument && start == end && (flags & IOHost.IO_EMIT_NO_PI) == 0;
    try {
      if (whole)
        printer.printXMLDecl((XMLDocument) start);
      for (Node n : nodes(start, end))
        if (whole || n.getNodeType() != Node.DOCUMENT_TYPE_NODE
            && (n.getNodeType() != Node.PROCESSING_INSTRUCTION_NODE || (flags & IOHost.IO_EMIT_NO_PI) == 0)) {
          printer.flush();
          out.write(whole ? "\n" : "");
          printer.printNode((XMLNode) n);
        }
      printer.flush();
    } catch (java.io.IOException e) {
      throw new AOMException(AOMException.OPERATION_FAILED_ERR, e.getMessage());
    }
    return out.toString();
  }

  /** What an object's nodes hold, compared to tell whether they changed. */
  static String content(Node start, Node end) {
    return markup(start, end, IOHost.IO_EMIT_NO_PI);
  }

  /** Parses markup into a fragment: a whole document's nodes (its DTD kept) or content wrapped for parsing. */
  static DocumentFragment parse(String markup, String systemId) {
    boolean whole = markup.startsWith("<?xml") || markup.contains("<!DOCTYPE");
    InputSource in = new InputSource(new StringReader(whole ? markup : "<fragment>" + markup + "</fragment>"));
    in.setSystemId(systemId);
    XMLDocument document;
    try {
      document = Editor.parse(in);
    } catch (Exception e) {
      throw new AOMException(AOMException.OPERATION_FAILED_ERR, "cannot parse: " + e.getMessage());
    }
    Node holder = whole ? document : document.getDocumentElement();
    DocumentFragment fragment = document.createDocumentFragment();
    for (Node n = holder.getFirstChild(), next; n != null; n = next) {
      next = n.getNextSibling();
      if (n.getNodeType() != Node.DOCUMENT_TYPE_NODE)
        fragment.appendChild(n);
    }
    if (!whole)
      document.removeChild(holder);
    return fragment;
  }

  static DocumentFragment parseFile(String filename) {
    File file = new File(filename);
    try {
      return parse(Files.readString(file.toPath()), file.toURI().toString());
    } catch (java.io.IOException e) {
      throw new AOMException(AOMException.NOT_FOUND_ERR, "cannot read " + filename + ": " + e.getMessage());
    }
  }

  /** A document opened from a logical id that a session owns, loaded through the adapter's object; null for an id no session owns. */
  static XMLDocument open(String id) {
    Session s = owner(id);
    if (s == null)
      return null;
    Obj o = obj(s, s.io.constructObject(id, false));
    DocumentFragment content = (DocumentFragment) node(o.io.load(id));
    XMLDocument document = (XMLDocument) content.getOwnerDocument();
    document.appendChild(content);
    Editor.Doc doc = Editor.add(document, null);
    doc.name = o.io.getName();
    doc.properties.put("logicalId", id);
    attach(o, document, document);
    return document;
  }

  static boolean isInclude(Node n) {
    return n instanceof Element && XINCLUDE.equals(n.getNamespaceURI()) && "include".equals(n.getLocalName());
  }

  /** The system id of the unparsed entity a name declares in the node's document, or null. */
  static String unparsed(Node n, String name) {
    DocumentType type = (n.getNodeType() == Node.DOCUMENT_NODE ? (org.w3c.dom.Document) n : n.getOwnerDocument()).getDoctype();
    Entity entity = type == null || name == null ? null : (Entity) type.getEntities().getNamedItem(name);
    return entity == null || entity.getNotationName() == null ? null : entity.getSystemId();
  }

  /**
   * Replaces the references the map names (old to new) in the nodes and their descendants, except
   * the kinds the IOHost.IO_MODIFYREF_* flags leave out: custom references (any other attribute
   * value), graphics (attributes naming an unparsed entity), file entities (entity references)
   * and XIncludes (href). Returns the number replaced.
   */
  static int modifyReferences(List<Node> nodes, PropertyMap map, int flags) {
    int count = 0;
    for (Node n : nodes) {
      if (n.getNodeType() == Node.ENTITY_REFERENCE_NODE) {
        if ((flags & IOHost.IO_MODIFYREF_NO_FILEENTS) == 0 && map.containsKey(n.getNodeName())) {
          n.getParentNode().replaceChild(n.getOwnerDocument().createEntityReference(map.getString(n.getNodeName())), n);
          count++;
        }
        continue;
      }
      NamedNodeMap attributes = n.getAttributes();
      for (int i = 0; attributes != null && i < attributes.getLength(); i++) {
        Node a = attributes.item(i);
        int kind = isInclude(n) && "href".equals(a.getNodeName()) ? IOHost.IO_MODIFYREF_NO_XINCLUDES
            : unparsed(n, a.getNodeValue()) != null ? IOHost.IO_MODIFYREF_NO_GRAPHICS : IOHost.IO_MODIFYREF_NO_CUSTOMREF;
        if ((flags & kind) == 0 && map.containsKey(a.getNodeValue())) {
          a.setNodeValue(map.getString(a.getNodeValue()));
          count++;
        }
      }
      count += modifyReferences(nodes(n.getFirstChild(), n.getLastChild()), map, flags);
    }
    return count;
  }

  /** The elements among the nodes and their descendants, in document order. */
  static List<Node> descendants(List<Node> nodes, List<Node> into) {
    for (Node n : nodes) {
      if (n instanceof Element)
        into.add(n);
      descendants(nodes(n.getFirstChild(), n.getLastChild()), into);
    }
    return into;
  }

  /** The element names the session's burst configuration makes boundaries: the element attributes of its configuration. */
  static List<String> burstElements(Session s) {
    if (s.burst == null)
      s.burst = (DocumentFragment) node(s.io.loadConfiguration("burst"));
    List<String> names = new ArrayList<>();
    for (Node n : descendants(s.burst == null ? List.of() : nodes(s.burst, s.burst), new ArrayList<>()))
      if (((Element) n).hasAttribute("element"))
        names.add(((Element) n).getAttribute("element"));
    return names;
  }

  /** Creates an object of the CMS type from the nodes start through end in the repository, saves them into it and attaches it. */
  static Obj create(Session s, String folder, String name, String cmsType, Node start, Node end, int flags, String notation) {
    int type = notation == null ? IOSession.IO_CREATE_XML
        : List.of("UNKNOWN", "SGML", "XML", "HTML", "TEXT").indexOf(notation.toUpperCase());
    Obj o = obj(s, s.io.createNewObject(name, folder, cmsType, flags, Math.max(type, 0)));
    o.io.save(wrap(start), wrap(end), IOObject.IO_SAVE_OBJECT_ATTR | IOObject.IO_SAVE_OBJECT_CONTENT);
    attach(o, start, end);
    return o;
  }

  /** Splits the nodes at the burst boundary elements into new objects in the folder; returns how many. */
  static int burst(Session s, List<Node> nodes, String folder, String prefix, int flags, String notation) {
    List<String> names = burstElements(s);
    int count = 0;
    for (Node e : descendants(nodes, new ArrayList<>()))
      if (names.contains(e.getNodeName()) && !attached.containsKey(e))
        create(s, folder, (prefix == null ? "" : prefix) + e.getNodeName() + ++count, s.io.getRootCmsType(), e, e, flags, notation);
    return count;
  }

  /** The CMS event modules from 12, by name: the types createEvent takes, and those the editor fires its own under. */
  static final List<String> EVENTS = List.of("CMSObjectEvents", "CMSSessionConstructEvents", "CMSSessionCreateEvents", "CMSSessionFileEvents",
      "CMSSessionBurstDocumentEvents", "CMSSessionDisconnectEvents", "CMSAdapterConnectEvents", "CMSAdapterDisconnectEvents");

  /** A new event of the module that the target's createEvent makes for the type; the domain Ev.CMS_OBJECT, CMS_SESSION or CMS_ADAPTER. */
  static long createEvent(String type, short domain, String prefix) {
    int module = (prefix + "Events").equalsIgnoreCase(type) ? 12 : 0;
    for (int i = 0; i < EVENTS.size(); i++)
      if (EVENTS.get(i).startsWith(prefix) && EVENTS.get(i).equalsIgnoreCase(type))
        module = 12 + i;
    return module == 0 ? 0 : Keys.key(new Ev((short) module, domain));
  }

  /**
   * Fires an event of the editor's own, of one of the EVENTS, at a CMS target of the domain, with
   * fields by the init* parameter names; a non-zero error code that a listener set fails the
   * operation with CMSException carrying it and the message. Answers the fields as listeners left them.
   */
  static Map<String, Object> fire(Object target, short domain, String type, Object... fields) {
    long event = Keys.key(new Ev((short) (12 + EVENTS.indexOf(type)), domain));
    EventNatives.init(event, type, false, false, fields);
    dispatch(target, event);
    if (number(field(event, "errorCode")) != 0)
      throw new CMSException((short) number(field(event, "errorCode")), (String) field(event, "errorMessage"));
    return Keys.get(event, Ev.class).fields;
  }

  /** Dispatches an event made by a createEvent to a CMS target's listeners. */
  static boolean dispatch(Object target, long event) {
    return Ev.dispatch(target, Keys.get(event, Ev.class));
  }

  /** A field of a CMS event, by the name of the init* parameter that sets it. */
  static Object field(long event, String name) {
    return Keys.get(event, Ev.class).fields.get(name);
  }

  static void set(long event, String name, Object value) {
    Keys.get(event, Ev.class).fields.put(name, value);
  }

  static long number(Object value) {
    return value == null ? 0 : ((Number) value).longValue();
  }
}
