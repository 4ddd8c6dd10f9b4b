/*
 * Exercises the table model of an opened document. A helper writes a small XML file into a
 * temporary folder, opens it and appends a table. Each test then edits that table through its
 * grid, rows, columns, cells, rules, rectangles and tile plexes, and checks the resulting shape,
 * text and error codes. Cell text of the form "row.column", written by label, lets each assertion
 * tell where content moved after an edit. Every call to table replaces the shared doc and file
 * fields, so a test that builds a second table reaches its first document through the grid
 * instead.
 */
package com.fenvovan.epic.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import com.fenvovan.epic.ADocument;
import com.fenvovan.epic.AElement;
import com.fenvovan.epic.ANode;
import com.fenvovan.epic.Application;
import com.fenvovan.epic.table.TableCell;
import com.fenvovan.epic.table.TableException;
import com.fenvovan.epic.table.TableGrid;
import com.fenvovan.epic.table.TableMulticell;
import com.fenvovan.epic.table.TableObject;
import com.fenvovan.epic.table.TableRectangle;
import com.fenvovan.epic.table.TableRule;
import com.fenvovan.epic.table.TableSet;
import com.fenvovan.epic.table.TableTilePlex;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TablesTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private Document doc;
  private File file;

  /** A new document with a table of the given size appended to its root. */
  private TableSet table(int rows, int columns) throws Exception {
    // newFolder gives each call its own folder, so a second table in the same test does not
    // overwrite the first document's file.
    file = new File(tmp.newFolder(), "doc.xml");
    Files.writeString(file.toPath(), "<doc><p>text</p></doc>");
    doc = Application.openDocument(file.getPath());
    // The second argument is a string of ampersand-joined key=value pairs; the tests read "title"
    // back through getTitle and "frame" through getAttribute.
    return ((ANode) doc.getDocumentElement()).insertTable("plain", "title=Prices&frame=all", rows, columns);
  }

  private static void fails(short code, Runnable edit) {
    try {
      edit.run();
      // fail throws an AssertionError that the TableException catch does not intercept, so an edit
      // that completes normally fails the test, and any other exception propagates unchanged.
      fail("no TableException");
    } catch (TableException e) {
      // The exception message becomes the assertion message, so a wrong code shows what the table
      // code reported.
      assertEquals(e.getMessage(), code, e.code);
    }
  }

  /** Writes words into the cells, "r.c" in each. */
  private static void label(TableGrid grid) {
    // In a 3x2 grid the cells read 0.0, 0.1, 1.0, 1.1, 2.0, 2.1 in row order.
    for (int r = 0; r < grid.getRowCount(); r++)
      for (int c = 0; c < grid.getColumnCount(); c++)
        grid.cell(r, c).getElement().setTextContent(r + "." + c);
  }

  @Test
  public void insertATableAndReadItsShape() throws Exception {
    TableSet set = table(3, 2);
    TableGrid grid = set.grid(0);
    assertEquals(3, grid.getRowCount());
    assertEquals(2, grid.getColumnCount());
    assertEquals("Prices", set.getTitle());
    assertEquals("all", set.getAttribute("frame"));
    Element cell = grid.cell(1, 1).getElement();
    assertEquals("cell", cell.getNodeName());
    // Grid coordinates match DOM order: cell (1,1) is a child of row 1's element and the second
    // cell element in it.
    assertTrue(cell.getParentNode().isSameNode(grid.row(1).getElement()));
    assertTrue(cell.isSameNode(grid.row(1).getElement().getElementsByTagName("cell").item(1)));
    cell.setTextContent("x");
    // A text node inside the cell resolves back to the same cell, and its table object is typed
    // TABLE_CELL with column index 1.
    ANode text = (ANode) cell.getFirstChild();
    assertEquals(grid.cell(1, 1), text.getEnclosingCell());
    TableObject found = text.getTableObject();
    assertEquals(TableObject.TABLE_CELL, found.getType());
    assertEquals(1, ((TableCell) found).getColumn().getIndex());
    assertTrue(((AElement) cell).isTableMarkup());
    assertEquals(set, ((AElement) cell).getTableSet());
    assertEquals(1, ((ADocument) doc).getTables().getLength());
    assertEquals(set, ((ADocument) doc).getTables().item(0));
    // Row and column 9 lie outside the 3x2 grid.
    fails(TableException.INVALID_INDEX_ERR, () -> grid.cell(9, 9));
    // Only the table kind and the null parameter string differ from the call in table, which
    // succeeds.
    fails(TableException.INVALID_PARAMETER_ERR, () -> ((ANode) doc.getDocumentElement()).insertTable("cals", null, 1, 1));
  }

  @Test
  public void aRowGivesItsCellByIndex() throws Exception {
    TableGrid grid = table(2, 3).grid(0);
    assertEquals(grid.cell(1, 2), grid.row(1).cell(2));
    fails(TableException.INVALID_INDEX_ERR, () -> grid.row(1).cell(9));
  }

  @Test
  public void addAndDeleteRowsAndColumns() throws Exception {
    TableGrid grid = table(3, 2).grid(0);
    label(grid);
    grid.row(0).setAttribute("role", "head");
    // The new row lands at index 1 and takes row 0's cell text ("0.1" in column 1) and its role
    // attribute; the old rows shift down, so the grid has 4 rows.
    assertEquals(1, grid.addRow(grid.row(0), true).getIndex());
    assertEquals(4, grid.getRowCount());
    assertEquals("0.1", grid.cell(1, 1).getElement().getTextContent());
    assertEquals("head", grid.row(1).getAttribute("role"));
    // addColumn with null adds a third column whose top cell starts empty.
    assertEquals("", grid.addColumn(null).getTopCell().getElement().getTextContent());
    assertEquals(3, grid.getColumnCount());
    // Deleting columns 2 and then 1 leaves only the original column 0. Row 3 reads "2.0" because
    // the added row pushed the old row 2 down by one.
    grid.deleteColumn(grid.column(2));
    grid.deleteColumn(grid.column(1));
    assertEquals(1, grid.getColumnCount());
    assertEquals("2.0", grid.cell(3, 0).getElement().getTextContent());
    // Removing the last remaining column is refused.
    fails(TableException.OPERATION_FAILED_ERR, () -> grid.deleteColumn(grid.column(0)));
    grid.setAttribute("align", "left");
    assertEquals("left", grid.getAttribute("align"));
    // An attribute set on the grid is reported by its cells too.
    assertEquals("left", grid.cell(0, 0).getAttribute("align"));
    // colspan is refused as a plain cell attribute; the span tests build spans with span instead.
    fails(TableException.INVALID_ATTRIBUTE_ERR, () -> grid.cell(0, 0).setAttribute("colspan", "2"));
    ((ADocument) doc).save();
    String saved = Files.readString(file.toPath());
    // Counting occurrences of "<row" in the saved XML gives one per row of the 4-row grid, and the
    // title parameter is saved as a title element.
    assertEquals(4, saved.split("<row").length - 1);
    assertTrue(saved, saved.contains("<title>Prices</title>"));
  }

  @Test
  public void spanAndUnspanCells() throws Exception {
    TableGrid grid = table(3, 3).grid(0);
    label(grid);
    // Spanning (0,0) to (1,1) makes a 2x2 multicell owned by the upper-left cell. The four labels
    // are joined into it in row order: 0.0, 0.1, 1.0, 1.1.
    TableMulticell m = grid.cell(0, 0).span(grid.cell(1, 1));
    assertEquals(grid.cell(0, 0), m.getSpanningCell());
    assertEquals(2, m.getHeight());
    assertTrue(grid.cell(1, 1).getSpanned() && grid.cell(0, 0).getSpanning());
    assertEquals("0.00.11.01.1", grid.cell(0, 0).getElement().getTextContent());
    // The cell to the right of the spanning cell skips the spanned column 1, so it is (0,2).
    assertEquals(grid.cell(0, 2), grid.cell(0, 0).getCellRight());
    // The vertical rule at column 1 between rows 0 and 1 lies inside the span and is suppressed;
    // the span's outer right rule is not.
    assertTrue(grid.rule(0, 1, 1, 1).getSuppressed());
    assertFalse(grid.cell(0, 0).getRuleRight().getSuppressed());
    // (1,1) already belongs to a span, so it cannot start another.
    fails(TableException.INVALID_SPAN_ERR, () -> grid.cell(1, 1).span(grid.cell(1, 2)));
    // Adding a row at row 0 stretches the span to height 3.
    grid.addRow(grid.row(0));
    assertEquals(3, grid.cell(0, 0).getMulticell().getHeight());
    // Deleting row 0 shrinks the span back to height 2, and the multicell still starts at (0,0)
    // holding the joined text.
    grid.deleteRow(grid.row(0));
    TableMulticell moved = grid.cell(0, 0).getMulticell();
    assertEquals(2, moved.getHeight());
    assertEquals("0.00.11.01.1", grid.cell(0, 0).getElement().getTextContent());
    // Unspanning through a spanned cell rather than the spanning one dissolves the whole
    // multicell; a second unspan finds no span and is refused.
    grid.cell(1, 1).unspan();
    assertNull(grid.cell(0, 0).getMulticell());
    assertFalse(grid.cell(1, 1).getSpanned());
    fails(TableException.INVALID_SPAN_ERR, () -> grid.cell(1, 1).unspan());
  }

  @Test
  public void rectanglesAndTilePlexes() throws Exception {
    TableGrid grid = table(3, 3).grid(0);
    label(grid);
    grid.cell(1, 1).span(grid.cell(2, 1));
    // A rectangle from (0,0) to (1,1) grows to cover the whole span it cuts. That gives 3 rows by
    // 2 columns with (2,1) at the lower right, 3 cells to its right in column 2, and 2 rules above
    // it, one per column.
    TableRectangle r = grid.cell(0, 0).rectangle(grid.cell(1, 1));
    assertEquals(3, r.getHeight());
    assertEquals(2, r.getWidth());
    assertEquals(grid.cell(2, 1), r.getLowerRight());
    assertEquals(3, r.getCellsRight().getLength());
    assertEquals(2, r.getRulesAbove().getLength());
    // Row 0's columns 0 and 1 are copied in with reference row 2, and the copy becomes row 3.
    // Column 1 reads "0.1", while column 2, outside the rectangle, stays empty.
    grid.insertRows(grid.cell(0, 0).rectangle(grid.cell(0, 1)), grid.row(2));
    assertEquals(4, grid.getRowCount());
    assertEquals("0.1", grid.cell(3, 1).getElement().getTextContent());
    assertEquals("", grid.cell(3, 2).getElement().getTextContent());

    TableTilePlex plex = Application.createTableTilePlex();
    // The plex selects row 0 columns 0-1 and the whole of row 3, so (3,2) and (0,1) are selected
    // but (1,0) is not.
    plex.addRectangle(grid.cell(0, 0).rectangle(grid.cell(0, 1)));
    plex.addObject(grid.row(3));
    assertTrue(plex.isSelected(grid.cell(3, 2)) && plex.isSelected(grid.cell(0, 1)));
    assertFalse(plex.isSelected(grid.cell(1, 0)));
    assertEquals(2, plex.getObjects(false, false, false, false, true, false, false, false).getLength());
    assertEquals(TableObject.INVALID_TYPE, plex.pasteType(grid.cell(0, 0)));
    // Building a second table replaces the doc field with a new document, so the selection below
    // goes through grid.getDocument(); a cell of this other table is refused by the plex.
    TableGrid other = table(1, 1).grid(0);
    fails(TableException.INVALID_PARAMETER_ERR, () -> plex.addObject(other.cell(0, 0)));
    ((ADocument) grid.getDocument()).setTableSelection(plex);
    ((ADocument) grid.getDocument()).getTableSelection().deleteFromDocument();
    // Deleting the selection empties the plex and removes the whole of row 3. The rectangle's
    // cells are only cleared, so (0,1) is empty while row 1 still reads "1.0".
    assertTrue(plex.getEmpty());
    assertEquals(3, grid.getRowCount());
    assertEquals("", grid.cell(0, 1).getElement().getTextContent());
    assertEquals("1.0", grid.cell(1, 0).getElement().getTextContent());
  }

  @Test
  public void gridsRulesAndTheGalley() throws Exception {
    TableSet set = table(3, 2);
    TableGrid grid = set.grid(0);
    label(grid);
    // The rule runs from (row 1, column 1) to (row 2, column 1), a vertical line on the left edge
    // of column 1. Its left cell is therefore (1,0), and the rule below it starts at row 2.
    TableRule rule = grid.rule(1, 1, 2, 1);
    assertEquals(TableObject.VERTICAL, rule.getOrientation());
    assertEquals("1.0", rule.getCellLeft().getElement().getTextContent());
    assertEquals(grid.cell(1, 0).getRuleRight(), rule);
    assertEquals(2, rule.getRuleBelow().getStartRowIndex());
    // With 3 rows and 2 columns there are 4 horizontal boundaries across 2 columns (8 rules) and 3
    // vertical boundaries down 3 rows (9 rules), 17 in all.
    assertEquals(4 * 2 + 3 * 3, grid.getRules().getLength());
    rule.setAttribute("suppressed", "yes");
    assertTrue(rule.getSuppressed());
    // Suppressing a vertical rule is stored on its left cell as a right-suppressed attribute.
    assertEquals("yes", grid.cell(1, 0).getElement().getAttribute("right-suppressed"));
    // A line from (0,0) to (1,1) is neither horizontal nor vertical.
    fails(TableException.INVALID_ORIENTATION_ERR, () -> grid.rule(0, 0, 1, 1));
    grid.cell(1, 0).span(grid.cell(2, 0));
    // With (1,0)-(2,0) spanned, nextGalleyCell from (1,1) gives (2,1) when passed true and (2,0)
    // when passed false; from (2,1) in the last row it gives nothing with true.
    assertEquals(grid.cell(2, 1), grid.cell(1, 1).nextGalleyCell(true));
    assertEquals(grid.cell(2, 0), grid.cell(1, 1).nextGalleyCell(false));
    assertNull(grid.cell(2, 1).nextGalleyCell(true));
    // Splitting before row 2 would cut the span over rows 1 and 2, so it is refused until the span
    // is removed.
    fails(TableException.INVALID_SPAN_ERR, () -> grid.split(grid.row(2)));
    grid.cell(2, 0).unspan();
    // Splitting at row 1 leaves row 0 in the first grid and moves rows 1-2 into a new grid at
    // index 1. Its first cell still holds "1.02.0", because unspan does not separate the text the
    // span joined.
    TableGrid second = grid.split(grid.row(1));
    assertEquals(1, grid.getRowCount());
    assertEquals(2, second.getRowCount());
    assertEquals(1, second.getIndex());
    assertEquals("1.02.0", second.cell(0, 0).getElement().getTextContent());
    // insertGrid with null copies row 0 into a new grid, making 3 grids; once second is deleted,
    // the copy sits at index 1.
    TableGrid copy = set.insertGrid(grid.cell(0, 0).rectangle(grid.cell(0, 1)), null);
    assertEquals("0.1", copy.cell(0, 1).getElement().getTextContent());
    assertEquals(3, set.getGridCount());
    set.deleteGrid(second);
    assertEquals(copy, set.grid(1));
    // After copy is deleted only grid remains, and deleting the last grid is refused.
    fails(TableException.OPERATION_FAILED_ERR, () -> { set.deleteGrid(copy); set.deleteGrid(grid); });
  }
}
