package app.core;

/**
 * 几何工具类
 */
public class GeometryUtils {
    
    /**
     * 围绕指定点旋转
     * @param angle 角度
     * @param x 点X坐标
     * @param y 点Y坐标
     * @param centerX 中心点X坐标
     * @param centerY 中心点Y坐标
     * @return 旋转后的坐标点
     */
    public static float[] rotatePoint(float angle, float x, float y, float centerX, float centerY) {
        // The angle is in degrees. Y is flipped so that positive angles turn counterclockwise on
        // screen, where Y grows downward.
        double sin = Math.sin(Math.toRadians(angle));
        double cos = Math.cos(Math.toRadians(angle));
        
        // 平移到中心点并翻转Y轴
        x -= centerX;
        y = -(y - centerY);
        
        // 执行旋转
        double rotatedX = x * cos - y * sin;
        double rotatedY = x * sin + y * cos;
        
        // This undoes the flip and the translation. For example, rotating (1,0) about (0,0) by 90
        // gives (0,-1).
        return new float[]{
            (float) (rotatedX + centerX), 
            (float) -(rotatedY - centerY)
        };
    }
}
