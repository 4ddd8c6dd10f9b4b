/*
 * Exercises the static JavaScript evaluator: names kept across eval calls in one shared scope,
 * quit() cutting a script short, and how source splits its argument string into arguments.
 */
package com.fenvovan.epic.internal.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JavaScriptTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void evalKeepsNamesInTheSharedScopeOnly() throws Exception {
    JavaScript.eval("var shared = 40;");
    assertEquals("42", JavaScript.eval("shared + 2"));
    // With the second argument true, the name from the shared scope is not visible, so typeof
    // gives undefined.
    assertEquals("undefined", JavaScript.eval("typeof shared", true));
  }

  @Test
  public void quitEndsEvalWithNoResult() throws Exception {
    assertNull(JavaScript.eval("quit(); 1"));
  }

  @Test
  public void sourceSplitsTheArgumentString() throws Exception {
    File script = folder.newFile("args.js");
    Files.writeString(script.toPath(), "var got = arguments.join('|');");
    // Double quotes group words, a backslash escapes the next quote, and quotes inside a word join
    // onto it: x"y z" gives xy z.
    assertTrue(JavaScript.source(script.getAbsolutePath(), "a \"b c\" d\\'e x\"y z\" \"say \\\"hi\\\" now\" last", false));
    assertEquals("a|b c|d'e|xy z|say \"hi\" now|last", JavaScript.eval("got"));
  }
}
