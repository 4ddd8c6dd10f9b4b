// Stand-in for the editor program: the CMS natives of internal.aom.NodeImpl.
package editor.cms;

import java.util.ArrayList;
import java.util.List;

import com.fenvovan.epic.cms.CMSException;
import com.fenvovan.epic.io.IOException;

import editor.Keys;

import org.w3c.dom.Attr;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class NodeNatives {

  private NodeNatives() {
  }

  public static long getCMSObject(long key) {
    return Keys.key(Cms.attached.get(Cms.node(key)));
  }

  /** The object attached to the node or the nearest node above it. */
  public static long getEnclosingCMSObject(long key) {
    for (Node n = Cms.node(key); n != null; n = n instanceof Attr ? ((Attr) n).getOwnerElement() : n.getParentNode())
      if (Cms.attached.containsKey(n))
        return Keys.key(Cms.attached.get(n));
    return 0;
  }

  public static void setCMSObject(long key, long object) {
    Node n = Cms.node(key);
    Cms.attach(Cms.obj(object), n, n);
  }

  /** Puts an XInclude of the object's logical id in place of its nodes; upward collapses the object enclosing the node. */
  public static void collapse(long key, boolean upward) {
    Cms.Obj o = Cms.obj(upward ? getEnclosingCMSObject(key) : getCMSObject(key));
    if (o == null || o.start.getParentNode() == null)
      throw new CMSException(IOException.OBJECT_NOT_FOUND_ERR, "no object in a document to collapse at " + Cms.node(key).getNodeName());
    Node parent = o.start.getParentNode();
    Element include = parent.getOwnerDocument().createElementNS(Cms.XINCLUDE, "xi:include");
    include.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xi", Cms.XINCLUDE);
    include.setAttribute("href", o.io.getLogicalId());
    parent.insertBefore(include, o.start);
    List<Node> nodes = Cms.nodes(o.start, o.end);
    for (Node n : Cms.descendants(nodes, new ArrayList<>()))
      Cms.attached.remove(n);
    for (Node n : nodes)
      parent.removeChild(n);
    Cms.attach(o, include, include);
  }

  /** Puts the content of the XInclude, or of the XIncludes inside the node, in their place; recurse expands what they bring in too. */
  public static void expand(long key, boolean recurse) {
    Node node = Cms.node(key);
    List<Node> includes = new ArrayList<>();
    for (Node n : Cms.descendants(List.of(node), new ArrayList<>()))
      if (Cms.isInclude(n))
        includes.add(n);
    if (includes.isEmpty())
      throw new CMSException(IOException.OBJECT_NOT_CONTAINER_ERR, node.getNodeName() + " holds no XInclude to expand");
    for (Node include : includes) {
      String id = ((Element) include).getAttribute("href");
      for (Node up = include.getParentNode(); up != null; up = up.getParentNode())
        if (Cms.attached.containsKey(up) && id.equals(Cms.attached.get(up).io.getLogicalId()))
          throw new CMSException(IOException.CANT_OPEN_ERR, id + " includes itself");
      Cms.Session s = Cms.owner(id, true);
      Cms.Obj o = Cms.obj(s, s.io.constructObject(id, false));
      Node content = include.getOwnerDocument().importNode((DocumentFragment) Cms.node(o.io.load(id)), true);
      List<Node> nodes = Cms.nodes(content, content);
      if (nodes.isEmpty())
        throw new CMSException(IOException.CANT_OPEN_ERR, id + " has no content");
      include.getParentNode().replaceChild(content, include);
      Cms.attach(o, nodes.get(0), nodes.get(nodes.size() - 1));
      for (Node n : recurse ? Cms.descendants(nodes, new ArrayList<>()) : List.<Node>of())
        if (Cms.isInclude(n) && n.getParentNode() != null)
          expand(Keys.key(n), true);
    }
  }
}
