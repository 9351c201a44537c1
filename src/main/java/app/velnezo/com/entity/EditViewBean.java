package app.velnezo.com.entity;

import java.io.Serializable;

/**
 * Settings of a text-editing screen (title, hint, limits, content), passed between screens as a
 * Serializable extra.
 */
public class EditViewBean implements Serializable {
    private String editTitle;
    private String editHint;
    private int requestCode;
    private int numberLimit;
    private float editHeight;
    private String editContent;
    private boolean required;
    private String tipContent;

    public String getEditTitle() {
        return editTitle;
    }

    public void setEditTitle(String editTitle) {
        this.editTitle = editTitle;
    }

    public String getEditHint() {
        return editHint;
    }

    public void setEditHint(String editHint) {
        this.editHint = editHint;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getNumberLimit() {
        return numberLimit;
    }

    public void setNumberLimit(int numberLimit) {
        this.numberLimit = numberLimit;
    }

    public float getEditHeight() {
        return editHeight;
    }

    public void setEditHeight(float editHeight) {
        this.editHeight = editHeight;
    }

    public String getEditContent() {
        return editContent;
    }

    public void setEditContent(String editContent) {
        this.editContent = editContent;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getTipContent() {
        return tipContent;
    }

    public void setTipContent(String tipContent) {
        this.tipContent = tipContent;
    }
}
