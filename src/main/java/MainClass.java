/*
 * Builds and runs the main window of a personal money-tracking program: a header with an Options
 * button, a hidden year/month total panel and three running-total fields, above a tabbed pane of
 * account tables. The table data, totals, file open/save and the Options popup all live in a Buddy
 * instance, which this frame creates and then asks for values to show. Swing listeners route
 * combo-box changes to updateDataFields, the Options button to Buddy's popup menu, and key presses
 * to hotkeys that set column positions or one-shot open/save modes. After the window is shown, a
 * text line may be fetched over HTTP and shown in the info label.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;

/**
 * The frame listens to its own keys and, as the Options button's key listener, to keys pressed
 * while that button has focus; its mouse and window listener methods are empty or close the
 * program.
 */
public class MainClass extends JFrame implements KeyListener, MouseListener, WindowListener {

	public boolean fancybuttons = true;
	public String currentfilename = "";
	public boolean payversion = true;
	public boolean fullversion = false;

	/**
	 * Holds the last line read by check_web; "xx" is the value meaning no message was received.
	 */
	String data = "xx";

	public GraphFrame my_graph;
	public boolean visible_numcol = true;
	public int position4date = 0;

	public Color buttonselectedcolor = new Color(215, 215, 215);
	public LineBorder buttonborder = new LineBorder(Color.black, 1);
	/**
	 * Column positions in each account table, kept in step with visible_numcol by the F9 hotkey.
	 */
	public int loc_numcol = 0, loc_datecol = 1, loc_descripcol = 2, loc_amtcol = 3, loc_acctcol = 4;

	int numtimespainted = 0;
	public boolean showtool = false;

	//Hotkey vars
	public int keycode = 0;

	boolean fComponentsAdjusted = false;
	/**
	 * Seed data for the first, empty table: initialRowVec is one blank row, initialVector holds
	 * that row, initialHashes maps a sheet name to the rows.
	 */
	Hashtable initialHashes = new Hashtable();
	Vector initialVector = new Vector(1, 1), initialRowVec = new Vector(1, 1);
	/**
	 * Replaced in buildInitialTable or buildInitialTable_nonumcol by a Buddy bound to the tab pane
	 * and this frame.
	 */
	Buddy my_buddy = new Buddy();

	FileDialog openFileDialog = new FileDialog(this);
	FileDialog saveFileDialog = new FileDialog(this);

	JPanel JPanel1 = new JPanel();

	JPanel JPanel4 = new JPanel();
	JPanel JPanel7 = new JPanel();
	JButton tableControlButton = new JButton();
	JLabel JLabel2 = new JLabel();
	JPanel JPanel2 = new JPanel();
	JComboBox JComboBox1 = new JComboBox();
	JComboBox JComboBox2 = new JComboBox();
	JLabel JLabel1 = new JLabel();
	JTextField JTextField1 = new JTextField();
	JLabel infoField = new JLabel();
	JPanel JPanel5 = new JPanel();
	JLabel TVlabel = new JLabel();
	JTextField TVfield = new JTextField();
	JLabel LSlabel = new JLabel();
	JTextField LSfield = new JTextField();
	JLabel TAAlabel = new JLabel();
	JTextField TAAfield = new JTextField();
	JPanel JPanel3 = new JPanel();
	JTabbedPane JTabbedPane1 = new JTabbedPane();

	class SymWindow extends WindowAdapter {

		SymWindow() {
		}

		public void windowClosing(WindowEvent event) {
			Object object = event.getSource();
			if (object == MainClass.this)
				MainClass_WindowClosing(event);
		}
	}

	/**
	 * Reached through SymWindow when the frame is closed; System.exit ends the whole program.
	 */
	void MainClass_WindowClosing(WindowEvent event) {
		System.exit(0);
		this.dispose();
	}

	/**
	 * Only the Options button is registered with this adapter; events from other sources are
	 * ignored.
	 */
	class SymMouse extends MouseAdapter {
		public void mouseEntered(MouseEvent event) {
			Object object = event.getSource();
			if (object == tableControlButton)
				tableControlButton_mouseEntered(event);
		}

		public void mouseExited(MouseEvent event) {
			Object object = event.getSource();
			if (object == tableControlButton)
				tableControlButton_mouseExited(event);
		}

		public void mousePressed(MouseEvent event) {
			Object object = event.getSource();
			if (object == tableControlButton)
				tableControlButton_mousePressed(event);
		}
	}

	/**
	 * Both date combo boxes share this listener, and both handlers end in the same refresh.
	 */
	class SymItem implements ItemListener {
		public void itemStateChanged(ItemEvent event) {
			Object object = event.getSource();
			if (object == JComboBox1)
				JComboBox1_itemStateChanged(event);
			else if (object == JComboBox2)
				JComboBox2_itemStateChanged(event);
		}
	}

	class SymMouseMotion extends MouseMotionAdapter {
		public void mouseMoved(MouseEvent event) {
		}
	}

	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == tableControlButton)
				tableControlButton_actionPerformed(event);
		}
	}

	/**
	 * Lays out the header as two halves: on the left the Options button, the year/month/total row
	 * (hidden until toggled) and the info label; on the right three label/field pairs for the
	 * totals. The tab pane fills the centre.
	 */
	public MainClass() {
		setTitle("Money Check");
		getContentPane().setLayout(new BorderLayout(0, 0));
		setSize(558, 348);
		setVisible(false);
		JPanel1.setLayout(new GridLayout(1, 2, 0, 0));
		getContentPane().add("North", JPanel1);
		JPanel4.setToolTipText("open a file!");
		JPanel4.setLayout(new GridLayout(3, 1, 0, 0));
		JPanel1.add(JPanel4);
		JPanel4.setBackground(Color.lightGray);
		JPanel7.setLayout(new GridLayout(1, 1, 0, 0));
		JPanel4.add(JPanel7);
		tableControlButton.setText("Options");
		tableControlButton.setActionCommand("jbutton");
		JPanel7.add(tableControlButton);
		tableControlButton.setForeground(Color.black);
		tableControlButton.setFont(new Font("Dialog", Font.PLAIN, 14));
		JPanel7.add(JLabel2);
		JPanel2.setLayout(new GridLayout(1, 1, 0, 0));
		JPanel4.add(JPanel2);
		JPanel2.setVisible(false);
		JPanel2.add(JComboBox1);
		JComboBox1.setBackground(Color.white);
		JPanel2.add(JComboBox2);
		JComboBox2.setBackground(Color.white);
		JLabel1.setText("       total:");
		JPanel2.add(JLabel1);
		JLabel1.setBackground(new Color(150, 170, 170));
		JLabel1.setForeground(Color.black);
		JPanel2.add(JTextField1);
		infoField.setText("   Welcome");
		JPanel4.add(infoField);
		infoField.setFont(new Font("Dialog", Font.ITALIC, 24));
		JPanel5.setLayout(new GridLayout(3, 2, 0, 0));
		JPanel1.add(JPanel5);
		TVlabel.setText("    Last Statement");
		JPanel5.add(TVlabel);
		JPanel5.add(TVfield);
		TVfield.setFont(new Font("Dialog", Font.PLAIN, 24));
		LSlabel.setText("   This Account's Total");
		JPanel5.add(LSlabel);
		JPanel5.add(LSfield);
		LSfield.setFont(new Font("Dialog", Font.PLAIN, 24));
		TAAlabel.setText("    Sum of all Accounts ");
		JPanel5.add(TAAlabel);
		JPanel5.add(TAAfield);
		TAAfield.setFont(new Font("Dialog", Font.PLAIN, 24));
		JPanel3.setLayout(new GridLayout(1, 1, 0, 0));
		getContentPane().add("South", JPanel3);
		JPanel3.setBackground(Color.lightGray);
		JTabbedPane1.setTabPlacement(JTabbedPane.BOTTOM);
		getContentPane().add("Center", JTabbedPane1);
		JTabbedPane1.setBackground(Color.lightGray);
		SymWindow aSymWindow = new SymWindow();
		this.addWindowListener(aSymWindow);
		SymMouse aSymMouse = new SymMouse();
		SymItem lSymItem = new SymItem();
		JComboBox1.addItemListener(lSymItem);
		JComboBox2.addItemListener(lSymItem);
		tableControlButton.addMouseListener(aSymMouse);
		SymAction lSymAction = new SymAction();
		tableControlButton.addActionListener(lSymAction);
	}

	/**
	 * Combo items must be added before a table is built, since updateDataFields reads the selected
	 * year and month from them.
	 */
	public MainClass(String title) {
		this();
		setTitle(title);
		addItems();
		if (!this.visible_numcol)
			buildInitialTable_nonumcol();
		else
			buildInitialTable();
		this.addKeyListener(this);
		// The frame itself never holds the focus; the Options button does at start, the tables later.
		tableControlButton.addKeyListener(this);
		if (fancybuttons)
			this.fix();
		Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
		// Sizes the window to two thirds of the screen; on a 1920x1080 screen this gives 1280x720.
		this.setSize((screenDim.width * 2) / 3, (screenDim.height * 2) / 3);
		// Centres horizontally and puts a third of the spare height above; for 1280x720 on
		// 1920x1080 the location is (320, 120).
		this.setLocation((screenDim.width - this.getSize().width) / 2, (screenDim.height - this.getSize().height) / 3);
		this.setVisible(true);
	}

	/**
	 * Any exception while refreshing is swallowed, so a failed refresh leaves the fields with
	 * their old values.
	 */
	void JComboBox1_itemStateChanged(ItemEvent event) {
		try {
			updateDataFields();
		} catch (Exception e) {
		}
	}

	void JComboBox2_itemStateChanged(ItemEvent event) {
		try {
			updateDataFields();
		} catch (Exception e) {
		}
	}

	/**
	 * The thirteenth month entry, "Unaccounted", is passed to Buddy like any month name when a
	 * total is requested.
	 */
	public void addItems() {
		JComboBox1.setFont(new Font("Dialog", Font.PLAIN, 12));
		JComboBox2.setToolTipText("Select Month");
		JComboBox1.addItem("1999");
		JComboBox1.addItem("2000");
		JComboBox1.addItem("2001");
		JComboBox1.addItem("2002");
		JComboBox1.addItem("2003");
		JComboBox1.addItem("2004");
		JComboBox2.setFont(new Font("Dialog", Font.PLAIN, 12));
		JComboBox2.addItem("January");
		JComboBox2.addItem("February");
		JComboBox2.addItem("March");
		JComboBox2.addItem("April");
		JComboBox2.addItem("May");
		JComboBox2.addItem("June");
		JComboBox2.addItem("July");
		JComboBox2.addItem("August");
		JComboBox2.addItem("September");
		JComboBox2.addItem("October");
		JComboBox2.addItem("November");
		JComboBox2.addItem("December");
		JComboBox2.addItem("Unaccounted");
	}

	/**
	 * Grows the frame by its border insets once the native peer exists and shifts each content
	 * component by the top-left inset; the flag limits this to the first call. For example, insets
	 * of 4 left and 30 top turn a 558x348 size into one widened by left+right and heightened by
	 * top+bottom.
	 */
	public void addNotify() {
		Dimension d = getSize();
		super.addNotify();
		if (fComponentsAdjusted)
			return;
		// Adjust components according to the insets
		Insets ins = getInsets();
		setSize(ins.left + ins.right + d.width, ins.top + ins.bottom + d.height);
		Component components[] = getContentPane().getComponents();
		for (int i = 0; i < components.length; i++) {
			Point p = components[i].getLocation();
			p.translate(ins.left, ins.top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}

	/**
	 * Builds a seed row of five blank cells followed by "1999" and "blank" (seven elements) and
	 * hands the empty seed map to Buddy.
	 */
	public void buildInitialTable() {
		for (int i = 0; i < 5; i++) {
			initialRowVec.addElement("");
		}
		initialRowVec.addElement("1999");
		initialRowVec.addElement("blank");
		initialVector.addElement(initialRowVec);
		my_buddy = new Buddy(initialHashes, JTabbedPane1, this);
		my_buddy.addInitialTable();
	}

	/**
	 * Same as buildInitialTable but with four blank cells (six elements), and the rows are stored
	 * under the key "Empty" before Buddy is created.
	 */
	public void buildInitialTable_nonumcol() {
		for (int i = 0; i < 4; i++) {
			initialRowVec.addElement("");
		}
		initialRowVec.addElement("1999");
		initialRowVec.addElement("blank");
		initialVector.addElement(initialRowVec);
		initialHashes.put("Empty", initialVector);
		my_buddy = new Buddy(initialHashes, JTabbedPane1, this);
		my_buddy.addInitialTable_nonumcolumn();
	}

	/**
	 * Reads two text resources over HTTP and ignores every failure. Each loop pass calls read(),
	 * which consumes one character, then readLine() takes the rest of that line, so data ends up
	 * as the last line without its first character.
	 */
	public void check_web() {
		try {
			URL url = new URL("http://www.broadcast-host.example/dummy.html");
			URLConnection javaSite = url.openConnection();
			InputStream input = javaSite.getInputStream();
			BufferedInputStream in = new BufferedInputStream(input);

			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			int i;

			while ((i = reader.read()) != -1) {
				reader.readLine();
			}
		} catch (Exception e) {
		}

		try {
			URL url = new URL("http://www.broadcast-host.example/broadcast.txt");
			URLConnection javaSite = url.openConnection();
			InputStream input = javaSite.getInputStream();
			BufferedInputStream in = new BufferedInputStream(input);

			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			int i;

			while ((i = reader.read()) != -1) {
				data = reader.readLine();
			}
		} catch (Exception e) {
			// A failed second fetch resets data so the check below leaves the info label alone.
			data = "xx";
		}

		// A line of "/html>" (an HTML closing tag after its first character is consumed) or the
		// "xx" default is not shown; anything else replaces the welcome text.
		if (data.equals("/html>") || data.equals("xx"))
			;
		else
			infoField.setText(data);
	}

	/**
	 * Gives the Options button an image icon and frames the year/month panel with a thick border
	 * in the same colour as the total label.
	 */
	public void fix() {
		fixbuttons(tableControlButton, "but.gif", "but.gif", "but.gif");
		Color coo = new Color(150, 170, 170);
		LineBorder bb3 = new LineBorder(coo, 5);
		JPanel2.setBorder(bb3);
	}

	/**
	 * The icon is loaded from the norm path relative to the working directory; the border is set
	 * but hidden until the mouse enters the button.
	 */
	public void fixbuttons(JButton inbutton, String norm, String flip, String select) {
		inbutton.setBorder(buttonborder);
		ImageIcon ikon = new ImageIcon(norm);
		inbutton.setIcon(ikon);
		inbutton.setFocusPainted(false);
		inbutton.setBorderPainted(false);
	}

	//Hotkey
	public void keyPressed(KeyEvent e) {
		// The code is also kept in keycode, where procedure4openFile and procedure4save read it
		// later.
		keycode = e.getKeyCode();
		// Key code 121 flips payversion and shows its new value in the info label.
		if (keycode == 121) {
			payversion = !payversion;
			infoField.setText("full version:" + payversion);
		}
		// F9 toggles the number column; the message shows the value after the toggle. Without it
		// every column index moves down by one and loc_numcol is left as it was.
		if (keycode == KeyEvent.VK_F9) {
			infoField.setText("numcol visible=" + (!visible_numcol));
			visible_numcol = !visible_numcol;
			if (visible_numcol) {
				loc_numcol = 0;
				loc_datecol = 1;
				loc_descripcol = 2;
				loc_amtcol = 3;
				loc_acctcol = 4;
			} else {
				loc_datecol = 0;
				loc_descripcol = 1;
				loc_amtcol = 2;
				loc_acctcol = 3;
			}
		}
	}

	//Hotkey
	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}

	/**
	 * The look and feel is set before the frame is created so its components use it; a failure
	 * there is ignored and the default stays.
	 */
	public static void main(String args[]) {
		try {
			try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} catch (Exception e) {
			}
			// check_web runs on the main thread after the window is visible, so a slow network
			// delays only the message, not the window.
			new MainClass("Money Check").check_web();
		} catch (Throwable t) {
			// Any other throwable during start-up prints its stack trace and ends the program with
			// status 1.
			t.printStackTrace();
			System.exit(1);
		}
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	/**
	 * Opens a graph window at half the screen width and two thirds of its height, centred
	 * horizontally, sharing Buddy's goodies data and drawn for the current year.
	 */
	public void procedure4graph() {
		my_graph = new GraphFrame();
		my_graph.mom = this;
		Dimension screenDim2 = Toolkit.getDefaultToolkit().getScreenSize();
		my_graph.setSize(screenDim2.width / 2, (screenDim2.height * 2) / 3);
		my_graph.setLocation((screenDim2.width - my_graph.getSize().width) / 2, (screenDim2.height - my_graph.getSize().height) / 3);
		// Date.getYear counts from 1900, so adding 1900 gives the calendar year.
		Date dt = new Date();int yearmeister = dt.getYear() + 1900;
		my_graph.my_goodies = my_buddy.goodies;
		my_graph.redoEverything(yearmeister);
	}

	/**
	 * The absolute path of "." ends with the dot, so dropping the last character leaves the
	 * directory with its separator; for a working directory /home/app this gives
	 * /home/app/help.html. An IOException from the browser launch is ignored.
	 */
	public void procedure4help() {
		File f = new File(".");
		String dir = f.getAbsolutePath();
		dir = dir.substring(0, dir.length() - 1);
		dir += "help.html";
		try {
			BrowserLauncher.openURL("file://" + dir);
		} catch (IOException e) {
		}
	}

	public void procedure4openFile() {
		// F5 is left in keycode by keyPressed; it picks the alternate open mode once and is reset to
		// 0 so the next open is normal.
		if (keycode == KeyEvent.VK_F5) {
			infoField.setText("f5 open");
			keycode = 0;
			my_buddy.fillTablesFromHashtable("wierd open");
		} else {
			my_buddy.fillTablesFromHashtable("Open");
		}
		// The flag is set just before it is tested, so the tables are always revalidated and
		// scrolled to their last row after an open.
		my_buddy.successfullyFilledTAbles = true;
		if (my_buddy.successfullyFilledTAbles) {
			validate();
			JTabbedPane1.validate();
			my_buddy.scrollCurrentTable2LastRow();
		}
		// Totals are refreshed after the tables are filled, so they reflect the newly opened data.
		updateDataFields();
		setVisible(true);
	}

	public void procedure4save() {
		// Same one-shot rule as opening: F5 selects the alternate save, then is cleared.
		if (keycode == KeyEvent.VK_F5) {
			try {
				my_buddy.saveMe("wierd save");
			} catch (java.lang.Exception err) {
				// A failed save is reported in a dialog with the exception text; nothing is
				// retried.
				GraysDialog gd = new GraysDialog("DID NOT SAVE!\nSave failed.\n\n" + err);
				gd.setVisible(true);
			}
			keycode = 0;
		} else {
			try {
				my_buddy.saveMe("Save");
			} catch (java.lang.Exception err) {
				GraysDialog gd = new GraysDialog("DID NOT SAVE!\nSave failed.\n\n" + err);
				gd.setVisible(true);
			}
		}
	}

	/**
	 * Each call flips the year/month total panel between shown and hidden.
	 */
	public void procedure4tool() {
		showtool = !showtool;
		JPanel2.setVisible(showtool);
		JPanel2.validate();
	}

	/**
	 * Resizes table columns to the tab pane's current width, then repaints only the component in
	 * the first tab's scroll pane; the frame's own super.repaint is not called.
	 */
	public void repaint() {
		my_buddy.trigger_columnwidths(JTabbedPane1.getSize().width);

		if (JTabbedPane1.getComponent(0) instanceof JScrollPane) {
			JScrollPane js = (JScrollPane) JTabbedPane1.getComponent(0);
			js.getViewport().getComponent(0).repaint();
		}
	}

	/**
	 * The string must parse as a double: a non-number throws NumberFormatException to the caller.
	 * Negative values are shown in red, others in black, each with one leading space; for example
	 * "-12.5" appears red as " -12.5".
	 */
	public void setField(JTextField tf, String str) {
		if (Double.parseDouble(str) < 0) {
			tf.setForeground(Color.red);
			tf.setText(" " + str);
		} else {
			tf.setForeground(Color.black);
			tf.setText(" " + str);
		}
	}

	public void setVisible(boolean b) {
		super.setVisible(b);
	}

	void tableControlButton_actionPerformed(ActionEvent event) {
		my_buddy.showControlsPopupMenu(event);
	}

	void tableControlButton_mouseEntered(MouseEvent event) {
		tableControlButton.setBackground(buttonselectedcolor);
		tableControlButton.setBorderPainted(true);
	}

	void tableControlButton_mouseExited(MouseEvent event) {
		tableControlButton.setBackground(Color.lightGray);
		tableControlButton.setBorderPainted(false);
	}

	void tableControlButton_mousePressed(MouseEvent event) {
	}

	/**
	 * Asks Buddy for the current account's total in the month and year chosen in the combo boxes,
	 * then refreshes the three total fields and the sheet-name labels.
	 */
	public void updateDataFields() {
		try {
			// getSelectedItem is null when a combo box is empty, so this line throws and the catch
			// leaves every field unchanged.
			JTextField1.setText(my_buddy.getCurrentAccountSpecificMonth(JComboBox2.getSelectedItem().toString(), JComboBox1.getSelectedItem().toString()));
			my_buddy.successfullyFilledTAbles = true;
			if (my_buddy.successfullyFilledTAbles) {
				setField(TAAfield, my_buddy.getGrandTotal());
				setField(LSfield, my_buddy.getThisAccountsWorth());
				setField(TVfield, my_buddy.getAccountedWorthCurrentAccount());
				my_buddy.updateVectorNameField();
			}
			// Labels are relabelled only after the totals succeed, since an exception above skips
			// them.
			TVlabel.setText("   " + my_buddy.getCurrentSheetName() + "'s Statement");
			LSlabel.setText("   " + my_buddy.getCurrentSheetName() + "'s Total");
		} catch (Exception e) {
		}
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowClosed(WindowEvent e) {
		this.dispose();
		System.exit(0);
	}

	/**
	 * Closing the window disposes the frame and exits the program with status 0.
	 */
	public void windowClosing(WindowEvent e) {
		this.dispose();
		System.exit(0);
	}

	public void windowDeactivated(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowOpened(WindowEvent e) {
	}
}
