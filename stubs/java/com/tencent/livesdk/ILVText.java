/*
 * Stand-in for a text message of the Tencent live SDK (the real SDK is not served). Not the real SDK.
 */
package com.tencent.livesdk;

public class ILVText {

    public enum ILVTextType {
        eC2CMsg, eGroupMsg
    }

    private final ILVTextType type;
    private final String text;

    public ILVText(ILVTextType type, String destId, String text) {
        this.type = type;
        this.text = text;
    }

    public ILVTextType getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
