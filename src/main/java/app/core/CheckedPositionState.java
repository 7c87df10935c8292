package app.core;

/**
 * 记下的网格选中位置，界面重建后据此恢复选中项（小于 0 表示没有选中）。
 */
public class CheckedPositionState {
    public final int position;

    public CheckedPositionState(int position) {
        this.position = position;
    }
}
