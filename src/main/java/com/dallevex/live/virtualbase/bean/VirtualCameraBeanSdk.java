package com.dallevex.live.virtualbase.bean;

/**
 * One camera preset of the virtual idol scene: its type, the camera and screen codes ("0"/"1")
 * and a display description such as "横屏全身".
 */
public class VirtualCameraBeanSdk {

    public int type;
    public String typeCamera;
    public String typeScreen;
    public String description;

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeCamera(String typeCamera) {
        this.typeCamera = typeCamera;
    }

    public void setTypeScreen(String typeScreen) {
        this.typeScreen = typeScreen;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
