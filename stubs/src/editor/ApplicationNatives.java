// Stand-in for the editor program: the natives of com.fenvovan.epic.Application.
package editor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Locale;
import java.util.Properties;

import com.fenvovan.epic.AOMException;
import com.fenvovan.epic.Application;

import oracle.xml.parser.v2.XMLDOMImplementation;
import oracle.xml.parser.v2.XMLDocument;

import org.xml.sax.InputSource;

/** Messages go to the terminal, and their answers come from standard input. */
public final class ApplicationNatives {

  /** The folder of the stand-in (stubs/): its message catalog and custom folder live there. */
  static final File HOME = new File(ApplicationNatives.class.getProtectionDomain().getCodeSource().getLocation().getPath())
      .getParentFile().getParentFile().toPath().resolve("stubs").toFile();
  private static final XMLDOMImplementation dom = new XMLDOMImplementation();
  private static final Editor.Props custom = new Editor.Props();
  private static final Editor.Props user = new Editor.Props();
  private static Properties messages;
  private static InputStream source;
  private static BufferedReader input;

  /** The answers messageBox gives for the buttons, and the buttons of each style. */
  private static final String[] BUTTONS = { null, "OK", "Cancel", "Abort", "Retry", "Ignore", "Yes", "No" };
  private static final int[][] STYLES = { { 1 }, { 1, 2 }, { 3, 4, 5 }, { 6, 7, 2 }, { 6, 7 }, { 4, 2 } };

  private ApplicationNatives() {
  }

  /** Asks on the terminal; the line typed, or null at the end of input. */
  static synchronized String ask(String question) {
    System.out.print(question);
    System.out.flush();
    try {
      if (source != System.in)
        input = new BufferedReader(new InputStreamReader(source = System.in));
      return input.readLine();
    } catch (IOException e) {
      return null;
    }
  }

  private static String titled(String message, String title) {
    return title == null ? message : title + ": " + message;
  }

  public static long _OpenDocument(String id, int openArgs, String openArgs2, String openArgs3, String openArgs4, String openArgs5) {
    if (id == null && ((id = ask("Open document: ")) == null || id.isEmpty()))
      return 0;
    XMLDocument document;
    if ((openArgs & Application.OPEN_PARSE_STRING) != 0) {
      InputSource markup = new InputSource(new StringReader(id));
      markup.setSystemId(new File("").toURI().toString());
      try {
        document = Editor.parse(markup);
      } catch (Exception e) {
        throw new AOMException(AOMException.OPERATION_FAILED_ERR, "cannot parse the markup: " + e.getMessage());
      }
      Editor.add(document, null);
    } else if ((openArgs & Application.OPEN_NEW_DOC) != 0) {
      document = new XMLDocument();
      Editor.add(document, new File(id));
    } else if ((document = editor.cms.ApplicationNatives.open(id)) == null)
      document = Editor.open(new File(id));
    if ((openArgs & Application.OPEN_RDONLY) != 0)
      Editor.doc(document).readOnly = true;
    return Keys.key(document);
  }

  public static long _GetDocuments() {
    return NodeListNatives.of(Editor.documents);
  }

  public static long _GetActiveDocument() {
    return Keys.key(Editor.active);
  }

  public static long _GetDomImplementation() {
    return Keys.key(dom);
  }

  public static String _GetOption(String name) {
    return Editor.options.get(name);
  }

  public static void _SetOption(String name, String value) {
    if (name == null || name.isEmpty())
      throw new AOMException(AOMException.INVALID_ARGUMENT_ERR, "no option name");
    Editor.options.put(name, value);
  }

  public static long _GetOptionNames() {
    return StringListNatives.of(Editor.options.keySet());
  }

  /** Global for a global option, document for one only the active document has, else invalid. */
  public static short _GetOptionScope(String name) {
    if (Editor.options.containsKey(name))
      return Application.GLOBAL_SCOPE;
    return Editor.active != null && Editor.doc(Editor.active).options.containsKey(name) ? Application.DOCUMENT_SCOPE : Application.INVALID_SCOPE;
  }

  public static long _CreateStringList(int initialSize) {
    return StringListNatives.of(Collections.nCopies(Math.max(initialSize, 0), null));
  }

  public static long _CreatePropertyMap() {
    return Keys.key(new Editor.Props());
  }

  public static long _GetCustomProperties() {
    return Keys.key(custom);
  }

  public static long _GetUserProperties() {
    return Keys.key(user);
  }

  /** The template of a key in the catalog stubs/messages.properties, or null. */
  public static synchronized String _GetLocalizedMessage(String key) {
    if (messages == null) {
      messages = new Properties();
      try (Reader in = new InputStreamReader(new FileInputStream(new File(HOME, "messages.properties")), StandardCharsets.UTF_8)) {
        messages.load(in);
      } catch (IOException e) {
        System.err.println("no message catalog: " + e);
      }
    }
    return key == null ? null : messages.getProperty(key);
  }

  public static void _Alert(String message, String title) {
    System.out.println(titled(message, title));
  }

  public static boolean _Confirm(String message, String title) {
    String answer = ask(titled(message, title) + " [y/n] ");
    return answer != null && answer.trim().toLowerCase().startsWith("y");
  }

  /** The line typed; the default value for an empty line; null at the end of input (cancel). */
  public static String _Prompt(String message, String defaultValue, String title) {
    String answer = ask(titled(message, title) + (defaultValue == null ? " " : " [" + defaultValue + "] "));
    return answer != null && answer.isEmpty() && defaultValue != null ? defaultValue : answer;
  }

  /**
   * Shows the buttons of the style's set and answers the one typed (by its name or first
   * letters): 1 OK, 2 Cancel, 3 Abort, 4 Retry, 5 Ignore, 6 Yes, 7 No. An empty line takes the
   * default button; the end of input takes Cancel where the set has it, else the default.
   */
  public static int _MessageBox(String message, int style, String title) {
    if ((style & 15) >= STYLES.length)
      throw new AOMException(AOMException.INVALID_ARGUMENT_ERR, "no button set " + (style & 15));
    int[] buttons = STYLES[style & 15];
    int fallback = buttons[Math.min((style >> 8) & 3, buttons.length - 1)];
    String icon = new String[] { "", "Error", "Question", "Warning", "Information" }[Math.min((style >> 4) & 7, 4)];
    StringBuilder choices = new StringBuilder();
    for (int b : buttons)
      choices.append(choices.length() == 0 ? " (" : "/").append(b == fallback ? "[" + BUTTONS[b] + "]" : BUTTONS[b]);
    String question = (icon.isEmpty() ? "" : icon + ": ") + titled(message, title) + choices + ") ";
    for (;;) {
      String answer = ask(question);
      if (answer == null)
        return buttons[buttons.length - 1] == 2 ? 2 : fallback;
      if (answer.trim().isEmpty())
        return fallback;
      for (int b : buttons)
        if (BUTTONS[b].toLowerCase().startsWith(answer.trim().toLowerCase()))
          return b;
    }
  }

  public static void _Print(String message) {
    System.out.println(message == null ? "" : message);
  }

  public static void _Error(String message) {
    System.err.println("Error: " + message);
  }

  /** Ends the editor; with promptForSave, first asks whether to save each modified document. */
  public static void _Quit(int retcode, int promptForSave) {
    for (XMLDocument document : Editor.documents.toArray(new XMLDocument[0])) {
      Editor.Doc doc = Editor.doc(document);
      if (promptForSave != 0 && doc.modified && doc.file != null
          && _Confirm(MessageFormat.format(_GetLocalizedMessage("msg.save.changes"), doc.name), null))
        DocumentNatives.save(Keys.key(document), 0, null, null, null, null);
    }
    System.exit(retcode);
  }

  public static String _GetName() {
    return "editor stand-in";
  }

  public static String _GetPath() {
    return HOME.getPath();
  }

  /** The customization folder stubs/custom, or its subfolder for a language. */
  public static String _GetCustomDirectory(String langCode) {
    File dir = new File(HOME, "custom");
    return (langCode == null || langCode.isEmpty() ? dir : new File(dir, langCode)).getPath();
  }

  /** The editor's locale, or the given locale name in the editor's form (e.g. en-us gives en_US). */
  public static String _GetLocale(String locale) {
    return locale == null ? Locale.getDefault().toString() : Locale.forLanguageTag(locale.replace('_', '-')).toString();
  }

  public static boolean _GetInitDone() {
    return Editor.initDone;
  }

  /** The stand-in runs as the server edition (E3) when started with -Deditor.e3=true. */
  public static boolean _GetIsE3() {
    return Boolean.getBoolean("editor.e3");
  }
}
