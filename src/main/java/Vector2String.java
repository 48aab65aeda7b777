/*
 * Converts records of six string fields between Vector rows and pipe-delimited text. A row holds a
 * number, date, description, amount, a field at index 4 and a year. The writers skip rows whose
 * number is blank, "N/A" or "N''A", or whose amount is "0.00", and several reshape the date and
 * the index-4 field through SearchAndSum. The readers split text with StringTokenizer. When the
 * index-4 field is under three characters, they rebuild the date as month/day/year with help from
 * getTheOldDay. The multi-row text built by MakeBeta and MakeVector2String is what the "|" branch
 * of MakeString2Vector parses.
 */
import java.util.StringTokenizer;
import java.util.Vector;

class Vector2String
{

 /**
  * Serializes every row but the last, since the loop stops at size()-1. Each kept row adds "\n|"
  * plus six fields joined by "|", and one "|" closes the text. Two rows give
  * "\n|n1|...|y1\n|n2|...|y2|", while an empty or one-element vector gives just "|".
  */
 public static String MakeBeta(Vector inVector)
 {
     String numTemp="";
     String dateTemp="";
     String descripTemp="";
     String amountTemp="";
     String accStat="";
     String yearTemp="";
     Vector vecTemp=new Vector(1,1);
     String strTemp="";
     for(int j=0;j<inVector.size()-1;j++)
     {
         vecTemp=(Vector)inVector.elementAt(j);
         String eq=(String)vecTemp.elementAt(0);
         if (!(eq.equals("")))
         {
             numTemp=(String)vecTemp.elementAt(0);
             dateTemp=(String)vecTemp.elementAt(1);
             // The year comes from the date, not element 5. The date becomes the converted month,
             // a space, then the day, and element 4 goes through convertMonth2Number and back to
             // text.
             yearTemp=SearchAndSum.convertInt2String((SearchAndSum.extract_year(dateTemp)));
             String adjusted_dateTemp=SearchAndSum.convertIntMonth2String((SearchAndSum.extract_month(dateTemp)));
             dateTemp=adjusted_dateTemp+" "+SearchAndSum.extract_day(dateTemp);
             descripTemp=(String)vecTemp.elementAt(2);
             amountTemp=(String)vecTemp.elementAt(3);
             accStat=SearchAndSum.convertInt2String(SearchAndSum.convertMonth2Number((String)vecTemp.elementAt(4)));
         }//end if eq equals ""
         
         // The empty statement is the filter. A row whose number is "", "N/A" or "N''A", or whose
         // amount is "0.00", adds nothing; the fields above are only read for a row with a number.
         if ((eq.equals(""))||(numTemp.equals("N/A"))||amountTemp.equals("0.00")||(numTemp.equals("N''A"))); //append nothing
         else //build my string
             strTemp=strTemp+"\n|"+numTemp+"|"+dateTemp+"|"+descripTemp+"|"
             +amountTemp+"|"+accStat+"|"+yearTemp;
     }//end for vec size
     // This single pipe closes only the last row; the rows before it are separated just by "\n|".
     strTemp=strTemp+"|";
     return strTemp;
 } //end MakeBeta


       /**
        * Parses one row of exactly six tokens into a six-element row. With fewer tokens,
        * nextElement throws NoSuchElementException.
        */
       static Vector MakeRowString2Vector(String instring,String delimitor)
   {
     Vector rowVec=new Vector(1,1);
     String numTemp="";
     String dateTemp="";
     String descripTemp="";
     String amountTemp="";
     String accStat="";
     String yearTemp="";
     StringTokenizer strToke=new StringTokenizer(instring,delimitor);
     
     numTemp=(String)strToke.nextElement();
     dateTemp=(String)strToke.nextElement();
     descripTemp=(String)strToke.nextElement();  
     
     amountTemp=(String)strToke.nextElement();
     
     accStat=(String)strToke.nextElement(); 
            
     yearTemp=(String)strToke.nextElement();
     yearTemp=Hash2File.removeNLs(yearTemp);
     // A short index-4 field is what the writers produce when they pass element 4 through
     // convertMonth2Number. The "month day" date is then rebuilt as month/day/year, and the field
     // is turned back with convertStringInt2MonthString. A longer field leaves the row as read.
     if(accStat.length()<3)
     {
         String tempMonth="0";
         String tempDay="1";
         tempMonth=SearchAndSum.convertInt2String((SearchAndSum.getMyMonth(dateTemp)));
         tempDay=Vector2String.getTheOldDay(dateTemp);
         String newDate=tempMonth+"/"+tempDay+"/"+yearTemp;
         accStat=SearchAndSum.convertStringInt2MonthString(accStat);
         rowVec.addElement(numTemp);
         rowVec.addElement(newDate);
         rowVec.addElement(descripTemp);
         rowVec.addElement(amountTemp);
         rowVec.addElement(accStat);
         rowVec.addElement(yearTemp);
         
     }
     
     else //the mm/dd/year format wasn't stripped!
     {
         rowVec.addElement(numTemp);
         rowVec.addElement(dateTemp);
         rowVec.addElement(descripTemp);
         rowVec.addElement(amountTemp);
         rowVec.addElement(accStat);
         rowVec.addElement(yearTemp);
     }
     return rowVec;
 }   

    /**
     * Single-row writer that converts the date and element 4 as MakeBeta does, taking the year
     * from the date. It returns "|n|date|desc|amt|acc|year|\n", with pipes at both ends, or "" for
     * a filtered row.
     */
    public static String MakeRowVector2String(Vector vecTemp)
 {
     	String numTemp="";
     String dateTemp="";
     String descripTemp="";
     String amountTemp="";
     String accStat="";
     String yearTemp="";
     
     String strTemp="";
     numTemp=(String)vecTemp.elementAt(0);
     dateTemp=(String)vecTemp.elementAt(1);
     yearTemp=SearchAndSum.convertInt2String((SearchAndSum.extract_year(dateTemp)));
	      String adjusted_dateTemp=SearchAndSum.convertIntMonth2String((SearchAndSum.extract_month(dateTemp)));
	     
	      dateTemp=adjusted_dateTemp+" "+SearchAndSum.extract_day(dateTemp);
     descripTemp=(String)vecTemp.elementAt(2);
     amountTemp=(String)vecTemp.elementAt(3);
     accStat=SearchAndSum.convertInt2String(SearchAndSum.convertMonth2Number((String)vecTemp.elementAt(4)));
     if ((numTemp.equals(""))||(numTemp.equals("N/A"))||amountTemp.equals("0.00")||(numTemp.equals("N''A"))); //append nothing
         else //build my string
             strTemp="|"+numTemp+"|"+dateTemp+"|"+descripTemp+"|"
             +amountTemp+"|"+accStat+"|"+yearTemp+"|\n";
     
    return strTemp;

}   
 /**
  * Parses multi-row text into a vector of six-element rows for "|", or into a flat vector of
  * tokens for "~". Any other delimiter returns an empty vector.
  */
 public static final Vector MakeString2Vector(String instring, String delimitor)
 {    
     
     String strTemp="";
     String numTemp="";
     String dateTemp="";
     String descripTemp="";
     String amountTemp="";
     String accStat="";
     String yearTemp="";
     
     Vector vecTemp= new Vector(1,1); 
     StringTokenizer strToke=new StringTokenizer(instring,delimitor);
     // The test compares references. String literals are interned, so a caller passing the literal
     // "|" takes this branch.
     if(delimitor=="|")
     {
         // Text from MakeBeta starts with "\n|", so there is one token before the first pipe, and
         // each row adds six more. With 1+6r tokens the integer division gives r; for two rows,
         // 13/6 = 2.
         int row_counter=strToke.countTokens()/6;
         // That leading token is kept and later inserted at index 0, so the rows start at index 1.
         // Text with no tokens makes this call throw.
         String name=(String)strToke.nextElement();
         for(int j=0;j<row_counter;j++)
         {
             numTemp=(String)strToke.nextElement();
             dateTemp=(String)strToke.nextElement();
             
             
             
             descripTemp=(String)strToke.nextElement();  
             
             amountTemp=(String)strToke.nextElement();
             
             accStat=(String)strToke.nextElement(); 
             yearTemp=(String)strToke.nextElement();
             // Every year except the last is followed by the "\n" of the next row's "\n|"
             // separator, so one trailing newline is cut here.
             char c=yearTemp.charAt(yearTemp.length()-1);
             if(c=='\n')
            	 yearTemp=yearTemp.substring(0,yearTemp.length()-1);
             if(accStat.length()<3)
             {
                 String tempMonth="0";
                 String tempDay="1";
                 tempMonth=SearchAndSum.convertInt2String((SearchAndSum.getMyMonth(dateTemp)));
                 tempDay=Vector2String.getTheOldDay(dateTemp);
                 String newDate=tempMonth+"/"+tempDay+"/"+yearTemp;
                 accStat=SearchAndSum.convertStringInt2MonthString(accStat);
                 Vector rowVec=new Vector(1,1);
                 rowVec.addElement(numTemp);
                 rowVec.addElement(newDate);
                 rowVec.addElement(descripTemp);
                 rowVec.addElement(amountTemp);
                 rowVec.addElement(accStat);
                 rowVec.addElement(yearTemp);
                 // Only rows numbered "N/A" are dropped here; rows numbered "N''A" or with amount
                 // "0.00" are kept.
                 if ((numTemp.equals("N/A"))||(numTemp.equals("N/A"))); //do nothing
                 else
                     vecTemp.addElement(rowVec);
             }
             else //the mm/dd/year format wasn't stripped!
             {
                 Vector rowVec=new Vector(1,1);
                 rowVec.addElement(numTemp);
                 rowVec.addElement(dateTemp);
                 rowVec.addElement(descripTemp);
                 rowVec.addElement(amountTemp);
                 rowVec.addElement(accStat);
                 rowVec.addElement(yearTemp);
                 if ((numTemp.equals("N/A"))||(numTemp.equals("N/A"))); //do nothing
                 else
                     vecTemp.addElement(rowVec);
             }
         }//end for #of rows
        vecTemp.insertElementAt(name,0);
             
     }//end if my delimitor exists
     
     else if (delimitor=="~")//try to set tilde as delimitor
     {  String tildatemp="";
       // In the tilde branch each token becomes one String element, with no grouping into rows and
       // no leading token set aside.
       int counter=strToke.countTokens();
       for(int j=0;j<counter;j++)
       {
           tildatemp=(String)strToke.nextElement();
           vecTemp.addElement(tildatemp);
       }
           
     }
     return vecTemp;
     
 }   //end of makeString2Vector

/**
 * Works like MakeBeta but covers every element, including the last. It writes the six fields
 * unchanged, using element 5 as the year, and an empty vector gives "|".
 */
public static String MakeVector2String(Vector inVector)
{
	    String numTemp="";
    String dateTemp="";
    String descripTemp="";
    String amountTemp="";
    String accStat="";
    String yearTemp="";
    Vector vecTemp=new Vector(1,1);
    String strTemp="";
    for(int j=0;j<inVector.size();j++)
    {
        vecTemp=(Vector)inVector.elementAt(j);
        numTemp=(String)vecTemp.elementAt(0);
        dateTemp=(String)vecTemp.elementAt(1);
        descripTemp=(String)vecTemp.elementAt(2);
        amountTemp=(String)vecTemp.elementAt(3);
        accStat=(String)vecTemp.elementAt(4);
        yearTemp=(String)vecTemp.elementAt(5);
        if ((numTemp.equals(""))||(numTemp.equals("N/A"))||amountTemp.equals("0.00")||(numTemp.equals("N''A"))); //append nothing
        else //build my string
            strTemp=strTemp+"\n|"+numTemp+"|"+dateTemp+"|"+descripTemp+"|"
            +amountTemp+"|"+accStat+"|"+yearTemp;
        
    }//end for vec size
    
    strTemp=strTemp+"|";
    return strTemp;
}	

/**
 * Returns the text after the first space, so "X 15" gives "15". With no space, indexOf gives -1
 * and the whole string comes back. Any exception, such as a null date, yields "28".
 */
public static String getTheOldDay(String inOLDdate)
{
	String tempMonthOrDay="";

    try
    {
    int space=inOLDdate.indexOf(" ");
   tempMonthOrDay=inOLDdate.substring(space+1,inOLDdate.length());
    }
    catch(Exception e){tempMonthOrDay="28";}

    return tempMonthOrDay;
}
      /**
       * The number column is written as "000" whatever element 0 holds, so the number checks never
       * match and only an amount of "0.00" gives "". The other five fields are written as stored.
       */
      public static String new_makeRowVector2String(Vector vecTemp)
 {
     	String numTemp="";
     String dateTemp="";
     String descripTemp="";
     String amountTemp="";
     String accStat="";
     String yearTemp="";
     
     String strTemp="";
     numTemp=(String)vecTemp.elementAt(0);
     
     numTemp="000";
     dateTemp=(String)vecTemp.elementAt(1);
     descripTemp=(String)vecTemp.elementAt(2);
     amountTemp=(String)vecTemp.elementAt(3);
     accStat=(String)vecTemp.elementAt(4);
     yearTemp=(String)vecTemp.elementAt(5);
     if ((numTemp.equals(""))||(numTemp.equals("N/A"))||amountTemp.equals("0.00")||(numTemp.equals("N''A"))); //append nothing
         else //build my string
             strTemp="|"+numTemp+"|"+dateTemp+"|"+descripTemp+"|"
             +amountTemp+"|"+accStat+"|"+yearTemp+"|\n";
     
    return strTemp;

} 
      /**
       * Reads six tokens like MakeRowString2Vector but drops the number. The short-field branch
       * returns four elements (date, description, amount, index-4 field) without the year. The
       * other branch returns five, with the year last.
       */
      public static Vector no_numcol_MakeRowString2Vector(String instring,String delimitor)
      {
        Vector rowVec=new Vector(1,1);
        String numTemp="";
        String dateTemp="";
        String descripTemp="";
        String amountTemp="";
        String accStat="";
        String yearTemp="";
        StringTokenizer strToke=new StringTokenizer(instring,delimitor);
                
        numTemp=(String)strToke.nextElement();
        dateTemp=(String)strToke.nextElement();
        descripTemp=(String)strToke.nextElement();  
        
        amountTemp=(String)strToke.nextElement();
        
        accStat=(String)strToke.nextElement(); 
               
        yearTemp=(String)strToke.nextElement();
        yearTemp=Hash2File.removeNLs(yearTemp);
        if(accStat.length()<3)
        {
            String tempMonth="0";
            String tempDay="1";
            tempMonth=SearchAndSum.convertInt2String((SearchAndSum.getMyMonth(dateTemp)));
            tempDay=Vector2String.getTheOldDay(dateTemp);
            String newDate=tempMonth+"/"+tempDay+"/"+yearTemp;
            accStat=SearchAndSum.convertStringInt2MonthString(accStat);
            rowVec.addElement(newDate);
            rowVec.addElement(descripTemp);
            rowVec.addElement(amountTemp);
            rowVec.addElement(accStat);
            
        }
        
        else //the mm/dd/year format wasn't stripped!
        {
            rowVec.addElement(dateTemp);
            rowVec.addElement(descripTemp);
            rowVec.addElement(amountTemp);
            rowVec.addElement(accStat);
            rowVec.addElement(yearTemp);
        }
        return rowVec;
    }
      /**
       * Expects the four-element form, reading indices 0 to 3. It writes "000" in both the number
       * and year columns, giving "|000|date|desc|amt|acc|000|\n", or "" when the amount is "0.00".
       */
      public static String no_numcol_makeRowVector2String(Vector vecTemp)
      {
          	String numTemp="";
          String dateTemp="";
          String descripTemp="";
          String amountTemp="";
          String accStat="";
          String yearTemp="";
          
          String strTemp="";
          numTemp="000";
          dateTemp=(String)vecTemp.elementAt(0);
          descripTemp=(String)vecTemp.elementAt(1);
          amountTemp=(String)vecTemp.elementAt(2);
          accStat=(String)vecTemp.elementAt(3); 
          yearTemp="000";
          if ((numTemp.equals(""))||(numTemp.equals("N/A"))||amountTemp.equals("0.00")||(numTemp.equals("N''A"))); //append nothing
              else //build my string
                  strTemp="|"+numTemp+"|"+dateTemp+"|"+descripTemp+"|"
                  +amountTemp+"|"+accStat+"|"+yearTemp+"|\n";
          
         return strTemp;
     
     } 
}//end of class
