/*
 * Builds an OpenGL ES 2.0 framebuffer whose attachments are picked by flag bits: a color texture,
 * a color renderbuffer and a depth renderbuffer. The constructor creates the chosen attachments
 * first, then createFramebuffer attaches whichever ids are set, so that order must hold. The id
 * fields use -1 to mean absent; release deletes only present objects and resets each field, so a
 * second release does nothing. create adds a size check against a queried limit and a status
 * check, and returns null instead of an unusable buffer. All calls need a GL context that is
 * current on the calling thread.
 */
package app.core;

import android.opengl.GLES20;

public class FrameBuffer {
    public int framebufferId = -1;

    public int textureId = -1;

    public int colorBuffer = -1;

    public int depthBuffer = -1;

    // Flag bits: 1 creates a color texture, 4 a color renderbuffer, 2 a depth renderbuffer
    public FrameBuffer(int width, int height, int depthStencil) {
        // Each bit is tested on its own, so 3 creates a texture and a depth renderbuffer, and 0
        // yields a framebuffer with nothing attached.
        if (1 == (1 & depthStencil))
            createTexture(width, height);
        if (4 == (4 & depthStencil))
            createRenderbuffer(width, height, 4);
        if (2 == (2 & depthStencil))
            createRenderbuffer(width, height, 2);

        // Runs last because it attaches only the ids already assigned above.
        createFramebuffer();
    }

    public static FrameBuffer create(int width, int height, int flag) {
        int[] maxRenderbufferSize = new int[1];
        GLES20.glGetIntegerv(34024, maxRenderbufferSize, 0);
        FrameBuffer frameBuffer = null;
        // Both dimensions must be strictly below the limit, so a width equal to it returns null
        // without creating any GL object.
        if (maxRenderbufferSize[0] > width && maxRenderbufferSize[0] > height) {
            FrameBuffer newBuffer = new FrameBuffer(width, height, flag);
            // Binding first makes the status check inspect this framebuffer; unbind then restores
            // binding 0.
            newBuffer.bind();
            int status = GLES20.glCheckFramebufferStatus(36160);
            newBuffer.unbind();
            // Any status other than 36053 deletes everything the constructor made, and the method
            // returns null.
            if (36053 != status) {
                newBuffer.release();
            } else {
                frameBuffer = newBuffer;
            }
        }
        return frameBuffer;
    }

    public int getTextureId() {
        return textureId;
    }

    public void bind() {
        GLES20.glBindFramebuffer(36160, framebufferId);
    }

    public void unbind() {
        GLES20.glBindFramebuffer(36160, 0);
    }

    public final void createFramebuffer() {
        int[] ibuffer = new int[1];
        GLES20.glGenFramebuffers(1, ibuffer, 0);
        framebufferId = ibuffer[0];
        GLES20.glBindFramebuffer(36160, framebufferId);
        if (-1 != textureId) {
            GLES20.glFramebufferTexture2D(36160, 36064, 3553, textureId, 0);
        }
        if (-1 != colorBuffer) {

            GLES20.glFramebufferRenderbuffer(36160, 36064, 36161, colorBuffer);
        }
        if (-1 != depthBuffer) {

            GLES20.glFramebufferRenderbuffer(36160, 36096, 36161, depthBuffer);
        }
        // Restores binding 0 so construction does not leave its own framebuffer bound.
        GLES20.glBindFramebuffer(36160, 0);
    }

    public final void createTexture(int width, int height) {

        int[] ibuffer = new int[1];
        GLES20.glGenTextures(1, ibuffer, 0);
        textureId = ibuffer[0];
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, textureId);
        GLES20.glTexParameteri(3553, 10241, 9729);

        GLES20.glTexParameteri(3553, 10240, 9729);

        GLES20.glTexParameteri(3553, 10242, 33071);

        GLES20.glTexParameteri(3553, 10243, 33071);

        // Null data allocates width×height storage without uploading any pixels.
        GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);

        GLES20.glBindTexture(3553, 0);
    }

    public final void createRenderbuffer(int width, int height, int flag) {

        int[] ibuffer = new int[1];
        GLES20.glGenRenderbuffers(1, ibuffer, 0);
        GLES20.glBindRenderbuffer(36161, ibuffer[0]);
        if (4 == flag) {
            colorBuffer = ibuffer[0];
            GLES20.glRenderbufferStorage(36161, 32854, width, height);
        } else if (2 == flag) {
            depthBuffer = ibuffer[0];
            GLES20.glRenderbufferStorage(36161, 33189, width, height);

        }
        GLES20.glBindRenderbuffer(36161, 0);
    }

    public void release() {

        if (-1 != textureId) {
            int[] tex = new int[1];
            tex[0] = textureId;
            GLES20.glDeleteTextures(1, tex, 0);
            textureId = -1;
        }
        if (-1 != colorBuffer) {
            int[] clr = new int[1];
            clr[0] = colorBuffer;
            GLES20.glDeleteRenderbuffers(1, clr, 0);
            colorBuffer = -1;
        }
        if (-1 != depthBuffer) {
            int[] dep = new int[1];
            dep[0] = depthBuffer;
            GLES20.glDeleteRenderbuffers(1, dep, 0);
            depthBuffer = -1;
        }
        if (-1 != framebufferId) {
            int[] fbs = new int[1];
            fbs[0] = framebufferId;

            GLES20.glDeleteFramebuffers(1, fbs, 0);
            framebufferId = -1;
        }
    }
}
