/*
 * Runs the upload speed test screen: it inflates one of two layouts, shows version, account and
 * device details, and drives a SpeedView gauge and a start button from a SpeedTestUtil run. A
 * start click sets mTesting, resets the gauge and either starts the test at once or, with no
 * server address yet, asks the presenter for one; onSpeedCallback stores the address from a
 * BandWidthMsg and starts the test if a click is still pending. Progress events update the gauge
 * number at most every 200 timestamp units. The final status clears the flags and sets the button
 * label.
 */
package com.duowan.live.speed.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.duowan.HUYA.BandWidthMsg;
import com.duowan.ark.ArkValue;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.speed.api.InetSpeedStateImpl;
import com.duowan.live.speed.presenter.ISpeedView;
import com.duowan.live.speed.presenter.SpeedPresenter;
import com.duowan.live.speed.utils.SpeedTestUtil;
import com.dallevex.component.login.LoginProperties;

import app.core.FallbackValues;
import app.core.ToastUtil3;

public class SpeedContainer extends BaseViewContainer<SpeedPresenter> implements View.OnClickListener, ISpeedView {
    public static final String FORMAT_STR = "正在测速%s%s%s";
    public static final String FORMAT_ARG1= "\t";
    public static final String FORMAT_ARG2= ".";
    /**
     * Four %s slots filled by getUserInfo in order: version name, ID value, device model and OS
     * release, with six tabs after each of the first two.
     */
    public static final String INFO_FORMAT = "Ver %s"+FORMAT_ARG1+FORMAT_ARG1+FORMAT_ARG1+FORMAT_ARG1+FORMAT_ARG1+FORMAT_ARG1+"ID:%s"+FORMAT_ARG1+FORMAT_ARG1+FORMAT_ARG1+FORMAT_ARG1+FORMAT_ARG1+FORMAT_ARG1+"%s %s";


    public static final String TAG = "SpeedTestUtil";

    public TextView mSpeedBeginTv;
    public TextView mSpeedCancel;
    public TextView mSpeedInfoTv;
    public TextView mSpeedTipsTv;
    public SpeedView mSpeedView;
    public View mSpeedWeight;
    public SpeedTestUtil mTestSpeed;
    public OnSpeedClickListener mSpeedClickListener;

    /**
     * Upload test server address; an empty mIp or an mPort of 0 means none is known yet.
     */
    public String mIp;
    public int mPort;

    /**
     * True from a start click until a result, a failed server lookup or a cancel. While it is set, further
     * start clicks are ignored.
     */
    public boolean mTesting = false;

    /**
     * Timestamp of the last accepted progress event, 0 when none; reset to 0 when a test ends or
     * is cancelled so the next run's throttle starts afresh.
     */
    public long lastUpdateTime;
    /**
     * Last final speed passed to onSpeedStatus; only decides between the begin and begin-again
     * labels.
     */
    public int mSpeed = 0;

    public SpeedContainer(Context context) {
        super(context);
        initSpeedContainer(context, null);
    }

    public SpeedContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSpeedContainer(context, attrs);
    }

    public SpeedContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSpeedContainer(context, attrs);
    }

    @Override
    public void init() {

    }

    @Override
    public SpeedPresenter createPresenter() {
        return new SpeedPresenter(this);
    }

    /**
     * The is_first_live attribute is false when attrs are null or it is absent.
     */
    private void initSpeedContainer(Context context, AttributeSet attrs) {

        boolean isFirstLive = false;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.is_first_live});
            if (typedArray != null) {
                if (typedArray.hasValue(0))
                    isFirstLive = typedArray.getBoolean(0, false);
            }
        }

        int layoutId;
        if (isFirstLive) {
            layoutId = R.layout.speed_container_first_live;
        } else {
            layoutId = R.layout.speed_container;
        }
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        // In the layout editor only the inflated layout is shown; lookups, listeners and user info
        // are skipped.
        if (!isInEditMode()) {
            mSpeed = 0;
            mSpeedView = (SpeedView) findViewById(R.id.speed_view);
            mSpeedCancel = (TextView) findViewById(R.id.speed_cancel);
            mSpeedBeginTv = (TextView) findViewById(R.id.speed_begin);
            mSpeedInfoTv = (TextView) findViewById(R.id.speed_info);
            mSpeedWeight = findViewById(R.id.speed_weight);
            mSpeedTipsTv = (TextView) findViewById(R.id.speed_tips);
            mSpeedBeginTv.setOnClickListener(this);
            mSpeedCancel.setOnClickListener(this);
            mSpeedInfoTv.setText(getUserInfo());
        }
    }

    private String getUserInfo() {
        return String.format(INFO_FORMAT,
                ArkValue.versionName(),
                String.valueOf(LoginProperties.yy.get()),
                SystemInfoUtils.getModel(),
                Build.VERSION.RELEASE);
    }

    private void initSpeedTv() {
        if (mTesting) {
            mSpeedBeginTv.setBackgroundResource(R.drawable.pure_play_bg_btn);
            mSpeedBeginTv.setText(R.string.testing);
        } else {
            mSpeedBeginTv.setBackgroundResource(R.drawable.pure_play_bg_btncorners);
            mSpeedBeginTv.setText(mSpeed == 0 ? R.string.speed_test_btn_begin : R.string.speed_test_btn_begin_again);
        }
    }

    private void beginSpeedTest() {
        if (mTestSpeed == null) {
            // Created once and reused by later runs; the callback writes straight into this
            // container's fields.
            mTestSpeed = new SpeedTestUtil(new InetSpeedStateImpl() {
                @Override
                public void onUploadProcess(long timestamp, int dataLen) {
                    if (timestamp == 0) {
                        return;
                    }
                    // Drops events under 200 units after the last accepted one; the first event
                    // passes only with a timestamp of at least 200, and is then recorded without
                    // drawing.
                    if (timestamp - lastUpdateTime < 200) {
                        return;
                    }
                    if (lastUpdateTime == 0) {
                        lastUpdateTime = timestamp;
                        return;
                    }
                    lastUpdateTime = timestamp;

                    long time = timestamp;
                    int len = dataLen;

                    // The timestamp itself is the divisor, never 0 here because of the first
                    // check; dataLen 2048000 at timestamp 1000 gives 2048000 / 1024 / 1000 * 1000
                    // = 2000.
                    int speed = (int) (len / 1024d / FallbackValues.orDefaultLong(time, 1l) * 1000);

                    // Only the number changes during the run; the meter band is redrawn in
                    // onSpeedStatus.
                    if (mSpeedView != null) {
                        mSpeedView.setSpeed(speed);
                    }
                }

                @Override
                public void onUploadSpeedTestStatus(int errCode, int speed) {
                    mTesting = false;
                    lastUpdateTime = 0;
                    onSpeedStatus(errCode, speed);
                }
            });
        }
        mTestSpeed.startUploadSpeedTest(mIp, mPort);
    }

    /**
     * When mSpeedView is null, neither mSpeed nor the button label is updated.
     */
    private void onSpeedStatus(int errCode, int speed) {
        if (mSpeedView != null) {
            mSpeed = speed;
            mSpeedView.setSpeed(speed);
            mSpeedView.initSpeedMeter();
            initSpeedTv();
        }
    }

    /**
     * Dismisses the host first, then stops any upload and resets the flags, so the button returns
     * to idle even if nothing was running.
     */
    private void onTestCancel() {
        if (mSpeedClickListener != null) {
            mSpeedClickListener.dismiss();
        }
        if (mTestSpeed != null) {
            mTestSpeed.stopUploadSpeedTest();
        }
        mTesting = false;
        lastUpdateTime = 0;
        initSpeedTv();
    }

    /**
     * Ignored while a test is active; the gauge is reset before the lookup or test so old values
     * are not shown.
     */
    private void onTestClick() {
        if (!mTesting) {
            mTesting = true;
            mSpeedView.initDate();
            initSpeedTv();
            // The run stays pending with mTesting set until onSpeedCallback supplies an address.
            if (TextUtils.isEmpty(mIp) || mPort == 0) {
                mBasePresenter.loadBandWidth();
            } else {
                beginSpeedTest();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.speed_cancel) {
            onTestCancel();
        } else if (id == R.id.speed_begin) {
            onTestClick();
        }
    }

    @Override
    public void onDestroy() {
        if (mTestSpeed != null) {
            mTestSpeed.onDestroy();
        }
    }

    @Override
    public void onSpeedCallback(BandWidthMsg msg) {
        // A null message keeps any earlier address.
        if(null!=msg) {
            mIp = msg.ip;
            mPort = msg.port;
        }
        // Only a pending start click continues; after a cancel the address is just kept for the
        // next click. With still no address the pending run ends with an error toast.
        if (mTesting) {
            if (TextUtils.isEmpty(mIp) || mPort == 0) {
                ToastUtil3.show(R.string.speed_test_error);
                mTesting = false;
                initSpeedTv();
            } else {
                beginSpeedTest();
            }
        }
    }

    public void setOnSpeedClickListener(OnSpeedClickListener speedClickListener) {
        mSpeedClickListener = speedClickListener;
    }

    public static interface OnSpeedClickListener {
        void dismiss();

    }

}
