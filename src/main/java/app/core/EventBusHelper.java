package app.core;

import androidx.fragment.app.Fragment;

import com.duowan.ark.ui.GlobalFragmentListener;

/**
 * 把各 Fragment 的创建、可见、销毁转给全局的 GlobalFragmentListener（页面路径统计用）
 */
public class EventBusHelper {

    private static final EventBusHelper sInstance = new EventBusHelper();

    public volatile GlobalFragmentListener mGlobalFragmentListener;

    public static EventBusHelper getInstance() {
        return sInstance;
    }

    public void setGlobalFragmentListener(GlobalFragmentListener listener) {
        mGlobalFragmentListener = listener;
    }

    public void onCreate(Fragment fragment) {
        GlobalFragmentListener listener = mGlobalFragmentListener;
        if (listener != null) {
            listener.onCreate(fragment);
        }
    }

    /**
     * 对话框 Fragment 没有可见性回调，resume 即视为对用户可见
     */
    public void onResume(Fragment fragment) {
        onVisibleToUser(fragment);
    }

    public void onVisibleToUser(Fragment fragment) {
        GlobalFragmentListener listener = mGlobalFragmentListener;
        if (listener != null) {
            listener.onVisibleToUser(fragment);
        }
    }

    public void onInvisibleToUser(Fragment fragment) {
        GlobalFragmentListener listener = mGlobalFragmentListener;
        if (listener != null) {
            listener.onInvisibleToUser(fragment);
        }
    }

    public void onVisible(Fragment fragment) {
        onVisibleToUser(fragment);
    }

    public void onInVisible(Fragment fragment) {
        onInvisibleToUser(fragment);
    }

    public void onDestroy(Fragment fragment) {
        GlobalFragmentListener listener = mGlobalFragmentListener;
        if (listener != null) {
            listener.onDestroy(fragment);
        }
    }
}
