/*
 * Top-level Rhino scope, built on ImporterTopLevel, that serves as the global object for scripts.
 * The constructor evaluates globals to bind short names to Java classes through Packages. It then
 * registers five static methods as script functions and installs the shell Environment as
 * "environment". The functions follow Rhino's (Context, Scriptable, Object[], Function) form. quit
 * ends a script by throwing a JavaScriptException whose value is "quit", and JavaScript.eval and
 * doSource treat that value as a normal finish.
 */
package com.fenvovan.epic.internal.js;

import java.lang.reflect.InvocationTargetException;

import org.mozilla.javascript.ClassDefinitionException;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.ImporterTopLevel;
import org.mozilla.javascript.JavaScriptException;
import org.mozilla.javascript.PropertyException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.tools.shell.Environment;

public class GlobalScope extends ImporterTopLevel
{
  /**
   * The constructor evaluates this text.
   */
  static final String globals = "var Acl = Packages.com.fenvovan.epic.Acl; var AclException = Packages.com.fenvovan.epic.AclException; var Application = Packages.com.fenvovan.epic.Application; var DOMException = Packages.org.w3c.dom.DOMException; var EventException = Packages.org.w3c.dom.events.EventException; var RangeException = Packages.org.w3c.dom.ranges.RangeException; var TableException = Packages.com.fenvovan.epic.table.TableException; var WindowException = Packages.com.fenvovan.epic.ui.WindowException; ";

  /**
   * Rhino reports this object's class name as "global".
   */
  public String getClassName()
  {
    return "global";
  }

  public GlobalScope(Context context)
  {
    super(context);
    try
    {
      String sourceName = "<JavaScript>";

      // A JavaScriptException raised while evaluating the bindings is only printed, and
      // construction goes on.
      context.evaluateString(this, globals, sourceName, 1, null);
    }
    catch (JavaScriptException javaScriptException) {
      System.out.print(javaScriptException.getMessage());
      System.out.println();
    }
    // Each name must be a public static method of this class; DONTENUM keeps the functions out of
    // for-in enumeration.
    String[] functionNames = { "defineClass", "implementationVersion", "load", "print", "quit" };
    try
    {
      // A PropertyException becomes an Error, so a listed name that is not a usable method stops
      // scope creation.
      defineFunctionProperties(functionNames, GlobalScope.class, DONTENUM);
    } catch (PropertyException propertyException) {
      throw new Error(propertyException.getMessage());
    }

    // Registers the Environment class in this scope before the instance below is constructed from
    // it.
    Environment.defineClass(this);

    defineProperty("environment", new Environment(this), DONTENUM);
  }

  public static void defineClass(Context context, Scriptable scope, Object[] args, Function function)
    throws IllegalAccessException, InstantiationException, InvocationTargetException, ClassDefinitionException, PropertyException
  {
    // Needs at least one argument, which must be a class name loadable by Class.forName. An
    // unknown class is reported to the script as a runtime error.
    String className = Context.toString(args[0]);
    Class definedClass = null;
    try {
      definedClass = Class.forName(className);
      ScriptableObject.defineClass(scope, definedClass); return;
    } catch (ClassNotFoundException classNotFoundException) {
      throw Context.reportRuntimeError(classNotFoundException.getMessage());
    }
  }

  public static Object print(Context context, Scriptable scope, Object[] args, Function function)
  {
    // Prints the arguments separated by single spaces, followed by a newline; for example,
    // print("a", 1) writes "a 1". The script receives undefined.
    for (int i = 0; i < args.length; i++) {
      if (i > 0) {
        System.out.print(" ");
      }
      String text = Context.toString(args[i]);
      System.out.print(text);
    }
    System.out.println();
    return Context.getUndefinedValue();
  }

  public static String implementationVersion(Context context, Scriptable scope, Object[] args, Function function)
  {
    return context.getImplementationVersion();
  }

  public static void load(Context context, Scriptable scope, Object[] args, Function function)
  {
    // Each argument is a URL or path passed to doSource, which evaluates into
    // JavaScript.activeScope rather than into the scope parameter.
    for (int i = 0; i < args.length; i++)
      JavaScript.doSource(context, Context.toString(args[i]));
  }

  public static void quit()
    throws JavaScriptException
  {
    throw new JavaScriptException("quit");
  }
}
