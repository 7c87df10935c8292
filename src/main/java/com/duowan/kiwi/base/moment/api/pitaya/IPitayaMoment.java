/*
 * Declares the moment publishing contract: whether a post is in progress or a draft is unfinished,
 * retrying an unfinished draft with a timeout, and access to UI helpers.
 */
package com.duowan.kiwi.base.moment.api.pitaya;

import android.content.Context;

import io.reactivex.Single;

import app.core.Disposable;

public interface IPitayaMoment {

    /**
     * 是否正在发布动态或有未完成的草稿
     * @return 是否正在发布或有未完成的草稿
     */
    Single<Boolean> isPublishingOrHasUnFinishDraft();

    /**
     * 是否正在发布动态
     * @return 是否正在发布动态
     */
    boolean isPublishing();

    /**
     * 尝试发布上传未完成的草稿
     */
    Disposable tryPublishUnFinishDraft(Context context, long timeout);

    /**
     * 用于界面方面的实现
     * @return MomentUi
     */
    IPitayaMomentUI ui();
}
