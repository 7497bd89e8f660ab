/*
 * Stand-in for the Tencent live SDK's role change result (the real SDK is not served). Not the real
 * SDK: the change carries no data here.
 */
package com.tencent.livesdk;

public class ILVChangeRoleRes {
}
