/*
 * Keeps unsent comment text in a 20-entry LRU cache, keyed by moment id and comment id, and shares
 * it through one lazily created instance that registers itself with ArkUtils when it is built.
 * Drafts are written directly or through a save event that only fills an empty slot, and they are
 * read back as non-null strings. A draft is removed when its comment is posted, and all drafts are
 * cleared on logout. The three Subscribe handlers are declared to run on the main thread.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.duowan.HUYA.CommentInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Locale;

public class CommentDraftManager {

    private static final String TAG = "CommentDraftMgr";

    public static class SingletonHolder2 {
        /**
         * Holder idiom: the instance is built the first time getInstance touches this class, and
         * create registers it with ArkUtils before any caller receives it.
         */
        public static final CommentDraftManager INSTANCE = create();

        public static CommentDraftManager create() {
            CommentDraftManager instance = new CommentDraftManager();
            ArkUtils.register(instance);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "getCommentDraft");
            }
            return instance;
        }
    }

    public static CommentDraftManager getInstance() {
        return SingletonHolder2.INSTANCE;
    }

    /**
     * Holds at most 20 drafts, so adding a 21st evicts the least recently used key. Reads in
     * getDraft also refresh a key's recency.
     */
    public LruCache<String, String> drafts = new LruCache<>(20);

    public CommentDraftManager() {

    }

    /**
     *
     * @param momId 靓图id
     * @param comId 评论id
     * @param draft 草稿
     */
    public void addOrUpdateDraft(long momId, long comId, String draft) {
        // Null is stored as an empty string because LruCache rejects null values.
        // onSaveCommentDraft still treats an empty stored draft as empty and may overwrite it.
        if (draft == null) {
            draft = "";
        }

        drafts.put(buildKey(momId, comId), draft);

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "addOrUpdateDraft: momId=%d, comId=%d, draft=%s", momId, comId, draft);
        }

    }

    /**
     * Example: momId 12 and comId 0 give momId-12_comId-0. Digits follow the default locale, so a
     * put and a later get must format under the same locale to hit the same key.
     */
    public final String buildKey(long momId, long comId) {
        return String.format(Locale.getDefault(), "momId-%d_comId-%d", momId, comId);
    }

    public void removeDraft(long momId, long comId) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "removeDraft: momId=%d, comId=%d", momId, comId);
        }
        drafts.remove(buildKey(momId, comId));
    }

    @NonNull
    public String getDraft(long momId, long comId) {
        String draft = drafts.get(buildKey(momId, comId));
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getCommentDraft: momId=%d, comId=%d, draft=%s", momId, comId, draft);
        }
        // A miss returns an empty string, so callers cannot tell a missing draft from an empty
        // one.
        return draft == null ? "" : draft;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogout(EventLogin.LoginOut e){
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onLogout: clear cache");
        }
        // Drops every draft at once, so drafts typed before logout are not returned after it.
        drafts.evictAll();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPostCommentSuccess(CommentWrapper commentWrapper){
        CommentInfo comment = commentWrapper.commentInfo;
        // A wrapper without commentInfo leaves the cache untouched. Removal uses lMomId and
        // lComId, so it only hits a draft saved under that same pair.
        if (comment != null){
            drafts.remove(buildKey(comment.lMomId, comment.lComId));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSaveCommentDraft(SaveCommentDraftEvent event){
        String existingDraft = getDraft(event.momId, event.comId);
        // Writes only when no non-empty draft is stored, so an existing draft wins over the
        // event's text; use addOrUpdateDraft to overwrite. The getDraft call also refreshes the
        // key's LRU position.
        if (FP.empty(existingDraft)){
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onSaveCommentDraft: save for momId=%d, comId=%d, comment=%s", event.momId, event.comId, event.draft);
            }
            addOrUpdateDraft(event.momId, event.comId, event.draft);
        }
    }
}
