/*
 * Implements the IM UI module interface as a thin facade: each method hands off to the
 * conversation binder, holder creator, router, a fragment factory, the static
 * ImMsgNumObserver.INSTANCE or the BubbleSkinManager singleton. It holds no state of its own, so
 * red-dot listener registrations and bubble data live in those shared objects rather than in
 * instances of this class.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.im.BubbleSkinManager;
import com.duowan.kiwi.im.ImMsgNumObserver;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.api.IImUiModule;
import com.duowan.kiwi.im.api.ImMsgNumInfo;
import com.duowan.kiwi.im.holder.CommonConversationHolder;
import com.duowan.kiwi.im.messagelist.IMMessageListFragment;
import com.duowan.kiwi.im.ui.conversation.IMConversationHolderCreator;
import com.duowan.kiwi.im.ui.conversation.coversation2.IMConversationList2Fragment;
import com.duowan.kiwi.im.v4.IMConversationListFragmentV4;
import com.dallevex.mtp.utils.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ImUiModuleImpl implements IImUiModule {
    @Override
    public int getConversationItemLayoutId() {
        return R.layout.layout_im_conversation_holder_v4;
    }

    @Override
    public void combineDraftOrSessionMsg(CommonConversationHolder holder, IImModel.MsgSession session) {
        ConversationBinder.combineMessage(holder, session);
    }

    @Override
    public MsgSessionViewBase createImActionBar(Activity activity) {
        return new IMActionBarView(activity);
    }

    @Override
    public MsgSessionViewBase createImActionBar2(View view) {
        return new IMActionBarView(view);
    }

    @Override
    public boolean isChatActivityOnTop() {
        // Compares the top activity's full class name with a fixed string rather than using
        // instanceof, so only that exact class matches; a null or non-Activity context yields
        // false.
        Context act = BaseApp.gStack.getCurrentActivity();
        if (act instanceof Activity) {
            return StringUtils.equal(((Activity)act).getClass().getName(), "com.dallevex.kiwi.im.impl.messagelist.IMMessageListActivity");
        }
        return false;
    }

    @Override
    public void bindIMConversation(ViewHolder holder, IImModel.MsgSession session, boolean isLast, int age) {
        // The session is dereferenced here only in debuggable builds, and the log records just its
        // latest message type.
        if (ArkValue.debuggable()) {
            KLog.debug("bindIMConversation", "ImUIModule - bindIMConversation()-> MsgSession = %s", session.getLatestMsgType());
        }
        // The holder must be an IMConversationHolder, such as one from createIMConversionHolder;
        // any other ViewHolder makes this cast throw ClassCastException.
        IMConversationHolderCreator.IMConversationHolder conversationHolder = (IMConversationHolderCreator.IMConversationHolder) holder;
        ConversationBinder.bindConversation(conversationHolder, session, isLast);
    }

    @Override
    public ViewHolder createIMConversionHolder(View view) {
        return IMConversationHolderCreator.createHolder(view);
    }

    @Override
    public void startIMMessageList(Activity activity, Object session) {
        // Defaults the source tag to "unknown" for callers that do not say where the navigation
        // came from.
        startIMMessageList(activity, session, "unknown");
    }

    @Override
    public void startIMMessageList(Activity activity, Object session, String fromTag) {
        // Sessions of any other type, and null, are ignored silently, so no screen opens.
        if (session instanceof IImModel.MsgSession) {
            RouterHelper.startIMMessageList(activity, (IImModel.MsgSession) session, fromTag);
        }
    }

    @Override
    public Fragment getIMMessageListFragment(Bundle bundle) {
        // A new fragment is built on every call, carrying the given bundle as its arguments.
        Fragment fragment = new IMMessageListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Fragment getImConversationFragment(Intent intent) {
        return IMConversationListFragmentV4.newInstance(intent);
    }

    @Override
    public Fragment getImConversation2Fragment(Intent intent, int aId, Function2<Context, Bundle, Boolean> chatListJump) {
        return IMConversationList2Fragment.newInstance(intent, aId, chatListJump);
    }

    @Override
    public void addImRedDotListener(Function1<ImMsgNumInfo, Unit> listener) {
        // Registrations go to the shared observer instance; pass the same function instance to
        // removeImRedDotListener to unregister it.
        ImMsgNumObserver.INSTANCE.addListener(listener);
    }

    @Override
    public void addImBottomRedDotListener(Function1<ImMsgNumInfo, Unit> listener) {
        ImMsgNumObserver.INSTANCE.addBottomRedDotListener(listener);
    }

    @Override
    public void addImRedDotListener(long[] count, Function1<ImMsgNumInfo, Unit> listener) {
        // Same as the single-argument registration, but also hands the count array to the
        // observer.
        ImMsgNumObserver.INSTANCE.addListener(count,  listener);
    }

    @Override
    public void removeImRedDotListener(Function1<ImMsgNumInfo, Unit> listener) {
        ImMsgNumObserver.INSTANCE.removeListener(listener);
    }

    @Override
    public void refreshImRedDot(boolean pullTarget) {
        ImMsgNumObserver.INSTANCE.refresh(pullTarget);
    }

    @Override
    public void clear() {
        ImMsgNumObserver.INSTANCE.clear();
    }

    @Override
    public void getMsgBubbleResourceList() {
        BubbleSkinManager.getInstance().fetchMsgBubbleResourceList();
    }

    @Override
    public void setUserBubbleId(long bubbleId) {
        BubbleSkinManager.getInstance().setUserBubbleId(bubbleId);
    }

    @Override
    public void getUserMsgBubble() {
        BubbleSkinManager.getInstance().fetchUserMsgBubble();
    }
}
