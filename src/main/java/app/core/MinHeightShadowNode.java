package app.core;

import com.facebook.infer.annotation.Assertions;
import com.facebook.react.uimanager.LayoutShadowNode;

public class MinHeightShadowNode extends LayoutShadowNode {
    @Override
    public void setLocalData(Object data) {
        // Local data must be RectPickerLocalData; its height becomes the minimum height of the
        // node.
        Assertions.assertCondition(data instanceof RectPickerLocalData);
        RectPickerLocalData localData = (RectPickerLocalData) data;
        setStyleMinHeight(localData.getHeight());
    }
}
