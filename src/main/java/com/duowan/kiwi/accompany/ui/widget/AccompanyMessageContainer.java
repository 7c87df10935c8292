package com.duowan.kiwi.accompany.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.HUYA.UserBase;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.IImModel;
import com.dallevex.pitaya.R;

import app.core.ReportHelper2;
import app.core.ServiceCenter2;

/**
 * Bar in an order card that shows how many unread messages the other party of the order has sent;
 * tapping it reports the click and opens the chat with that user. Hidden while there is nothing
 * unread.
 */
public class AccompanyMessageContainer extends FrameLayout {
    private static final String TAG = "AccompanyMessageContainer";

    private final TextView mMessageView;
    private UserBase mTarget;
    private String mReportTag;
    private int mSourceType;
    private IImModel.MsgSession mSession;

    public AccompanyMessageContainer(Context context) {
        this(context, null);
    }

    public AccompanyMessageContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccompanyMessageContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMessageView = new TextView(context);
        addView(mMessageView);
        setVisibility(View.GONE);
        setOnClickListener(v -> openChat());
    }

    /**
     * Looks up the conversation with target and shows its unread count; reportTag is reported and
     * sourceType handed to the chat when the bar is tapped.
     */
    public void showMessage(UserBase target, String reportTag, int sourceType) {
        mTarget = target;
        mReportTag = reportTag;
        mSourceType = sourceType;
        mSession = null;
        if (target == null || target.lUid <= 0) {
            setVisibility(View.GONE);
            return;
        }
        final long uid = target.lUid;
        ServiceCenter2.getService(IImComponent.class).getImConversationById(uid, new IImModel.MsgCallBack<IImModel.MsgSession>() {
            @Override
            public void callBack(int status, IImModel.MsgSession data) {
                // The card may have been bound to another order meanwhile.
                if (mTarget == null || mTarget.lUid != uid) {
                    return;
                }
                mSession = data;
                if (status != RESPONSE_OK || data == null || data.getNewMsgCount() <= 0) {
                    setVisibility(View.GONE);
                    return;
                }
                mMessageView.setText(getResources().getString(R.string.accompany_order_new_message, data.getNewMsgCount()));
                setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Latest message id of the conversation last looked up, 0 before it is known.
     */
    public long getLatestMsgId() {
        return mSession != null ? mSession.getLatestMsgId() : 0L;
    }

    public long getMsgSessionId() {
        return mSession != null ? mSession.getMsgSessionId() : 0L;
    }

    private void openChat() {
        if (mTarget == null) {
            return;
        }
        KLog.info(TAG, "openChat uid=%d", mTarget.lUid);
        ReportHelper2.reportEvent(mReportTag);
        int relation = mSession != null ? mSession.getUserRelation() : 0;
        RouterHelper.startIMMessageList(getContext(), mTarget.lUid, mTarget.sNickName, mTarget.sAvatarUrl, relation, mSourceType, "order");
    }
}
