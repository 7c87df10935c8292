package com.dallevex.lizard.component.gradient;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;

import androidx.annotation.NonNull;

import com.dallevex.lizard.component.annotation.LizardComponent;
import com.dallevex.lizard.component.annotation.LizardProp;
import com.dallevex.lizard.component.darkmode.LZDynamicColor;
import com.dallevex.lizard.component.viewgroup.LZViewGroup;
import com.dallevex.lizard.nodemanager.LZNodeContext;

import java.util.List;
import java.util.Map;

/**
 * "Gradient" 组件：可含子节点的容器，背景为线性渐变。colors 为颜色列表，start/end 为 {x, y}
 * （相对宽高的 0~1，缺省从上到下），locations 为各颜色的位置（缺省均分）。
 */
@LizardComponent(name = "Gradient")
public class LZGradient extends LZViewGroup {
    private List<Object> mColors;
    private List<Number> mLocations;
    private float[] mStart = {0f, 0f};
    private float[] mEnd = {0f, 1f};

    public LZGradient(@NonNull LZNodeContext context, boolean isVirtual) {
        super(context, isVirtual);
    }

    @LizardProp(name = "colors")
    public void setColors(List<Object> colors) {
        mColors = colors;
    }

    @LizardProp(name = "locations")
    public void setLocations(List<Number> locations) {
        mLocations = locations;
    }

    @LizardProp(name = "start")
    public void setStart(Map<String, Object> start) {
        mStart = toPoint(start, mStart);
    }

    @LizardProp(name = "end")
    public void setEnd(Map<String, Object> end) {
        mEnd = toPoint(end, mEnd);
    }

    @Override
    public void componentDidUpdate() {
        super.componentDidUpdate();
        updateGradient();
    }

    @Override
    public void onUIChanged(boolean isDark) {
        super.onUIChanged(isDark);
        updateGradient();
    }

    private static float[] toPoint(Map<String, Object> point, float[] def) {
        if (point == null || !(point.get("x") instanceof Number) || !(point.get("y") instanceof Number)) {
            return def;
        }
        return new float[]{((Number) point.get("x")).floatValue(), ((Number) point.get("y")).floatValue()};
    }

    private void updateGradient() {
        if (getView() == null || mColors == null || mColors.size() < 2) {
            return;
        }
        final int[] colors = new int[mColors.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = new LZDynamicColor(mColors.get(i)).get();
        }
        final float[] positions;
        if (mLocations != null && mLocations.size() == colors.length) {
            positions = new float[colors.length];
            for (int i = 0; i < positions.length; i++) {
                positions[i] = mLocations.get(i).floatValue();
            }
        } else {
            positions = null;
        }
        final float[] start = mStart;
        final float[] end = mEnd;
        PaintDrawable drawable = new PaintDrawable();
        drawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                return new LinearGradient(start[0] * width, start[1] * height, end[0] * width, end[1] * height,
                        colors, positions, Shader.TileMode.CLAMP);
            }
        });
        getView().setBackground(drawable);
    }
}
