import java.awt.Component;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/** Test helpers: the program started as MainClass.main starts it, and the user's presses. */
class Fixture
{
	static MainClass start()
	{
		MainClass[] mc = new MainClass[1];
		edt(() -> mc[0] = new MainClass("Money Check"));
		return mc[0];
	}

	static void edt(Runnable r)
	{
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The shipped sample, read the way Open A File reads it. */
	static Hashtable sample(MainClass mc)
	{
		return new Hash2File("workdir/projects", "open_me.txt", mc).cleaner_File2Hashtable();
	}

	/** Puts the accounts in and builds a tab for each, as the program does after a change of accounts. */
	static void show(MainClass mc, Hashtable h)
	{
		edt(() -> {
			mc.my_buddy.goodies = h;
			mc.my_buddy.refreshAfterDeleteSheet();
		});
	}

	static void select(MainClass mc, String account)
	{
		edt(() -> mc.JTabbedPane1.setSelectedIndex(mc.JTabbedPane1.indexOfTab(account)));
	}

	static GraysTable table(MainClass mc, String account)
	{
		JScrollPane js = (JScrollPane) mc.JTabbedPane1.getComponentAt(mc.JTabbedPane1.indexOfTab(account));
		return (GraysTable) js.getViewport().getView();
	}

	/** The Tab key as the table's input map binds it. */
	static Runnable tab(GraysTable t)
	{
		Object name = t.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
		return () -> t.getActionMap().get(name).actionPerformed(new ActionEvent(t, 0, null));
	}

	static Vector row(String... cells)
	{
		return new Vector(Arrays.asList(cells));
	}

	static Vector rows(Vector... rows)
	{
		return new Vector(Arrays.asList(rows));
	}

	/** A mouse press on the component, handed to its listeners as AWT hands it. */
	static void press(Component c, int mask, int x, int y)
	{
		MouseEvent e = new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, mask, x, y, 1, false);
		edt(() -> {
			for (MouseListener l : c.getMouseListeners())
				l.mousePressed(e);
		});
	}

	static void press(Component c)
	{
		press(c, InputEvent.BUTTON1_MASK, 5, 5);
	}

	static void key(Component c, int code, char ch)
	{
		KeyEvent e = new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, code, ch);
		edt(() -> {
			for (KeyListener l : c.getKeyListeners())
				l.keyPressed(e);
		});
	}

	/** The showing GraysDialog whose message starts with text, or a name prompt when text is null. */
	static GraysDialog dialog(String text)
	{
		for (Frame f : Frame.getFrames())
			if (f instanceof GraysDialog && f.isShowing()) {
				GraysDialog d = (GraysDialog) f;
				if (text == null ? d.ta == null : d.ta != null && d.getText().startsWith(text))
					return d;
			}
		return null;
	}

	/** Types the name into a name prompt and presses Enter. */
	static void enterName(GraysDialog d, String name)
	{
		TextField tf = null;
		for (Component c : d.getComponents())
			if (c instanceof TextField)
				tf = (TextField) c;
		tf.setText(name);
		key(tf, KeyEvent.VK_ENTER, '\n');
	}

	static void pause(int ms)
	{
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}

	static void closeAll()
	{
		edt(() -> {
			for (Frame f : Frame.getFrames())
				f.dispose();
		});
	}
}
