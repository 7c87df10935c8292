/*
 * Renders into an offscreen texture. The constructor compiles a program from shader source, or
 * from raw resources read into strings. It then asks the subclass for its filter and calls
 * initProgram only if program creation did not return -1. Both hooks run inside this constructor,
 * before the subclass's own field initializers. setSize skips unchanged sizes and otherwise calls
 * allocate, which deletes the old texture and framebuffer and makes a new pair. Every method
 * issues GLES20 calls and needs a current GL context on the calling thread.
 */
package app.core;

import android.content.Context;
import android.opengl.GLES20;

import java.util.LinkedList;

public abstract class GlFrameBuffer {

    public abstract void initProgram();

    public abstract GlFilter createFilter();

    public GlFilter shaderFilter;
    /**
     * Holds -1 when program creation failed, which is the case where initProgram is skipped.
     */
    public int programId;

    public volatile int[] textures;
    public volatile int[] framebuffers;
    public int width, height;

    public GlFrameBuffer(Context context, int vertexShaderRawId, int fragmentShaderRawId) {
        this(GlUtil.readRawResource(context, vertexShaderRawId), GlUtil.readRawResource(context, fragmentShaderRawId));
    }

    public GlFrameBuffer(String vertexShaderCode, String fragmentShaderCode) {
        programId = GlUtil.createProgram(vertexShaderCode, fragmentShaderCode);

        shaderFilter = createFilter();

        new LinkedList<>();

        if (programId != -1) {
            initProgram();
        }
    }

    /**
     * 设置纹理渲染大小
     */
    public void setSize(int pWidth, int pHeight) {

        // Width and height start at 0, so setSize(0, 0) on a new object allocates nothing;
        // repeating the current size keeps the existing texture.
        if (width == pWidth && height == pHeight) {
            return;
        }

        this.width =  pWidth;
        this.height = pHeight;

        allocate(width, height);
    }

    public void allocate(int pWidth, int pHeight) {
        // 重建之前, 之前删除
        release();

        // release has just set framebuffers to null, so each allocate call generates a fresh pair.
        if (framebuffers == null) {
            framebuffers = new int[1];
            textures = new int[1];

            // 创建一个帧缓冲区对象
            GLES20.glGenFramebuffers(1, framebuffers, 0);
            // 创建一个空的纹理填充帧缓冲区
            GLES20.glGenTextures(1, textures, 0);

            int textureID = ArrayUtils2.getInt(textures, 0, 0);
            int framebufferID = ArrayUtils2.getInt(framebuffers, 0, 0);
            attachTexture(textureID, framebufferID, pWidth, pHeight);
        }
    }


    /**
     * The texture gets RGBA storage with no data, so its contents are undefined until drawn into.
     * At the end texture unit 0 and the framebuffer are bound to 0, not to whatever was bound
     * before.
     */
    public void attachTexture(int pTextureID, int pFramebufferID, int pWidth, int pHeight) {
        // 绑定纹理
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, pTextureID);
        // 指定纹理图片
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, pWidth, pHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        // 指定纹理过滤方式, 如果需要
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Non-mipmap filters keep the texture complete without any mipmap levels.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        // 设置S轴T轴拉伸方式
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        // In GLES 2.0 a non-power-of-two size such as 720x1280 is usable only with edge clamping
        // and no mipmaps.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        // 绑定帧缓冲对象
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, pFramebufferID);
        // 指定颜色缓冲区的目标图片,
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, pTextureID, 0);

        // 解除纹理绑定, 返回默认绑定
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }


    /**
     * Calling again does nothing, since both arrays are null by then.
     */
    public void release() {
        if (textures != null) {
            GLES20.glDeleteTextures(1, textures, 0);
            textures = null;
        }
        if (framebuffers != null) {
            GLES20.glDeleteFramebuffers(1, framebuffers, 0);
            framebuffers = null;
        }

    }

}
