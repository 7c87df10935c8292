/*
 * Groups event payload classes for switching between 2D, 3D and camera modes, and for updating a
 * 2D model, its background or the mode index. Update2DModel tells its kind by comparing typeUpdate
 * with static codes. The switch events carry model names, background keys, texture arrays or a
 * capture implementation, and several carry no data at all.
 */
package com.duowan.live.virtual.event;

import com.dallevex.mint.capture.api.video.IVideoCapture;

import java.util.Arrays;

import app.core.Virtual2DCapture;

/**
 * 主播页接收二次元Event
 */
public class CL2DEvent {

    public static class Update2DModel {
        /**
         * Defaults to 0, which equals typeUpdateModelName, so a new Update2DModel reports
         * isUpdateModelName true until typeUpdate is changed.
         */
        public int typeUpdate = 0;
        /**
         * The codes are single bits (1 and 2), but each is-method compares with ==, so a
         * typeUpdate of 3 matches none of them.
         */
        public static int typeUpdateModelBkg = 1;
        public static int typeUpdateModelTex = 1 << 1;

        public static int typeUpdateModelName = 0;

        public int modeIndex;
        public String bkgKey;
        public String modelNameEng;
        public String modelItemId;
        public String[] virtualTextureArray;
        /**
         * Starts at -1; neither constructor nor any setter changes it, so it is set by writing the
         * field.
         */
        public int modelHairColorIndex = -1;

        public Update2DModel() {

        }

        public Update2DModel(int modeIndex, String bgKey) {
            this.modeIndex = modeIndex;
            this.bkgKey = bgKey;
        }

        public boolean isUpdateModelBkg() {
            return this.typeUpdate == typeUpdateModelBkg;
        }

        public boolean isUpdateModelName() {
            return this.typeUpdate == typeUpdateModelName;
        }

        public boolean isUpdateModelTex() {
            return this.typeUpdate == typeUpdateModelTex;
        }

        /**
         * Returns this so setter calls can be chained after construction.
         */
        public Update2DModel setModelItemId(String modelItemId) {
            this.modelItemId = modelItemId;
            return this;
        }

        public Update2DModel setModelNameEng(String modelNameEng) {
            this.modelNameEng = modelNameEng;
            return this;
        }

        @Override
        public String toString() {
            // modeIndex, modelItemId and modelHairColorIndex are left out of the string;
            // Arrays.toString prints null for a null texture array.
            return "Update2DModel{" +
                    "typeUpdate=" + typeUpdate +
                    ", bkgKey='" + bkgKey + '\'' +
                    ", modelNameEng='" + modelNameEng + '\'' +
                    ", virtualTextureArray=" + Arrays.toString(virtualTextureArray) +
                    '}';
        }
    }

    public static class SwitchToVirtual2DMode {
        public String bkgKey;
        public String modelNameEng;
        public String modelItemId;
        public String[] virtualTextureArray;
        public Virtual2DCapture captureImpl;

        /**
         * The second argument becomes bkgKey; modelItemId and captureImpl stay null unless set
         * afterwards, captureImpl through its chaining setter.
         */
        public SwitchToVirtual2DMode(String modelNameEng, String key, String[] virtualTextureArray) {
            this.bkgKey = key;
            this.modelNameEng = modelNameEng;
            this.virtualTextureArray = virtualTextureArray;
        }

        public SwitchToVirtual2DMode setCaptureImpl(Virtual2DCapture captureImpl) {
            this.captureImpl = captureImpl;
            return this;
        }

        @Override
        public String toString() {
            return "SwitchToVirtual2DMode{" +
                    "bkgKey='" + bkgKey + '\'' +
                    ", modelNameEng='" + modelNameEng + '\'' +
                    ", virtualTextureArray=" + Arrays.toString(virtualTextureArray) +
                    '}';
        }
    }

    public static class SwitchToVirtual3DMode {
        public IVideoCapture captureImpl;
    }

    public static class SwitchToVirtual3DBKMode {
        public IVideoCapture captureImpl;
    }

    /**
     * This and the next two events have no fields, so their type alone carries the meaning.
     */
    public static class SwitchToCameraMode {
    }

    public static class SwitchLiveMode {
    }

    public static class SwitchSplitScreen {
    }

    public static class UpdateVirtualBackground {
        public String bgKey;

        public UpdateVirtualBackground(String key) {
            this.bgKey = key;
        }
    }

    public static class UpdateVirtualMode {
        public int modeIndex;

        public UpdateVirtualMode(int modeIndex) {
            this.modeIndex = modeIndex;
        }
    }

}
