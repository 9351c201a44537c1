// Stand-in for the IM core of the Alibaba OpenIM SDK (com.alibaba.mobileim, not on Maven
// Central), reached through YWIMKit.getIMCore().
package com.alibaba.mobileim;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactManager;

public class YWIMCore {

    private final IYWLoginService loginService;
    private final IYWContactManager contactManager = new IYWContactManager() {
        @Override
        public IYWContact getWXIMContact(String userId) {
            // Contacts are synchronised from the IM server after login; there is none here.
            return null;
        }
    };

    YWIMCore(IYWLoginService loginService) {
        this.loginService = loginService;
    }

    public IYWLoginService getLoginService() {
        return loginService;
    }

    public IYWContactManager getContactManager() {
        return contactManager;
    }
}
