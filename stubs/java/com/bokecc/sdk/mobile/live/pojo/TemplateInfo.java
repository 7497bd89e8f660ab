/*
 * Stand-in for the CC live SDK's room template (the real SDK is not served). Not the real SDK: the
 * stand-in rooms have no template settings.
 */
package com.bokecc.sdk.mobile.live.pojo;

public class TemplateInfo {
}
