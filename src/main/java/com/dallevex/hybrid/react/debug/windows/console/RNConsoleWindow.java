/*
 * Shows captured React console output in a scrolling, filterable list inside this RelativeLayout.
 * Lines come from the ReactConsoleLogInterceptor printer set at construction or from
 * getLogPrinter(), and both paths go through postConsoleData. That method formats each line and
 * appends it to the shared mSaveConsoleLog buffer. A self-rescheduling runnable on this view's
 * message queue moves the buffer into RNConsoleAdapter every 300 ms, refreshes the list and may
 * jump to the last row. The adapter keeps the full history and a filtered copy, and only the
 * filtered copy is displayed.
 */
package com.dallevex.hybrid.react.debug.windows.console;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.devsupport.ReactConsoleLogInterceptor;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

/**
 * 日志控制台视图
 */
public class RNConsoleWindow extends RelativeLayout implements IConsoleWindow {
    public TextView mTvWindowConsoleBoardClear;
    public TextView mTvWindowConsoleBoardClose;
    public RecyclerView mRcvWindowConsoleBoardContent;
    public ImageView mIvWindowConsoleFilterConfirm;
    public TextView mTvWindowConsoleFilterContent;
    public RNConsoleAdapter mRNConsoleAdapter;
    public OnConsoleWindowListener mOnConsoleWindowListener;
    /**
     * Last visible row position seen at the previous scroll state change; it starts at 0 and is
     * compared with the next one to decide auto-scroll.
     */
    public int mLastItemPosition;
    /**
     * Tells the refresh runnable whether to jump to the last row after a flush; it starts false,
     * so no auto-scroll happens until the list reports a scroll state change.
     */
    public boolean isNeedToScrollBottom;
    /**
     * Formatted lines waiting for the next flush; postConsoleData writes here and mRefreshRunnable
     * drains it, so a line can take up to one refresh period to appear.
     */
    public List<String> mSaveConsoleLog = new ArrayList<>();
    public Runnable mRefreshRunnable;
    /**
     * Feeds the same buffer as the interceptor printer, so lines from both sources are merged in
     * arrival order.
     */
    public final LogPrinter mLogPrinter = new LogPrinter() {
        @Override
        public void println(int priority, String tag, String msg) {
            postConsoleData(priority,tag,msg);
        }
    };

    public RNConsoleWindow(Context context) {
        this(context, null);
    }

    public RNConsoleWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come first because initView looks up the inflated children, initListener
     * needs those views, and initConsole needs the adapter and list created in initView.
     */
    public RNConsoleWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(2131495830, this);
        initView();
        initListener();
        initConsole();
    }

    private void initConsole() {
        ReactConsoleLogInterceptor.setPrinter(new ReactConsoleLogInterceptor.Printer() {
            @Override
            public void print(int priority, String tag, String msg) {
                postConsoleData(priority,tag,msg);
            }
        });
        mRcvWindowConsoleBoardContent.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // Example: a previous last visible row of 20 and a new one of 22 give 20 >=
                    // 19, so auto-scroll turns on; moving from 20 to 40 gives 20 >= 37, false, so
                    // it turns off. Scrolling up also passes, because the previous position is
                    // then larger.
                    if (mLastItemPosition >= linearLayoutManager.findLastVisibleItemPosition() - 3) {
                        isNeedToScrollBottom = true;
                    } else {
                        isNeedToScrollBottom = false;
                    }
                    // Stored after the comparison, so the next state change measures movement from
                    // this one.
                    mLastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                }
            }
        });
        mRefreshRunnable = new Runnable() {
            @Override
            public void run() {
                // 每300 毫秒提交一次数据
                postDelayed(this, 300);
                // Rescheduling happens before this early return, so the loop keeps running while
                // the buffer is empty.
                if (mSaveConsoleLog.isEmpty()){
                    return;
                }
                // Works on a snapshot copy, then clears the buffer; each line goes through
                // addData, so the current filter is applied to it.
                List<String> tempList = new ArrayList<>(mSaveConsoleLog);
                for (String item : tempList) {
                    mRNConsoleAdapter.addData(item);
                }
                ListUtils.clear(mSaveConsoleLog);
                mRNConsoleAdapter.notifyDataSetChanged();
                // getItemCount counts only filtered lines, so the target is the last row that
                // passes the filter; the size check avoids scrolling to -1 when the filter hides
                // everything.
                if (isNeedToScrollBottom && mRNConsoleAdapter.getItemCount() > 0) {
                    mRcvWindowConsoleBoardContent.scrollToPosition(mRNConsoleAdapter.getItemCount() - 1);
                }
            }
        };
        // Only the first run is posted here; each run after that schedules the next one.
        post(mRefreshRunnable);
    }

    private void initListener() {
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == mTvWindowConsoleBoardClear) {
                    // Empties both adapter lists through a posted setData; lines still waiting in
                    // mSaveConsoleLog are not removed and appear on the next flush.
                    setData(new ArrayList<String>());
                } else if (view == mTvWindowConsoleBoardClose) {
                    if (mOnConsoleWindowListener != null) {
                        mOnConsoleWindowListener.onClose();
                    }
                } else if (view == mIvWindowConsoleFilterConfirm) {
                    // isShown also requires every ancestor to be visible. With the box shown, a
                    // tap hides it and applies its text as the filter; otherwise the tap shows the
                    // box and asks for the keyboard.
                    if (mTvWindowConsoleFilterContent.isShown()) {
                        mTvWindowConsoleFilterContent.setVisibility(GONE);
                        mRNConsoleAdapter.setFilterText(mTvWindowConsoleFilterContent.getText().toString());
                        mRNConsoleAdapter.notifyDataSetChanged();
                    } else {
                        mTvWindowConsoleFilterContent.setVisibility(VISIBLE);
                        showSoftKeyboard(mTvWindowConsoleFilterContent);
                    }
                }
            }
        };
        mTvWindowConsoleBoardClear.setOnClickListener(onClickListener);
        mTvWindowConsoleBoardClose.setOnClickListener(onClickListener);
        mIvWindowConsoleFilterConfirm.setOnClickListener(onClickListener);
    }

    private void initView() {
        mTvWindowConsoleBoardClear = (TextView) findViewById(2131303983);
        mTvWindowConsoleBoardClose = (TextView) findViewById(2131303984);
        mRcvWindowConsoleBoardContent = (RecyclerView) findViewById(2131301849);
        mTvWindowConsoleFilterContent = ((TextView) findViewById(2131303985));
        mIvWindowConsoleFilterConfirm = (ImageView) findViewById(2131299841);
        mIvWindowConsoleFilterConfirm.setVisibility(View.GONE);
        mTvWindowConsoleFilterContent.setVisibility(View.GONE);
        mRNConsoleAdapter = new RNConsoleAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRcvWindowConsoleBoardContent.setLayoutManager(linearLayoutManager);
        mRcvWindowConsoleBoardContent.setAdapter(mRNConsoleAdapter);
    }

    /**
     * Builds level prefix, tag and body; for example Log.WARN with tag "JS" and body "ready"
     * becomes "WARN:JS:ready". Priorities outside the five cases, such as Log.ASSERT, keep the
     * empty prefix. Only the buffer changes here, and display waits for the refresh runnable.
     */
    private void postConsoleData(int priority, String tag, String body) {
        String logType = "";
        switch (priority) {
            case Log.ERROR:
                logType = "ERROR:";
                break;
            case Log.INFO:
                logType = "INFO:";
                break;
            case Log.WARN:
                logType = "WARN:";
                break;
            case Log.VERBOSE:
                logType = "VERBOSE:";
                break;
            case Log.DEBUG:
                logType = "DEBUG:";
                break;
        }
        ListUtils.add(mSaveConsoleLog, logType + tag + ":" + body);
    }

    private void showSoftKeyboard(final View view) {
        view.setFocusable(true);
        // The keyboard is requested only if the view actually took focus.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    @Override
    public LogPrinter getLogPrinter() {
        return mLogPrinter;
    }

    /**
     * Replaces the list content on this view's queue; the adapter ignores a null list, and each
     * new line is checked against the current filter.
     */
    public void setData(final List<String> data) {
        post(new Runnable() {
            @Override
            public void run() {
                mRNConsoleAdapter.setData(data);
                mRNConsoleAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setOnConsoleWindowListener(OnConsoleWindowListener onConsoleWindowListener) {
        mOnConsoleWindowListener = onConsoleWindowListener;
    }

    public interface OnConsoleWindowListener {
        void onClose();
    }

    /**
     * Holds every line in mData and the lines matching mFilterText in mFilterData, and
     * RecyclerView sees only mFilterData. Matching is a case-insensitive substring test, and every
     * string contains the empty string, so the initial empty filter shows all lines.
     */
    public static class RNConsoleAdapter extends RecyclerView.Adapter<RNConsoleHolder> {
        public Context mContext;
        public List<String> mData = new ArrayList<>();
        public List<String> mFilterData = new ArrayList<>();
        public String mFilterText="";


        public RNConsoleAdapter(Context context) {
            mContext = context;
        }

        /**
         * Appends to the history and, when the line matches the current filter, to the visible
         * list; callers still have to notify the adapter.
         */
        public void addData(String msg) {
            ListUtils.add(mData, msg);
            if (msg.toLowerCase().contains(mFilterText.toLowerCase())) {
                ListUtils.add(mFilterData, msg);
            }
        }

        /**
         * Rebuilds the visible list from the full history; with filter "err", "ERROR:JS:x" stays
         * and "INFO:JS:y" is dropped. The caller notifies the adapter.
         */
        public void setFilterText(String filterText) {
            mFilterText=filterText;
            ListUtils.clear(mFilterData);
            for (String item : mData) {
                if (item.toLowerCase().contains(mFilterText.toLowerCase())) {
                    ListUtils.add(mFilterData, item);
                }
            }
        }

        @Override
        public int getItemCount() {
            return mFilterData != null ? mFilterData.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RNConsoleHolder rnConsoleHolder, int position) {
            // Skips a position beyond the filtered list; the holder then keeps its previous text.
            if (mFilterData.size() <= position) {
                return;
            }
            rnConsoleHolder.tvAdapterRnConsoleContent.setText(ListUtils.get(mFilterData, position, ""));
        }

        @NonNull
        @Override
        public RNConsoleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RNConsoleHolder(LayoutInflater.from(mContext).inflate(2131493054, parent, false));
        }

        /**
         * Both lists are emptied before the refill through addData, so the refill follows the
         * current filter text.
         */
        public void setData(List<String> data) {
            if (data != null) {
                ListUtils.clear(mData);
                ListUtils.clear(mFilterData);
                for (String item : data) {
                    addData(item);
                }
            }
        }
    }

    public static class RNConsoleHolder extends RecyclerView.ViewHolder {
        public TextView tvAdapterRnConsoleContent;

        public RNConsoleHolder(@NonNull View itemView) {
            super(itemView);
            tvAdapterRnConsoleContent = (TextView) itemView.findViewById(2131303193);
        }
    }
}
