/*
 * Holds one empty nested class that carries no data, so only its type can tell it apart.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo.api;

public class DataModuleInterface {
    public static class AddHistoryToSql{

    }
}
