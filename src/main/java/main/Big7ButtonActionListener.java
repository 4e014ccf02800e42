/*
 * Turns a grid-button click into a Form.select call, with column and row decoded from the button
 * ID.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class Big7ButtonActionListener implements ActionListener {
	private int buttonID;
	private Form form;
	
	Big7ButtonActionListener(int buttonID,Form form) {
		this.buttonID=buttonID;
		this.form=form;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// IDs are row-major with 17 columns: ID 40 gives X=6, Y=2.
		form.select(buttonID%17,buttonID/17);
	}

}
