/*
 * Presenter that keeps the user's subscription list, refreshes the view from it and sends click
 * reports. setupData replaces the list contents and pushes the list to the view. Subscribe and
 * unsubscribe events hand the same list to the base class helpers. clearSubscribeData marks every
 * entry unsubscribed before telling the view that logout is done.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.extension.Reg;

import java.util.ArrayList;
import java.util.List;

public class MySubscribePresenter extends MySubscribePresenterBase {

    public List<Reg> mSubscribeInfos = new ArrayList<>();

    @Override
    public void clearSubscribeData() {
        for (Reg subscribeInfo : mSubscribeInfos) {
            subscribeInfo.bSubscribedTo = false;
        }
        mView.onLogoutFinish();
    }

    @Override
    public void setupData(@NonNull List<Reg> channelSubscribeInfos) {
        // The list is cleared and refilled in place rather than replaced, and the view receives
        // this same list object.
        ListUtils.clear(mSubscribeInfos);
        for (Reg channelSubscribeInfo : channelSubscribeInfos) {
            ListUtils.add(mSubscribeInfos, channelSubscribeInfo);
        }
        mView.updateData(mSubscribeInfos);
    }

    @Override
    public void onAnchorSubscribed(long sid, int purpose) {
        commonOnSubscribeSuccess(mSubscribeInfos, sid, purpose);
    }

    @Override
    public void onAnchorUnsubscribed(long sid, int purpose) {
        commonOnUnsubscribeSuccess(mSubscribeInfos, sid, purpose);
    }

    @Override
    public void reportOnCancelRegClick() {
        ServiceCenter2.getService(IReportModule.class).event("Click/My/MySubscribe/Cancel");
    }

    @Override
    public void reportOnItemClick(int position) {
        ServiceCenter2.getService(IReportModule.class).event("Click/My/MySubscribe/List");
    }
}
