/*
 * Stand-in for the Tencent IM SDK's user profile (the real SDK is not served). Not the real SDK.
 */
package com.tencent;

public class TIMUserProfile {
    private final String identifier;

    public TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
