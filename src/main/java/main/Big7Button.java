/*
 * A grid or control button that attaches its own listener to the Form when built; the constructor
 * used decides whether a numeric ID or the label drives the click.
 */
package main;

import javax.swing.JButton;

public class Big7Button extends JButton {
	private int buttonID;
	private Form form;
	Big7Button(String label,int buttonID,Form form) {
		super(label);
		this.buttonID=buttonID;
		this.form=form;
		addActionListener(form);
	}
	
	/**
	 * Control-button constructor: buttonID keeps its default 0, and the label is passed on to pick
	 * the action in Big7ButtonFunctionListener.
	 */
	Big7Button(String s,Form form){
		super(s);
		this.form=form;
		addActionListener(s);
	}
	
	public void addActionListener(String s) {
		Big7ButtonFunctionListener myListener=new Big7ButtonFunctionListener(s,form);
		addActionListener(myListener);
	}
	
	public void addActionListener(Form form) {
		Big7ButtonActionListener myListener=new Big7ButtonActionListener(buttonID,form);
		addActionListener(myListener);
	}

}
