// Stand-in for the editor program: the DOM natives of internal.aom.CharacterDataImpl.
package editor;

import org.w3c.dom.CharacterData;

public final class CharacterDataNatives {

  private CharacterDataNatives() {
  }

  private static CharacterData data(long key) {
    return Keys.get(key, CharacterData.class);
  }

  public static String getData(long key) {
    return data(key).getData();
  }

  public static void setData(long key, String data) {
    data(key).setData(data);
  }

  public static int getLength(long key) {
    return data(key).getLength();
  }

  public static String substringData(long key, int offset, int count) {
    return data(key).substringData(offset, count);
  }

  public static void appendData(long key, String arg) {
    data(key).appendData(arg);
  }

  public static void insertData(long key, int offset, String arg) {
    data(key).insertData(offset, arg);
  }

  public static void deleteData(long key, int offset, int count) {
    data(key).deleteData(offset, count);
  }

  public static void replaceData(long key, int offset, int count, String arg) {
    data(key).replaceData(offset, count, arg);
  }
}
