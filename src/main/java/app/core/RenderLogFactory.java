package app.core;

import com.dallevex.anchor.render.log.IRenderLogImpl;
import com.duowan.ark.util.KLog;

/**
 * Builds the render log that RenderLogUtil writes to: each level goes to KLog under the same tag.
 */
public class RenderLogFactory {

    public static IRenderLogImpl create() {
        return new IRenderLogImpl() {
            @Override
            public void d(String tag, String message) {
                KLog.debug(tag, message);
            }

            @Override
            public void i(String tag, String message) {
                KLog.info(tag, message);
            }

            @Override
            public void w(String tag, String message) {
                KLog.warn(tag, message);
            }

            @Override
            public void e(String tag, String message) {
                KLog.error(tag, message);
            }
        };
    }
}
