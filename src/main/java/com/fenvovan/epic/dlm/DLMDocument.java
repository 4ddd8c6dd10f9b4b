/*
 * Declares the per-document DLM operations over a W3C DOM tree. These cover generating XML IDs,
 * creating links and placing their markup at a Range or relative to a Node, and finding links and
 * targets by node, XML ID or key. They also assign IDs to targets, register targets, ranges or the
 * whole document into a DLMRegistrationReport, and validate links or run named validation tests.
 */
package com.fenvovan.epic.dlm;

import com.fenvovan.epic.PropertyMap;
import com.fenvovan.epic.StringList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.ranges.Range;

public abstract interface DLMDocument {
	/**
	 * The option values 1, 2 and 4 occupy separate bits, so they can be combined with bitwise OR;
	 * for example UNDELETE with SKIP_LINKS gives 1 | 4 = 5.
	 */
	public static final int REG_OPT_UNDELETE_RESOURCES = 1;
	public static final int REG_OPT_NODELETE_RESOURCES = 2;
	public static final int REG_OPT_SKIP_LINKS = 4;

	public abstract String getMarkupVersion();

	public abstract boolean getIsInOfflineMode();

	public abstract DLMDoctypeConfig getDoctypeConfig();

	public abstract String generateXmlId() throws DLMException;

	/**
	 * createLink takes no placement argument; the link's markup is placed through the
	 * insertLinkAt, appendLinkToNode and insertLinkBefore overloads below, each of which takes a
	 * DLMLink.
	 */
	public abstract DLMLink createLink() throws DLMException;

	/**
	 * Three lookups from any Node: a boolean test, the DLMLink, and the link's Element.
	 */
	public abstract boolean isLinkNode(Node node);

	public abstract DLMLink getLinkAtNode(Node node);

	public abstract Element getLinkNodeAtNode(Node node);

	public abstract DLMObjectIterator getLinksInRange(Range range);

	public abstract DLMObjectIterator getLinks();

	public abstract DLMLink getLinkByXmlId(String xmlId);

	public abstract DLMLink getLinkByKey(DLMKey key);

	public abstract Node getNodeForLink(DLMLink link);

	/**
	 * The insertLinkAt overloads share one pattern: the full form takes markupType and text, the
	 * shorter forms drop text, and then markupType too.
	 */
	public abstract void insertLinkAt(DLMLink link,
			Range range, String markupType, String text)
			throws DLMException;

	public abstract void insertLinkAt(DLMLink link,
			Range range, String markupType)
			throws DLMException;

	public abstract void insertLinkAt(DLMLink link,
			Range range) throws DLMException;

	/**
	 * Same overload pattern as insertLinkAt, but the markup is appended to a Node rather than
	 * placed at a Range.
	 */
	public abstract void appendLinkToNode(DLMLink link,
			Node node, String markupType, String text)
			throws DLMException;

	public abstract void appendLinkToNode(DLMLink link,
			Node node, String markupType)
			throws DLMException;

	public abstract void appendLinkToNode(DLMLink link,
			Node node)
			throws DLMException;

	/**
	 * Same overload pattern again, placing the markup before a given Node.
	 */
	public abstract void insertLinkBefore(DLMLink link,
			Node node, String markupType, String text)
			throws DLMException;

	public abstract void insertLinkBefore(DLMLink link,
			Node node, String markupType)
			throws DLMException;

	public abstract void insertLinkBefore(DLMLink link,
			Node node) throws DLMException;

	/**
	 * Target queries map an Element to its display name or ID; getTargetByXmlId goes the other
	 * way, from an ID string to an Element.
	 */
	public abstract String getDisplayNameForTargetNode(Element target);

	public abstract String getIdForTargetNode(Element target);

	public abstract Element getTargetByXmlId(String xmlId);

	public abstract String getLocatorForNode(Node node);

	public abstract String getBranchLabelForNode(Node node);

	/**
	 * The overloads drop deep, then root, then force, ending in a no-argument form; each declares
	 * DLMException.
	 */
	public abstract void assignIdsToTargets(boolean force,
			Node root, boolean deep)
			throws DLMException;

	public abstract void assignIdsToTargets(boolean force,
			Node root)
			throws DLMException;

	public abstract void assignIdsToTargets(boolean force)
			throws DLMException;

	public abstract void assignIdsToTargets() throws DLMException;

	public abstract boolean isTargetNode(Node node);

	public abstract boolean isComponentContainer(Node node);

	/**
	 * A target's ID attribute is exposed as a whole and also split into namespace, prefix and
	 * local name, the parts of a namespaced DOM attribute.
	 */
	public abstract String getIdAttrForTargetNode(Element target);

	public abstract String getIdAttrNsForTargetNode(Element target);

	public abstract String getIdAttrPrefixForTargetNode(Element target);

	public abstract String getIdAttrLocalNameForTargetNode(Element target);

	public abstract String getFolderPathForTargetNode(Element target);

	public abstract PropertyMap getMetadataForTargetNode(Element target);

	/**
	 * One form takes a Node to start from; the other takes no argument.
	 */
	public abstract Element getContextTarget(Node node);

	public abstract Element getContextTarget();

	/**
	 * options is an int, the same type as the REG_OPT_ bits above; the report carries create,
	 * update and delete counts, timings, errors and warnings.
	 */
	public abstract DLMRegistrationReport registerTargets(int options)
			throws DLMException;

	public abstract DLMRegistrationReport registerTargets()
			throws DLMException;

	public abstract DLMRegistrationReport registerAll(int options)
			throws DLMException;

	public abstract DLMRegistrationReport registerAll()
			throws DLMException;

	/**
	 * assignFreshIds takes a force flag like assignIdsToTargets, or no argument at all.
	 */
	public abstract void assignFreshIds(boolean force)
			throws DLMException;

	public abstract void assignFreshIds()
			throws DLMException;

	public abstract void bringOnline()
			throws DLMException;

	/**
	 * Returns a DLMValidationReport, an indexed list of DLMValidationError; the overloads drop
	 * docSet, then profile, then flags.
	 */
	public abstract DLMValidationReport validateLinks(int flags,
			String profile, DLMDocSet docSet)
			throws DLMException;

	public abstract DLMValidationReport validateLinks(int flags,
			String profile)
			throws DLMException;

	public abstract DLMValidationReport validateLinks(int flags)
			throws DLMException;

	public abstract DLMValidationReport validateLinks()
			throws DLMException;

	/**
	 * registerRange registers only within a DOM Range, with or without an int options value.
	 */
	public abstract DLMRegistrationReport registerRange(Range range,
			int options)
			throws DLMException;

	public abstract DLMRegistrationReport registerRange(Range range)
			throws DLMException;

	/**
	 * Returns the key as a long, while getLinkByKey takes a DLMKey object.
	 */
	public abstract long getLinkKeyForElement(Element element);

	public abstract boolean refreshLinks()
			throws DLMException;

	/**
	 * testIds is a StringList, the same type that DLMClient.getValidationTestIds returns; the
	 * overloads drop the Range, then the test IDs.
	 */
	public abstract DLMValidationResult validate(StringList testIds,
			Range range);

	public abstract DLMValidationResult validate(StringList testIds);

	public abstract DLMValidationResult validate();

	/**
	 * Inbound-link searches by Node or by Range return iterators and declare DLMException.
	 */
	public abstract DLMObjectIterator findInboundLinksForNode(Node node)
			throws DLMException;

	public abstract DLMObjectIterator findInboundLinksForRange(Range range)
			throws DLMException;

	/**
	 * The boolean checks declare no exception; the deep flag is omitted in the shorter form.
	 */
	public abstract boolean regionHasInboundLinks(Range range,
			boolean deep);

	public abstract boolean regionHasInboundLinks(Range range);

	/**
	 * Takes a string ID array and a DLMKey array together.
	 */
	public abstract boolean idsHaveInboundLinks(String[] ids,
			DLMKey[] keys);
}
