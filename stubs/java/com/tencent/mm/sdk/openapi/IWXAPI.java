// Stand-in for com.tencent.mm.sdk.openapi.IWXAPI, the old-package WeChat SDK that Maven Central
// does not serve. The work is done by the served com.tencent.mm.opensdk SDK: requests are
// opensdk requests (com.tencent.mm.sdk.modelmsg.SendAuth.Req is one), and an opensdk IWXAPI can
// stand behind this interface.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);
}
