/*
 * Wraps a native DOM UI event, reading its view and detail and initializing them through static
 * native calls on the inherited key. MouseEventImpl builds on this class.
 */
package com.fenvovan.epic.internal.aom.events;

import com.fenvovan.epic.internal.aom.ui.ViewImpl;
import com.fenvovan.epic.internal.aom.views.AbstractViewImpl;

import org.w3c.dom.events.UIEvent;
import org.w3c.dom.views.AbstractView;

public class UIEventImpl extends EventImpl
    implements UIEvent
{
    public UIEventImpl(long key)
    {
        super(key);
    }

    private static native long getView(long key);

    public AbstractView getView()
    {
        long viewKey = getView(_key_);
        if (viewKey == 0) return null;
        // The view is read back as a ViewImpl, while initUIEvent expects an AbstractViewImpl
        // argument. A native key of 0 gives null.
        return new ViewImpl(viewKey);
    }

    private static native int getDetail(long key);

    public int getDetail()
    {
        return getDetail(_key_);
    }

    private static native void initUIEvent(long key, String typeArg,
            boolean canBubbleArg, boolean cancelableArg, long viewArgKey,
            int detailArg);

    public void initUIEvent(String typeArg, boolean canBubbleArg,
            boolean cancelableArg, AbstractView viewArg, int detailArg)
    {
        // A null view is sent as key 0, and any other view must be an AbstractViewImpl or the cast
        // throws.
        long viewArgKey = viewArg == null ? 0 : ((AbstractViewImpl)viewArg).getKey();
        initUIEvent(_key_, typeArg, canBubbleArg, cancelableArg, viewArgKey, detailArg);
    }
}
