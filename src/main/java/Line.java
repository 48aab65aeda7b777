/*
 * Keeps one labelled, colored series of Dots sorted by x, with at most one dot per x, and draws it
 * on a GraphFrame's plot. drawLine maps each dot to the screen through the frame's diagram and
 * joins neighbours with thick strokes or, in 3D mode, a slanted ribbon. drawIndex draws the
 * series' legend entry.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A line contains dots ordered according to their x value.
 */

class Line {
  
  public Graphics graphics;
  public GraphFrame mom;
  protected int type;
  public Color color;
  protected String label;
  protected Vector dots;
  Line(Color lineColor, String lineLabel,GraphFrame mommy) {
	mom=mommy;
    label = lineLabel;
	color = lineColor;
	dots = new Vector();
  }
  
 
  public void addDot(int x,int y,String label) {
   
    Enumeration e = dots.elements();
           
    while (e.hasMoreElements()) {
     
	  Dot dot = (Dot)e.nextElement();
	  if (x < dot.xValue()) {
	    int index = dots.indexOf(dot);
	    dots.insertElementAt(new Dot(x,y,label),index);
	    break;
	  }
	  else if (x == dot.xValue()) {
	    // a dot at this x is already there
	    return;
	  }
	}
	// After an insertion the Vector has grown past the enumeration's position, so hasMoreElements
	// stays true and nothing is appended again; for example, with dots at x 10 and 30, adding 20
	// puts it at index 1, adding 40 appends it and adding 30 is ignored.
	if (!e.hasMoreElements() || dots.isEmpty()) {
	  dots.addElement(new Dot(x,y,label));
	}
        
    
        }
  
  public Color color() {
    return color;
  }
  
  public void drawIndex(Graphics g,int x,int y) {
    g.setColor(Color.black);
	g.drawRect(x,y,5,5);
	g.setColor(color);
	g.fillRect(x+1,y+1,4,4);
	g.setColor(Color.black);
	g.drawString(label,x+10,y+5);
  }
  
  public void drawLine(Graphics g,int moved,int xS,int yS,int xT,int yT) {
    int xReal=0,yReal=0;
    int prevXreal = 0;
    int prevYreal = 0;
    graphics = g.create();
    // Clipping a copy keeps every stroke inside the plot rectangle without changing the caller's
    // clip; dispose frees the copy at the end.
    graphics.clipRect(xS+1,yT,xT-xS,yS-yT);
    
    boolean drawLine = false;
    Enumeration e = dots.elements();
    while (e.hasMoreElements()) {
      Dot dot = (Dot)e.nextElement();
	  // x was already turned into pixels when the dot was added, so only the start and scroll
	  // offset are added here, while y is converted now and grows downward on screen.
	  xReal=xS+dot.xValue()+moved;
	  yReal=yS-mom.diagram.convertYdot(dot.yValue());
            if (drawLine) {
        if(mom.is_3d){
        	  int slope=1;
        	  // Integer division truncates toward zero, so a change of -3 px over 10 px gives
        	  // slope 0 and keeps the normal color.
        	  if (xReal-prevXreal !=0)
          	  slope=(yReal-prevYreal)/(xReal-prevXreal);
          // falling segments are drawn in a darker shade
          if (slope<0){
          Color newc=color.darker();
          
          graphics.setColor(newc);
          }
          int yadjustment=0,xadjustment=0; 
           for(int z=0;z<=10;z++){
    		  graphics.drawLine(prevXreal+z,(prevYreal)-z,(xReal)+z+xadjustment,(yReal)-z+yadjustment);
    		  
    		  } }
        else {
        	 // The ten strokes shift the segment by up to 2 px each way, giving a line about five
        	 // pixels thick.
        	 int offset=0;
	      graphics.drawLine(prevXreal-offset,(prevYreal)-2-offset,(xReal)-offset,(yReal)-2-offset);
	      graphics.drawLine(prevXreal-1-offset,(prevYreal-1)-offset,(xReal-1)-offset,(yReal-1)-offset);
	      graphics.drawLine(prevXreal-2-offset,(prevYreal)-offset,(xReal)-2-offset,(yReal)-offset);
	      graphics.drawLine(prevXreal-1-offset,(prevYreal+1)-offset,(xReal-1)-offset,(yReal+1)-offset);
	     graphics.drawLine(prevXreal-offset,(prevYreal+2)-offset,(xReal)-offset,(yReal+2)-offset);
	      
	      graphics.drawLine(prevXreal-offset,(prevYreal-2)-offset,(xReal)-offset,(yReal-2)-offset);
	      graphics.drawLine(prevXreal+1-offset,(prevYreal-1)-offset,(xReal+1)-offset,(yReal-1)-offset);
	      graphics.drawLine(prevXreal+2-offset,(prevYreal)-offset,(xReal+2)-offset,(yReal)-offset);
	      graphics.drawLine(prevXreal+1-offset,(prevYreal+1)-offset,(xReal+1)-offset,(yReal+1)-offset);
	      graphics.drawLine(prevXreal-offset,(prevYreal+2)-offset,(xReal)-offset,(yReal+2)-offset);
        	  
     }
            }
       
      
      // Resetting the color on each pass undoes the darker shade after a single segment.
      graphics.setColor(color);
      drawLine = true;
            
      prevXreal = xReal;
      prevYreal = yReal;
    }
    graphics.dispose();
  }

 
  public String label() {
    return label;
  }
  
}//LIne
