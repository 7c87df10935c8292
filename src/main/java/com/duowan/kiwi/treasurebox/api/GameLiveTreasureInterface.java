/*
 * Two empty nested classes with no fields or methods, so only their type carries meaning.
 */
package com.duowan.kiwi.treasurebox.api;

public class GameLiveTreasureInterface {

    public static class HideTreasureBox {

    }

    public static class TreasureUnLogin {

    }
}
