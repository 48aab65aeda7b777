/*
 * Draws a horizontally scrollable chart on an AWT panel: a tiled background image, thick axes with
 * tick marks, a title and axis labels, and then data through the Diagram given to drawDiagram,
 * which must be set before the first paint. paint builds an off-screen image sized to the parent
 * frame, draws everything into it and copies it to the screen. The scrollbar value, negated,
 * becomes moved, which getGaps and getLeft split into whole tick gaps plus a leftover pixel
 * offset; both go to drawAxis and the Diagram so ticks and data shift together. update adds a
 * second, size-cached buffer around paint.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Scrollbar;

class Display extends Panel {
// displays information on a form.

    private Image offScreenImage2;
    /**
     * The fields ending in 2 belong to paint's per-frame buffer; the unsuffixed ones belong to
     * update's reusable buffer.
     */
    private Dimension offScreenSize2;
    private Graphics offScreenGraphics2;
    public Image background;
    public GraphFrame mommy;
  	private Image offScreenImage;

    private Dimension offScreenSize;
    private Graphics offScreenGraphics;

    protected String header;
    protected String yText;
    protected String xText;
    protected int xTop;
    protected int yTop;
    protected int xGap;
    protected int yGap;
    protected int xStart;
    protected int yStart;
    protected Diagram diagram;
    protected int moved;
    protected Scrollbar scrollbar;

    Display(String headerText, String xLabel, String yLabel,
           int xGapSize, int yGapSize, GraphFrame frame, Image my_image) {
        mommy = frame;
	background = my_image;
        header = headerText;
        xStart = 50;
        xGap = xGapSize;
        yGap = yGapSize;
        yText = yLabel;
        xText = xLabel;
        moved = 0;
        setLayout(new BorderLayout());
        scrollbar = new Scrollbar(Scrollbar.HORIZONTAL);
        // Starts at 0 with a visible amount of 50 and a range from -1000 to 1000.
        scrollbar.setValues(0, 50, -1000, 1000);
        add("South", scrollbar);
    }

    protected void drawAxis(Graphics g,int left) {
        // draw the axis
        yStart = yStart();
        	Color mc = new Color(150, 170, 170);
	g.setColor(mc);
	        // Each axis and border edge is three one-pixel lines, giving three-pixel-thick strokes
	        // in a grey-blue colour.
	        g.drawLine(xStart-2, yStart, xTop+3, yStart);
        g.drawLine(xStart-2, yStart+1, xTop+3, yStart+1);
        g.drawLine(xStart-2, yStart+2, xTop+3, yStart+2);
	        g.drawLine(xStart, yStart, xStart, yTop);
	g.drawLine(xStart-1, yStart, xStart-1, yTop);
	g.drawLine(xStart-2, yStart, xStart-2, yTop);
        g.drawLine(xTop+1, yStart, xTop+1, yTop);
	g.drawLine(xTop+2, yStart, xTop+2, yTop);
	g.drawLine(xTop+3, yStart, xTop+3, yTop);

        g.drawLine(xStart-3, yTop-1, xTop+3, yTop-1);
        g.drawLine(xStart-3, yTop-2, xTop+3, yTop-2);
        g.drawLine(xStart-3, yTop-3, xTop+3, yTop-3);
        g.setColor(Color.black);

        // draw the tic marks
        int j = left < 0 ? xGap + left : left;
        for (int i = j + xStart; i <= xTop; i += xGap) {
            g.drawLine(i, yStart, i, yStart + 5);
        }
        // Screen y grows downward, so y ticks climb from yStart up to yTop.
        for (int i = yStart; i >= yTop; i -= yGap) {
            g.drawLine(xStart, i, xStart - 5, i);
        }
    }

    public void drawDiagram(Diagram d) {
        diagram = d;
    }

    protected int getGaps(int moved) {
        // see how many times boundaries are passed
       if (moved <= xGap && moved >= xGap * -1)
            return 0;
        else return moved / xGap;
    }

    protected int getLeft(int gaps, int moved) {
        // return where to start data graphing
        return moved - gaps * xGap;
    }

    public boolean handleEvent(Event evt) {
        // handle scrollbar movements
        switch (evt.id) {
            case Event.SCROLL_LINE_UP:
            case Event.SCROLL_PAGE_UP:
                repaint();
                return true;
            case Event.SCROLL_LINE_DOWN:
            case Event.SCROLL_PAGE_DOWN:
                repaint();
                return true;
            case Event.SCROLL_ABSOLUTE:
                repaint();
                return true;
            default:
        }
        return false;
    }

    public void paint(Graphics g) {
         xTop = xTop();
        yTop = yTop();
	offScreenImage2 = createImage(mommy.getSize().width,
					    mommy.getSize().height);
       	offScreenGraphics2 = offScreenImage2.getGraphics();

	setBackground(Color.white);
	        // Tiles are placed every 99 pixels, across xTop+100 horizontally and the panel height
	        // vertically.
	        for(int y_cord = 0; y_cord<getSize().height; y_cord+=99)
        {
		for(int x_cord = 1; x_cord<=xTop+100; x_cord+=99)
		offScreenGraphics2.drawImage(background, x_cord, y_cord, this);
        }

        // get scrollbar information
        moved = scrollbar.getValue() * -1;
        int gaps = getGaps(moved);
        int left = getLeft(gaps, moved);
        yStart = yStart();  // set bottom of graph

        // move the scrollbar
        scrollbar.reshape(xStart, yStart + 40, xTop - xStart, 15);

        // draw the axis
        drawAxis(offScreenGraphics2, left);

        // draw header and axis labels
        Font fu = offScreenGraphics2.getFont();
        Font f = new Font("Helvetica", Font.BOLD, 24);
        offScreenGraphics2.setFont(f);
        offScreenGraphics2.drawString(header, xStart, 40);
        // Restores the original font so the axis labels are not drawn in the 24-point title font.
        offScreenGraphics2.setFont(fu);
        offScreenGraphics2.drawString(xText, xTop - 100, yStart + 30);
         offScreenGraphics2.drawString(yText, 10, yTop - 15);

        // draw data
        diagram.drawData(offScreenGraphics2, gaps, left, moved);
        g.drawImage(offScreenImage2, 0, 0, null);
        offScreenGraphics2.dispose();
    }

    public void setScrollbar(int value, int visible, int min, int max) {
        // adjust scrollbar characteristics
        scrollbar.setValues(value, visible, min, max);
    }

    public void setyGap(int newy) {
        // change y axis

        yGap = newy;
    }

	    public final synchronized void update(Graphics g)
    	{
		// Reuses the cached buffer until the panel size changes, then recreates it.
		Dimension d = size();

		if ((offScreenImage == null) || (d.width != offScreenSize.width) ||
			(d.height != offScreenSize.height)) {
			offScreenImage = createImage(d.width, d.height);
			offScreenSize = d;
			offScreenGraphics = offScreenImage.getGraphics();
		}

		// Clearing is needed because paint draws over the reused buffer rather than a fresh one.
		offScreenGraphics.clearRect(0, 0, d.width, d.height);

		paint(offScreenGraphics);
            	g.drawImage(offScreenImage, 0, 0, null);
        }

    public int xGap() {
        return xGap;
    }

    public int xStart() {
        return xStart;
    }

    public int xTop() {
        // The plot's right edge leaves a 50-pixel margin.
        return size().width - 50;
    }

    public int yGap() {
        return yGap;
    }

    public int yStart() {
        // The 70-pixel margin holds the x label at yStart+30 and the 15-pixel scrollbar at
        // yStart+40.
        return size().height - 70;
    }

    public int yTop() {
        return 100;
    }
}
