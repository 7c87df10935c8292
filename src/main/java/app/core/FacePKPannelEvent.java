package app.core;

/**
 * Asks for the face PK season rank level; the answer comes back as a FacePKRankHolder.
 */
public class FacePKPannelEvent {
}
