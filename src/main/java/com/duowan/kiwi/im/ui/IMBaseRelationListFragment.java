/*
 * Shows one page at a time of the logged-in user's relation list, with the relation kind chosen by
 * each subclass through getRelation. startRefresh sends the user's uid, the relation and mPage to
 * the relation service. On code 200 the callback advances mPage, sets whether more can load from
 * iHasMore, and hands rows built by parseResponse to endRefresh. IMContactHolder caches each row's
 * views for onBindViewHolder. A posted TimestampedFlag reloads the list, and a logout event
 * finishes the host activity.
 */
package com.duowan.kiwi.im.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import com.duowan.HUYA.RelationItem;
import com.duowan.HUYA.RelationListExRsp;
import com.duowan.HUYA.UserProfile;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.PullAbsListFragmentV4;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.ui.PullListFragmentV4;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.extension.Reg;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.api.IRelation;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.core.ImageConfigConstants;
import app.core.TimestampedFlag;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import app.core.MapUtils;

public abstract class IMBaseRelationListFragment extends PullListFragmentV4<Reg> {

    /**
     * Keeps each row's avatar, name and divider views, looked up once in onCreateViewHolder, so
     * binding does no view lookups.
     */
    public static class IMContactHolder extends ViewHolder {
        public SimpleDraweeView mImage;
        public TextView mName;
        public View mLine;

        public IMContactHolder(View v) {
            super(v);
        }
    }

    /**
     * With two successful loads after a ReplaceAll, the next request asks for page 2.
     */
    public int mPage = 0; //分页从0开始

    /**
     * Relation code sent with every page request; each subclass returns a fixed value.
     */
    public abstract int getRelation();

    @SuppressLint("AvoidExMethodDefaultNull")
    private List<Reg> parseResponse(RelationListExRsp rsp) {
        List<Reg> list = new ArrayList<Reg>();

        for (RelationItem item : rsp.vItems) {
            UserProfile profile = MapUtils.get(rsp.mUserProfile, item.lUid, null);
            if (profile != null) {
                ListUtils.add(list, new Reg(profile));
            } else {
                KLog.error(this, "there is no UserProfile match " + item);
            }
        }

        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The subclasses' getContentViewId() gives the same layout id; the helper inflates it and
        // binds the list and loading views by their field names.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses call this again after super, so their empty text replaces this one.
        setEmptyTextResIdWithType(2131824024, PullAbsListFragmentV4.EmptyType.NO_CONTENT);
    }

    @Override
    public ViewHolder onCreateViewHolder(View item, int itemType) {
        IMContactHolder holder = new IMContactHolder(item);
        holder.mImage = (SimpleDraweeView) item.findViewById(R.id.image);
        holder.mName = (TextView) item.findViewById(R.id.name);
        holder.mLine = item.findViewById(R.id.line);
        return holder;
    }

    @Override
    public boolean adapterUseViewHolder() {
        return true;
    }

    @Override
    public int[] getItemLayoutIds() {
        // Only one row layout is declared, so every row gets the same holder type.
        int[] layoutIds = new int[]{2131495052};
        return layoutIds;
    }

    @Override
    public void startRefresh(final PullFragment.RefreshType refreshType) {
        // ReplaceAll restarts from the first page; any other refresh type continues from the
        // current mPage.
        if (refreshType == PullFragment.RefreshType.ReplaceAll) {
            mPage = 0;
        }

        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        // The request is asynchronous; paging state changes only inside the callback.
        ServiceCenter2.getService(IRelation.class).getRelationListEx(uid, getRelation(), mPage, new IImModel.MsgCallBack<RelationListExRsp>() {
            @Override
            public void callBack(int code, RelationListExRsp data) {
                // Any code other than 200 shows the no-network state and leaves mPage unchanged,
                // so a retry asks for the same page again.
                if (code == 200) {
                    ++mPage;
                    // Only iHasMore equal to 1 allows loading further pages.
                    setIncreasable(data.iHasMore == 1);
                    endRefresh(parseResponse(data), refreshType);
                } else {
                    noNetwork();
                }
            }
        });
    }

    @Override
    public boolean needRefreshOnViewCreated() {
        // Returning false opts out of a refresh when the view is created.
        return false;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Reg obj, int pos) {
        IMContactHolder viewHolder = (IMContactHolder) holder;
        viewHolder.mName.setText(obj.nick);
        // A null or empty avatar shows a fixed drawable instead of loading an image.
        if (TextUtils.isEmpty(obj.avatar)) {
            viewHolder.mImage.setImageResource(2131232041);
        } else {
            ImageLoader.getInstance().displayImage(obj.avatar, viewHolder.mImage, ImageConfigConstants.DisplayConfigs.smallCacheConfig);
        }

        // The divider is hidden only under the last row: with 5 rows, pos 4 hides it and pos 0 to
        // 3 show it.
        viewHolder.mLine.setVisibility(pos == (getCount() - 1) ? View.GONE : View.VISIBLE);
    }

    /**
     * Any posted TimestampedFlag reloads the list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBlackEvent(TimestampedFlag event) {
        refresh();
    }

    /**
     * Delivered on a background thread; a missing or already finishing activity is left alone, so
     * a repeated logout event does nothing.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogOut(EventLogin.LoginOut loginOut) {
        Activity activity = getActivity();
        if (null != activity && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
