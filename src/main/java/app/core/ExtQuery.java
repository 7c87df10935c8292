/*
 * Holds an ExtMain with a query string. extType starts null because the constructor leaves it
 * unset.
 */
package app.core;

import com.duowan.MidExtQuery.ExtMain;

public class ExtQuery {
    public ExtMain extMain;
    public String query;
    public String extType;

    public ExtQuery(ExtMain extMain, String query) {
        this.extMain = extMain;
        this.query = query;
    }
}
