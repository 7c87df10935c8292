package app.core;

/**
 * One entry of the colour-barrage list that IColorBarrageView is handed. The colour bar that fills
 * and reads it is not built yet, so it has no members here.
 */
public class BarrageColorItem {
}
