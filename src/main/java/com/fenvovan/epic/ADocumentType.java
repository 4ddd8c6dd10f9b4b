package com.fenvovan.epic;

/**
 * Extensions of DocumentType interface.  For DOM spec, see
 * <a href='http://www.w3.org/TR/DOM-Level-2'>Document Object Model (DOM) Level 2 Specification</a>
 *
 */

public interface ADocumentType {

	// Get the doctype uri.
	public String getDoctypeURI();

	// Get the names of all table models.
	public StringList getTableModels();


	// Get list of wrapper tag names for a given table model.
	public StringList tableModelWrappers(String model_name);

	// Get list of allowed tags for a given table model.
	public StringList tableModelTags(String model_name);

	// Determine if a given table model allows a given tag.
	public boolean tableModelSupport(String model_name,
                                         String tag);

	// Get list of cell tags for a given table model.
	public StringList tableModelCells(String model_name,
                                               boolean forCopy);

	// Get row tags for a given table model.
	public String tableModelRow(String model_name, boolean body);

	// Get list of table and table-like tag names for a given table model.
	public StringList tableModelTables(String model_name);

	// Get the table title tag for a given table model.
	public String tableModelTableTitle(String model_name);

	// Get the document type name.
	public String getDoctypeName();

}
