import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JTextPane;

/**
 * Small note window that Buddy.saveMe shows beside the main window while the save dialog is open.
 */
class InfoWindow extends JFrame
{
	JTextPane JTextPane1 = new JTextPane();

	public InfoWindow()
	{
		setTitle("Info");
		getContentPane().setLayout(new BorderLayout(0,0));
		setSize(250,120);
		setVisible(false);
		JTextPane1.setEditable(false);
		JTextPane1.setBackground(new Color(180, 204, 255));
		JTextPane1.setFont(new Font("Dialog", Font.PLAIN, 14));
		getContentPane().add("Center", JTextPane1);
	}
}
