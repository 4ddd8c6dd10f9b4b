// Stand-in for the editor program: the dialog native of internal.aom.NodeImpl.
package editor.ui;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import com.fenvovan.epic.ui.Component;

import editor.Keys;

public final class NodeNatives {

  private NodeNatives() {
  }

  /** The newest open dialog built on the node's document. */
  public static long getDialog(long key) {
    Node n = Keys.get(key, Node.class);
    Document d = n instanceof Document ? (Document) n : n.getOwnerDocument();
    return Win.key(Win.find(w -> w.type == Component.DIALOG_COMPONENT && !w.closed && w.root.getOwnerDocument() == d));
  }
}
