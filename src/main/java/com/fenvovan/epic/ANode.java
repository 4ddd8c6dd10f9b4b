package com.fenvovan.epic;

import com.fenvovan.epic.cms.CMSException;
import com.fenvovan.epic.cms.CMSObject;
import com.fenvovan.epic.table.TableCell;
import com.fenvovan.epic.table.TableException;
import com.fenvovan.epic.table.TableObject;
import com.fenvovan.epic.table.TableSet;
import com.fenvovan.epic.ui.Window;

import org.w3c.dom.DOMException;
import org.w3c.dom.DOMStringList;
import org.w3c.dom.Node;

/**
 * The ANode interface holds the node extensions.
 *
 */
public interface ANode {

    // ATI functionality
    public static final short ATI_ATTR_ALL_VALUES      = 0;
    /**
     * These are ATI selector values: 0 for all attribute values, 1 for one specific value. They
     * are exclusive choices, not flags.
     */
    public static final short ATI_ATTR_SPECIFIC_VALUE  = 1;

    public String getFirstOID();

    public String getLastOID();

    public int distanceTo(Node range, boolean countStart, boolean countEnd);

    // Table insertion functions.
    public TableSet insertTable(String tablemodel,
                                String querystring,
                                int num_columns,
                                int height,
                                Node range)
        throws TableException, DOMException;

    /**
     * This is the same as the five-argument insertTable without the range node.
     */
    public TableSet insertTable(String tablemodel,
                                String querystring,
                                int num_columns,
                                int height)
        throws TableException, DOMException;

    // Get an enclosing cell
    public TableCell getEnclosingCell();

    public boolean getTableNoDelete();

    // Get an enclosing table-object
    public TableObject getTableObject();

    // Get a dialog for the Node, if any.
    public Window getDialog();

    public String getContentModel();

    public DOMStringList contextPath(Node range,
                                    int num_to_get,
                                    int full_path);

    // Returns the ICON attached to node.
    public String getIcon();

    // Associates an ICON with a node.
    public void setIcon(String ResourceIdentifier);

    /**
     * CMS methods on a node are declared to throw CMSException. The graphic path methods throw
     * AOMException instead.
     */
    public CMSObject getCMSObject()
        throws CMSException;

    public CMSObject getEnclosingCMSObject()
        throws CMSException;

    public void collapse(boolean todocument)
        throws CMSException;

    public void expand(boolean asSource)
        throws CMSException;

    public String getGraphicPath(boolean fullpath)
        throws AOMException;

    /**
     * This is the form of getGraphicPath without the fullpath argument.
     */
    public String getGraphicPath() throws AOMException;

    // Set CMSObject
    public void setCMSObject(CMSObject object)
        throws CMSException;

    // Returns the secondary ICON attached to node.
    public String getIcon2();

    // Associates a secondary ICON with a node.
    public void setIcon2(String ResourceIdentifier);

    // Get keys into userData
    public DOMStringList getUserDataKeys();
}
