/*
 * Shows a floating, draggable debug panel that lists statistics events as they are reported, laid
 * over whichever activity is in front. show() registers for application activity callbacks. On
 * each resume the view takes the activity's decor content out, adds it back as its own bottom
 * child with the log panel above it, and puts itself into the decor. On pause or dismiss() the
 * content goes back to the decor. While attached it is subscribed on the event bus, and each
 * incoming event becomes a key/JSON entry that is filtered, stored and shown through the adapter.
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
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;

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

public class KiwiStatShow extends FrameLayout implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = "KiwiLoggerShow";
    public Context mContext;

    public EventListAdapter mEventAdapter;
    public View mBaseView;
    public View mLogView;
    /**
     * Every accepted entry in arrival order; mFilterLogList holds the subset whose key matches
     * mFilterKey and is the list the adapter displays.
     */
    public List<SelectableOption> mAllLogList = new ArrayList<SelectableOption>();
    public List<SelectableOption> mFilterLogList = new ArrayList<SelectableOption>();
    public ListView mListView;
    /**
     * Static, so the filter text is shared by every instance and survives dismissal.
     */
    public static String mFilterKey = "";
    /**
     * Static check flag, also shared by every instance; flipped by the check button and read
     * through the adapter's updateCheckState.
     */
    public static boolean mOpenCheckRef;
    public TextView titleView;
    public TextView fullView;
    public int widthPixels;
    public int heightPixels;
    public boolean needDrag = false;
    public LinearLayout mTopBar;

    public KiwiStatShow(Context context) {
        super(context);
        mContext = context;
        initView(mContext);
    }

    /**
     * Field initializers run before the constructor body, so isRunning is already true when
     * initView runs. While it is false, addLog drops entries instead of queuing them.
     */
    public boolean isRunning = true;
    public boolean isFullView = false;
    public boolean isShowParams = false;
    public TextView tvParams;

    private String getTime() {
        return new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the root's own layout size attributes are ignored;
        // applyCompactLayout below supplies the panel's real size.
        View view = inflater.inflate(R.layout.widget_event_show, null);


        TextView pause = view.findViewById(R.id.tv_pause);
        TextView clear = view.findViewById(R.id.tv_clear);
        TextView close = view.findViewById(R.id.tv_close);
        TextView check = view.findViewById(R.id.tv_report_check);
        titleView = view.findViewById(R.id.tv_title);
        this.fullView = view.findViewById(R.id.tv_full);
        tvParams = view.findViewById(R.id.tv_params_show);
        EditText editText = view.findViewById(R.id.tv_filter);
        mTopBar = view.findViewById(R.id.ll_top_bar);

        mLogView = view;
        pause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isRunning = !isRunning;
                if (isRunning) {
                    pause.setText("暂停");
                } else {
                    pause.setText("恢复");
                }
            }
        });
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearLogs();
            }
        });
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        fullView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering full mode sizes the panel to the whole display. Leaving it returns to
                // the compact size and also turns the adapter's detail view off, because compact
                // mode hides the params button that would switch it back.
                isFullView = !isFullView;
                if (isFullView) {
                    KiwiStatShow.this.fullView.setText("窗口模式");
                    restoreWindowLayout();
                } else {
                    KiwiStatShow.this.fullView.setText("全屏");
                    applyCompactLayout();
                    mEventAdapter.switchDetailInfo(false);
                    isShowParams = false;
                    tvParams.setText("显示参数");
                }
            }
        });
        tvParams.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowParams = !isShowParams;
                if (isShowParams) {
                    tvParams.setText("隐藏参数");
                } else {
                    tvParams.setText("显示参数");
                }
                mEventAdapter.switchDetailInfo(isShowParams);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence filterText, int start, int before, int count) {
                // Each keystroke rebuilds the filtered list from every stored entry.
                mFilterKey = filterText.toString();
                refreshList();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        check.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the static check flag, updates both labels, then asks the adapter to
                // re-evaluate its rows if it exists.
                mOpenCheckRef = !mOpenCheckRef;
                check.setText(mOpenCheckRef ? "关闭校验" : "开启校验");
                ToastUtil.showToast(mOpenCheckRef ? "开启校验" : "关闭校验");
                if (mEventAdapter != null) {
                    mEventAdapter.updateCheckState();
                }
            }
        });

        // Display size is read once here, and both layout methods size the panel from these cached
        // values.
        widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        // Must run after titleView, tvParams and mLogView are assigned above, since it writes to
        // all three.
        applyCompactLayout();
        mListView = view.findViewById(R.id.log_list);
        // The adapter receives mFilterLogList itself; refreshList refills that same list and
        // passes it again through updateLog.
        mEventAdapter = new EventListAdapter(getContext(), R.layout.log_item_layout, mFilterLogList);
        mListView.setAdapter(mEventAdapter);
        mLogView.setVisibility(VISIBLE);
    }

    /**
     * Takes the decor's first child as the activity content and moves it under this view at index
     * 0, with the panel at index 1 so the panel draws on top. The removals come first because a
     * view that already has a parent cannot be added elsewhere. Example: decor holds [content];
     * afterwards decor holds [this] and this holds [content, panel].
     */
    public final void performAttachLogic(ViewGroup decorView) {
        mBaseView = decorView.getChildAt(0);
        decorView.removeView(mBaseView);
        decorView.removeView(mLogView);
        //先从本容器解绑，避免一个view有两个parent
        removeView(mBaseView);
        removeView(mLogView);
        //把原有视图和日志窗口放进本容器，退出时再把原有视图放回去
        addView(mBaseView, 0);
        addView(mLogView, 1);
        // Adds itself only when it has no parent, so a repeated call does not add it twice.
        if (getParent() == null) {
            decorView.addView(this);
        }
    }

    /**
     * Delivered on the main thread while this view is attached. The raw content is parsed and
     * re-serialised as JSON text; content that fails to parse is logged and that event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUpdateEvent(StatisticsEvent2 event) {
        if (event != null) {
            try {
                JSONObject data = new JSONObject(event.content.getRaw());
                updateLog(event.name, data.toString());
            } catch (Exception e) {
                KLog.info(TAG, "onUpdateEvent: "+e.getMessage());
            }
        }
    }

    public void show() {
        ((Application) (mContext.getApplicationContext())).registerActivityLifecycleCallbacks(this);
    }

    public void updateLog(String key, String log) {
        SelectableOption selectableOption = new SelectableOption(key, log);
        postLog(selectableOption);
    }

    /**
     * Every accepted entry triggers a full rebuild of the filtered list, so the cost grows with
     * the number of stored entries.
     */
    public final void addLog(SelectableOption log) {
        if (isRunning) {
            ListUtils.add(mAllLogList, log);
            refreshList();
        }
    }

    /**
     * Empties only the full list; refreshList then rebuilds the filtered list from it, leaving
     * both empty.
     */
    public final void clearLogs() {
        ListUtils.clear(mAllLogList);
        refreshList();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void refreshList() {
        ListUtils.clear(mFilterLogList);
        for (int i = 0; i < mAllLogList.size(); i++) {
            SelectableOption log = ListUtils.get(mAllLogList, i, null);
            if (TextUtils.isEmpty(mFilterKey) || containsIgnoreCase(log.getKey(), mFilterKey)) {
                ListUtils.add(mFilterLogList, log);
            }
        }
        mEventAdapter.updateLog(mFilterLogList);
        // Scrolls toward the end so the newest entries come into view.
        mListView.smoothScrollToPosition(mAllLogList.size());
    }

    /**
     * Returns false when either side is null; both sides are lowercased with the default locale.
     */
    public final boolean containsIgnoreCase(String src, String dec) {
        if (src == null || dec == null) {
            return false;
        }

        return src.toLowerCase().contains(dec.toLowerCase());
    }

    /**
     * Undoes the attachment on the current active activity: the panel and content leave this view,
     * this view leaves the decor, and the content goes back at index 0. Unregistering the
     * callbacks stops later resumes from attaching it again, and leaving the window also ends the
     * event-bus subscription.
     */
    public final void dismiss() {
        Activity activity = ArkValue.getCurrentActiveActivity();
        ViewGroup decorView = (ViewGroup) (activity.getWindow().getDecorView());
        removeView(mBaseView);
        removeView(mLogView);
        decorView.removeView(this);

        if (mBaseView != null) {
            decorView.addView(mBaseView, 0);
        }
        if (mContext != null) {
            ((Application) (mContext.getApplicationContext())).unregisterActivityLifecycleCallbacks(this);
        }
    }

    /**
     * On every ACTION_DOWN this decides whether the gesture is a drag. Only touches within the top
     * bar's screen Y range count. needDrag keeps that value until the next down event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int[] toplocation = new int[2];
            mTopBar.getLocationOnScreen(toplocation);
            // Index 1 of the location array is the screen Y; 0 is the fallback. Example: topY 200
            // and a bar 120 high mark raw Y from 200 up to, but not including, 320 as a drag.
            int topY = ArrayUtils2.getInt(toplocation, 1, 0);
            // ev.getRawY() is a screen coordinate, like topY.
            needDrag = ev.getRawY() >= topY && ev.getRawY() < topY + mTopBar.getHeight();
        }
        // Dispatch always continues; needDrag only steers interception and touch handling below.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Built in a field initializer, so it exists before the constructor body runs. Only the panel
     * can be captured, and both clamp methods return the proposed position unchanged, so the panel
     * is not held inside this view's bounds.
     */
    public final ViewDragHelper dragHelper =
            ViewDragHelper.create(this, new ViewDragHelper.Callback() {

                @Override
                public boolean tryCaptureView(View child, int pointerId) {
                    return child == mLogView;
                }

                @Override
                public int clampViewPositionHorizontal(View child, int left, int dx) {
                    return left;
                }

                @Override
                public int clampViewPositionVertical(View child, int top, int dy) {
                    return top;
                }

                // A positive range lets the helper start a drag on that axis. Example: a 1080-wide
                // container and a 540-wide panel give 540.
                @Override
                public int getViewHorizontalDragRange(View child) {
                    return getMeasuredWidth() - child.getMeasuredWidth();
                }

                @Override
                public int getViewVerticalDragRange(View child) {
                    return getMeasuredHeight() - child.getMeasuredHeight();
                }

                @Override
                public void onViewPositionChanged(View changedView, int left, int top,
                                                  int dx, int dy) {
                    // 拖动时同步更新日志窗口的位置
                    moveLogView(left, top);
                }
            });

    /**
     * Copies the panel's current size and sets its margins to the dragged position, so the
     * position holds through the next layout. Example: left 100, top 300 and a 540 by 780 panel
     * give margins 100, 300, 640, 1080.
     */
    public final void moveLogView(int left, int top) {
        ViewGroup.MarginLayoutParams layoutParams =
                new ViewGroup.MarginLayoutParams(mLogView.getLayoutParams());
        layoutParams.setMargins(left, top, left + layoutParams.width,
                top + layoutParams.height);
        FrameLayout.LayoutParams paramsNew =
                new FrameLayout.LayoutParams(layoutParams);
        mLogView.setLayoutParams(paramsNew);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Dragging is offered only for gestures that began on the top bar and only outside full
        // mode; otherwise touches reach the list and buttons as usual.
        if (needDrag && !isFullView) {
            return dragHelper.shouldInterceptTouchEvent(ev);
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (needDrag && !isFullView) {
            dragHelper.processTouchEvent(ev);
            // Returning true keeps the rest of the gesture coming here, so the helper sees every
            // move and the final up event.
            return true;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        KLog.info(TAG, "onAttachedToWindow: ");
        // Subscribing here and unsubscribing on detach ties event delivery to the panel being on
        // screen.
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
    public void onActivityResumed(Activity activity) {
        // Activities whose simple class name contains this text are skipped on both resume and
        // pause, so the panel never attaches to them.
        if (!activity.getClass().getSimpleName().contains("DarkModeSettingsActivity")) {
            ViewGroup decorView = (ViewGroup) (activity.getWindow().getDecorView());
            performAttachLogic(decorView);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Mirrors dismiss but keeps the lifecycle registration, so the next resumed activity gets
        // the panel again with the same stored entries.
        if (!activity.getClass().getSimpleName().contains("DarkModeSettingsActivity")) {
            ViewGroup decorView = (ViewGroup) (activity.getWindow().getDecorView());
            removeView(mBaseView);
            removeView(mLogView);
            decorView.removeView(this);
            if (mBaseView != null) {
                decorView.addView(mBaseView, 0);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public final void postLog(final SelectableOption log) {
        // Filtering happens before storing, so an entry whose key does not match the filter when
        // it arrives is never kept and will not appear if the filter is later cleared.
        if (!TextUtils.isEmpty(mFilterKey) && !containsIgnoreCase(log.getKey(), mFilterKey)) {
            return;
        }
        // addLog changes the lists and views, so the call is handed to the main thread.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                addLog(log);
            }
        });
    }

    /**
     * Used when full mode is entered: shows the params button and sizes the panel to the cached
     * display size, centred.
     */
    public final void restoreWindowLayout() {
        tvParams.setVisibility(VISIBLE);
        titleView.setText("上报可视化工具");
        LayoutParams layoutParams = new LayoutParams(widthPixels, heightPixels, Gravity.CENTER);
        mLogView.setLayoutParams(layoutParams);
    }

    public final void applyCompactLayout() {
        titleView.setText("上报可视化工具");
        tvParams.setVisibility(GONE);
        // Half the display width and a third of its height, centred. Example: a 1080 by 2340
        // display gives a 540 by 780 panel.
        LayoutParams layoutParams = new LayoutParams(widthPixels / 2, heightPixels / 3, Gravity.CENTER);
        mLogView.setLayoutParams(layoutParams);
    }
}
