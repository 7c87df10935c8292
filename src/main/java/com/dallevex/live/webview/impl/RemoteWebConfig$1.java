/*
 * Gson type token for ArrayList<String>, letting a JSON array deserialize into a list of strings.
 */
package com.dallevex.live.webview.impl;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class RemoteWebConfig$1 extends TypeToken<ArrayList<String>>
{
}
