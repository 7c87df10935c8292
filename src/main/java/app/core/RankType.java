package app.core;

/**
 * The anchor's weekly guest ranks: loveRank (sweet) from push 6237, dissRank from push 6238.
 */
public enum RankType {
    loveRank,
    dissRank
}
