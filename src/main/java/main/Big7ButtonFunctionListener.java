/*
 * Maps a control button's label to a Form action: the arrows build up the pending move, the check
 * mark runs it, and d deletes.
 */
package main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class Big7ButtonFunctionListener implements ActionListener {
	private String label;
	private Form form;
	Big7ButtonFunctionListener(String label,Form form){
		this.label=label;
		this.form=form;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// Type -1 means vertical and 1 horizontal; the value is a signed one-step increment. A
		// label not listed here does nothing.
		switch(label) {
		case "^" :form.setMovebuffer(-1, -1);break;
		case "v" :form.setMovebuffer(-1, 1);break; 
		case "<" :form.setMovebuffer(1, -1);break;
		case ">" :form.setMovebuffer(1, 1);break;
		case "√" :form.move();break;
		case "d" :form.delete();break;
		}
	}

}
