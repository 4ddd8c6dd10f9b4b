/*
 * Getter-only view of a doctype configuration: its config file, target patterns, resolution
 * stylesheet and link markup types, plus the template attributes for each markup type and whether
 * each attribute is localized.
 */
package com.fenvovan.epic.dlm;

import com.fenvovan.epic.StringList;

import org.w3c.dom.Node;

public abstract interface DLMDoctypeConfig {
	public abstract String getConfigFile();

	public abstract StringList getTargetPatterns();

	public abstract String getResolutionStylesheet();

	public abstract StringList getLinkMarkupTypes();

	public abstract StringList getTemplateAttrsForMarkupType(
			String markupType);

	public abstract boolean isTemplateAttrLocalized(String markupType,
			String attrName);

	public abstract Node getNSNodeForTargetPattern(String pattern);
}
