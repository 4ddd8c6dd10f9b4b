/*
 * Lists the services the host application offers an adapter: resolving a request URL to an
 * IOObject, preparing a parse and parsing markup from a string or a file into a DOM fragment,
 * emitting a fragment back out as a string or a file, rewriting references and updating metadata.
 * Every method here declares AOMException rather than this package's IOException.
 */
package com.fenvovan.epic.io;

import com.fenvovan.epic.AOMException;
import com.fenvovan.epic.PropertyMap;

import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Node;

/**
 * Services offered by the host application to an Adapter.
 */
public interface IOHost {

    /**
     * The IO_MODIFYREF_ values are distinct bits, so several can be ORed into a single flags
     * argument, for example 2|8 = 10; IO_EMIT_NO_PI shares the value 1 with
     * IO_MODIFYREF_NO_CUSTOMREF, so the name, not the number, shows which group a flag belongs to.
     */
    public static final int IO_EMIT_NO_PI = 1;
    public static final int IO_MODIFYREF_NO_CUSTOMREF = 1;
    public static final int IO_MODIFYREF_NO_GRAPHICS = 2;
    public static final int IO_MODIFYREF_NO_FILEENTS = 4;
    public static final int IO_MODIFYREF_NO_XINCLUDES = 8;

    public IOObject lookupIOObject(String requestURL, boolean isExternalEntityLookup, boolean isNewOrClose) throws AOMException;

    public PropertyMap initForParse(String requestURL) throws AOMException;

    public DocumentFragment parseString(String markup) throws AOMException;

    public DocumentFragment parseFile(String filename) throws AOMException;

    public String emitMarkupString(Node docFrag, Node docInfo, int flags) throws AOMException;

    public void emitMarkupFile(Node docFrag, Node docInfo, int flags, String filename) throws AOMException;

    public int modifyReferences(DocumentFragment docFrag, PropertyMap argHash, int flags) throws AOMException;

    public void updateToXmlMetadata(DocumentFragment docFrag) throws AOMException;
}
