// Stand-in for the editor program: the name lists it answers guided-editing questions with.
package editor.events;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.w3c.dom.NameList;

/** Element or attribute names of a DTD, which has no namespaces. */
final class Names implements NameList {

  final List<String> names;

  Names(Collection<String> names) {
    this.names = new ArrayList<>(names);
  }

  public String getName(int index) {
    return index >= 0 && index < names.size() ? names.get(index) : null;
  }

  public String getNamespaceURI(int index) {
    return null;
  }

  public int getLength() {
    return names.size();
  }

  public boolean contains(String name) {
    return names.contains(name);
  }

  public boolean containsNS(String namespaceURI, String name) {
    return namespaceURI == null && names.contains(name);
  }
}
