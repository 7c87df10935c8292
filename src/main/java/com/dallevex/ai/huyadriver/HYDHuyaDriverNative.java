/*
 * Wraps a family of native vision and audio drivers (segmentation, cartoon styling, super
 * resolution, enhancement, face tracking, hand gesture, speech-driven face, mini game) behind
 * integer driver types. Callers first initialize a type through initDriver or initDriverAsset (or
 * the Mul variants, which return a handle), then call the runDriver overload whose parameters fit
 * that type, and finally tear it down with uninitDriver or uninitDriverEx. Each runDriver overload
 * handles its own types and hands any other type to the two-argument overload, which only knows
 * type 1 and otherwise returns null. Native results come back as byte arrays plus an int or float
 * side array, which the wrappers unpack into the output HYDImage and a small JSON string. A
 * process-wide lock serializes all segmentation calls, and a static flag keeps the optional NPU
 * library from being loaded more than once.
 */
package com.dallevex.ai.huyadriver;

import android.content.res.AssetManager;
import android.util.Log;

import com.dallevex.ai.misc.Utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class HYDHuyaDriverNative {

  /**
   * Each instance gets its own frameTypes map, so choices made through setFrameType stay with that
   * instance, while segmentLock and npuLibrary are static and shared by every instance.
   */
  public HYDHuyaDriverNative() {
    frameTypes = new HashMap<Integer, HYDType.EFRAMETYPE>();
  }

  /**
   * Static, so it serializes face, body, hair, hand and skin segmentation calls across all
   * instances; super resolution, enhancement and cartoon runs do not take it.
   */
  public static Lock segmentLock; // 分割算法的调用在全局串行执行

  /**
   * Set to true after the first HYNN_NPU load attempt whether or not the load succeeded, so
   * initDriver and initDriverAsset try that load at most once per process.
   */
  public static boolean npuLibrary; // 是否已尝试加载NPU库
  static {
    // Loaded outside the try block: an UnsatisfiedLinkError here is an Error that escapes the
    // static initializer, and the class cannot be used afterwards.
    System.loadLibrary("MNN");
    // These load in order, and the first one that throws skips the rest of the list; the failure
    // is only logged, so the class still initializes and later native calls into an unloaded
    // library throw UnsatisfiedLinkError.
    try {
      System.loadLibrary("HYNN");
      System.loadLibrary("MNN_CL");
      System.loadLibrary("tensorflowlite");
      System.loadLibrary("tensorflowlite_gpu_delegate");
      System.loadLibrary("HuyaDriver");
    } catch (Throwable t) {
      Log.e("HAT SDK", "load HAT so exception=%s", t);
    }
    // Created after the library loads, so the lock exists even when some of them failed.
    segmentLock = new ReentrantLock();
    npuLibrary = false;
  }

  /**
   * Keyed by driver type; read only by the type 1 run path, which passes the stored value's
   * ordinal, and by the body segmentation overload with HYDSegRunParam, which reacts to
   * HYD_ONEFRAM. A type with no entry uses ordinal 0 or no override.
   */
  public Map<Integer, HYDType.EFRAMETYPE> frameTypes;

  /**
   * Warmup cartoon by running the driver once on a mock frame.
   * @return whether the warmup run produced a result
   */

  private boolean warmUpCartoon(){
    // CartoonFakeLmk.resize is called with the same size as the mock frame before its values array
    // is read and passed as landmarks.
    final int nresizeWidth = 768;
    final int nresizeHeight = 1024;
    CartoonFakeLmk.resize(nresizeWidth, nresizeHeight);
    HYDImage inputImage = new HYDImage();
    // The mock frame is built by Utils.mockYUV at the same size; color 5 and rotation 0 go to the
    // native driver unchanged.
    inputImage.bData = Utils.mockYUV(nresizeWidth, nresizeHeight, (byte) 0);
    inputImage.nWidth = nresizeWidth;
    inputImage.nHeight = nresizeHeight;
    inputImage.nColor = 5;
    inputImage.nRotateType = 0;
    HYDImage outputImage = new HYDImage();
    // Eight floats, passed as the pOutputBound array that runCartoonDriverEx receives.
    float[] outputArray = new float[8];
    float[] lmkArray = CartoonFakeLmk.values;
    // Always runs through type 10, including warmups after a type 11 init; both types reach the
    // same runCartoonDriverEx call in runDriver.
    int driverType = 10;
    String retStr = runDriver(driverType, inputImage, lmkArray, outputImage, outputArray);
    // runDriver returns a formatted JSON string whenever the native call returned image bytes, so
    // false here means the native run produced no output.
    return retStr != null && retStr.isEmpty() == false;
  }

  /**
   * Init driver by type
   *
   * @param driverType 驱动类型
   * @param pInitParam 初始化参数.
   * @return 是否初始化成功
   */
  public boolean initDriver(int driverType, HYDInitParam pInitParam) {
    // Each branch forwards only the HYDInitParam fields its native init takes; an unknown type
    // returns false without any native call.
    if (driverType == 1) {
      // strTrackerPath is passed in the native parameter named strLibraryPath.
      return initHandGestureDriver(pInitParam.strModelPath,
              pInitParam.strTrackerPath,
              pInitParam.intInferenceType);
    } else if (driverType == 18) {  // 超分
      return initSuperResolutionDriver(pInitParam.strModelPath);
    } else if (driverType == 19) {  // Disney Cartoon 美漫风
      return initDisneyCartoonDriver(pInitParam.strModelPath, pInitParam.intBackendType);
    } else if (driverType == 20) {  // Disney  美漫风裸头
      return initDisneyBareheadedDriver(pInitParam.strModelPath, pInitParam.intBackendType);
    } else if (driverType == 21) {  // Disney  美漫风美颜
      return initDisneyBeautyDriver(pInitParam.strModelPath, pInitParam.intBackendType);
    } else if (driverType == 23) {  // 增强
      // strModelPath and strLibraryPath fill the two model path slots of the native init, and
      // paramBuffer is passed as its string parameter.
      return initEnhanceDriver(pInitParam.strModelPath, pInitParam.strLibraryPath,
          pInitParam.intBackendType, pInitParam.paramBuffer);
    } else if (driverType == 0) {  //FaceMap
      return initFacemapDriver(pInitParam.strModelPath);
    } else if(driverType == 2 || driverType == 13) {
        // Backend 2 is the only case that loads HYNN_NPU, and only while npuLibrary is still
        // false; the finally block sets the flag even when the load throws.
        if(npuLibrary==false && pInitParam.intBackendType==2) {
            try {
                System.loadLibrary("HYNN_NPU");
            } catch (Throwable t) {
                Log.e("HAT SDK", "load HYNN_NPU so exception=%s", t);
            } finally {
                npuLibrary = true;
            }
        }
        // intInferenceType is passed in the native parameter named nBEPatchnum, and driverType
        // goes in as the task id so types 2 and 13 stay distinct on the native side.
        return initBodySegmentDriver(pInitParam.strModelPath, pInitParam.strTrackerPath, pInitParam.strLibraryPath, driverType, pInitParam.intBackendType, pInitParam.intInferenceType);
    } else if (driverType == 7 || driverType == 15) { //FaceSegment
      return initFaceSegmentDriver(pInitParam.strModelPath, driverType);
    } else if (driverType == 10) { //Cartoon
      // The file-path single-stage init returns the native result directly, with no warmup run.
      return initCartoonDriver(pInitParam.strModelPath);
    } else if (driverType == 11) { //Cartoon TwoStagePic
      // The && short-circuits, so the warmup only runs after a successful native init; a failed
      // warmup makes the method return false even though the native init succeeded.
      return initCartoonDriverFileTwoStage(pInitParam.strModelPath,pInitParam.strTrackerPath) && warmUpCartoon();
    } else if (driverType == 6 || driverType == 14) { //HairSegment
      return initHairSegmentDriver(pInitParam.strModelPath, driverType);
    } else if (driverType == 9 || driverType == 17) { //HandSegment
      return initHandSegmentDriver(pInitParam.strModelPath, driverType);
    } else if (driverType == 22) { //SkinSegment
      return initSkinSegmentDriver(pInitParam.strModelPath, driverType, pInitParam.intBackendType, pInitParam.intInferenceType);
    } else if (driverType == 3) { //FaceStyle
      // intNumThread is passed in the native parameter named nModelID.
      return initFaceStyleDriver(pInitParam.strModelPath, pInitParam.intNumThread);
    } else if (driverType == 5) { //FaceAnimation
      return initFaceAnimationDriver(pInitParam.strModelPath, pInitParam.intModuleConfig);
    } else if (driverType == 4) { //Speech2Face
      // The config path goes first and the model path second, matching the native parameter order.
      return initSpeech2FaceDriver(pInitParam.strConfigPath, pInitParam.strModelPath);
    } else if (driverType == 12) { //MiniGame
      return initMiniGameDriver(pInitParam.strModelPath, pInitParam.intModuleConfig);
    }

    return false;
  }

  /**
   * Mirrors initDriver, loading models through the AssetManager; unknown types return false. Here
   * type 10 also runs the warmup, and speech-to-face takes only the asset model path.
   */
  public boolean initDriverAsset(int driverType, HYDInitParamAsset pInitParamAsset) {
    if (driverType == 1) {
      return initHandGestureDriverEx(pInitParamAsset.objAssetManager,
              pInitParamAsset.strAssetModelPath,
              pInitParamAsset.strAssetTrackerPath,
              pInitParamAsset.intInferenceType);
    } else if (driverType == 18) {  // 超分
      return initSuperResolutionDriverEx(pInitParamAsset.objAssetManager,
          pInitParamAsset.strAssetModelPath);
    } else if (driverType == 19) {  // Disney Cartoon 美漫风
      return initDisneyCartoonDriverEx(pInitParamAsset.objAssetManager, pInitParamAsset.strAssetModelPath, pInitParamAsset.intBackendType);
    } else if (driverType == 20) {  // Disney 美漫风裸头
      return initDisneyBareheadedDriverEx(pInitParamAsset.objAssetManager, pInitParamAsset.strAssetModelPath, pInitParamAsset.intBackendType);
    } else if (driverType == 21) {  // Disney 美漫风美颜
      return initDisneyBeautyDriverEx(pInitParamAsset.objAssetManager, pInitParamAsset.strAssetModelPath, pInitParamAsset.intBackendType);
    } else if (driverType == 23) {  // 增强
      return initEnhanceDriverEx(pInitParamAsset.objAssetManager, pInitParamAsset.strAssetModelPath, pInitParamAsset.strLibraryPath, pInitParamAsset.intBackendType, pInitParamAsset.paramBuffer);
    } else if (driverType == 2 || driverType == 13) {
        // Same once-per-process NPU load as in initDriver, sharing the static npuLibrary flag with
        // it.
        if(npuLibrary==false && pInitParamAsset.intBackendType==2) {
            try {
                System.loadLibrary("HYNN_NPU");
            } catch (Throwable t) {
                Log.e("HAT SDK", "load HYNN_NPU so exception=%s", t);
            } finally {
                npuLibrary = true;
            }
        }
        // Unlike the file variant, this passes a separate asset config path alongside the model
        // and tracker paths.
        return initBodySegmentDriverEx(pInitParamAsset.objAssetManager, pInitParamAsset.strAssetModelPath, pInitParamAsset.strAssetConfigPath,
                pInitParamAsset.strAssetTrackerPath, driverType, pInitParamAsset.intBackendType, pInitParamAsset.intInferenceType);
    } else if (driverType == 7 || driverType == 15) {//FaceSegment
      return initFaceSegmentDriverEx(pInitParamAsset.objAssetManager, pInitParamAsset.strAssetModelPath, driverType);
    } else if (driverType == 6 || driverType == 14) { //HairSegment
      return initHairSegmentDriverEx(pInitParamAsset.objAssetManager, pInitParamAsset.strAssetModelPath, driverType);
    } else if (driverType == 9 || driverType == 17) { //HandSegment
      return initHandSegmentDriverEx(pInitParamAsset.objAssetManager, pInitParamAsset.strAssetModelPath, driverType);
    } else if (driverType == 22) { //SkinSegment
      return initSkinSegmentDriverEx(pInitParamAsset.objAssetManager, pInitParamAsset.strAssetModelPath, driverType, pInitParamAsset.intBackendType, pInitParamAsset.intInferenceType);
    } else if (driverType == 10) {//Cartoon SingleStage
      // Both cartoon asset inits short-circuit into warmUpCartoon, so the result is true only when
      // init and the mock run both succeed.
      return initCartoonDriverEx(pInitParamAsset.objAssetManager, pInitParamAsset.strAssetModelPath) && warmUpCartoon();
    } else if (driverType == 11) {//Cartoon TwoStage
      return initCartoonDriverBufferTwoStage(pInitParamAsset.objAssetManager, pInitParamAsset.strAssetModelPath, pInitParamAsset.strAssetTrackerPath) && warmUpCartoon();
    } else if (driverType == 0) { //FacemapDriver
      return initFacemapDriverEx(pInitParamAsset.objAssetManager, pInitParamAsset.strAssetModelPath);
    } else if (driverType == 3) { //FaceStyle
      return initFaceStyleDriverEx(pInitParamAsset.objAssetManager, pInitParamAsset.strAssetModelPath, pInitParamAsset.intNumThread);
    } else if (driverType == 5) { //FaceAnimation
      return initFaceAnimationDriverEx(pInitParamAsset.objAssetManager, pInitParamAsset.strAssetModelPath, pInitParamAsset.intModuleConfig);
    } else if (driverType == 4) { //Speech2Face
      return initSpeech2FaceDriverEx(pInitParamAsset.objAssetManager, pInitParamAsset.strAssetModelPath);
    } else if (driverType == 12) { //MiniGame
      return initMiniGameDriverEx(pInitParamAsset.objAssetManager, pInitParamAsset.strAssetModelPath, pInitParamAsset.intModuleConfig);
    }

    return false;
  }

  /**
   * Init Mul driver type 20,21
   *
   * @param driverType Sample: DISNEY_BAREHEADED, DISNEY_BEAUTY
   * @param pInitParamAsset 初始化参数
   * @return 模块句柄, 不支持的类型返回0
   */
  public long initDriverAssetMul(int driverType, HYDInitParamAsset pInitParamAsset) {
    // The returned handle is the one runDriver(driverType, moduleId, ...) and uninitDriverEx
    // expect; types other than 20 and 21 get 0 with no native call.
    if (driverType == 20) {  // Disney 美漫风裸头
      return initDisneyBareheadedDriverMulEx(pInitParamAsset.objAssetManager, pInitParamAsset.strAssetModelPath, pInitParamAsset.intBackendType);
    } else if (driverType == 21) {  // Disney 美漫风美颜
      return initDisneyBeautyDriverMulEx(pInitParamAsset.objAssetManager, pInitParamAsset.strAssetModelPath, pInitParamAsset.intBackendType);
    }
    return 0;
  }

  /**
   * File-path counterpart of initDriverAssetMul with the same handle contract and the same 0 for
   * unsupported types.
   */
  public long initDriverMul(int driverType, HYDInitParam pInitParam) {
    if (driverType == 20) {  // Disney 美漫风裸头
      return initDisneyBareheadedDriverMul(pInitParam.strModelPath, pInitParam.intBackendType);
    } else if (driverType == 21) {  // Disney 美漫风美颜
      return initDisneyBeautyDriverMul(pInitParam.strModelPath, pInitParam.intBackendType);
    }
    return 0;
  }

  /**
   * uninit driver by type
   *
   * @param driverType 驱动类型
   * @return 是否反初始化成功
   */
  public boolean uninitDriver(int driverType) {
    // Segmentation types pass driverType as the native task id, the same value their init
    // received; types 10 and 11 both release through uninitCartoonDriver. Unknown types return
    // false.
    if (driverType == 1) {
      return uninitHandGestureDriver();
    } else if (driverType == 18) { // SuperResolution
      return uninitSuperResolutionDriver();
    } else if (driverType == 19) {
      return uninitDisneyCartoonDriver();
    } else if (driverType == 20) {
      return uninitDisneyBareheadedDriver();
    } else if (driverType == 21) {
      return uninitDisneyBeautyDriver();
    } else if (driverType == 23) {
      return uninitEnhanceDriver();
    } else if (driverType == 0) {
      return uninitFacemapDriver();
    } else if (driverType == 2 || driverType == 13) { //Body Segment
      return uninitBodySegmentDriver(driverType);
    } else if (driverType == 6 || driverType == 14) { //Hair Segment
      return uninitHairSegmentDriver(driverType);
    } else if (driverType == 9 || driverType == 17) { //Hand Segment
      return uninitHandSegmentDriver(driverType);
    } else if (driverType == 7 || driverType == 15) { //Face Segment
      return uninitFaceSegmentDriver(driverType);
    } else if (driverType == 22) {  // SkinSegment
      return uninitSkinSegmentDriver(driverType);
    } else if (driverType == 10) {  // CartoonGAN
      return uninitCartoonDriver();
    } else if (driverType == 11) {  // CartoonGAN
      return uninitCartoonDriver();
    } else if (driverType == 3) {
      return uninitFaceStyleDriver();
    } else if (driverType == 5) {
      return uninitFaceAnimationDriver();
    } else if (driverType == 4) {
      return uninitSpeech2FaceDriver();
    } else if (driverType == 12) {
      return uninitMiniGameDriver();
    }
    return false;
  }

  /**
   * Only types 20 and 21 are released by handle; any other type returns false without a native
   * call.
   */
  public boolean uninitDriverEx(int driverType, long moduleId) {
    if (driverType == 20) {  // Disney
      return uninitDisneyBareheadedDriverMul(moduleId);
    } else if (driverType == 21) {  // Disney
      return uninitDisneyBeautyDriverMul(moduleId);
    }
    return false;
  }

  /**
   * run facemap driver type 0
   *
   * @param driverType Sample: FACEMAP
   * @param pInputImage  Data, nWidth, nHeight, nColor
   * @param pInputParam  tracked faces
   * @return 结果json
   */
  public String runDriver(int driverType, HYDImage pInputImage, float[] pInputParam) {
    // Facemap gets task id 0, the tracked-face array and only the image size; the pixel data is
    // not passed.
    if (driverType == 0) {  // Facemap Driver
      return runFacemapDriver(0, pInputParam, pInputImage.nWidth, pInputImage.nHeight);
    }
    // Types other than 0 fall through to the two-argument overload, which handles only type 1.
    return runDriver(driverType, pInputImage);
  }

  /**
   * A later call for the same driver type replaces the earlier value.
   */
  public void setFrameType(int driverType, HYDType.EFRAMETYPE type){
    frameTypes.put(driverType, type);
  }

  public String runDriver(int driverType, HYDImage pInputImage) {
    // The stored frame type's ordinal is passed to the native call, defaulting to 0 when none was
    // set for type 1.
    if (driverType == 1) {
      int frameType = 0;
      if(frameTypes.containsKey(driverType)) {
          frameType = frameTypes.get(driverType).ordinal();
      }
      return runHandGestureDriver(pInputImage.bData,
              pInputImage.nWidth,
              pInputImage.nHeight,
              pInputImage.nColor,
              pInputImage.nRotateType,
              frameType
      );
    }
    // Final fallback of every overload that delegates here, so any type not handled along the way
    // yields null.
    return null;
  }

  /**
   * run facestyle driver type 3
   *
   * @param driverType Sample: FACESTYLE
   * @param pInputImage  Data, nWidth, nHeight, nColor
   * @param pInputParam  pitch,yaw,roll
   * @param pROI  face rect
   * @return 结果json
   */
  public String runDriver(int driverType, HYDImage pInputImage, HYDEulerAngle pInputParam, HYDRect pROI){
    // Face style passes the image, angle and rectangle objects straight to native code rather than
    // unpacking their fields.
    if (driverType == 3) {
      return runFaceStyleDriver(pInputImage, pInputParam, pROI);
    }
    return runDriver(driverType, pInputImage);
  }

  /**
   * run faceanimation driver type 5
   *
   * @param driverType Sample: FACEANIMATION
   * @param pInputImage  input image
   * @param pInAnimParams  face animation params
   * @param pInputParam  pose angle
   * @param pOutAnimParams  face animation output params
   * @return 结果json
   */
  public String runDriver(int driverType, HYDImage pInputImage, float[] pInAnimParams, HYDEulerAngle pInputParam, float[] pOutAnimParams){
    if (driverType == 5) {
      return runFaceAnimationDriver(pInputImage, pInAnimParams, pInputParam, pOutAnimParams);
    }
    return runDriver(driverType, pInputImage);
  }

  /**
   * run speech2face driver type 4
   *
   * @param driverType Sample: SPEECH2FACE
   * @param pAudioBuffer audio buffer
   * @param pAudioEnded  that means the last audio buffer.
   * @param nPitch
   * @param nPitchJitter
   * @param pOnlineModels
   * @return 结果json
   */
  public String runDriver(int driverType, byte[] pAudioBuffer, boolean pAudioEnded, int nPitch,
      int nPitchJitter, String pOnlineModels) {
    // nPitch and nPitchJitter go into the native audio_freq and audio_channel positions. Other
    // types return null without delegating.
    if (driverType == 4) { // Speech2Face Driver
      return runSpeech2FaceDriver(pAudioBuffer, pAudioEnded, nPitch, nPitchJitter,
          pOnlineModels);
    }
    return null;
  }

  /**
   * run 卡通渲染 driverType=19
   *
   * @param driverType   Sample: DISNEYCARTOON = 19
   * @param pInputImage  Data, nWidth, nHeight, nColor
   * @param pOutputImage Data, nWidth, nHeight, nColor
   * @param pPadRect
   * @return Sample: {"code":0,"function":19,"Data":{"RunTime":977.000000,
   * "LeftBottom_x":642.000000,"LeftBottom_y":226.000000,"RightBottom_x":642.000000,"RightBottom_y":582.000000,"LeftTop_x":83.000000,"LeftTop_y":226.000000,"RightTop_x":83.000000,"RightTop_y":582.000000}}
   */
  public String runDriver(int driverType, HYDImage pInputImage, HYDImage pOutputImage,
      float[] pPadRect) {
    // This overload handles only type 19; everything else goes to the two-argument fallback.
    if (driverType == 19) {
      // Fresh arrays are assigned before the native call, so if it returns null the output image
      // is left holding zero-filled warp arrays.
      pOutputImage.nWarpRect = new int[8];
      pOutputImage.nWarpRectFloat = new float[8];
      // The native call fills these 11 floats: [0] width, [1] height, [2] run time, then [3..10]
      // the four warp corners as x,y pairs.
      float[] aDrinkingEffect = {
          0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
      };
      pOutputImage.bData = runDisneyCartoonDriver(pInputImage.bData,
          pInputImage.nWidth,
          pInputImage.nHeight,
          pInputImage.nColor,
          pPadRect,
          aDrinkingEffect);
      if (pOutputImage.bData != null) {
        // The (int) casts truncate toward zero, e.g. 767.9 becomes 767.
        pOutputImage.nWidth = (int) aDrinkingEffect[0];
        pOutputImage.nHeight = (int) aDrinkingEffect[1];
        pOutputImage.nChannels = 4;
        pOutputImage.nColor = 2;
        // The eight corner values are kept twice: exact floats in nWarpRectFloat and truncated
        // ints in nWarpRect, e.g. 642.7 becomes 642 in nWarpRect.
        System.arraycopy(aDrinkingEffect,3,pOutputImage.nWarpRectFloat,0, pOutputImage.nWarpRectFloat.length);
        pOutputImage.nWarpRect[0] = (int)aDrinkingEffect[3];
        pOutputImage.nWarpRect[1] = (int)aDrinkingEffect[4];
        pOutputImage.nWarpRect[2] = (int)aDrinkingEffect[5];
        pOutputImage.nWarpRect[3] = (int)aDrinkingEffect[6];
        pOutputImage.nWarpRect[4] = (int)aDrinkingEffect[7];
        pOutputImage.nWarpRect[5] = (int)aDrinkingEffect[8];
        pOutputImage.nWarpRect[6] = (int)aDrinkingEffect[9];
        pOutputImage.nWarpRect[7] = (int)aDrinkingEffect[10];
        // This passes Locale.ENGLISH, as the cartoon branch does, so %f always writes a decimal
        // point and the JSON stays well formed.
        String strResult = String.format(
                Locale.ENGLISH, "{\"code\":0,\"function\":%d,\"Data\":{\"RunTime\":%f,\"LeftBottom_x\":%f,\"LeftBottom_y\":%f,\"RightBottom_x\":%f,\"RightBottom_y\":%f,\"LeftTop_x\":%f,\"LeftTop_y\":%f,\"RightTop_x\":%f,\"RightTop_y\":%f}}", 19, aDrinkingEffect[2], aDrinkingEffect[3], aDrinkingEffect[4], aDrinkingEffect[5], aDrinkingEffect[6], aDrinkingEffect[7], aDrinkingEffect[8], aDrinkingEffect[9],aDrinkingEffect[10]);

        return strResult;
      }
      return null;
    }

    return runDriver(driverType, pInputImage);
  }

  /**
   * run 美漫风裸头/美颜 driverType=20,21
   *
   * @param driverType   Sample: DISNEYBAREHEADED = 20, DISNEYBEAUTY = 21
   * @param moduleId     initDriverMul返回的模块句柄
   * @param pInputImage  Data, nWidth, nHeight, nColor
   * @param pOutputImage Data, nWidth, nHeight, nColor
   * @param pPadRect
   * @param pOutPadRect
   * @return 结果json
   */
  public String runDriver(int driverType, long moduleId, HYDImage pInputImage, HYDImage pOutputImage,
      float[] pPadRect, float[] pOutPadRect) {
    // moduleId must be a handle from initDriverMul or initDriverAssetMul for the same type.
    if (driverType == 20) {  // Disney 美漫风裸头
      pOutputImage.nWarpRect = new int[8];
      // Same 11-slot layout as type 19, but as ints, so nWarpRect is filled directly with no float
      // copy.
      int[] aDrinkingEffect = {
          0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
      };
      pOutputImage.bData = runDisneyBareheadedDriver(moduleId,
          pInputImage.bData,
          pInputImage.nWidth,
          pInputImage.nHeight,
          pInputImage.nColor,
          pPadRect,
          aDrinkingEffect,
          pOutPadRect);
      if (pOutputImage.bData != null) {
        pOutputImage.nWidth = aDrinkingEffect[0];
        pOutputImage.nHeight = aDrinkingEffect[1];
        pOutputImage.nChannels = 4;
        pOutputImage.nColor = 2;
        // Copies slots 3 to 10 into the eight warp entries; slot 2 is the run time reported in the
        // JSON.
        System.arraycopy(aDrinkingEffect,3,pOutputImage.nWarpRect,0,pOutputImage.nWarpRect.length);
        String strResult = String.format(
                "{\"code\":0,\"function\":%d,\"Data\":{\"RunTime\":%d,\"LeftBottom_x\":%d,\"LeftBottom_y\":%d,\"RightBottom_x\":%d,\"RightBottom_y\":%d,\"LeftTop_x\":%d,\"LeftTop_y\":%d,\"RightTop_x\":%d,\"RightTop_y\":%d}}", 19, aDrinkingEffect[2], aDrinkingEffect[3], aDrinkingEffect[4], aDrinkingEffect[5], aDrinkingEffect[6], aDrinkingEffect[7], aDrinkingEffect[8], aDrinkingEffect[9],aDrinkingEffect[10]);
        return strResult;
      }
      return null;
    } else if (driverType == 21) {  // Disney 美漫风美颜
      pOutputImage.nWarpRect = new int[8];
      int[] aDrinkingEffect = {
          0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
      };

      pOutputImage.bData = runDisneyBeautyDriver(moduleId,
          pInputImage.bData,
          pInputImage.nWidth,
          pInputImage.nHeight,
          pInputImage.nColor,
          pPadRect,
          aDrinkingEffect,
          pOutPadRect);
      if (pOutputImage.bData != null) {
        pOutputImage.nWidth = aDrinkingEffect[0];
        pOutputImage.nHeight = aDrinkingEffect[1];
        pOutputImage.nChannels = 4;
        pOutputImage.nColor = 2;
        System.arraycopy(aDrinkingEffect,3,pOutputImage.nWarpRect,0, pOutputImage.nWarpRect.length);
        String strResult = String.format(
                "{\"code\":0,\"function\":%d,\"Data\":{\"RunTime\":%d,\"LeftBottom_x\":%d,\"LeftBottom_y\":%d,\"RightBottom_x\":%d,\"RightBottom_y\":%d,\"LeftTop_x\":%d,\"LeftTop_y\":%d,\"RightTop_x\":%d,\"RightTop_y\":%d}}", 19, aDrinkingEffect[2], aDrinkingEffect[3], aDrinkingEffect[4], aDrinkingEffect[5], aDrinkingEffect[6], aDrinkingEffect[7], aDrinkingEffect[8], aDrinkingEffect[9],aDrinkingEffect[10]);
        return strResult;
      }
      return null;
    }

    return runDriver(driverType, pInputImage);
  }

  /**
   * run驱动  driverType=7, 15
   *
   * @param driverType  Sample: FACESEGMENT.
   * @param pInputImage Data, nWidth, nHeight, nColor
   * @param pOutputImage Mask,nWidth, nHeight, nColor
   * @return Sample:  {"code":0,"data":{"RunTime":20}}
   */
  public String runDriver(int driverType, HYDImage pInputImage, HYDImage pOutputImage,
                          HYDRect faceRect, float[] of) {
    if (driverType == 7 || driverType == 15) {
      // Twenty slots are allocated; the code reads [0] width, [1] height, [2] run time and [3..10]
      // warp values.
      int[] EFrameSize = new int[20];
      pOutputImage.nWarpRect = new int[8];
      // The lock covers only the native call; the unpacking below works on local arrays and the
      // output image after release.
      segmentLock.lock();
      pOutputImage.bData = runFaceSegmentDriverEx(pInputImage.bData,
              pInputImage.nWidth,
              pInputImage.nHeight,
              pInputImage.nColor,
              pInputImage.nRotateType,
              EFrameSize,
              faceRect,
              of,
              driverType);
      segmentLock.unlock();
      if (pOutputImage.bData != null) {
        pOutputImage.nWidth = EFrameSize[0];
        pOutputImage.nHeight = EFrameSize[1];
        // The result is a one-channel mask, so channels is 1 and color is 0.
        pOutputImage.nChannels = 1;
        pOutputImage.nColor = 0;

        // Moves EFrameSize[3..10] into nWarpRect[0..7].
        int offset = 3, i;
        for (i = 0; i < 8; i++) {
          pOutputImage.nWarpRect[i] = EFrameSize[i + offset];
        }
        String strResult = String.format("{\"code\":0,\"data\":{\"RunTime\":%d}}", EFrameSize[2]);
        return strResult;
      }
      return null;
    }

    return runDriver(driverType, pInputImage);
  }

  /**
   * run 驱动 driverType=2,6,9,13,14,22,17 (分割), 18 (超分), 23 (增强)
   *
   * @param driverType Sample: BODYSEGMENT, SUPERRESOLUTION, ENHANCEDRIVER.
   * @param pInputImage Data, nWidth, nHeight, nColor
   * @param pOutputImage Data,nWidth, nHeight, nColor
   * @return 分割 Sample:  {"code":0,"data":{"RunTime":126}}
   * @return 超分/增强 Sample:  {"RunTime":111}
   */
  public String runDriver(int driverType, HYDImage pInputImage, HYDImage pOutputImage) {
    // All seven segmentation types share this path; super resolution (18) and enhancement (23)
    // have their own branches below.
    if (driverType == 2 || driverType == 6 || driverType == 9 || driverType == 13 || driverType ==14  || driverType == 17 || driverType == 22) {
      // Slots read after the call: [0] width, [1] height, [2] run time, [3..6] the x, y, w, h of
      // the result region.
      int[] EFrameSize = {0, 0, 0, 0, 0, 0, 0, 0};
      // A zeroed rectangle is sent; the HYDSegRunParam overload may send computed or -2 values
      // instead.
      HYDRect hydBodySegRect = new HYDRect();
      hydBodySegRect.h = 0;
      hydBodySegRect.w = 0;
      hydBodySegRect.y = 0;
      hydBodySegRect.x = 0;

      // The outer condition lists the same seven types, so exactly one of the four blocks below
      // runs while the lock is held.
      segmentLock.lock();
      if(driverType == 2 || driverType == 13) {
        pOutputImage.bData = runBodySegmentDriverEx(pInputImage.bData,
                pInputImage.nWidth,
                pInputImage.nHeight,
                pInputImage.nColor,
                pInputImage.nRotateType,
                EFrameSize,
                hydBodySegRect,
                driverType);
      }

      if(driverType == 6 || driverType == 14) {
        pOutputImage.bData = runHairSegmentDriverEx(pInputImage.bData,
                pInputImage.nWidth,
                pInputImage.nHeight,
                pInputImage.nColor,
                pInputImage.nRotateType,
                EFrameSize,
                hydBodySegRect,
                driverType);
      }

      if (driverType == 9 || driverType == 17) {
        pOutputImage.bData = runHandSegmentDriverEx(pInputImage.bData,
                pInputImage.nWidth,
                pInputImage.nHeight,
                pInputImage.nColor,
                pInputImage.nRotateType,
                EFrameSize,
                hydBodySegRect,
                driverType);
      }

      if (driverType == 22) {
        pOutputImage.bData = runSkinSegmentDriverEx(pInputImage.bData,
                pInputImage.nWidth,
                pInputImage.nHeight,
                pInputImage.nColor,
                pInputImage.nRotateType,
                EFrameSize,
                hydBodySegRect,
                driverType);
      }
      segmentLock.unlock();

      if (pOutputImage.bData != null) {
        pOutputImage.nWidth = EFrameSize[0];
        pOutputImage.nHeight = EFrameSize[1];
        pOutputImage.nChannels = 1;
        pOutputImage.nColor = 0;
        // This overload never splits the frame, so the patch count is fixed at 1.
        pOutputImage.nPatchNum = 1;
        pOutputImage.x = EFrameSize[3];
        pOutputImage.y = EFrameSize[4];
        pOutputImage.w = EFrameSize[5];
        pOutputImage.h = EFrameSize[6];
        // Integer division: x 100, y 40, w 51, h 80 gives cx 125, cy 80 and radius 25.
        pOutputImage.cx = pOutputImage.x + pOutputImage.w / 2;
        pOutputImage.cy = pOutputImage.y + pOutputImage.h / 2;
        pOutputImage.nRadius  = pOutputImage.w / 2;
        String strResult = String.format("{\"code\":0,\"data\":{\"RunTime\":%d}}", EFrameSize[2]);
        return strResult;
      }
      return null;
    } else if (driverType == 18) {  // Super-Resolution
      // Super resolution runs without segmentLock.
      int[] EFrameSize = {0, 0, 0, 0, 0, 0, 0, 0};
      pOutputImage.bData = runSuperResolutionDriver(pInputImage.bData,
          pInputImage.nWidth,
          pInputImage.nHeight,
          pInputImage.nColor,
          pInputImage.nRotateType,
          EFrameSize);
      if (pOutputImage.bData != null) {
        pOutputImage.nWidth = EFrameSize[0];
        pOutputImage.nHeight = EFrameSize[1];
        pOutputImage.nChannels = 4;
        pOutputImage.nColor = 2;
        // This result carries only RunTime, with no code field.
        String strResult = String.format("{\"RunTime\":%d}", EFrameSize[2]);
        return strResult;
      }
      return null;
    } else if (driverType == 23) {  // ENHANCE DRIVER
      // Five slots: width, height, run time, then channel count and color code, both taken from
      // native code instead of fixed values.
      int[] EFrameSize = {0, 0, 0, 0, 0};
      pOutputImage.bData = runEnhanceDriver(pInputImage.bData,
          pInputImage.nWidth,
          pInputImage.nHeight,
          pInputImage.nColor,
          pInputImage.nRotateType,
          EFrameSize);
      if (pOutputImage.bData != null) {
        pOutputImage.nWidth = EFrameSize[0];
        pOutputImage.nHeight = EFrameSize[1];
        pOutputImage.nChannels = EFrameSize[3];
        pOutputImage.nColor = EFrameSize[4];
        String strResult = String.format("{\"RunTime\":%d}", EFrameSize[2]);
        return strResult;
      }
      return null;
    }

    return runDriver(driverType, pInputImage);
  }

  /**
   * run 驱动 driverType=2,13
   *
   * @param driverType Sample: BODYSEGMENT.
   * @param pInputImage Data, nWidth, nHeight, nColor
   * @param pOutputImage Data,nWidth, nHeight, nColor
   * @param pSegRunParam
   * @return 返回json  Sample:  {"code":0,"data":{"RunTime":126}}
   */
  public String runDriver(int driverType, HYDImage pInputImage, HYDImage pOutputImage,
                          HYDSegRunParam pSegRunParam) {
    if (driverType == 2 || driverType == 13) {
      int[] EFrameSize = {0, 0, 0, 0, 0, 0, 0, 0};

      // pSegRect is the caller's own rectangle, so every change made below is visible to the
      // caller after return.
      HYDRect pSegRect = pSegRunParam.segRect;
      int dev_patchnum = 1;
      // When getPatchNum is false the rectangle is passed on as given and the patch count stays 1.
      if (pSegRunParam.getPatchNum) {
        pSegRect.y = 0;
        pSegRect.x = 0;
        // Values 1 to 4 from the caller are used directly; above 4 logs and returns null; 0 or
        // below asks native code.
        if (pSegRunParam.inputPatchNum > 0) {
          if (pSegRunParam.inputPatchNum > 4) {
            Log.e("HAT SDK", "segRunParam.inputPatchNum should be in [0,1,2,3,4].");
            return null;
          }
          dev_patchnum = pSegRunParam.inputPatchNum;
        } else {
          // The native call writes into the same EFrameSize array that the segmentation run fills
          // later.
          String patchnum_result = getPatchNumEx(pInputImage.bData,
                  pInputImage.nWidth,
                  pInputImage.nHeight,
                  pInputImage.nColor,
                  pInputImage.nRotateType,
                  EFrameSize);
          // Integer.parseInt throws NumberFormatException if the native string is null or not an
          // integer.
          dev_patchnum = Integer.parseInt(patchnum_result);
        }
        // For 1, 2 or 4 the first strip is used: rotations 1 and 3 divide the height, 0 and 2
        // divide the width. A 1280x720 frame with rotation 0 and count 2 gives w 640, h 720. Other
        // rotation values leave w and h unchanged.
        if(dev_patchnum == 1 || dev_patchnum == 2 || dev_patchnum == 4) {
          if (pInputImage.nRotateType == 1 | pInputImage.nRotateType == 3) {
            pSegRect.h = pInputImage.nHeight / dev_patchnum;
            pSegRect.w = pInputImage.nWidth;
          }
          if (pInputImage.nRotateType == 0 | pInputImage.nRotateType == 2) {
            pSegRect.h = pInputImage.nHeight;
            pSegRect.w = pInputImage.nWidth / dev_patchnum;
          }
        } else { // 其他patchnum: 取第二块区域
          if (pInputImage.nRotateType == 1 | pInputImage.nRotateType == 3) {
            pSegRect.y = pInputImage.nHeight / dev_patchnum;
            pSegRect.h = pInputImage.nHeight / dev_patchnum;
            pSegRect.w = pInputImage.nWidth;
          }
          if (pInputImage.nRotateType == 0 | pInputImage.nRotateType == 2) {
            pSegRect.x = pInputImage.nWidth / dev_patchnum;
            pSegRect.w = pInputImage.nWidth / dev_patchnum;
            pSegRect.h = pInputImage.nHeight;
          }
        }
      }

      // HYD_ONEFRAM sets every field to -2 and replaces any patch rectangle computed above.
      if (frameTypes.containsKey(driverType) &&
              frameTypes.get(driverType) == HYDType.EFRAMETYPE.HYD_ONEFRAM) {
        pSegRect.h = -2;
        pSegRect.w = -2;
        pSegRect.y = -2;
        pSegRect.x = -2;
      }

      // resetTracker also forces all fields to -2, whether or not the frame type did.
      if (pSegRunParam.resetTracker) {
        pSegRect.h = -2;
        pSegRect.w = -2;
        pSegRect.y = -2;
        pSegRect.x = -2;
      }

      // The lock is held only across the native call, as in the other segmentation paths.
      segmentLock.lock();
      pOutputImage.bData = runBodySegmentDriverEx(pInputImage.bData,
          pInputImage.nWidth,
          pInputImage.nHeight,
          pInputImage.nColor,
          pInputImage.nRotateType,
          EFrameSize,
          pSegRect,
          driverType);
      segmentLock.unlock();

      if (pOutputImage.bData != null) {
        pOutputImage.nWidth = EFrameSize[0];
        pOutputImage.nHeight = EFrameSize[1];
        pOutputImage.nChannels = 1;
        pOutputImage.nColor = 0;
        // Reports the patch count used to build the rectangle: 1 when getPatchNum was false.
        pOutputImage.nPatchNum = dev_patchnum;
        pOutputImage.x = EFrameSize[3];
        pOutputImage.y = EFrameSize[4];
        pOutputImage.w = EFrameSize[5];
        pOutputImage.h = EFrameSize[6];
        pOutputImage.cx = pOutputImage.x + pOutputImage.w / 2;
        pOutputImage.cy = pOutputImage.y + pOutputImage.h / 2;
        pOutputImage.nRadius  = pOutputImage.w / 2;
        String strResult = String.format("{\"code\":0,\"data\":{\"RunTime\":%d}}", EFrameSize[2]);
        return strResult;
      }
      return null;
    }

    return runDriver(driverType, pInputImage);
  }

  /**
   * run CartoonDriver driverType=10,11
   *
   * @param driverType   Sample: CARTOON
   * @param pInputImage  Data, nWidth, nHeight, nColor
   * @param pInputLmks   lmks
   * @param pOutputImage Data, nWidth, nHeight, nColor
   * @param pOutputBound
   * @return Sample: {"code":0,"data":{"RunTime":463}}
   */
  public String runDriver(int driverType, HYDImage pInputImage, float[] pInputLmks,
      HYDImage pOutputImage, float[] pOutputBound) {
    if (driverType == 10 || driverType == 11 ) {
      // Three slots: width, height and run time.
      int[] EFrameSize = new int[3];
      // Both branches make the same native call with the same arguments; which model runs depends
      // on how the driver was initialized.
      if (driverType == 10) { //CartoonGAN, SingleStage
        pOutputImage.bData = runCartoonDriverEx(pInputImage.bData,
            pInputImage.nWidth,
            pInputImage.nHeight,
            pInputImage.nColor,
            pInputImage.nRotateType,
            pInputLmks,
            EFrameSize,
            pOutputBound
        );
      } else if (driverType == 11) { //CartoonGAN, TwoStage
        pOutputImage.bData = runCartoonDriverEx(pInputImage.bData,
            pInputImage.nWidth,
            pInputImage.nHeight,
            pInputImage.nColor,
            pInputImage.nRotateType,
            pInputLmks,
            EFrameSize,
            pOutputBound
        );
      }

      // On null bytes the output image keeps its previous fields and null is returned.
      if (pOutputImage.bData != null) {
        pOutputImage.nWidth = EFrameSize[0];
        pOutputImage.nHeight = EFrameSize[1];
        pOutputImage.nChannels = 4;
        pOutputImage.nColor = 2; //RGBA
        String strResult = String.format(
            Locale.ENGLISH, "{\"code\":0,\"data\":{\"RunTime\":%d}}", EFrameSize[2]);
        return strResult;
      }
      return null;
    }

    return runDriver(driverType, pInputImage);
  }

  /**
   * run MiniGameDriver driverType=12
   *
   * @param driverType Sample: MiniGame
   * @param pInputImage  Data, nWidth, nHeight
   * @param pExpr
   * @param pEulerAngles  pitch, roll, yaw
   * @param pOutAnimParams
   * @param pOutParts
   * @param pPoints  x, y, w, h
   * @param enable_parts
   * @return 结果json
   */
  public String runDriver(int driverType, HYDImage pInputImage, float[] pExpr,
      HYDEulerAngle pEulerAngles, float[] pOutAnimParams, float[] pOutParts,
      HYDRect pPoints, int enable_parts) {
    if (driverType == 12) {
      // The angles are passed as pitch, roll, yaw, matching the native parameter order, and the
      // rectangle is unpacked into x, y, w, h ints.
      return runMiniGameDriver(pInputImage.bData,
          pInputImage.nWidth,
          pInputImage.nHeight,
          pInputImage.nColor,
          pInputImage.nRotateType,
          pExpr,
          pEulerAngles.Pitch, pEulerAngles.Roll, pEulerAngles.Yaw,
          pOutAnimParams, pOutParts,
          pPoints.x, pPoints.y, pPoints.w, pPoints.h,
          enable_parts
      );
    }

    return runDriver(driverType, pInputImage);
  }

  /**
   * get patchnum
   *
   * @return patchnum
   */
  public native String getPatchNumEx(byte[] data, int width, int height, int frame_type,
                                        int rotate_flag, int[] ret);
  /**
   * get smoothed patchnum
   * @param smoothed 是否做平滑
   * @return smoothed patchnum
   */
  public native String getSmoothedPatchNum(byte[] data, int width, int height, int frame_type,
                                           int rotate_flag, int mem_patchnum, boolean smoothed);


  /**
   * get segment mask accuracy
   */
  public native String getSegMaskAccuracy(byte[] data, int width, int height, int frame_type);

  /**
   * Fills ret[0..2] with width, height and run time for the super resolution branch.
   */
  public native byte[] runSuperResolutionDriver(byte[] data, int width, int height,
      int frame_type,
      int rotate_flag, int[] ret);

  /**
   * Fills the caller's 11-float ret with size, run time and eight warp values.
   */
  public native byte[] runDisneyCartoonDriver(byte[] data, int width, int height, int frame_type,
      float[] pPadRect, float[] ret);

  public native String runCartoonDriver(HYDImage pInputImage, HYDImage pOutputImage);

  /**
   * moduleId selects the instance created by initDisneyBareheadedDriverMul or its asset variant.
   */
  public native byte[] runDisneyBareheadedDriver(long moduleId, byte[] data, int width, int height, int frame_type,
                                         float[] pPadRect, int[] ret, float[] pOutPadRect);

  /**
   * Same contract as the bareheaded run, for handles from the beauty Mul inits.
   */
  public native byte[] runDisneyBeautyDriver(long moduleId, byte[] data, int width, int height, int frame_type,
      float[] pPadRect, int[] ret, float[] pOutPadRect);

  /**
   * Fills ret[0..4]: width, height, run time, channels and color.
   */
  public native byte[] runEnhanceDriver(byte[] data, int width, int height, int frame_type,
      int rotate_flag, int[] ret);

  /**
   * Called from runDriver with task id 0 and only the image size.
   */
  public native String runFacemapDriver(int nTaskId, float[] pTrackedFaces, int nWidth,
      int nHeight);

  public native String runFaceStyleDriver(HYDImage pInputImage, HYDEulerAngle pEulerAngles, HYDRect pRect);

  /**
   * Receives the mini game inputs as primitives unpacked from HYDEulerAngle and HYDRect.
   */
  public native String runMiniGameDriver(byte[] bgr_raw, int width, int height, int mode,
                                         int rotate_flag, float[] pExpr,
                                         double pitch, double roll, double yaw,
                                         float[] pOutAnimParams,
                                         float[] pOutParts,
                                         int rectx, int recty, int rectw, int recth, int enable_parts);

  public native boolean initDisneyCartoonDriver(String strModelPath, int nBackend);

  public native boolean initDisneyBareheadedDriver(String strModelPath, int nBackend);

  public native boolean initDisneyBareheadedDriverEx(AssetManager assetManager,
                                                     String strAssetModelPath,
                                                     int intBackendType);

  // Multi运行
  public native long initDisneyBareheadedDriverMulEx(AssetManager assetManager,
                                                     String strAssetModelPath,
                                                     int intBackendType);

  public native boolean initDisneyBeautyDriver(String strModelPath, int nBackend);

  public native boolean initDisneyBeautyDriverEx(AssetManager assetManager, String strAssetModelPath,
                                                 int intBackendType);

  /**
   * The returned handle is later passed to runDisneyBareheadedDriver and
   * uninitDisneyBareheadedDriverMul.
   */
  public native long initDisneyBareheadedDriverMul(String strModelPath, int nBackend);

  // Multi运行
  public native long initDisneyBeautyDriverMulEx(AssetManager assetManager, String strAssetModelPath,
                                                 int intBackendType);

  /**
   * The returned handle is later passed to runDisneyBeautyDriver and uninitDisneyBeautyDriverMul.
   */
  public native long initDisneyBeautyDriverMul(String strModelPath, int nBackend);

  /**
   * Takes the handle returned by a bareheaded Mul init.
   */
  public native boolean uninitDisneyBareheadedDriverMul(long moduleId);

  public native boolean uninitDisneyBeautyDriverMul(long moduleId);

  public native boolean initDisneyCartoonDriverEx(AssetManager mgr, String assetModelPath,
                                                  int backendType);

  public native boolean initSuperResolutionDriver(String paramModelPath);

  public native boolean initSuperResolutionDriverEx(AssetManager mgr, String assetModelPath);

  public native boolean initCartoonDriver(String modelPath);

  public native boolean initCartoonDriverEx(AssetManager mgr, String assetModelPath);

  public native boolean initCartoonDriverFileTwoStage(String modelPath, String trackerPath);

  public native boolean initCartoonDriverBufferTwoStage(AssetManager mgr,String modelPath, String trackerPath);

  /**
   * initDriver passes strModelPath and strLibraryPath as the two model paths and paramBuffer as
   * pParam.
   */
  public native boolean initEnhanceDriver(String modelPath1, String modelPath2, int backendType, String pParam);

  public native boolean initEnhanceDriverEx(AssetManager mgr, String assetModelPath1,
      String assetModelPath2, int intBackendType, String pParam);

  public native boolean initFacemapDriver(String strParamPath);

  public native boolean initFacemapDriverEx(AssetManager mgr, String assetModelPath);

  public native boolean initFaceSegmentDriver(String strModelPath, int nTaskId);

  public native boolean initFaceSegmentDriverEx(AssetManager mgr, String assetModelPath,
      int nTaskId);

  /**
   * initDriver passes intInferenceType as nBEPatchnum and the driver type as nTaskId.
   */
  public native boolean initBodySegmentDriver(String strModelPath,
                                              String strDetectPath,
                                              String strNNLibraryPath,
                                              int nTaskId,
                                              int nBackend,
                                              int nBEPatchnum);

  /**
   * initDriverAsset passes the asset config path between the model and tracker paths.
   */
  public native boolean initBodySegmentDriverEx(AssetManager mgr,
                                                String assetModelPath,
                                                String assetConfigPath,
                                                String assetTrackPath,
                                                int nTaskId,
                                                int nBackend,
                                                int nBEPatchnum);

  public native boolean initHairSegmentDriver(String assetModelPath, int nTaskId);

  public native boolean initHairSegmentDriverEx(AssetManager mgr, String assetModelPath,  int nTaskId);

  public native boolean initSkinSegmentDriver(String strModelPath, int nTaskId, int nBackend, int nBEPatchnum);

  public native boolean initSkinSegmentDriverEx(AssetManager mgr, String assetModelPath, int nTaskId, int nBackend, int nBEPatchnum);

  public native boolean initHandSegmentDriver(String strModelPath, int nTaskId);

  public native boolean initHandSegmentDriverEx(AssetManager mgr, String assetModelPath,
      int taskGifID);

  /**
   * initDriver passes strTrackerPath in the strLibraryPath slot.
   */
  public native boolean initHandGestureDriver(String strModelPath, String strLibraryPath,
                                              int nInferenceTYpe);

  public native boolean initHandGestureDriverEx(AssetManager mgr, String assetModelPath,
      String assetLibraryPath, int nInferenceType);

  /**
   * initDriver passes intNumThread as nModelID.
   */
  public native boolean initFaceStyleDriver(String pParams, int nModelID);

  public native boolean initFaceStyleDriverEx(AssetManager mgr, String assetModelPath,
      int nModelID);

  public native boolean initFaceAnimationDriver(String pParams, int nModelID);

  public native boolean initFaceAnimationDriverEx(AssetManager mgr, String assetModelPath,
      int nModelID);

  /**
   * initDriver passes the config path first and the model path second.
   */
  public native boolean initSpeech2FaceDriver(String pOnLineParams, String pFacekitParams);

  public native boolean initSpeech2FaceDriverEx(AssetManager mgr, String assetModelPath);

  public native boolean initMiniGameDriver(String modelPath, int chaos);

  public native boolean initMiniGameDriverEx(AssetManager mgr, String assetModelPath, int chaos);

  public native boolean uninitSuperResolutionDriver();

  public native boolean uninitDisneyCartoonDriver();

  public native boolean uninitDisneyBareheadedDriver();

  public native boolean uninitDisneyBeautyDriver();

  public native boolean uninitCartoonDriver();

  public native boolean uninitEnhanceDriver();

  public native boolean uninitFaceSegmentDriver(int nTaskId);

  public native boolean uninitBodySegmentDriver(int nTaskId);

  public native boolean uninitHairSegmentDriver(int nTaskId);

  public native boolean uninitHandSegmentDriver(int nTaskId);

  public native boolean uninitSkinSegmentDriver(int nTaskId);

  public native boolean uninitFacemapDriver();

  public native boolean uninitHandGestureDriver();

  public native boolean uninitFaceStyleDriver();

  public native boolean uninitFaceAnimationDriver();

  public native boolean uninitSpeech2FaceDriver();

  public native boolean uninitMiniGameDriver();

  /**
   * The wrapper supplies a 20-slot ret and reads slots 0 to 10 afterwards.
   */
  public native byte[] runFaceSegmentDriverEx(byte[] data, int width, int height, int frame_type,
                                              int rotate_flag, int[] ret, HYDRect pRect, float[] pTrackedFaces, int nTaskId);

  /**
   * pRect may hold a computed patch, zeros, or -2 in every field, depending on which runDriver
   * overload called.
   */
  public native byte[] runBodySegmentDriverEx(byte[] data, int width, int height, int frame_type,
                                              int rotate_flag, int[] ret, HYDRect pRect, int nTaskId);

  public native byte[] runHairSegmentDriverEx(byte[] data, int width, int height, int frame_type,
                                              int rotate_flag, int[] ret, HYDRect pRect, int nTaskId);

  public native byte[] runHandSegmentDriverEx(byte[] data, int width, int height, int frame_type,
                                              int rotate_flag, int[] ret, HYDRect pRect, int nTaskId);

  public native byte[] runSkinSegmentDriverEx(byte[] data, int width, int height, int frame_type,
                                              int rotate_flag, int[] ret, HYDRect pRect, int nTaskId);

  /**
   * Single-stage and two-stage cartoon runs both use this entry; ret receives width, height and
   * run time.
   */
  public native byte[] runCartoonDriverEx(byte[] data, int width, int height, int frame_type,
      int rotate_flag, float[] pTrackedFaces, int[] ret, float[] pOutputBound);

  public native String runFaceAnimationDriver(HYDImage pInputImage, float[] pInAnimParams, HYDEulerAngle pInputParam, float[] pOutAnimParams);

  /**
   * runDriver passes nPitch and nPitchJitter in the audio_freq and audio_channel positions.
   */
  public native String runSpeech2FaceDriver(byte[] audioBytes, boolean audioEnd, int audio_freq, int audio_channel, String url_path);

  /**
   * handGestureFrameType is the ordinal stored in frameTypes for type 1, or 0 when none was set.
   */
  public native String runHandGestureDriver(byte[] data, int width, int height, int frame_type,
          int rotate_flag, int handGestureFrameType);
}
