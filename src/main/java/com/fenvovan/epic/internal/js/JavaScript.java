/*
 * Runs scripts with Rhino, either from a string through eval or from a URL or file through source.
 * Two static fields hold the shared state. global is a shared scope created lazily and reused, and
 * activeScope is the scope of the current run. Each entry point enters a Context, picks a scope
 * through getActiveScope and defines "arguments". It then evaluates the script, and in finally it
 * exits the Context and clears activeScope. doSource evaluates into activeScope, so it runs only
 * while a scope is active, as inside source or a script's load call.
 */
package com.fenvovan.epic.internal.js;

import com.fenvovan.epic.Application;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.EvaluatorException;
import org.mozilla.javascript.JavaScriptException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.WrappedException;
import org.mozilla.javascript.tools.ToolErrorReporter;

public class JavaScript
{
  /**
   * Read by doSource, and null outside a call to eval or source.
   */
  protected static GlobalScope activeScope = null;

  /**
   * Reused by every call with newScope false, so definitions made by one script persist into later
   * ones.
   */
  protected static GlobalScope global = null;

  public static GlobalScope getActiveScope(Context context, boolean newScope)
  {
    if (newScope)
    {
      // A fresh scope is not stored in global, so it is dropped once the call clears activeScope.
      activeScope = new GlobalScope(context);
    }
    else {
      if (global == null) {
        global = new GlobalScope(context);
      }
      activeScope = global;
    }

    return activeScope;
  }

  public static void exitScope()
  {
    activeScope = null;
  }

  public static String eval(String script, boolean newScope)
    throws Exception
  {
    Context context = Context.enter();
    try
    {
      GlobalScope scope = getActiveScope(context, newScope);
      // eval always supplies an empty arguments array, replacing any array left by an earlier
      // source in the shared scope.
      scope.defineProperty("arguments", context.newArray(scope, 0), ScriptableObject.DONTENUM);

      // The result is converted to a string; for example, "1+1" gives "2".
      return Context.toString(context.evaluateString(scope, script, "<js_eval>", 1, null));
    } catch (JavaScriptException javaScriptException) {
      Object value = javaScriptException.getValue();
      // A script that calls quit() makes eval return null instead of throwing.
      if ((value instanceof String) && ("quit".equals(value)))
      {
        return null;
      }
      throw javaScriptException;
    }
    finally
    {
      Context.exit();
      exitScope();
    }
  }

  public static String eval(String script) throws Exception {
    return eval(script, false);
  }

  public static boolean source(String path, String arguments, boolean newScope)
    throws Exception
  {
    Context context = Context.enter();
    boolean result = false;
    try
    {
      GlobalScope scope = getActiveScope(context, newScope);
      Object argumentArray;
      // The argument string is split by getArgs, and an empty string gives an empty array.
      if (arguments.length() > 0) {
        argumentArray = getArgs(arguments);
        argumentArray = context.newArray(scope, (Object[])argumentArray);
      } else {
        argumentArray = context.newArray(scope, 0);
      }

      scope.defineProperty("arguments", argumentArray, ScriptableObject.DONTENUM);

      // Failure is reported through a false return, with the details printed by doSource rather
      // than thrown.
      result = doSource(context, path);
    } finally {
      Context.exit();
      exitScope();
    }

    return result;
  }

  public static boolean source(String path, String arguments) throws Exception
  {
    return source(path, arguments, false);
  }

  public static void main(String[] args)
  {
    try {
      // args[0] is the script path or URL, and args[1] is the argument string.
      source(args[0], args[1]);
    } catch (Exception exception) {
      System.err.println("js: " + exception.getMessage());
    }
  }

  public static boolean doSource(Context context, String path)
  {
    Reader reader = null;
    try
    {
      // A path that parses as a URL is read through the URL, and a MalformedURLException falls
      // through to opening it as a file.
      URL url = new URL(path);
      InputStream stream = url.openStream();
      reader = new BufferedReader(new InputStreamReader(stream));
    } catch (MalformedURLException malformedURLException) {
      reader = null;
    } catch (IOException ioException) {
      String message = ToolErrorReporter.getMessage("msg.couldnt.open.url", path, ioException.toString());
      Context.reportError(message);
      return false;
    }

    // Not a URL: open it as a file, looking up relative names on the load path
    if (reader == null) {
      File file = new File(path);
      // The load path is searched only for relative names that do not exist relative to the
      // working directory. With loadpath "/a:/b" and path "x.js", /a/x.js and then /b/x.js are
      // tried, and the first existing one wins.
      if ((!file.exists()) && (!file.isAbsolute())) {
        String loadPath = Application.getOption("loadpath");
        StringTokenizer tokenizer = new StringTokenizer(loadPath, File.pathSeparator);

        File found = file;

        while (tokenizer.hasMoreTokens()) {
          String directory = tokenizer.nextToken();
          File candidate = new File(directory + File.separatorChar + path);

          if (candidate.exists()) {
            found = candidate;
            break;
          }
        }

        // If no directory held the file, the original path is kept and FileReader below fails on
        // it.
        file = found;
      }

      try
      {
        reader = new FileReader(file);
      }
      catch (FileNotFoundException fileNotFoundException) {
        Context.reportError("Couldn't open file \"" + path + "\".");
        return false;
      }
    }
    boolean success = false;
    try
    {
      // Evaluates into activeScope, which the caller set, not into a scope derived from the
      // context.
      context.evaluateReader(activeScope, reader, path, 1, null);
      success = true;
    } catch (WrappedException wrappedException) {
      Object wrapped = wrappedException.getWrappedException();
      System.err.println(wrapped.toString());
      wrappedException.printStackTrace();
    } catch (EvaluatorException evaluatorException) {
      System.err.println("js: " + evaluatorException.getMessage());
    } catch (JavaScriptException javaScriptException) {
      Object value = javaScriptException.getValue();
      if ((value instanceof String) && ("quit".equals(value)))
      {
        success = true;
      }
      else
      {
        System.err.println("js: " + javaScriptException.getMessage());
      }
    } catch (IOException ioException) {
      System.err.println(ioException.toString());
    } finally {
      try {
        // reader is non-null here because every path that fails to open it returns earlier.
        reader.close();
      } catch (IOException closeException) {
        System.err.println(closeException.toString());
      }
    }

    System.gc();
    return success;
  }

  // Splits an argument string on whitespace, honouring single and double quotes
  private static Object[] getArgs(String arguments)
  {
    Vector argumentList = new Vector(50);
    String whitespace = " \t\r\n\f";

    int i = 0;
    while (i < arguments.length())
    {
      while ((i < arguments.length()) && (whitespace.indexOf(arguments.charAt(i)) >= 0)) {
        i++;
      }
      if (i < arguments.length()) {
        String argument = "";
        while (i < arguments.length()) {
          char ch = arguments.charAt(i);
          if ((ch == '\'') || (ch == '"')) {
            char quote = ch;
            i++;
            int start = i;
            i = arguments.indexOf(quote, start);
            // An unclosed quote takes the rest of the string as the last piece.
            if (i < 0) {
              i = arguments.length();
              argument = argument + arguments.substring(start, i); break;
            }if ((i > start) && (arguments.charAt(i - 1) == '\\')) {
              if (i - 1 > start) {
                argument = argument + arguments.substring(start, i - 1);
              }
              // i stays on the kept quote, so the scan goes on inside the quotes.
              argument = argument + quote;
            }
            else
            {
              argument = argument + arguments.substring(start, i++);
            }
          }
          else {
            // Outside quotes, a backslash before a quote yields the quote itself, so \"x gives "x.
            // A backslash before any other character is kept literally.
            if ((ch == '\\') && (i + 1 < arguments.length())) {
              char next = arguments.charAt(i + 1);
              if ((next == '"') || (next == '\'')) {
                ch = next;
                i++;
              }
            }
            else if (whitespace.indexOf(ch) >= 0) {
              break;
            }

            argument = argument + ch;
            i++;
          }
        }

        argumentList.add(argument);
      }
    }

    return argumentList.toArray();
  }
}
