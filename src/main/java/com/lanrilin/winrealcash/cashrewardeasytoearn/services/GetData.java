/*
 * Builds the async HTTP client that every request in the app uses, and adds the login token header
 * when asked.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.services;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

public class GetData {

    // A new client per request; with a token it carries the login token the server checks
    public static AsyncHttpClient GetClient(Context context, boolean token) {
        AsyncHttpClient client = new AsyncHttpClient();
        if (token) {
            // The token is read at call time, so a client built before login carries whatever
            // SaveData holds then.
            client.addHeader("token", SaveData.getLoginToken(context));
        }
        return client;
    }
}
