// Stand-in for com.tencent.mm.sdk.modelmsg.SendAuth, the old-package WeChat SDK that Maven
// Central does not serve. Its Req is the served com.tencent.mm.opensdk SendAuth.Req (public
// fields scope and state), so either package's IWXAPI.sendReq takes it.
package com.tencent.mm.sdk.modelmsg;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends com.tencent.mm.opensdk.modelmsg.SendAuth.Req {
    }
}
