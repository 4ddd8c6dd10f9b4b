/*
 * Doc-set member holding four string properties, each with a getter and a setter: document
 * locator, branch label, profile group and display name.
 */
package com.fenvovan.epic.dlm;

public abstract interface DLMDocSetMemberDoc extends DLMDocSetMember {
	public abstract String getDocumentLocator();

	public abstract void setDocumentLocator(String locator);

	public abstract String getBranchLabel();

	public abstract void setBranchLabel(String label);

	public abstract String getProfileGroup();

	public abstract void setProfileGroup(String group);

	public abstract String getDisplayName();

	public abstract void setDisplayName(String name);
}
