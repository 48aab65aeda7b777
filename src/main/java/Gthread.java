/*
 * Polls every 12 ms until the dialog's new_name is no longer a single space, then writes its first
 * character plus "1" into element 0 of the row vector and repaints the table. From then on it
 * swaps the tab pane of buddy's window between two color schemes every tenth tick, and it stops
 * itself when countdown reaches zero.
 */
import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JTable;

public class Gthread implements Runnable {
public long theStartTime = 0;
//marks the new account's row in the table once, then toggles the tab colors between blue and yellow until the countdown ends.
GraysDialog mygd;
JTable mytable;
Vector vector;
Buddy buddy;
 Thread gthread;                            
 int countdown=99;
 boolean finished=false;
 boolean toggle=true;

public Gthread(GraysDialog gd, JTable jt, Vector rowvec, Buddy bud){
	mygd=gd;
	mytable=jt;
	vector=rowvec;
	buddy=bud;
}
 public void run() {
	 theStartTime = System.currentTimeMillis( );
   Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
     // The loop runs only while gthread refers to this thread, so stop() ends it at the next
     // check.
     while (Thread.currentThread() == gthread){
       if (!(mygd.new_name.equals(" "))&&finished==false){
    	   vector.setElementAt((mygd.new_name.substring(0,1))+"1", 0);
			 mytable.validate();
			 mytable.repaint(); 
    	   finished=true;}

       if (finished){
    	   // countdown falls only once finished is set, so swaps happen at 90, 80 and so on down
    	   // to 10: nine swaps, the first with a blue background.
    	   if (countdown%10==0){
    	   if (toggle){
    		   buddy.mommy.JTabbedPane1.setBackground(new Color(43,143,255));
     		  buddy.mommy.JTabbedPane1.setForeground(Color.yellow);
     		  Font f=new Font("Monospaced",Font.BOLD,16);
     		  buddy.mommy.JTabbedPane1.setFont(f);
     		  toggle=!toggle;
    	   }
    	   else{
    		   buddy.mommy.JTabbedPane1.setBackground(Color.yellow);
     		  buddy.mommy.JTabbedPane1.setForeground(new Color(43,143,255));
     		  Font f=new Font("Monospaced",Font.BOLD,16);
     		  buddy.mommy.JTabbedPane1.setFont(f);
     		 
     		  toggle=!toggle;
    	   }
      	  
    	  }
    	
    	  countdown--;
    	  
    	  
      }
   	   	   
 	   
       if (countdown==0)
    	   stop();
       
       try {
    	   // Advancing a fixed deadline keeps the 12 ms tick steady even when a pass is slow, so
    	   // the 99 ticks last about 1.2 seconds.
    	   theStartTime+= 12;
     	      Thread.sleep(Math.max(0, theStartTime - System.currentTimeMillis()));
         }catch (InterruptedException e){break;}
     } 
   }
   public void start() {
     if (gthread == null)
       gthread = new Thread(this);
             gthread.setPriority(Thread.MAX_PRIORITY);
             gthread.start();
           }
   public void stop() {         
    gthread = null;
   }


}
