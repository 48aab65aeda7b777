/*
 * Builds the ledger table for one account: rows live in a Vector of row Vectors held here,
 * MyTableModel reads and writes that Vector in place, and a GraysTable shows it with text editors,
 * colour renderers and a month combo box on the statement column. Column positions come from
 * myBuddy.mommy, whose visible_numcol flag picks five or four column names. The model listens to
 * its own events and runs checkTable after each, keeping at least one row and appending a blank
 * row once the last row's column 3 holds text. addBlankRow numbers each new row from the largest
 * serial in column 0.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

class GraysTableMaker implements ItemListener
{
              Buddy myBuddy;
              Vector data;
              GraysTable table;
              JScrollPane scroller;
              MyTableModel myModel;
              
              public GraysTableMaker()
              {
              }//..end of constructor

              /**
               * data and myBuddy must be set before the model and table are built, since building
               * the JTable from the model asks it for column count and names, which read
               * myBuddy.mommy.
               */
              public GraysTableMaker(Vector v, Buddy b)
              {
                  data = v;
                  myBuddy = b;
                  myModel = new MyTableModel(this);
                  table = new GraysTable( myModel );
                  // Typed keys go to GraysTable.processComponentKeyEvent, which turns a typed Tab
                  // into a move to the next editable cell, or the previous one with Shift, and
                  // passes other keys on.
                  KeyAdapter keyListen = new KeyAdapter() {
                  public void keyTyped(KeyEvent e) {
                      table.processComponentKeyEvent(e);
                  }
                 };

                table.addKeyListener( keyListen );
                // The hotkeys (F5, F9, F10) reach MainClass from the table and its cells too.
                table.addKeyListener( myBuddy.mommy );
                ListSelectionModel rowSM = table.getSelectionModel();
					 rowSM.addListSelectionListener(new ListSelectionListener() {
						public void valueChanged(ListSelectionEvent e) {
							//Ignore extra messages.
							if (e.getValueIsAdjusting()) return;
							
							ListSelectionModel lsm =
								(ListSelectionModel)e.getSource();
							if (!lsm.isSelectionEmpty()) {
								int selectedRow = lsm.getMinSelectionIndex();
                          
                              Vector vector = (Vector)data.elementAt( selectedRow );
							}
						}
					 });
					
					// The number, date, description and amount columns each get their own colour
					// renderer and single-click text editor.
					setUpColorColumn( table.getColumnModel().getColumn(myBuddy.mommy.loc_numcol) );
					
					setUpColorColumn( table.getColumnModel().getColumn(myBuddy.mommy.loc_datecol) );
					
					setUpColorColumn( table.getColumnModel().getColumn(myBuddy.mommy.loc_descripcol) );
					
                    setUpColorColumn( table.getColumnModel().getColumn(myBuddy.mommy.loc_amtcol) );

					TableCellRenderer renderer = new ColorizedCell(table, myBuddy.mommy);
					
					
					// The statement column gets the colour renderer but a combo box editor instead
					// of a text field.
					table.getColumnModel().getColumn(myBuddy.mommy.loc_acctcol).setCellRenderer(renderer);
					
                    setUpComboColumn(table.getColumnModel().getColumn(myBuddy.mommy.loc_acctcol));
										
                    // Makes sure a first row exists before anything reads row 0, as getColumnClass
                    // does.
                    myModel.checkTable();

              }//..end of constructor

//-------------------------------------------------
	public GraysTable getTable(){ return table; }


		public void itemStateChanged(ItemEvent e) {
               // Any change in the statement combo box refires an update of the last row.
               myModel.fireNewTableChanged();
		}//..end of method

//-----------------------------------------------

		public void setColumnWidth(int column_num, int idealWidth) {
			table.getColumnModel().getColumn(column_num).setPreferredWidth(idealWidth);
             table.getColumnModel().getColumn(column_num).setWidth(idealWidth);
		}//..end of method

//-----------------------------------------------

          public void setColumnWidths(int wid) {
               // One tenth of the given width, at least 10, is the unit: for wid 800 the unit is
               // 80, so columns 0, 1 and 3 get 80 and column 2 gets 320; for wid 50 the unit rises
               // from 5 to 10.
               wid=wid/10;
               if(wid<10) wid=10;
				
               // Widths are set at fixed positions 0 to 3 only when the number column is shown;
               // otherwise only the refit below applies.
               if(myBuddy.mommy.visible_numcol)
               {
	               setColumnWidth( 0, wid );
                   setColumnWidth( 1, wid );
                   setColumnWidth( 2, 4*wid );
                   setColumnWidth( 3, wid );
               }//..end of if

            // The table then refits its columns to its own width and lays them out again.
            table.sizeColumnsToFit(-1);
            table.doLayout();
        }//..end of method setColumnWidths

//-----------------------------------------------

		public void setUpColorColumn(TableColumn column) {
			TableCellRenderer renderer= new ColorizedCell(table, myBuddy.mommy);
		    column.setCellRenderer( renderer );
             
			// Each column gets a fresh JTextField whose key events also reach myBuddy and mommy,
			// so their key handling works while a cell is being edited; editing starts on one
			// click.
			JTextField cell = new JTextField();
			cell.addKeyListener( myBuddy );
			cell.addKeyListener( myBuddy.mommy );
             DefaultCellEditor dce = new DefaultCellEditor(cell);
			column.setCellEditor( dce );
             dce.setClickCountToStart( 1 );
		}//..end of method setUpColorColumn

//-----------------------------------------------

		public void setUpComboColumn(TableColumn statementColumn) {
			//Set up the combo box editor for the statement cells.
			JComboBox comboBox = new JComboBox();
			// The first item, Unaccounted, is the statement value addBlankRow puts in every new
			// row.
			comboBox.addItem("Unaccounted");
			comboBox.addItem("January");
			comboBox.addItem("February");
			comboBox.addItem("March");
			comboBox.addItem("April");
			comboBox.addItem("May");
			comboBox.addItem("June");
			comboBox.addItem("July");
			comboBox.addItem("August");
			comboBox.addItem("September");
			comboBox.addItem("October");
			comboBox.addItem("November");
			comboBox.addItem("December");
				
               DefaultCellEditor gce = new DefaultCellEditor(comboBox);
			// Registers this maker, so every item change in the combo reaches itemStateChanged.
			comboBox.addItemListener( this );
			statementColumn.setCellEditor( gce );
			
			//Set up the tool tip for the column header.
			TableCellRenderer renderer = statementColumn.getHeaderRenderer();

			// instanceof is false for null, so the tooltip is set only when the column already has
			// a DefaultTableCellRenderer as its own header renderer.
			if( renderer instanceof DefaultTableCellRenderer )
			{
				( (DefaultTableCellRenderer)renderer ).setToolTipText("Click to see a list of choices");
			}
			
		}//..end of method setUpComboColumn

//=================================================================
	static class MyTableModel extends AbstractTableModel implements TableModelListener
	{
	    /**
	     * The model keeps no rows itself; every read and write goes through maker.data, so
	     * replacing that Vector changes what the table shows.
	     */
	    private final GraysTableMaker maker;
	    final String[] columnNames;
         final String[] columnNames_nonumcol;

	    public MyTableModel(GraysTableMaker maker)
         {
	         this.maker = maker;
	         columnNames = new String[] { "Serial #", "Date", "Description", "Amount", "Statement" };
             columnNames_nonumcol = new String[] { "Date", "Description", "amount", "Statement" };
	         // Listening to itself makes every event fired on the model, such as the cell update
	         // from setValueAt or the delete from removeRow, run checkTable.
	         addTableModelListener(this);
	    }

		public synchronized void addBlankRow() {
            maker.myBuddy.mommy.updateDataFields();
            
            Vector newRowVec = new Vector(1, 1);
				int biggest_serialnum = 0;
                String firstletter="";
                // Scans every row from last to first, reading column 0 as a one-letter prefix plus
                // a number. A value shorter than two characters counts as prefix ? and number 1,
                // and an unparsable number as prefix ? and 0. The prefix kept is the one from row
                // 0, the last row scanned. Example: rows C7, C12, x give 7, 12 and 1 with prefix
                // C, so the new serial is C13; a single row with an empty serial gives ?2.
                for(int k=maker.data.size(); k>=1; k--)
                {
					//find biggest serialNumber of all
                    String string = "";
					int bigger = 0;
					Vector rowvec = (Vector)maker.data.elementAt(k-1);
					string = (String)rowvec.elementAt(0);
                    if(string.length()>=2)
                    {
						//then strip off first letter
						firstletter = string.substring( 0,1 );
						string = string.substring( 1,string.length() );
					}
                    else
                    {
                        firstletter="?";
                        string = "1";
                    }//...end of if outer inner
                    try{
                            bigger = Integer.parseInt(string);
                    }catch(Exception e){
                            //an unparsable serial number resets the prefix to "?"
                            firstletter="?";
                            bigger=0;
                    }//..end of try
					
					if( bigger > biggest_serialnum )
					{
						biggest_serialnum = bigger;
					}//..end of if
                }//..end of loop
				biggest_serialnum=biggest_serialnum+1;
				
                // Only when no row gave a number above 0, including when data is empty, does the
                // new row get an empty serial.
                if(biggest_serialnum==1)
                {
                    newRowVec.addElement( "" );
                }
                else
                {
                    newRowVec.addElement( ""+firstletter+Integer.toString(biggest_serialnum) );
                }//....end of if outer inner
                
                // Date, description and amount start empty, then the statement follows, so each
                // new row has five elements.
                for(int k=0; k<3; k++)
               {
						newRowVec.addElement( "" );
               }//..end of for loop
				newRowVec.addElement( "Unaccounted" );

				// Appends at the end index; addRow notifies the JTable directly, so the model's
				// own checkTable listener does not run again here.
				addRow ( newRowVec, maker.data.size() );

               scrollToLastRow();
		}//..end of method
    
          public void addMouseListenerToHeaderInTable(GraysTable table)
          {
	          MouseAdapter listMouseListener = new MouseAdapter()
	          {
		          public void mouseClicked(MouseEvent e)
		          {
                      // Each mouse click on the given table appends a blank row.
                      addBlankRow();
				  }//..end of method
			  };//..end of ListMouseListener;
	          table.addMouseListener(listMouseListener);
          }//..end of method

//-------------------------------------------------

		public void addRow( final Vector rowData, int index )
		{
            maker.data.insertElementAt(rowData, index);
            maker.table.scrollRectToVisible( maker.table.getCellRect( index, 0, false) );
            // The INSERT event is sent straight to the JTable and names the last row, which
            // matches index when the row is appended, as addBlankRow does; model listeners are
            // bypassed, so checkTable is not re-entered from here.
            maker.table.tableChanged(new TableModelEvent(this, (getRowCount() - 1), (getRowCount() - 1),
				  -1, TableModelEvent.INSERT));
			
		}//..end of method

//-------------------------------------------------
	public void checkIfLastRowIsBlankAddBlank(){
		// Tests the serial in column 0 of the last row, unlike checkTable, which tests column 3;
		// data must hold at least one row.
		String strTemp = (String)getValueAt( maker.data.size()-1, 0 );
		if(strTemp.equals("")==false)addBlankRow();         
	}//..end of method

//-------------------------------------------------

	public void checkTable(){
        // An empty Vector gets one blank row; addBlankRow adds exactly one, so the loop body runs
        // once.
        while( (maker.data.size() <=0) )
        {
            addBlankRow();
        }//...end of loop
		
                  // A last row with text in column 3 is no longer blank, so a new blank row is
                  // appended; a fresh blank row has an empty column 3, which stops the chain.
                  String strTemp = (String)getValueAt( maker.data.size()-1, 3 );
                  if(strTemp.equals("")==false)addBlankRow();
	}//..end of method

//-------------------------------------------------
	public void fireNewTableChanged(){
		// Sends an UPDATE for the last row straight to the JTable, so model listeners, checkTable
		// included, do not run.
		maker.table.validate();
     	maker.table.tableChanged( new TableModelEvent( this, ( getRowCount() - 1 ),
				   ( getRowCount() - 1 ), -1, TableModelEvent.UPDATE ) );	
	}//..end of method

//-------------------------------------------------
	public void focusLastRow(){
		// Selects the last row's first cell and starts editing it.
		maker.table.setRowSelectionInterval( maker.data.size()-1, maker.data.size()-1 );
		maker.table.setColumnSelectionInterval( 0,0 );
		maker.table.editCellAt( maker.data.size()-1, 0 );
	}//..end of method
    
    public void focusSpecificRow(int row, int col){
		maker.table.clearSelection();
		maker.table.setRowSelectionInterval( row, row );
		maker.table.setColumnSelectionInterval( col,col );
		maker.table.editCellAt( row, col );
          
          // The cast needs col's editor to be a JTextField, as setUpColorColumn installs; the
          // statement column's combo editor would fail it.
          final JTextField cellToEdit = (JTextField)maker.table.getEditorComponent();
          cellToEdit.setRequestFocusEnabled(true);
          cellToEdit.selectAll();
          
		maker.table.getEditorComponent().requestFocus();
    }//..end of method

//-------------------------------------------------

		public Buddy getBuddy(){
			return maker.myBuddy;
		}//..end of method
	
//-------------------------------------------------

	    public Class getColumnClass(int c) {
	        // Class of the value in row 0 of that column; rows built by addBlankRow hold Strings,
	        // and checkTable keeps row 0 present.
	        return getValueAt(0, c).getClass();
	    }//..end of method

//-------------------------------------------------

	    public int getColumnCount() {
            // Five columns with the number column shown, four without; rows built by addBlankRow
            // keep five elements either way.
            if(maker.myBuddy.mommy.visible_numcol) { return columnNames.length; }
            else { return columnNames_nonumcol.length; }
	    }//..end of method

//-------------------------------------------------

	    public String getColumnName(int col) {
            if(maker.myBuddy.mommy.visible_numcol) { return columnNames[col]; }
            else { return columnNames_nonumcol[col]; }
	    }//..end of method

//-------------------------------------------------
	    
	    public int getRowCount() {
	        return maker.data.size();
	    }//..end of method

//-------------------------------------------------

		public int getSizeOfDataVector() {
	        // Index of the last row, not a count: with 3 rows it returns 2, and GraysTable's Tab
	        // handling adds a row when Tab leaves the last column of that row.
	        return ( maker.data.size() - 1 );
	    }//..end of method

//-------------------------------------------------
	    
	    public Object getValueAt(int row, int col) {
            Vector vector_row = (Vector)maker.data.elementAt(row);
            return vector_row.elementAt(col);
	    }//..end of method

//-------------------------------------------------

	    public boolean isCellEditable(int row, int col) { return true;
	    }//..end of method

//-------------------------------------------------
	    
	    private void printDebugData() {
	        int numRows = getRowCount();
	        int numCols = getColumnCount();
	        
	        for (int i=0; i < numRows; i++) {
	            System.out.print("    row " + i + ":");
	            for (int j=0; j < numCols; j++) {
	            }//..end of for loop j
	            System.out.println();
	        }//..end of for loop i
	        System.out.println("--------------------------");
	    }//..end of method

//-------------------------------------------------

		public void removeRow(Vector rowData, int index )
		{
           
           // Any open edit is finished first, so its value is written back before rows shift under
           // the removed index.
           if (maker.table.isEditing()) maker.table.getCellEditor().stopCellEditing();
           maker.data.removeElementAt(index);
            
           try {
               // Fired through the model's listeners, so the JTable updates and checkTable
               // restores a row if the table became empty.
               fireTableChanged(new TableModelEvent( this, index, index, -1, TableModelEvent.DELETE ) );
           	} catch (Exception e) { System.out.println("Shit!"); }

		}//..end of method

//-------------------------------------------------

		public void replaceModelVector(Vector rowData)
		{
            // The new Vector replaces the table's rows wholesale; later reads use it, and the table
            // is told that every row changed.
            maker.data = rowData;
            maker.table.tableChanged(new TableModelEvent(this));
		}//..end of method

//-------------------------------------------------

		public void scrollToLastRow(){
			maker.table.scrollRectToVisible( maker.table.getCellRect( maker.data.size()-1, 0, false) );
		}//..end of method

//-------------------------------------------------

		public void scroll2row(int row) {
	          maker.table.scrollRectToVisible( maker.table.getCellRect(row, 0, false) );
         }//..end of method

//-------------------------------------------------
	    
	    public void setValueAt(Object value, int row, int col)
          {
               // Rows past the end are ignored; col must fit within that row's Vector.
               if(row<=(maker.data.size()-1))
               {
                   Vector temporary_vector = (Vector)maker.data.elementAt(row);
                   temporary_vector.setElementAt(value, col);
                   
                   // This event reaches the model's own tableChanged, so typing text into the last
                   // row's column 3 appends a new blank row.
                   fireTableCellUpdated(row, col);
               }//..end of if
			}//..end of method
	    
//-------------------------------------------------
	    
	    public void tableChanged( TableModelEvent e )
          {
              checkTable();
		}//..end of method	

//-------------------------------------------------

	}//..end of class MyTableModel

}
//=================================================================
