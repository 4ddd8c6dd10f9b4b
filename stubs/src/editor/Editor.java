// Stand-in for the editor program: its documents and global options.
package editor;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fenvovan.epic.AOMException;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParser;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.DOMStringList;
import org.w3c.dom.NameList;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * The editor's state: the open documents, the active one, and the global options. Documents are
 * Oracle XDK DOM documents, with the DTD read where the markup names one.
 */
public final class Editor {

  /** What the editor keeps beside a document's DOM. */
  public static final class Doc {
    public File file;
    public String name;
    public boolean modified;
    public boolean readOnly;
    public final Map<String, String> options = new LinkedHashMap<>();
    public final Props properties = new Props();
    public final Edits edits;

    Doc(XMLDocument document) {
      edits = new Edits(document, this);
    }
  }

  /** A property map: values are Integer, String or a List of String. */
  public static final class Props extends LinkedHashMap<String, Object> {
    public boolean modified;
  }

  /**
   * The object types getObjectType answers: an object's type is the place (from 1) of the first
   * kind in this table that it is; 0 for none.
   */
  private static final Class<?>[] KINDS = { org.w3c.dom.events.Event.class, org.w3c.dom.ranges.Range.class,
      Node.class, NodeList.class, NamedNodeMap.class,
      NameList.class, DOMStringList.class, DOMImplementation.class, List.class, Props.class,
      editor.ui.Win.View.class, editor.ui.Win.class, editor.ui.ComposerNatives.Composer.class };

  public static short objectType(Object object) {
    for (int i = 0; i < KINDS.length; i++)
      if (KINDS[i].isInstance(object))
        return (short) (i + 1);
    return 0;
  }

  /** The encoding an XML declaration names. */
  private static final Pattern ENCODING = Pattern.compile("^<\\?xml[^>]*encoding\\s*=\\s*[\"']([^\"']+)");

  public static final List<XMLDocument> documents = new ArrayList<>();
  public static XMLDocument active;
  public static final Map<String, String> options = new LinkedHashMap<>();
  private static final Map<XMLDocument, Doc> docs = new IdentityHashMap<>();

  /** Whether the editor has finished starting: set once its options are in place. */
  public static boolean initDone;

  static {
    // load() in scripts looks up relative names here: the working directory
    options.put("loadpath", ".");
    initDone = true;
  }

  private Editor() {
  }

  /** The editor's record of a document, made on first use. */
  public static synchronized Doc doc(XMLDocument document) {
    return docs.computeIfAbsent(document, Doc::new);
  }

  /** Parses markup without opening it as a document of the editor. */
  public static XMLDocument parse(InputSource source) throws Exception {
    return parse(source, null);
  }

  /** Parses markup, reading its DTD and entities through resolver where that is not null. */
  private static XMLDocument parse(InputSource source, EntityResolver resolver) throws Exception {
    DOMParser parser = new DOMParser();
    parser.setEntityResolver(resolver);
    parser.setValidationMode(XMLParser.NONVALIDATING);
    parser.setPreserveWhitespace(true);
    parser.parse(source);
    return parser.getDocument();
  }

  /** Opens a file as a document of the editor and makes it the active one; an open one is kept. */
  public static synchronized XMLDocument open(File file) {
    for (XMLDocument open : documents)
      if (absolute(file).equals(doc(open).file))
        return active = open;
    if (!file.isFile())
      throw new AOMException(AOMException.NOT_FOUND_ERR, "cannot open " + file + ": no such file");
    XMLDocument document;
    try (InputStream in = new FileInputStream(file)) {
      InputSource source = new InputSource(in);
      Matcher declared = ENCODING.matcher(Files.readString(file.toPath(), StandardCharsets.ISO_8859_1));
      if (declared.find()) // XDK reads other encodings through a mapping jar it lacks: read them through Java's
        source.setCharacterStream(new InputStreamReader(in, declared.group(1)));
      // no system id: XDK would make the ids of the DTD, entities and notations absolute URLs against it
      URL base = file.toURI().toURL();
      document = parse(source, (publicId, systemId) -> new InputSource(new URL(base, systemId).toString()));
      document.setDocumentURI(base.toString());
    } catch (Exception e) {
      throw new AOMException(AOMException.OPERATION_FAILED_ERR, "cannot parse " + file + ": " + e.getMessage());
    }
    add(document, file);
    return document;
  }

  /** Makes a document one of the editor's open documents, the active one, kept in the file. */
  public static synchronized Doc add(XMLDocument document, File file) {
    Doc doc = doc(document);
    doc.file = file == null ? null : absolute(file);
    doc.name = file == null ? null : file.getName();
    documents.add(document);
    active = document;
    return doc;
  }

  /** A file with its absolute, normalised path. */
  public static File absolute(File file) {
    return file.getAbsoluteFile().toPath().normalize().toFile();
  }

  /** Closes a document; the last one opened before becomes the active one. */
  public static synchronized boolean close(XMLDocument document) {
    if (!documents.remove(document))
      return false;
    if (active == document)
      active = documents.isEmpty() ? null : documents.get(documents.size() - 1);
    return true;
  }
}
