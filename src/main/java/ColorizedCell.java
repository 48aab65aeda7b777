/*
 * Renders Swing table cells as coloured icons. getTableCellRendererComponent sets font and border,
 * reads the row's text at column jf.loc_acctcol from the model, replaces it with "hasFocus" or
 * "selected" when that applies, and passes it to setValue2, which turns it into a colour via
 * SearchAndSum.getColorFromString and installs a new ColorizedIcon showing the cell value.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

class ColorizedCell extends DefaultTableCellRenderer
 {
	JTable jtable;
	MainClass jf;
	/**
	 * Static name-to-colour table, filled once when the class loads.
	 */
	static Hashtable cache = new Hashtable();
	static {
		cache.put("white", Color.white);
		cache.put("lightGray", Color.lightGray);
		cache.put("gray", Color.gray);
		cache.put("darkGray", Color.darkGray);
		cache.put("black", Color.black);
		cache.put("red", Color.red);
		cache.put("pink", Color.pink);
		cache.put("orange", Color.orange);
		cache.put("yellow", Color.yellow);
		cache.put("green", Color.green);
		cache.put("magenta", Color.magenta);
		cache.put("cyan", Color.cyan);
		cache.put("blue", Color.blue);
	}
	/**
	 * Incremented in both getTableCellRendererComponent and setValue2 when jtable is non-null, so
	 * each rendered cell adds two.
	 */
	int render_count =0;
	public ColorizedCell()
	{

	}
	public ColorizedCell(JTable inj, MainClass injf)
	{
		jtable = inj;
		jf = injf;

	}

   public Component getTableCellRendererComponent(JTable table, Object value,
                                                  boolean isSelected, boolean hasFocus,
                                                  int row, int column)
  {
  		Color fground = Color.black;
  		Color bground = Color.cyan;
  		setFont(table.getFont());
        if (hasFocus) {
            setBorder( UIManager.getBorder("Table.focusCellHighlightBorder") );
            if (table.isCellEditable(row, column)) {
                super.setForeground( UIManager.getColor("Table.focusCellForeground") );
                super.setBackground( UIManager.getColor("Table.focusCellBackground") );
            }
        } else {
            setBorder(noFocusBorder);
        }
	// The cast throws ClassCastException unless the table uses GraysTableMaker.MyTableModel; jf
	// must also be non-null here, and the no-argument constructor leaves it null.
	GraysTableMaker.MyTableModel mod = (GraysTableMaker.MyTableModel)table.getModel();
	if(jtable != null)
	render_count++;
	// the account column's text selects the cell colour, unless focus or selection overrides it
	String month = (String)mod.getValueAt(row, jf.loc_acctcol);
	if(hasFocus)
	{
		month = "hasFocus";
	}
	else if(isSelected)
	{
		month = "selected";
	}

	setValue2(value, month);

        return this;
    }

    protected void setValue2(Object value, String month) {
	Color c = SearchAndSum.getColorFromString(month);
	// The value is cast to String, so a non-string cell value throws here; a fresh icon is built
	// on every call.
	Icon icon = new ColorizedIcon(c, (String)value);
        setIcon(icon);
	if(jtable != null)
	render_count++;
    }

    static class ColorizedIcon implements Icon {
	Color color;
	String my_data = "";

	public ColorizedIcon(Color c, String s) {
	    my_data = s;
	    color = c;
	}

	public int getIconHeight() {
	    return 20;
	}

	public int getIconWidth() {
	    return 20;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
	    int w = getIconWidth();
	    int h = getIconHeight();
	    g.setColor(color);
	    // A width of x+1000 and a height of y+50 reach far past the 20-pixel icon, so the colour
	    // fills the rest of the cell up to the clip.
	    g.fillRect(x-1, y, x+1000, y+50);
	    g.setColor(Color.black);
	    g.drawString(my_data, x+3, y+15);

	}
    }
}
