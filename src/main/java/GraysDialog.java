/*
 * Shows a small AWT window in one of two forms: a centered 300x200 message window whose text sits
 * in a TextArea, or a one-line prompt that renames a tab of a JTabbedPane. In the prompt form,
 * pressing Enter in the text field copies a non-empty name into the tab title, Buddy's
 * mommy.infoField and the key of Buddy's goodies map, then closes the window. Closing the window
 * instead skips the rename. Both the Enter path and windowClosing set Buddy.make_a_new_dialog to
 * true before disposing.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTabbedPane;

class GraysDialog extends Frame implements KeyListener, WindowListener
{
              private Label label;
              private TextField mytf;
              /**
               * Stays empty until Enter is pressed with non-empty text; getName returns it, so it
               * takes the place of Component.getName for this window.
               */
              public String name_of_new_account = "";
              public JTabbedPane j_tabb;
              /**
               * Position of the tab to rename inside j_tabb; that tab's current title is also the
               * key looked up in buddisimo.goodies.
               */
              public int index_of_offending_tabb;
              public Component component;

              public Buddy buddisimo;
              Hashtable hashie;
		    TextArea ta;
              String new_name = " ";

              public GraysDialog( String inText )
              {                         
                  super("BankBook!");
                  setSize( 300, 200 );
                  Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
                  setLocation( screenDim.width / 2 - getSize().width / 2,
                        screenDim.height / 2 - getSize().height / 2 );
                  // ta is assigned only here, so getText works only on dialogs made by this
                  // constructor.
                  ta = new TextArea( inText );
                  this.add( ta );
                  addWindowListener( this );
                  setVisible( true );
              }
              public GraysDialog(JTabbedPane jt, int index, Buddy b)
			{
                  buddisimo=b;
                  j_tabb=jt;
                  index_of_offending_tabb=index;

                  setLocation( 250, 200 );
                  setBackground(new Color(180, 204, 255));
                  setSize( 500, 50 );
                  // Two cells side by side: the label on the left, the text field on the right.
                  setLayout( new GridLayout(1,2) );
			   label = new Label( "Enter account name");
                  label.setBackground( new Color(43, 143, 255) );
                  label.setFont( new Font("TimesRoman", Font.BOLD, 14) );
                  label.setForeground( Color.yellow );
                  add( label );
                  mytf = new TextField();
                  mytf.addKeyListener( this );
                  add( mytf);
			   // The centering uses the 500x50 size set above, so it replaces the earlier fixed
			   // location at 250,200.
			   Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
                  setLocation( ( screenDim.width - this.getSize().width ) / 2,
                  ( screenDim.height - this.getSize().height ) / 2 );
				
			   setVisible( true );
			   this.addWindowListener( this );
		    }
              public String getName()
              {
                    return name_of_new_account;
              }
              public String getText()
              {
                    return ta.getText();
              }
              public void keyPressed( KeyEvent e )
		    {
			   if ( e.getKeyCode() == KeyEvent.VK_ENTER )
			   {
                          new_name=mytf.getText();
                          // An empty entry leaves the tab and the map unchanged, but the dialog
                          // still closes below.
                          if(!new_name.equals(""))
                          {
				  //set the text inside the tab:
					    name_of_new_account=new_name;
					    String old_name = j_tabb.getTitleAt(index_of_offending_tabb);
					    j_tabb.setTitleAt(index_of_offending_tabb, new_name);
                                buddisimo.mommy.infoField.setText(new_name);
                          
					    // The account's Vector moves from the old tab title key to the new one, so
					    // the map stays keyed by what the tabs show.
					    Vector account_vector = (Vector)buddisimo.goodies.get(old_name);
					    buddisimo.goodies.remove(old_name);
					    buddisimo.goodies.put(new_name, account_vector);
				  }
                      Buddy.make_a_new_dialog=true;
                      setVisible(false); 												
                      dispose();
				}
	    }      
		public void keyReleased( KeyEvent e ){}
		public void keyTyped( KeyEvent e ){}
		public void windowClosing( WindowEvent e )
		{
			Buddy.make_a_new_dialog=true;
			setVisible( false );
			dispose();
		}
		public void windowOpened( WindowEvent e ){}
		public void windowClosed( WindowEvent e ){}
		public void windowIconified( WindowEvent e ){}
		public void windowDeiconified( WindowEvent e ){}
		public void windowActivated( WindowEvent e ){}
		public void windowDeactivated( WindowEvent e ){}
}
