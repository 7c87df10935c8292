/*
 * Maps face-tracking data or a sound level onto named Live2D model parameters through the injected
 * driver. onDriverModel chooses the path. A blend-shape bean is applied only while the driver
 * reports its motions finished, then motions are switched off. It uses the bean's HYFaceInfo when
 * present, otherwise its expression JSON. A sound bean only sets mouth opening and turns motions
 * back on. Both blend-shape paths share setHeadAngles, setEyeOpen, setEyeBallAndBrow and setMouth
 * with the same clamping formulas, and setDriverModel stores a bean that refresh replays later.
 */
package app.core;

import android.text.TextUtils;

import com.dallevex.ai.adapt.DetectInfo.HYBlendShape;
import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;
import com.dallevex.live.virtual.capture.virtual2d.VirtualDriverBean;
import com.dallevex.live.virtual.capture.virtual2d.ivirtual.IVirtualLive2DDriver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 虚拟2D主播模型的驱动器
 * 功能：上游传入 VirtualDriverBean 后，驱动2D模型的参数
 *
 * 具备 HYFaceInfo 则直接使用；否则使用 expression（BS值） JSON
 */
public class Live2DDriverController {

    /**
     * onDriverModel returns early when this is null, but the public setters call it without a
     * check.
     */
    public final IVirtualLive2DDriver driver;
    /**
     * Last bean passed to setDriverModel; while null, refresh does nothing.
     */
    public VirtualDriverBean driverModel = null;

    public Live2DDriverController(IVirtualLive2DDriver driver) {
        this.driver = driver;
    }

    /**
     * Applies max first, then min, so clamp(1.3, 0, 1) is 1 and clamp(-0.2, 0, 1) is 0. A NaN
     * value comes out as NaN, and if min exceeds max the result is max.
     */
    public static float clamp(float value, float min, float max) {
        return Math.min(Math.max(value, min), max);
    }

    /**
     * Exactly 0 for both eyes counts as closed: both open values are written as 0 and both brow
     * heights drop to -0.5. Any other pair is written as given and the brows are reset to 0. Note
     * the argument order is right eye, then left eye.
     */
    public final void setEyeOpen(float righEyeOpenVal, float leftEyeOpenVal) {
        if (leftEyeOpenVal == 0 && righEyeOpenVal == 0) { // 闭眼
            driver.setParameterValue("ParamEyeROpen", 0f);
            driver.setParameterValue("ParamEyeLOpen", 0f);
            driver.setParameterValue("ParamBrowRY", -0.5f);
            driver.setParameterValue("ParamBrowLY", -0.5f);
        } else {
            driver.setParameterValue("ParamEyeROpen", righEyeOpenVal);
            driver.setParameterValue("ParamEyeLOpen", leftEyeOpenVal);
            driver.setParameterValue("ParamBrowRY", 0.f);
            driver.setParameterValue("ParamBrowLY", 0.f);
        }
    }

    public final void setEyeBallAndBrow(float x, float y, float leftBrowAngleVal, float rightBrowAngleVal) {
        driver.setParameterValue("ParamEyeBallX", x);
        driver.setParameterValue("ParamEyeBallY", y);
        driver.setParameterValue("ParamBrowLAngle", leftBrowAngleVal);
        driver.setParameterValue("ParamBrowRAngle", rightBrowAngleVal);
    }

    /**
     * Yaw drives X, pitch Y and roll Z; the body follows at a quarter of the head angle, so yaw 20
     * gives ParamAngleX 20 and ParamBodyAngleX 5.
     */
    public final void setHeadAngles(float pitch, float roll, float yaw) {
        driver.setParameterValue("ParamAngleX", yaw);
        driver.setParameterValue("ParamBodyAngleX", yaw / 4.0f);
        driver.setParameterValue("ParamAngleY", pitch);
        driver.setParameterValue("ParamBodyAngleY", pitch / 4.0f);
        driver.setParameterValue("ParamAngleZ", roll);
        driver.setParameterValue("ParamBodyAngleZ", roll / 4.0f);
    }

    /**
     * Both values are written unchanged; the callers clamp form into [-0.95, 0.95] and leave openY
     * unclamped.
     */
    public final void setMouth(float openY, float form) {
        driver.setParameterValue("ParamMouthOpenY", openY);
        driver.setParameterValue("ParamMouthForm", form); // 微笑
    }

    /**
     * The log call reads bean.type before anything else, so bean must be non-null. A blend-shape
     * bean that arrives while motions are still running is dropped, not queued.
     */
    public void onDriverModel(VirtualDriverBean bean) {
        ThrottledLogger3.logFormatThrottled("virtual_detect", 15_000, "Virtual2DRenderDriver", "onDriverModel:type%s", bean.type);
        if (driver == null) return;
        if (bean.isBS52()) {
            if (driver.isMotionsFinished()) {
                HYFaceInfo face = bean.getFace();
                if (face != null) {
                    applyFaceInfo(face, bean.isLand());
                } else {
                    applyExpressionJson(bean.getExpressResult(), bean.isLand());
                }
                // Motions stay disabled until a sound bean turns them back on.
                driver.setMotionsEnabled(false);
            }
        } else if (bean.isSound()) {
            applySound(bean);
            driver.setMotionsEnabled(true);
        }
    }

    /**
     * When land is false, 90 is added to roll before the head angles are written.
     */
    public final void applyFaceInfo(HYFaceInfo face, boolean land) {
        if (face == null) return;
        HYBlendShape shape = face.hFaceAnimationBlendShape;
        if (shape == null) return;

        float headAnglePitch = 0f;
        float headAngleRoll = 0f;
        float headAngleYaw = 0f;
        double headRawAngle = 0.0;
        // 与 NaN 的不等比较恒为真
        if (headRawAngle != Double.NaN
                && headRawAngle != Double.NaN
                && headRawAngle != Double.NaN) {
            // Pose slots 0, 1 and 2 feed pitch, yaw and roll, with yaw and pitch sign-flipped; in
            // portrait a raw roll of -90 becomes 0.
            headAngleYaw = -shape.blendShapePose[1];
            headAnglePitch = -shape.blendShapePose[0];
            headAngleRoll = shape.blendShapePose[2];
            headAngleRoll = land ? headAngleRoll : (headAngleRoll + 90);
        }
        setHeadAngles(headAnglePitch, headAngleRoll, headAngleYaw);

        // Weights are read by fixed slot positions, so blendShapeWeight must hold at least 46
        // entries.
        float browInnerUp = shape.blendShapeWeight[3];
        float eyeRightBlink = shape.blendShapeWeight[9];
        float eyeLeftBlink = shape.blendShapeWeight[10];
        // Eye opening is 0.9 minus blink, plus a tenth of the inner-brow weight, clamped to [0,
        // 1]. For example, blink 0.3 and inner brow 0.5 give 0.65, while blink 0.95 and inner brow
        // 0.2 give -0.03, clamped to 0. Both eyes at 0 then take the closed branch of setEyeOpen.
        float eyeLeftOpenVal = clamp(0.9f - eyeLeftBlink + 0.1f * browInnerUp, 0.0f, 1.0f);
        float eyeRightOpenVal = clamp(0.9f - eyeRightBlink + 0.1f * browInnerUp, 0.0f, 1.0f);
        setEyeOpen(eyeRightOpenVal, eyeLeftOpenVal);

        // Eyeball X and Y are plain differences of two weights and are not clamped.
        float eyeOutLeft = shape.blendShapeWeight[16] - shape.blendShapeWeight[14];
        float eyeUpLeft = shape.blendShapeWeight[18] - shape.blendShapeWeight[12];
        float leftBrowDown = shape.blendShapeWeight[2];
        float rightBrowDown = shape.blendShapeWeight[1];
        // Brow angle is inner brow plus blink minus brow-down, clamped to [-1, 1]; e.g. 0.2 + 0.9
        // - 0 = 1.1 becomes 1.
        float leftBrowAngleVal = clamp(browInnerUp + eyeLeftBlink - leftBrowDown, -1.0f, 1.0f);
        float rightBrowAngleVal = clamp(browInnerUp + eyeRightBlink - rightBrowDown, -1.0f, 1.0f);
        setEyeBallAndBrow(eyeOutLeft, eyeUpLeft, leftBrowAngleVal, rightBrowAngleVal);

        float mouthOpenY = shape.blendShapeWeight[25];
        float mouthFrownLeft = shape.blendShapeWeight[31];
        float mouthFrownRight = shape.blendShapeWeight[30];
        float mouthSmileLeft = shape.blendShapeWeight[45];
        float mouthSmileRight = shape.blendShapeWeight[44];
        // Frown and smile are each averaged over both sides and clamped to [0.05, 1] before
        // subtracting, so form lies in [-0.95, 0.95]. For example, smile 0.6 and 0.4 give 0.5;
        // with zero frown clamped up to 0.05, form is 0.45.
        float mouthFrownVal = clamp((mouthFrownLeft + mouthFrownRight) / 2, 0.05f, 1.0f);
        float mouthFormVal = clamp((mouthSmileLeft + mouthSmileRight) / 2, 0.05f, 1.0f) - mouthFrownVal;
        setMouth(mouthOpenY, mouthFormVal);
    }

    /**
     * Mirrors applyFaceInfo, reading the same quantities by key from JSON instead of by slot from
     * arrays.
     */
    public final void applyExpressionJson(String result, boolean land) {
        if (TextUtils.isEmpty(result)) return;
        JSONObject obj;
        float rollDou;
        float pitchDou;
        float yawDou;
        try {
            JSONObject json = new JSONObject(result);
            JSONArray data = json.optJSONArray("data");
            // When "data" is a non-empty array, only its last element is used; otherwise "data" is
            // read as a single object.
            if (data != null && data.length() > 0) {
                obj = data.optJSONObject(data.length() - 1);
            } else {
                obj = json.optJSONObject("data");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ThrottledLogger3.logFormatThrottled("virtual_detect", 10_000, "Virtual2DRenderDriver", "onDriverModelBS:rollDou, Exception %s", e.getMessage());
            return;
        }
        if (obj == null) {
            ThrottledLogger3.logThrottled("virtual_detect", 10_000, "Virtual2DRenderDriver", "onDriverModelBS:rollDou, jsonObject = null");
            return;
        }

        // Fallback values apply when a key is absent. Yaw and pitch are then sign-flipped and
        // portrait adds 90 to roll, so a missing roll in portrait ends up as 0.
        rollDou = (float) obj.optDouble("roll", -90);
        pitchDou = (float) obj.optDouble("pitch", -0.5);
        yawDou = -(float) obj.optDouble("yaw", -3.8);
        pitchDou = -pitchDou;
        rollDou = land ? rollDou : (rollDou + 90);
        ThrottledLogger3.logFormatThrottled("virtual_detect2D", 15_000, "Virtual2DRenderDriver",
                "from-2dbk-bs:rollDou%s, pitchDou%s, yawDou%s", rollDou, pitchDou, yawDou);
        setHeadAngles(pitchDou, rollDou, yawDou);

        // optDouble without a fallback returns NaN for an absent key; clamp keeps NaN, so that NaN
        // is written to the model.
        float browInnerUp = (float) obj.optDouble("browInnerUp");
        float eyeLeftBlink = (float) obj.optDouble("eyeBlinkLeft");
        float eyeRightBlink = (float) obj.optDouble("eyeBlinkRight");
        float lefEyOpenVal = clamp(0.9f - eyeLeftBlink + 0.1f * browInnerUp, 0.0f, 1.0f);
        float rightEyeOpenVal = clamp(0.9f - eyeRightBlink + 0.1f * browInnerUp, 0.0f, 1.0f);
        setEyeOpen(rightEyeOpenVal, lefEyOpenVal);

        float eyeOutLeft = (float) obj.optDouble("eyeLookOutLeft");
        float eyeInLeft = (float) obj.optDouble("eyeLookInLeft");
        float eyeUpLeft = (float) obj.optDouble("eyeLookUpLeft");
        float eyeDownLeft = (float) obj.optDouble("eyeLookDownLeft");
        // Eyeball offsets are out-minus-in and up-minus-down, written without clamping.
        float EyeBallX = eyeOutLeft - eyeInLeft;
        float EyeBallY = eyeUpLeft - eyeDownLeft;
        float leftBrowDown = (float) obj.optDouble("browDownLeft");
        float rightBrowDown = (float) obj.optDouble("browDownRight");
        float leftBrowAngleVal = clamp(browInnerUp + eyeLeftBlink - leftBrowDown, -1.0f, 1.0f);
        float rightBrowAngleVal = clamp(browInnerUp + eyeRightBlink - rightBrowDown, -1.0f, 1.0f);
        setEyeBallAndBrow(EyeBallX, EyeBallY, leftBrowAngleVal, rightBrowAngleVal);

        // jawOpen is passed to the mouth unclamped, unlike the sound path.
        float mouthOpenValue  = (float) obj.optDouble("jawOpen");
        float mouthSmileVal1 = (float) obj.optDouble("mouthFrownLeft");
        float mouthSmileVal2 = (float) obj.optDouble("mouthFrownRight");
        float mouthSmileVal3 = (float) obj.optDouble("mouthSmileLeft");
        float mouthSmileVal4 = (float) obj.optDouble("mouthSmileRight");
        float mouthFrownVal = clamp((mouthSmileVal1 + mouthSmileVal2) / 2, 0.05f, 1.0f);
        float mouthFormVal = clamp((mouthSmileVal3 + mouthSmileVal4) / 2, 0.05f, 1.0f) - mouthFrownVal;
        setMouth(mouthOpenValue, mouthFormVal);

        if (isDebugEnabled()) {
            String debugMsg = String.format(
                    "RightEyeOpenVal=%s LeftEyeOpenVal=%s EyeBallX=%s EyeBallY=%s " +
                            "LeftBrowAngleVal=%s RightBrowAngleVal=%s " +
                            "jawOpen=%s mouthSize=%s " +
                            "rollDou=%s pitchDou=%s yawDou=%s", rightEyeOpenVal, lefEyOpenVal, EyeBallX, EyeBallY,
                    leftBrowAngleVal, rightBrowAngleVal,
                    mouthOpenValue, mouthFormVal,
                    rollDou, pitchDou, yawDou);
            new StringBuilder().append("onExpression: ").append(debugMsg);
        }
    }

    /**
     * Only mouth opening is touched, with the level clamped to [0, 1]: 1.4 becomes 1 and -0.2
     * becomes 0.
     */
    public final void applySound(VirtualDriverBean bean) {
        float op = bean.getValue();
        if (op < 0) {
            op = 0;
        } else if (op > 1) {
            op = 1;
        }
        driver.setParameterValue("ParamMouthOpenY", op);
    }

    /**
     * Passing null clears the stored bean; only a non-null bean is logged.
     */
    public void setDriverModel(VirtualDriverBean model) {
        driverModel = model;
        if (model != null) {
            ThrottledLogger3.logFormatThrottled("virtual_detect", 15_000, "Virtual2DRenderDriver", "setDriverModel:type%s", model.type);
        }
    }

    /**
     * Replays the stored bean through onDriverModel, so the same motion gating applies on every
     * refresh.
     */
    public void refresh() {
        if (null == driverModel) return;
        this.onDriverModel(driverModel);
    }

    public final boolean isDebugEnabled() {
        return false;
    }

}
