/*
 * Drives the public text input bar. onCreate registers an event receiver and binds the edit text,
 * send button, badge and entrance views to data from several services, and onDestroy releases
 * them. A created flag keeps repeated create or destroy calls from acting twice. Most binders drop
 * updates while the inherited mPause flag is set. Several binders write the edit text hint, so the
 * latest callback decides which hint shows.
 */
package com.duowan.kiwi.inputbar.impl.container.pubtext;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.duowan.HUYA.GetMsgBarDecoRsp;
import com.duowan.HUYA.QueryMatchPassRsp;
import com.duowan.HUYA.UserTeamMedalInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.badge.IMatchBadgeModule;
import com.duowan.kiwi.badge.IUserBadgeView;
import com.duowan.kiwi.barragecount.api.util.BarrageCountUtil;
import com.duowan.kiwi.base.barrage.IBarrageComponent;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.inputbar.api.IInputBarModule;
import com.duowan.kiwi.inputbar.api.bean.AssociateConf;
import com.duowan.kiwi.inputbar.api.bean.InputConf;
import com.duowan.kiwi.inputbar.api.bean.MessageStyleItem;
import com.duowan.kiwi.inputbar.api.event.InputBarEvent;
import com.duowan.kiwi.inputbar.impl.util.HintParser;
import com.duowan.kiwi.springboard.api.EventToHide;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.EmoticonFinishEvent;
import app.core.LifeCyclePauseListener;
import app.core.ServiceCenter2;
import app.core.UserSession;

/**
 * The type {@link PubTextPresenter} presenter.
 */
public class PubTextPresenter extends LifeCyclePauseListener {

    public PubTextContainer container;
    /**
     * Fetched once at construction and used only when the container shows the fans badge.
     */
    public final IUserBadgeView userBadgeView = ServiceCenter2
            .getService(IBadgeComponent.class).getBadgeUI().getUserBadgeView();
    /**
     * Keeps a second onCreate from registering the receiver and binders twice, and makes onDestroy
     * do nothing unless onCreate ran.
     */
    public boolean created = false;

    public PubTextPresenter(PubTextContainer container) {
        this.container = container;
    }

    @Override
    public void onCreate() {
        if (created) {
            return;
        }

        created = true;

        // Unregistered in onDestroy, so hide and emoticon events reach the container only between
        // the two calls.
        ArkUtils.register(eventReceiver);

        // 表情包
        container.updateEmoticonPackages("onCreate");

        // 发送消息hint内容
        ServiceCenter2.getService(IBarrageComponent.class).getPubTextModule()
                .bindMessageHint(container.getEditText(), new ViewBinder<EditText, String>() {
                    @Override
                    public boolean bindView(EditText editText, String hint) {
                        // Hints that arrive while paused are dropped, and an empty hint leaves the
                        // current one in place.
                        if (mPause) {
                            return false;
                        }
                        if (editText != null && !TextUtils.isEmpty(hint)) {
                            editText.setHint(hint);
                        }
                        return false;
                    }
                });

        // Two binders write the same badge image. The team medal binder yields whenever a match
        // pass is available, so the pass logo takes precedence.
        if (container.isShowFansBadge()) {
            userBadgeView.setBadgeView(container.getBadgeView());
            userBadgeView.bindData();
            //入口角标
            ServiceCenter2.getService(IMatchBadgeModule.class).bindCurrentUserTeamMedalInfo(
                    this, new ViewBinder<PubTextPresenter, UserTeamMedalInfo>() {
                @Override
                public boolean bindView(PubTextPresenter presenter, UserTeamMedalInfo userTeamMedalInfo) {
                    // 挑战赛通行证可用时，角标由 bindCurrentMatchPass 设置
                    if (ServiceCenter2.getService(IMatchBadgeModule.class).isMatchPassAvaliable()) {
                        return false;
                    }
                    String matchBadgeImgUrl = ServiceCenter2.getService(IMatchBadgeModule.class).parseTeamMedalUrl(userTeamMedalInfo);
                    KLog.debug("PubTextPresenter", "bindCurrentUserTeamMedalInfo, userTeamMedalInfo: %s, matchBadgeImgUrl: %s", userTeamMedalInfo, matchBadgeImgUrl);

                    container.setMatchBadgeImageUrl(matchBadgeImgUrl);
                    return false;
                }
            });
            ServiceCenter2.getService(IMatchBadgeModule.class).bindCurrentMatchPass(this, new ViewBinder<PubTextPresenter, QueryMatchPassRsp>() {
                @Override
                public boolean bindView(PubTextPresenter presenter, QueryMatchPassRsp matchPassRsp) {
                    // Needs both a non-null response and current pass availability; otherwise the
                    // existing image stays.
                    if (matchPassRsp != null && ServiceCenter2.getService(IMatchBadgeModule.class).isMatchPassAvaliable()) {
                        container.setMatchBadgeImageUrl(matchPassRsp.sLogo);
                    }
                    return false;
                }
            });
        } else {
            // Without the fans badge the image URL is cleared and the view hidden, and onDestroy
            // skips the matching unbinds under the same check.
            container.setMatchBadgeImageUrl("");
            container.getBadgeView().setVisibility(View.GONE);
        }

        ServiceCenter2.getService(IInputBarModule.class)
                .bindCurrentMessageStyleItem(this, new ViewBinder<PubTextPresenter, MessageStyleItem>() {
                    @Override
                    public boolean bindView(PubTextPresenter presenter, MessageStyleItem styleItem) {
                        if (mPause) {
                            return false;
                        }
                        // Style updates are ignored while paused, for a null item, or when the
                        // container disables colour, so the text keeps its previous style.
                        if (styleItem == null) {
                            return false;
                        }
                        if (container.isColorDisable()) {
                            return false;
                        }
                        container.updatePubTextStyle(styleItem);
                        return false;
                    }
                });

        ServiceCenter2.getService(IInputBarModule.class)
                .bindAssociateConf(container.getEditText(), new ViewBinder<EditText, AssociateConf>() {
                    @Override
                    public boolean bindView(EditText editText, AssociateConf conf) {
                        if (mPause) {
                            return false;
                        }
                        if (null == conf || null == conf.getConf() || !conf.isAssociateConfEnable()) {
                            return false;
                        }
                        InputConf inputConfig = ServiceCenter2
                                .getService(IInputBarModule.class).getInputConfig();
                        // The association hint is only a fallback for when the input config is
                        // missing or empty; otherwise the input config binder owns the hint.
                        if (inputConfig == null || inputConfig.confList().isEmpty()) {
                            editText.setHint(conf.getConf().sInputBoxText);
                        }
                        return false;
                    }
                });

        ServiceCenter2.getService(IInputBarModule.class)
                .bindInputConfig(container.getEditText(), new ViewBinder<EditText, InputConf>() {
                    @Override
                    public boolean bindView(EditText editText, InputConf item) {
                        // Checked before the null and pause checks, so while the barrage count
                        // shows, hint and send state are left exactly as they were.
                        if (BarrageCountUtil.isInputBarBarrageCountShown()) {
                            return false;
                        }
                        if (item == null) {
                            // A null config turns hint-send off even while paused, because this
                            // runs before the mPause check.
                            container.setHintSendEnabled(false);
                            return false;
                        }

                        KLog.info("PubTextPresenter", "[bindInputConfig] inputConfig: " + item.current());
                        KLog.info("PubTextPresenter", "[bindInputConfig] mPause: " + mPause);
                        if (mPause) {
                            return false;
                        }

                        TextView sendBtn = container.getSendBtn();
                        // Content in the edit text overrides the config, e.g. content present with
                        // isSendEnabled false still gives enabled = true.
                        boolean enabled = HintParser.hasContent(editText) || item.isSendEnabled();
                        if (editText != null) {
                            editText.setHint(HintParser.parse(item.hintText(2131824247)));
                            KLog.info("PubTextPresenter", "hint: %s.", editText.getHint());
                        }

                        if (sendBtn != null) {
                            sendBtn.setEnabled(enabled);
                            KLog.info("PubTextPresenter", "sendEnabled: %s.", sendBtn.isEnabled());
                        }

                        // The container gets the same value as the button, even when the send
                        // button is null.
                        container.setHintSendEnabled(enabled);
                        // The session nick is overwritten from the config on every non-paused
                        // update.
                        UserSession.getInstance().setNick(item.hintText(2131825880));
                        return false;
                    }
                });

        ServiceCenter2.getService(IInputBarComponent.class).getModule().bindMsgBarDecoRsp(this,
                new ViewBinder<PubTextPresenter, GetMsgBarDecoRsp>() {
                    @Override
                    public boolean bindView(PubTextPresenter presenter, GetMsgBarDecoRsp item) {
                        if (mPause) {
                            return false;
                        }

                        // A null item is passed straight to the container.
                        container.updateMsgBarEntrance(item);
                        return false;
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (!created) {
            return;
        }

        created = false;

        // Repeats the onCreate check, so badge unbinds happen only if the container still reports
        // the fans badge.
        if (container.isShowFansBadge()) {
            userBadgeView.unbindData();
            ServiceCenter2.getService(IMatchBadgeModule.class).unbindCurrentUserTeamMedalInfo(this);
            ServiceCenter2.getService(IMatchBadgeModule.class).unbindCurrentMatchPass(this);
        }

        ArkUtils.unregister(eventReceiver);

        // Each unbind uses the same key as its bind: the edit text for hint, association and input
        // config, and this presenter for style and decoration.
        ServiceCenter2.getService(IBarrageComponent.class).getPubTextModule().unbindMessageHint(container.getEditText());

        ServiceCenter2.getService(IInputBarModule.class).unbindCurrentMessageStyleItem(this);

        ServiceCenter2.getService(IInputBarModule.class).unbindAssociateConf(container.getEditText());

        ServiceCenter2.getService(IInputBarModule.class).unbindInputConfig(container.getEditText());

        ServiceCenter2.getService(IInputBarModule.class).unbindMsgBarDecoRsp(PubTextPresenter.this);
    }

    /**
     * Created with the presenter, but receives events only while registered; every handler runs on
     * the main thread.
     */
    public Object eventReceiver = new Object() {

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onCloseInputBar(InputBarEvent.CloseInputBoard closeInputBoard) {
            container.hide();
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onEmoticonPackagesFinish(EmoticonFinishEvent ta) {
            // Packages are reloaded first so the hint re-parse below can resolve the new
            // emoticons.
            container.updateEmoticonPackages("OnDownloadFinish");
            EditText editText = container.getEditText();
            if (null != editText) {
                KLog.info("PubTextPresenter", "[onEmoticonDownloaded] 表情包下载完成，刷新输入框Hint。");
                // 每次表情包下载完成，刷新下Hint，保证Hint的表情能够显示出来。
                editText.setHint(HintParser.parse(editText.getHint().toString()));
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onEventToHide(EventToHide event) {
            // Events for any other target are ignored.
            if (event.getTarget() != 2) {
                return;
            }
            container.hide();
        }
    };
}
