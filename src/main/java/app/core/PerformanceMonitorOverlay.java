/*
 * Shows a floating window over the app with CPU usage, Java and app memory, frame rate, and
 * network send and receive speeds. init must run first to build the view; show and hide then post
 * adding and removing the window onto the main thread. Producers report values by sending handler
 * messages with what codes 1000 to 1005. The handler applies them only while the view exists and
 * is shown. A double tap hides the window, and a single tap shows a toast saying that a double tap
 * hides it.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.Formatter;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.report.monitor.ui.FloatView;

/**
 * 悬浮窗
 */
public class PerformanceMonitorOverlay {
    /**
     * There is one shared instance, which getInstance returns. The constructor does no work, so
     * the views stay null until init.
     */
    public static final PerformanceMonitorOverlay INSTANCE = new PerformanceMonitorOverlay();
    public TextView appMemText;
    public TextView cpuText;
    public FloatView floatView;
    public TextView fpsText;
    /**
     * The handler is bound to the main looper, so text updates run on the UI thread whichever
     * thread sends the message.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (floatView != null && shown) {
                // Each code expects a particular boxed obj: 1000 a Float, 1001 and 1002 Long byte
                // counts, 1003 a Long, and 1004 and 1005 Doubles. A different type throws
                // ClassCastException, and unknown codes are ignored.
                switch (message.what) {
                    case 1000:
                        setCpuUsage(((Float) message.obj).floatValue());
                        break;
                    case 1001:
                        setJavaMemory(((Long) message.obj).longValue());
                        break;
                    case 1002:
                        setAppMemory(((Long) message.obj).longValue());
                        break;
                    case 1003:
                        setFps(((Long) message.obj).longValue());
                        break;
                    case 1004:
                        setRecvSpeed(((Double) message.obj).doubleValue());
                        break;
                    case 1005:
                        setSendSpeed(((Double) message.obj).doubleValue());
                        break;
                }
            }
        }
    };
    public TextView javaMemText;
    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            hide();
            return super.onDoubleTap(motionEvent);
        }
    };
    public TextView recvText;
    public TextView sendText;
    public boolean shown;

    public PerformanceMonitorOverlay() {
    }

    public final void createView() {
        this.floatView = new FloatView(BaseApp.gContext, 400, 0, 2131494749);
        this.floatView.setFloatViewClickListener(new FloatView.IFloatViewClick() {
            @Override
            public void onClick() {
                Toast.makeText(BaseApp.gContext, "双击可以隐藏", Toast.LENGTH_SHORT).show();
            }
        });
        this.cpuText = (TextView) this.floatView.findViewById(2131300868);
        this.javaMemText = (TextView) this.floatView.findViewById(2131300870);
        this.appMemText = (TextView) this.floatView.findViewById(2131300867);
        this.sendText = (TextView) this.floatView.findViewById(2131300872);
        this.recvText = (TextView) this.floatView.findViewById(2131300871);
        this.fpsText = (TextView) this.floatView.findViewById(2131300869);
        this.floatView.setOnGestureListener(this.gestureListener);
    }

    public static PerformanceMonitorOverlay getInstance() {
        return INSTANCE;
    }

    public void hide() {
        if (this.floatView != null) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    floatView.removeFromWindow();
                }
            });
        }
        // shown is cleared at once while the removal waits on the handler, so messages handled
        // after hide are dropped even before the window is gone.
        this.shown = false;
    }

    public void init() {
        createView();
    }

    /**
     * Formatter.formatFileSize turns the byte count into a localized, human-readable size.
     */
    public final void setAppMemory(long bytes) {
        String pattern = "应用内存:%s";
        String format = String.format(pattern, new Object[]{Formatter.formatFileSize(BaseApp.gContext, bytes)});
        this.appMemText.setText(format);
    }

    public final void setCpuUsage(float usage) {
        // The pattern gives two decimals and a literal percent sign, so 12.5 shows as CPU:12.50%.
        String pattern = "CPU:%.2f%%";
        String format = String.format(pattern, new Object[]{Float.valueOf(usage)});
        this.cpuText.setText(format);
    }

    public void setFps(long fps) {
        // Unlike the other setters, this one carries its own guard, so a direct call before init
        // or while hidden does nothing.
        if (this.floatView != null && this.shown) {
            TextView textView = this.fpsText;
            StringBuilder append = new StringBuilder().append("帧率:");
            StringBuilder append2 = append.append(fps);
            String sb = append2.toString();
            textView.setText(sb);
        }
    }

    public final void setJavaMemory(long bytes) {
        String pattern = "Java内存:%s";
        String format = String.format(pattern, new Object[]{Formatter.formatFileSize(BaseApp.gContext, bytes)});
        this.javaMemText.setText(format);
    }

    public final void setRecvSpeed(double speed) {
        String pattern = "接收:%.2fkb/s";
        // The value is divided by 1000 before display, so 25600 shows as 25.60kb/s.
        String format = String.format(pattern, new Object[]{Double.valueOf(speed / 1000.0d)});
        this.recvText.setText(format);
    }

    public final void setSendSpeed(double speed) {
        String pattern = "发送:%.2fkb/s";
        // Uses the same scaling by 1000 as setRecvSpeed.
        String format = String.format(pattern, new Object[]{Double.valueOf(speed / 1000.0d)});
        this.sendText.setText(format);
    }

    public void show() {
        // shown changes only when the posted runnable runs, and it takes addToWindow's result, so
        // a failed add leaves updates off. floatView must already exist from init.
        if (!this.shown) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    shown = floatView.addToWindow();
                }
            });
        }
    }
}
