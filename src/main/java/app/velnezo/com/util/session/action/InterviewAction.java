/*
 * Holds an apply id and turns the string extras of a returned Intent into a MbCustomAttachment,
 * copying each extra into the attachment field of the same name; onClick has an empty body.
 */
package app.velnezo.com.util.session.action;

import android.content.Intent;

import app.velnezo.com.util.session.extension.MbCustomAttachment;

public class InterviewAction {
    private int applyId;

    public InterviewAction() {
    }

    /**
     * iconResId and titleId are accepted but not stored; only applyId is kept.
     */
    public InterviewAction(int iconResId, int titleId, int applyId) {
        this.applyId = applyId;
    }

    public void onClick() {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data must be non-null because getStringExtra is called on it directly. An absent extra
        // leaves its field null, so a result from MbActivity fills only peopleName, address and
        // time.
        MbCustomAttachment mbCustomAttachment = new MbCustomAttachment();
        mbCustomAttachment.setPeopleName(data.getStringExtra("peopleName"));
        mbCustomAttachment.setLogoUrl(data.getStringExtra("logoUrl"));
        mbCustomAttachment.setPosition(data.getStringExtra("position"));
        mbCustomAttachment.setAddress(data.getStringExtra("address"));
        mbCustomAttachment.setIndustry(data.getStringExtra("industry"));
        mbCustomAttachment.setCompanyName(data.getStringExtra("companyName"));
        mbCustomAttachment.setScale(data.getStringExtra("scale"));
        mbCustomAttachment.setTime(data.getStringExtra("time"));
        mbCustomAttachment.setPhoneNumber(data.getStringExtra("phoneNumber"));
        mbCustomAttachment.setFinancle(data.getStringExtra("financle"));
        mbCustomAttachment.setWage(data.getStringExtra("wage"));
        mbCustomAttachment.setCity(data.getStringExtra("city"));
        mbCustomAttachment.setEdu(data.getStringExtra("edu"));
        mbCustomAttachment.setWorkExp(data.getStringExtra("workExp"));
    }
}
