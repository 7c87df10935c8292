/*
 * Draws a background image and a Live2D model over an input texture through a beauty-kit render
 * wrapper. start builds the wrapper, GL engine, background image view and Live2D renderer, then
 * loads the background and model assets named in the config. changeMode, changeBkg, loadTexArray,
 * setMatrix and playMotion then change the live renderer and copy their changes into the shared
 * mConfig. requestRender renders one frame and returns the output texture, or -1 outside
 * start/stop. The last setMatrix placement is cached so a model reloaded by changeMode keeps it.
 */
package com.dallevex.live.virtual.capture.virtual2d;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.beautykit.BKRenderWrapper;
import com.dallevex.beautykit.HBKImageView;
import com.dallevex.beautykit.HBKLive2dRenderer;
import com.dallevex.beautykit.HBKOpenglesRenderEngine;
import com.dallevex.live.virtual.capture.virtual2d.ivirtual.IVirtual2DRender;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.io.File;

import app.core.BackgroundImageCache;
import app.core.Live2DDriverController;
import app.core.Live2dDriver;
import app.core.SafeArrays;
import app.core.Virtual2DRenderModel;
import app.core.Virtual2DRenderWrapper;

public class Virtual2DRender extends IVirtual2DRender {
    public static String TAGBK  = "bkrender-";

    public static final String TAG = "Virtual2DRender";
    /**
     * Handed to the wrapper as its input texture transform, once, at the end of the first start.
     */
    public static final float[] FacesTextureTransform = {1.0f, 0, 0, -1.0f, 0, 0};
    /**
     * Mirror of the current background, model and textures; set by start and then updated in place
     * by the change methods, so it is null until start has run.
     */
    public Virtual2DRenderModel mConfig;
    public Live2DDriverController renderDriver;
    /**
     * Sentinel for "no matrix yet": mScale starts at -100, and -100 > -100 is false, so changeMode
     * skips reapplying until setMatrix stores a real scale; the offsets start at +100 and so never
     * block that check on their own.
     */
    public float INVALID = -100;
    public float mScale = INVALID;
    public float mOffsetX = -INVALID;
    public float mOffsetY = -INVALID;
    /**
     * May be null, in which case background paths are used exactly as given.
     */
    public BackgroundImageCache virtual2DPathAdapter;

    public Virtual2DRender(BackgroundImageCache virtual2DPathAdapter2) {
        virtual2DPathAdapter = virtual2DPathAdapter2;
    }

    /**
     * Called at the top of every requestRender; does nothing before the first start.
     */
    private void useCurDriverModel() {
        if (renderDriver != null) {
            renderDriver.refresh();
        }
    }


    private void logConfig(Virtual2DRenderModel config, String tag) {
        String bkgPath = config.getBkgPath();
        String modelHomeDir = config.getModelHomeDir();
        String modelName = config.getModelName();
        String[] virtualTextureArray = config.getTextureArray();
        L.info(TAG, tag + "-modelName %s  bkgPath %s  modelHomeDir %s", modelName, bkgPath, modelHomeDir);
        L.info(TAG, tag + "-virtualTextureArray=" + JsonUtils.toJson(virtualTextureArray));
    }

    public BKRenderWrapper mRenderWrapper;

    public BKRenderWrapper getRenderWrapper() {
        return mRenderWrapper;
    }

    public HBKOpenglesRenderEngine mGLRenderEngine;
    public HBKImageView mHbkImageView;
    public HBKLive2dRenderer mHbkLive2dRenderer;

    @Override
    public void changeMode(Virtual2DRenderModel modeinfo) {
        logConfig(modeinfo, "changeMode");
        // Only acts between start and stop; calls made outside that window change neither the
        // renderer nor mConfig.
        if (mHbkLive2dRenderer != null) {
            String modelHomeDir = modeinfo.getModelHomeDir();
            String modelName = modeinfo.getModelName();
            String bkModelName = getBkModelName(modelName);
            L.info(TAG, TAGBK + "changeMode loadAssets-modelName=%s, bkModelName=%s, modelHomeDir=%s", modelName, bkModelName, modelHomeDir);
            String[] virtualTextureArray = modeinfo.getTextureArray();

            L.info(TAG, TAGBK + "changeMode virtualTextureArray is empty=" + (virtualTextureArray == null));
            // mConfig is written before loadAssets so that a later loadTexArray compares against
            // this model's texture list and not the previous one's.
            mConfig.setModelHomeDir(modelHomeDir);
            mConfig.setModelName(modeinfo.getModelName());
            mConfig.setTextureArray(virtualTextureArray);

            mHbkLive2dRenderer.loadAssets(modelHomeDir, bkModelName);
            // Loading new assets can reset placement. For example, after setMatrix(0.8, 0.1,
            // -0.2), all three values exceed -100, so the same scale and offset are reapplied
            // here.
            if (mScale > INVALID && mOffsetX > INVALID && mOffsetY > INVALID) {
                if (mHbkLive2dRenderer != null) {
                    mHbkLive2dRenderer.setScale(mScale);
                    mHbkLive2dRenderer.setTranslationRelative(mOffsetX, mOffsetY);
                }
            }
            // A fresh model gets every non-empty texture entry pushed; the old list is not
            // compared, unlike in loadTexArray.
            if (virtualTextureArray != null) {
                loadTexArrayDirect(virtualTextureArray);
            }
        }
    }

    /**
     * 直接套资源，没有回退兜底机制
     */
    private void loadTexArrayDirect(String[] paramNewArray) {
        if (paramNewArray != null && paramNewArray.length > 0) {
            for (int i = 0; i < paramNewArray.length; i++) {
                // Index i is kept even when an entry is skipped, so each name lands on the slot
                // with its own position; empty entries leave that slot as the model loaded it.
                String paramName = SafeArrays.getString(paramNewArray, i, "");
                if (TextUtils.isEmpty(paramName)) {
                    continue;
                }
                mHbkLive2dRenderer.setTextureNameByIndex(paramName, i);
                L.info(TAG, TAGBK + "loadTexArrayDirect: paramName=" + paramName);
                if (ArkValue.debuggable()) {
                    L.info(TAG, "FileExist loadTexArrayDirect exists=%s paramName=%s", new File(paramName).exists(), paramName);
                }
            }
        } else {
            L.info(TAG, "loadTexArrayDirect: empty");
        }
    }

    @Override
    public void changeBkg(String path) {
        // An empty path, or a call before start, changes nothing, but the config is still logged
        // if one exists.
        if (mHbkImageView != null && !TextUtils.isEmpty(path)) {
            L.info(TAG, TAGBK + "changeBkg bkgPath=%s", path);
            // The config keeps the raw path; only the renderer gets the adapter-resolved one.
            mConfig.setBkgPath(path);
            if (virtual2DPathAdapter != null) {
                path = virtual2DPathAdapter.resolveBackgroundPath(path);
            }
            File file = new File(path);

            // The existence check only feeds the log; setSrcSync is called even for a missing
            // file.
            boolean bkgFileBool = file.exists();
            L.info(TAG, TAGBK + "changeBkgImpl bkgPath=%s bkgFileBool=%s", path, bkgFileBool);
            mHbkImageView.setSrcSync(path);
        }
        if (mConfig != null) {
            logConfig(mConfig, "changeBkg");
        }
    }

    @Override
    public void setMatrix(float coordMatM00, float coordMatM03, float coordMatM13) {
        if (mHbkLive2dRenderer != null) {
            mHbkLive2dRenderer.setScale(coordMatM00);
            mHbkLive2dRenderer.setTranslationRelative(coordMatM03, coordMatM13);
            // Cached only when a renderer exists, so a setMatrix before start is lost and not
            // replayed later.
            mScale = coordMatM00;
            mOffsetX = coordMatM03;
            mOffsetY = coordMatM13;
            L.info(TAG, TAGBK + "setMatrix-scale=%s - offsetX=%s - offsetY=%s", coordMatM00, coordMatM03, coordMatM13);
        }
    }

    private boolean isDebugBkRender() {
        return false;
    }

    @Override
    public void start(Context context, int textureWidth, int textureHeight, Virtual2DRenderModel config) {
        long currentThread = Thread.currentThread().getId();
        L.info(TAG, "start ing threadId=" + currentThread + "-width=" + textureWidth + "-height=" + textureHeight);
        // Replaced on every call, even when already started, so later changes write into the
        // newest config object.
        mConfig = config;
        // Repeated start calls without stop rebuild nothing; only the first builds the pipeline.
        if (mRenderWrapper == null) {
            L.info(TAG, TAGBK + "start");
            mRenderWrapper = new Virtual2DRenderWrapper(context);
            mGLRenderEngine = new HBKOpenglesRenderEngine();
            mRenderWrapper.setRenderEngine(mGLRenderEngine);
            mRenderWrapper.setTextureSize(textureWidth, textureHeight);
            // The background view takes render group 0 and the Live2D renderer later takes 100,
            // both under this class's TAG as group name.
            mHbkImageView = mRenderWrapper.createImageViewWithGroupName(TAG);
            mHbkImageView.setRenderGroup(0);
            String bkgPath = config.getBkgPath();
            String modelHomeDir = config.getModelHomeDir();
            String modelName = config.getModelName();
            L.info(TAG, "start-modelName=%s, bkgPath=%s modelHomeDir=%s", modelName, bkgPath, modelHomeDir);
            logConfig(config, "start");

            if (!TextUtils.isEmpty(bkgPath)) {
                // Same resolution as changeBkg; the config keeps the unresolved path.
                if (virtual2DPathAdapter != null) {
                    bkgPath = virtual2DPathAdapter.resolveBackgroundPath(bkgPath);
                }
                File file = new File(bkgPath);

                boolean bkgFileBool = file.exists();
                L.info(TAG, TAGBK + "loadBkgImpl bkgPath=%s bkgFileBool=%s", bkgPath, bkgFileBool);
                mHbkImageView.setSrcSync(bkgPath);
            }
            mHbkLive2dRenderer = mRenderWrapper.createLive2dRendererWithGroupName(TAG);
            mHbkLive2dRenderer.setRenderGroup(100);
            // The driver controller wraps this renderer instance; stop does not clear it, so a
            // later start replaces it with one bound to the new renderer.
            renderDriver = new Live2DDriverController(new Live2dDriver(mHbkLive2dRenderer));
            // Both a home dir and a model name are needed; otherwise the renderer starts with no
            // model and with no textures applied.
            if (!TextUtils.isEmpty(modelHomeDir) && !TextUtils.isEmpty(modelName)) {
                String bkModelName = getBkModelName(modelName);
                L.info(TAG, TAGBK + " threadId=" + currentThread);
                L.info(TAG, TAGBK + "start loadAssets-modelName=%s, bkModelName=%s, modelHomeDir=%s", modelName, bkModelName, modelHomeDir);
                mHbkLive2dRenderer.loadAssets(modelHomeDir, bkModelName);

                String[] virtualTextureArray = mConfig.getTextureArray();
                if (virtualTextureArray != null) {
                    loadTexArrayDirect(virtualTextureArray);
                }
            }

            mRenderWrapper.setInputTextureTransform(FacesTextureTransform);
        }
        L.info(TAG, "start end");
    }

    @Override
    public void stop() {
        long currentThread = Thread.currentThread().getId();
        L.info(TAG, "stop start threadId=" + currentThread);
        // Teardown goes from renderer to wrapper to engine, the reverse of creation; mConfig and
        // the cached matrix survive for the next start.
        if (mHbkLive2dRenderer != null) {
            L.info(TAG, TAGBK + "stop");
            mHbkLive2dRenderer.reset();
            mHbkLive2dRenderer.destroy();
            mHbkLive2dRenderer = null;
        }

        if (mRenderWrapper != null) {
            mRenderWrapper.uninit();
            mRenderWrapper = null;
            // The image view was created by the wrapper, so it is dropped along with it.
            mHbkImageView = null;
        }

        if (mGLRenderEngine != null) {
            mGLRenderEngine.release();
            mGLRenderEngine = null;
        }
        L.info(TAG, "stop end");
    }

    @Override
    public void setDriverModel(VirtualDriverBean driverBean) {
        // Ignored before the first start or when the bean is null.
        if (renderDriver != null && driverBean != null) {
            renderDriver.setDriverModel(driverBean);
        }
    }

    @Override
    public void loadTexArray(String[] paramNewArray) {
        L.info(TAG, "loadTexArray virtualTextureArray empty=" + (paramNewArray == null));
        // Needs a started renderer; mConfig is then non-null too, since start sets it before
        // creating the renderer.
        if (mHbkLive2dRenderer != null && paramNewArray != null) {
            String[] oldParamArray = mConfig.getTextureArray();
            for (int i = 0; i < paramNewArray.length; i++) {
                // Only changed slots are pushed. For example, with old ["a","b"] and new
                // ["a","c","d"], slot 0 is skipped, slot 1 gets "c", and slot 2 gets "d" because
                // it is past the old length. An empty new entry replacing a non-empty old one is
                // pushed as "", and old slots beyond the new length are left untouched.
                if (oldParamArray == null ||
                        i >= oldParamArray.length ||
                        TextUtils.isEmpty(SafeArrays.getString(oldParamArray, i, "")) ||
                        !SafeArrays.getString(oldParamArray, i, "").equals(SafeArrays.getString(paramNewArray, i, ""))) {

                    String paramName = SafeArrays.getString(paramNewArray, i, "");
                    mHbkLive2dRenderer.setTextureNameByIndex(paramName, i);
                    L.info(TAG, TAGBK + "loadTexArray: paramName=" + paramName);
                    if (ArkValue.debuggable()) {
                        L.info(TAG, "FileExist loadTexArray exists=%s paramName=%s", new File(paramName).exists(), paramName);
                    }
                }
            }

            // Stored after pushing, so the next call diffs against this list.
            mConfig.setTextureArray(paramNewArray);

            logConfig(mConfig, "loadTexArray");
        } else {
            L.info(TAG, "loadTexArray error");
        }
    }

    @Override
    public void playMotion(String actName, HBKLive2dRenderer.HMotionPriority priority) {
        L.info(TAG, TAGBK + "playMotion motionKey %s", actName);
        // The request is logged even when it is then dropped because there is no renderer or the
        // name is empty.
        if (mHbkLive2dRenderer != null && !TextUtils.isEmpty(actName)) {
            mHbkLive2dRenderer.startMotion(actName, 0, priority);
        }
    }

    @Override
    public int requestRender(int textureName) {
        // The driver controller is refreshed before any frame work, and even when nothing is
        // rendered.
        useCurDriverModel();

        if (isDebugBkRender()) {
            long currentThread = Thread.currentThread().getId();

            new StringBuilder().append("requestRender: threadId=").append(currentThread);
        }

        // The wrapper and engine are created together in start and cleared together in stop, so a
        // non-null wrapper implies the engine exists.
        if (mRenderWrapper != null) {
            mGLRenderEngine.setInputTextureName(textureName);
            mRenderWrapper.requestRender();
            // -1 is returned instead when start has not run or stop has cleared the wrapper.
            return mGLRenderEngine.getOutputTextureName();
        }
        return -1;
    }
}
