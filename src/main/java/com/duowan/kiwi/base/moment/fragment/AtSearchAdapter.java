/*
 * Shows user search results as rows with a name and avatar, and turns a tapped row into the
 * calling activity's result. getView inflates a row only when no recycled view is given, then
 * bindView fills it and stores the row's Reg in the view's tag. onItemClick reads that tag back,
 * puts the nick and uid into an Intent, sets RESULT_OK and finishes the activity. setData only
 * swaps the list reference and does not itself notify the list view.
 */
package com.duowan.kiwi.base.moment.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.R;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.BaseCommonSearchAdapter;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.extension.Reg;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;

public class AtSearchAdapter extends BaseCommonSearchAdapter<Reg> implements AdapterView.OnItemClickListener {

    public static final String TAG = "SubscribeSearchAdapter";

    public Activity mActivity;

    /**
     * Backing list read by getCount and getItem; getCount calls size on it directly, so it has to
     * be non-null whenever the list asks for its count.
     */
    public List<Reg> mSubscribeStats = new ArrayList<>();

    public ListView mListView;

    public final String cRef;

    public AtSearchAdapter(Activity activity,ListView listView, String cRef) {
        this.mActivity = activity;
        this.mListView = listView;
        // The adapter registers itself as the list's click listener, so every row tap reaches
        // onItemClick.
        mListView.setOnItemClickListener(this);
        this.cRef = cRef;
    }

    @NonNull
    public View bindView(int position, View convertView, Reg reg) {
        // The tag lets onItemClick recover the clicked row's Reg from the view itself, with no
        // position lookup.
        convertView.setTag(reg);
        if (ArkValue.debuggable()) {
            KLog.debug(this, "anchor:%s, subscribeState:%b",
                       reg.nick, reg.bSubscribedTo);
        }
        TextView nameView = (TextView) convertView.findViewById(2131301122);
        nameView.setText(reg.nick);
        // A null or empty avatar URL shows a bundled drawable and starts no image load.
        if (TextUtils.isEmpty(reg.avatar)) {
            SimpleDraweeView imageView = (SimpleDraweeView) convertView.findViewById(R.id.image);
            imageView.setImageResource(2131232041);
        }else {
            ImageLoader.getInstance().displayImage(reg.avatar, (SimpleDraweeView) convertView.findViewById(R.id.image), AtSubscribeFragment.SUBSCRIBE_ICON_OPTIONS);
        }
        // the last item hides its divider
        if (position == getCount() - 1) {
            convertView.findViewById(2131297747).setVisibility(View.GONE);
        } else {
            // The visible state has to be set explicitly, because a recycled view that was once
            // the last row would otherwise keep its divider hidden.
            convertView.findViewById(2131297747).setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public Reg getItem(int position) {
        // ListUtils.get is given null as the fallback for a position outside the list.
        return ListUtils.get(mSubscribeStats,position,null);
    }

    @Override
    public int getCount() {
        return mSubscribeStats.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; onItemClick ignores the id and uses the view tag instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(2131494510,
                                                                 parent,
                                                                 false);
        }

        convertView = bindView(position, convertView, getItem(position));

        return convertView;
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ServiceCenter2.getService(IReportModule.class).event("Click/Subscribe/AllSubscribe/Search/List");
        // A view without a Reg tag triggers only the report event above and leaves the activity
        // open.
        if (view.getTag() instanceof Reg) {
            Reg result = (Reg) view.getTag();
            Intent data = new Intent();
            data.putExtra("atText", result.nick);
            data.putExtra("uid", result.uid);
            mActivity.setResult(Activity.RESULT_OK, data);
            mActivity.finish();
        }
    }

    @Override
    public void setData(List<Reg> reg) {
        mSubscribeStats = reg;
    }
}
