/*
 * Keeps GL effect renderers in a SparseArray keyed by an int id and drives their drawing, data
 * updates and release. drawAll walks the keys in ascending order and calls drawRenderer for each,
 * which draws only renderers that report needing a refresh and then turns on premultiplied-alpha
 * blending. Each per-renderer operation catches exceptions and routes them to handleError, which
 * passes the stack trace to the renderer's onError and logs it. releaseAll releases renderers but
 * keeps their entries, while removeRenderer and clearRenderers also drop them.
 */
package app.core;

import android.opengl.GLES20;
import android.util.Log;
import android.util.SparseArray;

public class EffectRenderManager {
    public SparseArray<BaseRenderer> renderers = new SparseArray<>();
    public void addRenderer(int id,BaseRenderer renderer){
        // A repeated id replaces the renderer stored earlier under it.
        renderers.append(id,renderer);
    }

    public boolean drawRenderer(TextureDrawer3 preProgramDrawer, TextureDrawer3 afterProgramDrawer,
                                int viewWidth, int viewHeight, int textureId) {
        try {
            BaseRenderer renderer = renderers.get(textureId);
            if (renderer == null) return false;
            if (!renderer.isNeedRefresh()) return false;
            renderer.draw(preProgramDrawer, afterProgramDrawer, viewWidth, viewHeight);
            // Blending is set after the renderer draws, so GL state is left with blending on for
            // whatever is drawn next.
            GLES20.glEnable(GLES20.GL_BLEND);
            //设置混合模式：源颜色乘以1再加上目标颜色乘以(1-源alpha)
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        } catch (Exception e) {
            handleError(textureId, e);
        }
        // Reached after a draw or after a caught exception; only a missing renderer or one not
        // needing refresh yields false.
        return true;
    }

    public boolean drawAll(TextureDrawer3 preProgramDrawer, TextureDrawer3 afterProgramDrawer, int viewWidth, int viewHeight){
        boolean isDrawn = false;
        for (int j = 0; j < renderers.size(); j++) {
            int key = renderers.keyAt(j);
            // The flag stays true once any renderer has drawn.
            isDrawn |= drawRenderer(preProgramDrawer, afterProgramDrawer, viewWidth, viewHeight, key);
        }
        return isDrawn;
    }

    /**
     * Looks the renderer up again by id, so an exception for an id with no renderer is still
     * logged.
     */
    public final void handleError(int textureId, Throwable e) {
        BaseRenderer renderer = renderers.get(textureId);
        if (renderer != null) renderer.onError(Log.getStackTraceString(e));
        RenderLogUtil.error("RenderManager", Log.getStackTraceString(e));
    }

    public void releaseRenderer(int textureId) {
        try {
            BaseRenderer renderer = renderers.get(textureId);
            if (renderer == null) return;
            renderer.release();
        } catch (Exception e) {
            handleError(textureId, e);
        }
    }

    public void releaseAll(){
        for (int j = 0; j < renderers.size(); j++) {
            int key = renderers.keyAt(j);
            releaseRenderer(key);
        }
    }

    public void removeRenderer(int textureId) {
        try {
            BaseRenderer renderer = renderers.get(textureId);
            if (renderer == null) return;
            renderer.release();
            renderers.remove(textureId);
        } catch (Exception e) {
            handleError(textureId, e);
        }
    }

    //释放完全部之后把队列清空
    public void clearRenderers() {
        for (int j = 0; j < renderers.size(); j++) {
            int key = renderers.keyAt(j);
            BaseRenderer renderer = renderers.get(key);
            if (renderer != null){
                renderer.release();
            }
        }
        renderers.clear();
    }

    public void updateRendererData(int textureId, AnimData data){
        try {
            BaseRenderer renderer = renderers.get(textureId);
            if (renderer == null) return;
            renderer.updateData(data);
        }catch (Exception e){
            handleError(textureId, e);
        }

    }
}
