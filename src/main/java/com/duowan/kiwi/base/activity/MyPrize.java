/*
 * Lists the user's prizes in a pull-to-refresh list and opens a web page with a prize's details
 * when a row is tapped. A refresh posts a GetAwardResultEvent on the event bus. The list is filled
 * when a GetAwardResultCallback arrives on the main thread and its award list is handed to
 * endRefresh. Rows can be award records or treasure records; binding and clicking both branch on
 * the runtime type and skip any other object. Each detail URL carries the record's fields plus the
 * current login token as query parameters. The outer activity only requests a login check and
 * supplies its content layout.
 */
package com.duowan.kiwi.base.activity;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import com.duowan.ark.ArkUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.json.web.AwardResult;
import com.duowan.biz.json.web.TreasureResult;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.ui.PullAbsListFragment;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.ui.PullListHolderFragment;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.match.api.events.GetAwardResultCallback;
import com.duowan.kiwi.match.api.events.GetAwardResultEvent;
import com.dallevex.mtp.utils.DensityUtil;
import com.draviria.krouter.annotation.RouterPath;
import com.draviria.krouter.hyaction.RelativeHyAction;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.CommonParams;
import app.core.ServiceCenter2;

/**
 * 我的奖品
 */
@RouterPath(path = "pay/myPrize")
@RelativeHyAction(hyAction = "myaward")
public class MyPrize extends KiwiBaseActivity {

    public MyPrize() {
        ServiceCenter2.getService(ILoginComponent.class).getLoginEnsureHelper().ensureLogin(this);
    }

    @Override
    public int getContentViewId() {
        return 2131492997;
    }

    public static class MyPrizeFragment extends PullListHolderFragment<Object, PrizeHolder> {

        @Override
        public int getContentViewId() {
            return 2131495304;
        }

        /**
         * The list refreshes every time it becomes visible, without a loading indicator when this
         * happens on resume.
         */
        @Override
        public boolean needRefreshOnVisibleToUser() {
            return true;
        }

        @Override
        public boolean needShowLoadingWhenRefreshOnResume() {
            return false;
        }

        /**
         * A single item layout, so every row shares one PrizeHolder shape whatever its data type.
         */
        @Override
        public int[] getItemLayoutIds() {
            return new int[]{
                    2131495058
            };
        }

        @Override
        public void onViewCreated(final View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // The divider's setBounds override moves the left edge to 15dp before passing the
            // rectangle on, so dividers start inset from the left; their height is set to 1 pixel
            // below.
            final ColorDrawable drawable = new ColorDrawable(getResources().getColor(2131100914)) {
                @Override
                public void setBounds(Rect bounds) {
                    bounds.left = DensityUtil.dip2px(getActivity(), 15f);
                    super.setBounds(bounds);
                }
            };

            setEmptyTextResIdWithType(2131824797, PullAbsListFragment.EmptyType.NO_CONTENT);
            mPullView.get().getRefreshableView().setHeaderDividersEnabled(false);
            mPullView.get().getRefreshableView().setFooterDividersEnabled(false);
            mPullView.setBackgroundColor(getResources().getColor(2131101013));
            mPullView.get().getRefreshableView().setDivider(drawable);
            mPullView.get().getRefreshableView().setDividerHeight(1);
        }

        @Override
        public void startRefresh(PullFragment.RefreshType type) {
            // The refresh type is ignored; every refresh posts the same event with true.
            ArkUtils.send(new GetAwardResultEvent(true));
        }

        /**
         * Answers the event posted in startRefresh, passing the list to endRefresh unchanged.
         */
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onAwardResult(GetAwardResultCallback callback) {
            endRefresh(callback.mAwardList);
        }

        @Override
        public void bindView(PrizeHolder vh, Object data, int position) {
            // Objects of any other type are left unbound and keep whatever the recycled row
            // showed.
            if (data instanceof AwardResult.Data) {
                bindAwardData(vh, (AwardResult.Data) data);
            } else if (data instanceof TreasureResult.Data) {
                bindTreasureData(vh, (TreasureResult.Data) data);
            }
        }

        private void bindAwardData(PrizeHolder holder, AwardResult.Data awardData) {
            holder.titleText.setText(awardData.getPrizeName());
            holder.timeText.setText(awardData.getWinTime());
            // An isWrite of 1 disables the action. Only type "1" shows it, with a text chosen by
            // isWrite; any other type hides it and clears its text.
            final boolean isWriteInfo = awardData.getIsWrite() == 1;
            holder.actionText.setEnabled(!isWriteInfo);
            if ("1".equals(awardData.getType())) {
                holder.actionText.setVisibility(View.VISIBLE);
                holder.actionText.setText(isWriteInfo ? 2131824733 : 2131824729);
            } else {
                holder.actionText.setVisibility(View.GONE);
                holder.actionText.setText("");
            }
            holder.matchNameText.setText(awardData.getMatchName());
        }

        private void bindTreasureData(PrizeHolder holder, TreasureResult.Data treasureData) {
            // Treasure rows use fixed title and match texts and always hide the action.
            holder.titleText.setText(2131824735);
            holder.matchNameText.setText(2131824734);
            holder.timeText.setText(treasureData.getTime());
            holder.actionText.setVisibility(View.GONE);
        }

        @Override
        public PrizeHolder getViewHolder(View convertView, int itemViewType) {
            PrizeHolder prizeHolder = new PrizeHolder();
            prizeHolder.actionText = (TextView) convertView.findViewById(2131302691);
            // The time and title ids come from the constraintlayout R class, which is the R
            // imported here.
            prizeHolder.timeText = (TextView) convertView.findViewById(R.id.time);
            prizeHolder.titleText = (TextView) convertView.findViewById(R.id.title);
            prizeHolder.matchNameText = (TextView) convertView.findViewById(2131297991);
            return prizeHolder;
        }

        @Override
        public void onItemClick(Object object) {
            // The click is reported for every row, whatever its type, before the branch.
            ServiceCenter2.getService(IReportModule.class).event("Click/My/MyPrize/PrizeList");
            if (object instanceof AwardResult.Data) {
                onClickAwardItem((AwardResult.Data) object);
            } else if (object instanceof TreasureResult.Data) {
                onClickTreasureItem((TreasureResult.Data) object);
            }
        }

        private void onClickAwardItem(AwardResult.Data data) {
            // Every award field, plus the login token and token type, goes in as a query
            // parameter, and Uri.Builder encodes each value. getToken is called twice with the
            // same server port, once for each field.
            String uri = new Uri.Builder().scheme("https").authority("hd.portal.example")
                    .path("dropGiftH5/index.html")
                    .appendQueryParameter("pass", data.getPass())
                    .appendQueryParameter("code", data.getCode())
                    .appendQueryParameter("winTime", data.getWinTime())
                    .appendQueryParameter("matchName", data.getMatchName())
                    .appendQueryParameter("matchId", data.getMatchId())
                    .appendQueryParameter("type", data.getType())
                    .appendQueryParameter("prizeName", data.getPrizeName())
                    .appendQueryParameter("url", data.getUrl())
                    .appendQueryParameter("ticket", ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort()).token)
                    .appendQueryParameter("ticketType", String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort()).tokenType))
                    .appendQueryParameter("isWrite", String.valueOf(data.getIsWrite()))
                    .build().toString();
            RouterHelper.web(getActivity(), "", uri);
        }

        private void onClickTreasureItem(TreasureResult.Data data) {
            // Same pattern as the award URL, carrying the treasure fields and the login token, and
            // opened through treasureWeb instead of web.
            String uri = new Uri.Builder().scheme("https").authority("www.portal.example")
                    .path("act/cbtH5/index.html")
                    .appendQueryParameter("time", data.getTime())
                    .appendQueryParameter("uid", data.getUid())
                    .appendQueryParameter("box_id", data.getBoxId())
                    .appendQueryParameter("code", data.getCode())
                    .appendQueryParameter("activeintro", data.getActiveIntro())
                    .appendQueryParameter("prize_type", data.getPrizeType())
                    .appendQueryParameter("pay_uid", data.getPay_uid())
                    .appendQueryParameter("nick", data.getNick())
                    .appendQueryParameter("address", data.getAddress())
                    .appendQueryParameter("ticket", ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort()).token)
                    .appendQueryParameter("ticketType", String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort()).tokenType))
                    .build().toString();
            RouterHelper.treasureWeb(getActivity(), "", uri);
        }
    }

    /**
     * A plain holder filled by getViewHolder and used by both bind paths.
     */
    public static class PrizeHolder {
        public TextView titleText;
        public TextView timeText;
        public TextView actionText;
        public TextView matchNameText;
    }
}
