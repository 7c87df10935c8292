package app.core;

import com.duowan.MidExtQuery.ExtMain;

import java.util.Map;

/**
 * Life event of a mini-app extension: state 1 opens it, 2 closes it, 3 reports its view gone;
 * query names the endpoint kind (zs_anchor_popup, zs_anchor_panel, zs_inner_rn), params the start
 * extras for an open.
 */
public class ExtLifeEvent {
    public int state;
    public ExtMain extMain;
    public String query;
    public Map params;

    public ExtLifeEvent(int state, ExtMain extMain) {
        this(state, extMain, null);
    }

    public ExtLifeEvent(int state, ExtMain extMain, String query) {
        this(state, extMain, query, null);
    }

    public ExtLifeEvent(int state, ExtMain extMain, String query, Map params) {
        this.state = state;
        this.extMain = extMain;
        this.query = query;
        this.params = params;
    }
}
