// Stand-in for the editor program: the CMS natives of internal.aom.DocumentImpl.
package editor.cms;

import java.util.ArrayList;
import java.util.List;

import com.fenvovan.epic.internal.aom.PropertyMapImpl;

import editor.Keys;

import org.w3c.dom.Node;

public final class DocumentNatives {

  private DocumentNatives() {
  }

  /** The objects attached in the document, in document order. */
  public static long getCMSObjects(long key) {
    Node document = Cms.node(key);
    List<Node> nodes = new ArrayList<>(List.of(document));
    Cms.Objects objects = new Cms.Objects();
    for (Node n : Cms.descendants(Cms.nodes(document, document), nodes))
      if (Cms.attached.containsKey(n))
        objects.add(Cms.attached.get(n));
    return Keys.key(objects);
  }

  public static int modifyReferences(long key, long map, int flags) {
    Node document = Cms.node(key);
    return Cms.modifyReferences(Cms.nodes(document, document), new PropertyMapImpl(map), flags);
  }
}
