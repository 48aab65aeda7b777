import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class file2str
{
public String theBigString=null;
String dir_name;
String file_name;
File file;
FileReader f_reader;
BufferedReader b_reader;
PrintWriter p_writer;
BufferedWriter b_writer;
FileWriter f_writer;
/**
 * Upper limit on lines read_as_str will gather.
 */
private int MAX_LINES=100000;

public file2str(String d,String f)//constructor
{dir_name=d;
file_name=f;
}

public boolean close()
{
    boolean ok=true;
    try
    {
	// Readers close before writers. The first IOException stops the sequence and returns false.
	if(b_reader!=null)
	    b_reader.close();
	if(f_reader!=null)
	    f_reader.close();
	if(p_writer!=null)
	    p_writer.close();
	if(b_writer!=null)
	    b_writer.close();
    }
    catch(java.io.IOException e)
    {System.out.println(e.getMessage());
     ok=false;
    }
    return ok;
}//end close

public boolean open_read()
{
  boolean ok=true;
  try
  {
    file=new File(dir_name,file_name);
    // A missing file throws FileNotFoundException, an IOException, so this returns false.
    f_reader=new FileReader(file);
    b_reader=new BufferedReader(f_reader);
  }//end try block
  catch(java.io.IOException e)
  {
    System.out.println(e.getMessage());
    ok=false;
  }//end catch()
  return ok;
}

public boolean open_write()
{
  boolean ok=true;
  try
  {
    file=new File(dir_name,file_name);
    f_writer=new FileWriter(file);
    b_writer=new BufferedWriter(f_writer);
    p_writer=new PrintWriter(b_writer);
  }//end try block
  catch(java.io.IOException e)
  {
    System.out.println(e.getMessage());
    ok=false;
  }//end catch()
  return ok;
}

// skips empty lines and lines starting with '#'; returns null at end of file and after a
// read error
public String readLine()
{
  String line="";
  char c='s';
  try
  {
    do
    {
      line=b_reader.readLine();
      if (line==null)
	  break;
      if (!line.equals(""))
	  c=line.charAt(0);
      else
	  c='#';
    }//end do
    while(c=='#');

  }//end try block
  catch(java.io.IOException e)
  {
    System.out.println(e.getMessage());
    line=null;
  }//end catch()
  return line;
}//end readLine

public String read_as_str()
{
int lines=0;
String line=null;
String file_as_str="";

  try
  {
    line=b_reader.readLine();
    while(line!=null)
    {       
    lines+=1;
    // Stops after MAX_LINES lines and returns only what was read so far, with no error value.
    if (lines>MAX_LINES)
    {System.out.println("File to large!")   ;
    return file_as_str;
    }
	file_as_str=file_as_str+line;
    // BufferedReader strips line terminators, so this test always passes and every line ends with
    // "\n". An empty file gives "".
    if (line.indexOf("\n")==-1)
	file_as_str=file_as_str+"\n";
    line=b_reader.readLine();
    }//end while
    return file_as_str;
   } //end try
   catch(java.io.IOException e)
    {
    System.out.println(e.getMessage());
    }//end catch
    return file_as_str;
  }//end read_as_str


public boolean write_as_str(String str2file)
{
    boolean ok=true;
    // Requires open_write first. checkError flushes the text to the file and reports whether
    // any write failed, since PrintWriter itself throws no IOException.
    p_writer.write(str2file);
    ok=!p_writer.checkError();
    return ok;
}
}    //end file2str
