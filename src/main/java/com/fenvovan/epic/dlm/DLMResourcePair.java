/*
 * A source-to-target pair inside a link, which getParentLink returns. Resolution type, markup
 * type, labels, text and per-pair metadata can be changed. The key, XML ID, display name and
 * locator of each end have getters only.
 */
package com.fenvovan.epic.dlm;

import org.w3c.dom.Element;

public abstract interface DLMResourcePair extends DLMObject {
	/**
	 * REFERENCE is 1 and INCLUDE is 0, so a resolution type of zero means INCLUDE.
	 */
	public static final short REFERENCE = 1;
	public static final short INCLUDE = 0;

	public abstract long getSequenceNumber();

	public abstract short getResolutionType();

	public abstract void setResolutionType(short type) throws DLMException;

	public abstract String getMarkupType();

	public abstract void setMarkupType(String markupType)
			throws DLMException;

	public abstract String getSourceLabel();

	public abstract void setSourceLabel(String label)
			throws DLMException;

	public abstract String getTargetLabel();

	public abstract void setTargetLabel(String label)
			throws DLMException;

	/**
	 * Keys of each end are returned as long values, not DLMKey objects.
	 */
	public abstract long getSourceKey();

	public abstract String getSourceXmlId();

	public abstract String getSourceDisplayName();

	public abstract String getSourceLocator();

	public abstract long getTargetKey();

	public abstract String getTargetDisplayName();

	public abstract String getTargetLocator();

	public abstract String getTargetXmlId();

	public abstract String getText();

	public abstract void setText(String text) throws DLMException;

	public abstract DLMObjectList getMetadata();

	public abstract boolean getIsReadOnly();

	/**
	 * The target end can be set from a DLMTarget or directly from a DOM Element; the source end
	 * only from a DLMTarget.
	 */
	public abstract void setTarget(DLMTarget target) throws DLMException;

	public abstract void setSource(DLMTarget source) throws DLMException;

	public abstract void setTargetElement(Element target) throws DLMException;

	/**
	 * Returns a DLMPairMetadata, the type that addMetadata accepts.
	 */
	public abstract DLMPairMetadata createPairMetadata()
			throws DLMException;

	public abstract void addMetadata(DLMPairMetadata metadata)
			throws DLMException;

	public abstract DLMLink getParentLink();
}
