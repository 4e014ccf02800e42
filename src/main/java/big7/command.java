package big7;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds one board and the current selection; every command writes its reply to msgString and
 * returns the same entity object.
 */
public class command {
	private static final Pattern SELECT = Pattern.compile("选中\\((-?\\d+),(-?\\d+)\\)");
	private static final Pattern DELETE = Pattern.compile("消除\\((-?\\d+),(-?\\d+),(-?\\d+),(-?\\d+)\\)");
	private static final Pattern MOVE = Pattern.compile("移动\\(([上下左右]),(-?\\d+)\\)");

	private big7Entity entity = new big7Entity();
	private Random random = new Random();
	/**
	 * -1 means nothing is selected; onBoard rejects it, so delete() and move() refuse until a cell
	 * is picked.
	 */
	private int selectX = -1;
	private int selectY = -1;

	public command() {
		entity.maxX = 17;
		entity.maxY = 8;
		// Indexed [X][Y], giving 17 columns by 8 rows, or 136 cells.
		entity.xyZone = new int[entity.maxX][entity.maxY];
	}

	public big7Entity run(String commandStr) {
		Matcher m;
		if (commandStr.equals("开始")) {
			entity.msgString = start();
		} else if (commandStr.equals("消除")) {
			entity.msgString = delete();
		} else if ((m = SELECT.matcher(commandStr)).matches()) {
			// Digit strings beyond int range make parseInt throw NumberFormatException.
			entity.msgString = select(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
		} else if ((m = DELETE.matcher(commandStr)).matches()) {
			entity.msgString = delete(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
					Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)));
		} else if ((m = MOVE.matcher(commandStr)).matches()) {
			entity.msgString = move(m.group(1), Integer.parseInt(m.group(2)));
		} else {
			entity.msgString = "失败: 不认识的命令 " + commandStr;
		}
		return entity;
	}

	private String start() {
		for (int X = 0; X < entity.maxX; X++) {
			for (int Y = 0; Y < entity.maxY; Y++) {
				// Values run from 1 to 7, so a new game has no empty cells.
				entity.xyZone[X][Y] = random.nextInt(7) + 1;
			}
		}
		selectX = -1;
		selectY = -1;
		return "成功: 新游戏开始";
	}

	private boolean onBoard(int X, int Y) {
		return X >= 0 && X < entity.maxX && Y >= 0 && Y < entity.maxY;
	}

	private String select(int X, int Y) {
		if (!onBoard(X, Y)) {
			return "失败: (" + X + "," + Y + ")不在棋盘上";
		}
		// The selection is stored even for an empty cell, so the warning still changes state.
		selectX = X;
		selectY = Y;
		if (entity.xyZone[X][Y] == 0) {
			return "警告: 选中了空格(" + X + "," + Y + ")";
		}
		return "成功: 选中(" + X + "," + Y + ") 数字" + entity.xyZone[X][Y];
	}

	private String delete(int X, int Y, int X2, int Y2) {
		if (!onBoard(X, Y) || !onBoard(X2, Y2)) {
			return "失败: 要选中棋盘上的两个格子";
		}
		// Manhattan distance 1 allows only orthogonal neighbours; (3,2) and (4,3) give 2 and are
		// refused.
		if (Math.abs(X - X2) + Math.abs(Y - Y2) != 1) {
			return "失败: 两个格子不相邻";
		}
		// This is checked before the sum; otherwise an empty cell next to a 7 would add up to 7.
		if (entity.xyZone[X][Y] == 0 || entity.xyZone[X2][Y2] == 0) {
			return "失败: 不能消除空格";
		}
		if (entity.xyZone[X][Y] + entity.xyZone[X2][Y2] != 7) {
			return "失败: 两个数字的和不是7";
		}
		entity.xyZone[X][Y] = 0;
		entity.xyZone[X2][Y2] = 0;
		return "成功: 消除(" + X + "," + Y + ")和(" + X2 + "," + Y2 + ")";
	}

	private String delete() {
		if (!onBoard(selectX, selectY)) {
			return "失败: 没有选中的格子";
		}
		// Clears a single 7; the selection stays on the now-empty cell.
		if (entity.xyZone[selectX][selectY] != 7) {
			return "失败: 选中的数字不是7";
		}
		entity.xyZone[selectX][selectY] = 0;
		return "成功: 消除(" + selectX + "," + selectY + ")的7";
	}

	private String move(String direction, int n) {
		if (n < 1) {
			return "失败: 移动的格数要大于0";
		}
		if (!onBoard(selectX, selectY) || entity.xyZone[selectX][selectY] == 0) {
			return "失败: 没有选中数字";
		}
		// The regex limits direction to 上下左右, so exactly one of dX and dY is nonzero.
		int dX = direction.equals("右") ? 1 : direction.equals("左") ? -1 : 0;
		int dY = direction.equals("下") ? 1 : direction.equals("上") ? -1 : 0;
		// Every cell on the path must be on the board and empty; nothing changes until all of them
		// pass.
		for (int i = 1; i <= n; i++) {
			int X = selectX + dX * i;
			int Y = selectY + dY * i;
			if (!onBoard(X, Y)) {
				return "失败: 到了棋盘的边上";
			}
			if (entity.xyZone[X][Y] != 0) {
				return "失败: (" + X + "," + Y + ")有数字挡着";
			}
		}
		int X = selectX + dX * n;
		int Y = selectY + dY * n;
		entity.xyZone[X][Y] = entity.xyZone[selectX][selectY];
		entity.xyZone[selectX][selectY] = 0;
		// The selection follows the moved number, so moves can be chained.
		selectX = X;
		selectY = Y;
		return "成功: 移动到(" + X + "," + Y + ")";
	}
}
