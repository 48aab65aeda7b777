/*
 * Sums ledger amounts held as decimal strings and converts between the date, month-name and colour
 * forms used elsewhere in the program. Each summing method walks a Vector of row Vectors and reads
 * the amount, date and accounting-month cells at the column indexes held by MainClass. It turns
 * each amount into whole cents, keeps the rows its filter admits, and turns the cents total back
 * into a string or whole units. Dates are month/day/year strings; the extract_ helpers return 888
 * for a part that cannot be parsed, and testDate treats that as a bad date. Month names map to
 * 1..12 and Unaccounted to 13, and those numbers drive the period filters, the row order and the
 * label colours.
 */
import java.awt.Color;
import java.util.Vector;

public class SearchAndSum
{

	/**
	 * Totals the amount column in cents. With code 1 it adds only rows that have an accounting
	 * month, and with code 2 it adds every row. Any other code adds nothing and gives "0.00". For
	 * example, rows "12.34", "7" and an empty amount give 1234 + 700 + 0, which is returned as
	 * "19.34".
	 */
	public static String CalculateThisAccount(Vector account_vector, String AccountName, int code, MainClass myMainClass)
	{
		boolean insidetheloopboolean = true;
		
		int grand_tot = 0;
		String str_temp = "";
		int int_tmp;
		int index_of_dot = 0;
		String str_temp2 = "0";
		String TheAccountingStatusString = "";
		
		for(int count_up = 0; count_up < account_vector.size(); count_up++)
		 {
			Vector row_vector = (Vector) account_vector.elementAt(count_up);
			
			str_temp = (String) row_vector.elementAt(myMainClass.loc_amtcol);
			TheAccountingStatusString  = (String) row_vector.elementAt(myMainClass.loc_acctcol);
			
			// A blank accounting cell is treated as Unaccounted, so code 1 leaves such rows out of
			// the total.
			if (TheAccountingStatusString.equals(""))
				TheAccountingStatusString = "Unaccounted";	

			// An empty amount becomes zero here, so it takes the normal cents path instead of
			// failing to parse.
			if (str_temp.equals(""))
			str_temp = "0.00";
			
			str_temp2 = str_temp;	
			index_of_dot = str_temp.indexOf(".");
			
			// A whole-number amount gets ".00", so "7" becomes "7.00" and then 700 cents.
			if ((index_of_dot == -1) )
		  	  {
					str_temp = str_temp + ".00";	
					str_temp2 = str_temp;
					index_of_dot = str_temp.indexOf(".");
		  	  }
			
			//amount in cents: digits before the dot followed by the digits after it
			str_temp2 = str_temp2.substring(0,index_of_dot);
			str_temp = str_temp.substring(index_of_dot+1,str_temp.length());
			str_temp2 = str_temp2.concat(str_temp);
			try
			{
				// The amount digits without the dot are parsed as cents; text that does not parse
				// adds 0 instead of stopping the sum.
				int_tmp = Integer.parseInt(str_temp2);
			}catch (Exception e) {int_tmp = 0;}
			
			if (code == 1)
			{
			 
			 // Only rows whose status is not "Unaccounted" add to the total under code 1.
			 insidetheloopboolean = TheAccountingStatusString.equals("Unaccounted") == false;
			 if (insidetheloopboolean == true)
			 {
				grand_tot = grand_tot + int_tmp;
			  
			  }
		 	}
			
			
			else if (code == 2)
			{
				grand_tot = grand_tot + int_tmp;
				}
			}
			
			//format the total in cents as a decimal string; the sign is put back at the end
			str_temp = Integer.toString(Math.abs(grand_tot));
				
			// A padded single digit keeps two cent digits: a total of 5 gives "005", which gives
			// "0.05", -5 gives "-0.05", and 0 gives "0.00".
			if (str_temp.length() <= 1)
			str_temp = "00" + str_temp;
		
			index_of_dot = str_temp.length() - 2;  //point backwards two
			str_temp2 = str_temp.substring(index_of_dot,str_temp.length());
			str_temp = str_temp.substring(0,index_of_dot);
			str_temp = str_temp + "." + str_temp2;
			if (grand_tot < 0)
			str_temp = "-" + str_temp;
			
			return str_temp;
	}
			
	
	/**
	 * Returns the running total in whole units of every row dated on or before the wished day. A
	 * row counts if its year is earlier than wish_year, or if it has the same year and
	 * month*30+day is no greater than wish_day. wish_day must use that same month*30+day scale.
	 * For example, "3/15/2021" gives 105 and counts for wish_year 2021 with wish_day 105 or more.
	 */
	public static int calculateThisAccountSpecificDay(Vector account_vector, MainClass myMainClass, int wish_year, int wish_day)
	{
		int grand_tot = 0;
		String str_temp = "";
		int int_tmp = 0;
		int index_of_dot = 0;
		String str_temp2 = "0";
		
		String entry_year = "";
		String entry_day = "";
		
		int this_Month, this_Year, this_day;
		
		for(int count_up = 0; count_up < account_vector.size(); count_up++)
		 {
			Vector row_vector = (Vector) account_vector.elementAt(count_up);
			
			str_temp = (String) row_vector.elementAt(myMainClass.loc_amtcol);
			// The year is turned back into text so that the 888 failure value can be tested as a
			// string; rows whose date has no parseable year are skipped entirely.
			entry_year = convertInt2String(extract_year((String) (row_vector.elementAt(myMainClass.loc_datecol))));
			if (!(entry_year.equals("888")))
			{
			
			entry_day = convertInt2String(extract_day((String) (row_vector.elementAt(myMainClass.loc_datecol))));		
			str_temp2 = str_temp;
			index_of_dot = str_temp.indexOf(".");
			
			// Unlike the other sums, an empty amount is not changed to "0.00" here; it becomes
			// ".00" and then parses as 0 through the branch below.
			if ((index_of_dot == -1) )
		  	  {
					str_temp = str_temp + ".00";	
					str_temp2 = str_temp;
					index_of_dot = str_temp.indexOf(".");
		  	  }
			if (index_of_dot >= 1)
			{
				str_temp2 = str_temp2.substring(0,index_of_dot);
				str_temp = str_temp.substring(index_of_dot+1,str_temp.length());
				str_temp2 = str_temp2.concat(str_temp);
			}
			else
			{
				// With the dot first, as in ".50", only the digits after it are kept, giving 50
				// cents.
				str_temp2 = str_temp2.substring(1,str_temp.length());
			}
			// An amount that is not a number counts as zero.
			try
			{
				int_tmp = Integer.parseInt(str_temp2);
			}catch (Exception e) {int_tmp = 0;}
			
			
			this_Month = extract_month((String) (row_vector.elementAt(myMainClass.loc_datecol))); 
			this_Year = Integer.parseInt(entry_year);
			// A day number that ignores month lengths; extract_numeric_day uses (month-1)*30
			// instead, so the two scales differ by 30.
			this_day = ((this_Month * 30) + Integer.parseInt(entry_day));
			
			if (this_Year < wish_year)
			{
					grand_tot = grand_tot + int_tmp;
			}	
			else if ((this_day <= wish_day) && (this_Year == wish_year)) 
			{
					grand_tot = grand_tot + int_tmp;
			}	
			}
		 }
	
			//drop the cents and return the whole amount; the sign is put back at the end
			str_temp = Integer.toString(Math.abs(grand_tot));
				
			if (str_temp.length() <= 2)
			str_temp = "00" + str_temp;
		
			index_of_dot = str_temp.length() - 2;  //point backwards two
			str_temp2 = str_temp.substring(index_of_dot,str_temp.length());
			str_temp = str_temp.substring(0,index_of_dot);
			// The two cent digits are cut off before parsing: 12345 gives 123, 50 gives "0050",
			// which gives 0, and -12345 gives -123.
			int int2return = convertString2Int(str_temp);
			if (grand_tot < 0)
			int2return = -int2return;
			return int2return;
	}
	
	/**
	 * Gives a cumulative cents total, formatted like CalculateThisAccount, of every row whose
	 * accounting period falls on or before desired_month of desired_year. The period comes from
	 * the accounting-month cell and the year from the row's date. Both desired values must be a
	 * month name and year text that the converters understand.
	 */
	public static String calculateThisAccountSpecificMonth(Vector account_vector, MainClass myMainClass, String desired_month, String desired_year)
	{
		int grand_tot = 0;
		String str_temp = "";
		int int_tmp;
		int index_of_dot = 0;
		String str_temp2 = "0";
		String TheAccountingStatusString = "";
		
		String entry_year = "";
		
		int this_Month;
		int this_Year;
		int wish_Month;
		int wish_Year;
		int monthCreated;
		
		for(int count_up = 0; count_up < account_vector.size(); count_up++)
		 {
			Vector row_vector = (Vector) account_vector.elementAt(count_up);
			
			str_temp = (String) row_vector.elementAt(myMainClass.loc_amtcol);
			entry_year = convertInt2String(extract_year((String) (row_vector.elementAt(myMainClass.loc_datecol))));
			
			TheAccountingStatusString  = (String) row_vector.elementAt(myMainClass.loc_acctcol);
			
			if (TheAccountingStatusString.equals(""))
				TheAccountingStatusString = "Unaccounted";	

			if (str_temp.equals(""))
			str_temp = "0.00";
			
			str_temp2 = str_temp;	
			index_of_dot = str_temp.indexOf(".");
			
			if ((index_of_dot == -1) )
		  	  {
					str_temp = str_temp + ".00";	
					str_temp2 = str_temp;
					index_of_dot = str_temp.indexOf(".");
		  	  }
			str_temp2 = str_temp2.substring(0,index_of_dot);
			str_temp = str_temp.substring(index_of_dot+1,str_temp.length());
			str_temp2 = str_temp2.concat(str_temp);
		
			try
			{
				int_tmp = Integer.parseInt(str_temp2);
			}catch (Exception e) {int_tmp = 0;}
			
			// The row's month is the month it was accounted in, not the month in its date. A blank
			// cell became "Unaccounted" and so maps to 13, and any other unknown text maps to 0.
			this_Month = convertMonth2Number(TheAccountingStatusString);
			wish_Month = convertMonth2Number(desired_month);
			// A date with no parseable year carries 888 here, so such a row counts whenever
			// wish_Year is greater.
			this_Year = convertString2Int(entry_year);
			wish_Year = convertString2Int(desired_year);
			monthCreated= extract_month((String) (row_vector.elementAt(myMainClass.loc_datecol)));
			
			//accounted in a month before the one it was created in: counts for the next year
			if (monthCreated > this_Month)
			{
				// Example: created "11/5/2020" and accounted "February" gives 11 > 2, so the row
				// counts as January 2021. A month of 0 from unknown text also takes this branch.
				// An Unaccounted row (13) never does.
				this_Year++;
				this_Month=1;
			}	
				
			//unaccounted entries are shifted two years later
			if (this_Month == 13)
			this_Year = this_Year + 2;
			
			// An Unaccounted row from 2020 becomes 2022 with month 13. Because 13 exceeds every
			// wished month, it is added only when wish_Year is 2023 or later.
			if (this_Year < wish_Year)
			{
					grand_tot = grand_tot + int_tmp;
			}	
			else if ((this_Month <= wish_Month) && (this_Year == wish_Year)) 
			{
					grand_tot = grand_tot + int_tmp;
			}
						
		 }
		
			//format the total in cents as a decimal string; the sign is put back at the end
			str_temp = Integer.toString(Math.abs(grand_tot));
					
			if (str_temp.length() <= 1)
			str_temp = "00" + str_temp;
		
			index_of_dot = str_temp.length() - 2;  //point backwards two
			str_temp2 = str_temp.substring(index_of_dot,str_temp.length());
			str_temp = str_temp.substring(0,index_of_dot);
			str_temp = str_temp + "." + str_temp2;
			if (grand_tot < 0)
			str_temp = "-" + str_temp;
							
			return str_temp;
	}

		
	
	
	
	public static String convertInt2String(int in)
	{
		return Integer.toString(in);
	}
	
	
	//converts a month number to its three-letter lower-case abbreviation
	public static String convertIntMonth2String(int intmonth)
	{
		String returnstring = "";
		// Values outside 1..12 fall through the switch and give an empty string.
		switch (intmonth)
		{
		
			case 1: 
			returnstring = "jan";
			break;
			
			case 2: 
			returnstring = "feb";
			break;
			
			case 3: 
			returnstring = "mar";
			break;
			
			case 4: 
			returnstring = "apr";
			break;
					
			case 5: 
			returnstring = "may";
			break;
			
			case 6: 
			returnstring = "jun";
			break;
			
			case 7: 
			returnstring = "jul";
			break;
			
			case 8: 
			returnstring = "aug";
			break;
			
			case 9: 
			returnstring = "sep";
			break;
			
			case 10: 
			returnstring = "oct";
			break;
			
			case 11: 
			returnstring = "nov";
			break;
			
			case 12: 
			returnstring = "dec";
			break;
			
		
		}//end switch
	
	return returnstring;
	
	}
	
		
	/**
	 * Matches exact, case-sensitive full names and returns 0 for anything else. The extra names
	 * "selected" and "hasFocus" give 14 and 15 for getColorFromString. A null name throws
	 * NullPointerException from equals.
	 */
	public static int convertMonth2Number(String monthname)
	{
		int temporal = 0;
		if (monthname.equals("January"))
			temporal = 1;
		else if (monthname.equals("February"))
			temporal = 2;
		else if (monthname.equals("March"))
			temporal = 3;
		else if (monthname.equals("April"))
		 	temporal = 4;
		else if (monthname.equals("May"))
			temporal = 5;
		else if (monthname.equals("June"))
			temporal = 6;
		else if (monthname.equals("July"))
			temporal = 7;
		else if (monthname.equals("August"))
			temporal = 8;
		else if (monthname.equals("September"))
			temporal = 9;
		else if (monthname.equals("October"))
			temporal = 10;
		else if (monthname.equals("November"))
			temporal = 11;
		else if (monthname.equals("December"))
			temporal = 12;
		else if (monthname.equals("Unaccounted"))
			temporal = 13;
		else if (monthname.equals("selected"))
			temporal = 14;
		else if (monthname.equals("hasFocus"))
			temporal = 15;
	
	return temporal;
	}
	
	
	
	//converts an old month-day string to month/day/year
	public static String convertOldDate2SlashFormat(String md, String year)
	{
		// The starting "1" is always replaced by the day that Vector2String gives. The month comes
		// from the first three letters of md, so "mar" with year "2021" gives "3/<day>/2021", and
		// an unknown prefix gives month 0.
		String tempDay = "1";
		String tempMonth = convertInt2String(getMyMonth(md));
		tempDay = Vector2String.getTheOldDay(md); 
		String newDate = tempMonth + "/" + tempDay + "/" + year; 
		
		return newDate;
	}	
	
	
	
	/**
	 * Returns 999 when the text is not a whole number, and prints a console line instead of
	 * throwing, so callers cannot tell a failure from a real 999.
	 */
	public static int convertString2Int(String instring)
	{
		int i = 999;
		try
		{
			i = Integer.parseInt(instring);
			
		}
		catch (Exception e)
		{
			System.out.println("couldn't convertString2Int");
		}
		
		return i;
	}
	
	/**
	 * Maps "1".."13" to month names, with "13" as Unaccounted, and returns any other text
	 * unchanged. A replaced value never equals a later number, so each input is mapped at most
	 * once.
	 */
	public static String convertStringInt2MonthString(String accStat)
	{
	
		if (accStat.equals("1")) accStat = "January";
		if (accStat.equals("2")) accStat = "February";
		if (accStat.equals("3")) accStat = "March";
		if (accStat.equals("4")) accStat = "April";
		if (accStat.equals("5")) accStat = "May";
		if (accStat.equals("6")) accStat = "June";
		if (accStat.equals("7")) accStat = "July";
		if (accStat.equals("8")) accStat = "August";
		if (accStat.equals("9")) accStat = "September";
		if (accStat.equals("10")) accStat = "October";
		if (accStat.equals("11")) accStat = "November";
		if (accStat.equals("12")) accStat = "December";
	 	if (accStat.equals("13")) accStat = "Unaccounted";
	 	
	 	return accStat;
	
	}
	
	/**
	 * Same cents conversion as the summing methods: "12.34" gives 1234, "7" gives 700, and ""
	 * gives 0. Text that fails to parse also gives 0.
	 */
	public static int convertStringMoney2IntMoney (String str_temp)
	{
		String str_temp2 = str_temp;
		int index_of_dot = str_temp.indexOf(".");
		
		if ((index_of_dot == -1) )
	  	  {
				str_temp = str_temp + ".00";	
				str_temp2 = str_temp;
				index_of_dot = str_temp.indexOf(".");
	  	  }
		str_temp2 = str_temp2.substring(0,index_of_dot);
		str_temp = str_temp.substring(index_of_dot+1,str_temp.length());
		str_temp2 = str_temp2.concat(str_temp);
		int cents = 0;
		try
		{
			cents = Integer.parseInt(str_temp2);
		}catch (Exception e) {}
		return cents;
	}
	
	/**
	 * Takes the text between the first and last slash, so "3/15/2021" gives 15. A date with fewer
	 * than two slashes makes the substring throw, which leaves 888.
	 */
	public static int extract_day(String indate)
	{
		int day = 888;
		String day2return = "";
		try
		{
			int index_of_first_slash = indate.indexOf("/");
			index_of_first_slash++;
			int index_of_last_slash = indate.lastIndexOf("/");
			day2return = indate.substring(index_of_first_slash,index_of_last_slash);
			day = Integer.parseInt(day2return);
		}
		catch (Exception e){}
		return day;
	}
	
		/**
		 * Takes the text before the first slash; with no slash, substring(0,-1) throws and 888 is
		 * returned.
		 */
		public static int extract_month(String indate)
	{
		int month = 888;
		try
		{
			String month2return = "";
			int index_of_first_slash = indate.indexOf("/");
			month2return = indate.substring(0,index_of_first_slash);
			month = Integer.parseInt(month2return);
		}
		catch (Exception e){}
		return month;
	}	
	public static int extract_numeric_day(String indate)  //approximate day of the year, counting 30-day months
	{
		// "3/15/2021" gives 2*30 + 15 = 75. A part that fails to parse adds its 888 value to the
		// result.
		int day2go = (extract_month(indate) - 1) * 30 + extract_day(indate);
		return day2go;
	}	
	
	/**
	 * Takes the text after the last slash. A string with no slash is parsed whole, so "2021" gives
	 * 2021. A null or non-numeric value gives 888.
	 */
	public static int extract_year(String indate)
	{
		int year2return = 888;
		try
		{
		String year_text = indate.substring(indate.lastIndexOf("/")+1,indate.length());
		year2return = Integer.parseInt(year_text);
		}
		catch (Exception e){}
		return year2return;
	}	
	
	
	
	public static Color getColorFromString(String stringdate)
	{
		Color label_color = Color.green; //default color green
		try
		{
			// A null name throws from convertMonth2Number and reaches the catch, which returns
			// red. Unrecognised text maps to 0, falls to the default and stays green.
			int code = convertMonth2Number(stringdate);
			
			switch (code)
			{
				case 1: 
				{
				//January
				label_color = new Color(175,175,175);
				break;
				}	
				case 2:
				{
				//February
				label_color = new Color(204,204,153);
				break;
				}
				case 3:
				{
				//March
				label_color = new Color(255,255,204);		
				break;
				}
				case 4:
				{
				//April
				label_color = new Color(255,204,255);
				break;
				}
				case 5:
				{
				//May
				label_color = new Color(204,255,204);		
				break;
				}
				case 6:
				{
				//June
				label_color = new Color(204,204,255);		
				break; 
				}
				case 7:
				{
				//July
				label_color = new Color(255,204,153);		
				break; 
				}
				case 8:
				{
				//August
				label_color = new Color(204,153,255);		
				break; 
				}
				case 9:
				{
				//September
				label_color = new Color(255,204,204);		
				break; 
				}
				case 10:
				{
				//October
				label_color = new Color(204,255,255);
				break; 	
				}
				case 11:
				{
				//November
				label_color = new Color(204,255,153);
				break; 
				}
				case 12:
				{
				//December
				label_color = new Color(102,204,255);			
				break; 
				}
				
				case 13:
				{
				//Unaccounted
				  label_color = Color.white;
				  break; 	
				}
		
				case 14:
				{
				//selected
				  label_color = Color.cyan;
				  break;
				} 	
				case 15:
				{
				// focus
				  label_color = Color.white; 
				  break;
				} 	
					
					
					
					case 420:
				{
				  //light purple
				  label_color = new Color(240,140, 240);
				  break; 	
				}
				
					case 666:
				{
				  //light gray
				  label_color = new Color(240,240, 240);
				  break; 	
				}
				
					case 1000:
				{
				  //red
				  label_color = Color.red;
				  break; 	
				}
				
			
				default:
				break;
			}//end switch
		}
		catch (Exception e)
		{
			label_color = Color.red; 
		
		}
		return label_color;	
	}//end getColorFromString
	
	
	public static int getMyMonth(String inmonth)
	{
		int temporal = 0;
		String prefix = "";
		try
		{
			// Text shorter than three characters makes substring throw, which leaves the prefix
			// empty and the result 0. The match is case-sensitive, so "march" gives 3 but "March"
			// gives 0.
			prefix = inmonth.substring(0,3);
		}
		catch (Exception e)
		{
		}
		
		if (prefix.equals("jan"))
			temporal = 1;
		else if (prefix.equals("feb"))
			temporal = 2;
		else if (prefix.equals("mar"))
			temporal = 3;
		else if (prefix.equals("apr"))
		 	temporal = 4;
		else if (prefix.equals("may"))
			temporal = 5;
		else if (prefix.equals("jun"))
			temporal = 6;
		else if (prefix.equals("jul"))
			temporal = 7;
		else if (prefix.equals("aug"))
			temporal = 8;
		else if (prefix.equals("sep"))
			temporal = 9;
		else if (prefix.equals("oct"))
			temporal = 10;
		else if (prefix.equals("nov"))
			temporal = 11;
		else if (prefix.equals("dec"))
			temporal = 12; 
			
	
		
	return temporal;
	
	}	
	
	   /**
Orders the rows of a vector by a ranked score built from the year and
month created, the month accounted and the day, repeatedly swapping
neighbouring rows until no row scores higher than the one after it.
		*/
		
		public Vector organize_this_vector(Vector inVector, MainClass myMainClass)
		{
			
			// Repeats full passes until one pass makes no swap, so the loop stops once every
			// neighbouring pair is in order.
			String loopString = "continue";
			Vector A = new Vector(1,1);
			Vector B = new Vector(1,1);
			int loopcount = 0;
			while (loopString.equals("continue"))
			{

				loopString = "stop";
				loopcount++;
				for (int count_up = 0; count_up < inVector.size()-1; count_up++)  
				{
				
					
					A = (Vector) inVector.elementAt(count_up);
					 B = (Vector) inVector.elementAt(count_up+1);
					// Pairs where A's column 1 or B's date is empty are never compared or swapped
					// and stay where they are.
					if ((!A.elementAt(1).equals("")) && !B.elementAt(myMainClass.loc_datecol).equals(""))
					{
					int A_year = extract_year((String) A.elementAt(myMainClass.loc_datecol));
					int B_year = extract_year((String) B.elementAt(myMainClass.loc_datecol));
					
					// Years are counted from 1980 so that the scaled scores below stay small. The
					// score is year*400 + accountedMonth*31 + createdDay. For example, created
					// "11/5/2020" and accounted "February" gives 41*400 + 62 + 5 = 16467.
					// Unaccounted, created "3/10/2020", gives 44*400 + 403 + 10 = 18013.
					A_year = A_year - 1980;
					B_year = B_year - 1980;
					//accounted in a month before the one it was created in: next year;
					//unaccounted rows are pushed further back
					int A_monthCreated= extract_month((String) A.elementAt(myMainClass.loc_datecol));
					int A_monthAccounted = convertMonth2Number((String) A.elementAt(myMainClass.loc_acctcol));
					if (A_monthCreated > A_monthAccounted)
						A_year++; 
					if (A_monthAccounted == 13)
						A_year= A_year+4;
					
					int B_monthCreated=  extract_month((String) B.elementAt(myMainClass.loc_datecol));
					int B_monthAccounted = convertMonth2Number((String) B.elementAt(myMainClass.loc_acctcol));
						if (B_monthCreated > B_monthAccounted)
						B_year++; 
					if (B_monthAccounted == 13)
						B_year= B_year+4;

					A_year = 400 *A_year;
					B_year = 400 *B_year;
					int A_score = A_year + (A_monthAccounted * 31);
					int B_score = B_year + (B_monthAccounted *31);
					A_score = A_score + extract_day((String)A.elementAt(myMainClass.loc_datecol));
					B_score = B_score + extract_day((String)B.elementAt(myMainClass.loc_datecol));

					if (A_score > B_score)
					{
					
						// Removing A and reinserting it one place later swaps A with B, so a
						// higher-scoring row moves one step toward the end on each pass.
						inVector.removeElementAt(count_up);
						inVector.insertElementAt(A,count_up+1);
						loopString = "continue";
					}
					}
				}
			}
		return inVector;
		}	
	
	
	/**
	Tests the date format; on a bad date focuses the row and shows an error dialog.
	*/
	
	public static boolean testDate(String indate, int row, int col, 
	MainClass mommie, String accountname)
	{	boolean dateIsGood = true;
		int day = SearchAndSum.extract_day(indate);
		int month = SearchAndSum.extract_month(indate);
		int year = SearchAndSum.extract_year(indate);
	
		// Any part that extract_ could not parse returns 888. The row is focused before the dialog
		// is shown, and the false result tells the caller to stop the save.
		if ((month==888) || (day == 888) || (year == 888))
		{
			mommie.my_buddy.focusRowCurrentTable(row,col,accountname);
			GraysDialog gd = new GraysDialog("Wrong Date Format!\nSave Failed");
			gd.setVisible(true);
			dateIsGood = false;
	
		} 
	
	return dateIsGood;
	}
  
	}
