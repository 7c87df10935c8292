/*
 * Key names shared by the React Native layer maps. The first group sits at layer level, the second
 * inside param for video and image layers, the third inside param for text layers.
 */
package com.dallevex.live.hyext.data;

public interface ExtLayerInfoKey {
    String layerId = "layerId";
    String layerName = "layerName";
    String offsetX = "offsetX";
    String offsetY = "offsetY";
    String canvasWidth = "canvasWidth";
    String canvasHeight = "canvasHeight";
    String type = "type";
    String weight = "weight";
    String param = "param";

    /**
     * These keys are looked up in the nested param map, not at layer level.
     */
    String frameRate = "frameRate";
    String url = "url";
    String width = "width";
    String height = "height";
    String x = "x";
    String y = "y";
    String uid = "uid";
    String nick = "nick";
    String md5 = "md5";

    String text = "text";
    String fontFamily = "fontFamily";
    String fontSize = "fontSize";
    String fontColor = "fontColor";
    String useBackground = "useBackground";
    String backgroundColor = "backgroundColor";
    String alpha = "alpha";
    String bold = "bold";
    String italic = "italic";
    String underline = "underline";
    String scroll = "scroll";

}
