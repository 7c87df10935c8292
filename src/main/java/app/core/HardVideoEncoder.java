/*
 * Adapts a pluggable encode core to the IVideoEncoder contract for GPU frames. start asks the
 * listener for a core, falls back to DefaultEncodeCore, and routes the core's results back to
 * mListener through coreListener. Each drainData call checks the config, core and drawer. It then
 * either draws the frame's texture right after preEncode, or first renders it into an offscreen
 * texture sized to drawData and draws that, and finishes with afterEncode. The started and
 * waitingEncode flags report the wait for the first frame to TrackerHub, and stop releases the
 * core, drawing resources and framebuffer and resets the state fields.
 */
package app.core;

import android.opengl.GLES20;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.encode.api.video.EncodeConfig;
import com.dallevex.mint.encode.api.video.EncodeData;
import com.dallevex.mint.encode.api.video.IVideoEncoder;
import com.dallevex.mint.encode.api.video.core.IEncodeCore;

import java.nio.ByteBuffer;

/**
 * 硬件视频编码帧编码器
 */
public class HardVideoEncoder extends IVideoEncoder {

    private static final String TAG = "HardVideoEncoder";

    @Nullable
    public IEncodeCore encodeCore;

    /**
     * -1 means no offscreen texture or framebuffer exists; initFrameBuffer relies on this to
     * decide whether to create them.
     */
    public int textureId = -1;
    public int frameBufferId = -1;

    /**
     * Size the current offscreen texture was made for, compared with drawData on each frame to
     * detect a resize.
     */
    public int frameWidth = 0;
    public int frameHeight = 0;

    /**
     * started is true only between a successful start and the next drainData; waitingEncode then
     * stays true until endEncodeWait or stop clears it.
     */
    public boolean started = false;
    public boolean waitingEncode = false;
    @Nullable
    public EncodeConfig config;

    public IEncodeCore.Listener coreListener = new IEncodeCore.Listener() {
        @Override
        public void onEncodeResult(@NonNull EncodeData data) {
            // mListener is read into a local once, so the null check and the call cannot see
            // different values if it changes concurrently.
            IVideoEncoder.Listener listener = mListener;
            if (listener != null) {
                listener.onEncodeResult(data);
            }
        }

        @Override
        public void freeBuffer(@NonNull ByteBuffer byteBuffer) {
        }
    };

    @Override
    public boolean start(@NonNull EncodeConfig config) {
        HardVideoEncoder.this.config = config;
        started = false;
        waitingEncode = false;
        LogHelper2.info(TAG, "start, config=" + config);
        TrackerHub.getInstance().encodeInit(3, "编码器创建");
        // Without a listener, encodeCore keeps whatever it held before, so the default core is
        // built only if that is also null.
        if(mListener != null){
            encodeCore = mListener.onCreateEncodeCore(true,config.isUseHuyaEncode);
        }
        if(encodeCore == null){
            TrackerHub.getInstance().encodeInit(4, "默认编码器创建");
            encodeCore = new DefaultEncodeCore();
            LogHelper2.error(TAG, "createEncodeCore fail, so use default core");
        }
        encodeCore.setListener(coreListener);
        // The core's own start result becomes both the started flag and this method's return
        // value.
        started = encodeCore.start(config);
        LogHelper2.info(TAG, "start, config finish!res:"+started);
        return started;
    }

    @Override
    public void drainData(@NonNull FrameData frameData) {
        // The first frame after start ends the started phase and opens an encode wait in
        // TrackerHub; later frames skip this step.
        if (started) {
            started = false;
            waitingEncode = true;
            TrackerHub.getInstance().encodeWait(1, "编码");
        }
        if (config == null || config.drawData == null) {
            LogHelper2.error(TAG, "drainData, mConfig or mDrawData is null");
            endEncodeWait(config == null? "EncodeConfig is null":"DrawData is null");
            return;
        }

        if (encodeCore == null) {
            LogHelper2.error(TAG, "drainData, mHardEncodeCore is null.");
            endEncodeWait("HardEncodeCore is null");
            return;
        }
        if(!encodeCore.isReady()){
            LogHelper2.error(TAG, "drainData, mHardEncodeCore is not ready.");
            endEncodeWait("HardEncodeCore is not ready");
            return;
        }
        ProgramDrawer programDrawer = frameData.drawer(config.drawExt, config.draw2d);

        if (programDrawer == null) {
            LogHelper2.error(TAG, "onResult drawer == null");
            endEncodeWait("drawer is null");
            return;
        }
        // The core is given the frame's timestamp before anything is drawn for it.
        encodeCore.encode(null, frameData.timestamp, frameData.videoCollect);

        // In self-texture mode no offscreen buffer is needed, so any earlier one is deleted and
        // drawData draws the source texture directly after preEncode.
        if(config.drawData.isOnlySelfTexture()) {
            destroyFrameBuffer();
            encodeCore.preEncode();
            config.drawData.setOnlySelfTexture(frameData.textureId,frameData.textureTarget);
            config.drawData.draw(config.drawExt, config.draw2d, frameData.transform);
        }else {
            initFrameBuffer();
            // Otherwise the frame is first rendered into the offscreen texture. Framebuffer 0 is
            // bound again before preEncode, so the final draw of textureId through programDrawer
            // does not target the framebuffer that texture is attached to.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
            config.drawData.setTextureRect(frameData.textureId, frameData.textureTarget,frameData.width,frameData.height);
            config.drawData.draw(config.drawExt, config.draw2d, frameData.transform);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            encodeCore.preEncode();
            programDrawer.drawWithMatrix(textureId, GlUtil.IDENTITY_MATRIX, -1);
        }
        // Drops the last three digits of the timestamp, e.g. 1234567 becomes 1234000, before
        // afterEncode.
        long timestampMicro = frameData.timestamp / 1000;
        timestampMicro = timestampMicro * 1000;
        encodeCore.afterEncode(timestampMicro);

    }

    @Override
    public void requireAnVideoIFrame() {
        if (encodeCore != null) {
            encodeCore.requireAnVideoIFrame();
        }
    }

    @Override
    public void stop() {
        LogHelper2.info(TAG, "stop");
        if (encodeCore != null) {
            encodeCore.stop();
            encodeCore = null;
        }

        if (config != null && config.drawData != null) {
            config.drawData.releaseAll();
        }
        destroyFrameBuffer();
        frameWidth = 0;
        frameHeight = 0;
        config = null;
        started = false;
        waitingEncode = false;
    }

    @Override
    public void adjustBitRate(int bitRate) {
        if (encodeCore != null) {
            encodeCore.adjustBitRate(bitRate);
        }
    }

    /**
     * Reports -1 with the reason once per wait; later calls do nothing until a new wait opens.
     */
    public final void endEncodeWait(String reason) {
        if (waitingEncode) {
            waitingEncode = false;
            TrackerHub.getInstance().encodeWait(-1, reason);
        }
    }
    /**
     * Needs a current GL context on this thread; the texture takes drawData's size, which is
     * recorded so initFrameBuffer can spot a change.
     */
    public final void createFrameBuffer() {
        if (config == null) {
            LogHelper2.error(TAG, "createFrameBuffer, mConfig is null.");
            return;
        }
        DrawData drawData = config.drawData;
        textureId = GlTextureUtil.createTexture(GLES20.GL_TEXTURE_2D, drawData.width, drawData.height);
        frameWidth = drawData.width;
        frameHeight = drawData.height;
        frameBufferId = GlTextureUtil.genFrameBuffer();
        GlTextureUtil.attachTexture(GLES20.GL_FRAMEBUFFER, frameBufferId, GLES20.GL_TEXTURE_2D, textureId);
    }

    public final void destroyFrameBuffer() {
        // Stores whatever the delete helpers return, and initFrameBuffer then compares those
        // values with -1.
        textureId = GlTextureUtil.deleteTexture(textureId);
        frameBufferId = GlTextureUtil.deleteFrameBuffer(frameBufferId);
    }

    public final void initFrameBuffer() {
        if (config == null) {
            LogHelper2.error(TAG, "initFrameBuffer, mConfig is null.");
            return;
        }

        // Creates the buffer on first use and rebuilds it when drawData's size no longer matches;
        // otherwise the existing one is reused.
        if (textureId == -1 && frameBufferId == -1) {
            createFrameBuffer();
        } else if (frameWidth != config.drawData.width || frameHeight != config.drawData.height) {
            destroyFrameBuffer();
            createFrameBuffer();
        }
    }
}
