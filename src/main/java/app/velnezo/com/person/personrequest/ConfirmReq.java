/*
 * Holds three ints on top of BaseRequest, apply_id, confirm and evaluate, with plain accessors.
 * Unset values read 0, so a confirm or evaluate of 0 looks the same as one never set.
 */
package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

public class ConfirmReq extends BaseRequest {
    private int apply_id;
    private int confirm;
    private int evaluate;

    public int getApply_id() {
        return apply_id;
    }

    public void setApply_id(int apply_id) {
        this.apply_id = apply_id;
    }

    public int getConfirm() {
        return confirm;
    }

    public void setConfirm(int confirm) {
        this.confirm = confirm;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }
}
