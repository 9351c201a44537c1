// Stand-in for cn.sharesdk.framework.PlatformDb (Mob ShareSDK 2.x, not on Maven Central): the
// authorised account of a platform. No account can be authorised here, so its id and name are
// always empty.
package cn.sharesdk.framework;

public class PlatformDb {

    public String getUserId() {
        return "";
    }

    public String getUserName() {
        return "";
    }
}
