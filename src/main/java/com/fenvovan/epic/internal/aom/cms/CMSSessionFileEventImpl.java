/*
 * Exposes one file event of a CMS session as Java getters and setters, each of which passes the
 * event's key to a private static native method. Values live on the native side rather than in
 * Java fields, so nothing is cached: a getter called after a setter returns whatever the native
 * side holds at that moment. initCMSSessionFileEvent fills most of the event in a single native
 * call, and the individual setters can change the writable values afterwards.
 */
package com.fenvovan.epic.internal.aom.cms;

import com.fenvovan.epic.cms.CMSSessionFileEvent;
import com.fenvovan.epic.internal.aom.events.EventImpl;

public class CMSSessionFileEventImpl
extends EventImpl
implements CMSSessionFileEvent
{

    /**
     * The key is handed to EventImpl, which keeps it as the inherited _key_ field that every
     * accessor below passes to native code.
     */
    public CMSSessionFileEventImpl (long key)
    {
        super(key);
    }

    private static native String getLogicalId(long key);

    public String getLogicalId()
    {
        return getLogicalId(_key_);
    }

    private static native String getLocalPath(long key);

    public String getLocalPath()
    {
        return getLocalPath(_key_);
    }

    private static native void setLocalPath(long key, String localPath);

    public void setLocalPath(String localPath)
    {
        setLocalPath(_key_, localPath);
    }

    private static native String getNotation(long key);

    public String getNotation()
    {
        return getNotation(_key_);
    }

    private static native String getObjectName(long key);

    public String getObjectName()
    {
        return getObjectName(_key_);
    }

    private static native String getFolderLogicalId(long key);

    public String getFolderLogicalId()
    {
        return getFolderLogicalId(_key_);
    }

    private static native void setFolderLogicalId(long key, String folderLogicalId);

    public void setFolderLogicalId(String folderLogicalId)
    {
        setFolderLogicalId(_key_, folderLogicalId);
    }

    private static native String getResult(long key);

    public String getResult()
    {
        return getResult(_key_);
    }

    private static native void setResult(long key, String result);

    public void setResult(String result)
    {
        setResult(_key_, result);
    }

    /**
     * The error code crosses the native boundary as a Java short, so the native side and callers
     * must agree on 16-bit signed values.
     */
    private static native short getErrorCode(long key);

    public short getErrorCode()
    {
        return getErrorCode(_key_);
    }

    private static native void setErrorCode(long key, short errorCode);

    public void setErrorCode(short errorCode)
    {
        setErrorCode(_key_, errorCode);
    }

    private static native String getErrorMessage(long key);

    public String getErrorMessage()
    {
        return getErrorMessage(_key_);
    }

    private static native void setErrorMessage(long key, String errorMessage);

    public void setErrorMessage(String errorMessage)
    {
        setErrorMessage(_key_, errorMessage);
    }

    /**
     * The checkedInVersion and forPublicContent flags are passed only through this call, and no
     * getter in this class reads them back.
     */
    private static native void initCMSSessionFileEvent(long key, String logicalId, boolean checkedInVersion, boolean forPublicContent, String localPath, String notation, String objectName, String folderLogicalId, String result);

    /**
     * Arguments go to native code by position, so swapping two of the String parameters still
     * compiles but stores each value in the other's field.
     */
    public void initCMSSessionFileEvent(String logicalId, boolean checkedInVersion, boolean forPublicContent, String localPath, String notation, String objectName, String folderLogicalId, String result)
    {
        initCMSSessionFileEvent(_key_, logicalId, checkedInVersion, forPublicContent, localPath, notation, objectName, folderLogicalId, result);
    }
}
