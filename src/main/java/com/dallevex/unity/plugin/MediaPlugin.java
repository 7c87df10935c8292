/*
 * Plays a media URL with MediaPlayer into a SurfaceTexture on a dedicated handler thread, and
 * hands each decoded frame to Unity as the id of an offscreen texture. The message code sent to
 * handler chooses the work: code 1 starts playback, creating the EGL helper on first use; code 2
 * renders a pending frame; code 3 releases the player. onFrameAvailable only raises a flag, and
 * renderFrame (run by code 2) consumes it. Frames therefore reach Unity only as often as code 2
 * messages arrive. The EGL helper is created on the handler thread before the first startPlay
 * runs.
 */
package com.dallevex.unity.plugin;

import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.EGLContext;
import android.opengl.GLES30;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Surface;

import com.duowan.U3D.YUVTexture;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.unity3d.player.UnityPlayer;

import app.core.EglHelper;
import app.core.FrameBufferBinder;
import app.core.FrameBufferTexture;
import app.core.TextureRenderer;

public class MediaPlugin implements SurfaceTexture.OnFrameAvailableListener {

    public static MediaPlugin instance;

    static {
        // Loading the class builds the shared instance, which starts the render thread and its
        // handler.
        instance = new MediaPlugin();
    }

    public HandlerThread renderThread;
    public Handler handler;
    public MediaPlayer player;
    public int videoWidth;
    public int videoHeight;
    public String url;

    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public FrameBufferTexture frameBuffer;
    public FrameBufferBinder filter;
    public boolean frameAvailable;
    public TextureRenderer renderer;
    public float[] texMatrix = new float[16];

    public EglHelper eglCore;
    public EGLContext eglContext;

    public MediaPlugin() {
        renderThread = new HandlerThread("unityRenderThread");
        renderThread.start();
        // Any exception from a message is printed and swallowed, so a failed start or render
        // leaves the thread running for later messages.
        handler = new Handler(renderThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                try {
                    switch (msg.what) {
                        case 3: {
                            releasePlayer();
                        }
                        break;
                        case 2: {
                            renderFrame();
                        }
                        break;
                        case 1: {
                            if (eglCore == null) {
                                eglCore = new EglHelper();
                                eglCore.initEgl(null, eglContext, 0, 0);
                            }
                            String _url = (String) msg.obj;
                            // A request for the URL that is already playing is ignored.
                            // releasePlayer empties url, so after a code 3 message the same URL
                            // starts again.
                            if (_url.equals(url)) {
                                return;
                            }
                            startPlay(_url);
                            // Assigned only after startPlay returns, because startPlay calls
                            // releasePlayer, which empties url; an earlier assignment would be
                            // wiped.
                            url = _url;
                        }
                        break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public final void releaseSurfaceTexture() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    /**
     * MediaPlayer.create returns a prepared player, or null if preparation fails; in that case
     * setSurface throws and startPlay's catch prints the error.
     */
    public final void createPlayer(Surface surface, String url) {
        player = MediaPlayer.create(UnityPlayer.currentActivity, Uri.parse(url));
        player.setSurface(surface);
        player.setLooping(true);
        player.start();
    }

    /**
     * Each start builds a fresh TextureRenderer whose texture id backs a new SurfaceTexture, and
     * this object is registered to receive its frame callbacks.
     */
    public final void startPlay(String url) {
        releasePlayer();
        texMatrix = new float[16];

        renderer = new TextureRenderer(UnityPlayer.currentActivity, 0, 0);

        surfaceTexture = new SurfaceTexture(renderer.getTextureId());
        surfaceTexture.setOnFrameAvailableListener(this);
        surface = new Surface(surfaceTexture);
        try {
            createPlayer(surface, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The player is stopped and released before the Surface it writes into, and the SurfaceTexture
     * goes last.
     */
    public final void releasePlayer() {
        url = "";
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        releaseSurfaceTexture();
    }

    public void renderFrame() {
        // Returns until onFrameAvailable has flagged a frame, and also after release has dropped
        // the SurfaceTexture.
        if (!frameAvailable || surfaceTexture == null) {
            return;
        }

        // Cleared before latching, so one flag leads to at most one updateTexImage.
        frameAvailable = false;

        try {
            surfaceTexture.updateTexImage();

            // The size is read from the player only while a dimension is still zero. A player that
            // has not reported a size yet gives 0, and the frame is skipped below.
            if (videoWidth == 0 || videoHeight == 0) {
                videoWidth = player.getVideoWidth();
                videoHeight = player.getVideoHeight();
            }

            if (videoWidth == 0 || videoHeight == 0) {
                return;
            }

            // Built once, at the first known video size (for example 1920x1080), and reused for
            // every later frame.
            if (frameBuffer == null) {
                frameBuffer = new FrameBufferTexture(UnityPlayer.currentActivity, videoWidth, videoHeight);
                filter = new FrameBufferBinder(frameBuffer);
            }

            Matrix.setIdentityM(texMatrix, 0);
            filter.bind();
            GLES30.glViewport(0, 0, videoWidth, videoHeight);
            renderer.draw(texMatrix);

            // After unbinding, the viewport is reset to the full display size so later drawing to
            // the default target covers the screen.
            filter.unbind();
            Point displaySize = new Point();
            UnityPlayer.currentActivity.getWindowManager().getDefaultDisplay().getSize(displaySize);
            GLES30.glViewport(0, 0, displaySize.x, displaySize.y);

            // Unity receives code 20 with JSON holding the offscreen texture id and the video
            // size.
            YUVTexture texture = new YUVTexture();
            texture.width = videoWidth;
            texture.height = videoHeight;
            texture.yuvTexPtr = frameBuffer.getTextureId();
            Unity3DCall.sendMessage(20, new Gson().toJson(texture, new TypeToken<YUVTexture>() {
            }.getType()));
        } catch (Exception e) {
            // Any GL or player exception drops this frame; the flag is already cleared, so the
            // next render waits for a new callback.
            return;
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        frameAvailable = true;
    }

}
