/*
 * Base for GL overlay units that join a parent unit on construction and hold a reference-counted
 * resource. Subclasses supply data and view binding, which bind runs in that order. release6
 * detaches the parent and releases the resource.
 */
package app.core;

import com.duowan.ark.gl.unit.KGLIUnitParent;

public abstract class OverlayUnit extends GlObject {
    public KGLIUnitParent parentUnit = null;
    public ResourceRef holder = null;

    public OverlayUnit(KGLIUnitParent unitParent) {
        this.attachTo(unitParent);
    }

    public final KGLIUnitParent getParentUnit() {
        return this.parentUnit;
    }

    public ResourceRef getHolder() {
        return this.holder;
    }

    public void attachTo(KGLIUnitParent unitParent) {
        if (unitParent != null) {
            unitParent.addChild(this);
        }

    }

    public void bind(ScaleConfig scaleConfig, MatrixState matrixState) {
        this.onBindData(scaleConfig);
        // The view is bound after the data, using the current holder, which may still be null.
        this.onBindView(this.holder, matrixState);
    }

    @Override
    public void release6() {
        this.parentUnit = null;
        if (this.holder != null) {
            ((RefCountedTask) this.holder).release();
            this.holder = null;
        }
    }

    public void setParentUnit(KGLIUnitParent unitParent) {
        this.parentUnit = unitParent;
    }

    public void attachHolder(ResourceRef resourceRef) {
        // The ResourceRef picks what to keep given the old holder and itself, and its result
        // replaces the holder.
        this.holder = resourceRef.reference(this.holder, resourceRef);
    }

    public abstract void onBindData(ScaleConfig p1);

    public abstract void onBindView(ResourceRef p1, MatrixState p2);

    public abstract void onRecycle();
}
