package app.core;

import android.os.Parcelable;

import com.duowan.HUYA.VipBarItem;
import com.duowan.HUYA.VipBarListRsp;
import com.duowan.HUYA.VipListReq;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.kiwi.accompany.model.api.AbsFmAdminOnlineUserListModel;
import com.duowan.kiwi.accompany.ui.components.FmAdminUserOnlineListComponent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.LineItemBuilder;
import com.dallevex.mtp.data.exception.DataException;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.processors.PublishProcessor;

/**
 * Online users of the room for the admin list: the room's VIP bar list, queried at once and then
 * as the server pushes it (uri 6212, handed on by the dispatch module).
 */
public class FmAdminOnlineUserListModelImpl extends AbsFmAdminOnlineUserListModel {
    private static final String TAG = "FmAdminOnlineUserListModelImpl";

    private final PublishProcessor<List<LineItem<? extends Parcelable, ? extends ItemClickCallback>>> mPushProcessor = PublishProcessor.create();

    /**
     * The presenter passes the room's sid, sub-sid and presenter uid.
     */
    @Override
    public Single<List<LineItem<? extends Parcelable, ? extends ItemClickCallback>>> queryFmAdminOnlineUserList(long sid, long subSid, long presenterUid) {
        return Single.create(emitter -> {
            VipListReq req = new VipListReq();
            req.tUserId = WupHelper.getUserId();
            req.lTid = sid;
            req.lSid = subSid;
            req.iStart = 0;
            req.iCount = -1;
            req.lPid = presenterUid;
            new GameLiveWupFunction.getVipBarList(req) {
                @Override
                public void onResponse(VipBarListRsp response, boolean fromCache) {
                    super.onResponse(response, fromCache);
                    emitter.onSuccess(parse(response));
                }

                @Override
                public void onError(DataException error, boolean fromCache) {
                    super.onError(error, fromCache);
                    emitter.tryOnError(error);
                }
            }.execute();
        });
    }

    @Override
    public Flowable<List<LineItem<? extends Parcelable, ? extends ItemClickCallback>>> getCastPushFlow() {
        return mPushProcessor;
    }

    @Override
    public void onCastPush(int functionId, VipBarListRsp rsp) {
        KLog.info(TAG, "onCastPush functionId=%d", functionId);
        mPushProcessor.onNext(parse(rsp));
    }

    private static List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> parse(VipBarListRsp rsp) {
        List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> items = new ArrayList<>();
        if (rsp == null || rsp.vVipBarItem == null) {
            return items;
        }
        for (VipBarItem item : rsp.vVipBarItem) {
            FmAdminUserOnlineListComponent.ViewObject vo = new FmAdminUserOnlineListComponent.ViewObject();
            vo.mAccompanyAdminUserOnlineListItemAvatarParams.mImageUrl = item.sLogo;
            vo.mAccompanyAdminUserOnlineListItemNickParams.setText(item.sNickName);
            items.add(new LineItemBuilder<FmAdminUserOnlineListComponent.ViewObject, FmAdminUserOnlineListComponent.AdminUserOnlineEvent>()
                    .setLineViewType(FmAdminUserOnlineListComponent.class)
                    .setViewObject(vo)
                    .setLineEvent(new FmAdminUserOnlineListComponent.AdminUserOnlineEvent())
                    .build());
        }
        return items;
    }
}
