// Stand-in for the editor program: the guided-editing natives of internal.aom.ElementImpl, from
// the document's DTD.
package editor.events;

import static org.w3c.dom.validation.NodeEditVAL.VAL_UNKNOWN;

import java.util.ArrayList;
import java.util.List;

import com.fenvovan.epic.AElement;

import editor.Keys;

import oracle.xml.parser.v2.AttrDecl;
import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.ElementDecl;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.validation.ElementEditVAL;

public final class ElementNatives {

  private ElementNatives() {
  }

  static Element element(long key) {
    return Keys.get(key, Element.class);
  }

  /** A name list as its key; 0 (null) without a list. */
  private static long names(List<String> names) {
    return names == null ? 0 : Keys.key(new Names(names));
  }

  public static short getTagContentType(long key) {
    ElementDecl d = Guide.decl(element(key));
    if (d == null)
      return AElement.UNDEFINED_CONTENT;
    switch (d.getContentType()) {
      case ElementDecl.EMPTY: return AElement.EMPTY_CONTENT;
      case ElementDecl.ANY: return AElement.ANY_CONTENT;
      case ElementDecl.MIXED: return AElement.MIXED_CONTENT;
      default: return AElement.ELEMENT_CONTENT;
    }
  }

  public static short getContentType(long key) {
    ElementDecl d = Guide.decl(element(key));
    if (d == null)
      return 0;
    switch (d.getContentType()) {
      case ElementDecl.EMPTY: return ElementEditVAL.VAL_EMPTY_CONTENTTYPE;
      case ElementDecl.ANY: return ElementEditVAL.VAL_ANY_CONTENTTYPE;
      case ElementDecl.MIXED:
        return Guide.children(d).isEmpty() ? ElementEditVAL.VAL_SIMPLE_CONTENTTYPE
            : ElementEditVAL.VAL_MIXED_CONTENTTYPE;
      default: return ElementEditVAL.VAL_ELEMENTS_CONTENTTYPE;
    }
  }

  public static long getAllowedChildren(long key) {
    ElementDecl d = Guide.decl(element(key));
    return names(d == null ? null : Guide.children(d));
  }

  public static long getAllowedFirstChildren(long key) {
    Element e = element(key);
    ElementDecl d = Guide.decl(e);
    return names(d == null ? null : Guide.expected(Guide.dtd(e), d, List.of()));
  }

  public static long getAllowedParents(long key) {
    Element e = element(key);
    DTD dtd = Guide.dtd(e);
    if (dtd == null)
      return 0;
    List<String> parents = new ArrayList<>();
    for (String name : Guide.defined(dtd))
      if (Guide.children(dtd.findElementDecl(name)).contains(e.getTagName()))
        parents.add(name);
    return names(parents);
  }

  /** The elements that may follow this one (next) or come just before it (previous). */
  private static long siblings(Element e, boolean next) {
    Node p = e.getParentNode();
    ElementDecl d = p instanceof Element ? Guide.decl(p) : null;
    if (d == null)
      return 0;
    DTD dtd = Guide.dtd(e);
    List<org.w3c.dom.Node> kids = Guide.kids(p);
    List<String> before = Guide.items(kids.subList(0, Guide.index(kids, e))), names = new ArrayList<>();
    if (next) {
      before.add(e.getTagName());
      List<String> expected = Guide.expected(dtd, d, before);
      return names(expected == null ? names : expected);
    }
    List<String> first = Guide.expected(dtd, d, before);
    for (String name : first == null ? names : first) {
      List<String> then = new ArrayList<>(before);
      then.add(name);
      List<String> expected = Guide.expected(dtd, d, then);
      if (expected != null && expected.contains(e.getTagName()))
        names.add(name);
    }
    return names(names);
  }

  public static long getAllowedNextSiblings(long key) {
    return siblings(element(key), true);
  }

  public static long getAllowedPreviousSiblings(long key) {
    return siblings(element(key), false);
  }

  /** The attributes declared for the element, all or the required ones. */
  private static long attributes(Element e, boolean required) {
    ElementDecl d = Guide.decl(e);
    if (d == null)
      return 0;
    List<String> names = new ArrayList<>();
    NamedNodeMap decls = d.getAttrDecls();
    for (int i = 0; decls != null && i < decls.getLength(); i++)
      if (!required || ((AttrDecl) decls.item(i)).getAttrPresence() == AttrDecl.REQUIRED)
        names.add(decls.item(i).getNodeName());
    return names(names);
  }

  public static long getAllowedAttributes(long key) {
    return attributes(element(key), false);
  }

  public static long getRequiredAttributes(long key) {
    return attributes(element(key), true);
  }

  public static short canSetTextContent(long key, String textContent) {
    List<String> items = new ArrayList<>();
    Guide.text(textContent == null ? "" : textContent, items);
    return Guide.fits(element(key), items);
  }

  public static short canSetAttribute(long key, String name, String value) {
    return Guide.attribute(element(key), name, value);
  }

  public static short canSetAttributeNode(long key, long newAttr) {
    Node a = Keys.get(newAttr, Node.class);
    return Guide.attribute(element(key), a.getNodeName(), a.getNodeValue());
  }

  /** A DTD has no namespaces: the attribute's name is its prefix for the namespace and the local name. */
  private static String qualified(Element e, String namespaceURI, String localName) {
    return namespaceURI == null || namespaceURI.isEmpty() ? localName : e.lookupPrefix(namespaceURI) + ":" + localName;
  }

  public static short canSetAttributeNS(long key, String namespaceURI, String localName, String value) {
    Element e = element(key);
    return Guide.attribute(e, qualified(e, namespaceURI, localName), value);
  }

  public static short canRemoveAttribute(long key, String name) {
    return Guide.attribute(element(key), name, null);
  }

  public static short canRemoveAttributeNS(long key, String namespaceURI, String localName) {
    Element e = element(key);
    return Guide.attribute(e, qualified(e, namespaceURI, localName), null);
  }

  public static short canRemoveAttributeNode(long key, long oldAttr) {
    return Guide.attribute(element(key), Keys.get(oldAttr, Node.class).getNodeName(), null);
  }

  public static short isElementDefined(long key, String name) {
    DTD dtd = Guide.dtd(element(key));
    return dtd == null ? VAL_UNKNOWN : Guide.of(dtd.findElementDecl(name) != null);
  }

  public static short isElementDefinedNS(long key, String namespaceURI, String localName) {
    Element e = element(key);
    return Guide.dtd(e) == null ? VAL_UNKNOWN : isElementDefined(key, qualified(e, namespaceURI, localName));
  }
}
