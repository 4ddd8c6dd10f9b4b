// Stand-in for the editor program: the event, range, selection and guided-editing natives of
// internal.aom.DocumentImpl.
package editor.events;

import static org.w3c.dom.validation.NodeEditVAL.VAL_FALSE;
import static org.w3c.dom.validation.NodeEditVAL.VAL_TRUE;
import static org.w3c.dom.validation.NodeEditVAL.VAL_UNKNOWN;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.fenvovan.epic.ADocument;

import editor.Ev;
import editor.Keys;

import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.ElementDecl;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.validation.ExceptionVAL;

public final class DocumentNatives {

  /** The event interfaces a document makes events of, by the names createEvent takes. */
  private static final Map<String, Short> EVENTS = Map.of("events", Ev.EVENT, "htmlevents", Ev.EVENT,
      "uievents", Ev.UI, "mouseevents", Ev.MOUSE, "mutationevents", Ev.MUTATION, "aeditevents", Ev.EDIT,
      "adocumentevents", Ev.DOCUMENT, "adocumententityevents", Ev.ENTITY);
  /** Each document's insertion point and text selection (null: none). */
  private static final Map<Document, Rng[]> marks = new IdentityHashMap<>();
  private static final Set<Document> continuous = Collections.newSetFromMap(new IdentityHashMap<>());

  private DocumentNatives() {
  }

  static Document document(long key) {
    return Keys.get(key, Document.class);
  }

  public static long createEvent(long key, String eventType) {
    Short module = eventType == null ? null : EVENTS.get(eventType.toLowerCase());
    if (module == null)
      throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "no event interface " + eventType);
    return Keys.key(new Ev(module, Ev.NODE));
  }

  public static long createRange(long key) {
    Document d = document(key);
    return Keys.key(new Rng(d, d, 0, d, 0));
  }

  /** A copy of a range of this document. */
  private static Rng copy(Document d, long range) {
    Rng r = RangeNatives.range(range);
    if (r.doc != d)
      throw new DOMException(DOMException.WRONG_DOCUMENT_ERR, "the range is in another document");
    return (Rng) r.cloneRange();
  }

  /** The insertion point, at first the start of the root element, and the text selection. */
  private static synchronized Rng[] marks(Document d) {
    return marks.computeIfAbsent(d, k -> {
      Node at = d.getDocumentElement() == null ? d : d.getDocumentElement();
      return new Rng[] { new Rng(d, at, 0, at, 0), null };
    });
  }

  public static long getInsertionPoint(long key) {
    return Keys.key(marks(document(key))[0].cloneRange());
  }

  /** Puts the insertion point at the range's start; there is no text selection then. */
  public static void setInsertionPoint(long key, long range) {
    Document d = document(key);
    Rng r = copy(d, range);
    r.collapse(true);
    marks(d)[0] = r;
    marks(d)[1] = null;
  }

  public static long getTextSelection(long key) {
    Rng r = marks(document(key))[1];
    return r == null ? 0 : Keys.key(r.cloneRange());
  }

  /** Selects the range's text, with the insertion point at its end; a collapsed one selects none. */
  public static void setTextSelection(long key, long range) {
    Document d = document(key);
    Rng r = copy(d, range), at = (Rng) r.cloneRange();
    at.collapse(false);
    marks(d)[0] = at;
    marks(d)[1] = r.getCollapsed() ? null : r;
  }

  public static short getSelectionType(long key) {
    return marks(document(key))[1] == null ? ADocument.NO_SELECTION : ADocument.TEXT_SELECTION;
  }

  /** Whether renaming the element or attribute keeps the document acceptable to its DTD. */
  public static short canRenameNode(long key, long node, String namespaceURI, String qualifiedName) {
    Node n = Keys.get(node, Node.class);
    DTD dtd = Guide.dtd(document(key));
    if (dtd == null)
      return VAL_UNKNOWN;
    if (n instanceof Attr)
      return ((Attr) n).getOwnerElement() == null ? VAL_UNKNOWN
          : Guide.attribute(((Attr) n).getOwnerElement(), qualifiedName, n.getNodeValue());
    ElementDecl d = dtd.findElementDecl(qualifiedName);
    if (!(n instanceof Element) || d == null || Guide.expected(dtd, d, Guide.items(Guide.kids(n))) == null)
      return VAL_FALSE;
    Node p = n.getParentNode();
    if (p != null) {
      List<String> items = new ArrayList<>();
      for (Node k : Guide.kids(p))
        if (k == n)
          items.add(qualifiedName);
        else
          Guide.items(k, items);
      if (Guide.fits(p, items) != VAL_TRUE)
        return VAL_FALSE;
    }
    NamedNodeMap attrs = n.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
      if (d.findAttrDecl(attrs.item(i).getNodeName()) == null
          || !Guide.value(d.findAttrDecl(attrs.item(i).getNodeName()), attrs.item(i).getNodeValue()))
        return VAL_FALSE;
    return VAL_TRUE;
  }

  static boolean continuous(Document d) {
    synchronized (continuous) {
      return continuous.contains(d);
    }
  }

  public static boolean getContinuousValidityChecking(long key) {
    return continuous(document(key));
  }

  /** Turning it on needs a DTD and a valid document; then insertions must keep it acceptable. */
  public static void setContinuousValidityChecking(long key, boolean value) {
    Document d = document(key);
    if (value && Guide.dtd(d) == null)
      throw new ExceptionVAL(ExceptionVAL.NO_SCHEMA_AVAILABLE_ERR, "the document has no DTD");
    if (value && Guide.validate(d) != VAL_TRUE)
      throw new DOMException(DOMException.VALIDATION_ERR, "the document is not valid");
    synchronized (continuous) {
      if (value && continuous.add(d))
        NodeNatives.relay(d);
      else
        continuous.remove(d);
    }
  }

  public static long getDefinedElements(long key, String namespaceURI) {
    DTD dtd = Guide.dtd(document(key));
    if (dtd == null)
      return 0;
    return Keys.key(new Names(namespaceURI == null || namespaceURI.isEmpty() ? Guide.defined(dtd) : List.of()));
  }

  public static short validateDocument(long key) {
    return Guide.validate(document(key));
  }
}
