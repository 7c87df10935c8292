/*
 * Picks a native-library path mapper once, at construction, and forwards map calls to it, skipping
 * the delegate when the ABI or the path is empty.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dallevex.android.qigsaw.core.common.AbiUtil;
import com.dallevex.android.qigsaw.core.splitload.compat.NativePathMapper;
import com.dallevex.android.qigsaw.core.splitload.compat.PathMapperV21;

public class NativePathMapperCompat implements NativePathMapper {

    public final NativePathMapper delegate;

    public NativePathMapperCompat(Context context) {
        if (shouldUseV21Mapper(context)) {
            delegate = new PathMapperV21(context);
        } else {
            delegate = new DefaultPathMapper(context);
        }
    }

    /**
     * True only on API 21 and 22 (Lollipop up to but excluding M) when the context reports arm64;
     * every other device gets DefaultPathMapper.
     */
    public final boolean shouldUseV21Mapper(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                && AbiUtil.isArm64(context);
    }

    @Override
    public String map(String abi, String pathname) {
        if (TextUtils.isEmpty(abi) || TextUtils.isEmpty(pathname)) {
            return pathname;
        } else {
            //转化时，加锁，防止多线程操作
            synchronized (Runtime.getRuntime()) {
                // Runtime.getRuntime() is a process-wide singleton, so this lock serializes
                // mapping across all instances, not just this one.
                return delegate.map(abi, pathname);
            }
        }
    }
}
