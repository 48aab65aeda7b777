/*
 * Offers helpers for a line chart: getColor maps a series number to a color and nextLine reads the
 * next useful line from a stream.
 */
import java.awt.Color;
import java.io.DataInputStream;
import java.io.IOException;

import javax.swing.JLabel;

public class LineApplet extends JLabel {
  
  protected LineDiagram diagram;
  protected Display display;
  public LineApplet() {
    this.setSize(0, 0);}
  
  /**
   * Counters 2, 3 and 4 give red, cyan and magenta; 1 and every other value stay blue.
   */
  public Color getColor(int counter) {
    Color c=Color.blue;
    if(counter==1){
       }
    else  if(counter==2)
      c = Color.red;
    else  if(counter==3)
    	  c = Color.cyan;
    
    else  if(counter==4)
    	  c = Color.magenta;
    return(c);
    }
  
  public void initialize(String fileName){}
  
  public boolean isActive()
{
   return true;
}

protected String nextLine(DataInputStream file) {
    String line = "";
    try {
    // At the end of the stream readLine gives null, and "" is returned.
    String first = file.readLine();
    if (first != null) line = first.trim();
    } catch (IOException e) {
      System.out.println(e.getMessage());
    }
    // skip comment and empty lines
    while (line.startsWith("#") || line.length() == 0) {
      try {
        String next = file.readLine();
        // If the stream ends while lines are being skipped, the last skipped line is returned, so
        // a caller may get "" or a line starting with "#".
        if (next == null) break;
        line = next.trim();
      } catch (IOException e) {
        System.out.println(e.getMessage());
        break;
      }
    }
    return line;
  }
 
  public void runDiagram2(String fileName,String dir){}
 
}
