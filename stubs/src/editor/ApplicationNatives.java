// Stand-in for the editor program: the natives of com.fenvovan.epic.Application.
package editor;

import java.io.File;

import com.fenvovan.epic.AOMException;

public final class ApplicationNatives {

  private ApplicationNatives() {
  }

  public static long _OpenDocument(String id, int openArgs, String openArgs2, String openArgs3, String openArgs4, String openArgs5) {
    return Keys.key(Editor.open(new File(id)));
  }

  public static long _GetDocuments() {
    return NodeListNatives.of(Editor.documents);
  }

  public static long _GetActiveDocument() {
    return Keys.key(Editor.active);
  }

  public static String _GetOption(String name) {
    return Editor.options.get(name);
  }

  public static void _SetOption(String name, String value) {
    if (name == null || name.isEmpty())
      throw new AOMException(AOMException.INVALID_ARGUMENT_ERR, "no option name");
    Editor.options.put(name, value);
  }
}
