package com.dallevex.hyrender;

import java.util.Map;

public interface HYRDefine$OnRenderListener {
    void onRenderStart();

    void onRenderStop();

    void onRenderDestroy();

    /**
     * The texture id refers to the frame just rendered, with its pts in milliseconds, size and
     * rotation.
     */
    void onRenderingInfo(final long ptsMS, final int width, final int height, final int rotation, final int TextureId);

    /**
     * Statistics are split into string-valued and numeric entries.
     */
    void onRenderStatistic(final Map<String, String> infos, final Map<String, Long> infos1);

}
