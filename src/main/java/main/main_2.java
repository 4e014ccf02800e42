/*
 * Entry point and bridge to the big7 engine: it starts the engine, opens the console and board
 * windows, and turns GUI actions into text commands. Each command is echoed to the console, run
 * through the shared command object, and its reply is logged and checked. The latest reply entity
 * is kept in a static field, which Form reads to redraw after a success.
 */
package main;

import big7.big7Entity;
import big7.command;

import java.io.IOException;
import java.io.OptionalDataException;

public class main_2 {
	private static command com1;
	private static Ctrl ctrl;
	private static String noResponse = "big7引擎未响应";
	static big7Entity myBig7Entity;
	
	public static void main(String[] args) throws OptionalDataException, ClassNotFoundException, IOException {
		com1 = new command();
		// The start command runs before any window exists; its reply is shown once the console is
		// up.
		big7Entity result = com1.run("开始");
		ctrl = new Ctrl();
		ctrl.Show();
		Form form1 = new Form();
		form1.show();
		ctrl.CoreSay(result.msgString);
		if(result.msgString.startsWith("成功")) {
			form1.Refesh(result.xyZone, result.maxX, result.maxY);
		}
	}

	public static boolean select(int X,int Y) {
		String commandStr="选中("+X+","+Y+")";
		return commandToBig7(commandStr);
	}
	
	public static boolean delete(int X,int Y,int X2,int Y2) {
		if(X==X2&&Y==Y2) {
			return delete(X, Y);
		}
		String commandStr="消除("+X+","+Y+","+X2+","+Y2+")";
		return commandToBig7(commandStr);
	}
	
	/**
	 * The coordinates are not part of this command; the engine receives only the bare delete word.
	 */
	public static boolean delete(int X,int Y) {
		String commandStr="消除";
		return commandToBig7(commandStr);
	}
	
	/**
	 * Type above 0 is horizontal and the sign of value picks the direction: (1, -2) gives a left
	 * move of 2, and (-1, 3) gives a down move of 3.
	 */
	public static boolean move(int type,int value) {
		String commandStr="移动(";
		if(type>0) {
			if(value>0) {
				commandStr+="右";
			}
			else {
				commandStr+="左";
			}
		}
		else {
			if(value>0) {
				commandStr+="下";
			}
			else {
				commandStr+="上";
			}
		}
		commandStr+=","+Math.abs(value)+")";
		return commandToBig7(commandStr);
	}
	
	
	/**
	 * myBig7Entity changes only when run returns, so a thrown error leaves the previous board for
	 * Form to use. Any Throwable is caught and reported as no response, with the result false.
	 */
	public static boolean commandToBig7(String commandStr) {
		ctrl.ShellSay(commandStr);
		try {
			myBig7Entity = com1.run(commandStr);
			ctrl.CoreSay(myBig7Entity.msgString);
			// A reply starting with success or with warning counts as accepted; any other text
			// means rejected.
			if(myBig7Entity.msgString.startsWith("成功")||myBig7Entity.msgString.startsWith("警告")) {
				return true;
			}
			return false;
		} catch (Throwable e) {
			ctrl.ShellSay(main_2.noResponse);
			return false;
		}
	}
	
	


}
