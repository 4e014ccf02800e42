/*
 * Unit tests for command.run, driven by text commands and judged by the reply prefix (成功, 警告 or
 * 失败) and by the grid. Each test starts a game with 开始, zeroes the returned grid, and then places
 * its own values. The tests rely on later run calls reading and changing that same grid object.
 */
package big7;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class commandTest {
	private command com;
	private big7Entity entity;

	@Before
	public void start() {
		com = new command();
		entity = com.run("开始");
		for (int[] column : entity.xyZone) {
			java.util.Arrays.fill(column, 0);
		}
	}

	private void assertRefused(String commandStr) {
		// Copies each of the 17 columns so the check below can show that a refused command left
		// the grid untouched; holding only the outer array would let the snapshot change along
		// with the grid.
		int[][] before = new int[17][];
		for (int X = 0; X < 17; X++) {
			before[X] = entity.xyZone[X].clone();
		}
		assertTrue(commandStr, com.run(commandStr).msgString.startsWith("失败"));
		assertArrayEquals(commandStr, before, entity.xyZone);
	}

	@Test
	public void selectRules() {
		assertRefused("移动(右,1)");
		assertTrue(com.run("选中(0,0)").msgString.startsWith("警告"));
		entity.xyZone[16][7] = 7;
		assertRefused("选中(17,7)");
		assertRefused("选中(16,-1)");
		assertTrue(com.run("选中(16,7)").msgString.startsWith("成功"));
		assertRefused("跳(1,1)");
	}

	@Test
	public void pairRules() {
		entity.xyZone[3][2] = 3;
		entity.xyZone[5][2] = 4;
		entity.xyZone[6][2] = 7;
		// Expected refusals: a 3 and a 4 two columns apart, a 7 beside an empty cell, and a second
		// cell off the grid.
		assertRefused("消除(3,2,5,2)");
		assertRefused("消除(6,2,7,2)");
		assertRefused("消除(3,2,-1,-1)");
		entity.xyZone[4][3] = 4;
		assertRefused("消除(3,2,4,3)");
		entity.xyZone[3][3] = 4;
		assertTrue(com.run("消除(3,2,3,3)").msgString.startsWith("成功"));
		assertEquals(0, entity.xyZone[3][3]);
	}

	@Test
	public void sevenRules() {
		entity.xyZone[1][1] = 7;
		assertRefused("消除");
		entity.xyZone[2][2] = 6;
		com.run("选中(2,1)");
		assertRefused("消除");
		com.run("选中(1,1)");
		assertTrue(com.run("消除").msgString.startsWith("成功"));
		assertEquals(0, entity.xyZone[1][1]);
	}

	@Test
	public void moveRules() {
		entity.xyZone[2][3] = 5;
		entity.xyZone[2][2] = 6;
		com.run("选中(2,3)");
		// From (2,3), a move down by 4 lands on (2,7) and a move right by 14 on (16,7), as the
		// asserts below check.
		assertRefused("移动(上,0)");
		assertRefused("移动(上,3)");
		assertRefused("移动(左,3)");
		assertTrue(com.run("移动(下,4)").msgString.startsWith("成功"));
		assertEquals(5, entity.xyZone[2][7]);
		assertTrue(com.run("移动(右,14)").msgString.startsWith("成功"));
		assertEquals(5, entity.xyZone[16][7]);
		assertEquals(0, entity.xyZone[2][7]);
		com.run("选中(2,7)");
		assertRefused("移动(右,1)");
	}
}
