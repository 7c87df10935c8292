/*
 * Adds Camera1 scene-mode and white-balance option lists and the current choices; the inherited
 * toString omits them.
 */
package com.dallevex.mint.capture.api.video.camera;

import java.util.List;

public class Camera1Param extends CameraParam {

    public List<String > sceneModeList;
    public String currentSceneMode;//场景

    public List<String > whiteBalanceList;
    public String currentWhiteBalance;//白平衡
}
