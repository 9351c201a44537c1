package app.velnezo.com.util.newnet;

/**
 * One query or form parameter of a BaseOkHttpClient request. The value is sent as its text.
 */
public class RequestParameter {
    private final String key;
    private final Object value;

    public RequestParameter(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
