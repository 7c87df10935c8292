package app.core;

import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.MessageNotice;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's own barrage decorations and colours, as the server last sent them back
 * for one of the user's messages; used to show the user's next message before the server answers.
 */
public class DecorationManager {

    /**
     * 0xFF777777 stands for "no colour chosen", as in PubTextModule.
     */
    public static final int DEFAULT_COLOR = 0xFF777777;

    private static final DecorationManager sInstance = new DecorationManager();

    private List<DecorationInfo> mPrefixDecorations = new ArrayList<>();
    private List<DecorationInfo> mSuffixDecorations = new ArrayList<>();
    private MessageNotice mLastNotice = null;
    private boolean mDecorationUpdated = false;
    private int mOwnBulletColor = DEFAULT_COLOR;
    private int mOwnTextColor = DEFAULT_COLOR;

    public static DecorationManager getInstance() {
        return sInstance;
    }

    public synchronized void updateDecorations(List<DecorationInfo> prefix, List<DecorationInfo> suffix) {
        mPrefixDecorations = prefix == null ? new ArrayList<DecorationInfo>() : new ArrayList<>(prefix);
        mSuffixDecorations = suffix == null ? new ArrayList<DecorationInfo>() : new ArrayList<>(suffix);
        mDecorationUpdated = true;
    }

    public synchronized void updateFromNotice(MessageNotice notice) {
        mLastNotice = notice;
    }

    public synchronized boolean isDecorationUpdated() {
        return mDecorationUpdated;
    }

    public synchronized List<DecorationInfo> getPrefixDecorations() {
        return new ArrayList<>(mPrefixDecorations);
    }

    public synchronized List<DecorationInfo> getSuffixDecorations() {
        return new ArrayList<>(mSuffixDecorations);
    }

    /**
     * The nickname colour of the last own message; -1 (no colour) before any.
     */
    public synchronized int getNickNameColor() {
        if (mLastNotice != null && mLastNotice.tFormat != null) {
            return ArgbColors.toOpaque(mLastNotice.tFormat.iNickNameFontColor);
        }
        return -1;
    }

    /**
     * A notice for the user's next message, carrying the decorations and formats last received.
     */
    public synchronized MessageNotice getOwnMessage() {
        MessageNotice notice = new MessageNotice();
        if (mLastNotice != null) {
            notice.tUserInfo = mLastNotice.tUserInfo;
            notice.tFormat = mLastNotice.tFormat;
            notice.tBulletFormat = mLastNotice.tBulletFormat;
            notice.iMessageMode = mLastNotice.iMessageMode;
            notice.vTagInfo = mLastNotice.vTagInfo;
        }
        notice.vDecorationPrefix = new ArrayList<>(mPrefixDecorations);
        notice.vDecorationSuffix = new ArrayList<>(mSuffixDecorations);
        return notice;
    }

    public synchronized void setOwnBulletColor(int color) {
        mOwnBulletColor = color;
    }

    /**
     * fontColor as the server gives it (no alpha).
     */
    public synchronized void setOwnTextColor(int fontColor) {
        mOwnTextColor = ArgbColors.toOpaqueWithDefault(fontColor);
    }

    public synchronized int getDefaultBulletColor() {
        return mOwnBulletColor;
    }

    public synchronized int getDefaultBarrageColor() {
        return mOwnTextColor;
    }

    public synchronized void clearDecorations() {
        mPrefixDecorations = new ArrayList<>();
        mSuffixDecorations = new ArrayList<>();
        mLastNotice = null;
        mDecorationUpdated = false;
        mOwnBulletColor = DEFAULT_COLOR;
        mOwnTextColor = DEFAULT_COLOR;
    }
}
