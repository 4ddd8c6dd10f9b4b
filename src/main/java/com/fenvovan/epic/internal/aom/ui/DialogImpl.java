/*
 * Dialog wrapper that inherits window behavior from WindowImpl and adds its dialog view, returned
 * as ViewImpl, or null when the native call gives key 0.
 */
package com.fenvovan.epic.internal.aom.ui;

import com.fenvovan.epic.ui.Dialog;
import com.fenvovan.epic.ui.View;

public class DialogImpl
    extends WindowImpl    implements Dialog
{
    public DialogImpl (long key) {
        super(key);
    }
    private static native long getDialogView( long _key_ );
    public View getDialogView() {
        long _result_= getDialogView( _key_ );
        if ( _result_ == 0 ) return null;
        return new ViewImpl( _result_ );
    }

}
