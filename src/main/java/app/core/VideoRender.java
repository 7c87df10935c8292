/*
 * Picks an IRender implementation from a data type and a render type, then forwards configure,
 * render, setOpt, getOpt, reset and destroy to it. For a dataType other than 0 or 1 no renderer is
 * chosen and the error is logged. After that, every forwarding method logs and returns -100,
 * except getOpt, which returns null. createRender repeats the same selection but hands back the
 * bare IRender, which can be null; createVideoRender only logs and calls the constructor.
 */
package app.core;

import com.dallevex.hyrender.HYRDefine;
import com.dallevex.hyrender.IRender;
import com.dallevex.hyrender.renderer.RawDataRender;
import com.dallevex.hyrender.renderer.SurfaceRender;
import com.dallevex.hyrender.vrrenderer.VRRawDataRender;
import com.dallevex.hyrender.vrrenderer.VRSurfaceRender;

public class VideoRender {
    public IRender render;

    // dataType 0: surface input, 1: raw data input; renderType 1: VR, 3: GL surface renderer
    public VideoRender(int dataType, int renderType, HYRDefine.OnOffscreenSurfaceListener listener) {


        // With dataType 0, renderType 3 still gets a SurfaceRender; GLSurfaceRenderer is picked
        // only for raw data, and any unlisted renderType falls to the plain renderer of that data
        // type.
        if (dataType == 0) {
            if (renderType == 1) {
                render = new VRSurfaceRender(listener);
            } else {
                render = new SurfaceRender(listener);
            }
        } else if (dataType == 1) {
            if (renderType == 1) {
                render = new VRRawDataRender();
            } else if (renderType == 3) {
                render = new GLSurfaceRenderer();
            } else {
                render = new RawDataRender();
            }
        } else {
            HyCodecLogger.error("HYCVideoRender", "illegal input for render Type");
        }

        // render prints as null here when selection failed, which marks that case in the log.
        HyCodecLogger.info("HYCVideoRender", "VideoRender dataType:" + dataType + ", renderType:" + renderType + ", render:" + render + ", videoRender:" + this);

    }

    /**
     * Uses the same table as the constructor, so a change to one must be made in both; callers
     * must check the result for null.
     */
    public static IRender createRender(int dataType, int renderType, HYRDefine.OnOffscreenSurfaceListener listener) {

        IRender render = null;
        HyCodecLogger.info("HYCVideoRender", "create dataType=" + dataType + " renderType=" + renderType);
        if (dataType == 0) {
            if (renderType == 1) {
                render = new VRSurfaceRender(listener);
            } else {
                render = new SurfaceRender(listener);
            }
        } else if (dataType == 1) {
            if (renderType == 1) {
                render = new VRRawDataRender();
            } else if (renderType == 3) {

                render = new GLSurfaceRenderer();
            } else {
                render = new RawDataRender();
            }
        } else {
            HyCodecLogger.error("HYCVideoRender", "illegal input for render Type");
        }
        HyCodecLogger.info("HYCVideoRender", "VideoRender dataType:" + dataType + ", renderType:" + renderType + ", render:" + render);
        return render;
    }

    public static VideoRender createVideoRender(int dataType, int renderType, HYRDefine.OnOffscreenSurfaceListener listener) {
        HyCodecLogger.info("HYCVideoRender", "create dataType=" + dataType + " renderType=" + renderType);
        return new VideoRender(dataType, renderType, listener);
    }
    /**
     * VideoRender的配置方法
     * @param configuration    配置信息，需要调用者来填写
     */
    public int configure(RenderConfig configuration, HYRDefine.OnRenderListener onRenderListener) {

        // -100 is the shared return for a missing renderer; otherwise the renderer's own result is
        // returned unchanged.
        if (render == null) {
            HyCodecLogger.error("HYCVideoRender", "configuration error mRender == null configuration=" + configuration);
            return -100;
        }
        HyCodecLogger.info("HYCVideoRender", "configuration");

        return render.configure(configuration, onRenderListener);
    }

    public int destroy() {

        if (render == null) {
            HyCodecLogger.error("HYCVideoRender", "destroy error mRender == null");
            return -100;
        }

        HyCodecLogger.info("HYCVideoRender", "destroy");

        return render.destroy();
    }

    public Object getOpt(String opt) {

        // A null result can mean either that there is no renderer or that the renderer returned
        // null for the option.
        if (render == null) {
            HyCodecLogger.error("HYCVideoRender", "getOpt error mRender == null");
            return null;
        }

        return render.getOpt(opt);
    }

    public int render(RenderFrame frame, HYRDefine.OnVideoRenderedPtsListener listener) {

        // The listener is not passed on when no renderer exists, so it hears nothing for that
        // frame.
        if (render == null) {
            HyCodecLogger.error("HYCVideoRender", "render error mRender == listener=" + listener);
            return -100;
        }
        return render.render(frame, listener);
    }

    public int reset() {

        if (render == null) {
            HyCodecLogger.error("HYCVideoRender", "reset error mRender == null");
            return -100;
        }

        HyCodecLogger.info("HYCVideoRender", "reset");

        return render.reset();
    }

    public int setOpt(RenderAttributes attr) {
        if (render == null) {
            HyCodecLogger.error("HYCVideoRender", "setOpt error mRender == null attr=" + attr);
            return -100;
        }

        return render.setOpt(attr);
    }
}
