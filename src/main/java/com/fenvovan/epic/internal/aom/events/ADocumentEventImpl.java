/*
 * Wraps a native document-level event keyed by the inherited _key_ field. The window and document
 * getters turn a native key of 0 into null and otherwise wrap the key, using WindowImpl.makeWindow
 * for the window and a new DocumentImpl for the document. The string and int fields pass straight
 * through. Both init methods convert the window and document arguments to keys, with 0 standing
 * for null, and forward them to one native initializer.
 */
package com.fenvovan.epic.internal.aom.events;

import com.fenvovan.epic.ADocumentEvent;
import com.fenvovan.epic.internal.aom.DocumentImpl;
import com.fenvovan.epic.internal.aom.ui.WindowImpl;
import com.fenvovan.epic.ui.Window;

import org.w3c.dom.Document;

/**
 *
 * Represents a document-level event in the AOM model.
 */

public class ADocumentEventImpl extends EventImpl implements ADocumentEvent {
    public ADocumentEventImpl(long key) {
        super(key);
    }

    private static native long getRelatedWindow(long key);

    public Window getRelatedWindow() {
        long winKey = getRelatedWindow(_key_);
        if (winKey == 0) return null;
        return WindowImpl.makeWindow(winKey);
    }

    private static native String getTargetURI(long key);

    public String getTargetURI() {
        return getTargetURI(_key_);
    }

    private static native String getTargetEncoding(long key);

    public String getTargetEncoding() {
        return getTargetEncoding(_key_);
    }

    private static native int getDetail(long key);

    public int getDetail() {
        return getDetail(_key_);
    }

    private static native long getRelatedDocument(long key);

    public Document getRelatedDocument() {
        long docKey = getRelatedDocument(_key_);
        if (docKey == 0) return null;
        return new DocumentImpl(docKey);
    }

    private static native void initADocumentEvent(long key, String type,
            boolean canBubble, boolean cancelable, long windowKey,
            String targetURI, String targetEncoding, int detail, long docKey);

    public void initADocumentEvent(String type, boolean canBubble,
            boolean cancelable, Window window, String targetURI,
            String targetEncoding, int detail, Document relatedDoc) {
        // Both casts require the internal implementation classes, WindowImpl and DocumentImpl.
        // Passing null sends key 0 instead.
        long winKey = window == null ? 0 : ((WindowImpl)window).getKey();
        long docKey = relatedDoc == null ? 0 : ((DocumentImpl)relatedDoc).getKey();
        initADocumentEvent(_key_, type, canBubble, cancelable, winKey, targetURI, targetEncoding, detail, docKey);
    }

    /**
     * A shorter form for callers without a related document; it delegates with null, which reaches
     * native code as document key 0.
     */
    public void initADocumentEvent(String type, boolean canBubble,
            boolean cancelable, Window window, String targetURI,
            String targetEncoding, int detail) {
        initADocumentEvent(type, canBubble, cancelable, window, targetURI, targetEncoding,
                detail, null);

    }

}
