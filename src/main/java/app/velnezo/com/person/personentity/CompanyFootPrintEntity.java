/*
 * Stores one footprint event as two Strings, its content and its time, with plain accessors and
 * Java serialization support.
 */
package app.velnezo.com.person.personentity;

import java.io.Serializable;

/**
 *企业足迹 实体类
 */
public class CompanyFootPrintEntity implements Serializable {

    private   String happenContent;
    /**
     * happenTime is raw text; no format or ordering is enforced here.
     */
    private   String happenTime;

    public String getHappenContent() {
        return happenContent;
    }

    public void setHappenContent(String happenContent) {
        this.happenContent = happenContent;
    }

    public String getHappenTime() {
        return happenTime;
    }

    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }




}
