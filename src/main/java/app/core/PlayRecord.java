/*
 * A BaseBanner that also records its list position, -1 until set.
 */
package app.core;

public class PlayRecord extends BaseBanner {
	public int index = -1;//保存在列表中的位置

}
