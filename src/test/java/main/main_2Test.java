/*
 * GUI tests that launch main_2.main and then search every visible frame for components. Buttons
 * are taken only from the frame titled ★big7★preview B: 136 board cells (17 × 8) first, then the
 * control buttons. Labels and the log text area are taken from any frame. Tests press buttons,
 * write values straight into the static main_2.myBig7Entity grid between presses, and read back
 * button texts and the last log line. The @After method disposes every frame so the next launch
 * starts from scratch.
 */
package main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class main_2Test {
	private List<JButton> buttons = new ArrayList<JButton>();
	private List<JLabel> labels = new ArrayList<JLabel>();
	private JTextArea log;

	@Before
	public void start() throws Exception {
		main_2.main(new String[0]);
		for (Frame f : Frame.getFrames()) {
			if (f.isVisible()) {
				find(f, f.getTitle().equals("★big7★preview B"));
			}
		}
	}

	/**
	 * Recurses through nested containers. It relies on getComponents order, so board buttons
	 * arrive row by row before the controls.
	 */
	private void find(Container c, boolean preview) {
		for (Component k : c.getComponents()) {
			if (preview && k instanceof JButton) {
				buttons.add((JButton) k);
			} else if (k instanceof JLabel) {
				labels.add((JLabel) k);
			} else if (k instanceof JTextArea) {
				log = (JTextArea) k;
			} else if (k instanceof Container) {
				find((Container) k, preview);
			}
		}
	}

	@After
	public void close() {
		for (Frame f : Frame.getFrames()) {
			f.dispose();
		}
	}

	private JButton cell(int X, int Y) {
		// Row-major lookup: for example, (3,2) maps to index 2 × 17 + 3 = 37.
		return buttons.get(Y * 17 + X);
	}

	private void click(String s) {
		// Searches only the control buttons after the 136 board cells, so a board cell whose text
		// matches is never pressed.
		for (JButton b : buttons.subList(136, buttons.size())) {
			if (b.getText().equals(s)) {
				b.doClick();
			}
		}
	}

	private String lastLine() {
		String[] lines = log.getText().split("\n");
		return lines[lines.length - 1];
	}

	private String[] board() {
		String[] texts = new String[136];
		for (int i = 0; i < 136; i++) {
			texts[i] = buttons.get(i).getText();
		}
		return texts;
	}

	@Test
	public void startShowsWelcomeAndNumbers() {
		assertEquals("★big7★CommandLine", ((Frame) SwingUtilities.getWindowAncestor(log)).getTitle());
		assertEquals(142, buttons.size());
		assertTrue(log.getText().startsWith("欢迎使用Big7 开发者预览版"));
		assertTrue(lastLine().startsWith("big7说: 成功"));
		for (String text : board()) {
			assertTrue(text, text.matches("[1-7]"));
		}
	}

	@Test
	public void selectShowsTheCell() {
		cell(3, 2).doClick();
		assertEquals("(3, 2)   (-1, -1)", labels.get(0).getText());
	}

	@Test
	public void eliminatePairThatMakesSeven() {
		// The values are set after the first press, so the grid is read only on the later presses.
		// Both cells are expected to show 0 after d.
		cell(3, 2).doClick();
		main_2.myBig7Entity.xyZone[3][2] = 3;
		main_2.myBig7Entity.xyZone[4][2] = 4;
		cell(4, 2).doClick();
		click("d");
		assertEquals("0", cell(3, 2).getText());
		assertEquals("0", cell(4, 2).getText());
	}

	@Test
	public void eliminateSevenPickedTwice() {
		// Pressing the same cell twice makes it both picks, which lets a single 7 be eliminated.
		cell(5, 5).doClick();
		main_2.myBig7Entity.xyZone[5][5] = 7;
		cell(5, 5).doClick();
		click("d");
		assertEquals("0", cell(5, 5).getText());
	}

	@Test
	public void pairThatDoesNotMakeSevenStays() {
		cell(3, 2).doClick();
		main_2.myBig7Entity.xyZone[3][2] = 3;
		main_2.myBig7Entity.xyZone[4][2] = 3;
		cell(4, 2).doClick();
		String[] before = board();
		click("d");
		assertTrue(lastLine().startsWith("big7说: 失败"));
		assertArrayEquals(before, board());
		assertEquals(3, main_2.myBig7Entity.xyZone[4][2]);
	}

	@Test
	public void moveRightByTwo() {
		cell(2, 1).doClick();
		main_2.myBig7Entity.xyZone[2][1] = 5;
		main_2.myBig7Entity.xyZone[3][1] = 0;
		main_2.myBig7Entity.xyZone[4][1] = 0;
		// Each > press adds one step, and the label shows the running direction and count; √ then
		// carries out the move.
		click(">");
		click(">");
		assertEquals("右 2", labels.get(1).getText());
		click("√");
		assertEquals("5", cell(4, 1).getText());
		assertEquals("0", cell(2, 1).getText());
	}

	@Test
	public void moveWithNoDirectionIsRefused() {
		cell(2, 1).doClick();
		click("√");
		assertTrue(lastLine().startsWith("big7说: 失败"));
	}
}
