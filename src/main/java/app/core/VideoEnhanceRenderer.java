/*
 * Draws YUV frames through a YuvTextureRenderer and can first pass the Y plane through an
 * enhancement interface from HYCVideoEnhanceManager. renderFrame counts the frames since the last
 * size change and keeps enhancement off for the first five. After that, a size change rechecks
 * support and rebuilds the interface. A positive enhancement result skips the raw Y upload, while
 * U and V are always uploaded. enhanceEntry gathers support, timing and state reports, and an
 * optional dump appends each frame's raw planes to a file.
 */
package app.core;

import android.os.Environment;

import com.dallevex.hyrender.HYRDefine;
import com.dallevex.hyrender.api.HYCVideoEnhanceManager;
import com.dallevex.hyrender.common.VideoEnhanceEntry;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import static android.opengl.GLES20.GL_LUMINANCE;
import static android.opengl.GLES20.GL_LUMINANCE_ALPHA;
import static android.opengl.GLES20.GL_RGB;
import static android.opengl.GLES20.GL_TEXTURE1;
import static android.opengl.GLES20.GL_UNSIGNED_BYTE;
import static android.opengl.GLES20.glActiveTexture;
import static android.opengl.GLES20.glUniform1i;

public class VideoEnhanceRenderer {
    public final YuvTextureRenderer drawer;

    public int videoWidth;
    public int videoHeight;
    public FileOutputStream dumpStream;
    public boolean dumpEnabled = false;
    public byte[] dumpBuffer;
    public Object enhanceInterface;
    public final VideoEnhanceEntry enhanceEntry;
    /**
     * Set by setVideoSize when the dimensions change; renderFrame clears it once five frames have
     * arrived at the new size and rebuilds the interface then.
     */
    public boolean sizeChanged = false;
    /**
     * True until the first frame is rendered with enhancement enabled after an interface is
     * created; that frame triggers onFirstEnhanceOut.
     */
    public boolean firstFrame = true;
    public HYRDefine.OnVideoEnhanceListener enhanceListener = null;
    public boolean enhanceEnabled = false;
    /**
     * Frames rendered since construction or since the last dimension change; the threshold of five
     * gates support checks and interface creation.
     */
    public long frameCount = 0;

    public VideoEnhanceRenderer(int width, int height, float x, float y, float z) {
        // Four vertices of five floats each: the first component is -1 or 1, the second is x or y,
        // the third is z, and the last two are a 0/1 pair for each corner.
        float[] vertices = new float[]{
                -1.0f, x, z, 0.0f, 1.0f,-1.0f, y, z, 0.0f, 0.0f,
                1.0f, y, z, 1.0f, 0.0f, 1.0f, x, z, 1.0f, 1.0f,
        };
        drawer = new YuvTextureRenderer(vertices, width, height);
        enhanceEntry = new VideoEnhanceEntry(false);
    }

    public final boolean isEnhancing(){
        // False whenever the flag is off or the interface is null, so an enhancer that is enabled
        // but unsupported or has failed reports as not enhancing.
        return enhanceEnabled && enhanceInterface != null;
    }

    /**
     * Releases the drawer and the interface and closes any dump stream, so the next dumped frame
     * opens a new file. The interface comes back only through enableEnhance with a changed flag or
     * through renderFrame's size-change path.
     */
    public void setSurfaceSize(int width, int height) {
        drawer.release(width, height);
        HYCVideoEnhanceManager.releaseEnhanceInterface(enhanceInterface);
        enhanceInterface = null;
        if (dumpStream != null) {
            try {
                dumpStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            dumpStream = null;
        }
    }

    public void enableEnhance(boolean enable){
        // Returns early when the flag is unchanged, so passing the current value never recreates a
        // released interface.
        if(enhanceEnabled == enable){
            return;
        }
        enhanceEnabled = enable;
        // An interface is created only when enhanceEntry reports support and none exists yet;
        // enabling without support falls to the release branch.
        if (enhanceEnabled && enhanceEntry.getSupport()) {
            if(enhanceInterface == null) {
                firstFrame = true;
                long tstart = System.currentTimeMillis();
                enhanceInterface = HYCVideoEnhanceManager.createEnhanceInterface(enhanceListener, enhanceEntry);
                long tend = System.currentTimeMillis();
                enhanceEntry.updateInitSdkTime(tstart, tend);
            }
        } else {
            HYCVideoEnhanceManager.releaseEnhanceInterface(enhanceInterface);
            enhanceInterface = null;
        }
        enhanceEntry.onEnhanceUpdate(isEnhancing());
        HyCodecLogger.info("RawFrameRender/Monitor", "enableEnhance "+enable+", mEnhanceInterface:"+enhanceInterface+", support:"+enhanceEntry.getSupport());
    }

    /**
     * Copies only the Y plane, width*height bytes from offsetY, into a new array on every frame,
     * leaving frame.data positioned after the Y plane. Returns -1 when there is no interface.
     */
    public final int runEnhance(RenderFrame frame){
        int enhanceRet = -1;
        if(enhanceInterface != null) {
            int width = frame.width;
            int height = frame.height;
            byte[] nv12 = new byte[width * height];
            frame.data.position(frame.offsetY);
            frame.data.get(nv12, 0, width * height);
            enhanceRet = enhanceEntry.tryRunEnhance(enhanceInterface, nv12, width, height);
        }
        // A result of zero or less counts as failure. The interface is dropped and stays null
        // until enableEnhance or a size change recreates it, so renderFrame falls back to the raw
        // Y upload.
        if(enhanceRet <= 0 && enhanceInterface != null){
            HyCodecLogger.info("RawFrameRender/Monitor", "enableEnhance fail: ret:"+enhanceRet);
            HYCVideoEnhanceManager.releaseEnhanceInterface(enhanceInterface);
            enhanceInterface = null;
            enhanceEntry.onEnhanceUpdate(isEnhancing());
        }
        return enhanceRet;
    }

    public float[] getVertices() {
        return drawer.getMatrix();
    }

    public float[] getTexCoords() {
        return drawer.getInverseMatrix();
    }

    public void setTextureRect(int x, int y, int width, int height, int len) {
        drawer.draw(x, y, width, height, len);
    }

    public void resetEnhanceInfo(String modelName){
        HyCodecLogger.info("RawFrameRender/Monitor", "resetEnhanceInfo enable:"+enhanceEnabled+" modelName:"+modelName);

        enhanceEntry.setModelName(modelName);
        // Support is rechecked only once five frames have passed at the current size; an
        // unsupported result releases a live interface and zeroes its init time.
        if(frameCount >= 5){
            enhanceEntry.checkSupport();
        }

        if(!enhanceEntry.getSupport() && enhanceInterface != null){
            enhanceEntry.updateInitSdkTime(0,0);
            HYCVideoEnhanceManager.releaseEnhanceInterface(enhanceInterface);
            enhanceInterface = null;
        }
        enhanceEntry.onEnhanceUpdate(isEnhancing());
    }

    public void setGlVersion(int GlVersion){
        enhanceEntry.setGLVersion(GlVersion);
    }

    public void setUniformInt(int location, int value){
        // Applies to whichever GL program is currently in use, so it must run on the GL thread
        // after that program is bound.
        glUniform1i(location, value);
    }

    public void setFloatParam(float val) {
        drawer.setAlpha(val);
    }

    public void setIntParam(int val) {
        drawer.setMode(val);
    }

    public void setIntParams(int w, int h) {
        drawer.setOffset(w, h);
    }

    public void setEnhanceListener(HYRDefine.OnVideoEnhanceListener listener){
        enhanceListener = listener;
        enhanceEntry.setVideoEnhanceListener(listener);
        HyCodecLogger.info("RawFrameRender/Monitor", "setVideoEnhanceListener "+listener);
    }

    public void setTransform(int x, int y, int width, int height) {
        drawer.setViewport(x, y, width, height);
    }

    public void setVideoSize(int width, int height, int len) {
        // The crop is applied on every call. Only a change in width or height resets frameCount
        // and sets sizeChanged; for example, going from 1280x720 to 1920x1080 restarts the
        // five-frame count.
        drawer.setCrop(width, height, len);
        if ((width == videoWidth) && (height == videoHeight)) {
            return;
        }
        HyCodecLogger.info("RawFrameRender/Monitor", "setVideoSize origin.width:" + videoWidth
                + " origin.height:" + videoHeight + " new.width:" + width + " new.height:" + height + ", frame count:" + frameCount);
        videoWidth = width;
        videoHeight = height;
        frameCount = 0;
        sizeChanged = true;
    }

    public void uploadFrame(int width, int height, int offset, ByteBuffer buffer) {
        drawer.uploadYPlane(width, height, GL_RGB, offset, buffer);
    }

    public void renderFrame(RenderFrame frame) {
        // A frameFormat of 1 uploads the chroma planes as GL_LUMINANCE_ALPHA; any other value
        // uploads them as GL_LUMINANCE.
        int format = (1 == frame.frameFormat) ? GL_LUMINANCE_ALPHA : GL_LUMINANCE;
        enhanceEntry.addInputFrame(isEnhancing());
        // During the first five frames enhancement is held off: a live interface is released on
        // each of them and its init time zeroed.
        if(frameCount < 5) {
            enhanceEntry.onVideoSizeChange(videoWidth, videoHeight);
            if(enhanceInterface != null){
                enhanceEntry.updateInitSdkTime(0,0);
                HYCVideoEnhanceManager.releaseEnhanceInterface(enhanceInterface);
                enhanceInterface = null;
            }
        }
        // Runs once per size change: frames 0 to 4 pass through the block above, and the frame at
        // frameCount 5 rebuilds support and the interface.
        if(frameCount >= 5 && sizeChanged){
            sizeChanged = false;
            enhanceEntry.clear();
            enhanceEntry.onVideoSizeChange(videoWidth, videoHeight);
            enhanceEntry.checkSupport();
            HYCVideoEnhanceManager.releaseEnhanceInterface(enhanceInterface);
            enhanceInterface = null;
            if (enhanceEnabled && enhanceEntry.getSupport()) {
                firstFrame = true;
                long tstart = System.currentTimeMillis();
                enhanceInterface = HYCVideoEnhanceManager.createEnhanceInterface(enhanceListener, enhanceEntry);
                long tend = System.currentTimeMillis();
                enhanceEntry.updateInitSdkTime(tstart, tend);
            }
        }

        // do enhance
        int enhanceRet = -1;
        if(enhanceEnabled) {
            glActiveTexture(GL_TEXTURE1);
            enhanceRet = runEnhance(frame);
            // firstFrame is cleared on the first enabled frame whatever runEnhance returned,
            // including -1 when there is no interface.
            if(firstFrame){
                firstFrame = false;
                enhanceEntry.onFirstEnhanceOut();
                enhanceEntry.onEnhanceUpdate(isEnhancing());
            }
        }
        ByteBuffer planeBuffer = frame.data;
        // Each upload moves frame.data to its own plane offset before reading, so the position
        // runEnhance left behind does not matter.
        if(enhanceRet <= 0) {
            drawer.uploadYPlane(frame.width, frame.height, GL_LUMINANCE, GL_UNSIGNED_BYTE, planeBuffer.position(frame.offsetY));
        }
        drawer.uploadUPlane(frame.widthUV, frame.heightUV, format, GL_UNSIGNED_BYTE, planeBuffer.position(frame.offsetU));
        drawer.uploadVPlane(frame.widthUV, frame.heightUV, format, GL_UNSIGNED_BYTE, planeBuffer.position(frame.offsetV));

        frameCount++;
        if(dumpEnabled) {
            try {
                // The dump file is opened once and named from the first dumped frame's dimensions;
                // later frames append to it.
                if (dumpStream == null) {
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hyqyuv_" + frame.width + "x" + frame.height + ".yuv";
                    // The buffer is sized for the Y plane and reused for U and V, which must not
                    // be larger. It grows when a larger frame arrives.
                    dumpBuffer = new byte[frame.width * frame.height];
                    dumpStream = new FileOutputStream(path);
                }
                int len = frame.width * frame.height;
                if (dumpBuffer.length < len) {
                    dumpBuffer = new byte[len];
                }
                planeBuffer = frame.data;
                planeBuffer.position(frame.offsetY);
                planeBuffer.get(dumpBuffer, 0, len);
                dumpStream.write(dumpBuffer, 0, len);

                // U and V share the widthUV*heightUV length; for example, 320x180 chroma writes
                // 57600 bytes each after a 640x360 Y plane of 230400 bytes.
                len = frame.widthUV * frame.heightUV;
                planeBuffer.position(frame.offsetU);
                planeBuffer.get(dumpBuffer, 0, len);
                dumpStream.write(dumpBuffer, 0, len);

                planeBuffer.position(frame.offsetV);
                planeBuffer.get(dumpBuffer, 0, len);
                dumpStream.write(dumpBuffer, 0, len);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void release() {
        // Only resets the drawer's transform.
        drawer.resetTransform();
    }

    public void setDrawParams(int x, int y, int w, int h,  int len1, boolean len2, float[] floats, float[] floats1,
                              int[] ints, int loc, int size) {
        drawer.applyFilterParams(x, y, w, h, len1, len2, floats, floats1, ints, loc, size);
    }
}
