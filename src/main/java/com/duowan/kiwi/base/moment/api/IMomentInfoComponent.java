/*
 * Entry point for moment features. It exposes the moment UI and factory and manages a user's
 * drafts by uid and transaction id. It also publishes drafts, uploads images with results returned
 * through a DataCallback, updates a comment's author-favor state, and reads a comment draft by uid
 * and moment id.
 */
package com.duowan.kiwi.base.moment.api;

import androidx.annotation.Nullable;

import com.duowan.HUYA.CommentInfo;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.base.moment.data.MomentDraft;
import com.duowan.kiwi.base.moment.data.UploadItem;

import java.util.List;

/**
 * 动态
 */
public interface IMomentInfoComponent {
    /**
     * 获取动态暴露出来的UI相关
     */
    IMomentUI getIMomentUI();

    /**
     * 获取工程中的动态组件
     */
    IMomentFactory getIMomentFactory();

    void deleteDraft(String transactionId);

    void getAllDraft(long uid, DataCallback<List<MomentDraft>> callback);

    void updateAuthorFavorData(CommentInfo data, long momentId, boolean isFavor);

    void publishMoment(@Nullable MomentDraft draft);

    /**
     * Overload with cached and needUpdate flags; as with the single-argument form, the draft may
     * be null.
     */
    void publishMoment(@Nullable MomentDraft draft, boolean cached, boolean needUpdate);

    /**
     * 上传图片
     */
    void uploadImages(List<UploadItem> items, DataCallback<List<UploadItem>> dataCallback);

    /**
     * 获取评论草稿
     */
    String getCommentDraft(long uid, long momentId);
}
