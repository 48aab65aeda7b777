/*
 * Drives each user-facing job of the program end to end, with every Swing step run on the event
 * thread through Fixture. Each test starts its own MainClass, loads the sample accounts from
 * workdir/projects/open_me.txt or builds rows by hand, then sends presses and keys. It then checks
 * the account Hashtable in my_buddy.goodies, the tabs of JTabbedPane1 and the text fields. An
 * account is a Vector of row Vectors whose cell 0 is the serial. Windows a test leaves open are
 * disposed by close, so Fixture.dialog in a later test finds only that test's own windows.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

/** One test for each job in jobs.md, through the program's own classes. */
public class JobsTest
{
	/**
	 * JUnit gives each test a fresh folder and deletes it afterwards, so the save tests never
	 * write into workdir.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Runs after every test, even a failed one, and disposes every Frame, including GraysDialogs
	 * that are still showing.
	 */
	@After
	public void close()
	{
		Fixture.closeAll();
	}

	/**
	 * Hashtable.get returns null when there is no account by that name; several tests assert on
	 * that, after a rename or a delete.
	 */
	static Vector account(MainClass mc, String name)
	{
		return (Vector) mc.my_buddy.goodies.get(name);
	}

	/**
	 * Cell 0 of a row is the serial, for example C3; the casts expect each row to be a Vector of
	 * Strings.
	 */
	static String serial(Vector account, int row)
	{
		return (String) ((Vector) account.elementAt(row)).elementAt(0);
	}

	@Test
	public void startShowsWelcomePageAndBroadcastLine() throws Exception
	{
		MainClass mc = Fixture.start();
		assertEquals("Money Check", mc.getTitle());
		assertEquals("Welcome Page", mc.JTabbedPane1.getTitleAt(0));
		JScrollPane js = (JScrollPane) mc.JTabbedPane1.getComponentAt(0);
		// The ImageCanvas on the first tab keeps the scroll pane that holds it in mom, so the two
		// must be the same object.
		assertSame(js, ((ImageCanvas) js.getViewport().getView()).mom);

		// The broadcast host is reached through a proxy setting pointed at this machine.
		ServerSocket closed = new ServerSocket(0);
		// Binds a free port and closes it at once, so a proxy set to that port refuses every
		// connection and check_web is expected to fall back to its fixed text.
		int closedPort = closed.getLocalPort();
		closed.close();
		// A local server that answers any path with the bytes of the file at the same path under
		// stubs/broadcast, so the second check_web gets a known message.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", ex -> {
			byte[] body = Files.readAllBytes(new File("stubs/broadcast" + ex.getRequestURI().getPath()).toPath());
			// The length sent is the exact body size, so the reply has a fixed length and the
			// client reads it to the end.
			ex.sendResponseHeaders(200, body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		try {
			System.setProperty("http.proxyHost", "localhost");
			System.setProperty("http.proxyPort", "" + closedPort);
			mc.check_web();
			assertEquals("   Welcome", mc.infoField.getText());
			// Once the proxy points at the running server, the same call must show the served tip
			// instead of the fallback.
			System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
			mc.check_web();
			assertEquals("Tip: save your accounts often", mc.infoField.getText());
		} finally {
			// System properties hold for the whole JVM, so they are cleared in finally; left set,
			// they would send later tests' HTTP traffic to this proxy.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}

		// A left press on the tab pane while the welcome page shows reaches the end of the handler.
		Fixture.press(mc.JTabbedPane1);
		// Fixture.press hands a left press at (5,5) straight to the pane's listeners; with the
		// welcome page showing, the handler is expected to write this text.
		assertEquals("  Welcome Page", mc.infoField.getText());
	}

	@Test
	public void openReadsEveryAccountToTheEndOfTheFile()
	{
		MainClass mc = Fixture.start();
		Hashtable h = Fixture.sample(mc);
		// The sample holds three accounts: Checking with 4 rows, Savings with 3 and Visa with 2.
		// Each row is read as six strings, with the year last.
		assertEquals(3, h.size());
		assertEquals(4, ((Vector) h.get("Checking")).size());
		assertEquals(3, ((Vector) h.get("Savings")).size());
		Vector visa = (Vector) h.get("Visa");
		assertEquals(2, visa.size());
		assertEquals(Fixture.row("V2", "3/9/2004", "Dinner", "-62.40", "Unaccounted", "2004"), visa.elementAt(1));
		Fixture.show(mc, h);
		// Fixture.show builds one tab for each account, so three accounts give three tabs.
		assertEquals(3, mc.JTabbedPane1.getTabCount());
		Fixture.edt(mc::updateDataFields);
		assertEquals(" 4483.36", mc.TAAfield.getText());
	}

	@Test
	public void saveWritesTheLineFormatThatOpenReadsBack() throws Exception
	{
		MainClass mc = Fixture.start();
		Fixture.show(mc, Fixture.sample(mc));
		File dir = tmp.newFolder();
		// The cleaner_ writer and reader form a pair. Reading back a Hashtable equal to the sample
		// shows the round trip keeps every account and row.
		new Hash2File(dir.getPath(), "saved.txt", mc).cleaner_makeHashtable2File(mc.my_buddy.goodies);
		assertEquals(Fixture.sample(mc), new Hash2File(dir.getPath(), "saved.txt", mc).cleaner_File2Hashtable());

		// A failed date check anywhere leaves the file as the last good save wrote it.
		for (Object name : mc.my_buddy.goodies.keySet())
			((Vector) account(mc, (String) name).elementAt(0)).set(1, "zz");
		// Runs on the event thread because the failed date check may open a dialog. The read-back
		// still equals the sample, so the bad save left saved.txt as it was.
		Fixture.edt(() -> new Hash2File(dir.getPath(), "saved.txt", mc).cleaner_makeHashtable2File(mc.my_buddy.goodies));
		assertEquals(Fixture.sample(mc), new Hash2File(dir.getPath(), "saved.txt", mc).cleaner_File2Hashtable());

		// Started outside workdir there is no config.txt: the save fails, and says so.
		Fixture.edt(mc::procedure4save);
		// procedure4save must report the failure in a GraysDialog whose text starts with this
		// message.
		assertNotNull(Fixture.dialog("DID NOT SAVE!"));
	}

	@Test
	public void alternateFormatAfterF5()
	{
		MainClass mc = Fixture.start();
		// An F5 press on tableControlButton is recorded in keycode; the unprefixed writer and
		// reader below must then round-trip the sample unchanged.
		Fixture.key(mc.tableControlButton, KeyEvent.VK_F5, KeyEvent.CHAR_UNDEFINED);
		assertEquals(KeyEvent.VK_F5, mc.keycode);
		Hashtable h = Fixture.sample(mc);
		Fixture.show(mc, h);
		String dir = tmp.getRoot().getPath();
		new Hash2File(dir, "tilde.txt", mc).makeHashtable2File(mc.my_buddy.goodies);
		assertEquals(Fixture.sample(mc), new Hash2File(dir, "tilde.txt", mc).File2Hashtable());

		// A row without a serial is left out, and the row before it is written once.
		((Vector) account(mc, "Checking").elementAt(1)).set(0, "");
		new Hash2File(dir, "tilde.txt", mc).makeHashtable2File(mc.my_buddy.goodies);
		Vector checking = (Vector) Fixture.sample(mc).get("Checking");
		checking.remove(1);
		// The expected account is the sample with that row removed. Writing the row before it
		// twice would add a row and the two would not match.
		assertEquals(checking, new Hash2File(dir, "tilde.txt", mc).File2Hashtable().get("Checking"));
	}

	@Test
	public void numberColumnOffAfterF9()
	{
		MainClass mc = Fixture.start();
		// A single F9 press turns the number column off and reports the new state in infoField.
		Fixture.key(mc.tableControlButton, KeyEvent.VK_F9, KeyEvent.CHAR_UNDEFINED);
		assertEquals("numcol visible=false", mc.infoField.getText());
		Hashtable h = Fixture.sample(mc);
		Hashtable four = new Hash2File("workdir/projects", "open_me.txt", mc).no_numcol_F2H();
		// The no_numcol reader keeps four cells for each row, date, description, amount and
		// statement month, and drops the serial.
		assertEquals(Fixture.row("1/5/2004", "Paycheck", "1500.00", "January"), ((Vector) four.get("Checking")).elementAt(0));
		Fixture.show(mc, four);
		GraysTable t = Fixture.table(mc, "Checking");
		assertEquals(4, t.getColumnCount());
		Fixture.edt(() -> t.changeSelection(0, 3, false, false));
		// With only four columns, Tab from the last cell (0,3) wraps to column 0 of row 1 instead
		// of staying in row 0.
		Fixture.edt(Fixture.tab(t));
		assertEquals(1, t.getSelectedRow());
		assertEquals(0, t.getSelectedColumn());
		String dir = tmp.getRoot().getPath();
		new Hash2File(dir, "four.txt", mc).no_numcolH2F(four);
		Hashtable back = new Hash2File(dir, "four.txt", mc).no_numcol_F2H();
		Vector row = (Vector) ((Vector) back.get("Visa")).elementAt(1);
		// Rows read back may carry extra cells, so only the first four are compared.
		assertEquals(Fixture.row("3/9/2004", "Dinner", "-62.40", "Unaccounted"), new Vector(row.subList(0, 4)));
		// The four-column write must keep every row: Checking's row count matches a full read of
		// the sample.
		assertEquals(((Vector) h.get("Checking")).size(), ((Vector) back.get("Checking")).size());
	}

	@Test
	public void addNewAccountIsNamedAndNumbered()
	{
		MainClass mc = Fixture.start();
		// With no accounts open, the first press creates a tab titled Blank and opens a name
		// prompt, a GraysDialog without message text that dialog(null) finds.
		Fixture.press(mc.my_buddy.addAccountItem);
		assertEquals("Blank", mc.JTabbedPane1.getTitleAt(0));
		assertEquals(1, mc.JTabbedPane1.getTabCount());
		Vector blank = account(mc, "Blank");
		GraysDialog prompt = Fixture.dialog(null);
		// A second new account while the first is still unnamed keeps both.
		Fixture.press(mc.my_buddy.addAccountItem);
		assertEquals("Blank2", mc.JTabbedPane1.getTitleAt(1));
		// The first account keeps its own Vector while the second is added under Blank2; a
		// replaced Vector would fail assertSame.
		assertSame(blank, account(mc, "Blank"));
		// Naming the first prompt moves that account from Blank to Wallet; the tab title and the
		// key both change.
		Fixture.enterName(prompt, "Wallet");
		assertEquals("Wallet", mc.JTabbedPane1.getTitleAt(0));
		assertFalse(mc.my_buddy.goodies.containsKey("Blank"));
		Vector wallet = account(mc, "Wallet");
		// Waits for the serial up to 50 × 100 ms, about five seconds, and asserts W1 only after
		// the loop ends.
		for (int i = 0; i < 50 && !serial(wallet, 0).equals("W1"); i++)
			Fixture.pause(100);
		assertEquals("W1", serial(wallet, 0));
	}

	@Test
	public void rightClickOnATabRenamesThatAccount()
	{
		MainClass mc = Fixture.start();
		Fixture.show(mc, Fixture.sample(mc));
		Vector savings = account(mc, "Savings");
		// Asks the tab UI for the bounds of the Savings tab, so the press at r.x+5, r.y+5 lands
		// inside that tab.
		Rectangle r = mc.JTabbedPane1.getUI().getTabBounds(mc.JTabbedPane1, mc.JTabbedPane1.indexOfTab("Savings"));
		// Unlike Fixture.press, this goes through dispatchEvent, with the right button (BUTTON3)
		// and popupTrigger set to true.
		Fixture.edt(() -> mc.JTabbedPane1.dispatchEvent(new java.awt.event.MouseEvent(mc.JTabbedPane1,
				java.awt.event.MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_MASK, r.x + 5, r.y + 5, 1, true)));
		Fixture.enterName(Fixture.dialog(null), "Reserve");
		assertEquals(-1, mc.JTabbedPane1.indexOfTab("Savings"));
		assertEquals(mc.JTabbedPane1.getSelectedIndex(), mc.JTabbedPane1.indexOfTab("Reserve"));
		// The renamed account is the same Vector, now under Reserve, and its tab is the selected
		// one.
		assertSame(savings, account(mc, "Reserve"));
		assertFalse(mc.my_buddy.goodies.containsKey("Savings"));
	}

	@Test
	public void deleteSelectedAccount()
	{
		MainClass mc = Fixture.start();
		Fixture.show(mc, Fixture.sample(mc));
		// The delete item works on the selected tab, so Savings is selected first.
		Fixture.select(mc, "Savings");
		Fixture.press(mc.my_buddy.deleteAccountItem);
		assertFalse(mc.my_buddy.goodies.containsKey("Savings"));
		assertEquals(2, mc.JTabbedPane1.getTabCount());
		assertEquals(-1, mc.JTabbedPane1.indexOfTab("Savings"));
	}

	@Test
	public void addNewRowTakesTheNextSerial()
	{
		MainClass mc = Fixture.start();
		Fixture.show(mc, Fixture.sample(mc));
		Fixture.select(mc, "Checking");
		Vector checking = account(mc, "Checking");
		// After Fixture.show, Checking holds 5 rows, one more than the 4 read from the file.
		assertEquals(5, checking.size());
		Fixture.press(mc.my_buddy.addRowItem);
		assertEquals(6, Fixture.table(mc, "Checking").getRowCount());
		// The added row gets the next serial, C6, three empty cells and Unaccounted as its
		// statement month.
		assertEquals(Fixture.row("C6", "", "", "", "Unaccounted"), checking.lastElement());
	}

	@Test
	public void deleteSelectedRowFromTheMenuAndWithTheDeleteKey()
	{
		MainClass mc = Fixture.start();
		Fixture.show(mc, Fixture.sample(mc));
		Fixture.select(mc, "Checking");
		GraysTable t = Fixture.table(mc, "Checking");
		Fixture.edt(() -> {
			t.setRowSelectionInterval(1, 1);
			mc.tableControlButton.doClick();
		});
		Fixture.press(mc.my_buddy.deleteRowItem);
		Vector checking = account(mc, "Checking");
		// Deleting row 1 moves C3 up to index 1, and the selection moves to row 0.
		assertEquals("C3", serial(checking, 1));
		assertEquals(0, t.getSelectedRow());

		Fixture.edt(() -> t.setRowSelectionInterval(1, 1));
		// Gets the text field that edits column 1. The Delete key is sent to it, as when a cell is
		// being edited.
		JTextField cell = (JTextField) t.getColumnModel().getColumn(1).getCellEditor()
				.getTableCellEditorComponent(t, "", true, 1, 1);
		// With row 1 selected, Delete removes C3, so C4 moves to index 1.
		Fixture.key(cell, KeyEvent.VK_DELETE, (char) KeyEvent.VK_DELETE);
		assertEquals("C4", serial(checking, 1));

		Fixture.edt(() -> t.setRowSelectionInterval(0, 0));
		// With row 0 selected, Delete removes C1. The rows then start C4, C5, checked after
		// editCellAt has run on the event thread.
		Fixture.key(cell, KeyEvent.VK_DELETE, (char) KeyEvent.VK_DELETE);
		Fixture.edt(() -> t.editCellAt(1, 2));
		assertEquals("C4", serial(checking, 0));
		assertEquals("C5", serial(checking, 1));
	}

	@Test
	public void autoArrangeRowsOrdersTheAccount()
	{
		MainClass mc = Fixture.start();
		Hashtable h = Fixture.sample(mc);
		Vector checking = (Vector) h.get("Checking");
		// Each line removes index 3 and inserts it at 0. Four rows r0..r3 become r3 r0 r1 r2 and
		// then r2 r3 r0 r1, out of the file's order.
		checking.add(0, checking.remove(3));
		checking.add(0, checking.remove(3));
		Fixture.show(mc, h);
		Fixture.select(mc, "Checking");
		GraysTable t = Fixture.table(mc, "Checking");
		Fixture.edt(() -> {
			t.editCellAt(0, 2);
			mc.tableControlButton.doClick();
		});
		Fixture.press(mc.my_buddy.groupRowItem);
		Fixture.edt(() -> t.editCellAt(3, 2));
		// The account holds more rows after show, so only the first four are compared; after
		// arranging they must be in the file's order.
		assertEquals(Fixture.sample(mc).get("Checking"), new Vector(checking.subList(0, 4)));
	}

	@Test
	public void tabMovesCellToCellAndAddsRows()
	{
		MainClass mc = Fixture.start();
		Fixture.show(mc, Fixture.sample(mc));
		Fixture.select(mc, "Visa");
		GraysTable t = Fixture.table(mc, "Visa");
		Runnable pressTab = Fixture.tab(t);
		Fixture.edt(() -> t.changeSelection(0, 0, false, false));
		// Tab from (0,0) moves to the next column of the same row, (0,1).
		Fixture.edt(pressTab);
		assertEquals(0, t.getSelectedRow());
		assertEquals(1, t.getSelectedColumn());

		// Visa shows 3 rows, its 2 from the file plus one more.
		assertEquals(3, t.getRowCount());
		Fixture.edt(() -> t.changeSelection(2, 4, false, false));
		// Tab from the last cell of the last row, (2,4), appends a row, so 3 rows become 4.
		Fixture.edt(pressTab);
		assertEquals(4, t.getRowCount());
		Fixture.edt(pressTab);
		// The next Tab goes to column 0 of the new row 3.
		assertEquals(3, t.getSelectedRow());
		assertEquals(0, t.getSelectedColumn());

		// Writing an amount into the last row through the model appends another row, so 4 become
		// 5.
		Fixture.edt(() -> t.getModel().setValueAt("5.00", 3, 3));
		assertEquals(5, t.getRowCount());

		Fixture.select(mc, "Checking");
		// A bad date in Visa's row 1 is checked while Checking is selected, and the Visa tab is
		// selected again. The name is passed as a new String, so the match must rest on equals
		// rather than ==.
		Fixture.edt(() -> SearchAndSum.testDate("zz", 1, 1, mc, new String("Visa")));
		assertEquals("Visa", mc.JTabbedPane1.getTitleAt(mc.JTabbedPane1.getSelectedIndex()));
		Fixture.edt(pressTab);
		// The next Tab starts from the cell of the bad date, (1,1), and lands on (1,2).
		assertEquals(1, t.getSelectedRow());
		assertEquals(2, t.getSelectedColumn());
	}

	@Test
	public void totalsForTheSelectedAccount()
	{
		MainClass mc = Fixture.start();
		Fixture.show(mc, Fixture.sample(mc));
		Fixture.select(mc, "Checking");
		Fixture.edt(mc::updateDataFields);
		assertEquals(" 579.50", mc.TVfield.getText());
		assertEquals(" 2079.50", mc.LSfield.getText());
		assertEquals(" 4483.36", mc.TAAfield.getText());
		// Checking's positive amount is drawn in black and Visa's negative amount in red.
		assertEquals(Color.black, mc.LSfield.getForeground());
		Fixture.select(mc, "Visa");
		Fixture.edt(mc::updateDataFields);
		assertEquals(" -108.39", mc.LSfield.getText());
		assertEquals(Color.red, mc.LSfield.getForeground());
	}

	@Test
	public void oldStatementBalanceForTheChosenMonth()
	{
		MainClass mc = Fixture.start();
		Fixture.show(mc, Fixture.sample(mc));
		Fixture.select(mc, "Visa");
		Fixture.press(mc.my_buddy.toolItem);
		// The tool item must make JPanel2 visible before the year and month combos are used.
		assertTrue(mc.JPanel2.isVisible());
		Fixture.edt(() -> {
			mc.JComboBox1.setSelectedItem("2004");
			mc.JComboBox2.setSelectedItem("February");
		});
		// For Visa, choosing 2004 and February gives -45.99, and January gives 0.00.
		assertEquals("-45.99", mc.JTextField1.getText());
		Fixture.edt(() -> mc.JComboBox2.setSelectedItem("January"));
		assertEquals("0.00", mc.JTextField1.getText());
	}

	@Test
	public void graphAccountsForAYear()
	{
		MainClass mc = Fixture.start();
		Fixture.show(mc, Fixture.sample(mc));
		Fixture.press(mc.my_buddy.graphItem);
		GraphFrame g = mc.my_graph;
		assertTrue(g.isShowing());
		Button year = null;
		// Finds the button labelled 2004 among JPanel3's children; the cast expects every child to
		// be a Button.
		for (java.awt.Component c : g.JPanel3.getComponents())
			if (((Button) c).getLabel().equals("2004"))
				year = (Button) c;
		Fixture.press(year);
		assertEquals(2004, g.current_year);
		assertEquals(3, g.account_arrays.size());
		// Pressing a year fills account_arrays with one int array per account. Checking's value at
		// index 61 is expected to be 2080.
		assertEquals(2080, ((int[]) g.account_arrays.get("Checking"))[61]);

		Fixture.edt(() -> g.checkbox3.setState(true));
		// Checkbox.setState fires no ItemEvent, so the event is dispatched by hand to make the
		// frame add the Total line.
		Fixture.edt(() -> g.checkbox3.dispatchEvent(new java.awt.event.ItemEvent(g.checkbox3,
				java.awt.event.ItemEvent.ITEM_STATE_CHANGED, g.checkbox3, java.awt.event.ItemEvent.SELECTED)));
		assertNotNull(g.account_arrays.get("Total"));

		Fixture.key(g.JTextField1, KeyEvent.VK_F10, KeyEvent.CHAR_UNDEFINED);
		// F10 in JTextField1 is expected to move dataField into JPanel1, where the next keys are
		// typed.
		assertSame(g.JPanel1, g.dataField.getParent());
		g.dataField.setText("55");
		Fixture.key(g.dataField, KeyEvent.VK_F1, KeyEvent.CHAR_UNDEFINED);
		// F1 takes dataField's number as xGap.
		assertEquals(55, g.xGap);
		g.dataField.setText("-1");
		Fixture.key(g.dataField, KeyEvent.VK_F4, KeyEvent.CHAR_UNDEFINED);
		Fixture.key(g.dataField, KeyEvent.VK_ENTER, '\n');
		// After -1, F4 and Enter, the status text must end with false.
		assertTrue(g.JTextField1.getText().endsWith("false"));

		// A press with no button mask at the centre of display must write an amount into
		// JTextField1.
		Fixture.press(g.display, 0, g.getWidth() / 2, g.getHeight() / 2);
		assertTrue(g.JTextField1.getText().startsWith("amount=$"));
	}
}
