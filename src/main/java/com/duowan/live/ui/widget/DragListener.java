/*
 * Callbacks BaseViewPager uses to check for and report leftward drags on its last page.
 */
package com.duowan.live.ui.widget;

public interface DragListener {
	public void onDragStart(); 
	public void onDragging(float distanceX);
	public void onDragEnd(float distanceX);
	public boolean canDrag();
}
