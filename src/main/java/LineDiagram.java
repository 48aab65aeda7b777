/*
 * Draws a chart of several labelled Lines over a Display's plot area, mapping virtual x by
 * virtualXgap units per xGap pixels and virtual y by virtualYgap units per yGap pixels, each
 * shifted by xBegin or yBegin. addDot drops dots whose label has no Line, so createLine must come
 * first. x is converted once when a dot is added, and y each time drawData runs. drawData first
 * recomputes yGap and yBegin from the GraphFrame, then paints the grid, labels, optional zero
 * line, legend and lines.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A LineDiagram is a Diagram that displays one or more Lines of Dots.
 */

 class LineDiagram extends Diagram {
  
  public Line line;
  public int firstGap=0;public int month_int=0;public int vXbegin=0;public int vFirstGap=30;
  public GraphFrame mommy_graphframe;
    protected Display display;
  protected int virtualYgap, virtualXgap;
  protected int virtualXbegin,virtualYbegin;
  protected int xBegin,yBegin;
  protected Vector lines;
  
  LineDiagram(int vXbegin,int vYbegin,int vXgap,int vYgap,Display d,GraphFrame gf) {
    mommy_graphframe=gf;
    display = d;
    
    // xBegin is the virtual start in pixels; for example, vXbegin 60, vXgap 30 and an xGap of 50
    // px give 100.
    float ratio=(float)vXbegin/vXgap;
    xBegin=(int)(ratio*display.xGap());
    ratio=(float)vYbegin/vYgap;
    yBegin=(int)(ratio*display.yGap());
    
    
    
    virtualXbegin = vXbegin;
    virtualYbegin = vYbegin;
    virtualXgap = vXgap;
    virtualYgap = vYgap;    
    lines = new Vector();
  }
  
  public void addDot(int x,int y,String label,String lineLabel) {
    
    if (hasLine(lineLabel)) {
      int index = getLine(lineLabel);
      Line line = (Line)lines.elementAt(index);
      int xValue=convertXdot(x);
      int yValue=y;
      line.addDot(xValue,yValue,label);
            }
  }
  
  /**
   * With virtualXgap 30, xGap 50 and xBegin 100, x 75 becomes 2.5 times 50 minus 100, which is 25.
   */
  public int convertXdot(int dotX) {
    int value=0;
    
    int xGap=display.xGap();
    
    float ratio=(float)dotX/(float)virtualXgap;
    value=(int)(ratio*(float)xGap);
    value=value-xBegin;
    return value;
  }
 
  /**
   * Inverts the screen y that Line.drawLine derives from convertYdot, up to truncation; for
   * example, ycoord 300, yStart 400, yBegin 0, yGap 40 and virtualYgap 100 give 250.
   */
  public int convertYcoord2amt(int ycoord) {
    int value=0;
    int yGap=display.yGap();
    float dYstart=-1*(float)display.yStart();
    float virt=((float)(ycoord-yBegin))+dYstart;
    virt=virt/(float)yGap;
    virt=virt*(float)virtualYgap;
    virt=(-1)*virt;
    value=(int)virt;
    return value;
  }
  
  /**
   * Gives an amount's pixel height, which callers subtract from yStart; with virtualYgap 100, yGap
   * 40 and yBegin 0, 500 maps to 200.
   */
  public int convertYdot(int dotY) {
    int value=0;
    int yGap=display.yGap();
    
    
    float ratio=(float)dotY/(float)virtualYgap;
    ratio=ratio*(float)yGap;
    value=(int)(ratio-yBegin);
    
    return value;
  }
  
   /**
    * Months outside 1 to 12 give an empty label.
    */
   public String monthName(int month) {
	    String mon="";
	    if(month==1)
	     mon="January";
	    else  if(month==2)
	     mon="February";
	    else   if(month==3)
	     mon="March";
	    else  if(month==4)
	     mon="April";
	    else  if(month==5)
	     mon="May";
	    else  if(month==6)
	     mon="June";
	    else  if(month==7)
	     mon="July";
	    else  if(month==8)
	     mon="August";
	    else  if(month==9)
	     mon="September";
	    else  if(month==10)
	     mon="October";
	    else  if(month==11)
	     mon="November";
	    else  if(month==12)
	     mon="December";
	    return mon;
	  }
  
  /**
   * Duplicate labels are ignored, so labels stay unique and the first match found by getLine is
   * the only one.
   */
  public void createLine(Color color,String label) {
    if (!hasLine(label)) {
      lines.addElement(new Line(color,label,mommy_graphframe));
    }
  }
  public void drawData(Graphics g,int gaps,int left,int moved) {
    int xStart = display.xStart();
    int yStart = display.yStart();
    int xTop = display.xTop();
    int yTop = display.yTop();
    int xGap = display.xGap();
    int yGap=0;
  
    // split the drawing height into 4 horizontal bands
     yGap=(mommy_graphframe.getHeight()- (yTop + (mommy_graphframe.getHeight()-yStart)))/4;
     // The expression reduces to (yStart - yTop) / 4, so 400 and 80 give 80; convertYdot reads the
     // value back through display.yGap().
     display.setyGap(yGap);
     mommy_graphframe.yGap=yGap;
  
	    float yRatio=(float)mommy_graphframe.vYbegin/mommy_graphframe.vYgap;
	    yBegin=(int)(yRatio * (float)yGap);
	    
	    
	    virtualYbegin=mommy_graphframe.vYbegin;
	    virtualYgap=mommy_graphframe.vYgap;
	    
    
    
    
    // gaps counts whole grid columns and left extra pixels of scroll; together they set where the
    // first vertical grid line falls and which virtual x it is labelled with.
    int vGap=0, vXrest=0,vXgap=0;int vYgap=virtualYbegin;
    if (gaps == 0 && left == 0) {
      firstGap = xGap;
      vXbegin=virtualXbegin;
      vFirstGap=virtualXbegin+virtualXgap;
    }
    else if (gaps >= 0 && left >= 0){
    	if(!(gaps==0 && left==0)){
      float value = left == 0 ? 0  : (float)left/(float)xGap;
      vGap = (int)(value * (float)virtualXgap);
      vXgap=gaps*virtualXgap;
      // For example, xGap 50, virtualXgap 30, virtualXbegin 60, gaps 1 and left 25 give vGap 15
      // and vXbegin 15, so the first line is 25 px right of xStart with vFirstGap 30.
      vXbegin=virtualXbegin-(vGap+vXgap);
      firstGap = left;
      vFirstGap=vXbegin+vGap;
    }}
    else {
      float value = left == 0 ? 0 : (float)left/(float)xGap;
      vGap = (int)(value * (float)virtualXgap);
      vXgap=gaps*virtualXgap;
      vXbegin=virtualXbegin-(vGap+vXgap);
      // A negative left moves the first line one xGap further right and its virtual x one
      // virtualXgap further on.
      firstGap = xGap + left;
      vFirstGap=vXbegin+(virtualXgap+vGap);
    }
    
    Color c = g.getColor();
    g.setColor(java.awt.Color.white); 
    g.fillRect(xStart+1,yTop,xTop-xStart,yStart-yTop);
    g.setColor(c);
    for (int i = firstGap+xStart; i <= xTop;i+= xGap) {
	g.setColor(java.awt.Color.lightGray);
	g.drawLine(i,yStart+15,i,yTop);
	g.setColor(java.awt.Color.black);
	// Each 30 virtual x units advance the month, so vFirstGap 30 labels February and 360 or more
	// gives an empty label.
	month_int =vFirstGap/30+1;
    g.drawString(monthName(month_int), i,yStart+15);
    vFirstGap+=virtualXgap;
    }
    // Value labels start at virtualYbegin at the bottom and rise by virtualYgap per band.
    for (int i = yStart; i>= yTop;i-= yGap) {
       g.drawString(Integer.toString(vYgap), xStart-40, i);
       g.setColor(java.awt.Color.lightGray);
       g.drawLine(xStart, i,xTop,i);
	   g.setColor(java.awt.Color.black);
       vYgap+= virtualYgap;	
      
    }
      if (mommy_graphframe.zero_line){
    	  // convertYdot(0) is -yBegin, so the zero line lies at yStart + yBegin.
    	  int yval=yStart-this.convertYdot(0);
    	  if(mommy_graphframe.is_3d){
    		  g.setColor(Color.magenta);
    		  for(int k=10;k>-1;k-=2){
    		  g.drawLine(xStart+1, yval-k, xTop, yval-k);}
    		  
    		  for (int kl=xStart+10;kl<xTop;kl+=10){
    	        g.drawLine(kl-10, yval,kl,yval-10);   	         
    		  }
        g.setColor(Color.black);}
           
    	  else { g.drawLine(xStart+1, yval, xTop, yval); 
           g.drawLine(xStart+1, yval-1, xTop, yval-1); 
           g.drawLine(xStart+1, yval+1, xTop, yval+1);}}
    // The legend starts two thirds across the plot, is 100 px wide, and is 35 px tall plus 15 px
    // for each line.
    int longestword=0, xIndex=xTop-((xTop-xStart)/3),yIndex=20;
    int boxheight=(lines.size() * 15);boxheight=boxheight+35;
    int boxwidth=(longestword*15)+20;boxwidth=100;
    g.setColor(java.awt.Color.lightGray);
    g.fillRect(xIndex-10,yIndex-15,boxwidth,boxheight);
    g.setColor(java.awt.Color.black);
    g.drawString("INDEX",xIndex,yIndex);
    yIndex+=5;
    g.drawLine(xIndex,yIndex,xIndex+30,yIndex);
    Enumeration e = lines.elements();
    while (e.hasMoreElements()) {
      // Each line's legend row is placed 15 px below the previous one before the line itself is
      // drawn.
      yIndex+=15;
      line = (Line)e.nextElement();
      line.drawIndex(g,xIndex,yIndex);
      line.drawLine(g,moved,xStart,yStart,xTop,yTop);
    }
    
    if(mommy_graphframe.lowdataerror){g.drawString("Not enough data to graph this year properly.",xStart+60,yStart-100);}

  }
  
  protected int getLine(String label) {
      Enumeration e = lines.elements();
    
      while (e.hasMoreElements()) {
      Line line = (Line)e.nextElement();
      if (line.label().equals(label))
	    return lines.indexOf(line);
    }
    return -1;
  }
  
  protected boolean hasLine(String label) {
   
	Enumeration e = lines.elements();
    while (e.hasMoreElements()) {
      Line line = (Line)e.nextElement();
      if (line.label().equals(label)) return true;
    }
    return false;
  }
  
 }
