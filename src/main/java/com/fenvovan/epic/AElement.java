/*
 * Declares element extensions on top of the DOM: a content-type code, attribute searches with a
 * wildcard mode, typed views of table markup, and a separate set of internal attributes read, set
 * and removed by name.
 */
package com.fenvovan.epic;

import com.fenvovan.epic.table.TableCell;
import com.fenvovan.epic.table.TableColumn;
import com.fenvovan.epic.table.TableGrid;
import com.fenvovan.epic.table.TableRow;
import com.fenvovan.epic.table.TableRule;
import com.fenvovan.epic.table.TableSet;

import org.w3c.dom.DOMException;
import org.w3c.dom.NodeList;

/**
 * The AElement interface holds the element extensions, including
 * access to table markup and internal attributes.
 *
 */

public interface AElement {

    /**
     * Codes 0 to 6, of the same short type that getTagContentType returns, so its result can be
     * compared against these constants.
     */
    public static final short  UNDEFINED_CONTENT = 0;
    public static final short  CDATA_CONTENT     = 1;
    public static final short RCDATA_CONTENT     = 2;
    public static final short EMPTY_CONTENT      = 3;
    public static final short ELEMENT_CONTENT    = 4;
    public static final short ANY_CONTENT        = 5;
    public static final short MIXED_CONTENT      = 6;

   /**
    * Returns true if this element is markup for a table or part of a
    * table.
    *
    * @return true if table-related markup
    */
    public boolean isTableMarkup();

    public short getTagContentType();

    /**
     * The search takes a short wildcard mode alongside the attribute name and value; the namespace
     * variant below adds a namespace URI in front of them.
     */
    public NodeList           getElementsByAttribute(String attrName,
                                                         String attrValue,
                                                     short wildcard)
        throws DOMException;
    public NodeList         getElementsByAttributeNS(String namespaceURI,
                                                         String attrName,
                                                         String attrValue,
                                                     short wildcard)
        throws DOMException;

    // Table interface access.
    public TableSet          getTableSet();
    public TableGrid        getTableGrid();
    public TableCell        getTableCell();
    public TableColumn    getTableColumn();
    public TableRow          getTableRow();
    public TableRule        getTableRule();

    // Internal attribute access
    public String           getInternalAttribute(String name);
    /**
     * Returns all internal attributes together as one PropertyMap, while getInternalAttribute
     * reads a single one by name; setting and removing each report their outcome as a boolean.
     */
    public PropertyMap getInternalAttributes(boolean repr);

    public boolean setInternalAttribute(String name,
                                                        String value);

    public boolean removeInternalAttribute(String name);
}
