package app.core;

/**
 * The anchor's PK panel info: the PK match season and the PK rank level.
 */
public class PkPanelInfoNotify {
    public int iPkMatchSeason;
    public int iPkRankLevel;

    public PkPanelInfoNotify(int iPkMatchSeason, int iPkRankLevel) {
        this.iPkMatchSeason = iPkMatchSeason;
        this.iPkRankLevel = iPkRankLevel;
    }

    @Override
    public String toString() {
        return "PkPanelInfoNotify{iPkMatchSeason=" + iPkMatchSeason + ", iPkRankLevel=" + iPkRankLevel + "}";
    }
}
