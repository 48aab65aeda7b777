import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

class Hash2File extends file2str{
	MainClass mom;
	
 public Hash2File(String dir,String fileName,MainClass mommie){ 
	super(dir,fileName);
	mom=mommie;
 }
/*
 * Loads a hashtable from a file.
 * The file is split into entries at "~", each entry is split at "|";
 * the first part is the account name (used as the key, trailing newlines removed)
 * and the remaining parts form the vector stored under that key.
 */  
public Hashtable File2Hashtable(){
	Hashtable Hashtable2Return= new Hashtable();
	String strText="";
	open_read();
   	strText =read_as_str();
	close();
    
	Vector vecforstrings= Vector2String.MakeString2Vector(strText,"~");
	int counter=vecforstrings.size();
       
	// The loop stops one short of the piece count, so the last piece is never stored. With one
	// piece, nothing is read.
	for(int i=0;i<counter-1;i++){
    	strText=(String)vecforstrings.elementAt(i);
	    Vector vectorforloop= Vector2String.MakeString2Vector(strText,"|");
	    String name=(String)vectorforloop.elementAt(0);
	    vectorforloop.removeElementAt(0);
	    name=removeNLs(name);
	    Hashtable2Return.put(name,vectorforloop);
    }
	
	return Hashtable2Return;	
	
	
}


/* Reads the file line by line: a line not ending in "|" starts a new account,
 * every other line is a row of the current account. Reading stops at the end of
 * the file, where readLine returns null; a failed read is counted and treated as "#".*/
public Hashtable cleaner_File2Hashtable(){
	
	String name="";
	Hashtable Hashtable2Return= new Hashtable();
	Vector wachovia=new Vector(1,1);
	String strLine="";
	 open_read();
        strLine =readLine();
   int pound_counter=0;
// The first line is always taken as the first account name, without the isthisaname check.
name=strLine;
   strLine=readLine();
   // The loop ends at the end of the file, or after ten failed reads counted by the catch below.
   while(strLine!=null && pound_counter<10){
     
	   if (strLine.equals("#")) 
    		   pound_counter=pound_counter++;
    	
    	else{
    		if (isthisaname(strLine)){
    			// The rows gathered so far belong to the previous name, so they are stored before
    			// name is replaced. The new Vector keeps later rows out of the stored one.
    			Hashtable2Return.put(name,wachovia);
    			wachovia=new Vector(1,1);
    		   	 name=strLine;
    		   	 
    			}
    		else{
    			wachovia.add(Vector2String.MakeRowString2Vector(strLine,"|"));
    		}
    	}
    try{
	    strLine=readLine();
	}
catch(Exception e 
    		){
    		pound_counter++;
    		strLine="#";}   
   
   
   }// end while{}
   
// The last account has no name line after it, so its rows are stored here.
Hashtable2Return.put(name,wachovia);   
   
	close();
return Hashtable2Return;
}

/*Writes each account name on its own line followed by its rows; the last row
 of each account is left out. The file is only opened and written if the date
 check of every row passed.*/
public void cleaner_makeHashtable2File(Hashtable inhash){
	boolean good=true;
	String accumulator="";
	 
	Vector vecTemp =new Vector(1,1);
	Vector vt= new Vector(1,1);
	String anothertemp="";
	String keyforvector="";
	
	Enumeration en= inhash.keys();
	while (en.hasMoreElements()){
		keyforvector=(String)en.nextElement();
		// A name line must not end in "|", or isthisaname reads it back as a row.
		accumulator=accumulator+keyforvector+"\n";
		vt=(Vector)inhash.get(keyforvector);
		for(int j=0;j<vt.size()-1;j++){
			
			vecTemp=(Vector)vt.elementAt(j);
			// Column 1 of the row is checked, together with the row index j and mom.loc_datecol.
			good=SearchAndSum.testDate((String)vecTemp.elementAt(1),j, mom.loc_datecol,mom,keyforvector) && good;	
						
			anothertemp=Vector2String.MakeRowVector2String(vecTemp);
			accumulator=accumulator+anothertemp;
			
		}
		
	}
	
	if(good){
	open_write();
	write_as_str(accumulator);
	}
	
    close();
	
}

/*checks if X is a name, even though this method is kinda flakey. */
public boolean isthisaname(String mystery){
	mystery=removeNLs(mystery);
	// Only the last character left after stripping newlines decides. An empty line throws here.
	char c=(mystery.charAt(mystery.length()-1));
	if (c!='|')return true;
	return false;	
}




//this method takes a hashtable and repackages it into
//and ugly format wiht ~ symbols and no line breaks so i can print it out to my file.
public void makeHashtable2File(Hashtable inhash){
	String grandaddytemp="~";
	String anothertemp="";
	String keyforvector="";
	Enumeration en= inhash.keys();
	while (en.hasMoreElements()){
		keyforvector=(String)en.nextElement();
		
		Vector vt=(Vector)inhash.get(keyforvector);
		
		anothertemp=Vector2String.MakeBeta(vt);			
		// The output is a leading "~", then "|" + name + rows + "~" for each account, with no line
		// breaks. Account order follows the Hashtable's key order.
		anothertemp="|"+keyforvector+anothertemp+"~";
		grandaddytemp=grandaddytemp+anothertemp;
		
	}
	
	
  open_write();
  write_as_str(grandaddytemp);	
  close();
}



//writes each account name on its own line followed by its rows
//without the number column; the last row of each account is left out.
public void no_numcolH2F(Hashtable inhash){
	
	String accumulator="";
	open_write();
	 
	Vector vecTemp =new Vector(1,1);
	Vector vt= new Vector(1,1);
	String anothertemp="";
	String keyforvector="";
	
	Enumeration en= inhash.keys();
	while (en.hasMoreElements()){
		keyforvector=(String)en.nextElement();
		accumulator=accumulator+keyforvector+"\n";
		vt=(Vector)inhash.get(keyforvector);
		for(int j=0;j<vt.size()-1;j++){
			
			vecTemp=(Vector)vt.elementAt(j);
			anothertemp=Vector2String.no_numcol_makeRowVector2String(vecTemp);
			accumulator=accumulator+anothertemp;
			
		}
		
	}
	
	
	
  write_as_str(accumulator);
		
  close();
}

/*like cleaner_File2Hashtable, but reads rows without the number column. */
public Hashtable no_numcol_F2H(){
	String name="";
	Hashtable Hashtable2Return= new Hashtable();
	Vector wachovia=new Vector(1,1);
	String strLine="";
	 open_read();
        strLine =readLine();
   int pound_counter=0;
name=strLine;
   strLine=readLine();
   while(strLine!=null && pound_counter<10){
     
	   if (strLine.equals("#")) 
    		   pound_counter=pound_counter++;
    	
    	else{
    		if (isthisaname(strLine)){
    			Hashtable2Return.put(name,wachovia);
    			wachovia=new Vector(1,1);
    		   	 name=strLine;
    		   	 
    			}
    		else{
    			// Rows are parsed without the number column, matching what no_numcolH2F writes.
    			wachovia.add(Vector2String.no_numcol_MakeRowString2Vector(strLine,"|"));
    			
    		}
    	}
    try{
	    strLine=readLine();
	}
catch(Exception e 
    		){
    		pound_counter++;
    		strLine="#";}   
   
   }// end while{}
   
Hashtable2Return.put(name,wachovia);   
   
	close();
return Hashtable2Return;
}



//used inthe File2hash method to remove NLs(\n-s)
public static String removeNLs(String patient){
	// Only trailing '\n' characters are removed; '\r' stays. An empty string, or one made only of
	// newlines, throws StringIndexOutOfBoundsException.
	char c=patient.charAt(patient.length()-1);
	while (c=='\n'){
		patient=patient.substring(0,patient.length()-1);
		c=patient.charAt(patient.length()-1);
	}
	return patient;
}

}
