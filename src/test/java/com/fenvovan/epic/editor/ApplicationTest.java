/*
 * Tests the editor's helper objects and console dialogs: string lists and property maps, prompts,
 * confirmations and message boxes answered from a replaced standard input, and message lookup in
 * the catalog.
 */
package com.fenvovan.epic.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import com.fenvovan.epic.AOMException;
import com.fenvovan.epic.Application;
import com.fenvovan.epic.PropertyMap;
import com.fenvovan.epic.StringList;

import org.junit.Test;

public class ApplicationTest {

  @Test
  public void propertyMapsAndStringListsReadBackWhatWasPut() {
    // Created with one empty slot, so setItem(0) works before append adds a second item.
    StringList list = Application.createStringList(1);
    list.setItem(0, "a");
    list.append("b");
    PropertyMap map = Application.createPropertyMap();
    assertFalse(map.getModified());
    map.putString("s", "text");
    map.putNumber("n", 7);
    map.putStringList("l", list);
    // The test expects the map's list to keep b after the original list is cut to one item.
    list.setLength(1);
    assertEquals("text", map.getString("s"));
    assertEquals(7, map.getNumber("n"));
    assertEquals("b", map.getStringList("l").item(1));
    assertEquals(PropertyMap.TYPE_STRINGLIST, map.getDataType("l"));
    assertEquals(PropertyMap.TYPE_UNKNOWN, map.getDataType("none"));
    // Three keys, s, n and l, counted before s is removed.
    assertEquals(3, map.getKeys().getLength());
    assertTrue(map.getModified());
    map.remove("s");
    assertFalse(map.containsKey("s"));
    assertEquals(1, list.getLength());
    // Reading past the end gives null, while setItem past the end fails with INVALID_ARGUMENT_ERR.
    assertNull(list.item(1));
    try {
      list.setItem(1, "c");
      fail();
    } catch (AOMException e) {
      assertEquals(AOMException.INVALID_ARGUMENT_ERR, e.getCode());
    }
  }

  @Test
  public void messagesReadTheirAnswersFromStandardInput() {
    InputStream in = System.in;
    // The lines are consumed in order: Ada answers the first prompt, the empty line makes the
    // second return its default, y confirms, the next empty line picks the default second button
    // and gives 7, as does the answer no; with the input used up, the OKCANCEL box returns 2 and
    // the last prompt null.
    System.setIn(new ByteArrayInputStream("Ada\n\ny\n\nno\n".getBytes()));
    try {
      assertEquals("Ada", Application.prompt("Name?", "nobody"));
      assertEquals("nobody", Application.prompt("Name?", "nobody"));
      assertTrue(Application.confirm("Sure?"));
      assertEquals(7, Application.messageBox("Go?", Application.MBF_YESNO | Application.MBF_DEFBUTTON2));
      assertEquals(7, Application.messageBox("Go?", Application.MBF_YESNOCANCEL));
      assertEquals(2, Application.messageBox("Go?", Application.MBF_OKCANCEL));
      assertNull(Application.prompt("Name?"));
    } finally {
      // Restores the real standard input even when an assertion fails.
      System.setIn(in);
    }
  }

  @Test
  public void localizedMessagesComeFromTheCatalog() {
    // The catalog text for the key takes a.xml as its argument.
    assertEquals("Save changes to a.xml?", Application.getLocalizedMessage("msg.save.changes", "a.xml"));
    // An unknown key gives null rather than the key itself.
    assertNull(Application.getLocalizedMessage("no.such.key"));
  }
}
