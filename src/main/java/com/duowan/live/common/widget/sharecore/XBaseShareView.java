package com.duowan.live.common.widget.sharecore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.duowan.auk.util.L;

import java.util.ArrayList;

/**
 * 分享面板：子类给出分享项，setShareAdapter 决定每一格的样子；点一格先回调点击监听，
 * 再由该项创建分享动作去分享，结果交给 OnShareResultListener。
 */
public abstract class XBaseShareView extends GridView {
    public static final String TAG = "XBaseShareView";

    public Context mActivity;
    public BaseShareAdapter mShareAdapter;
    public ArrayList<XBaseShareItem> mShareItems = new ArrayList<>();
    public OnXBaseShareViewItemClickListener mOnXBaseShareViewItemClickListener;
    public OnShareResultListener mOnShareResultListener;

    public XBaseShareView(Context context) {
        super(context);
        init();
    }

    public XBaseShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mActivity = getContext();
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                XBaseShareItem item = position >= 0 && position < mShareItems.size() ? mShareItems.get(position) : null;
                if (mOnXBaseShareViewItemClickListener != null) {
                    mOnXBaseShareViewItemClickListener.onXBaseShareViewItemClickListener(item, parent, view, position, id);
                }
                if (item == null) {
                    L.error(TAG, "share item is null, position " + position);
                    return;
                }
                // 分享项自己决定能不能分享（如未安装客户端时返回 null）
                XShareAction action = item.createShareAction();
                if (action != null) {
                    action.doShareAction(item, mOnShareResultListener);
                }
            }
        });
    }

    /**
     * 子类按显示顺序给出分享项；每次 setShareAdapter 都会重新取一次。
     */
    public abstract ArrayList<XBaseShareItem> getShareItems();

    public void setActivity(Context activity) {
        mActivity = activity;
    }

    /**
     * 用当前设置重新生成分享项并刷新面板。
     */
    public void setShareAdapter(BaseShareAdapter shareAdapter) {
        mShareAdapter = shareAdapter;
        ArrayList<XBaseShareItem> items = getShareItems();
        mShareItems = items == null ? new ArrayList<XBaseShareItem>() : items;
        setAdapter(new ShareItemsAdapter());
    }

    public void setOnXBaseShareViewItemClickListener(OnXBaseShareViewItemClickListener listener) {
        mOnXBaseShareViewItemClickListener = listener;
    }

    public void setOnShareResultListener(OnShareResultListener listener) {
        mOnShareResultListener = listener;
    }

    private class ShareItemsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mShareItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mShareItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = mShareAdapter.getView(position, LayoutInflater.from(parent.getContext()), convertView, parent);
            mShareAdapter.bindView(position, view, mShareItems.get(position));
            return view;
        }
    }

    public interface OnShareResultListener {
        void onShareFailed(XBaseShareItem shareItem, String reason);

        void onShareSuccess(XBaseShareItem shareItem);
    }

    public interface OnXBaseShareViewItemClickListener {
        void onXBaseShareViewItemClickListener(XBaseShareItem shareItem, AdapterView<?> parent, View view, int position, long id);
    }

    /**
     * 分享项被选中时交给外部处理；返回 true 表示已处理。
     */
    public interface OnXBaseShareItemListener {
        boolean onShareItemAction(XBaseShareItem item);
    }
}
