/*
 * Runs a black console-style log window where the engine's replies and the GUI's own messages are
 * added as prefixed lines. Show builds the frame and writes the banner; CoreSay and ShellSay then
 * append lines, each starting on a fresh line.
 */
package main;

import java.awt.Color;
import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Ctrl {
	public JFrame form;
	public Container container;

	private JTextArea ta;
	private String corePrefix = "big7说: ";
	private String shellPrefix = "画面说: ";
	private String askPrefix = "请说: ";
	private String userPrefix = "你说: ";

	/**
	 * The text area is created here so the window built in Show has something to wrap and later
	 * calls can append to it.
	 */
	Ctrl() {
		ta = new JTextArea();
	}

	public void Show() {
		{
			form = new JFrame("★big7★CommandLine"); 
			container = form.getContentPane();
			JScrollPane jsp = new JScrollPane(ta);
			container.add(jsp);
			ta.setBackground(Color.BLACK);
			ta.setForeground(Color.WHITE);
			form.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			form.setVisible(true);
			form.setSize(800, 600);
		}

		ta.append("欢迎使用Big7 开发者预览版\n");
		ta.append("\n");
		ta.append("Only For You!\n");
		ta.append("2017©示例作者\n");
		ta.append("\n");
		ta.append("开启Big7内核...\n");

	}

	public void CoreSay(String msg) {
		// Show must run first: its banner keeps the text non-empty, so reading the last character
		// cannot go out of range.
		String all = ta.getText();
		if (!all.substring(all.length() - 1).equals("\n")) {
			ta.append("\n");
		}
		ta.append(corePrefix + msg + "\n");

	}

	public void ShellSay(String msg) {
		String all = ta.getText();
		if (!all.substring(all.length() - 1).equals("\n")) {
			ta.append("\n");
		}
		ta.append(shellPrefix + msg + "\n");

	}

}
