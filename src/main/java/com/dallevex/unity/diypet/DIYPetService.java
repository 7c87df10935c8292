/*
 * Drives DIY pet mount operations for the Unity player: listing mounts, buying and retrofitting a
 * mount, changing a pet's ride state, and showing a recharge prompt. Buying and retrofitting each
 * run in two network steps. fetchOrderId first requests a sequence string, and only a non-empty
 * one leads to a diyMyMounts request, whose reply is handled by BuyPetMountsCallback or
 * PetMountsCallback. List and ride replies are cast and forwarded to the Unity player proxy if it
 * exists. Requests carry the current user id, most also carry the presenter uid from
 * getPresenterUid, and failures are only logged.
 */
package com.dallevex.unity.diypet;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.duowan.HUYA.DIYMountsToolCount;
import com.duowan.HUYA.DIYMyMountsReq;
import com.duowan.HUYA.GetDIYMountsListReq;
import com.duowan.HUYA.GetDIYMountsListRsp;
import com.duowan.HUYA.GetSequenceReq;
import com.duowan.HUYA.GetSequenceRsp;
import com.duowan.HUYA.RideUserPetMountsReq;
import com.duowan.HUYA.UserPetCommRsp;
import com.duowan.U3D.UnityPresenterInfo;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.unity.IDataDependencyListener;
import com.dallevex.unity.R;
import com.dallevex.unity.diypet.api.IDIYPetService;
import com.dallevex.unity.nsapi.HuyaUserUi;
import com.dallevex.unity.nsapi.Sequenceui;
import com.dallevex.unity.nsapi.WupUI;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.unity.userinfo.api.IUserInfoService;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import core.BuyPetMountsCallback;
import app.core.PetMountsCallback;
import app.core.WupResponseCallback;
import app.core.ServiceCenter2;
import app.core.UnityLog2;
import app.core.UnityManager;
import app.core.UnityServiceProxy;

public class DIYPetService extends AbsXService implements IDIYPetService {

    /**
     * Template id inserted into the recharge link that the pay-not-enough dialog opens.
     */
    public static final int HUYA_COIN_ID = 2;
    public static final int GOLD_BEAD_ID = 4;
    /**
     * Dialog type codes for showPayNotEnoughDialog; only BUY_PET_MOUNT is tested, so any other
     * value gets the retrofit title.
     */
    public static final int BUY_PET_MOUNT = 1;
    public static final int RETROFIT_PET_MOUNT = 2;

    /**
     * Static forwarder that raises the dialog on the given instance; service must be non-null, or
     * this throws NullPointerException.
     */
    public static void notifyPayNotEnough(DIYPetService service, int type) {
        service.showPayNotEnoughDialog(type);
    }

    /**
     * Step one of buy and retrofit: asks the sequence service for an order id and hands rsp.sSeq
     * to resultCallback. On a null response, a network error or a cast failure the callback is
     * never invoked, so the dependent purchase does not happen.
     */
    public final void fetchOrderId(ResultCallback resultCallback) {
        GetSequenceReq getSequenceReq = new GetSequenceReq();
        getSequenceReq.tId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
        // Fixed request fields for the order-id request; buy and retrofit both use the same
        // values.
        getSequenceReq.iFromType = 2;
        getSequenceReq.iBusinessType = 26;
        getSequenceReq.iSeqNum = 0;

        NS.get(Sequenceui.class).getSequence(getSequenceReq).enqueue(new WupResponseCallback() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onResponse(NSResponse response) {
                if (null == response || response.getData() == null) {
                    return;
                }
                try {
                    GetSequenceRsp rsp = (GetSequenceRsp) response.getData();
                    UnityLog2.info("UnityInfo", "getSequence response : " + rsp.toString());
                    if (null != resultCallback) {
                        resultCallback.result(rsp.sSeq);
                    }
                } catch (Exception e) {
                    UnityLog2.error("UnityInfo", "[GetDIYMountsOrderId] error : " + e);
                }
            }

            @Override
            public void onError(NSException error, boolean b, @Nullable WupError wupError) {
                UnityLog2.error("UnityInfo", "[GetDIYMountsOrderId] error : " + error);
            }
        });
    }

    @Override
    public void buyDIYPetMounts(final long mountsId) {
        // The purchase request is built inside the callback because it needs the order id; an
        // empty id stops the purchase.
        fetchOrderId(new ResultCallback() {
            @Override
            public void result(String sOrderId) {
                if (TextUtils.isEmpty(sOrderId)){
                    return;
                }

                DIYMyMountsReq diyMyMountsReq = new DIYMyMountsReq();
                diyMyMountsReq.tId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
                //代表的是正在直播的主播uid
                diyMyMountsReq.lPid = getPresenterUid();
                diyMyMountsReq.lMountsId = mountsId;
                // In this method a buy is one mount with operate type 0; retrofitPetMounts uses
                // type 1 and a count given by the caller.
                diyMyMountsReq.iCount = 1;
                diyMyMountsReq.iOperateType = 0;
                diyMyMountsReq.sOrderId = sOrderId;
                // Reply handling is left to BuyPetMountsCallback, which is given this service
                // instance.
                NS.get(WupUI.class).diyMyMounts(diyMyMountsReq).enqueue(new BuyPetMountsCallback(DIYPetService.this));
            }
        });
    }

    /**
     * Same lookup as in the gift service: returns 0 when no dependency listener or presenter info
     * is available.
     */
    public final long getPresenterUid() {
        long id = 0;
        IDataDependencyListener listener = UnityManager.getInstance().getDependencyListener();
        if (null != listener) {
            UnityPresenterInfo info = listener.getPresenterInfo();
            if (null != info) {
                id = info.presenterUid;
            }
        }
        return id;
    }

    /**
     * Only logs when there is no activity or the activity is finishing, so no dialog is shown on a
     * closing screen. Otherwise the dialog is built and shown through runOnUiThread, which lets
     * this be called from any thread.
     */
    public final void showPayNotEnoughDialog(final int type) {
        final Activity activity = UnityManager.getInstance().getActivity();
        if (null != activity && !activity.isFinishing()) {
            activity.runOnUiThread(() -> {
                final int titleId = type == BUY_PET_MOUNT ? R.string.buy_pet_mount : R.string.retrofit_pet_mount;

                KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);

                builder.setMessage(R.string.pet_recharge_tips);
                builder.setTitle(titleId);
                builder.setNegativeButton(R.string.huya_dialog_negative);
                builder.setPositiveButton(R.string.huya_common_alert_dialog_confirm);
                // Cancelling and the negative button take no further action.
                builder.setOnCancelListener(dialog -> {

                });
                builder.setOnClickListener((dialog, which) -> {
                    // Only the confirm button acts: it opens a recharge link built with
                    // HUYA_COIN_ID as the template id, through the dependency listener if one is
                    // present.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        IDataDependencyListener listener = UnityManager.getInstance().getDependencyListener();
                        String url = String.format("http://m.liveapp.example?hyaction=commonrecharge&template_id=%d&products_id=0", HUYA_COIN_ID);
                        if (null != listener) {
                            listener.openUrl(url);
                        }
                    }
                });
                builder.show();
            });
        }else{
            UnityLog2.info("UnityInfo","showPayNotEnoughDialog failed , activity == null");
        }
    }

    @Override
    public void queryDIYMountsList() {
        GetDIYMountsListReq req = new GetDIYMountsListReq();
        req.tId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
        //代表的是正在直播的主播uid
        req.lPid = getPresenterUid();
        // The request is logged before it is sent, which the other list calls here do not do.
        UnityLog2.info("UnityInfo", "getDIYMountsList req : " + req.toString());
        NS.get(WupUI.class).getDIYMountsList(req).enqueue(new WupResponseCallback() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onResponse(NSResponse response) {
                if (null == response || response.getData() == null) {
                    return;
                }
                try {
                    GetDIYMountsListRsp rsp = (GetDIYMountsListRsp) response.getData();
                    UnityLog2.info("UnityInfo", "getDIYMountsList response : " + rsp.toString());
                    UnityServiceProxy proxy = UnityManager.getInstance().getUnityPlayer();
                    if (null != proxy) {
                        // The parsed list goes only to the Unity player; with no player it is
                        // dropped after logging.
                        proxy.onQueryDIYMountsListResponse(rsp);
                    }
                } catch (Exception e) {
                    UnityLog2.error("UnityInfo", "getDIYMountsList error : " + e);
                }
            }

            @Override
            public void onError(NSException error, boolean b, @Nullable WupError wupError) {
                UnityLog2.error("UnityInfo", "getDIYMountsList error : " + error);
            }
        });
    }

    //成功与失败都是回调PetMountsCallback 与 BuyPetMountsCallback
    @Override
    public void retrofitPetMounts(final long mountsId, final int mountsCount, final int moduleType, final ArrayList<DIYMountsToolCount> toolCountList) {
        // Same two-step flow as buyDIYPetMounts; the order id must arrive before the request can
        // be built.
        fetchOrderId(new ResultCallback() {
            @Override
            public void result(String sOrderId) {
                if (TextUtils.isEmpty(sOrderId)){
                    return;
                }

                DIYMyMountsReq diyMyMountsReq = new DIYMyMountsReq();
                diyMyMountsReq.tId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
                //代表的是正在直播的主播uid
                diyMyMountsReq.lPid = getPresenterUid();
                diyMyMountsReq.lMountsId = mountsId;
                diyMyMountsReq.iCount = mountsCount;
                diyMyMountsReq.iOperateType = 1;
                diyMyMountsReq.sOrderId = sOrderId;
                diyMyMountsReq.iDIYMountsModuleType = moduleType;
                // The tool list is attached as given, with no null or empty check, together with
                // the module type and count.
                diyMyMountsReq.vTools = toolCountList;

                NS.get(WupUI.class).diyMyMounts(diyMyMountsReq).enqueue(new PetMountsCallback(DIYPetService.this));
            }
        });
    }

    @Override
    public void rideUserPetMounts(final long petId, int op) {
        RideUserPetMountsReq rideUserPetMountsReq = new RideUserPetMountsReq();
        rideUserPetMountsReq.tId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
        rideUserPetMountsReq.lPetId = petId;
        rideUserPetMountsReq.iOp = op;
        // Sent directly, without an order id. op is forwarded unchanged, and the reply, cast to
        // UserPetCommRsp, goes to the Unity player.
        NS.get(HuyaUserUi.class).rideUserPetMounts(rideUserPetMountsReq).enqueue(new WupResponseCallback() {
            @Override
            public void onError(NSException e, boolean b, @Nullable WupError wupError) {
                UnityLog2.error("UnityInfo", "[rideUserPetMounts] error : " + e);
            }

            @Override
            public void onResponse(NSResponse response) {
                if (null == response || response.getData() == null) {
                    return;
                }
                try {
                    UserPetCommRsp rsp = (UserPetCommRsp) response.getData();
                    UnityLog2.info("UnityInfo", "rideUserPetMounts response : " + rsp.toString());
                    UnityServiceProxy proxy = UnityManager.getInstance().getUnityPlayer();
                    if (null != proxy) {
                        proxy.OnUserPetCommRsp(rsp);
                    }
                } catch (Exception e) {
                    UnityLog2.error("UnityInfo", "[getDIYGiftList] error : " + e);
                }
            }

            @Override
            public void onCancelled() {

            }
        });
    }

    /**
     * Delivers the order id from fetchOrderId; it is called only when a non-null response arrives
     * and the cast succeeds.
     */
    public interface ResultCallback {
        public void result(String sOrderId);
    }
}
