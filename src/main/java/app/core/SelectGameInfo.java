/*
 * An immutable game selection made of an id, a label id, a name and a label type, printable
 * through toString.
 */
package app.core;

public class SelectGameInfo {

    public final int gameId;
    public final String gameLabelId;
    public final String gameName;
    /**
     * 标签类型
     */
    public final int labelType;

    public SelectGameInfo(int gameId) {
        // The id-only form fills the label id and name with empty strings and sets the label type
        // to 0.
        this(gameId, "", "", 0);
    }

    public SelectGameInfo(int gameId, String gameLabelId, String gameName, int labelType) {
        this.gameId = gameId;
        this.gameLabelId = gameLabelId;
        this.gameName = gameName;
        this.labelType = labelType;
    }

    @Override
    public String toString() {
        // The output labels the name field as mGameName.
        return "SelectGameInfo{" +
                "gameId=" + gameId +
                ", gameLabelId='" + gameLabelId + '\'' +
                ", mGameName='" + gameName + '\'' +
                ", labelType=" + labelType +
                '}';
    }

}
