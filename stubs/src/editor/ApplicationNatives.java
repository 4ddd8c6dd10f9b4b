// Stand-in for the editor program: the natives of com.fenvovan.epic.Application.
package editor;

import java.io.File;

public final class ApplicationNatives {

  private ApplicationNatives() {
  }

  public static long _OpenDocument(String id, int openArgs, String openArgs2, String openArgs3, String openArgs4, String openArgs5) {
    return Keys.key(Editor.open(new File(id)));
  }

  public static String _GetOption(String name) {
    return Editor.options.get(name);
  }
}
