/*
 * Base for chat messages that keeps the sender's uid, avatar, nickname, noble level data and
 * optional pet info. At construction it turns the raw prefix and suffix decoration lists into span
 * decorations through the span parser of the IPubscreenComponent service. getNobleLevelAndAttr
 * derives the noble pair from both decoration lists, and the Pair constructor unpacks it, so
 * callers can compute the pair first and pass it straight in. The parsed lists are exposed through
 * the NameInfo getters.
 */
package app.core;

import android.util.Pair;

import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.UserPetMountsInfo;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.duowan.pitaya.game.chat.display.message.NameView;
import com.duowan.pubscreen.api.IPubscreenComponent;
import com.duowan.pubscreen.api.ISpanDecoration;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseChatMessage implements NameView.NameInfo {
    public static final String TAG = "FmMessage";
    public final long mUid;
    public final String mAvatarUrl;
    public final String mNickname;
    public int mNobleLevel;
    public int mNobleLevelAttrType;
    /**
     * Starts empty and is not filled by any constructor here.
     */
    public List<ISpanDecoration> mSpanDecorations = new ArrayList<>();
    public List<ISpanDecoration> mPrefixIDecorationViews = new ArrayList<>();  // 用户前缀ID装扮
    public List<ISpanDecoration> mSuffixIDecorationViews = new ArrayList<>(); ;  // 后缀ID装扮
    public UserPetMountsInfo mPetInfo;

    /**
     * Base for name click handlers; it passes 1000 to DebouncingOnClickListener so repeated taps
     * within that interval are filtered.
     */
    public abstract static class NameClickListener extends DebouncingOnClickListener {
        //防连点过滤
        public NameClickListener() {
            super(1000);
        }
    }
    public BaseChatMessage(long uid, String avatarUrl, String nickname,
                           int nobleLevel, int nobleLevelAttrType,
                           List<DecorationInfo> prefixDecorations,
                           List<DecorationInfo> suffixDecorations) {

        this.mUid = uid;
        this.mAvatarUrl = avatarUrl;
        this.mNickname = nickname;
        this.mNobleLevel = nobleLevel;
        this.mNobleLevelAttrType = nobleLevelAttrType;
        // Both lists go through the same parser with true. The result replaces the empty lists
        // created by the field initializers, so the getters expose whatever the parser returns.
        mPrefixIDecorationViews = ServiceCenter2.getService(IPubscreenComponent.class).getSpanParser().parse(prefixDecorations, true);
        mSuffixIDecorationViews = ServiceCenter2.getService(IPubscreenComponent.class).getSpanParser().parse(suffixDecorations, true);

    }

    public BaseChatMessage(long uid, String avatarUrl, String nickname,
                           int nobleLevel, int nobleLevelAttrType,
                           UserPetMountsInfo petInfo,
                           List<DecorationInfo> prefixDecorations,
                           List<DecorationInfo> suffixDecorations) {

        this.mUid = uid;
        this.mAvatarUrl = avatarUrl;
        this.mNickname = nickname;
        this.mNobleLevel = nobleLevel;
        this.mPetInfo = petInfo;
        this.mNobleLevelAttrType = nobleLevelAttrType;
        mPrefixIDecorationViews = ServiceCenter2.getService(IPubscreenComponent.class).getSpanParser().parse(prefixDecorations, true);
        mSuffixIDecorationViews = ServiceCenter2.getService(IPubscreenComponent.class).getSpanParser().parse(suffixDecorations, true);

    }


    /**
     * Needs a non-null pair, whose first value is the noble level and second the attribute type.
     */
    public BaseChatMessage(long uid, String avatarUrl, String nickname, Pair<Integer, Integer> nobleLevelAndAttr,
                           List<DecorationInfo> prefixDecorations, List<DecorationInfo> suffixDecorations) {
        this(uid, avatarUrl, nickname, nobleLevelAndAttr.first, nobleLevelAndAttr.second,
                prefixDecorations, suffixDecorations);
    }

    /**
     * Joins prefix then suffix decorations into one new list, skipping empty inputs.
     * DecorationUtil then picks the noble level and attribute type, with 0 and 0 passed as its
     * last two arguments.
     */
    public static Pair<Integer, Integer> getNobleLevelAndAttr(List<DecorationInfo> prefixDecorations, List<DecorationInfo> suffixDecorations) {
        List<DecorationInfo> decorationInfos = new ArrayList<>();
        if (!FP.empty(prefixDecorations)) {
            ListUtils.addAll(decorationInfos, prefixDecorations, false);
        }

        if (!FP.empty(suffixDecorations)) {
            ListUtils.addAll(decorationInfos, suffixDecorations, false);
        }
        return DecorationUtil.getNobleLevelAndAttrType(decorationInfos, 0, 0);
    }

    @Override
    public String getName() {
        return mNickname;
    }

    /**
     * 获取头部的Span列表
     */
    @Override
    public List<ISpanDecoration> getPrefixSpanDecoration() {
        return mPrefixIDecorationViews;
    }
    /**
     * 后缀Span列表
     */
    @Override
    public List<ISpanDecoration> getSuffixSpanDecoration() {
        return mSuffixIDecorationViews;
    }
    /**
     * Walks the list in order and, once an entry with iAppId 10090 has been seen, removes each
     * later entry with iAppId 10100. Earlier 10100 entries stay, so [10100, 10090, 10100] becomes
     * [10100, 10090]. The list is changed in place and returned, and null or empty input and null
     * entries pass through untouched.
     */
    private List<DecorationInfo> removeDuplicate(List<DecorationInfo> all) {
        if (all != null && !all.isEmpty()) {
            boolean hasHidden = false;
            Iterator iterator = ListUtils.iterator(all);

            while (iterator.hasNext()) {
                DecorationInfo decoration = (DecorationInfo) iterator.next();
                if (decoration != null) {
                    int iAppId = decoration.iAppId;
                    if (iAppId == 10090) {
                        hasHidden = true;
                    } else if (iAppId == 10100
                            && hasHidden) {
                        iterator.remove();
                    }
                }
            }
        }
        return all;
    }
}
