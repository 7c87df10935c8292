/*
 * Cubic easing curves that map time t within duration d to a value moving from b to b plus c. For
 * example, easeOutCubic(0.5, 0, 1, 1) gives 0.875, and easeInOutCubic with the same arguments
 * gives 0.5.
 */
package app.core;

public final class Easing {
    /*
     *先匀加速运动(ease-in)，再匀减速运动(ease-out) 的缓动
     */
    static public float easeInOutCubic(float t, float b, float c, float d) {
        float m = (t /= d / 2);
        float n = (t -= 2);
        return (m < 1) ? c / 2 * m * m * m + b : c / 2 * (n * n * n + 2) + b;
    }

    /*
     *匀减速运动(ease-out) 的缓动
     *通过逐渐放慢的速率更改对象，创建减速效果
     */
    static public float easeOutCubic(float t, float b, float c, float d) {
        float m = (t / d - 1);
        return c * (m * m * m + 1) + b;
    }
}
