/*
 * Holds a reply message, a two-dimensional int grid and two bounds.
 */
package big7;

public class big7Entity {
	public String msgString;
	public int[][] xyZone;
	public int maxX;
	public int maxY;
}
