/*
 * Process-wide singleton holding two on/off flags for external gesture and face-gesture handling,
 * plus one mutable FaceGestureBean of settings. The holder class creates the instance the first
 * time getInstance is called. Callers change state only through the setters, which overwrite
 * fields in place and do no checking of the values.
 */
package com.dallevex.live.rnai.api;

import androidx.annotation.NonNull;

import com.dallevex.live.rnai.api.bean.FaceGestureBean;

public class ReactAISwitchManager {
    public static final String TAG = "GestureSwitchManager";
    public boolean extGestureOpen;

    /**
     * The setters write into this object rather than replacing it, so a reference taken from
     * getFaceGestureBean sees later updates.
     */
    @NonNull
    public FaceGestureBean mFaceGestureBean = new FaceGestureBean();

    public boolean extFaceGestureOpen;

    public static class Holder {
        public static final ReactAISwitchManager INSTANCE = new ReactAISwitchManager();
    }

    public static ReactAISwitchManager getInstance() {
        return Holder.INSTANCE;
    }


    @NonNull
    public FaceGestureBean getFaceGestureBean() {
        return mFaceGestureBean;
    }

    public void setFaceGestureBean(int frequency, int faceGestureType, int faceGestureIndex, int stopGame) {
        this.mFaceGestureBean.frequency = frequency;
        this.mFaceGestureBean.faceGestureType = faceGestureType;
        this.mFaceGestureBean.faceGestureIndex = faceGestureIndex;
        this.mFaceGestureBean.stopGame = stopGame;
    }

    /**
     * Leaves stopGame at whatever it was before, unlike the four-argument overload.
     */
    public void setFaceGestureBean(int frequency, int faceGestureType, int faceGestureIndex) {
        this.mFaceGestureBean.frequency = frequency;
        this.mFaceGestureBean.faceGestureType = faceGestureType;
        this.mFaceGestureBean.faceGestureIndex = faceGestureIndex;
    }

    public boolean isExtGestureOpen() {
        return extGestureOpen;
    }

    public void setExtGestureOpen(boolean extGestureOpen) {
        this.extGestureOpen = extGestureOpen;
    }

    public boolean isExtFaceGestureOpen() {
        return extFaceGestureOpen;
    }

    public void setExtFaceGestureOpen(boolean extFaceGestureOpen) {
        this.extFaceGestureOpen = extFaceGestureOpen;
    }
}
