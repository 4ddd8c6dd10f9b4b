/*
 * Hands out browse items one at a time; hasNext reports whether getNext has another.
 */
package com.fenvovan.epic.io;

public interface IOBrowseIterator {
    public boolean hasNext();

    public IOBrowseItem getNext() throws IOException;

}
