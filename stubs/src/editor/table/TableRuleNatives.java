// Stand-in for the editor program: the table natives of internal.aom.table.TableRuleImpl.
package editor.table;

import static com.fenvovan.epic.table.TableObject.*;
import static editor.table.Tables.*;

import editor.Keys;

/**
 * A rule lies on a grid line at one position along it. Above and below a horizontal rule are
 * cells and the parallel rules, left and right the rules that continue it; a vertical rule the
 * other way round.
 */
public final class TableRuleNatives {

  private TableRuleNatives() {
  }

  /** A rule: its grid and where it lies, as G.where gives it. */
  private static final class R {
    final Rule rule;
    final G g;
    final int[] w;
    final boolean h;
    R(long key) {
      rule = get(key, TABLE_RULE);
      g = G.of(rule.cell);
      w = g.where(rule);
      h = w[0] == 1;
    }
  }

  /** The cell across the rule on one side: above or left (after: below or right) of it. */
  private static long cell(long key, boolean horizontalSide, boolean after) {
    R r = new R(key);
    if (r.h != horizontalSide)
      return 0;
    int line = r.w[1] - (after ? 0 : 1);
    return Keys.key(r.h ? r.g.cell(line, r.w[2]) : r.g.cell(r.w[2], line));
  }

  public static long getCellAbove(long key) { return cell(key, true, false); }
  public static long getCellBelow(long key) { return cell(key, true, true); }
  public static long getCellLeft(long key) { return cell(key, false, false); }
  public static long getCellRight(long key) { return cell(key, false, true); }

  private static long rule(long key, int direction) {
    R r = new R(key);
    boolean across = direction == ABOVE || direction == BELOW;
    int d = direction == ABOVE || direction == LEFT ? -1 : 1;
    return Keys.key(r.h == across ? r.g.rule(r.h, r.w[1] + d, r.w[2]) : r.g.rule(r.h, r.w[1], r.w[2] + d));
  }

  public static long getRuleAbove(long key) { return rule(key, ABOVE); }
  public static long getRuleBelow(long key) { return rule(key, BELOW); }
  public static long getRuleLeft(long key) { return rule(key, LEFT); }
  public static long getRuleRight(long key) { return rule(key, RIGHT); }
  public static int getStartRowIndex(long key) { R r = new R(key); return r.h ? r.w[1] : r.w[2]; }
  public static int getEndRowIndex(long key) { R r = new R(key); return r.h ? r.w[1] : r.w[2] + 1; }
  public static int getStartColumnIndex(long key) { R r = new R(key); return r.h ? r.w[2] : r.w[1]; }
  public static int getEndColumnIndex(long key) { R r = new R(key); return r.h ? r.w[2] + 1 : r.w[1]; }
  public static short getOrientation(long key) { return new R(key).h ? HORIZONTAL : VERTICAL; }

  /** Suppressed by its attribute suppressed="yes", or inside a multicell. */
  public static boolean getSuppressed(long key) {
    R r = new R(key);
    int line = r.w[1], at = r.w[2];
    if (line > 0 && line < (r.h ? r.g.R : r.g.C)
        && (r.h ? r.g.owner[line - 1][at] == r.g.owner[line][at] : r.g.owner[at][line - 1] == r.g.owner[at][line]))
      return true;
    return "yes".equals(TableObjectNatives.getAttribute(key, "suppressed"));
  }
}
