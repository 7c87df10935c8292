package app.core;

import com.duowan.kiwi.ui.widget.ThumbUpButton;

/**
 * 点赞实现策略：ThumbUpButton 点击后由策略发起点赞或取消点赞
 */
public abstract class FeedBaseStrategy {

    /**
     * 点赞所属视频的 vid，来自上报数据
     */
    protected long mVid;

    /**
     * 策略设置到按钮上时调用
     */
    public abstract void bindThumbUpBtn(ThumbUpButton thumbUpButton);

    public abstract void like();

    public abstract void cancelLike();

    public void setMomId(long momId) {
    }

    /**
     * 记录点赞方式（点击/双击等），供上报使用
     */
    public void setClickAction(String likeMethod) {
    }
}
