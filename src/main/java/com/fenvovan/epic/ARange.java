package com.fenvovan.epic;

import org.w3c.dom.DOMException;
import org.w3c.dom.NameList;
import org.w3c.dom.Node;
import org.w3c.dom.ranges.Range;
import org.w3c.dom.ranges.RangeException;

/**
 * The ARange interface represents a range of content in the
 * document.  An extension of DOM Level 2 spec.
 *
 */

public interface ARange {

    // Markup flags
    public static final int MARKUP_HEADER                = 0x01;
    /**
     * Markup flags are single bits OR-ed into toMarkupStringEx(int). For example, MARKUP_HEADER |
     * MARKUP_NO_PI = 0x01 | 0x08 = 0x09.
     */
    public static final int MARKUP_FORCE_XML             = 0x02;
    public static final int MARKUP_FORCE_SGML            = 0x04;
    public static final int MARKUP_NO_PI                 = 0x08;
    public static final int MARKUP_FORCE_PI              = 0x10;
    public static final int MARKUP_EXPAND_XINCLUDE       = 0x20;
    public static final int MARKUP_CHAR                  = 0x40;

    // Start and end of the range in the form of OIDs and
    // positions.
    public String getStartOID()
        throws DOMException;

    /**
     * Positions come back as Strings, like OIDs, not as ints.
     */
    public String getStartPos()
        throws DOMException;

    public String getEndOID()
        throws DOMException;

    public String getEndPos()
        throws DOMException;

    public void insertParsedString(String text)
        throws AOMException;

    public String toMarkupString()
        throws DOMException;

    // Context insertion helping functions
    public NameList getAllowedInsertElements();

    public NameList getAllowedSurroundElements();

    public String getContextString();

    // ANode insertion functions
    public Range insertNodeWithFixup(Node node)
        throws DOMException,
               RangeException;

    /**
     * canInsertNode and canInsertNodeWithFixup answer with a short code rather than a boolean.
     */
    public short canInsertNode(Node node);

    public short canInsertNodeWithFixup(Node node);

    public String toMarkupStringEx(int flags)
        throws DOMException;

    /**
     * This is the form of toMarkupStringEx without flags.
     */
    public String toMarkupStringEx()
        throws DOMException;
}
