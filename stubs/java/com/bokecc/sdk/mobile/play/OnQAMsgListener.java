/*
 * Stand-in for the CC player's question listener (the real SDK is not served). Not the real SDK.
 */
package com.bokecc.sdk.mobile.play;

import org.json.JSONArray;

public interface OnQAMsgListener {
    void onQAMessage(JSONArray questions);
}
