// Stand-in for the editor program: the init native of internal.aom.cms.CMSSessionFileEventImpl; the
// fields go by the parameter names.
package editor.events;

import java.util.Map;

public final class CMSSessionFileEventNatives {

  private CMSSessionFileEventNatives() {
  }

  public static void initCMSSessionFileEvent(long key, String logicalId, boolean checkedInVersion,
      boolean forPublicContent, String localPath, String notation, String objectName, String folderLogicalId,
      String result) {
    Map<String, Object> fields = EventNatives.ev(key).fields;
    fields.put("logicalId", logicalId);
    fields.put("checkedInVersion", checkedInVersion);
    fields.put("forPublicContent", forPublicContent);
    fields.put("localPath", localPath);
    fields.put("notation", notation);
    fields.put("objectName", objectName);
    fields.put("folderLogicalId", folderLogicalId);
    fields.put("result", result);
  }
}
