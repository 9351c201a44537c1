package app.velnezo.com.entity;

import java.io.Serializable;

/**
 * Parsed from the data of the reply of dict/data.
 */
public class DataBean implements Serializable {
    private int value;
    private String name;

    public DataBean() {
    }

    public DataBean(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
