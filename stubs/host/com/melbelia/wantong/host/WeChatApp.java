// WeChat app stand-in: the phone has no WeChat app, so the phone answers the app's WeChat sign-in
// request as WeChat would, for the WeChat user signed in on the phone: the served WeChat SDK's
// response, with a one-time code from WeChat's sign-in service (played by the stand-in server),
// sent back to the app's wxapi.WXEntryActivity through the SDK's own channel.
package com.melbelia.wantong.host;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

final class WeChatApp {

    static final String PACKAGE = "com.tencent.mm";

    private WeChatApp() {
    }

    /** Answers a sign-in request that the app sent to WeChat; false for any other intent. */
    static boolean answer(Context app, Intent request, StandInServer server) {
        Bundle extras = request.getExtras();
        if (request.getComponent() == null || !PACKAGE.equals(request.getComponent().getPackageName())
                || extras == null || extras.getInt("_wxapi_command_type") != ConstantsAPI.COMMAND_SENDAUTH) {
            return false;
        }
        SendAuth.Req req = new SendAuth.Req(extras);
        String appId = Uri.parse(extras.getString("_mmessage_content", "")).getQueryParameter("appid");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = AuthEndpoints.weChatCode(server, appId, req.scope);
        resp.state = req.state;
        resp.transaction = req.transaction;
        resp.lang = "zh_CN";
        resp.country = "CN";
        Bundle back = new Bundle();
        resp.toBundle(back);
        back.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = extras.getString("_mmessage_appPackage");
        args.content = "weixin://sendresp?appid=" + appId;
        args.bundle = back;
        return MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        }, args);
    }
}
