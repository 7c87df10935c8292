/*
 * Plays a video stream by pulling decoded frames from a frame buffer and handing them to a render
 * engine that draws into a view attached to a layout. The constructor builds the buffer and a
 * render, choosing a VR or plain render type from the config, and registers three inner listeners
 * on the render. startPlay links the buffer to the stream named by the data source and starts the
 * render, and stopPlay undoes the link through a cleanup stack. On each frame-ready callback the
 * buffer's state is copied into one reused RenderFrame for the render. On each rendering-info
 * callback the on-screen rectangle is stored, and SEI bytes from the buffer are split, grouped by
 * type and passed to the SEI listener, while surface events from the view become add or remove
 * attributes on the render.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.content.Context;

import com.dallevex.hyrender.HYRDefine;
import com.dallevex.hyrender.ILog;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.OBRenderFrameBuffer;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import ryxq.PictureGrid;
import ryxq.RenderAttributes;
import ryxq.RenderConfig;
import ryxq.RenderEngine;
import ryxq.RenderFrame;
import ryxq.SurfaceInfo;
import ryxq.VideoRender;

/**
 * Listener fields below are read from render callbacks; release nulls most of them, after which
 * those callbacks skip the client calls.
 */
public class HYMComOBSoftVideoPlayer extends HYMVideoPlayer {
    public static final String TAG = "HYMediaPlayer/ComOBSoftVideoPlayer";
    /**
     * Starts empty and is replaced in the constructor by a space plus the config description, so
     * every log line ends with it, separated by a space.
     */
    public String mDescription = "";
    public VideoRender mVideoRender = null;
    public HYMediaPlayer.OnErrorListener            	mErrorListener = null;
    public HYMediaPlayer.OnMonitorListener mMonitorLister = null;
    public HYMDataSource              	mDataSource = null;
    public HYMediaPlayer.OnVideoSizeListener    	mSizeListener = null;
    public HYMediaPlayer.OnRenderListener 			mRenderListener = null;
    public HYMediaPlayer.OnSeiDataListener mSeiDataListener;
    public HYMVideoLayout             	mVideoLayout = null;
    public boolean						mEnableTextureView = false;
    public boolean                  	mEnableGLSurfaceView = false;
    public boolean						mEnableVRMode = false;
    public int mVideoViewType = 0;//默认是SurfaceView

    /**
     * Source of decoded frames and SEI bytes; set in the constructor and nulled only by
     * onRenderDestroy, after which the frame, link and SEI-listener paths skip it.
     */
    public OBRenderFrameBuffer mRenderFrameBuffer = null;
    public RenderConfig mHYRConfig;
    /**
     * A single RenderFrame is reused for every frame: onDoFrameReady overwrites its fields before
     * each renderFrame call.
     */
    public RenderFrame mToRenderFrame;
    public int mRenderType;
    /**
     * Holds left, top, right and bottom of the last rendered picture; four slots from the
     * constructor, null after release.
     */
    public int[] mRenderPosition = null;
    /**
     * Collects undo steps pushed by startPlay; stopPlay flushes it.
     */
    public HYMCleanup mCleanup = new HYMCleanup("SoftVideoPlayer");

    /**
     * Instance fields, including the three listener objects declared further down, are initialized
     * before this body runs, so they are non-null when passed to the render here.
     */
    public HYMComOBSoftVideoPlayer(HYMediaConfig config, HYMediaPlayer.OnErrorListener listener) {
        mDescription = " " + config.getString("description");

        YCLog.info(TAG, "constructor config:" + config + " listener:" + listener + mDescription);
        mEnableTextureView = config.getBoolean("textureView");
        mEnableVRMode = config.getBoolean("VRMode");

        mErrorListener = listener;
        mRenderPosition = new int[4];
        registerRenderLog();

        // The field starts null, so this block runs on every construction.
        if (mRenderFrameBuffer == null) {
            mRenderFrameBuffer = new OBRenderFrameBuffer(true);
            mHYRConfig = new RenderConfig();

            // In VR mode the config must carry a non-null VRStyle, because getInVRStyle switches
            // on it and a switch on null throws NullPointerException.
            if (mEnableVRMode) {
                // Render type 1 for VR and 2 otherwise becomes the second argument of
                // createRender.
                mRenderType = 1;
                HYConstant.VRStyle vrStyle = (HYConstant.VRStyle) config.getObject("VRStyle");
                mHYRConfig.vrStyle = getInVRStyle(vrStyle);
            } else {
                mRenderType = 2;
            }

            // 通过配置选择不同的Render类型
            mVideoRender = VideoRender.createRender(1,
                    mRenderType,
                    null);

            // configure sends the whole config object, so setVRStyle and enableRender later edit
            // mHYRConfig and call configure again.
            mVideoRender.configure(mHYRConfig, mInRenderListener);
            RenderAttributes attr = new RenderAttributes();
            attr.putObject("attr_obj_setVideoSizeListener", mInSizeListener);
            mVideoRender.setAttributes(attr);

            // The frame listener receives onDoFrameReady, where frames are pulled from the buffer
            // and passed back to this render.
            attr = new RenderAttributes();
            attr.putObject("attr_obj_setDoFrameListener", mInFrameListener);
            mVideoRender.setAttributes(attr);

            mToRenderFrame = new RenderFrame();
        }
    }

    /**
     * Maps the public VR style to a bit mask by OR-ing a base value with an optional layout value;
     * for example panoramic180_3d_leftright gives 0x08 | 0x02 = 0x0A, and
     * panoramic360_3d_topbottom gives 0x01 | 0x06 = 0x07. A style with no case returns -1, and a
     * null style throws.
     */
    public static int getInVRStyle(HYConstant.VRStyle style) {
        int inStyle = -1;
        switch (style) {
            case panoramic360:
                inStyle = 0x01;
                break;
            case panoramic180:
                inStyle = 0x08;
                break;
            case panoramic360_3d_leftright:
                inStyle = 0x01 | 0x02;
                break;
            case panoramic360_3d_topbottom:
                inStyle = 0x01 | 0x06;
                break;
            case panoramic180_3d_leftright:
                inStyle = 0x08 | 0x02;
                break;
            case panoramic180_3d_topbottom:
                inStyle = 0x08 | 0x06;
                break;

        }
        return inStyle;
    }

    @Override
    public void startPlay() {

        YCLog.info(TAG, "startPlay" + mDescription);

        // link reads mDataSource without a null check, so setDataSource must be called before
        // startPlay.
        link();

        if (mVideoRender != null) {
            mVideoRender.start();
        }

        // The unlink step is stacked under the key startPlay so stopPlay's flush undoes the link;
        // unlink itself checks the buffer and the data source for null.
        mCleanup.push("startPlay", new Runnable() {
            @Override
            public void run() {
                unlink();
            }
        });
    }
    @Override
    public void stopPlay() {
        YCLog.info(TAG, "stopPlay isLink:" + mDescription);
        // Only the steps pushed into mCleanup are undone; the render is not stopped here and stays
        // allocated until release.
        mCleanup.flush();
    }

    @Override
    public void release() {
        YCLog.info(TAG, "release" + mDescription);

        // The render is released here only when no layout is attached or the GL view flag is off;
        // otherwise mVideoRender is left in place.
        if (mVideoLayout == null || !mEnableGLSurfaceView) {
            if (null != mVideoRender) {
                mVideoRender.release();//不是GLSurfaceView时在这里释放
                mVideoRender = null;
            }
        }

        // Nulling these makes getVideoPosition return null and makes the size, monitor and SEI
        // paths skip their client calls; mRenderListener is kept.
        mRenderPosition = null;
        mVideoLayout = null;
        mSeiDataListener = null;
        mMonitorLister = null;
        mSizeListener = null;
        mErrorListener = null;
    }

    @Override
    public void addVideoLayout(Context context, HYMVideoLayout layout) {
        // Re-adding the current layout does nothing; equals is called on the new layout, so the
        // null check has to come first.
        if (layout == null || layout.equals(mVideoLayout)) {
            YCLog.info(TAG, "addVideoView layout==null || layout equals mVideoLayout:" + mVideoLayout + mDescription);
            return;
        }

        // The previous layout's view is removed before a new view is attached, so only one layout
        // holds a view from this player.
        if (mVideoLayout != null) {
            YCLog.info(TAG, "removeVideoView mVideoLayout:" + mVideoLayout + mDescription);
            mVideoLayout.removeVideoView();
        }

        HYMVideoView videoView = null;

        // This overload picks the view only from the textureView config flag and leaves
        // mVideoViewType unchanged.
        if (mEnableTextureView) {
            videoView = new HYMTextureView(mDescription, context);
        } else {
            videoView = new HYMSurfaceView(mDescription, context);
        }

        layout.addVideoView(videoView);
        mVideoLayout = layout;

        // The surface listener is attached after the view is in the layout; from then on surface
        // changes are forwarded to the render.
        videoView.setSurfaceListener(surfaceListener);

        YCLog.info(TAG, "addVideoView ctx:" + context + " layout:" + layout + " VideoView:" + videoView + mDescription);
    }

    @Override
    public void addVideoLayout(Context context, HYMVideoLayout layout, int viewType) {
        // The same layout with a different view type is accepted, and its view is rebuilt.
        if (layout == null || (layout.equals(mVideoLayout) && viewType == mVideoViewType)) {
            YCLog.info(TAG, "addVideoView layout==null || layout equals mVideoLayout:" + mVideoLayout + ", type:" + viewType + mDescription);
            return;
        }

        if (mVideoLayout != null) {
            YCLog.info(TAG, "removeVideoView mVideoLayout:" + mVideoLayout + mDescription);
            mVideoLayout.removeVideoView();
        }

        HYMVideoView videoView = null;

        // viewType 1 builds HYMTextureView, 2 builds HYMGLSurfaceView, and any other value builds
        // HYMSurfaceView.
        if (viewType == 1) {
            videoView = new HYMTextureView(mDescription, context);
        } else if (viewType == 2) {
            videoView = new HYMGLSurfaceView(mDescription, context, null);
        } else {
            videoView = new HYMSurfaceView(mDescription, context);
        }

        layout.addVideoView(videoView);
        mVideoLayout = layout;
        // Recorded so a later call with the same layout and type is skipped.
        mVideoViewType = viewType;

        videoView.setSurfaceListener(surfaceListener);

        YCLog.info(TAG, "addVideoView ctx:" + context + " layout:" + layout + " VideoView:" + videoView + " type:" + viewType + mDescription);
    }

    @Override
    public void removeVideoLayout(HYMVideoLayout layout) {
        if (layout != null) {
            YCLog.info(TAG, "removeVideoView layout:" + layout + " equals:" + layout.equals(mVideoLayout) + mDescription);
            layout.removeVideoView();
            // The given layout's view is removed even when it is not the current one; mVideoLayout
            // is cleared only on a match.
            if (layout.equals(mVideoLayout)) {
                mVideoLayout = null;
            }
        } else {
            YCLog.info(TAG, "removeVideoView layout == null" + mDescription);
        }
    }

    @Override
    public void setDataSource(HYMDataSource dataSource) {
        YCLog.info(TAG, "setDataSource:" + dataSource + mDescription);
        // Read by link and unlink, which take the group and stream ids from it.
        mDataSource = dataSource;
    }

    @Override
    public void setErrorListener(HYMediaPlayer.OnErrorListener listener) {
        YCLog.info(TAG, "setErrorListener:" + listener + mDescription);
        mErrorListener = listener;
    }

    @Override
    public void setMonitorListener(HYMediaPlayer.OnMonitorListener listener) {
        YCLog.info(TAG, "setMonitorListener:" + listener + mDescription);
        // Receives the first-frame time from onRenderStart.
        mMonitorLister = listener;
    }

    @Override
    public void setRenderListener(HYMediaPlayer.OnRenderListener listener) {
        YCLog.info(TAG, "setRenderListener:" + listener + " render:" + mVideoRender + mDescription);
        // Read on every render callback, so a new listener takes effect without reconfiguring the
        // render.
        mRenderListener = listener;
    }

    @Override
    public void setScale(float scaleRatio) {
        YCLog.info(TAG, "setScale:" + scaleRatio + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        // Scale, asteroid and double-screen attributes are sent only in VR mode and are ignored
        // otherwise.
        if (mEnableVRMode) {
            if (mVideoRender != null) {
                RenderAttributes attr = new RenderAttributes();
                attr.putFloat("attr_float_scaleRatio", scaleRatio);
                mVideoRender.setAttributes(attr);
            }
        }
    }

    @Override
    public void setVideoSizeListener(HYMediaPlayer.OnVideoSizeListener listener) {
        YCLog.info(TAG, "setVideoSizeListener:" + listener + "render:" + mVideoRender + mDescription);
        mSizeListener = listener;
    }

    @Override
    public void setSeiDataListener(HYMediaPlayer.OnSeiDataListener seiDataListener) {
        YCLog.info(TAG, "setSeiDataListener:" + seiDataListener + " render:" + mVideoRender + mDescription);
        mSeiDataListener = seiDataListener;
        // The listener is also handed to the frame buffer unless onRenderDestroy has already
        // nulled it; processSeiData reads mSeiDataListener on its own.
        if (mRenderFrameBuffer != null) {
            mRenderFrameBuffer.setSeiDataListener(seiDataListener);
        }
    }

    @Override
    public void setUseAsteroid(boolean useAsteroid) {
        YCLog.info(TAG, "setUseAsteroid:" + useAsteroid + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode) {
            if (mVideoRender != null) {
                RenderAttributes attr = new RenderAttributes();
                // Booleans go to the render as unsigned ints, 1 for true and 0 for false.
                attr.putUint32("attr_uint32_enableAsteroid", useAsteroid ? 1 : 0);
                mVideoRender.setAttributes(attr);
            }
        }
    }


    @Override
    public void setRotate(float horizontalAngle, float verticalAngle, float angle) {
        YCLog.info(TAG, "setRotate horizontalAngle:" + horizontalAngle + " verticalAngle:" + verticalAngle + " angle:" + angle + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        // Unlike the other view settings, rotation is sent whatever the VR mode, and startRotate
        // is set to 1.0 on every call.
        if (mVideoRender != null) {
            RenderAttributes attr = new RenderAttributes();
            attr.putFloat("attr_float_horizontalAngle", horizontalAngle);
            attr.putFloat("attr_float_verticalAngle", verticalAngle);
            attr.putFloat("attr_float_rotateAngle", angle);
            attr.putFloat("attr_float_startRotate", 1.0F);
            mVideoRender.setAttributes(attr);
        }
    }

    @Override
    public void setUseDoubleScreen(boolean useDoubleScreen) {
        YCLog.info(TAG, "setUseDoubleScreen:" + useDoubleScreen + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode) {
            if (mVideoRender != null) {
                RenderAttributes attr = new RenderAttributes();
                attr.putUint32("attr_uint32_enableDoubleScreen", useDoubleScreen ? 1 : 0);
                mVideoRender.setAttributes(attr);
            }
        }
    }

    @Override
    public void setVRStyle(HYConstant.VRStyle style) {
        YCLog.info(TAG, "setVRStyle:" + style + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode) {
            if (mVideoRender != null) {
                // The whole config is re-sent, so the current enabled flag travels with the new
                // style.
                mHYRConfig.vrStyle = getInVRStyle(style);
                mVideoRender.configure(mHYRConfig, mInRenderListener);
            }
        }
    }

    @Override
    public void enableRender(boolean enabled) {
        YCLog.info(TAG, "enableRender:" + enabled + mDescription);
        if (mVideoRender != null) {
            // Likewise the current vrStyle is re-sent together with the changed flag.
            mHYRConfig.enabled = enabled;
            mVideoRender.configure(mHYRConfig, mInRenderListener);
        }
    }

    @Override
    public void getScreenshot(HYMediaPlayer.OnScreenshotListener listener) {
        YCLog.info(TAG, "getScreenshot listener:" + listener + mDescription);
        // A layout must be attached; the screenshot comes from the layout, not from the render.
        mVideoLayout.getScreenShot(listener);
    }

    @Override
    public int[] getVideoPosition() {
        // Returns the live array, not a copy: its values change on each rendering callback and it
        // is null after release.
        return mRenderPosition;
    }


    // region private methods
    private void link() {
        YCLog.info(TAG, "link source:" + mDataSource + " renderFrameBuffer:" + mRenderFrameBuffer + mDescription);
        // The buffer is registered with HYMedia before it is linked to the stream, and unlink does
        // the reverse.
        if (mRenderFrameBuffer != null) {
            HYMedia.getInstance().addOBRenderFrameBufferSync(mRenderFrameBuffer);
            mRenderFrameBuffer.linkToStream(mDataSource.getGroupId(), mDataSource.getStreamId());
        }
    }

    private void unlink() {
        YCLog.info(TAG, "unlink source:" + mDataSource + " renderFrameBuffer:" + mRenderFrameBuffer + mDescription);

        // unlink mirrors link in reverse order and is skipped when either the buffer or the data
        // source is missing.
        if (mRenderFrameBuffer != null && mDataSource != null) {
            mRenderFrameBuffer.unLinkFromStream(mDataSource.getGroupId(),
                    mDataSource.getStreamId());
            HYMedia.getInstance().removeOBRenderFrameBufferSync(mRenderFrameBuffer);
        }
    }

    private void registerRenderLog() {
        // Routes the render engine's log calls to YCLog; each construction installs a new adapter
        // through the static setter.
        RenderEngine.setLogger(new ILog() {
            public void verbose(String tag, String str) {
                YCLog.verbose(tag, str);
            }

            @Override
            public void debug(String tag, String str) {
                YCLog.debug(tag, str);
            }

            @Override
            public void info(String tag, String str) {
                YCLog.info(tag, str);
            }

            @Override
            public void warn(String tag, String str) {
                YCLog.warn(tag, str);
            }

            @Override
            public void error(String tag, String str) {
                YCLog.error(tag, str);
            }

            // The throwable is logged as a second entry holding its exception string.
            public void error(String tag, String str, Throwable throwable) {
                YCLog.error(tag, str);
                YCLog.error(tag, YCLog.getExceptionString(throwable));
            }
        });
    }


    // endregion

    // region 输入
    public final HYRDefine.OnRenderListener mInRenderListener = new HYRDefine.OnRenderListener() {
        @Override
        public void onRenderStart() {
            YCLog.info(TAG, "onRenderStart" + mDescription);
            if (mRenderListener != null) {
                mRenderListener.onRenderStart();
            }
            if (mMonitorLister != null) {
                // Reports first-frame rendering to the monitor with 0 as first argument and the
                // wall-clock time in milliseconds.
                mMonitorLister.onFirstFrameRendering(0, System.currentTimeMillis());
            }
        }

        @Override
        public void onRenderStop() {
            YCLog.info(TAG, "onRenderStop:5000" + mDescription);
            if (mRenderListener != null) {
                // The client always receives the fixed value 5000, the same number shown in the
                // log text.
                mRenderListener.onRenderStop(5000L);
            }
        }

        @Override
        public void onRenderDestroy() {
            YCLog.info(TAG, "onRenderDestroy" + mDescription);

            // The buffer is unlinked, released and nulled when the render is destroyed; after this
            // onDoFrameReady, link and the SEI setter skip it, and a later stopPlay's unlink does
            // nothing.
            if (mRenderFrameBuffer != null) {
                unlink();
                mRenderFrameBuffer.release();
                mRenderFrameBuffer = null;
            }

            if (mRenderListener != null) {
                mRenderListener.onRenderDestroy();
            }
        }

        public void onRenderError(int errorId, int errorCode, String msg) {

        }

        @Override
        public void onRenderingInfo(long timeStamp, int left, int top, int width, int height) {
            // Example: left 10, top 20, width 100, height 50 stores {10, 20, 110, 70} as left,
            // top, right, bottom.
            if (mRenderPosition != null) {
                mRenderPosition[0] = left;
                mRenderPosition[1] = top;
                mRenderPosition[2] = left + width;
                mRenderPosition[3] = top + height;
            }

            // processSeiData writes the same position again.
            processSeiData(timeStamp, left, top, width, height);

            // The client gets width and height, not the right and bottom stored above.
            if (mRenderListener != null) {
                mRenderListener.onRenderingInfo(left, top, width, height);
            }
        }
    };

    /**
     * Splits the buffer's SEI bytes into entries, groups the entries by type, and delivers type-5
     * groups plus the full raw array to mSeiDataListener.
     */
    private void processSeiData(long timeStamp, int left, int top, int width, int height) {
        if (mRenderPosition != null) {
            mRenderPosition[0] = left;
            mRenderPosition[1] = top;
            mRenderPosition[2] = left + width;
            mRenderPosition[3] = top + height;
        }

        //处理SEI数组,分类process
        byte[] totalSeis = mRenderFrameBuffer.getSeiData();
        // Nothing is parsed without a listener or with 4 bytes or fewer, so a bare header is never
        // delivered.
        if (totalSeis != null && totalSeis.length > 4 && mSeiDataListener != null) {

            //拆分原始SEI数组，生成sei列表
            Vector<MediaEvent.OneVideoSei> seiArrayList = new Vector<>();
            if (totalSeis.length < 4) {
                //总長度不夠4，直接丟棄
                YCLog.error(TAG, "SoftVideoPlayer onRenderingInfo seiData size error!");
                return;
            }
            byte[] sizeByte = Arrays.copyOfRange(totalSeis, 0, 4);
            ByteArrayInputStream bias = new ByteArrayInputStream(sizeByte);
            // The entry count is the first header byte only, read as 0 to 255; the other three
            // header bytes are not used.
            int numbs = bias.read();
            int seiIndex = 4;//记录原SEI下标，从index4开始
            // Each entry is a 4-byte type field, a 4-byte little-endian length and that many data
            // bytes. Example: count 1, type 5, length 3 makes a 15-byte array, and seiIndex moves
            // from 4 to 4 + 4 + 4 + 3 = 15. Any short or malformed entry returns before either
            // callback.
            while (numbs > 0) {
                //解析出单个sei
                MediaEvent.OneVideoSei oneVideoSei = new MediaEvent.OneVideoSei();
                //先判断是否够长度且合法
                if (totalSeis.length < seiIndex + 4 + 4) {
                    YCLog.error(TAG, "SoftVideoPlayer onRenderingInfo seiData size error!");
                    return;
                }
                sizeByte = Arrays.copyOfRange(totalSeis, seiIndex, seiIndex + 4);
                bias = new ByteArrayInputStream(sizeByte);
                // The type is the first byte of its 4-byte field, read as 0 to 255.
                oneVideoSei.type = bias.read();

                sizeByte = Arrays.copyOfRange(totalSeis, seiIndex + 4, seiIndex + 4 + 4);
                bias = new ByteArrayInputStream(sizeByte);
                // Little-endian length; the top byte is not masked, so a top byte of 0x80 or more
                // makes len negative, which the check below rejects.
                int len = (sizeByte[0] & 0xFF) | ((sizeByte[1] & 0xFF) << 8)
                        | ((sizeByte[2] & 0xFF) << 16) | (sizeByte[3] << 24);//自身Sei长度

                //再判断是否够长度且合法
                if (len < 0 || totalSeis.length - seiIndex - (4 + 4) < len) {
                    YCLog.error(TAG, "SoftVideoPlayer onRenderingInfo seiData size error!");
                    return;
                }
                oneVideoSei.sei = Arrays.copyOfRange(totalSeis, seiIndex + (4 + 4), seiIndex + (4 + 4) + len);

                seiArrayList.add(oneVideoSei);

                seiIndex += len + 4 + 4;//下标+4个type长度+4个sei数据长度+sei数据长度
                numbs--;
            }

            //合并按类型排序分别回调
            byte[] filterByte = new byte[totalSeis.length];
            // Each pass takes the type of the first remaining entry, moves every entry of that
            // type into filterByte and removes it, so the loop ends once all types are handled. A
            // group is a 4-byte count, then per entry a 4-byte little-endian length and its data,
            // which never exceeds the input size.
            while (seiArrayList.size() > 0) {
                int type = seiArrayList.get(0).type;
                int filterIndex = 4;//index前4byte留给当type相同的Sei个数
                int filterRecord = 0;//记录相同type的sei个数
                for (int i = 0; i < seiArrayList.size(); i++) {
                    if (seiArrayList.get(i).type == type) {
                        System.arraycopy(intToBytes(seiArrayList.get(i).sei.length), 0, filterByte, filterIndex, 4);//长度是原sei长度的4byte
                        filterIndex += 4;
                        System.arraycopy(seiArrayList.get(i).sei, 0, filterByte, filterIndex, seiArrayList.get(i).sei.length);//记录原sei
                        filterIndex += seiArrayList.get(i).sei.length;
                        filterRecord += 1;

                        // Stepping i back after a removal keeps the next entry from being skipped.
                        seiArrayList.remove(i);
                        i--;
                    }
                }
                //记录相同type的sei个数
                System.arraycopy(intToBytes(filterRecord), 0, filterByte, 0, 4);

                byte[] inFilterSei = new byte[filterIndex];//合并SEI.length为[4 + (4 + data.length) * number]
                System.arraycopy(filterByte, 0, inFilterSei, 0, filterIndex);
                // Only type-5 groups reach onSeiData; groups of other types are built and then
                // dropped. Example: one type-5 entry of 3 bytes yields 4 + 4 + 3 = 11 bytes: count
                // 1, length 3, then the data.
                if (type == 5) {
                    //将单类型type的sei列表回调
                    mSeiDataListener.onSeiData(inFilterSei, width, height, left, top);
                }
            }
            // After grouping, the unsplit array goes to onSeiDataAndType whatever types it held.
            YCLog.info(TAG, "SoftVideoPlayer onRenderingInfo onSeiDataAndType : totalSeis: " + Arrays.toString(totalSeis) + " seiIndex:" + totalSeis.length);
            //将总seis列表回调
            mSeiDataListener.onSeiDataAndType(totalSeis, width, height, left, top);
        }
    }

    public final HYRDefine.OnVideoSizeListener mInSizeListener = new HYRDefine.OnVideoSizeListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            // Size changes are passed on only when a client listener is set.
            if (mSizeListener != null) {
                mSizeListener.onVideoSizeChanged(width, height);
            }
        }
    };

    public final HYRDefine.OnDoFrameListener mInFrameListener = new HYRDefine.OnDoFrameListener() {
        @Override
        public void onDoFrameReady(long timestamp) {
            // Frames are pulled only while the buffer exists; after onRenderDestroy this callback
            // does nothing.
            if (mRenderFrameBuffer != null) {
                // render
                int frameTextureId = mRenderFrameBuffer.render();
                // judgeMoveDirection runs before getDirectX and getDirectY are read below.
                mRenderFrameBuffer.judgeMoveDirection();

                mToRenderFrame.textureId = frameTextureId;
                mToRenderFrame.format = mRenderFrameBuffer.getFrameFormat();
                mToRenderFrame.width = mRenderFrameBuffer.getWidth();
                mToRenderFrame.height = mRenderFrameBuffer.getHeight();
                mToRenderFrame.pixWidth = mRenderFrameBuffer.getPixWidth();
                mToRenderFrame.widthY = mRenderFrameBuffer.getWidthY();
                mToRenderFrame.heightY = mRenderFrameBuffer.getHeightY();
                mToRenderFrame.widthUV = mRenderFrameBuffer.getWidthUV();
                mToRenderFrame.heightUV = mRenderFrameBuffer.getHeightUV();
                mToRenderFrame.offsetY = mRenderFrameBuffer.getOffsetY();
                mToRenderFrame.offsetU = mRenderFrameBuffer.getOffsetU();
                mToRenderFrame.offsetV = mRenderFrameBuffer.getOffsetV();
                mToRenderFrame.renderPts = mRenderFrameBuffer.getRenderPts();
                mToRenderFrame.timestamp = timestamp;
                mToRenderFrame.frame = mRenderFrameBuffer.getFrame();
                mToRenderFrame.seiData = mRenderFrameBuffer.getSeiData();
                // Grids are reset each frame, so a frame without grids does not carry over the
                // previous list.
                mToRenderFrame.pictureGrids = null;

                List<OBRenderFrameBuffer.PictureDataGrid> dataGrids = mRenderFrameBuffer.getPictureDataGrinds();
                if (dataGrids != null) {
                    // Each buffer grid is copied field by field into a new PictureGrid for the
                    // render.
                    List<PictureGrid> vrPictureLists = new ArrayList<>();
                    for (int i = 0; i < dataGrids.size(); i++) {
                        OBRenderFrameBuffer.PictureDataGrid grid = dataGrids.get(i);
                        PictureGrid pictureGrid = new PictureGrid(grid.hasFrame, grid.firstFrame, grid.mScreenWidth, grid.mScreenHeight, grid.mPosX, grid.mPosY, grid.mCount, grid.mFrameBuffer);
                        vrPictureLists.add(pictureGrid);
                    }
                    mToRenderFrame.pictureGrids = vrPictureLists;
                }
                mToRenderFrame.directX = mRenderFrameBuffer.getDirectX();
                mToRenderFrame.directY = mRenderFrameBuffer.getDirectY();

                // The render is nulled by release, so the frame is handed over only while it still
                // exists.
                if (mVideoRender != null) {
                    mVideoRender.renderFrame(mToRenderFrame, null);
                }
            }
        }
    };

    public final HYMVideoView.OnSurfaceListener surfaceListener = new HYMVideoView.OnSurfaceListener() {

        @Override
        public void onSurfaceChanged(Object surface, int x, int y, int width, int height, HYConstant.ScaleMode scaleMode) {
            // The view's rectangle and scale mode are packed into a SurfaceInfo and sent as an
            // add-surface attribute.
            SurfaceInfo surfaceInfo = new SurfaceInfo();
            surfaceInfo.surface = surface;
            surfaceInfo.x = x;
            surfaceInfo.y = y;
            surfaceInfo.width = width;
            surfaceInfo.height = height;
            surfaceInfo.scaleMode = scaleMode.value;

            YCLog.info(TAG, "onSurfaceChanged surface:" + surface + " mRender:" + mVideoRender + mDescription);

            if (mVideoRender != null) {
                // A local copy keeps the checked render and the used render the same object.
                VideoRender render = mVideoRender;

                RenderAttributes attr = new RenderAttributes();
                attr.putObject("attr_obj_addRenderSurface", surfaceInfo);
                render.setAttributes(attr);
            }
        }

        @Override
        public void onSurfaceDestroyed(Object surface) {
            // Only the surface is set for removal; the other SurfaceInfo fields keep their
            // defaults.
            SurfaceInfo surfaceInfo = new SurfaceInfo();
            surfaceInfo.surface = surface;

            YCLog.info(TAG, "onSurfaceDestroyed surface:" + surface + " mRender:" + mVideoRender + mDescription);

            if (mVideoRender != null) {
                VideoRender render = mVideoRender;
                RenderAttributes attr = new RenderAttributes();
                attr.putObject("attr_obj_removeRenderSurface", surfaceInfo);
                render.setAttributes(attr);
            }
        }

    };

    /**
     * Packs an int little-endian, lowest byte first, the same order as the length field parsed in
     * processSeiData; 300 (0x12C) becomes {0x2C, 0x01, 0x00, 0x00}.
     */
    private byte[] intToBytes(int paramInt) {
        return new byte[]{(byte) (paramInt & 0xFF), (byte) ((0xFF00 & paramInt) >> 8),
                (byte) ((0xFF0000 & paramInt) >> 16), (byte) (paramInt >> 24)};
    }

// endregion
}
