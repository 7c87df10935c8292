package app.core;

import android.app.Activity;

import com.duowan.HUYA.MsgCommType;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.events.IMMsgFlowOutputEvent;
import com.duowan.kiwi.im.messagelist.IMMessageListHolderCreator;
import com.duowan.kiwi.im.messagelist.IMMessageListItemBindFunc;
import com.duowan.kiwi.im.ui.widgets.AIIMRichTextView;

import java.util.List;

import kotlin.Pair;

/**
 * 普通文字消息逐字输出：记下已输出的文字，输出完（或快速返回）后绑定反馈按钮并上报曝光
 */
public class NormalMessageFlowListener implements AIIMRichTextView.FlowTextOutputListener {
    private static final String TAG = "NormalMessageFlowListener";

    private final Activity activity;
    private final IMMessageListHolderCreator.IMMessageHolder holder;
    private final IImModel.MsgItem msg;
    private final MsgCommType commMsg;
    private final boolean isShowFeedbackPanel;
    private final IImModel.MsgSession currentSession;
    private final List<Pair<Integer, Object>> combineList;

    public NormalMessageFlowListener(Activity activity, IMMessageListHolderCreator.IMMessageHolder holder, IImModel.MsgItem msg,
                                     MsgCommType commMsg, boolean isShowFeedbackPanel, IImModel.MsgSession currentSession,
                                     List<Pair<Integer, Object>> combineList) {
        this.activity = activity;
        this.holder = holder;
        this.msg = msg;
        this.commMsg = commMsg;
        this.isShowFeedbackPanel = isShowFeedbackPanel;
        this.currentSession = currentSession;
        this.combineList = combineList;
    }

    @Override
    public void onTextOutput(CharSequence currentOutputText, boolean isFinish, boolean isQuickReturn, boolean needScroll) {
        if (isQuickReturn) {
            KLog.info(TAG, "onTextOutput: isQuickReturn = true");
            IMMessageListItemBindFunc.bindFeedbackActions(activity, holder, msg, commMsg, isShowFeedbackPanel);
            IMMessageListItemBindFunc.reportOnMessageShow(msg, currentSession, combineList);
            return;
        }
        ServiceCenter2.getService(IImComponent.class).updateOutputMsgMap(msg.getMsgId(), currentOutputText);
        if (isFinish) {
            IMMessageListItemBindFunc.bindFeedbackActions(activity, holder, msg, commMsg, isShowFeedbackPanel);
            IMMessageListItemBindFunc.reportOnMessageShow(msg, currentSession, combineList);
        }
        ArkUtils.send(new IMMsgFlowOutputEvent(msg.getMsgId(), isFinish, needScroll));
    }
}
