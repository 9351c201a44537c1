/*
 * Binds résumé entries whose kind is chosen once, by type, when the adapter is constructed. Type 2
 * reads WorkRecordEntity, 3 reads UserEduEntity and 4 reads UserExpEntity, and any other type
 * leaves the row unbound. Work and education rows show a start-to-end range built with formatTime,
 * while project rows show the experience time exactly as given.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.person.personentity.UserEduEntity;
import app.velnezo.com.person.personentity.UserExpEntity;
import app.velnezo.com.person.personentity.WorkRecordEntity;

import java.util.List;

public class EditResumeItemAdapter extends MyRecycleAdapter {
    private int type = 0;
    public EditResumeItemAdapter(Context context, List mDatas, int itemLayoutId, int type) {
        super(context, mDatas, itemLayoutId);
        this.type = type;

    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        switch (type){
            case 2:
                // The list must hold the entity class that matches type, or this cast fails.
                WorkRecordEntity data = (WorkRecordEntity) itemData;
                holder.setText(R.id.text_view1,data.getCompany());
                holder.setText(R.id.text_view2,data.getJob());
                holder.setText(R.id.time_tv,formatTime(data.getStart_time())+"-"+formatTime(data.getEnd_time()));
                break;
            case 3:
                UserEduEntity eduEntity = (UserEduEntity) itemData;
                holder.setText(R.id.text_view1,eduEntity.getSchool());
                holder.setText(R.id.text_view2,eduEntity.getSpecialty());
                holder.setText(R.id.time_tv,formatTime(eduEntity.getStart_time())+"-"+formatTime(eduEntity.getEnd_time()));
                break;
            case 4:
                UserExpEntity userExpEntity = (UserExpEntity) itemData;
                holder.setText(R.id.text_view1,userExpEntity.getProject_name());
                holder.setText(R.id.time_tv,userExpEntity.getExp_time());
                break;
        }



    }
    /**
     * Pads the part after a single dot to two digits, so "2015.3" becomes "2015.03" and "2015.12"
     * stays as it is. Any right part that is not two characters long gets a leading 0, so
     * "2015.123" becomes "2015.0123". A value that does not split into exactly two parts, such as
     * "2015", "2015." or "2015.1.2", is returned unchanged. A null value throws.
     */
    private String formatTime(String startTime) {
        String r = startTime;
        String[] strs = startTime.split("\\.");
        if (strs.length == 2) {
            String left = strs[0];
            String right = strs[1];
            if (right.length() == 2) {
                r = left + "." + right;
            } else {
                r = left + ".0" + right;

            }

        }
        return r;
    }

    /**
     * Status 0 shows the pending-review text in amber. Status 1 shows a verify icon with grey
     * text, and status 2 shows the rejected text in red. Any other status changes nothing.
     */
    private void setStatusTv(int status,TextView statusTv) {
        switch (status){
            case 0:
                statusTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
                statusTv.setTextColor(0xFFFFC438);
                statusTv.setText("待审核");
                break;
            case 1:
                statusTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.verify_icon,0,0,0);
                statusTv.setTextColor(0xFF999999);
                // The verified wording depends on type: work record for 2 and education for 3. For
                // any other type the text is left as it was.
                switch (type){
                    case 2:
                        statusTv.setText("履历已验证");
                        break;
                    case 3:
                        statusTv.setText("学历已验证");
                        break;
                }
                break;
            case 2:
                statusTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
                statusTv.setTextColor(0xFFFE5656);
                statusTv.setText("未通过审核");
                break;
        }
    }

}
