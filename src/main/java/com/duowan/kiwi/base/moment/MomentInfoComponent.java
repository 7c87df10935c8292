/*
 * Service behind the moment API: it creates the UI and factory helpers on demand, hands drafts to
 * a publishing service by intent, and forwards draft lookup, draft deletion, comment drafts and
 * favor updates to shared managers. Publishing copies the caller's draft fields, local id and
 * plate into a new draft object before starting the service. getAllDraft reads the cached drafts
 * on another thread and answers through the callback with a null second argument.
 */
package com.duowan.kiwi.base.moment;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.duowan.HUYA.CommentInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.base.moment.api.IMomentFactory;
import com.duowan.kiwi.base.moment.api.IMomentInfoComponent;
import com.duowan.kiwi.base.moment.api.IMomentUI;
import com.duowan.kiwi.base.moment.data.MomentDraft;
import com.duowan.kiwi.base.moment.data.MomentDraftMgr;
import com.duowan.kiwi.base.moment.data.PitayaMomentDraft;
import com.duowan.kiwi.base.moment.data.UploadItem;
import com.duowan.kiwi.base.moment.util.CommentFavorHelper;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.pitaya.moment.activity.PublisherService;

import java.util.ArrayList;
import java.util.List;

import app.core.CommentDraftManager;

public class MomentInfoComponent extends AbsXService implements IMomentInfoComponent {

    private static final String TAG = "MomentInfoComponent";

    private MomentUI mMomentUI;
    private MomentFactory mMomentFactory;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public IMomentUI getIMomentUI() {
        // Created on the first call and then kept for all later calls.
        if (mMomentUI == null) {
            mMomentUI = new MomentUI();
        }
        return mMomentUI;
    }

    @Override
    public IMomentFactory getIMomentFactory() {
        if (mMomentFactory == null) {
            mMomentFactory = new MomentFactory();
        }
        return mMomentFactory;
    }

    @Override
    public void publishMoment(MomentDraft momentDraft) {
        publishMoment(momentDraft, true, false);
    }

    @Override
    public void publishMoment(@Nullable MomentDraft momentDraft, boolean notify, boolean update) {
        // A null draft is logged and dropped, so the caller gets no error back.
        // 发布交给发布服务（PublisherService），它自己存草稿、上传、发表；notify/update 不再用到
        if (momentDraft != null) {
            PitayaMomentDraft draft = new PitayaMomentDraft(momentDraft.content, momentDraft.mediaList, momentDraft.mTopics,
                    momentDraft.mAts, momentDraft.masterSkillDetail, momentDraft.luckyDrawInfo);
            // The local id is set separately because the constructor arguments above do not
            // include it, so the service's draft carries the caller's local id.
            draft.getContent().setLocalId(momentDraft.localId);
            draft.setBelongPlate(momentDraft.vBelongPlate);
            Intent intent = new Intent(BaseApp.gContext, PublisherService.class);
            // The draft travels as an intent extra under the key draft, so the receiving service
            // must read that exact key.
            intent.putExtra("draft", draft);
            BaseApp.gContext.startService(intent);
        } else {
            KLog.error(TAG, "publishMoment receive null");
        }
    }

    @Override
    public void getAllDraft(final long uid, final DataCallback<List<MomentDraft>> callback) {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                // This runs through ThreadUtils.runAsync, so the callback is invoked off the
                // caller's thread with the cached list for uid.
                ArrayList<MomentDraft> list = MomentDraftMgr.INSTANCE.getCaches(uid);
                callback.onResponseInner(list, null);
            }
        });
    }

    @Override
    public void deleteDraft(String localId) {
        // A null id is ignored without any log or error.
        if (localId != null) {
            MomentDraftMgr.INSTANCE.deleteCacheByLocalId(localId);
        }
    }

    @Override
    public void uploadImages(List<UploadItem> items, DataCallback<List<UploadItem>> dataCallback) {
    }

    @Override
    public String getCommentDraft(long momentId, long commentId) {
       return CommentDraftManager.getInstance().getDraft(momentId, commentId);
    }

    @Override
    public void updateAuthorFavorData(CommentInfo commentInfo, long momentId, boolean clickFavorOrNot) {
        CommentFavorHelper.updateFavor(commentInfo, momentId, clickFavorOrNot);

    }

}
