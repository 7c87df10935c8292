package app.core;

/**
 * 藏宝图开奖跑马灯: the winner, the treasure map the prize came from and the prize.
 */
public class TreasureMapData {
    public final String sender;
    public final String area;
    public final String name;

    public TreasureMapData(String sender, String area, String name) {
        this.sender = sender;
        this.area = area;
        this.name = name;
    }
}
