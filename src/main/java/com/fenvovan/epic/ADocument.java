package com.fenvovan.epic;

import com.fenvovan.epic.cms.CMSException;
import com.fenvovan.epic.cms.CMSObjectList;
import com.fenvovan.epic.table.TableObjectStore;
import com.fenvovan.epic.table.TableTilePlex;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ranges.Range;

/**
  * The ADocument interface represents a document in the Fenvovan
  * Editor.
  *
  */

public interface ADocument {

    // Selection Type Constants
    //     NO_SELECTION        0
    //     TEXT_SELECTION      1
    //     TABLE_SELECTION     2
    public static final short NO_SELECTION          = 0;
    /**
     * These are plain enumerated values, not bit flags, so compare getSelectionType results with
     * ==, never with a mask.
     */
    public static final short TEXT_SELECTION        = 1;
    public static final short TABLE_SELECTION       = 2;

    // Markup Type Constants
    //     NO_MARKUP           0
    //     XML_MARKUP          1
    //     SGML_MARKUP         2
    //     HTML_MARKUP         3
    public static final int NO_MARKUP          = 0;
    /**
     * Markup types are enumerated values, not bits. They are ints while getMarkupType returns a
     * short, so a comparison widens the short and still matches.
     */
    public static final int XML_MARKUP         = 1;
    public static final int SGML_MARKUP        = 2;
    public static final int HTML_MARKUP        = 3;

    // Save Mode Constants
    //     SAVE_CT_ORIG        1
    //     SAVE_CT_LATEST      2
    //     SAVE_CT_ALL         4
    //     SAVE_SGML           8
    //     SAVE_UNTAGGED       16
    //     SAVE_XML            32
    //     SAVE_NOHEADER       64
    //     SAVE_NOPI           128
    //     SAVE_EOC            256
    //     SAVE_NOEOC          512
    //     SAVE_NAC_ENTREF     1024
    //     SAVE_NAC_CHAR       2048
    //     SAVE_NAC_NUMREF     4096
    //     SAVE_NOBREAK        8192
    //     SAVE_FLATTEN_FILE   16384
    //     SAVE_FLATTEN_TEXT   32768
    //     SAVE_NON_FRAGMENT   65536
    //     SAVE_FLATTEN_INCLUDE 131072
    public static final int SAVE_CT_ORIG       = 0x01;
    /**
     * Each save mode is its own bit, so modes combine with |. For example, SAVE_XML |
     * SAVE_NOHEADER = 0x20 | 0x40 = 0x60.
     */
    public static final int SAVE_CT_LATEST     = 0x02;
    public static final int SAVE_CT_ALL        = 0x04;
    public static final int SAVE_SGML          = 0x08;
    public static final int SAVE_UNTAGGED      = 0x10;
    public static final int SAVE_XML           = 0x20;
    public static final int SAVE_NOHEADER      = 0x40;
    public static final int SAVE_NOPI          = 0x80;
    public static final int SAVE_EOC           = 0x100;
    public static final int SAVE_NOEOC         = 0x200;
    public static final int SAVE_NAC_ENTREF    = 0x400;
    public static final int SAVE_NAC_CHAR      = 0x800;
    public static final int SAVE_NAC_NUMREF    = 0x1000;
    public static final int SAVE_NOBREAK       = 0x2000;
    public static final int SAVE_FLATTEN_FILE  = 0x4000;
    public static final int SAVE_FLATTEN_TEXT  = 0x8000;
    public static final int SAVE_NON_FRAGMENT  = 0x10000;
    /**
     * SAVE_FLATTEN_INCLUDE is bit 17, so the whole set fits in the low 18 bits of the int.
     */
    public static final int SAVE_FLATTEN_INCLUDE  = 0x20000;

    // Clone Mode Constants
    //     CLONE_NO_CONTENT    1
    //     CLONE_RESOLVE_CT    2
    //     CLONE_NO_ENT_DECLS  4
    //     CLONE_XML           8
    //     CLONE_CARET         16
    //     CLONE_LOCATION      32
    //     CLONE_NAME          64
    public static final int CLONE_NO_CONTENT   = 0x01;
    /**
     * Clone modes are also single bits, OR-ed together for cloneDocument(int). For example,
     * CLONE_XML | CLONE_NAME = 0x08 | 0x40 = 0x48.
     */
    public static final int CLONE_RESOLVE_CT   = 0x02;
    public static final int CLONE_NO_ENT_DECLS = 0x04;
    public static final int CLONE_XML          = 0x08;
    public static final int CLONE_CARET        = 0x10;
    public static final int CLONE_LOCATION     = 0x20;
    public static final int CLONE_NAME         = 0x40;

    // modifyReferences Constants
    public static final int MODIFYREF_NO_CUSTOMREF         = 0x01;
    /**
     * Each set bit names one kind of reference that modifyReferences skips. 0 skips none, and 0x0F
     * skips all four.
     */
    public static final int MODIFYREF_NO_GRAPHICS          = 0x02;
    public static final int MODIFYREF_NO_FILEENTS          = 0x04;
    public static final int MODIFYREF_NO_XINCLUDES         = 0x08;

    // Get the Acl identifier of the document
    public int              getAclId();

    /**
     * The caret is exposed as a DOM Range, and its setter is declared to throw DOMException.
     */
    public Range getInsertionPoint();
    public void setInsertionPoint(Range range)
        throws DOMException;

    public Range getTextSelection();
    public void setTextSelection(Range range)
        throws DOMException;

    /**
     * Returns one of NO_SELECTION, TEXT_SELECTION or TABLE_SELECTION.
     */
    public short getSelectionType();

    public NodeList           getElementsByAttribute(String attrName,
                                                         String attrValue,
                                                     short wildcard)
                                                         throws DOMException;
    /**
     * This is the namespace-aware form of getElementsByAttribute. It adds namespaceURI to the same
     * name, value and wildcard arguments.
     */
    public NodeList         getElementsByAttributeNS(String namespaceURI,
                                                         String attrName,
                                                         String attrValue,
                                                     short wildcard)
                                                         throws DOMException;

    // Get Option Names
    // Returns:
    //    StringList
    public StringList getOptionNames();

    // Get Markup Type
    // Returns:
    //    NO_MARKUP        0
    //    XML_MARKUP       1
    //    SGML_MARKUP      2
    //    HTML_MARKUP      3
    public short getMarkupType();

    // Returns true if the document was modified after the last save
    public boolean getModified();

    // Set or clear the modified status of the document
    public void setModified(boolean modified);

    // Get the name of the document
    public String getName();

    // Set the name of the document
    public void setName(String name);

    //
    // (Table Support Methods)

    // Table and Table Selection properties
    public TableObjectStore getTables();

    public TableTilePlex getTableSelection();

    public void setTableSelection(TableTilePlex tableselection);

    //
    // (Document Methods)

    // Close
    public boolean close()
        throws AOMException;

    // Save
    public void save(int save_mode,
                     String filename,
                     String encoding,
                     String public_id,
                     String system_id)
        throws AOMException;

    /**
     * The save overloads drop trailing arguments one at a time, from system_id back to save_mode.
     */
    public void save(int save_mode,
                     String filename,
                     String encoding,
                     String public_id)
        throws AOMException;

    public void save(int save_mode,
                     String filename,
                     String encoding)
        throws AOMException;

    public void save(int save_mode,
                     String filename)
        throws AOMException;

    public void save(int save_mode)
        throws AOMException;

    /**
     * Every save form, including this one with no save mode, is declared to throw AOMException.
     */
    public void save()
        throws AOMException;

    // Get Option
    public String getOption(String option);

    // Set Option
    public void setOption(String option,
                          String value)
        throws AOMException;

    // Undo
    public void undo()
        throws AOMException;

    // Undo Boundary (with a specified name)
    public void undoBoundary(String name);

    // Undo Boundary
    public void undoBoundary();

    // Undo Clear
    public void undoClear();

    // Redo
    public void redo()
        throws AOMException;

    // Starts an edit modification to the document.
    public void editBegin();

    // Ends an edit modification to the document.
    // Parameter:
    //    success    whether the edit succeeded
    public void editEnd(boolean success);

    // Can Rename Node
    public short canRenameNode(Node target,
                                    String namespaceURI,
                                    String tag_name);

    // Get Directory
    public String getDirectory();

    /**
     * CMS lookups on the document are declared to throw CMSException, not AOMException.
     */
    public CMSObjectList getCMSObjects()
        throws CMSException;

    // Generate Entity Name
    public String generateEntityName(String declPrefix)
        throws CMSException;

    // Generate Entity Name
    public String generateEntityName()
        throws CMSException;

    // Clone a Document
    public Document cloneDocument(int clone_mode)
        throws CMSException;

    // Clone a Document
    public Document cloneDocument()
        throws CMSException;

    // Property methods
    public PropertyMap getProperties();

   /**
    * Modifies references in the document.
    *
    * @param propmap The property map describing the references
    * @param flags Flags for what replacements to skip
    * @see #MODIFYREF_NO_CUSTOMREF
    * @see #MODIFYREF_NO_GRAPHICS
    * @see #MODIFYREF_NO_FILEENTS
    * @see #MODIFYREF_NO_XINCLUDES
    */
    public int modifyReferences(PropertyMap propmap, int flags)
        throws AOMException;

}
