// Stand-in for the editor program: the natives of internal.aom.ui.ViewImpl.
package editor.ui;

import editor.StringListNatives;

/** A view's colours are its window's until it sets its own. */
public final class ViewNatives {

  private ViewNatives() {
  }

  public static long getWindow(long key) {
    return Win.key(Win.view(key).window);
  }

  public static long getOptionNames(long key) {
    return StringListNatives.of(Win.view(key).options.keySet());
  }

  public static int getAclId(long key) {
    return (int) key;
  }

  public static String getForegroundColor(long key) {
    Win.View v = Win.view(key);
    return v.foreground != null ? v.foreground : v.window.foreground;
  }

  public static void setForegroundColor(long key, String value) {
    Win.view(key).foreground = Win.color(value);
  }

  public static String getBackgroundColor(long key) {
    Win.View v = Win.view(key);
    return v.background != null ? v.background : v.window.background;
  }

  public static void setBackgroundColor(long key, String value) {
    Win.view(key).background = Win.color(value);
  }

  public static boolean getSuspendUpdate(long key) {
    return Win.view(key).suspendUpdate;
  }

  public static void setSuspendUpdate(long key, boolean value) {
    Win.view(key).suspendUpdate = value;
  }

  public static String getOption(long key, String name) {
    Win.View v = Win.view(key);
    return Win.option(v, v.window, name);
  }

  public static void setOption(long key, String name, String value) {
    Win.setOption(Win.view(key).options, name, value);
  }
}
