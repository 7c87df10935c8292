/*
 * Shows a pull-to-refresh list of recommended apps in an activity opened through the router path.
 * The activity takes its title from the "title" extra and puts a DiscoveryExtFragment in its
 * content area. The fragment asks for data by sending a RefreshRequest carrying the "id" extra
 * over ArkUtils. It fills its list when a DiscoveryResult event arrives on the main thread. Rows
 * are bound by discoveryApp, and taps go through newClickDiscoveryInfo, which reports the click
 * and opens the item's url through the springboard service.
 */
package com.duowan.kiwi.discovery.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.ui.PullAbsListFragment;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.ui.PullListFragment;
import com.duowan.kiwi.discovery.impl.R;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.base.report.generalinterface.IReportModule;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.duowan.ark.ArkUtils;
import com.draviria.krouter.annotation.RouterPath;
import app.core.AppUtils3;
import app.core.ImageConfigConstants;
import de.greenrobot.event.Subscribe;
import com.duowan.biz.util.image.ImageLoader;
import app.core.ScreenUtil3;
import app.core.ServiceCenter2;

@RouterPath(path = "discovery/discoveryExt")
public class DiscoveryExt extends KiwiBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String title = getIntent().getStringExtra("title");
        // An absent or empty title leaves the activity's default title in place.
        if (!FP.empty(title)) {
            setTitle(title);
        }

        // Runs on every onCreate, including a re-creation with saved state; replace swaps whatever
        // fragment sits in the content view for a new one.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new DiscoveryExtFragment()).commit();
    }

    /**
     * List fragment whose rows are Model.DiscoveryInfo items; the casts in bindViewInfo and
     * onItemClick rely on that.
     */
    public static class DiscoveryExtFragment extends PullListFragment {
        @Override
        public void bindViewInfo(View item, Object data, int position) {
            bindDiscoveryItem(item, (Model.DiscoveryInfo) data, position);
        }

        @Override
        public void onItemClick(Object object) {
            openDiscoveryInfo((Model.DiscoveryInfo) object);
        }

        @Override
        public int getContentViewId() {
            return R.layout.homepage_discovery_app;
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onDataResult(DiscoveryInterface.DiscoveryResult event) {
            if (event == null) {
                return;
            }
            // Uses the first element of the event's items that is itself a List as the whole row
            // list and ignores the rest; for items ["x", listA, listB] the rows become listA.
            for (Object item : event.items) {
                if (item instanceof List) {
                    replaceAll((List) item);
                    return;
                }
            }
            // No List element was found, so the shown rows are cleared instead of keeping the
            // previous result.
            replaceAll(new ArrayList<Object>());
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Passes one day in milliseconds, 86,400,000, as the valid time of the loaded data.
            setValidTime(TimeUnit.DAYS.toMillis(1));
            setEmptyTextResIdWithType(R.string.empty_discovery_ext, PullAbsListFragment.EmptyType.NO_CONTENT);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
        }

        @Override
        public int[] getItemLayoutIds() {
            return new int[]{R.layout.homepage_discovery_item_app};
        }

        @Override
        public boolean needLoadMoreOnLastItemVisible() {
            return false;
        }

        @Override
        public boolean needRefreshOnVisibleToUser() {
            return false;
        }

        protected void bindDiscoveryItem(View item, Model.DiscoveryInfo data, int position) {
            discoveryApp(item, data);
        }

        protected void openDiscoveryInfo(Model.DiscoveryInfo obj) {
            // Reports the item's name under the inner recommended-apps event before
            // newClickDiscoveryInfo reports its id, so one tap produces two report events.
            ServiceCenter2.getService(IReportModule.class).event("Click/DiscoveryPage/RecommendApps/Inner", obj.name);
            newClickDiscoveryInfo(getActivity(), obj);
        }

        @Override
        public void startRefresh(PullFragment.RefreshType refreshType) {
            // An exception while reading the activity's intent or sending the request, such as
            // getActivity() returning null after detach, is logged instead of thrown.
            try {
                ArkUtils.send(new DiscoveryInterface.RefreshRequest(getActivity().getIntent().getStringExtra("id")));
            } catch (Exception e) {
                KLog.error(this, e);
            }
        }
    }

    /**
     * Binds one app row: icon, capped-width name, optional description and optional right-hand
     * text, with the tip, extra text, new icon and count hidden and the go arrow shown. Each
     * optional field is set in both branches, so a reused row never keeps the previous item's
     * text.
     */
    public static void discoveryApp(View item, Model.DiscoveryInfo data) {
        SimpleDraweeView mImage = (SimpleDraweeView) item.findViewById(R.id.image);
        View tip = item.findViewById(R.id.tip);
        TextView mName = (TextView) item.findViewById(R.id.name);
        TextView mCount = (TextView) item.findViewById(R.id.count);
        TextView mDescription = (TextView) item.findViewById(R.id.description);
        TextView mExt = (TextView) item.findViewById(R.id.ext);
        ImageView mNew = (ImageView) item.findViewById(R.id.new_icon);
        ImageView mGo = (ImageView) item.findViewById(R.id.go);
        ImageLoader.getInstance().displayImage(data.iconUrl, mImage, ImageConfigConstants.DisplayConfigs.defaultConfig);
        // Caps the name at three fifths of the screen width using integer math; on a 1080 px
        // screen that is 1080 * 3 / 5 = 648 px.
        mName.setMaxWidth(ScreenUtil3.getScreenWidth(AppUtils3.getActivity(item.getContext())) * 3 / 5);
        mName.setText(data.name);
        tip.setVisibility(View.GONE);
        mExt.setVisibility(View.GONE);
        mGo.setVisibility(View.VISIBLE);
        item.findViewById(R.id.new_icon).setVisibility(View.GONE);
        if (FP.empty(data.description)) {
            mDescription.setVisibility(View.GONE);
        } else {
            mDescription.setVisibility(View.VISIBLE);
            mDescription.setText(data.description);
        }
        mNew.setVisibility(View.GONE);
        mCount.setVisibility(View.GONE);
        tip.setVisibility(View.GONE);
        TextView mDownloader = (TextView) item.findViewById(R.id.downloader);
        if (FP.empty(data.textRight)) {
            mDownloader.setVisibility(View.GONE);
        } else {
            mDownloader.setVisibility(View.VISIBLE);
            mDownloader.setText(data.textRight);
        }
    }

    public static void newClickDiscoveryInfo(Activity activity, Model.DiscoveryInfo information) {
        // Reports event "10130" with the item id as a string, then hands the url and name to the
        // springboard service to open the target.
        ServiceCenter2.getService(IReportModule.class).event("10130", String.valueOf(information.id));
        ServiceCenter2.getService(ISpringBoard.class).iStart(activity, information.url, information.name);
    }
}
