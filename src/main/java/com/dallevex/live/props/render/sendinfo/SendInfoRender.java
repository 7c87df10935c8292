/*
 * Renders a gift-sender info bubble into a GL texture by drawing with a Canvas on a Surface that
 * wraps a SurfaceTexture, then showing that texture in draw(). updateData takes the buffer size
 * from SenderInfoData, creates or resizes the texture chain via prepareTexture, stores the
 * normalized rect and calls loadAvatar. loadAvatar paints through drawContent, either at once or
 * after the avatar image arrives. Each posted canvas fires onFrameAvailable, which latches the
 * frame and sets the frameAvailable flag that draw waits for. clearRender hides the content again,
 * and release tears everything down to the state where textureId is -1.
 */
package com.dallevex.live.props.render.sendinfo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.opengl.GLES20;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Surface;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.live.utils.image.ImageLoaderListener;
import com.dallevex.mtp.utils.StringUtils;

import app.core.AnimData;
import app.core.BaseRenderer;
import app.core.GiftBubbleDrawer;
import app.core.GlTextureHelper;
import app.core.GlTextureUtil;
import app.core.ImageLoaderProxy;
import app.core.RenderLogUtil;
import app.core.TextureDrawer3;

public class SendInfoRender extends BaseRenderer implements SurfaceTexture.OnFrameAvailableListener {
    /**
     * isEmpty treats -1 as no texture allocated, so draw does nothing until prepareTexture has
     * run.
     */
    public int textureId = -1;
    //单位是像素
    public int width = 0;
    public int height = 0;
    /**
     * Edges are fractions of the target size, not pixels: draw multiplies left/right by width and
     * top/bottom by height.
     */
    public RectF rect = new RectF();
    public int style = 0;
    public int count;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public Bitmap avatarBitmap = null;
    /**
     * Set by onFrameAvailable after a frame is latched and cleared by clearRender; draw skips the
     * texture while it is false.
     */
    public boolean frameAvailable = false;
    public String avatar;
    public String text;
    /**
     * Mode 0 draws text with style, mode 1 draws spannableText with style 0, mode 3 makes
     * loadAvatar skip loading the image, and any other value posts an untouched canvas.
     */
    public int mode;
    public SpannableStringBuilder spannableText;

    /**
     * These pixel sizes size the buffer until updateData replaces them with values from
     * SenderInfoData.
     */
    public SendInfoRender(int width, int height) {
        new Paint();
        this.height = height;
        this.width = width;
    }

    @Override
    public boolean isNeedRefresh() {
        // Always true, so this renderer reports needing a refresh on every check.
        return true;
    }

    /**
     * The flag drops at once so draw stops showing the old texture; the surface itself is wiped
     * later on mHandler's thread, and only the flag changes when mHandler is null.
     */
    public void clearRender() {
        frameAvailable = false;
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (surface != null) {
                        try {
                            Canvas canvas = surface.lockCanvas(null);
                            // lockCanvas can return null, and unlockCanvasAndPost may only follow
                            // a successful lock.
                            if (canvas == null) {
                                return;
                            }
                            // CLEAR mode replaces pixels with full transparency instead of
                            // blending over the old bubble.
                            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            surface.unlockCanvasAndPost(canvas);
                        } catch (IllegalArgumentException e) {
                            RenderLogUtil.error("SendInfoRender", "clearRender failed: " + e.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds the texture, SurfaceTexture and Surface once; later calls only resize the buffer, so
     * the surface and listener are kept across updates.
     */
    public final void prepareTexture(int width, int height) {
        if (surface == null) {
            L.info("SendInfoRender", "createTexture, width=%d, height=%d", width, height);
            textureId = GlTextureUtil.createTexture();
            surfaceTexture = new SurfaceTexture(textureId);
            surfaceTexture.setDefaultBufferSize(width, height);
            // Every canvas posted to surface now calls onFrameAvailable on this object.
            surfaceTexture.setOnFrameAvailableListener(this);
            surface = new Surface(surfaceTexture);
        } else if (surfaceTexture != null) {
            surfaceTexture.setDefaultBufferSize(width, height);
        }
    }

    public final void destroyTexture() {
        L.info("SendInfoRender", "destroyTexture");
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.detachFromGLContext();
            surfaceTexture.release();
            surfaceTexture = null;
        }
        // The returned value is stored so textureId holds whatever deleteTexture reports, which
        // isEmpty then reads.
        textureId = GlTextureHelper.deleteTexture(textureId);
        width = 0;
        height = 0;
    }

    @Override
    public void draw(TextureDrawer3 textureBg, TextureDrawer3 textureDrawer, int width, int height) {
        if (!isEmpty()) {
            // Example: rect 0.1, 0.2, 0.6, 0.5 on a 1000x800 target gives x 100, y 160, width
            // 600-100=500 and height 400-160=240; each edge is truncated before subtracting.
            int x = (int) (rect.left * width);
            int y = (int) (rect.top * height);
            int curWidth = (int) (rect.right * width) - (int) (rect.left * width);
            int curHeight = (int) (rect.bottom * height) - (int) (rect.top * height);
            if (frameAvailable) {
                GLES20.glViewport(x, y, curWidth, curHeight);
                textureDrawer.drawDefault(textureId, GlTextureHelper.flipMatrix, -1);
            }
        }
    }

    /**
     * Called from loadAvatar or its image callbacks; posting the canvas queues a frame that
     * reaches onFrameAvailable, and any exception is logged and dropped.
     */
    public void drawContent() {
        if (surface != null) {
            try {
                Canvas canvas = surface.lockCanvas(null);
                if (canvas == null) {
                    return;
                }
                // mode 0 draws the plain text, mode 1 the spannable text
                if (mode == 0) {
                    GiftBubbleDrawer.drawBubbleView(ArkValue.gContext, canvas, count, text, style, avatarBitmap, width, height, true);
                } else if (mode == 1) {
                    GiftBubbleDrawer.drawBubbleView(ArkValue.gContext, canvas, count, spannableText, 0, avatarBitmap, width, height, false);
                }
                surface.unlockCanvasAndPost(canvas);
            } catch (Exception e) {
                L.error("SendInfoRender", "drawContent failed: " + e.getMessage());
            }
        }
    }

    public SendInfoRender setAvatar(String pic) {
        // The cached bitmap is cleared only when the URL changes, so setting the same URL keeps
        // the old image.
        if (!StringUtils.equal(this.avatar, pic)) {
            avatarBitmap = null;
        }
        this.avatar = pic;
        return this;
    }

    public SendInfoRender setCount(int count) {
        this.count = count;
        return this;
    }

    public SendInfoRender setStyle(int style) {
        this.style = style;
        return this;
    }

    public SendInfoRender setText(String text) {
        this.text = text;
        return this;
    }

    public final boolean isEmpty() {
        return textureId == -1;
    }

    @Override
    public void updateData(AnimData data) {
        L.debug("SendInfoRender", "updateData: %s %d ", text, count);
        // Only SenderInfoData carries a size; other data keeps the current width and height.
        if (data instanceof SenderInfoData) {
            width = ((SenderInfoData) data).getWidth();
            height = ((SenderInfoData) data).getHeight();
        }
        prepareTexture(width, height);
        // The rect object is shared with data, not copied.
        this.rect = data.rect;
        // Runs last so drawing uses the size and texture prepared above.
        loadAvatar();
    }

    public void setSpannableText(SpannableStringBuilder text) {
        this.spannableText = text;
    }

    public SendInfoRender setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public final void loadAvatar() {
        // With no avatar URL or in mode 3 the bubble is drawn at once without loading the image.
        if (!TextUtils.isEmpty(avatar) && mode != 3) {
            ImageLoaderProxy.getInstance().loadCircleImageOnly(ArkValue.gContext, avatar, new ImageLoaderListener<Drawable>() {
                @Override
                public void onLoadSuccess(Drawable drawable) {
                    Bitmap bitmap = null;
                    if (drawable instanceof BitmapDrawable) {
                        bitmap = ((BitmapDrawable) drawable).getBitmap();
                    }
                    if (bitmap != null) {
                        avatarBitmap = bitmap;
                        drawContent();
                    }
                }

                @Override
                public void onFail() {
                    // On failure the bubble is still drawn, using whatever avatarBitmap already
                    // holds.
                    drawContent();
                }
            });
        } else {
            drawContent();
        }
    }


    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Guards against a callback arriving after destroyTexture has nulled the SurfaceTexture.
        if (this.surfaceTexture == null) {
            return;
        }
        // updateTexImage copies the newest posted canvas into textureId and needs the GL context
        // that owns that texture.
        this.surfaceTexture.updateTexImage();
        frameAvailable = true;
    }

    @Override
    public void release() {
        destroyTexture();
    }
}
