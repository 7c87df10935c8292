/*
 * Base page-scroll callback whose three methods do nothing, so subclasses override only the events
 * they need.
 */
package app.core;

public class PositionCallback {

    /**
     * 页面滚动状态改变
     *
     * @param state 滚动状态
     */
    public void onStateChanged(int state){
    }

    /**
     * 页面切换回调
     */
    public void onPageSelected(int position){
    }

    /**
     * 屏幕内页面范围回调
     */
    public void onRangeChanged(int currPosition, int shouldActivePosition){
    }

}
