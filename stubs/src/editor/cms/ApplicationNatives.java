// Stand-in for the editor program: the CMS natives of com.fenvovan.epic.Application.
package editor.cms;

import java.util.LinkedHashSet;
import java.util.Set;

import com.fenvovan.epic.io.IOAdapter;

import editor.Ev;
import editor.Keys;
import editor.StringListNatives;

import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Node;

public final class ApplicationNatives {

  private ApplicationNatives() {
  }

  /** Initializes the adapter and keeps it under its name and its qualified name. */
  public static void _RegisterIOAdapter(Object adapter, String name, String qname) {
    Cms.Adapter a = new Cms.Adapter(Cms.guard(IOAdapter.class, adapter), name, qname);
    a.io.initialize();
    Cms.adapters.put(name, a);
    Cms.adapters.put(qname, a);
  }

  public static long _GetAdapterQNames() {
    Set<String> names = new LinkedHashSet<>();
    for (Cms.Adapter a : Cms.adapters.values())
      names.add(a.qname);
    return StringListNatives.of(names);
  }

  public static long _GetAdapter(String qname) {
    return Keys.key(Cms.adapters.get(qname));
  }

  public static long _GetActiveSession() {
    return Keys.key(Cms.active);
  }

  public static void _SetActiveSession(long session) {
    Cms.active = Cms.session(session);
  }

  public static long _LogicalIdToSession(String id) {
    return Keys.key(Cms.owner(id));
  }

  public static boolean _LogicalIdExists(String id) {
    Cms.Session s = Cms.owner(id);
    return s != null && s.io.objectExists(id);
  }

  /**
   * The object of a logical id, or the result a listener of the construct event set; given a document, the
   * object stands for it, as changed where doCompare finds it differs from the stored content.
   */
  public static long _ConstructObject(String id, long doc, boolean doCompare) {
    Cms.Session s = Cms.owner(id, true);
    Cms.Obj o = Cms.obj(Cms.number(Cms.fire(s, Ev.CMS_SESSION, "CMSSessionConstructEvents",
        "resultArg", Cms.key(s, s.io.constructObject(id, false))).get("resultArg")));
    if (o != null && doc != 0) {
      Cms.attach(o, Cms.node(doc), Cms.node(doc));
      if (doCompare) {
        Node stored = Cms.node(o.io.load(id));
        o.saved = Cms.content(stored, stored);
      }
    }
    return Keys.key(o);
  }

  /** For the editor's openDocument: the document of a logical id that a session owns, loaded through the adapter; null for another id. */
  public static XMLDocument open(String id) {
    return Cms.open(id);
  }
}
