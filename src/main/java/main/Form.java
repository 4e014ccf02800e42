/*
 * Builds the 8-by-17 board of numbered buttons plus a control row, and holds the selection and
 * pending-move state between clicks. Grid clicks go through select, control keys through
 * setMovebuffer, move and delete, and each of these forwards a command to main_2. When the engine
 * accepts a change, Refesh redraws the cell values from main_2.myBig7Entity and resets the pending
 * move. The constructor must run before show, because show only lays out buttons that already
 * exist.
 */
package main;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Form extends JFrame {
	public JFrame form = null;
	public Container container = null;

	public List<JButton> buttons;
	public JButton bDEL;
	public JButton bLEFT;
	public JButton bMOV;
	public JButton bRIGHT;
	public JButton bUP;
	public JButton bDOWN;
	
	/**
	 * Two-slot selection history: selectbuffer1 is the latest accepted cell and selectbuffer2 the
	 * one before; -1 marks an empty slot.
	 */
	public int[] selectbuffer1=new int[2];
	public int[] selectbuffer2=new int[2];
	public JLabel selectbufferLabel;
	
	/**
	 * Slot 0 is the direction type (0 none, -1 vertical, 1 horizontal) and slot 1 the signed step
	 * count.
	 */
	public int[] movebuffer;
	public JLabel movebufferLabel;

	/**
	 * The window shown is the inner frame held in form, not this JFrame; the Form object serves as
	 * the holder of the buttons and state. Nine grid rows: eight of cells and one control panel.
	 */
	@Override
	public void show() {
		this.form = new JFrame("★big7★preview B"); // 生成窗口
		this.container = this.form.getContentPane();
		this.container.setLayout(new GridLayout(9, 1, 10, 10));
		this.container.add(get(1));
		this.container.add(get(2));
		this.container.add(get(3));
		this.container.add(get(4));
		this.container.add(get(5));
		this.container.add(get(6));
		this.container.add(get(7));
		this.container.add(get(8));//绑8层
		JPanel panel=new JPanel();
		panel.add(bDEL);
		panel.add(bLEFT);
		panel.add(bRIGHT);
		panel.add(bUP);
		panel.add(bDOWN);
		panel.add(bMOV);
		panel.add(selectbufferLabel);
		panel.add(movebufferLabel);
		this.container.add(panel);
		this.form.setVisible(true);
		this.form.setSize(800, 600);
	}

	Form() {
		selectbuffer1[0]=-1;
		selectbuffer1[1]=-1;
		selectbuffer2[0]=-1;
		selectbuffer2[1]=-1;
		movebuffer =new int[2];
		movebuffer[0]=0;
		movebuffer[1]=movebuffer[0];
		buttons = new ArrayList<JButton>();
		// Creates 136 buttons, IDs 0 to 135, in the same order that get and Refesh index them.
		for (int i = 0; i <= 8 * 17 - 1; i++) {
			JButton jButton = new Big7Button("★" + i + "★", i,  this);
			jButton.setMargin(new Insets(1, 1, 1, 1));
			buttons.add(jButton);
		}
		bDEL=new Big7Button("d",this);
		bLEFT=new Big7Button("<",this);
		bMOV=new Big7Button("√",this);
		bRIGHT=new Big7Button(">",this);
		bUP=new Big7Button("^",this);
		bDOWN=new Big7Button("v",this);
		selectbufferLabel=new JLabel();
		movebufferLabel=new JLabel();
	}

	/**
	 * Returns row line (1 to 8) as one panel; row 2 holds buttons 17 to 33.
	 */
	public JPanel get(int line) {
		JPanel jPanel = new JPanel(new GridLayout(1, 17, 10, 10));
		jPanel.add(buttons.get(0 + (line - 1) * 17));
		jPanel.add(buttons.get(1 + (line - 1) * 17));
		jPanel.add(buttons.get(2 + (line - 1) * 17));
		jPanel.add(buttons.get(3 + (line - 1) * 17));
		jPanel.add(buttons.get(4 + (line - 1) * 17));
		jPanel.add(buttons.get(5 + (line - 1) * 17));
		jPanel.add(buttons.get(6 + (line - 1) * 17));
		jPanel.add(buttons.get(7 + (line - 1) * 17));
		jPanel.add(buttons.get(8 + (line - 1) * 17));
		jPanel.add(buttons.get(9 + (line - 1) * 17));
		jPanel.add(buttons.get(10 + (line - 1) * 17));
		jPanel.add(buttons.get(11 + (line - 1) * 17));
		jPanel.add(buttons.get(12 + (line - 1) * 17));
		jPanel.add(buttons.get(13 + (line - 1) * 17));
		jPanel.add(buttons.get(14 + (line - 1) * 17));
		jPanel.add(buttons.get(15 + (line - 1) * 17));
		jPanel.add(buttons.get(16 + (line - 1) * 17));

		return jPanel;
	}
	
	/**
	 * xyZone is indexed [X][Y]. maxX must be at most 17 and maxY at most 8, or the index Y*17+X
	 * leaves the button list.
	 */
	public void Refesh(int[][] xyZone,int maxX,int maxY) {
		for (int X = 0; X < maxX; X++) {
			for (int Y = 0; Y < maxY; Y++) {
				// Cell (3,2) maps to button 37.
				buttons.get(Y * 17 + X).setText(xyZone[X][Y] + "");
			}
		}
		refeshSelectbuffer();
		setMovebuffer(0, 0);
	}
	
	public void refeshSelectbuffer() {
		selectbufferLabel.setText("("+selectbuffer1[0]+", "+selectbuffer1[1]+")   ("+selectbuffer2[0]+", "+selectbuffer2[1]+")");
	}
	
	/**
	 * The local selection changes only if the engine accepts the select command.
	 */
	public void select(int X,int Y) {
		if(main_2.select(X, Y)) {
			setSelectbuffer(X,Y);
		}
	}
	
	/**
	 * Shifts the previous selection into the second slot, so a delete can name the last two cells
	 * chosen. Clearing the pending move means that direction keys pressed before this selection no
	 * longer count.
	 */
	public void setSelectbuffer(int X,int Y) {
		selectbuffer2[0]=selectbuffer1[0];
		selectbuffer2[1]=selectbuffer1[1];
		selectbuffer1[0]=X;
		selectbuffer1[1]=Y;
		setMovebuffer(0,0);
		refeshSelectbuffer();
	}
	
	public void delete() {
		// If both slots hold the same cell, main_2 sends a bare delete command without
		// coordinates.
		if(main_2.delete(selectbuffer1[0], selectbuffer1[1], selectbuffer2[0], selectbuffer2[1])){
			Refesh(main_2.myBig7Entity.xyZone, main_2.myBig7Entity.maxX, main_2.myBig7Entity.maxY);
		}
	}
	
	public void refeshMovebuffer() {
		String setStr=null;
		// A zero type or a zero count both give the empty label, for example "^" followed by "v"
		// (-1 + 1 = 0).
		if(movebuffer[0]*movebuffer[1]==0) {
			movebufferLabel.setText("- --");
		}else {
			if(movebuffer[0]>0) {
				if(movebuffer[1]>0) {
					setStr="右 "+movebuffer[1];
				}else{
					setStr="左 "+(-movebuffer[1]);
				}
			}else {
				if(movebuffer[1]>0) {
					setStr="下 "+movebuffer[1];
				}else{
					setStr="上 "+(-movebuffer[1]);
				}
			}
			movebufferLabel.setText(setStr);
		}
	}

	/**
	 * The same type adds up: ">" twice gives (1, 2) and the label shows right 2. A different type
	 * replaces the pair: "^" next gives (-1, -1). Calling with (0,0) clears any pending move.
	 */
	public void setMovebuffer(int type,int value) {
		if(movebuffer[0]!=type) {//不等说明要覆盖值了
			movebuffer[0]=type;
			movebuffer[1]=value;
		}
		else {//等说明方向类型相同,位数累加
			movebuffer[1]+=value;
		}
		refeshMovebuffer();
	}
	
	/**
	 * Sends the pending direction and count; the board is redrawn only when the engine accepts
	 * them.
	 */
	public void move() {
		if(main_2.move(movebuffer[0], movebuffer[1])) {
			Refesh(main_2.myBig7Entity.xyZone, main_2.myBig7Entity.maxX, main_2.myBig7Entity.maxY);
		}
	}
}
