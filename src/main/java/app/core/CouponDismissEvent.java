package app.core;

/**
 * 直播间上层的输入框或弹窗显示（true）或收起（false）
 */
public class CouponDismissEvent {
    public final boolean visible;
    /**
     * 是否带动画收起；杂志编辑保存/取消时为 false
     */
    public final boolean needAnim;

    public CouponDismissEvent(boolean visible) {
        this(visible, true);
    }

    public CouponDismissEvent(boolean visible, boolean needAnim) {
        this.visible = visible;
        this.needAnim = needAnim;
    }
}
