package app.velnezo.com.entity;

/**
 * Envelope of the form hosts: {"status": 1, "msg": "...", "data": ...}. status 1 is success, 0 failure
 * (msg is shown), 2 empty / not yet, 3 session invalid. data is left untyped: callers re-serialise it
 * with Gson and parse it into their own entity, or cast it to String.
 */
public class BaseResponse {
    private int status;
    private Object data;
    private String msg;

    public int getStatus() {
        return status;
    }

    public Object getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
