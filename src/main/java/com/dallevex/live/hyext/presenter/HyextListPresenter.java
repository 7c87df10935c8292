/*
 * Handles a click on one extension in the list and decides how to open it. If the extension's uuid
 * is found in the cloud game lookup, it is launched as a cloud game. Otherwise it opens as an
 * on-device React Native extension, which may show a popup, a panel dialog through the view, or
 * just hide the view. Blocking messages from the game service are shown as toasts or a limit
 * dialog and reported to MiniAPM as click failures. setModel must be called before clicks do
 * anything.
 */
package com.dallevex.live.hyext.presenter;

import android.net.Uri;
import android.text.TextUtils;

import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import app.core.ToastUtil3;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import app.core.AppUtils3;
import com.dallevex.live.cloudgame.ExtCloudGameModel;
import com.dallevex.live.cloudgame.ICloudGameService;
import com.dallevex.live.hyext.R;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.report.MiniAPM;
import com.dallevex.live.rngame.api.IReactGameService;

import java.util.HashMap;

import app.core.ExtCloudGameLookup;
import app.core.ExtLifeEvent;
import app.core.ExtManager;
import app.core.MapUtils2;
import app.core.ReactExtHelper;
import app.core.ReactNativeEvents;
import app.core.ReactUdbHelper;
import app.core.ReactViewManager;
import app.core.ServiceCenter;
import app.core.StatReporter2;

public class HyextListPresenter extends BasePresenter implements IHyextList.IPresenter {
    /**
     * Set through setModel and used only to ask whether a React view already exists for a given
     * extension uuid.
     */
    public ReactViewManager model;
    public IHyextList.IView view;

    public HyextListPresenter(IHyextList.IView view) {
        this.view = view;
    }

    @Override
    public void setModel(ReactViewManager model) {
        this.model = model;
    }

    @Override
    public void onExtClick(final ExtMain extMain) {
        // Clicks that arrive before setModel, or after the view is gone, are dropped without any
        // report.
        if (model == null || view == null) {
            return;
        }

        // A non-null result marks the extension as a cloud game, and its width, height, fps and
        // kbps are forwarded to the launcher below.
        ExtCloudGameModel ext = ExtCloudGameLookup.findExtModelByUuid(extMain.extUuid);
        IReactGameService reactGameService = ServiceCenter.getInstance().getService(IReactGameService.class);

        if (ext != null) {  // 云游戏
            // canOpenCloudGame returns non-empty text only when opening is blocked, and that text
            // is used both as the toast and as the failure reason.
            if (reactGameService != null && !TextUtils.isEmpty(reactGameService.canOpenCloudGame())) {
                ToastUtil3.show(reactGameService.canOpenCloudGame());

                // The failure report carries the canOpenCloudGame text shown in the toast.
                MiniAPM.Code.report(extMain.extUuid, extMain, false, MiniAPM.Code.FROM_CLICK
                        , MiniAPM.Code.CLICK_MINIAPP_FAILD, reactGameService.canOpenCloudGame());
                return;
            }

            // Every value is stored as a string, so numeric fields such as the version type and
            // app id go through String.valueOf first.
            HashMap reactParam = new HashMap<>();
            MapUtils2.put(reactParam, "extName", extMain.extName);
            MapUtils2.put(reactParam, "extVersion", extMain.extVersion);
            MapUtils2.put(reactParam, "extVersionType", String.valueOf(extMain.extVersionType));
            MapUtils2.put(reactParam, "extVersionId", String.valueOf(extMain.extVersionId));
            MapUtils2.put(reactParam, "extAppId", String.valueOf(extMain.authorAppId));
            MapUtils2.put(reactParam, "extUuid", extMain.extUuid);
            // The union id is derived from the logged-in uid together with the extension author's
            // app id.
            MapUtils2.put(reactParam, "unionId", ReactUdbHelper.getUnionId2(LoginApi.getUid(), extMain.authorAppId));

            // The "rnurl" query parameter of the extension URL is cut at the first "rn/" and the
            // PC panel page is appended. For example, "a/b/rn/main.js" becomes
            // "a/b/h5/index_streamer_pc_anchor_panel.html".
            String url = ReactUriHelper.readString(Uri.parse(ReactExtHelper.getExtUrl(extMain, ReactExtHelper.getExtEndpointType(extMain))), "rnurl");
            int index = url.indexOf("rn/");
            // When "rn/" is absent, nothing is launched, reported or shown.
            if (index != -1) {
                url = url.substring(0, index) + "h5/index_streamer_pc_anchor_panel.html";
                MapUtils2.put(reactParam, "url", url); //从url里面获取load包，拼接上云游戏pc版地址
                MapUtils2.put(reactParam, "width", String.valueOf(ext.width));
                MapUtils2.put(reactParam, "height", String.valueOf(ext.height));
                MapUtils2.put(reactParam, "fps", String.valueOf(ext.fps));
                MapUtils2.put(reactParam, "kbps", String.valueOf(ext.kbps));

                ICloudGameService cloudGameService = ServiceCenter.getInstance().getService(ICloudGameService.class);
                cloudGameService.openCloudGameActivity(AppUtils3.getActivity(view.getActivity()), reactParam, null, ext);
            }
        } else {  // 移动端RN
            // The extension uuid is appended to both the event id and its description, so each
            // extension is counted separately.
            StatReporter2.event("Click/Live2/More/MiniProgram/Personal/" + extMain.extUuid,
                    "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u66f4\u591a/\u5c0f\u7a0b\u5e8f/\u6211\u7684/" + extMain.extUuid,
                    extMain.extName);
            IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
            // This block applies only to mini games; other React Native extensions skip the
            // canOpenRnGame check.
            if (reactGameService != null && !TextUtils.isEmpty(reactGameService.canOpenRnGame()) && ReactExtHelper.isMiniGame(extMain)) {
                ToastUtil3.show(reactGameService.canOpenRnGame());

                MiniAPM.Code.report(extMain.extUuid, extMain, false, MiniAPM.Code.FROM_CLICK
                        , MiniAPM.Code.CLICK_MINIAPP_FAILD, reactGameService.canOpenRnGame());
                return;
            }

            // A mini game that is neither already held by the model nor floating is refused when
            // the game service already holds a mini game or any float extension is active.
            // Reopening one that is already shown or floating passes this check.
            if (!model.hasReactView(extMain.extUuid) && !ExtManager.getInstance().isFloatRunning(extMain.extUuid) && ReactExtHelper.isMiniGame(extMain)
                    && ((reactGameService != null && reactGameService.containsMiniGame()) || ExtManager.getInstance().hasActiveFloatExt())) {
                KiwiAlert.Builder dialogBuilder = new KiwiAlert.Builder(view.getActivity());
                dialogBuilder.setMessage(R.string.mt_mini_game_limit);
                dialogBuilder.setPositiveButton(R.string.btn_confirm);
                dialogBuilder.show();
                MiniAPM.Code.report(extMain.extUuid, extMain, false, MiniAPM.Code.FROM_CLICK
                        , MiniAPM.Code.CLICK_MINIAPP_FAILD, ArkValue.gContext.getString(R.string.mt_mini_game_limit));
                return;
            }

            // The game start is signalled before any popup or panel is opened.
            if (ReactExtHelper.isMiniGame(extMain) && reactGameService != null) {
                reactGameService.onStartRnGame();
            }

            // Popup and panel are independent, so an extension with both sends this event and also
            // opens the dialog.
            if (ReactExtHelper.hasPopup(extMain)) {
                ArkUtils.send(new ExtLifeEvent(1, extMain, "zs_anchor_popup"));
            }

            // For a panel, the click is reported and the EXEC_START time is recorded before the
            // view shows the dialog. Without a panel, the list view is only hidden.
            if (ReactExtHelper.hasPanel(extMain)) {
                MiniAPM.Code.report(extMain.extUuid, "zs_anchor_panel", MiniAPM.Code.FROM_CLICK, MiniAPM.Code.CLICK_MINIAPP, null);

                if (reactService != null) {
                    reactService.updateReactExtTime(ReactNativeEvents.EXEC_START, extMain.extUuid, "zs_anchor_panel");
                }

                view.showRNDialog(extMain);
            } else {
                view.hide();
            }
        }
    }

}
