/*
 * Shows statistics events as a filterable, draggable list laid over whichever activity is
 * currently resumed. Events reach onUpdateEvent on the main thread and pass through updateLog and
 * postLog into appendLog, which adds them to mAllLogList. refreshList then rebuilds mFilterLogList
 * from the shared filter key and hands it to the adapter. show registers lifecycle callbacks so
 * that each resume wraps the decor view's first child and the panel inside this layout, and each
 * pause unwraps them. A touch that goes down at a y smaller than the top bar's on-screen y, while
 * windowed, is routed to a ViewDragHelper that moves the panel by rewriting its layout params.
 */
package com.duowan.debug;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.customview.widget.ViewDragHelper;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import app.core.StatisticsEvent2;
import app.core.HuyaStatisAgentProvider;
import app.core.ArrayUtils2;
import app.core.SelectableOption;
import app.core.ListUtils;

public class KiwiRefCheckStatShow extends FrameLayout implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = "KiwiLoggerShow";

    public Context mContext;

    public View mLogView;
    public View mBaseView;
    public TextView titleView;
    public TextView fullView;
    public LinearLayout mTopBar;
    public ListView mListView;
    public CheckEventListAdapter mEventAdapter;

    /**
     * mAllLogList keeps every appended entry, and mFilterLogList is the subset matching
     * mFilterKey; the adapter is built on mFilterLogList.
     */
    public List<SelectableOption> mAllLogList = new ArrayList<>();
    public List<SelectableOption> mFilterLogList = new ArrayList<>();
    public int widthPixels;
    public int heightPixels;
    public boolean needDrag = false;// set on touch down when the touch lies above the top bar
    /**
     * Static, so the key is shared by every instance; an empty key disables filtering in both
     * postLog and refreshList.
     */
    public static String mFilterKey = "";

    /**
     * appendLog drops new entries whenever this is false.
     */
    public boolean isRunning = true;

    public boolean isFullView = false;
    public boolean isShowParams = true;
    public boolean mOpenCheckRef = true;

    public KiwiRefCheckStatShow(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    /**
     * The panel is inflated without a parent and is not added to this layout here; its size comes
     * from setWindowedLayout, and attachToGroup adds it later.
     */
    public final void initView(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View logView = inflater.inflate(R.layout.layout_event_report_show, null);

        TextView clearView = logView.findViewById(R.id.tv_clear);
        TextView closeView = logView.findViewById(R.id.tv_close);

        titleView = logView.findViewById(R.id.title_show_textview);
        fullView = logView.findViewById(R.id.tv_full);
        EditText etKey = logView.findViewById(R.id.et_key);
        mTopBar = logView.findViewById(R.id.top_layout);

        mLogView = logView;

        clearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllLogs();
            }
        });
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLogView();
            }
        });
        fullView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving full view also collapses the adapter's detail display through
                // switchDetailInfo(false).
                isFullView = !isFullView;

                if (isFullView) {
                    fullView.setText("窗口模式");
                    setFullScreenLayout();
                } else {
                    fullView.setText("全屏");
                    setWindowedLayout();
                    mEventAdapter.switchDetailInfo(false);
                }
            }
        });

        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke rebuilds the visible list, so the new key applies to stored
                // entries as well as to later ones.
                mFilterKey = s.toString();
                refreshList();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The display size is read once, and both layout modes derive from it; for example,
        // 1080x1920 gives a 540x640 window.
        widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        setWindowedLayout();

        mListView = logView.findViewById(R.id.log_list_view);
        mEventAdapter = new CheckEventListAdapter(getContext(), R.layout.item_ref_check_content, mFilterLogList);
        mListView.setAdapter(mEventAdapter);

        mLogView.setVisibility(VISIBLE);
    }

    /**
     * Only registers callbacks, so the panel appears at the next onActivityResumed.
     */
    public void show() {
        ((Application) mContext.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    /**
     * Hides and unregisters; the layout stays in the decor until the next pause removes it.
     */
    public final void hideLogView() {
        mLogView.setVisibility(View.GONE);
        if (mContext != null) {
            ((Application) mContext.getApplicationContext()).unregisterActivityLifecycleCallbacks(this);
        }
    }

    private String getTime() {
        return new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
    }

    public void updateLog(String id, String log) {
        SelectableOption selectableOption = new SelectableOption(id, log);
        postLog(selectableOption);
    }

    /**
     * The filter is checked on the calling thread before posting, so a non-matching entry is
     * discarded outright and will not reappear after the key is cleared. Appending is posted to
     * the main thread because it changes the adapter's list.
     */
    public final void postLog(final SelectableOption info) {
        if (!TextUtils.isEmpty(mFilterKey) && !matchesFilter(info.getKey(), mFilterKey)) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                appendLog(info);
            }
        });
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void refreshList() {
        // Rebuilt from scratch on each append or key change, which costs a full pass over
        // mAllLogList every time.
        ListUtils.clear(mFilterLogList);
        SelectableOption info;
        int size = mAllLogList.size();
        for (int i = 0; i < size; i++) {
            info = ListUtils.get(mAllLogList, i, null);
            if (TextUtils.isEmpty(mFilterKey) || matchesFilter(info.getKey(), mFilterKey)) {
                ListUtils.add(mFilterLogList, info);
            }
        }
        mEventAdapter.updateLog(mFilterLogList);
        mListView.smoothScrollToPosition(mAllLogList.size());
    }

    public final void clearAllLogs() {
        ListUtils.clear(mAllLogList);
        refreshList();
    }

    /**
     * The match is a case-insensitive substring test; for example, the key "view" matches
     * "PageView". A null argument gives false.
     */
    public final boolean matchesFilter(String text, String filterKey) {
        if (text == null || filterKey == null) {
            return false;
        }
        return text.toLowerCase().contains(filterKey.toLowerCase());
    }

    public final void setFullScreenLayout() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthPixels, heightPixels, Gravity.CENTER);
        mLogView.setLayoutParams(layoutParams);
    }

    public final void setWindowedLayout() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthPixels / 2, heightPixels / 3, Gravity.CENTER);
        mLogView.setLayoutParams(layoutParams);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // needDrag is decided only on ACTION_DOWN and holds for the rest of that gesture.
            // Index 1 of the location array is the top bar's y on screen.
            int[] topLocation = new int[2];
            mTopBar.getLocationOnScreen(topLocation);
            int topBarY = ArrayUtils2.getInt(topLocation, 1, 0) + 0;
            needDrag = ev.getY() < topBarY;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only mLogView can be captured. Both clamp methods return the proposed position unchanged, so
     * the panel is not kept inside this layout. The drag ranges are this layout's measured size
     * minus the panel's.
     */
    public final ViewDragHelper dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == KiwiRefCheckStatShow.this.mLogView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getMeasuredWidth() - child.getMeasuredWidth();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getMeasuredHeight() - child.getMeasuredHeight();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return left;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return top;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            moveLogView(left, top);
        }
    });

    /**
     * Keeps the current width and height and positions the panel by its left and top margins. The
     * right and bottom margins are set to left plus width and top plus height.
     */
    public final void moveLogView(int left, int top) {
        ViewGroup.LayoutParams logViewLayoutParams = mLogView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(logViewLayoutParams);
        marginLayoutParams.setMargins(left, top, left + marginLayoutParams.width, top + marginLayoutParams.height);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(marginLayoutParams);
        mLogView.setLayoutParams(layoutParams);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Interception happens only for a drag that began above the bar in windowed mode;
        // otherwise children receive events as usual.
        if (needDrag && !isFullView)
            return dragHelper.shouldInterceptTouchEvent(ev);
        else
            return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes the gesture, so the helper also receives the later move and up
        // events.
        if (needDrag && !isFullView) {
            dragHelper.processTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        KLog.info(TAG, "onAttachedToWindow: ");
        // Registration is paired with unregister in onDetachedFromWindow, tying the @Subscribe
        // handler below to the time this layout is attached. The statistics agent is flushed on
        // attach and released on detach.
        ArkUtils.register(this);
        HuyaStatisAgentProvider.getInstance().flush();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        KLog.info(TAG, "onDetachedFromWindow: ");
        ArkUtils.unregister(this);
        HuyaStatisAgentProvider.getInstance().release();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The layout is re-wrapped around the resumed activity's content on every resume.
        attachToGroup((ViewGroup) activity.getWindow().getDecorView());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Undoes attachToGroup. The base view is first removed from this layout, because a view
        // that still has a parent cannot be added to another. It is then returned to index 0 of
        // the decor, restoring the activity's original hierarchy.
        ViewGroup decorGroup = (ViewGroup) activity.getWindow().getDecorView();
        removeView(mBaseView);
        removeView(mLogView);
        decorGroup.removeView(this);

        if (mBaseView != null) {
            decorGroup.addView(mBaseView, 0);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * The decor's child at index 0 is taken as the activity content. Both views are detached from
     * the decor before being added here, since a view can have only one parent. The panel goes in
     * at index 1 so it draws above the content.
     */
    public final void attachToGroup(ViewGroup decorGroup) {
        mBaseView = decorGroup.getChildAt(0);
        decorGroup.removeView(mBaseView);
        decorGroup.removeView(mLogView);
        addView(mBaseView, 0);
        addView(mLogView, 1);
        decorGroup.addView(this);
    }

    /**
     * Runs on the main thread via postLog; entries are kept in arrival order.
     */
    public final void appendLog(SelectableOption option) {
        if (!isRunning) {
            return;
        }
        ListUtils.add(mAllLogList, option);
        refreshList();
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUpdateEvent(StatisticsEvent2 statisticsEvent) {
        if (statisticsEvent != null) {
            try {
                // The raw content is parsed and re-serialized as JSON; if parsing fails, the event
                // is only logged and dropped. The event name becomes the key that the filter
                // matches against.
                JSONObject jsonObject = new JSONObject(statisticsEvent.content.getRaw());
                updateLog(statisticsEvent.name, jsonObject.toString());
            } catch (Exception e) {
                KLog.info(TAG, "onUpdateEvent: " + e.getMessage());
            }
        }
    }
}
