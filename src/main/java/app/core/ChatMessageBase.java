package app.core;

import android.util.Pair;

import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.UserPetMountsInfo;
import com.duowan.kiwi.fm.chatlist.FmNameView;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.duowan.pubscreen.api.IPubscreenComponent;
import com.duowan.pubscreen.api.ISpanDecoration;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared FM chat message data: sender, noble level and prefix and suffix decoration spans.
 */
public abstract class ChatMessageBase implements FmNameView.FmNameInfo {
    public final long mUid;
    public final String mNickname;
    public final String mAvatarUrl;
    public final int mNobleLevel;
    public final int mNobleLevelAttrType;
    public final List<ISpanDecoration> mPrefixIDecorationViews;
    public final List<ISpanDecoration> mSuffixIDecorationViews;
    /**
     * 坐骑/宠物信息, null when the sender rides none
     */
    public UserPetMountsInfo mPetInfo;

    public abstract static class ClickListener extends DebouncingOnClickListener {
        //防连点过滤
        public ClickListener() {
            super(1000);
        }
    }

    public ChatMessageBase(long uid, String nickname, String avatarUrl, int nobleLevel, int nobleLevelAttrType,
                           List<DecorationInfo> prefixDecorations, List<DecorationInfo> suffixDecorations) {
        mUid = uid;
        mNickname = nickname;
        mAvatarUrl = avatarUrl;
        mNobleLevel = nobleLevel;
        mNobleLevelAttrType = nobleLevelAttrType;
        mPrefixIDecorationViews = ServiceCenter2.getService(IPubscreenComponent.class).getSpanParser().parse(prefixDecorations, true);
        mSuffixIDecorationViews = ServiceCenter2.getService(IPubscreenComponent.class).getSpanParser().parse(suffixDecorations, true);
    }

    public ChatMessageBase(long uid, String nickname, String avatarUrl, int nobleLevel, int nobleLevelAttrType,
                           UserPetMountsInfo petInfo, List<DecorationInfo> prefixDecorations, List<DecorationInfo> suffixDecorations) {
        this(uid, nickname, avatarUrl, nobleLevel, nobleLevelAttrType, prefixDecorations, suffixDecorations);
        mPetInfo = petInfo;
    }

    public ChatMessageBase(long uid, String nickname, String avatarUrl, Pair<Integer, Integer> nobleLevelAndAttr,
                           List<DecorationInfo> prefixDecorations, List<DecorationInfo> suffixDecorations) {
        this(uid, nickname, avatarUrl, nobleLevelAndAttr.first, nobleLevelAndAttr.second, prefixDecorations, suffixDecorations);
    }

    /**
     * Noble level and attribute type from the prefix then suffix decorations, 0 and 0 by default.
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

    @Override
    public List<ISpanDecoration> getPrefixSpanDecoration() {
        return mPrefixIDecorationViews;
    }

    @Override
    public List<ISpanDecoration> getSuffixSpanDecoration() {
        return mSuffixIDecorationViews;
    }
}
