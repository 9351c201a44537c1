/*
 * Holds one idCardNumber String with a getter and setter; being Serializable, it can be written
 * with Java object streams.
 */
package app.velnezo.com.person.personentity;

import java.io.Serializable;

/**
 * 保存身份证号
 */
public class IDCardNumEntity implements Serializable {
    private String idCardNumber;

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }
}
