// Stand-in for the editor program: the natives of internal.aom.io.IOHostImpl, the services an adapter's session gets.
package editor.cms;

import java.io.File;
import java.nio.file.Files;

import com.fenvovan.epic.AOMException;
import com.fenvovan.epic.PropertyMap;
import com.fenvovan.epic.internal.aom.PropertyMapImpl;
import com.fenvovan.epic.io.IOObject;

import editor.Keys;

import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Node;

public final class IOHostNatives {

  private IOHostNatives() {
  }

  public static void dispose(long key) {
  }

  /** The type after the CMS part's others: the host is its session's. */
  public static short getObjectType(long key) {
    return (short) (Cms.objectType(key) + 5);
  }

  /** The adapter object of a logical id, from the host's own session first, then any that owns it; null if none does. */
  public static Object lookupIOObject(long key, String name, boolean entity, boolean newOrClose) {
    Cms.Session s = Cms.session(key);
    if (!s.connected || !s.io.ownsLogicalId(name))
      s = Cms.owner(name);
    return s == null ? null : Cms.unguard(s.io.constructObject(name, false));
  }

  /** Prepares the object of a logical id for parsing; answers its name, ids, encoding and doctype name. */
  public static long initForParse(long key, String url) {
    IOObject io = Cms.guard(IOObject.class, lookupIOObject(key, url, false, false));
    if (io == null)
      throw new AOMException(AOMException.NOT_FOUND_ERR, "no session owns " + url);
    io.initForParse();
    PropertyMap map = Cms.map();
    String[][] values = { { "name", io.getName() }, { "logicalId", io.getLogicalId() }, { "publicId", io.getPublicId() },
        { "systemId", io.getSystemId() }, { "encoding", io.getEncoding() }, { "doctypeName", io.getInstanceDoctypeName() } };
    for (String[] v : values)
      if (v[1] != null)
        map.putString(v[0], v[1]);
    return Cms.key(map);
  }

  public static long parseString(long key, String markup) {
    return Keys.key(Cms.parse(markup, null));
  }

  public static long parseFile(long key, String filename) {
    return Keys.key(Cms.parseFile(filename));
  }

  public static String emitMarkupString(long key, long start, long end, int flags) {
    return Cms.markup(Cms.node(start), Cms.node(end), flags);
  }

  public static void emitMarkupFile(long key, long start, long end, int flags, String filename) {
    try {
      Files.writeString(new File(filename).toPath(), Cms.markup(Cms.node(start), Cms.node(end), flags));
    } catch (java.io.IOException e) {
      throw new AOMException(AOMException.OPERATION_FAILED_ERR, "cannot write " + filename + ": " + e.getMessage());
    }
  }

  public static int modifyReferences(long key, long fragment, long mapping, int flags) {
    Node f = Cms.node(fragment);
    return Cms.modifyReferences(Cms.nodes(f, f), new PropertyMapImpl(mapping), flags);
  }

  /** Gives the fragment's document the XML declaration's data: version 1.0 and its encoding, UTF-8 where it declares none. */
  public static void updateToXmlMetadata(long key, long fragment) {
    XMLDocument document = (XMLDocument) ((DocumentFragment) Cms.node(fragment)).getOwnerDocument();
    document.setVersion("1.0");
    if (document.getXmlEncoding() == null)
      document.setEncoding("UTF-8");
  }
}
