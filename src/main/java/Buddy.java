/*
 * Shows a set of accounts as tabs of editable tables, loads and saves them through file dialogs,
 * and turns mouse, key and popup-menu events into table and account actions. The shared Hashtable
 * maps each tab title to that account's Vector. Each builder wraps one GraysTable per entry in a
 * JScrollPane and adds it as a tab under its key, so the selected tab's title is how later code
 * finds the account's Vector again. File I/O goes through Hash2File, and totals come from
 * SearchAndSum. Most handlers end by writing the selected tab title into the main window's info
 * field and calling updateDataFields.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;

class Buddy
    implements MouseListener, KeyListener {
  /**
   * Table makers kept so trigger_columnwidths can resize every table. Only
   * addInitialTable_nonumcolumn and fillTablesFromHashtable append to it, and
   * fillTablesFromHashtable empties it first.
   */
  public Vector vector_4_tablemakers = new Vector();
  public int inttemp = 0;
  /**
   * Set false at the start of fillTablesFromHashtable and refreshAfterDeleteSheet. Set true only
   * when their whole try block finishes, so any caught exception leaves it false.
   */
  public boolean successfullyFilledTAbles = false;
  public SearchAndSum sNs = new SearchAndSum();
  /**
   * Static, so it is shared by every Buddy. mousePressed opens a tab dialog on a right-click only
   * while this is true, and clears it first, so later right-clicks on the tabs open no further
   * dialog.
   */
  static boolean make_a_new_dialog = true;
  /**
   * Directory and file last picked in a FileDialog. After a save, the directory is written to
   * config.txt so the next dialog can start there.
   */
  private String directoryname = ""; //for the fileDialog
  private String filename = ""; //for the fileDialog
  private JTabbedPane JTabbedAlpha;
  MainClass mommy;
  /**
   * Keys are tab titles and values are account Vectors handed to GraysTableMaker. addNewTable
   * builds one as a Vector of row Vectors. fillTablesFromHashtable reassigns this field rather
   * than refilling it.
   */
  Hashtable goodies;
  GraysTableMaker gtm;
  /**
   * Table that the Delete Row and Auto Arrange menu items act on. It is set by a right-button
   * release on a table, by tableRightClick and by showControlsPopupMenu.
   */
  private GraysTable tempTable;
  /**
   * Row that menu and key deletes remove. It is taken from the row under the last press or from
   * the table's current selection.
   */
  private int selected_row;
  JPopupMenu controlsPopMen = new JPopupMenu();
//rest of variables for popupmenu
  JMenuItem deleteAccountItem = new JMenuItem();
  JMenuItem addAccountItem = new JMenuItem();
  JSeparator JSeparator3 = new JSeparator();
  JMenuItem openItem = new JMenuItem();
  JMenuItem saveItem = new JMenuItem();
  JSeparator JSeparator4 = new JSeparator();
  JMenu rowMenu = new JMenu();
  JMenuItem addRowItem = new JMenuItem();
  JMenuItem deleteRowItem = new JMenuItem();
  JMenuItem groupRowItem = new JMenuItem();
  JSeparator JSeparator2 = new JSeparator();
  JMenuItem helpItem = new JMenuItem();
  JMenuItem toolItem = new JMenuItem();
  JMenuItem graphItem = new JMenuItem();
  JSeparator JSeparator1 = new JSeparator();

  //*************CONSTRUCTORS*******************

  //empty constructor
  public Buddy() {
    // Only the popup menu is built; goodies, the tabbed pane and the main window stay null with
    // this constructor.
    init();
  }

  //inject those hastables into the buddy
  public Buddy(Hashtable h, JTabbedPane jt, MainClass mom) {
    init();

    // Menu items get this as a MouseListener rather than an ActionListener, so their actions run
    // in mousePressed, which tells them apart by event source.
    deleteRowItem.addMouseListener(this);
    groupRowItem.addMouseListener(this);
    rowMenu.setIcon(new ImageIcon("flyingace.gif"));
    deleteAccountItem.addMouseListener(this);
    deleteAccountItem.setIcon(new ImageIcon("doc147.jpg"));
    addRowItem.addMouseListener(this);
    addAccountItem.addMouseListener(this);
    addAccountItem.setIcon(new ImageIcon("doc146.gif"));
    openItem.addMouseListener(this);
    openItem.setIcon(new ImageIcon("folder05.gif"));
    saveItem.addMouseListener(this);
    saveItem.setIcon(new ImageIcon("savefire.jpg"));
    toolItem.addMouseListener(this);
    toolItem.setIcon(new ImageIcon("fish.jpg"));
    graphItem.addMouseListener(this);
    graphItem.setIcon(new ImageIcon("graph03.gif"));
    helpItem.addMouseListener(this);
    helpItem.setIcon(new ImageIcon("quest.jpg"));
    // The Hashtable is kept by reference, so entries added or removed here are seen by the caller
    // that passed it.
    goodies = h;
    JTabbedAlpha = jt;
    mommy = mom;

  } //ends cnstr

  /**
   * Shows a single image tab titled "Welcome Page". addNewTable and fillTablesFromHashtable test
   * the main window's first tab title for exactly this text to know it must be cleared.
   */
  public void addInitialTable() {
    //This method is a first run through for when Hashtable=null
    ImageCanvas mybutt = new ImageCanvas();
    mybutt.setBorderPainted(false);
    mybutt.setIcon(new ImageIcon("mc.jpg"));
    JScrollPane js = new JScrollPane(mybutt);
    mybutt.initialize(mommy, js, new ImageIcon("mc.jpg").getImage());
    mybutt.setBackground(new Color(43, 143, 255));
    js.setBackground(new Color(43, 143, 255));
    mommy.JTabbedPane1.setBackground(new Color(43, 143, 255));
    mommy.JTabbedPane1.setForeground(Color.yellow);
    Font ff = new Font("Monospaced", Font.BOLD, 16);
    mommy.JTabbedPane1.setFont(ff);
    js.setName("js");
    js.setVerticalScrollBarPolicy(ScrollPaneConstants.
                                  VERTICAL_SCROLLBAR_AS_NEEDED);
    js.setHorizontalScrollBarPolicy

        (ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    js.setName("ScrollPaneTable");
    JTabbedAlpha.add("Welcome Page", js);
    JTabbedAlpha.addMouseListener(this);
  }

  /**
   * Rebuilds every tab from goodies in the Hashtable's key order, which is not insertion order.
   * Any exception is swallowed, leaving the tabs already added in place. Each table maker is
   * recorded for later column resizing.
   */
  public void addInitialTable_nonumcolumn() {
    try  {
      JTabbedAlpha.removeAll();
      Enumeration i = this.goodies.keys();
      while (i.hasMoreElements()) {
        String title_temp = (String)i.nextElement();
        Vector v = (Vector) goodies.get(title_temp);
        gtm = new GraysTableMaker(v, this);
        vector_4_tablemakers.add(gtm);
        GraysTable j = gtm.getTable();
        j.addMouseListener(this);
        JScrollPane js = new JScrollPane();
        js.setName("js");
        js.setVerticalScrollBarPolicy(ScrollPaneConstants.
                                      VERTICAL_SCROLLBAR_ALWAYS);
        js.setHorizontalScrollBarPolicy(ScrollPaneConstants.
                                        HORIZONTAL_SCROLLBAR_ALWAYS);
        js.setViewportView(j);
        js.setName("ScrollPaneTable");
        js.setColumnHeaderView(j.getTableHeader());
        js.getViewport().setBackingStoreEnabled(true); //viewport backingstore
        JTabbedAlpha.addTab(title_temp, js);
        // Runs only for the entry the enumeration yields last, so only that table is scrolled to
        // its final row.
        if (!i.hasMoreElements()) {
          //scroll the last table to its last row
          j.scrollRectToVisible(j.getCellRect(gtm.data.size() - 1, 0, false));
        }
      }
    }
    catch (Exception e) {}
    JTabbedAlpha.addMouseListener(this);
  }

  //*************METHODS***************
  public void addNewTable() {
    //Now check if this is the first sheet and mommy has the welcome page
    String checktab = mommy.JTabbedPane1.getTitleAt(0);
    // getTitleAt(0) throws if the pane has no tabs, so at least one tab must exist when a new
    // account is added.
    if (checktab.equals("Welcome Page")) {
      mommy.tableControlButton.setBackground(Color.lightGray);
      mommy.JTabbedPane1.removeAll();
    }
    // A new account holds one row: five empty strings followed by "blank" as the sixth element.
    Vector newAccountVec = new Vector(1, 1);
    Vector newRowVec = new Vector(1, 1);
    for (int i = 0; i < 5; i++) {
      newRowVec.addElement("");
    }
    newRowVec.addElement("blank");
    newAccountVec.addElement(newRowVec);
    gtm = new GraysTableMaker(newAccountVec, this);
    GraysTable j = gtm.getTable();
//This is to determine the original width column
    gtm.setColumnWidths(mommy.JTabbedPane1.getSize().width);
    j.addMouseListener(this);
    JScrollPane js = new JScrollPane();
    js.setVerticalScrollBarPolicy(ScrollPaneConstants.
                                  VERTICAL_SCROLLBAR_AS_NEEDED);
    js.setHorizontalScrollBarPolicy(ScrollPaneConstants.
                                    HORIZONTAL_SCROLLBAR_AS_NEEDED);
    js.setViewportView(j);
    js.setColumnHeaderView(j.getTableHeader());
    // The new account goes into goodies under the same title as its tab. Later lookups find an
    // account's vector by tab title, so a title already in use gets a number: "Blank2", "Blank3".
    String title = "Blank";
    for (int n = 2; goodies.containsKey(title); n++) {
      title = "Blank" + n;
    }
    goodies.put(title, newAccountVec);
    JTabbedAlpha.addTab(title, js);
    JTabbedAlpha.repaint();
    // Selects the tab just added, so the GraysDialog built next, given index getTabCount() - 1,
    // refers to this new account.
    JTabbedAlpha.setSelectedIndex(JTabbedAlpha.getTabCount() - 1);
    JTabbedAlpha.addMouseListener(this);
    GraysDialog gr = new GraysDialog(JTabbedAlpha, JTabbedAlpha.getTabCount() - 1,
                                     this);
    gr.setVisible(true);
    // Gthread is started after the dialog is shown. It runs on its own thread with the dialog, the
    // new table and the new row Vector.
    Gthread g = new Gthread(gr, j, newRowVec, this);
    g.start();
  }//end addNewTable

  /**
   * Appends a blank row to the selected tab's table model. The cast throws unless the selected
   * tab's viewport holds a GraysTable as its first component.
   */
  public void addRow() {
    int indexCurrentSheet2 = JTabbedAlpha.getSelectedIndex();
    JScrollPane jsp = (JScrollPane) JTabbedAlpha.getComponentAt(
        indexCurrentSheet2);
    GraysTable jt = (GraysTable) jsp.getViewport().getComponents()[0]; //0 because this is not the welcome button
    GraysTableMaker.MyTableModel mod = (GraysTableMaker.MyTableModel) jt.getModel();
    mod.addBlankRow();
  }

  /**
   * Removes the selected account from goodies by its tab title, then rebuilds every tab from what
   * remains. Selection falls to whichever tab the pane selects after being emptied and refilled.
   */
  public void deleteSheet() {

    //from current sheet
    int indexCurrentSheet = JTabbedAlpha.getSelectedIndex();

    //deleted of course
    String nam = JTabbedAlpha.getTitleAt(indexCurrentSheet);

    //now get rid of it .......back
    goodies.remove(nam);

    refreshAfterDeleteSheet();

  } //ends deleteSheet

  //HASHTABLE BUILDER!!!!!!!!!!!!!!!!!!!!
  public void fillTablesFromHashtable(String code) {
    // code is both the dialog title and the parser switch. "wierd open" uses File2Hashtable;
    // otherwise the main window's visible_numcol picks cleaner_File2Hashtable or no_numcol_F2H.
    vector_4_tablemakers.removeAllElements();

    //just declare some stuff
    GraysTable j = new GraysTable();
    Vector v = new Vector(1, 1);
    String title_temp = "";
    GraysTableMaker gtm = new GraysTableMaker();
    this.successfullyFilledTAbles = false;
    int counter = 0;
    try {

      //step one: get file name
      FileDialog ff = fireFD(code, 1);

      //step two: grab file get file shit
      this.directoryname = ff.getDirectory();
      this.filename = ff.getFile();
      // Example: "june.txt" gives indexofdot 4, myext ".txt" and currentfilename "june". A name
      // without a dot gives -1, and substring(-1) throws. A cancelled dialog gives a null name and
      // a NullPointerException. In both cases the exception is caught before any tab is removed.
      int indexofdot = this.filename.lastIndexOf(".");
      String myext = this.filename.substring(indexofdot, this.filename.length());
      mommy.currentfilename = filename.substring(0, indexofdot);

      //step three: remove dumb button used for emptyhastable
      //Now check if this is the first sheet and mommy has the welcome page
      String checktab = mommy.JTabbedPane1.getTitleAt(0);
      if (checktab.equals("Welcome Page")) {
        mommy.JTabbedPane1.removeAll();
      }
      // From here on, a failure leaves the pane holding only the tabs built so far.
      JTabbedAlpha.removeAll();
      if (this.filename != ".null") {
        Hash2File htf = new Hash2File(this.directoryname, this.filename, mommy);
        if (code.equals("wierd open")) {
          goodies = htf.File2Hashtable();
        }
        else if (mommy.visible_numcol) {
          goodies = htf.cleaner_File2Hashtable();
        }
        else {
          goodies = htf.no_numcol_F2H();
        }
        Enumeration enuch = goodies.keys();
        while (enuch.hasMoreElements()) {
          counter++;

          //atleast now we have access to the value strings
          title_temp = (String) enuch.nextElement();

          v = (Vector) goodies.get(title_temp);

          //now make each table
//1. gtm
          gtm = new GraysTableMaker(v, this);
          vector_4_tablemakers.add(gtm);
//2. j
          j = gtm.getTable();
          // Each table is sized from the main window's tabbed pane width as it is added.
          gtm.setColumnWidths(mommy.JTabbedPane1.getSize().width);

          //3.Importantly add the table to the LOR
          j.addMouseListener(this);
//4.Time to make the scrollpane
          JScrollPane js = new JScrollPane();

          //make all tables
          js.setName("js");
          js.setVerticalScrollBarPolicy(ScrollPaneConstants.
                                        VERTICAL_SCROLLBAR_ALWAYS);
          js.setHorizontalScrollBarPolicy(ScrollPaneConstants.
                                          HORIZONTAL_SCROLLBAR_ALWAYS);
          js.setViewportView(j);

          //Important---this scrollpane is for easy recognition with JTabbed
          js.setName("ScrollPaneTable");
          js.setColumnHeaderView(j.getTableHeader());
          js.getViewport().setBackingStoreEnabled(true); //viewport backingstore
          JTabbedAlpha.addTab(title_temp, js);
        } //ends while
      }
//show the name of the selected sheet
      int indexCurrentSheet = JTabbedAlpha.getSelectedIndex();
      String nam = JTabbedAlpha.getTitleAt(indexCurrentSheet);
      mommy.infoField.setText("  " + nam);
      JTabbedAlpha.addMouseListener(this);
      this.successfullyFilledTAbles = true;
    }
    catch (Exception e) {
      this.successfullyFilledTAbles = false;
    }
  }; //ends fillTablesFromHashtable

  /**
   * code 1 makes an open dialog; any other value makes a SAVE dialog. The start directory comes
   * from config.txt, read relative to the directory the new dialog reports.
   */
  public FileDialog fireFD(String label, int code) {
//first make a fileDialog
    FileDialog fileDialogTemp;

    if (code == 1) {
      fileDialogTemp = new FileDialog(mommy, label); ///just the open button
    }
    else {
      fileDialogTemp = new FileDialog(mommy, label, FileDialog.SAVE);
    }

//this file dialog will get me the current directory where I was last working
    String temp = fileDialogTemp.getDirectory();
    file2str slave = new file2str(temp, "config.txt");
    slave.open_read();
    temp = slave.read_as_str();
    // Drops the last character read. Empty text makes substring(0, -1) throw. saveMe calls this
    // outside its try block, so the exception leaves saveMe.
    temp = temp.substring(0, temp.length() - 1); //very weird
    // When the stored text equals this marker, the dialog starts in the working directory's
    // projects folder. For example, a working directory of /work gives the absolute path "/work/."
    // and the result "/work/./projects".
    if (temp.equals("hare krishna")) {
      File f = new File(".");
      temp = f.getAbsolutePath();
      temp = temp + "/projects"; //by deault let's do this
    }

//now that we have this source directory we can put it in our new FileDialog
    fileDialogTemp.setDirectory(temp);
    // AWT FileDialog is modal, so this blocks until the user closes it. Callers then read
    // getDirectory and getFile.
    fileDialogTemp.setVisible(true);
    return fileDialogTemp;
  }

  /**
   * Searches tab titles in order for act_name. If none matches, getTitleAt throws once the counter
   * passes the last tab. It then selects that tab, scrolls to the cell, selects it and starts
   * editing it.
   */
  public void focusRowCurrentTable(int row, int col, String act_name) {
    int counter = 0;
    while (!JTabbedAlpha.getTitleAt(counter).equals(act_name)) {
      counter ++;
    }
    JTabbedAlpha.setSelectedIndex(counter);
    JScrollPane jsp = (JScrollPane) JTabbedAlpha.getComponentAt(counter);
    GraysTable jt = (GraysTable) jsp.getViewport().getComponents()[0]; //0 because this is not the welcome button
    jt.scroll2specific(row, col);
    jt.changeSelection(row, col, false, false);
    jt.editCellAt(row, col);
  }

  /**
   * Totals the selected account via SearchAndSum with mode 1. getThisAccountsWorth and
   * getGrandTotal pass 2.
   */
  public String getAccountedWorthCurrentAccount() {

    //grab my current vector name
    int i = JTabbedAlpha.getSelectedIndex();
    String selectedVector = JTabbedAlpha.getTitleAt(i);

    Vector account_vector = (Vector) goodies.get(selectedVector);

    //now call the search n sum method
    String str_temp = sNs.CalculateThisAccount(account_vector, selectedVector, 1, mommy);

    return str_temp;
  }

  /**
   * The selected account's Vector is looked up by tab title, and the month and year strings are
   * passed on to SearchAndSum unchanged.
   */
  public String getCurrentAccountSpecificMonth(String month, String year){
    //grab my current vector name
    int i = JTabbedAlpha.getSelectedIndex();
    String selectedVector = JTabbedAlpha.getTitleAt(i);

    Vector account_vector = (Vector) goodies.get(selectedVector);

    //now call the search n sum method
    String str_temp = sNs.calculateThisAccountSpecificMonth(account_vector, mommy, month, year);
    return str_temp;

  }

  public String getCurrentSheetName() {

    int indexCurrentSheet = JTabbedAlpha.getSelectedIndex();
    String nam = JTabbedAlpha.getTitleAt(indexCurrentSheet);
    return nam;

  }

  /**
   * Sums every account's mode-2 total as whole cents, then formats the sum back to a decimal
   * string.
   */
  public String getGrandTotal() {
//first we need to enumerate over the goodies
//for each goody ... get grand total
    Enumeration keys2Goodies = this.goodies.keys();
    String specific_key = "";
    int grand_tot = 0;
    String str_temp = "";
    int index_of_dot = 0;
    String str_temp2 = "howdy ho";

//no how for the enumerator fun begins...
    while (keys2Goodies.hasMoreElements()) {
      try {
        specific_key = (String) keys2Goodies.nextElement(); //needed to get to the specific vector
        Vector account_vector = (Vector) this.goodies.get(specific_key);
        str_temp = sNs.CalculateThisAccount(account_vector, specific_key, 2,
                                            mommy);

        //remember that every number in the DB wiht decimal places (cents)
        //can now be reduced to integers, for example, 3.53 = 353
        str_temp2 = str_temp;
        // Removes the dot so "3.53" becomes "3" + "53" = "353" and "-3.53" becomes "-353". This
        // needs exactly two digits after the dot: "3.5" would count as 35. A total with no dot
        // makes substring(0, -1) throw, and that account is skipped by the catch.
        index_of_dot = str_temp.indexOf(".");
        str_temp2 = str_temp2.substring(0, index_of_dot);
        str_temp = str_temp.substring(index_of_dot + 1, str_temp.length());
        str_temp2 = str_temp2.concat(str_temp);

        grand_tot = grand_tot + Integer.parseInt(str_temp2);
      }
      catch (Exception e) {;
      }
    }

    // The sign is handled apart from the digits. For example, 12345 splits at index 3 into "123"
    // and "45", giving "123.45", and -12345 comes back as "-123.45".
    str_temp = Integer.toString(Math.abs(grand_tot));
    // Pads a one-digit total so two digits can be split off: 5 becomes "05" and is returned as
    // ".05", -5 as "-.05", and 0 is returned as ".00".
    if (str_temp.length() <= 1) {
      str_temp = "0" + str_temp;
    }
    index_of_dot = str_temp.length() - 2;
    str_temp2 = str_temp.substring(index_of_dot, str_temp.length());
    str_temp = str_temp.substring(0, index_of_dot);
    str_temp = str_temp + "." + str_temp2;
    if (grand_tot < 0) {
      str_temp = "-" + str_temp;
    }
    return str_temp;
  }

  /**
   * Same pane as getJTabbedAlpha.
   */
  public JTabbedPane getJTabbed() {
    return JTabbedAlpha;
  }

  public JTabbedPane getJTabbedAlpha() {
    return JTabbedAlpha;
  }

  /**
   * Same lookup as getAccountedWorthCurrentAccount but with mode 2, the mode getGrandTotal sums.
   */
  public String getThisAccountsWorth() {

    //grab my current vector name
    int i = JTabbedAlpha.getSelectedIndex();
    String selectedVector = JTabbedAlpha.getTitleAt(i);

    Vector account_vector = (Vector) goodies.get(selectedVector);

    //now call the search n sum method
    String str_temp = sNs.CalculateThisAccount(account_vector, selectedVector, 2, mommy);
    return str_temp;
  }

  /**
   * Builds the popup menu in display order, with row items inside the "Row Options" submenu. Both
   * constructors call it. The action commands set here are not read by this class, which
   * dispatches on event source.
   */
  public void init() {
    controlsPopMen.setForeground(Color.black);
    controlsPopMen.setBackground(new Color(204, 204, 204));
    controlsPopMen.setFont(new Font("Dialog", Font.PLAIN, 12));
    deleteAccountItem.setText("Delete Selected Account");
    deleteAccountItem.setActionCommand("Delete this sheet");
    controlsPopMen.add(deleteAccountItem);
    addAccountItem.setText("Add New Account");
    addAccountItem.setActionCommand("Add New Account");
    controlsPopMen.add(addAccountItem);
    controlsPopMen.add(JSeparator3);
    openItem.setText("Open A File");
    openItem.setActionCommand("Open A File");
    controlsPopMen.add(openItem);
    saveItem.setText("Save To File");
    saveItem.setActionCommand("Save To File");
    controlsPopMen.add(saveItem);
    controlsPopMen.add(JSeparator4);
    rowMenu.setText("Row Options");
    rowMenu.setActionCommand("Row Options");
    controlsPopMen.add(rowMenu);
    addRowItem.setText("Add New Row");
    addRowItem.setActionCommand("Add New Row");
    rowMenu.add(addRowItem);
    deleteRowItem.setText("Delete Selected Row");
    deleteRowItem.setActionCommand("jmenuItem");
    deleteRowItem.setForeground(Color.black);
    deleteRowItem.setBackground(new Color(204, 204, 204));
    deleteRowItem.setFont(new Font("Dialog", Font.PLAIN, 12));
    deleteRowItem.setToolTipText("delete this item");
    rowMenu.add(deleteRowItem);
    groupRowItem.setText("Auto Arrange Rows");
    groupRowItem.setActionCommand("group");
    rowMenu.add(groupRowItem);
    controlsPopMen.add(JSeparator2);
    helpItem.setText("Help");
    helpItem.setActionCommand("Help");
    controlsPopMen.add(helpItem);
    toolItem.setText("Old statement balance");
    toolItem.setActionCommand("Old statement balance");
    controlsPopMen.add(toolItem);
    graphItem.setText("Graph Accounts");
    controlsPopMen.add(graphItem);
    controlsPopMen.add(JSeparator1);
  }

  public void keyPressed(KeyEvent ke) {
    // The typed character is compared with VK_DELETE's code 127, so only the Delete key removes a
    // row.
    int keychar = ke.getKeyChar();
    if (keychar == KeyEvent.VK_DELETE) {

      //find the selected row
      int indexCurrentSheet2 = JTabbedAlpha.getSelectedIndex();
      JScrollPane jsp = (JScrollPane) JTabbedAlpha.getComponentAt(
          indexCurrentSheet2);

      // Takes the scroll pane's first child as its viewport, where other methods use
      // getViewport().
      JViewport jvp = (JViewport) jsp.getComponent(0);

      GraysTable gt = (GraysTable) jvp.getComponent(0);

      selected_row = gt.getSelectedRow();
      //get the model to update the new vector into the right vector
      String nam = JTabbedAlpha.getTitleAt(indexCurrentSheet2);
      Vector v = (Vector) goodies.get(nam);
      GraysTableMaker.MyTableModel mod = (GraysTableMaker.MyTableModel) gt.getModel();
      // Focus moves to a neighbouring row before removal, then to max(row - 1, 0) afterwards. Row
      // 0 focuses row 1, removes row 0, then focuses row 0. Row 5 focuses row 4, removes row 5,
      // then focuses row 4.
      if (selected_row == 0) {
        mod.focusSpecificRow(1, 0);
      }
      else {
        mod.focusSpecificRow(selected_row - 1, 0);
      }

      // The model is given the account's Vector from goodies as well as the row index.
      mod.removeRow(v, selected_row);
      mod.focusSpecificRow(Math.max(selected_row - 1, 0), 0);
    }
  }

  public void keyReleased(KeyEvent ke) {}

  public void keyTyped(KeyEvent ke) {}

  public void mouseClicked(MouseEvent ce) {}

  public void mouseEntered(MouseEvent e) {}

  public void mouseExited(MouseEvent e) {}

  // Begins mouseListener methods
  public void mousePressed(MouseEvent e) {
    if (e.getSource() instanceof GraysTable) {
      GraysTable tempTable = (GraysTable) e.getSource();
      selected_row = tempTable.rowAtPoint(e.getPoint());
    }

    int meta = e.getModifiers();
    // getModifiers is compared with ==, so a right-click held with Shift or Ctrl does not match.
    if (meta == InputEvent.BUTTON3_MASK) //RIGHT_CLICK
    {
      // A right-click on the tab strip opens the tab dialog once. A right-click anywhere else is
      // handed to tableRightClick, which casts the source to GraysTable.
      if (e.getSource() == JTabbedAlpha) //if this is a tab scwewup
      {
        if (make_a_new_dialog) {
          make_a_new_dialog = false;
          GraysDialog g = new GraysDialog(JTabbedAlpha,
                                          JTabbedAlpha.getSelectedIndex(),
                                          this);
          g.setVisible(true);
          e.consume();
          mommy.updateDataFields();
        }
      }
      else //so it's a table

      {
        tableRightClick(e);
      } //ends else
    }
    else if (e.getSource() == deleteRowItem) {

      //first grab the table from selectedscrollpane
      int indexCurrentSheet2 = JTabbedAlpha.getSelectedIndex();
      JScrollPane jsp = (JScrollPane) JTabbedAlpha.getComponentAt(
          indexCurrentSheet2);

      String nam = JTabbedAlpha.getTitleAt(indexCurrentSheet2);
      Vector v = (Vector) goodies.get(nam);
      // Uses the field tempTable from an earlier right-button release or from
      // showControlsPopupMenu, not the table under this press. Unlike keyPressed, focus is not
      // moved again after removal.
      GraysTableMaker.MyTableModel mod = (GraysTableMaker.MyTableModel) tempTable.getModel();
      if (selected_row == 0) {
        mod.focusSpecificRow(1, 0);
      }
      else {
        mod.focusSpecificRow(selected_row - 1, 0);
      }
      mod.removeRow(v, selected_row);

    }
    else if (e.getSource() == groupRowItem) {
      GraysDialog gd = new GraysDialog("please wait");
      gd.setVisible(true);

      //clean automacally
      int indexCurrentSheet2 = JTabbedAlpha.getSelectedIndex();
      JScrollPane jsp = (JScrollPane) JTabbedAlpha.getComponentAt(
          indexCurrentSheet2);

      String nam = JTabbedAlpha.getTitleAt(indexCurrentSheet2);
      Vector v = (Vector) goodies.get(nam);
      GraysTableMaker.MyTableModel mod = (GraysTableMaker.MyTableModel) tempTable.getModel();
      // Ends any open cell edit first, so the typed value is committed before the model's Vector
      // is replaced by the arranged one.
      if (tempTable.isEditing()) tempTable.getCellEditor().stopCellEditing();
      mod.replaceModelVector(sNs.organize_this_vector(v, mommy));
      mod.fireNewTableChanged(); //like newmodelVec
      mod.fireTableDataChanged(); //renew
      e.consume();
      this.updateVectorNameField();
      gd.setVisible(false);
      gd.dispose();
    }
    else if (e.getSource() == deleteAccountItem) {
      this.deleteSheet();

    }
    else if (e.getSource() == addAccountItem) {
      addNewTable();
      controlsPopMen.setVisible(false);
    }
    else if (e.getSource() == addRowItem) {
      addRow();
      controlsPopMen.setVisible(false);
    }
    else if (e.getSource() == openItem) {
      controlsPopMen.setVisible(false);
      mommy.procedure4openFile();
    }
    else if (e.getSource() == saveItem) {
      controlsPopMen.setVisible(false);
      mommy.procedure4save();
    }
    else if (e.getSource() == graphItem) {
      mommy.procedure4graph();
      controlsPopMen.setVisible(false);
    }
    else if (e.getSource() == helpItem) {
      mommy.procedure4help();
      controlsPopMen.setVisible(false);
    }
    else if (e.getSource() == toolItem) {
      mommy.procedure4tool();
      controlsPopMen.setVisible(false);
    }
    else if (e.getSource().getClass().equals(JTabbedAlpha.getClass()) &&
             !JTabbedAlpha.getTitleAt(0).equals("Welcome Page")) {
      int indexCurrentSheet2 = JTabbedAlpha.getSelectedIndex();
      JScrollPane jsp = (JScrollPane) JTabbedAlpha.getComponentAt(
          indexCurrentSheet2);
      GraysTable jt = (GraysTable) jsp.getViewport().getComponents()[0]; //0 because this is not the welcome button
      GraysTableMaker.MyTableModel mod = (GraysTableMaker.MyTableModel) jt.getModel();
      jt.showCell(jt.getRowCount() - 1, jt.getColumnCount());
      mod.focusSpecificRow(jt.getRowCount() - 1, 0);
    }
    // Runs after every branch, menu items included. With no tab selected the index is -1 and
    // getTitleAt throws.
    int indexCurrentSheet = JTabbedAlpha.getSelectedIndex();
    String nam = JTabbedAlpha.getTitleAt(indexCurrentSheet);
    mommy.infoField.setText("  " + nam);
    mommy.updateDataFields();
  }

  public void mouseReleased(MouseEvent e) {
    int meta = e.getModifiers();
    if (meta == InputEvent.BUTTON3_MASK) //RIGHT_CLICK
    {

      // On a right-button release, any source whose class differs from the pane's is cast to
      // GraysTable and kept for the menu actions.
      if (!e.getSource().getClass().equals(JTabbedAlpha.getClass())) {

        tempTable = (GraysTable) e.getSource();
        e.consume();
      }
    }

    int indexCurrentSheet = JTabbedAlpha.getSelectedIndex();
    String nam = JTabbedAlpha.getTitleAt(indexCurrentSheet);

    mommy.infoField.setText("  " + nam);
    mommy.updateDataFields();
  }

//*************END METHODS*******************

  public void refreshAfterDeleteSheet() {

    //declare some stuff
    GraysTable j = new GraysTable();
    GraysTableMaker gtm = new GraysTableMaker();
    this.successfullyFilledTAbles = false;
    int counter = 0;
    try {
      JTabbedAlpha.removeAll();

      Enumeration i = this.goodies.keys();
      while (i.hasMoreElements()) {
        counter ++;
        String title_temp = (String)i.nextElement();
        Vector v = (Vector) goodies.get(title_temp);
        gtm = new GraysTableMaker(v, this);
//to make each table
//1. j
        j = gtm.getTable();
//This is to determine the original width of a column
        gtm.setColumnWidths(mommy.JTabbedPane1.getSize().width);
        j.addMouseListener(this);
        JScrollPane js = new JScrollPane();
        js.setName("js");
        js.setVerticalScrollBarPolicy(ScrollPaneConstants.
                                      VERTICAL_SCROLLBAR_ALWAYS);
        js.setHorizontalScrollBarPolicy(ScrollPaneConstants.
                                        HORIZONTAL_SCROLLBAR_ALWAYS);
        js.setViewportView(j);
        js.setName("ScrollPaneTable");
        js.setColumnHeaderView(j.getTableHeader());
        js.getViewport().setBackingStoreEnabled(true); //viewport backingstore
        JTabbedAlpha.addTab(title_temp, js);
//scroll to the last row
        j.scrollRectToVisible(gtm.table.getCellRect(gtm.data.size() - 1, 0,
            false));
        // counter is 1 only for the first key enumerated. That table gets its last row selected
        // and column 0 put into editing; for 4 rows, row 3 is used.
        if (counter == 1) //only the first table gets the edit focus
        {

          j.setRowSelectionInterval(gtm.data.size() - 1, gtm.data.size() - 1);
          j.setColumnSelectionInterval(0, 0);
          j.editCellAt(gtm.data.size() - 1, 0);
        }

      } //ends while
//Set selected JTabbed title to version of sheet
      int indexCurrentSheet = JTabbedAlpha.getSelectedIndex();
      String nam = JTabbedAlpha.getTitleAt(indexCurrentSheet);
      mommy.infoField.setText("  " + nam);
      JTabbedAlpha.addMouseListener(this);
      this.successfullyFilledTAbles = true;
    }
    catch (Exception e) {
      this.successfullyFilledTAbles = false;
    }
  }

  /**
   * code picks the writer. "wierd save" uses makeHashtable2File. "Save" uses
   * cleaner_makeHashtable2File or no_numcolH2F, chosen by visible_numcol. Any other code writes no
   * data but still records the directory.
   */
  public void saveMe(String code) {

    //this will get me the last directory I was using so I can work conveniently without having to browse to every time I want to select the same dir
    file2str slave2 = new file2str(".", "config.txt");

    //Go get an info frame
    InfoWindow in = new InfoWindow();
    in.JTextPane1.setText(
        "Note: You can name the file anything you like, for example, myfile.txt");
    // The hint window sits to the left of the main window and 50 pixels below its top. A main
    // window at x 500 and a hint 300 wide gives x 200.
    in.setLocation( (int) mommy.getLocation().getX() - in.getSize().width,
                   (int) mommy.getLocationOnScreen().getY() + 50);
    in.setVisible(true);

//first make a fileDialog
    FileDialog ff = fireFD(code, 2);

    try {

      //step two: grab file get file shit
      this.directoryname = ff.getDirectory();
      this.filename = ff.getFile();

      if (this.filename != ".null") {
        if (code.equals("wierd save")) {
          Hash2File htf = new Hash2File(this.directoryname, this.filename, mommy);

          htf.makeHashtable2File(goodies);
        }
        else if (code.equals("Save")) {
          Hash2File htf = new Hash2File(this.directoryname, this.filename, mommy);
          if (mommy.visible_numcol) {
            GraysDialog mygraysdialog = new GraysDialog("Saving,please wait");

            htf.cleaner_makeHashtable2File(goodies);
            mygraysdialog.dispose();
          }
          else {
            htf.no_numcolH2F(goodies);
          }
        } //ends save no number column

      }

      //remember the directory so the next file dialog starts there
      slave2 = new file2str(".", "config.txt");
      // Saved to config.txt in the working directory. fireFD reads config.txt from the directory
      // its dialog reports.
      slave2.open_write();
      slave2.write_as_str(this.directoryname);
      slave2.close();

    }
    catch (Exception e) {
      // Any exception while writing data or config.txt lands here. The hint window and dialog are
      // still hidden afterwards.
      GraysDialog grays = new GraysDialog(
          "DID NOT SAVE!\nThe program unsuccessfully tried to save\nMay be trying to save to a read only file.\nSave failed.\n" +
          "Try changing the file properties before saving.\n\n"
          +
          "it could also be the config.txt file properties");
      grays.setVisible(true);
    }
    in.setVisible(false);
    ff.setVisible(false);
  }

  /**
   * The column passed is getColumnCount(), one past the last index, with the last row.
   */
  public void scrollCurrentTable2LastRow() {
//first grab the table of the selected sheet
    int indexCurrentSheet2 = JTabbedAlpha.getSelectedIndex();
    JScrollPane jsp = (JScrollPane) JTabbedAlpha.getComponentAt(
        indexCurrentSheet2);
    GraysTable jt = (GraysTable) jsp.getViewport().getComponents()[0]; //0 because this is not the welcome button
    jt.scroll2specific(jt.getRowCount() - 1, jt.getColumnCount());
  }

  /**
   * Shows the menu 40 pixels below the triggering component. When the selected tab's viewport
   * holds a GraysTable, that table and its selected row become the target of the row items, and
   * "Add New Account" uses a plain 12-point font. Otherwise it is bold 14-point.
   */
  public void showControlsPopupMenu(ActionEvent me) {
    Component comp = (Component) me.getSource();
    JScrollPane js = (JScrollPane) JTabbedAlpha.getSelectedComponent();
    controlsPopMen.show(comp, 0, 40);

    if (js.getViewport().getComponent(0) instanceof GraysTable) { //check if table
      //then reapint
      controlsPopMen.show(comp, 0, 40);
      GraysTable gt = (GraysTable) js.getViewport().getComponent(0);
      this.tempTable = gt;
      selected_row = this.tempTable.getSelectedRow();
      this.addAccountItem.setFont(new Font("Dialog", Font.PLAIN, 12));
    }
    else {
      this.addAccountItem.setFont(new Font("Dialog", Font.BOLD, 14));
    }
  }

  /**
   * Shows the menu at the mouse position only for the platform's popup trigger, and consumes the
   * event.
   */
  public void showJpopupMenu(MouseEvent me) {
    if (me.isPopupTrigger()) {
      controlsPopMen.show( (Component) me.getSource(), me.getX(), me.getY());
      me.consume();
    }
  }

  public void sortByAccountingDate() {}

  /**
   * Clears the shared flag and opens the tab dialog for the selected tab without checking the flag
   * first, unlike mousePressed.
   */
  public void tabRightClick(MouseEvent e) {

    make_a_new_dialog = false;
    GraysDialog g = new GraysDialog(JTabbedAlpha,
                                    JTabbedAlpha.getSelectedIndex(), this);
    g.setVisible(true);

    e.consume();
  }

  /**
   * rowAtPoint returns -1 when the pointer is below the last row, and that value is kept as
   * selected_row.
   */
  public void tableRightClick(MouseEvent e) {
    this.tempTable = (GraysTable) e.getSource();

    selected_row = this.tempTable.rowAtPoint(e.getPoint());

  }

  /**
   * Applies one width to each recorded table maker in order.
   */
  public void trigger_columnwidths(int wid) {
    for (int p = 0; p < vector_4_tablemakers.size(); p++) {
      GraysTableMaker gu = (GraysTableMaker) this.vector_4_tablemakers.get(p);
      gu.setColumnWidths(wid);
    }

  }

  /**
   * Shows the selected tab's title after two leading spaces, the same format the mouse handlers
   * use.
   */
  public void updateVectorNameField() {
    int indexCurrentSheet = JTabbedAlpha.getSelectedIndex();
    String nam = JTabbedAlpha.getTitleAt(indexCurrentSheet);

    mommy.infoField.setText("  " + nam);
  }

}; //ends class
