// Stand-in for the editor program: Application.run, through the command language of AclNatives.
package editor.acl;

import com.fenvovan.epic.AOMException;
import com.fenvovan.epic.AclException;

public final class ApplicationNatives {

  private ApplicationNatives() {
  }

  public static void _Run(String macro) {
    try {
      AclNatives.doExecute(macro);
    } catch (AclException e) {
      throw new AOMException(e.code == AclException.SYNTAX_ERR ? AOMException.INVALID_ARGUMENT_ERR
          : AOMException.OPERATION_FAILED_ERR, e.getMessage());
    }
  }
}
