/*
 * Checks, one rule at a time, what the jobs rest on: money and date parsing, account and grand
 * totals, statement balances, new serials, row order, cell editors and colours, per-day graph
 * values and diagram geometry. Most checks call SearchAndSum, GraphFrame, Display and LineDiagram
 * directly on hand-built rows laid out as serial, month/day/year date, description, amount text
 * and statement month or Unaccounted. Tests that need a MainClass start one through Fixture, and
 * close disposes every frame afterwards.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;

import org.junit.After;
import org.junit.Test;

/** The rules the jobs rest on: money, dates, statements, serials, order, graph days and formats. */
public class RulesTest
{
	@After
	public void close()
	{
		Fixture.closeAll();
	}

	@Test
	public void moneyAndDateParsing()
	{
		// Money is kept in cents: "7" gives 700, "-12.34" gives -1234, and text that is not a
		// number gives 0.
		assertEquals(700, SearchAndSum.convertStringMoney2IntMoney("7"));
		assertEquals(-1234, SearchAndSum.convertStringMoney2IntMoney("-12.34"));
		assertEquals(0, SearchAndSum.convertStringMoney2IntMoney("ten"));
		assertEquals(15, SearchAndSum.extract_day("3/15/1999"));
		assertEquals(3, SearchAndSum.extract_month("3/15/1999"));
		assertEquals(1999, SearchAndSum.extract_year("3/15/1999"));
		// A date not in month/day/year form gives 888 for each of its parts.
		assertEquals(888, SearchAndSum.extract_day("soon"));
		assertEquals(888, SearchAndSum.extract_month("soon"));
		assertEquals(888, SearchAndSum.extract_year("soon"));
		assertEquals(75, SearchAndSum.extract_numeric_day("3/15/1999"));
	}

	@Test
	public void accountTotalLeavesUnaccountedRowsOutOfTheStatement()
	{
		MainClass mc = Fixture.start();
		Vector rows = Fixture.rows(
				Fixture.row("A1", "1/2/2004", "pay", "10", "January"),
				Fixture.row("A2", "1/3/2004", "fee", "-2.50", "Unaccounted"),
				Fixture.row("A3", "1/4/2004", "new", "0.25", new String("")),
				Fixture.row("A4", "1/5/2004", "typo", "ten", "January"));
		// Mode 1 leaves out the Unaccounted row and the row with an empty month, giving 10 + 0 for
		// "ten" = 10.00. Mode 2 counts every row: 10 − 2.50 + 0.25 + 0 = 7.75.
		assertEquals("10.00", SearchAndSum.CalculateThisAccount(rows, "A", 1, mc));
		assertEquals("7.75", SearchAndSum.CalculateThisAccount(rows, "A", 2, mc));
		assertEquals("0.00", SearchAndSum.CalculateThisAccount(new Vector(), "A", 2, mc));
		Vector fee = Fixture.rows(Fixture.row("A1", "1/2/2004", "fee", "-0.05", "January"));
		// Amounts under a dollar keep their sign and leading zero here, unlike getGrandTotal
		// below.
		assertEquals("-0.05", SearchAndSum.CalculateThisAccount(fee, "A", 2, mc));
		assertEquals("-0.05", SearchAndSum.calculateThisAccountSpecificMonth(fee, mc, "January", "2004"));
	}

	@Test
	public void statementBalanceOfAMonth()
	{
		MainClass mc = Fixture.start();
		Vector later = Fixture.rows(Fixture.row("A1", "1/5/2004", "pay", "100.00", "February"),
				Fixture.row("A2", "1/6/2004", "typo", "ten", "February"));
		// A row accounted in February is outside January's balance and inside February's, and
		// "ten" adds 0.
		assertEquals("0.00", SearchAndSum.calculateThisAccountSpecificMonth(later, mc, "January", "2004"));
		assertEquals("100.00", SearchAndSum.calculateThisAccountSpecificMonth(later, mc, "February", "2004"));
		// Accounted in a month before the one it was made in: January of the next year.
		Vector earlier = Fixture.rows(Fixture.row("A1", "11/20/2003", "pay", "100.00", "February"));
		assertEquals("0.00", SearchAndSum.calculateThisAccountSpecificMonth(earlier, mc, "December", "2003"));
		assertEquals("100.00", SearchAndSum.calculateThisAccountSpecificMonth(earlier, mc, "January", "2004"));
		Vector open = Fixture.rows(Fixture.row("A1", "3/1/2004", "pay", "100.00", "Unaccounted"),
				Fixture.row("A2", "3/2/2004", "new", "1.00", new String("")));
		// The Unaccounted row and the row with an empty month are both outside December 2005 and
		// both inside January 2007, 100 + 1 = 101.00.
		assertEquals("0.00", SearchAndSum.calculateThisAccountSpecificMonth(open, mc, "December", "2005"));
		assertEquals("101.00", SearchAndSum.calculateThisAccountSpecificMonth(open, mc, "January", "2007"));
	}

	@Test
	public void grandTotalOverSeveralAccounts()
	{
		MainClass mc = Fixture.start();
		Hashtable h = new Hashtable();
		h.put("A", Fixture.rows(Fixture.row("A1", "1/2/2004", "pay", "10.00", "January")));
		h.put("B", Fixture.rows(Fixture.row("B1", "1/2/2004", "fee", "-2.50", "January")));
		h.put("C", Fixture.rows(Fixture.row("C1", "1/2/2004", "tip", "0.05", "Unaccounted")));
		mc.my_buddy.goodies = h;
		// The grand total counts the Unaccounted row too: 10.00 − 2.50 + 0.05 = 7.55.
		assertEquals("7.55", mc.my_buddy.getGrandTotal());
		h.put("D", Fixture.rows(Fixture.row("D1", "1/2/2004", "fee", "-7.60", "January")));
		// Adding −7.60 gives −0.05, written without the leading zero.
		assertEquals("-.05", mc.my_buddy.getGrandTotal());
	}

	@Test
	public void newRowSerialFollowsTheLargestNumber()
	{
		MainClass mc = Fixture.start();
		Hashtable h = new Hashtable();
		h.put("A", Fixture.rows(
				Fixture.row("A7", "1/2/2004", "a", "", "January"),
				Fixture.row("A12", "1/2/2004", "b", "", "January"),
				Fixture.row("B3", "1/2/2004", "c", "", "January")));
		h.put("N", new Vector());
		Fixture.show(mc, h);
		// Fixture.show turns an empty account into a single blank row with Unaccounted as its
		// statement month.
		assertEquals(Fixture.rows(Fixture.row("", "", "", "", "Unaccounted")), h.get("N"));
		Fixture.select(mc, "A");
		Fixture.edt(mc.my_buddy::addRow);
		// The new serial is one past the largest number in the account, 12, with the prefix A,
		// although B3 sits in the same account.
		assertEquals("A13", ((Vector) ((Vector) h.get("A")).lastElement()).elementAt(0));
	}

	@Test
	public void arrangeOrdersByStatementYearMonthAndDay()
	{
		MainClass mc = Fixture.start();
		Vector open = Fixture.row("A3", "2/1/2004", "c", "1", "Unaccounted");
		Vector april = Fixture.row("A1", "3/5/2004", "a", "1", "April");
		Vector january = Fixture.row("A2", "1/20/2004", "b", "1", "January");
		Vector nextYear = Fixture.row("A4", "12/30/2003", "d", "1", "January");
		Vector v = Fixture.rows(open, april, january, nextYear);
		new SearchAndSum().organize_this_vector(v, mc);
		// A2 and A4 both land in January 2004 statements, A2 before A4; April follows, and the
		// Unaccounted row comes last.
		assertEquals(Fixture.rows(january, nextYear, april, open), v);
	}

	@Test
	public void editRulesDateMessageColoursAndPurchaseMessage()
	{
		MainClass mc = Fixture.start();
		Hashtable h = new Hashtable();
		h.put("A", Fixture.rows(
				Fixture.row("A1", "2/8/2004", "Books", "-45.99", "February"),
				Fixture.row("A2", "someday", "Dinner", "-62.40", "Unaccounted")));
		Fixture.show(mc, h);
		GraysTable t = Fixture.table(mc, "A");
		Runnable pressTab = Fixture.tab(t);

		Fixture.edt(() -> t.changeSelection(0, 1, false, false));
		Fixture.edt(pressTab);
		// Tab out of a valid date opens no warning, while "someday" in row 1 does.
		assertNull(Fixture.dialog("Wrong Date Format!"));
		Fixture.edt(() -> t.changeSelection(1, 1, false, false));
		Fixture.edt(pressTab);
		assertNotNull(Fixture.dialog("Wrong Date Format!"));

		JComboBox statement = (JComboBox) t.getColumnModel().getColumn(4).getCellEditor()
				.getTableCellEditorComponent(t, "May", false, 0, 4);
		// The statement column edits with a 13-item combo box that starts with Unaccounted.
		assertEquals(13, statement.getItemCount());
		assertEquals("Unaccounted", statement.getItemAt(0));
		// Column 2 of row 0, accounted in February, is drawn in (204,204,153); row 1, Unaccounted,
		// is drawn in white.
		assertEquals(new Color(204, 204, 153), cellColour(t, 0, 2));
		assertEquals(Color.white, cellColour(t, 1, 2));

		// Choosing a statement month keeps the row selection.
		Fixture.edt(() -> {
			t.changeSelection(2, 4, false, false);
			t.getColumnModel().getColumn(4).getCellEditor().getTableCellEditorComponent(t, "June", true, 2, 4);
		});
		assertEquals(2, t.getSelectedRow());

		// Adding 100 rows and pressing Tab opens no purchase dialog until F10 turns the full
		// version off. The next Tab then opens it.
		assertNull(Fixture.dialog("Please Purchase Me!"));
		for (int i = 0; i < 100; i++)
			Fixture.edt(mc.my_buddy::addRow);
		Fixture.edt(pressTab);
		assertNull(Fixture.dialog("Please Purchase Me!"));
		Fixture.key(t, KeyEvent.VK_F10, KeyEvent.CHAR_UNDEFINED);
		assertEquals("full version:false", mc.infoField.getText());
		Fixture.edt(pressTab);
		assertNotNull(Fixture.dialog("Please Purchase Me!"));
	}

	static Color cellColour(GraysTable t, int row, int col)
	{
		// Renders the cell as neither selected nor focused and reads the colour from the
		// ColorizedIcon on the returned JLabel; the casts expect that renderer for the cell.
		TableCellRenderer r = t.getCellRenderer(row, col);
		JLabel cell = (JLabel) r.getTableCellRendererComponent(t, t.getValueAt(row, col), false, false, row, col);
		return ((ColorizedCell.ColorizedIcon) cell.getIcon()).color;
	}

	@Test
	public void graphDayBalancesAndTotalLine()
	{
		MainClass mc = Fixture.start();
		GraphFrame g = new GraphFrame();
		// The frame is built bare, so mom and my_goodies are filled by hand before the day arrays
		// are made.
		g.mom = mc;
		g.my_goodies.put("A", Fixture.rows(
				Fixture.row("A1", "1/1/2003", "start", "100.00", "January"),
				Fixture.row("A2", "1/10/2004", "pay", "50.00", "January"),
				Fixture.row("A3", "2/5/2004", "fee", "-20.00", "February"),
				Fixture.row("A4", "12/34/2004", "late", "5.00", "December"),
				Fixture.row("", "", "", "", "Unaccounted")));
		// B starts 2004 with -1.25, whole dollars -1; an amount that is not a number counts as 0.
		g.my_goodies.put("B", Fixture.rows(
				Fixture.row("B0", "6/1/2003", "typo", "ten", "June"),
				Fixture.row("B0", "11/1/2003", "interest", "0.50", "November"),
				Fixture.row("B0", "12/1/2003", "fee", "-1.75", "December"),
				Fixture.row("B1", "1/3/2004", "pay", "10.00", "January"),
				Fixture.row("", "", "", "", "Unaccounted")));
		// Fills account_arrays with one int array per account for 2004, holding the balance in
		// whole dollars.
		g.fill_ranges_array_good(2004);
		Vector cents = Fixture.rows(Fixture.row("C1", "1/2/2003", "interest", "0.50", "January"));
		// A single 0.50 row gives 0 here.
		assertEquals(0, SearchAndSum.calculateThisAccountSpecificDay(cents, mc, 2003, 400));
		int[] a = (int[]) g.account_arrays.get("A");
		// A holds 100 from 2003 until the 1/10 pay makes it 150, then 130 after the 2/5 fee. It
		// ends at 135 because the 12/34/2004 row still counts.
		assertEquals(100, a[5]);
		assertEquals(150, a[10]);
		assertEquals(150, a[34]);
		assertEquals(130, a[35]);
		assertEquals(135, a[364]);
		assertEquals(363, ((int[]) g.extreme_dates.get("A"))[0]);
		g.insert_networth(2004);
		int[] total = (int[]) g.account_arrays.get("Total");
		// Each Total is 9 above A's 100 and 130; B comes to 8.75 after its 10.00 pay.
		assertEquals(109, total[5]);
		assertEquals(139, total[200]);
		g.dispose();
	}

	@Test
	public void diagramScaleAndScroll()
	{
		GraphFrame g = new GraphFrame();
		Display d = new Display("2004", "", "", 50, 50, g, null);
		d.setSize(400, 370);
		LineDiagram diagram = new LineDiagram(60, 0, 30, 100, d, g);
		// Expected conversions for a 400 × 370 display with this diagram's settings.
		assertEquals(-25, diagram.convertXdot(45));
		assertEquals(75, diagram.convertYdot(150));
		assertEquals(200, diagram.convertYcoord2amt(200));
		Display scroll = new Display("2004", "", "", 40, 50, g, null);
		// getGaps gives 0 for 30, 2 for 100 and −2 for −100; the sign follows the argument.
		assertEquals(0, scroll.getGaps(30));
		assertEquals(2, scroll.getGaps(100));
		assertEquals(-2, scroll.getGaps(-100));
		assertEquals(20, scroll.getLeft(2, 100));
		// A line is found by the text of its label; a second dot at the same x is not added.
		diagram.createLine(Color.red, "A");
		// The label is passed as a new String, so the line must be found by equals and not by
		// identity.
		diagram.addDot(30, 100, " ", new String("A"));
		assertEquals(1, ((Line) diagram.lines.elementAt(0)).dots.size());
		// A second dot at x = 30, even with a different y, leaves the line with one dot.
		diagram.addDot(30, 200, " ", "A");
		assertEquals(1, ((Line) diagram.lines.elementAt(0)).dots.size());
		g.dispose();
	}
}
