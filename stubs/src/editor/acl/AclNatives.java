// Stand-in for the editor program: the natives of com.fenvovan.epic.Acl and its command language.
package editor.acl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fenvovan.epic.AOMException;
import com.fenvovan.epic.AclException;

import editor.Editor;
import editor.Keys;
import editor.cms.Cms;
import editor.ui.Win;

import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * The command language as Acl writes it: string literals quoted as Acl.q quotes them (three-digit
 * octal escapes; backslash before backslash, quote and dollar), numbers, global variables, calls
 * name(arg,...) of the built-in functions, and for execute assignments name = value, statements
 * parted by ';' or a new line. The text is read once to check its syntax, then again to run it.
 */
public final class AclNatives {

  private static final Pattern NAME = Pattern.compile("[A-Za-z_][\\w:]*"), NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");

  /** The command language's global variables. */
  private static final Map<String, String> vars = new HashMap<>();

  private AclNatives() {
  }

  /** An open document; a closed one is none. */
  public static long doGetDOMDocument(long id) {
    XMLDocument document = Keys.get(id, XMLDocument.class);
    return Editor.documents.contains(document) ? Keys.key(document) : 0;
  }

  /** An open window by its own ACL id or by that of one of its views. */
  public static long doGetWindow(long id) {
    Win.View view = Keys.get(id, Win.View.class);
    Win window = view != null ? view.window : Win.win(id);
    return Win.windows.contains(window) ? Keys.key(window.root) : 0;
  }

  public static long doGetCMSObject(long id) {
    return Keys.key(Keys.get(id, Cms.Obj.class));
  }

  public static long doGetCMSSession(long id) {
    return Keys.key(Keys.get(id, Cms.Session.class));
  }

  /** A node of an open document. */
  public static long doGetDOMOID(String oid) {
    Object node = Keys.byOid(oid);
    return node instanceof Node && Editor.documents.contains(node instanceof Document ? node : ((Node) node).getOwnerDocument()) ? Keys.key(node) : 0;
  }

  /** True once every statement has run; text that does not parse runs nothing and throws. */
  public static boolean doExecute(String acl) {
    new Reader(acl, false).statements();
    new Reader(acl, true).statements();
    return true;
  }

  public static String doEval(String acl) {
    new Reader(acl, false).expression();
    return new Reader(acl, true).expression();
  }

  public static String doGetVar(String name) {
    return vars.get(name);
  }

  public static void doSetVar(String variable, String value) {
    if (value == null || variable == null || !NAME.matcher(variable).matches())
      throw new AOMException(AOMException.INVALID_ARGUMENT_ERR, "cannot set variable " + variable + " to " + value);
    vars.put(variable, value);
  }

  /** The built-in functions: cat, length, index, substr, toupper and tolower, as in awk. */
  private static String call(String f, List<String> a) {
    int n = a.size();
    if (f.equals("cat"))
      return String.join("", a);
    if (f.equals("length") && n == 1)
      return String.valueOf(a.get(0).length());
    if (f.equals("index") && n == 2)
      return String.valueOf(a.get(0).indexOf(a.get(1)) + 1);
    if (f.equals("toupper") && n == 1)
      return a.get(0).toUpperCase();
    if (f.equals("tolower") && n == 1)
      return a.get(0).toLowerCase();
    if (f.equals("substr") && (n == 2 || n == 3)) {
      String text = a.get(0);
      int from = number(a.get(1)) - 1, to = n == 3 ? from + number(a.get(2)) : text.length();
      from = Math.max(0, Math.min(from, text.length()));
      return text.substring(from, Math.max(from, Math.min(to, text.length())));
    }
    throw new AclException(AclException.RUNTIME_ERR, "no function " + f + " of " + n + " arguments");
  }

  private static int number(String text) {
    try {
      return (int) Double.parseDouble(text);
    } catch (NumberFormatException e) {
      throw new AclException(AclException.RUNTIME_ERR, "not a number: " + text);
    }
  }

  /** Reads command-language text; only a live reader reads variables, calls and assigns. */
  private static final class Reader {
    private final String s;
    private final boolean live;
    private int i;
    private boolean newline;

    Reader(String s, boolean live) {
      this.s = s;
      this.live = live;
    }

    void statements() {
      skip();
      while (i < s.length()) {
        if (s.charAt(i) != ';')
          statement();
        skip();
        if (i < s.length() && s.charAt(i) == ';') {
          i++;
          skip();
        } else if (i < s.length() && !newline)
          throw syntax();
      }
    }

    String expression() {
      skip();
      String value = expr();
      skip();
      if (i < s.length())
        throw syntax();
      return value;
    }

    private void statement() {
      int start = i;
      String name = match(NAME);
      skip();
      if (name != null && i < s.length() && s.charAt(i) == '=') {
        i++;
        skip();
        String value = expr();
        if (live)
          vars.put(name, value);
        return;
      }
      i = start;
      expr();
    }

    private String expr() {
      if (i < s.length() && s.charAt(i) == '"')
        return string();
      String number = match(NUMBER);
      if (number != null)
        return number;
      String name = match(NAME);
      if (name == null)
        throw syntax();
      if (i < s.length() && s.charAt(i) == '(') {
        List<String> args = new ArrayList<>();
        i++;
        skip();
        if (i < s.length() && s.charAt(i) == ')')
          i++;
        else
          for (char c = ','; c == ','; c = s.charAt(i++)) {
            skip();
            args.add(expr());
            skip();
            if (i == s.length() || s.charAt(i) != ',' && s.charAt(i) != ')')
              throw syntax();
          }
        return live ? call(name, args) : "";
      }
      if (live && !vars.containsKey(name))
        throw new AclException(AclException.RUNTIME_ERR, "no variable " + name);
      return live ? vars.get(name) : "";
    }

    private String string() {
      StringBuilder b = new StringBuilder();
      for (i++; i < s.length();) {
        char c = s.charAt(i++);
        if (c == '"')
          return b.toString();
        if (c != '\\')
          b.append(c);
        else if (i < s.length() && "\\\"$".indexOf(s.charAt(i)) >= 0)
          b.append(s.charAt(i++));
        else if (i + 3 <= s.length() && s.substring(i, i + 3).matches("[0-7]{3}")) {
          b.append((char) Integer.parseInt(s.substring(i, i + 3), 8));
          i += 3;
        } else
          throw syntax();
      }
      throw new AclException(AclException.SYNTAX_ERR, "unterminated string in: " + s);
    }

    private String match(Pattern pattern) {
      Matcher m = pattern.matcher(s).region(i, s.length());
      if (!m.lookingAt())
        return null;
      i = m.end();
      return m.group();
    }

    private void skip() {
      newline = false;
      for (; i < s.length() && Character.isWhitespace(s.charAt(i)); i++)
        newline |= s.charAt(i) == '\n';
    }

    private AclException syntax() {
      return new AclException(AclException.SYNTAX_ERR, "syntax error at " + (i < s.length() ? "'" + s.charAt(i) + "'" : "end") + " in: " + s);
    }
  }
}
