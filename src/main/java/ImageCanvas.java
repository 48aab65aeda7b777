/*
 * Shows a start screen that fills its scroll pane with blue, draws the picture near the center and
 * writes one of two hint messages above it. The first paint starts a background thread. That
 * thread ticks every 550 ms, repaints on each tick and swaps the message every fifth tick. update
 * paints through an off-screen buffer.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JScrollPane;

public class ImageCanvas extends JButton implements Runnable {      
	MainClass big_mommy;
	private Image offScreenImage;
	private Dimension offScreenSize;
	private Graphics offScreenGraphics;
	public Image fOffScreenImage;
	public Graphics fOffScreenGraphics;
 long theStartTime;
	Thread fThread;
	public JScrollPane mom;
public Image picture;
public int life=5;
public Toolkit tools;
boolean firstmessage=true;
int xcord=60;
int ycord=50;
 boolean firstpaint=true;
 int number_times_painted=0;
/**
 * Must run before the first paint, because paint reads mom's size and draws picture.
 */
public void initialize(MainClass mymain,JScrollPane m, Image f){
	mom=m;
	big_mommy=mymain;
	picture=f;
}
    
    String message1="Or press \'Options\' to add a new account";
    String message2="Try the sample file, open_me.txt";
    Font f =new Font("Monospaced",Font.BOLD,22);

 public void paint(Graphics g) {
	 // The picture's corner sits 160 px left of and 123 px above the pane's center; for example,
	 // an 800x600 pane gives (240, 177), and both messages are placed relative to it.
	 xcord=(mom.getSize().width/2)-160;
	 ycord=(mom.getSize().height/2)-123;
	 this.setSize(mom.getSize().width-3,mom.getSize().height-3);
	 // firstpaint is cleared right after, so only the first paint starts the thread.
	 if(firstpaint==true) 
		start();
	 firstpaint=false;
	 g.setFont(f);
	
//blue
	  g.setColor(new Color( 43,143,255));
	  g.fillRect(0,0,mom.getSize().width,mom.getSize().height);
	  g.setColor(Color.white);
	  g.drawImage(picture,xcord, ycord, this); 
		
	  if(firstmessage){g.drawString(message2,xcord-45, ycord-10);	}
else{g.drawString(message1,xcord-65, ycord-10);	}
	  


  }
    public void run () {
        theStartTime = System.currentTimeMillis( );
        
        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
          while (Thread.currentThread() == fThread)
             { System.out.println("theta");
                life--;
            	// life counts down from 5, so at 550 ms per tick the message changes about every
            	// 2.75 seconds.
            	if (life<=0) { firstmessage=!firstmessage;life=5;}
           	
                try
                {
             	   theStartTime+= 550;
             	      Thread.sleep(Math.max(0, theStartTime - System.currentTimeMillis()));
                }
                catch (InterruptedException e)
                {
                	
                	break;
                }
                
                repaint();
                
             }
             
        }


        public void start ()
        {
        if (fThread == null)
          fThread = new Thread (this);

        fThread.start ();
        }

        public void stop ()
        {
        fThread = null;
        }



public final synchronized void update(Graphics g) { 
     Dimension d = size();
      // The buffer is rebuilt only when missing or when the component's size changed, so its size
      // always matches the area being cleared and painted.
      if ((offScreenImage == null) || (d.width != offScreenSize.width) || (d.height != offScreenSize.height)) {
        offScreenImage = createImage(d.width, d.height); //this is just the temp image buffer
        offScreenSize = d;
        offScreenGraphics = offScreenImage.getGraphics();  
      }
          
      offScreenGraphics.clearRect(0, 0, d.width, d.height);
        paint(offScreenGraphics);
      g.drawImage(offScreenImage, 0, 0, null);
  }

	

  } //imagecanvas
