/*
 * Linkable target extending DLMPrimaryObject with a locator, a type code, an XML ID, a version
 * label, a CMS host and object ID, child targets, a folder path and metadata.
 */
package com.fenvovan.epic.dlm;

public abstract interface DLMTarget extends DLMPrimaryObject {
	/**
	 * Type codes run from 0 to 3 and are plain values, not bits, since 3 equals 1 | 2;
	 * getTargetType and setTargetType use int, like these constants.
	 */
	public static final int TARGET_TYPE_OTHER = 0;
	public static final int TARGET_TYPE_CMS = 1;
	public static final int TARGET_TYPE_WEB = 2;
	public static final int TARGET_TYPE_FILE = 3;

	public abstract String getLocator() throws DLMException;

	public abstract void setLocator(String locator)
			throws DLMException;

	public abstract int getTargetType() throws DLMException;

	public abstract void setTargetType(int type)
			throws DLMException;

	/**
	 * getXmlId, getFolderPath and setFolderPath declare no DLMException; every other accessor here
	 * does.
	 */
	public abstract String getXmlId();

	public abstract void setXmlId(String xmlId)
			throws DLMException;

	public abstract String getVersionLabel() throws DLMException;

	public abstract void setVersionLabel(String label)
			throws DLMException;

	public abstract String getHostCMS() throws DLMException;

	public abstract void setHostCMS(String host)
			throws DLMException;

	public abstract String getCmsObjectId() throws DLMException;

	public abstract void setCmsObjectId(String objectId)
			throws DLMException;

	public abstract DLMObjectIterator getChildTargets()
			throws DLMException;

	public abstract String getFolderPath();

	public abstract void setFolderPath(String path);

	public abstract DLMObjectList getMetadata() throws DLMException;

	/**
	 * Takes a DLMMetadata, the name, value and locale object.
	 */
	public abstract void addMetadata(DLMMetadata metadata)
			throws DLMException;

	public abstract void removeFromFolder(DLMFolder folder) throws DLMException;
}
