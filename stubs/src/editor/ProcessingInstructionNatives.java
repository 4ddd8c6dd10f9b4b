// Stand-in for the editor program: the natives of internal.aom.ProcessingInstructionImpl.
package editor;

import org.w3c.dom.ProcessingInstruction;

public final class ProcessingInstructionNatives {

  private ProcessingInstructionNatives() {
  }

  private static ProcessingInstruction pi(long key) {
    return Keys.get(key, ProcessingInstruction.class);
  }

  public static String getTarget(long key) {
    return pi(key).getTarget();
  }

  public static String getData(long key) {
    return pi(key).getData();
  }

  public static void setData(long key, String data) {
    pi(key).setData(data);
  }
}
