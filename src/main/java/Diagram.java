/*
 * Base for plots whose points a Display draws after scrolling.
 */
import java.awt.Graphics;

abstract class Diagram
{
    	abstract void drawData(Graphics g, int gaps, int left, int moved);
    	protected Display display;

	}
