/*
 * Bridges the Unity player to backend calls for DIY gifts. It fetches the general DIY gift list
 * and the user's own list, saves a rendered gift, renders materials before sending props, and
 * builds a fixed list of gift-count choices. Each network method builds a request stamped with the
 * current user id from IUserInfoService and, where used, the live presenter uid from
 * getPresenterUid, then enqueues it. The callback casts the payload and forwards it to the Unity
 * player proxy if one exists. Errors and cast failures are only logged, so Unity receives nothing
 * on failure, and sendDIYProps passes through a shared click throttle before reaching
 * materialRendering.
 */
package com.dallevex.unity.diygift;

import android.text.TextUtils;

import com.duowan.HUYA.GetDIYGiftListReq;
import com.duowan.HUYA.GetDIYGiftListRsp;
import com.duowan.HUYA.GetMyDIYGiftListReq;
import com.duowan.HUYA.GetMyDIYGiftListRsp;
import com.duowan.HUYA.MaterialsRenderingReq;
import com.duowan.HUYA.MaterialsRenderingRsp;
import com.duowan.HUYA.MyRenderedDIYGift;
import com.duowan.HUYA.SaveMyDIYGiftReq;
import com.duowan.HUYA.SaveMyDIYGiftRsp;
import com.duowan.U3D.UnityGiftCountInfo;
import com.duowan.U3D.UnityGiftCountInfoItem;
import com.duowan.U3D.UnityPresenterInfo;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.unity.IDataDependencyListener;
import com.dallevex.unity.diygift.api.IDIYGiftService;
import com.dallevex.unity.nsapi.PropsUIServer;
import com.dallevex.unity.nsapi.WupUI;
import com.dallevex.unity.userinfo.api.IUserInfoService;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import app.core.ClickThrottle;
import app.core.WupResponseCallback;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.UnityLog2;
import app.core.UnityManager;
import app.core.UnityServiceProxy;

public class DIYGiftService extends AbsXService implements IDIYGiftService {

    /**
     * Shared throttle consulted by sendDIYProps; when isAllowed() returns false the send is
     * dropped with only a log line, and that log names a 700 ms gap between sends.
     */
    public ClickThrottle mInterval = new ClickThrottle(700, 257);
    /**
     * Passed as iBaseItemType in getDIYGiftList to choose which base item's DIY gift list the
     * server returns.
     */
    public int PROP_ID_DIY_CAR = 20545;

    /**
     * Paired by index with extraArray: entry i of each becomes one count choice, so index 0 gives
     * count 1 with the first text. Both arrays hold ten entries, and getPropSelections emits
     * nothing if their lengths ever differ.
     */
    public int[] numbersArray = new int[]{1, 2, 10, 20, 30, 66, 188, 200, 520, 1314};
    /**
     * Display text for the count at the same index in numbersArray; adding or removing an entry
     * here needs the matching change there.
     */
    public String[] extraArray = new String[]{"一心一意", "两情相悦", "十全十美", "双喜临门", "想你", "一切顺利", "要抱抱", "大丰收", "我爱你", "一生一世"};

    @Override
    public void getDIYGiftList() {
        // The list arrives asynchronously through the callback below; this method returns before
        // any result exists.
        GetDIYGiftListReq getMyDIYGiftListReq = new GetDIYGiftListReq();
        getMyDIYGiftListReq.iBaseItemType = PROP_ID_DIY_CAR;
        getMyDIYGiftListReq.tId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
        //代表的是正在直播的主播uid
        getMyDIYGiftListReq.lPid = getPresenterUid();

        NS.get(PropsUIServer.class).getDIYGiftList(getMyDIYGiftListReq).enqueue(new WupResponseCallback() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onResponse(NSResponse response) {
                // A missing response or payload ends the callback silently, so Unity gets neither
                // a list nor an error.
                if (null == response || response.getData() == null) {
                    return;
                }
                try {
                    // The cast sits inside the try so that a payload of an unexpected type is
                    // logged rather than escaping the callback.
                    GetDIYGiftListRsp getDIYGiftListRsp = (GetDIYGiftListRsp) response.getData();
                    UnityLog2.info("UnityInfo", "getDIYGiftList response : " + getDIYGiftListRsp.toString());
                    UnityServiceProxy proxy = UnityManager.getInstance().getUnityPlayer();
                    // The Unity player may not exist at this point; in that case the response is
                    // logged but dropped.
                    if (null != proxy) {
                        proxy.onGetDIYGiftListRsp(getDIYGiftListRsp);
                    }
                } catch (Exception e) {
                    UnityLog2.error("UnityInfo", "[getDIYGiftList] error : " + e);
                }
            }

            @Override
            public void onError(NSException error, boolean b, @Nullable WupError wupError) {
                // Network failures are only logged; the Unity side receives no callback for them.
                UnityLog2.error("UnityInfo", "[getDIYGiftList] error : " + error);
            }
        });
    }

    @Override
    public void getMyDIYGiftList() {
        GetMyDIYGiftListReq getMyDIYGiftListReq = new GetMyDIYGiftListReq();
        // Fixed DIY type for the user's own list; unlike getDIYGiftList, this request does not use
        // PROP_ID_DIY_CAR.
        getMyDIYGiftListReq.iDIYType = 1;
        getMyDIYGiftListReq.tId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
        //代表的是正在直播的主播uid
        getMyDIYGiftListReq.lPid = getPresenterUid();

        NS.get(PropsUIServer.class).getMyDIYGiftList(getMyDIYGiftListReq).enqueue(new WupResponseCallback() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onResponse(NSResponse response) {
                if (null == response || response.getData() == null) {
                    return;
                }
                try {
                    // Same handling as getDIYGiftList: cast failures are caught and logged, and
                    // the result goes only to the Unity player.
                    GetMyDIYGiftListRsp getMyDIYGiftListRsp = (GetMyDIYGiftListRsp) response.getData();
                    UnityLog2.info("UnityInfo", "getMyDIYGiftList response : " + getMyDIYGiftListRsp.toString());
                    UnityServiceProxy proxy = UnityManager.getInstance().getUnityPlayer();
                    if (null != proxy) {
                        proxy.onGetMyDIYGiftListRsp(getMyDIYGiftListRsp);
                    }
                } catch (Exception e) {
                    UnityLog2.error("UnityInfo", "[getMyDIYGiftList] error : " + e);
                }
            }

            @Override
            public void onError(NSException error, boolean b, @Nullable WupError wupError) {
                UnityLog2.error("UnityInfo", "[getMyDIYGiftList] error : " + error);
            }
        });
    }

    /**
     * Reads the live presenter uid from the dependency listener. It returns 0 when the listener or
     * its presenter info is absent, so requests then carry a pid of 0 instead of failing.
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

    @Override
    public void getPropSelections(int propId) {
        try {
            // Guard: a length mismatch returns before anything is built or sent, instead of
            // reading past the end of the shorter array.
            int count = numbersArray.length;
            if (count != extraArray.length) {
                return;
            }
            // For the current arrays this yields ten items; for example, the item at index 3 has
            // count 20.
            ArrayList<UnityGiftCountInfoItem> itemList = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                UnityGiftCountInfoItem unityGiftCountInfoItem = new UnityGiftCountInfoItem();
                unityGiftCountInfoItem.count = numbersArray[i];
                unityGiftCountInfoItem.text = extraArray[i];
                ListUtils.add(itemList, unityGiftCountInfoItem);
            }
            UnityGiftCountInfo info = new UnityGiftCountInfo();
            info.items = itemList;
            UnityServiceProxy proxy = UnityManager.getInstance().getUnityPlayer();
            if (null != proxy) {
                // Delivered directly to Unity with no network round trip; nothing is sent when no
                // player exists.
                proxy.sendGiftCountList(info);
            }
        } catch (Exception e) {
            UnityLog2.error("UnityInfo", "[getPropSelections] error : " + e);
        }
    }

    @Override
    public void sendDIYProps(String sRenderingJson, MyRenderedDIYGift renderedDIYGift, int bizType, int propId, int vmCount) {
        // The throttle check comes first, so rapid repeated taps do not start several
        // render-and-send requests.
        if (!mInterval.isAllowed()) {
            UnityLog2.info("UnityInfo", "sendDIYGift return cause unable send between 700ms");
            return;
        }
        materialRendering(sRenderingJson, renderedDIYGift, bizType, propId, vmCount);
    }

    /**
     * First step of sending a DIY gift. The rendering request must get a response before props are
     * sent, so the send happens only inside the response callback below. Empty json or a null gift
     * returns early with a log, and nothing reaches the server.
     */
    public final void materialRendering(String sRenderingJson, MyRenderedDIYGift renderedDIYGift, int bizType, final int propId, final int vmCount) {
        if (TextUtils.isEmpty(sRenderingJson)) {
            UnityLog2.error("UnityInfo", "materialRendering failed , renderJson is empty");
            return;
        }
        if (null == renderedDIYGift) {
            UnityLog2.error("UnityInfo", "materialRendering failed , renderedDIYGift == null");
            return;
        }
        MaterialsRenderingReq materialsRenderingReq = new MaterialsRenderingReq();
        materialsRenderingReq.tId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
        materialsRenderingReq.sRenderingJson = sRenderingJson;
        materialsRenderingReq.iBizType = bizType;
        // The whole rendered gift is serialized to bytes and carried as business data alongside
        // the json.
        materialsRenderingReq.vBizData = renderedDIYGift.toByteArray();

        NS.get(WupUI.class).materialsRendering(materialsRenderingReq).enqueue(new WupResponseCallback() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onResponse(NSResponse response) {
                if (null == response || response.getData() == null) {
                    return;
                }
                try {
                    MaterialsRenderingRsp materialsRenderingRsp = (MaterialsRenderingRsp) response.getData();
                    UnityLog2.info("UnityInfo", "materialsRendering response : " + materialsRenderingRsp.toString());
                    UnityServiceProxy proxy = UnityManager.getInstance().getUnityPlayer();
                    if (null != proxy) {
                        // Unity is told of success with a fresh, empty SaveMyDIYGiftRsp, not with
                        // anything taken from the rendering response.
                        proxy.onSaveMyDIYGiftRsp(new SaveMyDIYGiftRsp());
                    }
                    IDataDependencyListener listener = UnityManager.getInstance().getDependencyListener();
                    if (null != listener) {
                        // Props are sent only after a rendering response arrives. The call uses
                        // the propId and vmCount captured from the caller, which is why those
                        // parameters are final; the other arguments are fixed values.
                        listener.sendProps(propId, vmCount, "", "normal", null);
                    }
                } catch (Exception e) {
                    UnityLog2.error("UnityInfo", "[getDIYGiftList] error : " + e);
                }
            }

            @Override
            public void onError(NSException error, boolean b, @Nullable WupError wupError) {
                // Rendering failures are only logged, so no props are sent and Unity gets no
                // reply.
                UnityLog2.error("UnityInfo", "[materialsRendering] error : " + error);
            }
        });
    }

    /**
     * Saves a rendered gift for the current user. It applies the same empty-json and null-gift
     * guards as materialRendering.
     */
    @Override
    public void saveDIYGift(String sRenderingJson, MyRenderedDIYGift renderedDIYGift) {
        if (TextUtils.isEmpty(sRenderingJson)) {
            UnityLog2.error("UnityInfo", "saveDIYGift failed , renderJson is empty");
            return;
        }
        if (null == renderedDIYGift) {
            UnityLog2.error("UnityInfo", "saveDIYGift failed , renderedDIYGift == null");
            return;
        }
        SaveMyDIYGiftReq saveMyDIYGiftReq = new SaveMyDIYGiftReq();
        saveMyDIYGiftReq.tId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
        saveMyDIYGiftReq.sRenderingJson = sRenderingJson;

        // Overwrites the caller's gift object with the current user uid and presenter uid before
        // attaching it, so any ids the caller set are replaced.
        renderedDIYGift.lUid = ServiceCenter2.getService(IUserInfoService.class).getUserId().lUid;
        renderedDIYGift.lPid = getPresenterUid();
        saveMyDIYGiftReq.tMyDIYGift = renderedDIYGift;

        NS.get(PropsUIServer.class).saveMyDIYGift(saveMyDIYGiftReq).enqueue(new WupResponseCallback() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onResponse(NSResponse response) {
                if (null == response || response.getData() == null) {
                    return;
                }
                try {
                    SaveMyDIYGiftRsp saveMyDIYGiftRsp = (SaveMyDIYGiftRsp) response.getData();
                    UnityLog2.info("UnityInfo", "saveMyDIYGift response : " + saveMyDIYGiftRsp.toString());
                    UnityServiceProxy proxy = UnityManager.getInstance().getUnityPlayer();
                    if (null != proxy) {
                        // The server's save response goes to Unity first, and then its sErrMsg is
                        // shown as a toast whether or not the save succeeded.
                        proxy.onSaveMyDIYGiftRsp(saveMyDIYGiftRsp);
                    }
                    IDataDependencyListener listener = UnityManager.getInstance().getDependencyListener();
                    if (null != listener) {
                        listener.showToast(saveMyDIYGiftRsp.sErrMsg);
                    }
                } catch (Exception e) {
                    UnityLog2.error("UnityInfo", "[getDIYGiftList] error : " + e);
                }
            }

            @Override
            public void onError(NSException error, boolean b, @Nullable WupError wupError) {
                UnityLog2.error("UnityInfo", "[saveMyDIYGift] error : " + error);
            }
        });
    }
}
