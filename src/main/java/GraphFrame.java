import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GraphFrame extends JFrame implements KeyListener,MouseListener,WindowListener
{
	public int current_year = 1999;
	public GraysDialog gd;
    public int numpaints = 0;
    public LineDiagram myLineDiagram;
    public MainClass mom;
    public int lastday2graph = 30;
    public boolean is_3d = false;
    public Hashtable extreme_dates = new Hashtable();
    public int this_account_max_negative=0;
    public int this_account_max_positive=0;
    public Image the_background ;
    public Vector years = new Vector(1,1); // keeps track of all the potential years for our accounts
    public boolean zero_line=false;
    boolean visible_total_line = false;
    Hashtable account_arrays = new Hashtable();
    public int[] max_amounts = new int[14];
    public int sample_rate = 1;
    public int maxday = 30;
    public int year = 2000;
    public Hashtable my_goodies = new Hashtable();
    public int arraycounter = 0;
    public String [] big_array = new String[2];
    public boolean lowdataerror =false;
		JTextField dataField = new JTextField();
		boolean fComponentsAdjusted = false;
		public LineDiagram  diagram ;
		protected Display display;
		int vXbegin = 0;
		int vXgap   = 30;
		int vYbegin = -8000;
		int vYgap   = 2000;
		int xGap    = 80;
		int yGap    = 50;
		String header = "ACCOUNTS";
		String xText = "";
		String yText = "";

		JPanel JPanel1 = new JPanel();
		JTextField JTextField1 = new JTextField();
		Checkbox checkbox1 = new Checkbox();
		Checkbox checkbox2 = new Checkbox();
		Checkbox checkbox3 = new Checkbox();

		JPanel JPanel2  = new JPanel();
		JPanel JPanel3  = new JPanel();

	public GraphFrame()
	{
		//{{INIT_CONTROLS
		setTitle("Graphing");
		getContentPane().setLayout(new BorderLayout(0,0));
		getContentPane().setFont(new Font("Dialog", Font.PLAIN, 12));
		setSize(235,148);
		// The frame is first shown by redoEverything.
		setVisible(false);
		JPanel1.setLayout(new GridLayout(1,4,0,0));
		getContentPane().add("North", JPanel1);
		JTextField1.setBackground(Color.black);
		JTextField1.setForeground(Color.cyan);
		JPanel1.add(JTextField1);
		checkbox1.setLabel("3-D");
		JPanel1.add(checkbox1);
		checkbox2.setLabel("Zero");
		JPanel1.add(checkbox2);
		checkbox3.setLabel("Total");
		JPanel1.add(checkbox3);
		JPanel2.setLayout(new GridLayout(1,1,0,0));
		getContentPane().add("Center", JPanel2);
		JPanel3.setLayout(new GridLayout(1,1,0,0));
		getContentPane().add("South", JPanel3);
		//}}

		//{{REGISTER_LISTENERS
		SymWindow aSymWindow = new SymWindow();
		addWindowListener(aSymWindow);
		SymItem lSymItem = new SymItem();
		checkbox1.addItemListener(lSymItem);
		checkbox2.addItemListener(lSymItem);
		checkbox3.addItemListener(lSymItem);

	// now set up our stuff:
		Toolkit t = Toolkit.getDefaultToolkit();
	     the_background  = t.getImage("anim00.gif");
		dataField.addKeyListener ( this);
		JTextField1.addKeyListener ( this);
	   Date date = new Date();
	   // Date.getYear counts from 1900, so this gives the current four-digit year.
	   header = Integer.toString(date.getYear()+1900);
		//}}
	}

	public GraphFrame(String title)
	{
		// Runs the full setup first, so this title replaces "Graphing".
		this();
		setTitle(title);
	}

	void GraphFrame_WindowClosing(WindowEvent event)
	{
		dispose();
	}

	public void addNotify()
	{
		// Record the size of the window prior to calling parents addNotify.
		Dimension d = getSize();

		// Insets are known only once the native peer exists, so the size is read before this call.
		super.addNotify();

		// Guards against growing the window again when addNotify runs a second time.
		if (fComponentsAdjusted)
			return;

		// Adjust components according to the insets
		setSize(getInsets().left + getInsets().right + d.width, getInsets().top + getInsets().bottom + d.height);
		Component components[] = getContentPane().getComponents();
		for (int i = 0; i < components.length; i++)
		{
			Point p = components[i].getLocation();
			p.translate(getInsets().left, getInsets().top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}

public void addYear2List(String year2add)
{// Adds the year to the list unless it is already there.
	// Years are compared as strings and kept in first-seen order, so the buttons appear in that
	// order.
	if (!years.isEmpty() ) {
		//check to see if we have any outstanding years.
		//if the year is new put it in this vector
		boolean found = false;
		for (int q=0; q< years.size();q++){
			String listed_year = (String) years.elementAt(q);
			if (listed_year.equals(year2add)){
				found = true;
			}
		}// end of q for loop
		// put in new year if it is not found
		if (!found)
		{
			years.add(year2add);
		}
	}
	else{
	// add first entry
		years.add(year2add);
	}
}
	void checkbox2_ItemStateChanged(ItemEvent event)
	{
		// Only sets the flag, which the Enter readout shows; nothing is redrawn.
		zero_line = checkbox2.getState();
		if (zero_line)
		{
			JTextField1.setText ("zero line on");
		}
		else
		{
			JTextField1.setText ("zero line off");
		}
	}

	void checkbox3_ItemStateChanged(ItemEvent event)
	{
		// Toggles its own flag instead of reading the box, which matches the box only because both
		// start off.
		visible_total_line = !visible_total_line;
		if ( visible_total_line)
		{
			JTextField1.setText ("total line on");
		}
		else
		{
			JTextField1.setText ("total line off");
		}
		// The total line is built only inside redoEverything, so a redraw is needed for the change
		// to show.
		redoEverything(current_year);

	}

public void fill_ranges_array(int currentYear){

	// first clear vector
	account_arrays = new Hashtable();
	lastday2graph=0;

	Vector entry_vector = new Vector(1,1); //this is a vector of one entry
	Vector accountvector = new Vector(1,1); // this is a vector of vectors each with a single trx
	String keyforvector = "";//this holds the name of the account as a string (not the contents of the account)
	Enumeration en = my_goodies.keys();
	int vectorsize = my_goodies.size(); //this tracks the number of accounts
	int counter2=0;
	while (en.hasMoreElements())
	{
		keyforvector = (String) en.nextElement();
		accountvector = (Vector) my_goodies.get(keyforvector);// contains all of the sub-vectors
														     //that hold each transaction
		int [] array4account_int = new int[365];
		counter2++;
		//now accountvector holds all of the trx's for one specific account

		int initial_account_value = SearchAndSum.calculateThisAccountSpecificDay(accountvector,mom,currentYear-1,365);
		// so now start 365 ints all at this initial account value
		for (int i = 0; i<365; i+=1)
		{
			array4account_int[i]=initial_account_value;
		}
		 int highday = 0;
		  int lowday =  365;
		for (int j = 0; j<accountvector.size()-1; j++)
		{
			entry_vector = (Vector) accountvector.elementAt(j);
			//each sub-subvector holds one transaction.
			// get the year to see if this entry is from this year
			String year_temp = (String) entry_vector.elementAt(mom.loc_datecol);
			int int_year_temp = SearchAndSum.extract_year(year_temp);
			year_temp = SearchAndSum.convertInt2String(int_year_temp);
			addYear2List(year_temp);

			if (int_year_temp == currentYear)
			{ // only look at this period's transactions

				// extract the day
				int numeric_day = SearchAndSum.extract_numeric_day((String) entry_vector.elementAt(mom.loc_datecol));

				if (numeric_day>lastday2graph)
				{
					//find out how far out to draw lines
					lastday2graph=numeric_day;
				}
				if (numeric_day>highday)
				{
					highday=numeric_day;
				}
				if (numeric_day<lowday)
				{
					lowday=numeric_day;
				}
				// now insert this amount into the days from this numeric day until the end of the year
				for (int k= numeric_day; k<365;k++ )
				{
					try
					{
						// A failed amount conversion skips that one day and leaves the rest of the
						// run unchanged.
						array4account_int[k]+=SearchAndSum.convertStringMoney2IntMoney((String) entry_vector.elementAt(mom.loc_amtcol)) / 100;
					}
					catch (Exception e)
					{
					}
				}
			}
		}// end of <= day of year

		// now add a vector of the lowest and highest value
		int [] extremes = new int[2];
		extremes[0] = highday;
		extremes[1] = lowday;
		extreme_dates.put(keyforvector,extremes);
		// now put the array into the hashtable
		account_arrays.put(keyforvector,array4account_int);
		for (int kk = 0; kk<365; kk++)
		{
			// see if these values are extremes:
			int yy = array4account_int[kk];
			replace_if_greater(kk,yy);
		} // end of <kk

	}// end of more elements
}//end of fill ranges array

//************************************************************************************************
public void fill_ranges_array_good(int currentYear){
	// builds the day by day balance of every account with incremental growth

	// first clear vector
	account_arrays = new Hashtable();
	// Clearing both tables also drops any "Total" entry, so turning the total line off removes it
	// on the next redraw.
	extreme_dates = new Hashtable();
	lastday2graph=0;

	Vector entry_vector = new Vector(1,1); //this is a vector of one entry
	Vector accountvector = new Vector(1,1); // this is a vector of vectors each with a single trx
	String keyforvector = "";//this holds the name of the account as a string (not the contents of the account)
	Enumeration en = my_goodies.keys();
	int incremental_account_value = 0;

	// we must keep track of last trx's value
	while (en.hasMoreElements())
	{
		keyforvector = (String) en.nextElement();
		accountvector = (Vector) my_goodies.get(keyforvector);// contains all of the sub-vectors
		//accountvector holds all the transactions for one account
		int [] array4account_int = new int[365];
		// starting balance carried over from the previous year
		incremental_account_value = SearchAndSum.calculateThisAccountSpecificDay(accountvector,mom,currentYear-1,390);

		 // If no transaction falls in currentYear, the extremes stay {0, 365}. rundiagram3 then
		 // draws nothing for this account, because last is not greater than index.
		 int highday = 0;
		  int lowday =  365;
		// Starts at 1, so the first fill begins at day 1.
		int prev_day = 1;
		// The last element of each account vector is never read as a transaction.
		for (int j = 0; j<accountvector.size()-1; j++)
		{
			entry_vector = (Vector) accountvector.elementAt(j);

			//each sub-subvector holds one transaction.
			// get the year to see if this entry is from this year
			String year_temp = (String) entry_vector.elementAt(mom.loc_datecol);
			int int_year_temp = SearchAndSum.extract_year(year_temp);
			year_temp = SearchAndSum.convertInt2String(int_year_temp);
			addYear2List(year_temp);

			if (int_year_temp == currentYear)
			{ // only look at this period's transactions

				// extract the day
				int numeric_day = SearchAndSum.extract_numeric_day((String) entry_vector.elementAt(mom.loc_datecol));
				// Days past 363 (such as 12/34) count on day 363, so the day after stays inside the
				// 365 days of the array.
				if (numeric_day > 363){numeric_day = 363;}

				if (numeric_day>lastday2graph)
				{
					//find out how far out to draw lines
					lastday2graph=numeric_day;
				}
				if (numeric_day>highday)
				{
					highday=numeric_day;
				}
				if (numeric_day<lowday)
				{
					lowday=numeric_day;
				}

				//now get out this amount
				int value = SearchAndSum.convertStringMoney2IntMoney((String) entry_vector.elementAt(mom.loc_amtcol));
				// Integer division drops the last two digits toward zero, so 1999 becomes 19 and
				// -1999 becomes -19.
				value = value/100;

				// We are here because we have hit a new day
				if (numeric_day > prev_day )

				{
					// first fill the old day with the old value

					for (;prev_day<=numeric_day; prev_day++ )
					{

					 	// This loop runs through numeric_day inclusive, so prev_day ends at
					 	// numeric_day + 1.
					 	array4account_int[prev_day]=incremental_account_value;

					}
				}
				// now insert this amount into the days from this numeric day until the end of the year
				incremental_account_value += value;
				// A transaction dated before prev_day adds its amount to the days from its own day
				// up to prev_day - 1. For example, with prev_day 1, a balance of 100 and +20 on
				// day 5, days 1 to 5 first get 100 and prev_day becomes 6. Day 5 then becomes 120,
				// and day 6 is set to 120 just below.
				if (numeric_day < prev_day )
				{
					for (int k= numeric_day; k<prev_day;k++ )
					{
			 			array4account_int[k] += value;
					}
				}

				// prev_day is always one past the last day written, so this gives the day after
				// the transaction its new running balance.
				array4account_int[prev_day]=incremental_account_value;

			} // end of if year is the year we want

		}// end of <= day of year

		// now add a vector of the lowest and highest value
		int [] extremes = new int[2];
		extremes[0] = highday;
		extremes[1] = lowday;
		extreme_dates.put(keyforvector,extremes);
		// now put the array into the hashtable
		account_arrays.put(keyforvector,array4account_int);
		for (int kk = 0; kk<365; kk++)
		{
			// see if these values are extremes:
			int yy = array4account_int[kk];
			// Tracks one max and min across all accounts since redoEverything last reset them, not
			// per account.
			replace_if_greater(kk,yy);
		} // end of <kk

	}// end of more elements

}//end of fill ranges array good
//****************************************************************************************************************


	public void firegd()
	{
		gd = new GraysDialog("Please Wait");
	}

	public Color getColor(int counter)
	{
		Color c = Color.blue;
		if (counter == 0)
		{
			c = new Color (198,37,233);
		}
		else if (counter == 1)
		{
			c = Color.green;
		}
		else if (counter == 2)
		{
			c = Color.red;
		}
		else if (counter == 3)
		{
			c = Color.orange;
		}
		else if (counter == 4)
		{
			c = Color.magenta;
		}
		else if (counter == 5)
		{
			c = new Color(192,192,000);
		}
		return c;
	}

	public void insert_networth(int currentYear)
	{
		Enumeration en = account_arrays.keys();
		int [] networth = new int[365];
		int[] extremes = new int[2];
	 	Date today = new Date();
		int month = today.getMonth();
		int todaysnumericday = today.getDate() + (30 * month);
		String key = "";

		int accounts_latest_value = 0;
		// The total line is drawn from day 1 through day 364.
		extremes[1] = 1;


		while (en.hasMoreElements())
		{
			key = (String) en.nextElement();
			int[] array4account_int9 = (int []) account_arrays.get(key);
			int[] thisaccountsextremes = (int []) extreme_dates.get(key);
			int highday = thisaccountsextremes[0];
			accounts_latest_value =  array4account_int9[highday];
			todaysnumericday = 365;
			extremes[0] = 365;
			// fill in the last of the year with latest value
			for (int day = highday ; day < todaysnumericday;  day++ )
			{
				// Changes each account's own array in place. Days from its last transaction day to
				// 364 keep that day's balance. An account with no transactions this year has
				// highday 0, so its whole array becomes day 0's value.
				array4account_int9[day]=accounts_latest_value;
			}
			extremes[0] = todaysnumericday -1;

			// add in this accounts values
			for( int day2=0;day2<365;day2++)
			{
				networth[day2] +=  array4account_int9[day2];
			}

		}
		extreme_dates.put("Total",extremes);
		// An account whose key is "Total" would be replaced by this entry.
		account_arrays.put("Total",networth);

	}
	public void keyPressed(KeyEvent e)
	{
		String zero_line_text = "false";
		int keycode = e.getKeyCode();
		JTextField1.setText( "key pressed= " + SearchAndSum.convertInt2String(keycode));

		// F1 to F8 store dataField's number.
		// redoEverything later recomputes vXbegin, vYbegin, vYgap and yGap, so those four last
		// only until the next year or total change.
		if (keycode == KeyEvent.VK_F1)
		{
			this.xGap = SearchAndSum.convertString2Int(dataField.getText());
				JTextField1.setText( "  xGap = "  + dataField.getText());
		}
		else if (keycode == KeyEvent.VK_F2)
		{
			this.yGap = SearchAndSum.convertString2Int(dataField.getText());
				JTextField1.setText( "  yGap = "  + dataField.getText());
		}
		else if (keycode == KeyEvent.VK_F3)
		{
			this.year = SearchAndSum.convertString2Int(dataField.getText());
				JTextField1.setText( "  year = "  + dataField.getText());
		}
		else if (keycode == KeyEvent.VK_F4)
		{
			this.sample_rate = SearchAndSum.convertString2Int(dataField.getText());
				JTextField1.setText( "  sample_rate = "  + dataField.getText());
		}
		else if (keycode == KeyEvent.VK_F5)
		{
			this.vXbegin = SearchAndSum.convertString2Int(dataField.getText());
				JTextField1.setText( "  vXbegin = "  + dataField.getText());
		}
		else if (keycode == KeyEvent.VK_F6)
		{
			this.vXgap = SearchAndSum.convertString2Int(dataField.getText());
				JTextField1.setText( "  vXgap = "  + dataField.getText());
		}
		else if (keycode == KeyEvent.VK_F7)
		{
			this.vYbegin = SearchAndSum.convertString2Int(dataField.getText());
				JTextField1.setText( "  vYbegin = "  + dataField.getText());
		}
		else if (keycode == KeyEvent.VK_F8)
		{
			this.vYgap = SearchAndSum.convertString2Int(dataField.getText());
				JTextField1.setText( "  vYgap = "  + dataField.getText());
		}
		else if (keycode == KeyEvent.VK_F9)
		{
		}
		else if (keycode == KeyEvent.VK_F10)
		{
			// dataField is not on screen until F10 adds it.
			JPanel1.add(dataField);
			JPanel1.doLayout();
		}
		else if (keycode == KeyEvent.VK_ENTER)
		{
			// we hit the 'return' key
			SearchAndSum.convertString2Int(dataField.getText());
			zero_line_text = "false";
			if (zero_line) {zero_line_text = "true";}
			JTextField1.setText(  SearchAndSum.convertInt2String(vXbegin) + " " +
								  SearchAndSum.convertInt2String(vXgap)   + " " +
								  SearchAndSum.convertInt2String(vYbegin) + " " +
								  SearchAndSum.convertInt2String(vYgap)   + " " +
								  SearchAndSum.convertInt2String(xGap)    + " " +
								  SearchAndSum.convertInt2String(yGap)    + " " +
								  zero_line_text
								 );
			// Enter redraws with the stored year and maxday and reuses the existing diagram.
			display = new Display(header,xText,yText,xGap,yGap,this,the_background);//This shows the back ground
			JPanel2.removeAll();
			JPanel3.removeAll();
			JPanel2.add("Center", display);
			rundiagram3(year,maxday);
			JPanel2.validate();
			JPanel3.validate();
		}
		else
		{
		// not a legal function key
		}
	}


	public void keyReleased(KeyEvent e)
	{
	}

	public void keyTyped(KeyEvent e)
	{
	}

	public void mouseClicked(MouseEvent e)
	{
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
	}

	public void mousePressed(MouseEvent e)
	{
		// a year button redraws the graph for that year
		// Exact class match, so only java.awt.Button year buttons take this branch. Subclasses and
		// the display fall to the amount readout.
		if  ( e.getSource().getClass() == Button.class )
		{
			Button button_baby =  (Button) e.getSource();
			String year_label = button_baby.getLabel();
			// Labels come from the years vector, which holds year numbers as strings.
			int clicked_year = Integer.parseInt(year_label);
			header=year_label;
			redoEverything(clicked_year);

		}
		else{


		int yloc = e.getY();
		int money = diagram.convertYcoord2amt(yloc);
		dataField.setText("x-location = " + Integer.toString(e.getX()) );

		// An amount is shown only inside the plot margins: 50 pixels from either side, below y 100
		// and above 150 pixels from the bottom.
		if((yloc>100)&&(e.getX()>50)&&(e.getX()<this.getSize().width - 50)&&(yloc<this.getSize().height - 150))
		{
			JTextField1.setText("amount=$" + Integer.toString(money));
		}
		else
		{
			JTextField1.setText("");
		}
		}
	}
	public void mouseReleased(MouseEvent e)
	{
	}

	protected String nextLine(DataInputStream file)
	{
		String line = "";
		try
		{
			// At the end of the stream readLine gives null, and "" is returned.
			String first = file.readLine();
			if (first != null)
				line = first.trim();
		}
		catch (IOException e)
		{
			System.out.println(e.getMessage());
		}

		// skip comment and blank lines
		while (line.startsWith("#") || line.length() == 0)
		{
			try
			{
				String next = file.readLine();
				// If the stream ends while skipping, the last comment or blank line read is
				// returned.
				if (next == null)
					break;
				line = next.trim();
			}
			catch (IOException e)
			{
				System.out.println(e.getMessage());
				break;
			}
		}
		return line;
	}

	public String readline_array()
	{
		// Reads big_array in order. arraycounter is not reset by setUp, and reading past the end
		// throws ArrayIndexOutOfBoundsException.
		String d = big_array[arraycounter];
		arraycounter+=1;
		return d;
	}

	public void redoEverything(int inyear)
	{
		current_year = inyear;
		JPanel3.removeAll();
		JPanel2.removeAll();
		this_account_max_negative=0;
		this_account_max_positive=0;
		// Order matters here. insert_networth reads the arrays and extremes filled here, and
		// stretch_screen_y reads the max and min they leave.
		fill_ranges_array_good(inyear);
		if ( visible_total_line)
		{
			insert_networth(inyear);
		}
		addYear2List(Integer.toString(inyear));
		stretch_screen_y(this.getSize().height);

		display = new Display(this.header,this.xText,this.yText,xGap,yGap,this,the_background);//This shows the back ground
		JPanel2.add("Center", display);

		lowdataerror = false;
		// Checked before the next line replaces a short span with 90, so lowdataerror sees the
		// real last day.
		if (this.lastday2graph <3){lowdataerror=true;}
		if (this.lastday2graph <120){this.lastday2graph = 90;}
		// Rounds lastday2graph - 120 down to a multiple of 30, with division truncating toward
		// zero. 200 gives 60, 130 gives 0, and the forced 90 gives -30.
		this.vXbegin =  this.lastday2graph - 120;
		this.vXbegin  = this.vXbegin / 30;
		this.vXbegin   = 30 * this.vXbegin;

		// The diagram draws onto this display, so the display must be built first. rundiagram3
		// then needs the diagram.
		diagram = new LineDiagram(this.vXbegin, this.vYbegin, this.vXgap , this.vYgap , display, this);
		rundiagram3(inyear,365);
		JPanel2.validate();
		JPanel3.validate();
		setVisible(true);

	}

	public void replace_if_greater(int numeric_day, int amount)
	{
		int overallmaxpos = this.this_account_max_positive;
		if (amount > overallmaxpos)
		{
			this_account_max_positive = amount;
		}
		int overallmaxneg = this.this_account_max_negative;
		if (amount < overallmaxneg)
		{
			this_account_max_negative = amount;
		}
	}
	public void rundiagram3(int y, int max)
	{
		this.maxday = max;
		this.year = y;
		int maxday = max;

		int [] array4account_int = new int[maxday];
		String keyforvector = "";

		Enumeration en = account_arrays.keys();
		int counter2=0;

		while (en.hasMoreElements())
		{
			keyforvector = (String) en.nextElement();
			// getColor returns blue for 888 and for any counter above 5, so only the first six
			// accounts get distinct colours.
			if ( keyforvector.equals("Total") ) {
				diagram.createLine ( getColor(888) , keyforvector );
			} else {
				diagram.createLine ( getColor(counter2) , keyforvector );
				counter2++;
			}

			// put in current account array
			array4account_int = (int[]) account_arrays.get(keyforvector);
			//put in max and min for current account
			int [] extremes2 = (int []) extreme_dates.get(keyforvector);
			// using this for loop we will insert periods and amounts for this account
			int index = extremes2[1];
			int last = extremes2[0];
			// Clamps the drawn range taken from extreme_dates into the array's index range.
			if (index <=-1 ){index = 0;}
			if (last >365 ){last = 365;}
			if ( (index >-1) && (last>index)) {
				int yy;
				// Key F4 can set sample_rate to any number; a step below 1 would never advance index
				// or would run it below 0, so it is taken as 1.
				int hh = Math.max(1, sample_rate);
				for (; index<=last; index+=hh ) {
					yy=array4account_int[index];
					diagram.addDot(index, yy , " " , keyforvector);
				} // end of for index=0
			} //end of if index!=-1
		} // end of while en=more elements

		display.drawDiagram(diagram);
		String button_name = " ";
		int qq;

		// One button per known year, in the order they were added to years. redoEverything and
		// Enter clear JPanel3 before this runs.
		for ( qq=0; qq< years.size();qq++)
		{
			// make a button

			button_name = (String) years.elementAt(qq);
			Button fleeting_button = new Button(button_name);
			fleeting_button.addMouseListener ( this);
			Color coo = new Color(150,170,170);
			fleeting_button.setBackground(coo);

			JPanel3.add(fleeting_button);

		}

		// Display clicks reach mousePressed only through this listener, which is added after
		// diagram exists.
		display.addMouseListener ( this);

	}


public void setUp(Hashtable h, int year)
{
	int maxday = 366;
	int [] array4account_int = new int[maxday];
	Vector vecTemp = new Vector(1,1); //this is a vector of vectors a single record
	Vector vt = new Vector(1,1); // this is a vector of records
	String keyforvector = "";


	Enumeration en = h.keys();
	int size2 = h.size();
	int counter2=0;
	// Layout is one block of 366 slots per account, in hashtable key order. Slot 0 holds the
	// account key and slots 1 to 365 hold day values as strings. The third account's key is at 732
	// and its day kk at 732 + kk.
	String[] array4account = new String[maxday*size2];

	while (en.hasMoreElements())
	{
		// each account starts from zero
		array4account_int = new int[maxday];
		//get a sub vector of records
		keyforvector = (String) en.nextElement();
		vt = (Vector) h.get(keyforvector);
		//set up the array with each sub-vector representing an account name,date and amount
		for (int j=0; j<vt.size()-1; j++)
		{
			vecTemp = (Vector) vt.elementAt(j);
			//now we have extracted the individual sub-vector
			// we need to reduce it so that only account transactions for this year
			// are used.
			int foo = SearchAndSum.extract_year((String) vecTemp.elementAt(1));
			if (foo == year)
			{
					// now we are left with pure year transactions.
					// the next step is to place this into the period specified

					// first make sure that this day is within the maximum for the set
					int p = SearchAndSum.extract_numeric_day((String) vecTemp.elementAt(1));
					if (maxday > p )
					{
						// Each transaction adds its full amount, not divided by 100, to days 1
						// through its own day p. Days after p are unchanged.
						for (int k=1; k<=p; k++ )
						{
							int value = 0;
							try
							{
								value = SearchAndSum.convertStringMoney2IntMoney((String) vecTemp.elementAt(3));
								array4account_int[k]+=value;
							}
							catch (Exception e)
							{
								value = 0;
							}
						}
					}

			}
		} //end of for each transaction
		// now move the int array into the string array
		array4account[counter2*maxday]=keyforvector;
		for (int kk=1; kk<maxday; kk++)
		{
			String ttt = " ";
			try {
				int o =array4account_int[kk];
			}
			catch ( Exception  e){
				array4account_int[kk] = 0;
			}

			ttt = SearchAndSum.convertInt2String(array4account_int[kk]);

			array4account[counter2*maxday +  kk]=ttt;

		}
		counter2++;
	}//ends things

big_array = array4account;
}

	public void setVisible(boolean b)
	{
		super.setVisible(b);
	}

	public void set_background(Image i)
	{
		this.the_background = i;
	}
	public void stretch_screen_y(int current_height)
	{
		// Pads the range by 600 on each side. Calling this twice without a reset pads twice. Max
		// 5000 and min -1000 give vYbegin -1600 and vYgap 1800.
		this_account_max_negative-=600;
		this_account_max_positive+=600;

		vYbegin  = this.this_account_max_negative;
		vYgap    = (this_account_max_positive - this_account_max_negative)/4 ;

		int heightofpanels = 250;
		// Splits the height left after 250 pixels of panels into four rows. A height of 650 gives
		// 100.
		yGap = (current_height-heightofpanels)/4;
	}

	public void windowActivated(WindowEvent e)
	{
	}

	public void windowClosed(WindowEvent e)
	{
	 removeWindowListener(this);
	 dispose();
	}

	public void windowClosing(WindowEvent e)
	{
	 removeKeyListener(this);
	 removeWindowListener(this);
	 gd.setVisible(false);
	 gd.dispose();
	 dispose();
	}

	public void windowDeactivated(WindowEvent e)
	{
	}

	public void windowDeiconified(WindowEvent e)
	{
	}

	public void windowIconified(WindowEvent e)
	{
	}

	public void windowOpened(WindowEvent e)
	{
	}

	class SymItem
	    implements ItemListener
	{
		public void itemStateChanged(ItemEvent event)
		{
			Object object = event.getSource();

			if (object == checkbox1)
			{
				checkbox1_ItemStateChanged(event);
			}
			else if (object == checkbox2)
			{
				checkbox2_ItemStateChanged(event);
			}
			else if (object == checkbox3)
			{
				checkbox3_ItemStateChanged(event);
			}
		}
	}


	void checkbox1_ItemStateChanged(ItemEvent event)
	{
		is_3d = checkbox1.getState();
		if (is_3d)
		{
			JTextField1.setText ("3D mode on");
		}
		else
		{

			JTextField1.setText ("3D mode off");
		}
	}

	class SymWindow extends WindowAdapter
	{
		public void windowClosing(WindowEvent event)
		{
			Object object = event.getSource();

			// Closes only for events from this frame.
			if (object == GraphFrame.this)
			{
				GraphFrame_WindowClosing(event);
			}
		}
	}


}
