/*
 * Loads a user's subscriber list through the subscribe module and receives the result
 * asynchronously as event-bus events on the main thread. On success the view gets the converted
 * entries, or the empty state if the list is empty. On failure it shows a no-privacy state when
 * the privilege flag is false, and otherwise the empty state.
 */
package app.core;

import com.duowan.HUYA.SubscriberStat;
import com.duowan.ark.util.KLog;
import com.duowan.biz.subscribe.impl.myfans.MyFansContract;
import com.duowan.extension.Reg;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MyFansPresenter extends MyFansContract.Presenter {
	public MyFansContract.View view;
	public long ownerUid;


	public MyFansPresenter(MyFansContract.View view, long ownerUid) {
		this.ownerUid = ownerUid;
		this.view = view;
	}

	@Override
	public void refreshData(long ownerUid, int pageIndex) {
		// pageIndex is not used; the whole list is requested, and both success branches turn
		// further loading off.
		ISubscribeComponent component = ServiceCenter2.getService(ISubscribeComponent.class);
		component.getSubscribeModule().getMySubscribeInfoList(ownerUid,false);
	}

	@Override
	public void preFetchData() {

	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void getMySubscribeList(SubscribeCallback.GetSubscribeToPresenterExListSuccess event) {
		// Replies are matched against the uid given to the constructor, not the one passed to
		// refreshData, so events for any other owner are ignored.
		if (ownerUid != event.mOwnerUid) {
			return;
		}

		if (FP.empty(event.mMySubscribe)) {
			view.showEmpty();
			view.setIncreaseable(false);
		} else {
			view.updateData(convertData(event.mMySubscribe), 0);
			view.setIncreaseable(false);
		}
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void getMySubscribeFalied(SubscribeCallback.GetSubscribeToPresenterExListFail event) {
		if (ownerUid != event.mOwnerUid) {
			return;
		}

		KLog.info("PitayaMySubscribePresenter","event.reason" + ": " + event.hasPrivilege);
		if (!event.hasPrivilege) {
			view.showNoPrivacy();
		} else {
			view.hideLoadingByGetFans();
			view.showEmpty();
		}
	}

	/**
	 * Wraps each entry in a Reg, keeping source order.
	 */
	private List<Reg> convertData(List<SubscriberStat> src) {
		List<Reg> datas = new ArrayList<>();
		for (SubscriberStat sub : src) {
			ListUtils.add(datas, new Reg(sub));
		}
		return datas;
	}
}
