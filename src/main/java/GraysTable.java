import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * JTable that moves editing with Tab and Shift-Tab, appends a blank row when tabbing out of the
 * last cell, and checks date cells with SearchAndSum.
 */
public class GraysTable extends JTable {
    
    private int iNumRows;
    private int iNumCols;
    
    private static final int BACKWARD = 1001;
    private static final int FORWARD = 1002;
    
    public GraysTable() {
        super();
    }
    
    public GraysTable(int iNumRows, int iNumCols)
    { 
              super(iNumRows, iNumCols);
    }
    
    public GraysTable(java.util.Vector rowData, java.util.Vector columnNames)
    {
              super(rowData, columnNames);
    }
    
    public GraysTable(TableModel dm) 
    { 
              super(dm);
              // Tab reaches the table as this action, from a cell editor too, so it runs
              // tabToNextEditableCell in place of JTable's own move; Shift-Tab keeps JTable's.
              getActionMap().put("selectNextColumnCell", new AbstractAction() {
                  public void actionPerformed(ActionEvent e) { tabToNextEditableCell(FORWARD); }
              });
    }
    
    public GraysTable(TableModel dm, TableColumnModel cm) {
        super(dm, cm);
    }
    
    public GraysTable(TableModel dm, TableColumnModel cm,
            ListSelectionModel sm) 
    {
        super(dm, cm, sm);
    }
    
    public GraysTable(Object[][] rowData, Object[] columnNames) {
        super(rowData, columnNames);
    }
    
    /**
     * Checks the selected row's cell in the given column; false when day, month or year comes back
     * as 888. A row must be selected, since getSelectedRow gives -1 otherwise and the model lookup
     * fails.
     */
    public boolean checkdate(int column) {
              GraysTableMaker.MyTableModel mod = (GraysTableMaker.MyTableModel)getModel();	
		    int row2=getSelectedRow();	
		    String datestring = (String)mod.getValueAt(row2 , column);
		    int day = SearchAndSum.extract_day(datestring);			
		    int month = SearchAndSum.extract_month(datestring);
		    int year = SearchAndSum.extract_year(datestring);
		    boolean errorfree=true;
	
				if( (day==888) || (month==888) || (year==888) )
				{
					errorfree=false;
					
				}//..end of if statement			
		return errorfree;
        
    }
    
    /**
     * Keeps focus traversal inside the table so Tab reaches the key handling below instead of
     * leaving the component.
     */
    public boolean isFocusCycleRoot() {
        return true;
    }
    
    public boolean isManagingFocus() {
        return true;
    }
    
    /**
     * Steps one cell in row-major order and wraps to the opposite corner, changing and returning
     * the same array. With 3 rows and 5 columns, FORWARD from {2,4} gives {0,0} and BACKWARD from
     * {0,0} gives {2,4}. iNumRows and iNumCols must already be set.
     */
    private int[] nextCell(int[] cellArray, int direction) {
        if (direction == FORWARD) {
            // Forward
            // Go for next row, first column till we reach the last column
            if (++cellArray[1] >= iNumCols) {
                // If last column, then go for first row, first column
                cellArray[1] = 0;
                
                // If last row, last column then go for last row, first column
                if (++cellArray[0] >= iNumRows) {
                    cellArray[0] = 0;
                }
            }
        } else {
            // Backward
            // Go for backward row, first column till we reach the first column
            if (--cellArray[1] < 0) {
                // If first column, then go for last row, last column
                cellArray[1] = iNumCols-1;
                
                // If first row, last column then go for last row, last column
                if (--cellArray[0] < 0) {
                    cellArray[0] = iNumRows-1;
                }
            }
        }
        return cellArray;
    }
    
    /**
     * Tab is found from the event's text, because KEY_TYPED events carry VK_UNDEFINED as key code.
     * Consuming it keeps JTable's own Tab handling from also moving the cell.
     */
    public void processComponentKeyEvent(KeyEvent e) {
        if ((e.getID() == KeyEvent.KEY_TYPED) &&
                (e.toString().toLowerCase().indexOf(",tab") >= 0))
        {
            if (e.isShiftDown()) {
                tabToNextEditableCell(BACKWARD);
            } else {
                tabToNextEditableCell(FORWARD);
            }
            e.consume();
            return;
        } else {
            super.processComponentKeyEvent(e);
        }
    }
    
    public void processComponentKeyEvent2( KeyEvent e )
	{
              int ID = e.getID();
              int KT = KeyEvent.KEY_TYPED;
              int keycode = e.getKeyCode();
              // One less than the selected column, so col 0 and col 1 below mean table columns 1
              // and 2.
              int col = this.getSelectedColumn()-1;

              if( ( ID ==  KeyEvent.KEY_RELEASED ) && ( KT ==  KeyEvent.KEY_TYPED ) &&
              ( keycode ==  KeyEvent.VK_ENTER ) && ( col == 0 ) )
              {
					col=col+1;		
					int row = this.getSelectedRow() - 1;		
					String datestring = (String)this.getValueAt(row , col);
					int day = SearchAndSum.extract_day(datestring);			
					int month = SearchAndSum.extract_month(datestring);
					int year = SearchAndSum.extract_year(datestring);
	
					if( (month == 888) || (day == 888) || (year == 888) )
					{
       	             // The rejected text is replaced before the message opens, so the typed date
       	             // is not kept.
       	             this.setValueAt(" oops ", row , col);
						this.revalidate();
						GraysDialog gd = new GraysDialog("Wrong Date Format!");
						gd.setVisible( true );

              				this.editCellAt(row, col);
					}//..end of if statement				
			}// End of IF
			else if( ( ID ==  KeyEvent.KEY_RELEASED ) && ( KT ==  KeyEvent.KEY_TYPED ) &&
              ( keycode ==  KeyEvent.VK_TAB) && ( col == 1) )
              {
              	      int row = this.getSelectedRow();
			       String datestring = (String)this.getValueAt(row, col);
			       int day = SearchAndSum.extract_day(datestring);			
			       int month = SearchAndSum.extract_month(datestring);
			       int year = SearchAndSum.extract_year(datestring);

					if( (month == 888) || (day == 888) || (year == 888) )
					{
       	       	  	    this.setValueAt(" oops ", row , col);
				   	    this.revalidate();
				   	    GraysDialog gd = new GraysDialog("Wrong Date Format!\ntry mm/dd/yyyy");
				   	    gd.setVisible( true );		
				   	    this.editCellAt(row, col);
		             }//..end of if statement
               }//..end of if statement									
			else if( ( ID ==  KeyEvent.KEY_PRESSED ) && ( KT ==  KeyEvent.KEY_TYPED ) &&
              ( keycode ==  KeyEvent.VK_ENTER ) && ( col == 0 ) )
              {
					super.processComponentKeyEvent( e );
					return;
              }//..end of if statement
    
			else if( ( ID ==  KeyEvent.KEY_TYPED ) && ( KT ==  KeyEvent.KEY_TYPED ) &&
              ( keycode ==  KeyEvent.VK_UNDEFINED ) && ( col == 0 ) )
              {
					super.processComponentEvent( e );
					return;
              }//..end of if statement

			  else if( ( ID ==  KeyEvent.KEY_PRESSED ) && ( KT ==  KeyEvent.KEY_TYPED ) &&
              ( keycode ==  KeyEvent.VK_TAB ) && ( col == 0 ) )
              {
					super.processComponentKeyEvent( e );
					return;
              }//..end of if statement
				else if( ( ID ==  KeyEvent.KEY_TYPED ) && ( KT ==  KeyEvent.KEY_TYPED ) &&
              ( keycode ==  KeyEvent.VK_UNDEFINED ) && ( col == 1 ) )
              {
					super.processComponentEvent( e );
					return;
              }//..end of if statement


		if (((e.getID() == KeyEvent.KEY_TYPED) || (e.getID() == KeyEvent.KEY_PRESSED)) &&
                (e.getKeyCode() == KeyEvent.VK_TAB))
		{
			if (e.isShiftDown())
               {
                	tabToNextEditableCell(BACKWARD);
			 }//..end of IF inner
			 else
			 {
               	tabToNextEditableCell(FORWARD);
			 }//..end of IF outer
			 e.consume();
		 }//..end of IF
        else
        {
			super.processComponentKeyEvent( e );
        }//..end of IF
    }
                                
    public void processMouseEvent(MouseEvent me) {
        // Layout is validated before the click is handled, so the cell under the pointer is found
        // against current sizes.
        validate();
        super.processMouseEvent(me);
    }
    
    /**
     * Always scrolls to column 0 of the row and leaves only column 0 selected.
     */
    public void scroll2specific(int row, int col) {
		this.clearSelection();
		this.setColumnSelectionInterval(0, 0);
          this.scrollRectToVisible(this.getCellRect(row, 0, false));
			
    }
    
    /**
     * Scrolls first, then leaves just this row selected.
     */
    public void showCell(int row, int column) {
		Rectangle rect = getCellRect(row, column, true);
          scrollRectToVisible(rect);

		clearSelection();
		setRowSelectionInterval(row, row);
    }
    
    private void tabToNextEditableCell(int direction) {
        GraysTableMaker.MyTableModel mod = (GraysTableMaker.MyTableModel)getModel();
        // With payversion false and more than 100 rows, a purchase message is shown; the move
        // still goes ahead.
        if ((mod.getBuddy().mommy.payversion == false) && (mod.getRowCount() > 100)) {
            //show Dialog asking for registration money....
               GraysDialog gd = new GraysDialog("Please Purchase Me!\ngo to www.registration.example/order.html\nor email orders@registration.example");
               gd.setVisible( true );
        }

        // Number of rows in the table
        iNumRows = getRowCount();
        
        // Number of columns in the table
        iNumCols = getColumnCount();
        
        // Current location of the cursor
        int x = getSelectedRow();
        int y = getSelectedColumn();
        
        // Set once an editable cell is found or the search is back at the start
        boolean exitSearchLoop = false;
        
        // Create an array to hold the next cell location
        int[] cellArray = new int[2];
        
        // Start at the current cell
        cellArray[0] = x;
        cellArray[1] = y;
        
        // If on the last column
        if (y==iNumCols-1) {
            // Check that this is the actual last row
            if (mod.getSizeOfDataVector() == x) {
                // Add a row here
                mod.addBlankRow();
            } else {
                // Go to the first column of the next row
                cellArray[0] = x + 1;
                cellArray[1] = 0;
            }
        } else {
            cellArray[0] = x;
            cellArray[1] = y + 1;
        }
                    
        // Start editing the chosen cell if it is editable
        while (exitSearchLoop == false) {
            if (isCellEditable(cellArray[0], cellArray[1])) {
                clearSelection();
                setRowSelectionInterval(cellArray[0], cellArray[0]);
                setColumnSelectionInterval(cellArray[1], cellArray[1]);
                
                editCellAt(cellArray[0], cellArray[1]);
                // Selecting all the text makes typing replace the cell's contents.
                if (getEditorComponent() instanceof JTextField) {
                    JTextField cellToEdit = (JTextField)getEditorComponent();
                    cellToEdit.setRequestFocusEnabled(true);
                    cellToEdit.selectAll();
                }
                scrollRectToVisible(getCellRect(cellArray[0],cellArray[1], false));
                getEditorComponent().requestFocus();
                exitSearchLoop = true;
            } else if ((cellArray[0] == x) && (cellArray[1] == y)) {
                // Back at the cell where we started
                // Just exit the loop
                exitSearchLoop = true;
                } else {
                // Not editable: try the cell after it
                cellArray = nextCell(cellArray, direction);
                }
        }
        int column = getSelectedColumn();

		// Landing in column 2 checks columns 2 and 1 of the selected row; the message appears only
		// when both fail.
		if(column == 2)
		{
		if( (checkdate(column)==false) && (checkdate(column-1)==false) )
			{
				//show popup
				   GraysDialog gd = new GraysDialog("Wrong Date Format!\ntry mm/dd/yyyy");
				   gd.setVisible( true );		
				}//..end of if inner
			}//..end of if outer
		
    }


    
}
