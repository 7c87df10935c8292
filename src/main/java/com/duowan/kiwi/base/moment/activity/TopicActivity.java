/*
 * Shows a paged list of published moment keywords as selectable topics and returns the chosen one
 * to the caller. Each page request goes through IMomentModule.getPublishedKeyword. Its callback
 * converts the reply to Topic objects and posts the result to UiHandler, which applies results,
 * errors and reconnect reloads on the thread that built the activity. mCurPage holds the next page
 * to request. The first load and each scroll-triggered load take a page and advance the counter,
 * while an error steps it back so the same page is asked for again. mTopics is the same list the
 * adapter renders, so its size tells the activity whether anything is already on screen.
 */
package com.duowan.kiwi.base.moment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.HUYA.GetPublishedKeywordRsp;
import com.duowan.HUYA.MomentKeyword;
import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.NetworkUtils;
import com.duowan.base.moment.impl.R;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.ui.statusview.StatusViewManager;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.base.moment.data.Topic;
import com.duowan.kiwi.ui.widget.EndlessRecyclerOnScrollListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.duowan.biz.util.callback.CallbackError;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import com.draviria.krouter.annotation.RouterPath;

@RouterPath(path = "moment/topic")
public class TopicActivity extends KiwiBaseActivity {
    private static final String TAG = TopicActivity.class.getSimpleName();

    private static final int MSG_ON_LOAD_ERR = 1;
    private static final int MSG_ON_LOAD_DONE = 2;
    private static final int MSG_ON_NET_CONNECTED = 3;

    private RecyclerView mRvTopics;
    private TopicAdapter mAdapter;
    private ArrayList<Topic> mTopics;
    /**
     * The next page number to request: each request reads it and increments it, and each load
     * error decrements it.
     */
    private AtomicInteger mCurPage = new AtomicInteger(0);
    /**
     * Once this is set, the scroll listener has already been removed, so scrolling asks for no
     * further pages.
     */
    private volatile boolean mEnd = false;   // 是否已经拉取完毕
    private StatusViewManager<FrameLayout> mStatusViewManager;
    /**
     * Created while the activity is constructed, so its messages run on that thread's Looper;
     * request callbacks reach the views only through these messages.
     */
    UiHandler mUiHandler = new UiHandler(this);
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    /**
     * A static nested class that holds the activity weakly, so a message still queued after the
     * activity is gone is dropped instead of keeping the activity alive or touching its views.
     */
    static class UiHandler extends Handler {
        final WeakReference<TopicActivity> activityRef;

        public UiHandler(TopicActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            TopicActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case MSG_ON_LOAD_ERR:
                    activity.onLoadError();
                    break;

                case MSG_ON_LOAD_DONE:
                    // A null list from convertKeywords fails this instanceof test too, so null
                    // never reaches onUpdateTopics; only an empty list can end the paging.
                    if (!(msg.obj instanceof ArrayList)) {
                        break;
                    }

                    try {
                        // The cast is unchecked, and any exception thrown while applying the page
                        // is caught and dropped here.
                        activity.onUpdateTopics((ArrayList<Topic>) msg.obj);
                    } catch (Exception e) {

                    }
                    break;

                case MSG_ON_NET_CONNECTED:
                    // The network came back while the no-network status was showing, so the page
                    // the counter points at is requested again.
                    activity.reloadPage();
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        setTitle(R.string.moment_topic_title);
        mRvTopics = (RecyclerView) findViewById(R.id.rv_topic);
        mTopics = new ArrayList<>();
        mAdapter = new TopicAdapter(this, mTopics);
        mRvTopics.setLayoutManager(new LinearLayoutManager(this));
        mRvTopics.setAdapter(mAdapter);

        mStatusViewManager = new StatusViewManager<>();
        mStatusViewManager.bind((FrameLayout) findViewById(R.id.mStatusViewContainer),
                new StatusViewManager.OnNetWorkAvailableListener() {
                    @Override
                    public void onNetWorkAvailable() {
                        // Reloads only when the network is actually up and the screen still shows
                        // the no-network status; on any other status this callback does nothing.
                        boolean isConnected = NetworkUtils.isNetworkAvailable();
                        int curType = mStatusViewManager.getStatus();

                        KLog.debug(TAG, "mStatusViewManager.bind.onNetworkAvailable : %s | status(2):%s", isConnected, curType);

                        // 2: network unavailable status
                        if (isConnected && curType == 2) {
                            mUiHandler.sendEmptyMessage(MSG_ON_NET_CONNECTED);
                        }
                    }
                });
        mStatusViewManager.setStatus(3);

        initAndLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mStatusViewManager != null) {
            mStatusViewManager.unBind();
        }
    }

    private void initAndLoad() {
        initScrollListener();
        // Requests page 0 and leaves mCurPage at 1 for the first scroll load.
        requestTopics(mCurPage.getAndIncrement());
    }

    private void initScrollListener() {
        // Each onLoadNextPage call claims the next page atomically, so two triggers never get the
        // same page number.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View currentView) {
                int page = mCurPage.getAndIncrement();
                KLog.debug(TAG, "onLoadNextPage() page:%s, ", page);

                requestTopics(page);
            }
        };

        mRvTopics.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    private void requestTopics(final int page) {
        KLog.debug(TAG, "updateTopicList() page:%s", page);

        // Both outcomes are handed to mUiHandler rather than applied here, so view updates run on
        // the handler's thread; page is captured only for logging.
        ServiceCenter2.getService(IMomentModule.class).getPublishedKeyword(page, new DataCallback<GetPublishedKeywordRsp>() {
            @Override
            public void onResponse(GetPublishedKeywordRsp resp, Object cookie) {
                ArrayList<MomentKeyword> thriftList = resp.vKeyword;
                ArrayList<Topic> topicList = convertKeywords(thriftList);

                KLog.debug(TAG, "onResponse() page:%s, topicCnt: %s", page, topicList == null ? "null" : topicList.size());

                Message msg = mUiHandler.obtainMessage(MSG_ON_LOAD_DONE, topicList);
                mUiHandler.sendMessage(msg);
            }

            @Override
            public void onError(@NonNull CallbackError bgm) {
                KLog.info(TAG, "onError() callbackError: %s, page:%s", bgm, page);
                mUiHandler.sendEmptyMessage(MSG_ON_LOAD_ERR);
            }
        });
    }

    private void onUpdateTopics(ArrayList<Topic> topics) {
        mStatusViewManager.setStatus(0);
        // Because the handler never passes null, an empty page is what marks the end: the listener
        // is removed, mEnd is set, and the empty text appears only if nothing was loaded before.
        // Example: pages 0 and 1 bring 20 topics each and page 2 is empty, so loading stops and
        // the 40 rows stay on screen.
        if ((!mEnd && topics == null) || topics.isEmpty()) {
            KLog.info(TAG, "onUpdateTopic() status to end. page:%s", mCurPage.get());

            // 拉取完毕
            mEnd = true;
            mRvTopics.removeOnScrollListener(endlessRecyclerOnScrollListener);

            if (FP.empty(mTopics)) {
                mStatusViewManager.setStatus(1);

                String warning = getResources().getString(R.string.moment_topic_empty);
                mStatusViewManager.setEmptyText(warning);
            }

            return;
        }

        // addTopics appends into mTopics itself, because the adapter holds that same list.
        mAdapter.addTopics(topics);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Hands the chosen topic text back under the "topic" extra with RESULT_OK, then closes this
     * screen.
     */
    void onItemSelected2(String topic) {
        KLog.debug(TAG, "onItemSelected() content: %s", topic);

        Intent intent = new Intent();
        intent.putExtra("topic", topic);
        setResult(RESULT_OK, intent);
        finishActivity(202);
        finish();
    }

    /**
     * Takes the page the counter points at; after a failed first load, onLoadError has rolled the
     * counter back to 0, so page 0 is asked for again.
     */
    private void reloadPage() {
        int page = mCurPage.getAndIncrement();
        requestTopics(page);
    }

    private void onLoadError() {
        // Rolls the counter back so the failed page is requested again by the next load. Example:
        // the first load used page 0 and left the counter at 1, and the error brings it back to 0,
        // which is below 1, so the error view appears. A failure on a later page while topics are
        // shown changes nothing visible.
        int page = mCurPage.decrementAndGet();
        if (page < 1 || mTopics == null || mTopics.isEmpty()) {
            // 第一页或者是当前页面没有显示内容,展示网络异常界面
            showLoadError();
        }
    }

    private void showLoadError() {
        // Chooses between the server-error status with its text and status 2, the no-network
        // status noted in onCreate, based on connectivity at this moment.
        if (NetworkUtils.isNetworkAvailable()) {
            mStatusViewManager.setStatus(5);
            mStatusViewManager.setStatusErrorText(getResources().getString(R.string.topic_get_err_warning));
        } else {
            mStatusViewManager.setStatus(2);
        }
    }

    /**
     * Returns null for a null reply list. Otherwise it returns a new list without null entries or
     * keywords lacking an sId, so a page with no valid entries comes out empty and counts as the
     * end.
     */
    private ArrayList<Topic> convertKeywords(ArrayList<MomentKeyword> thriftList) {
        if (thriftList == null) {
            return null;
        }

        ArrayList<Topic> topicList = new ArrayList<>();

        for (MomentKeyword keyword : thriftList) {
            if (keyword == null) {
                continue;
            }

            Topic topic = toTopic(keyword);
            if (topic != null) {
                ListUtils.add(topicList, topic);
            }
        }
        return topicList;
    }

    private Topic toTopic(MomentKeyword keyword) {
        if (keyword == null) {
            return null;
        }

        // An empty sId yields no topic, so convertKeywords leaves this keyword out.
        if (TextUtils.isEmpty(keyword.sId)) {
            return null;
        }

        Topic topic = new Topic(keyword.sId, keyword.iMomentCount, keyword.iCommentCount);
        return topic;
    }

    /**
     * Renders the topic rows and turns row clicks into onItemSelected2 calls. It keeps the list
     * passed in rather than a copy, so the activity and the adapter see the same data.
     */
    class TopicAdapter extends RecyclerView.Adapter implements ItemClickListener {
        private final TopicActivity activity;
        private final ArrayList<Topic> topics;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemViewHolder((TopicViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        public TopicAdapter(TopicActivity activity, ArrayList<Topic> topics) {
            this.activity = activity;
            // A null argument is replaced by a new empty list, which is then no longer shared with
            // the caller.
            if (topics == null) {
                this.topics = new ArrayList<>(0);
            } else {
                this.topics = topics;
            }
        }

        public TopicViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(TopicActivity.this).inflate(R.layout.layout_topiclist_item, parent, false);
            return new TopicViewHolder(root, this);
        }

        public void bindItemViewHolder(TopicViewHolder holder, int position) {
            // 主题
            Topic item = getTopic(position);
            holder.titleView.setText(item.content);

            // Fills the description template with item.cnt as plain text and item.follow shortened
            // by formatCount.
            String desc = getResources().getString(R.string.topic_desc,
                    item.cnt + "",
                    formatCount(item.follow));
            holder.descView.setText(desc);
        }

        @NonNull
        private String formatCount(long follow) {
            // Counts above 10000 become whole multiples of 10000 with a "w" suffix, truncated:
            // 25300 gives "2w", while exactly 10000 stays "10000".
            if (follow > 10000) {
                return (follow / 10000) + "w";
            }
            return follow + "";
        }

        @Override
        public int getItemCount() {
            return topics.size();
        }

        public Topic getTopic(int index) {
            return ListUtils.get(topics, index, null);
        }

        public ArrayList<Topic> getTopics() {
            return topics;
        }

        /**
         * Clears the held list in place and refills it with the non-null entries; the returned
         * value is that same list object, so it already holds the new data.
         */
        public ArrayList<Topic> replaceAll(List<Topic> datas) {
            ArrayList<Topic> old = topics;
            topics.clear();

            if (datas != null) {
                for (Topic data : datas) {
                    if (data != null) {
                        ListUtils.add(topics, data);
                    }
                }
            }

            return old;
        }


        public void addTopic(Topic data) {
            ListUtils.add(topics, data);
        }

        public void addTopics(ArrayList<Topic> datas) {
            ListUtils.addAll(topics, datas, false);
        }

        @Override
        public void onSubItemClick(int position, int id) {
            KLog.debug(TAG, "onSubViewItemClick() pos:%s", position);
            Topic topic = ListUtils.get(topics, position, null);
            if (topic != null) {
                activity.onItemSelected2(topic.content);
            }
        }
    }

    class TopicViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView titleView;
        TextView descView;
        View bottomLine;
        final ItemClickListener listener;

        public TopicViewHolder(final View itemView, final ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            rootView = itemView.findViewById(R.id.rl_root);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            descView = (TextView) itemView.findViewById(R.id.tv_desc);
            bottomLine = itemView.findViewById(R.id.bottom_line);

            // Clicks are taken on the rl_root view, and the id passed on is itemView's id, which
            // onSubItemClick does not use.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int position = getAdapterPosition();
                        listener.onSubItemClick(position, itemView.getId());
                    }
                }
            });
        }
    }

    /**
     * Lets the view holder report clicks without depending on TopicAdapter directly.
     */
    interface ItemClickListener {
        void onSubItemClick(int position, int id);
    }
}
