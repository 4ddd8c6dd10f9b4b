/*
 * Builds test documents in a temporary folder. A body whose root starts with "<book" gets a
 * DOCTYPE pointing at a book.dtd written next to it; any other body is opened with no DTD. The
 * no-argument form opens a valid one-section book.
 */
package com.fenvovan.epic.events;

import java.io.File;
import java.nio.file.Files;

import com.fenvovan.epic.Application;
import com.fenvovan.epic.internal.aom.DocumentImpl;

import org.junit.rules.TemporaryFolder;

/** Test documents: a book whose DTD allows a title and then paras in a section. */
final class Book {

  static final String DTD = "<!ELEMENT book (section+)>\n<!ELEMENT section (title, para*)>\n"
      + "<!ATTLIST section id ID #REQUIRED>\n<!ELEMENT title (#PCDATA)>\n<!ELEMENT para (#PCDATA|em)*>\n"
      + "<!ELEMENT em (#PCDATA)>\n";

  private Book() {
  }

  static DocumentImpl open(TemporaryFolder folder, String body) throws Exception {
    File dtd = new File(folder.getRoot(), "book.dtd");
    // The DTD is written once per folder and reused by later book documents opened there.
    if (!dtd.exists())
      Files.writeString(dtd.toPath(), DTD);
    File file = folder.newFile();
    Files.writeString(file.toPath(), (body.startsWith("<book") ? "<!DOCTYPE book SYSTEM \"book.dtd\">\n" : "") + body);
    return (DocumentImpl) Application.openDocument(file.getPath());
  }

  static DocumentImpl open(TemporaryFolder folder) throws Exception {
    return open(folder, "<book><section id=\"s1\"><title>Intro</title>"
        + "<para>Hello <em>big</em> world</para></section></book>");
  }
}
