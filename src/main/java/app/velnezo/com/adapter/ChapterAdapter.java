/*
 * Binds one chapter row: its name, a class-time label, and a status view whose text, color and
 * click action depend on the chapter's status code. Code 1 stores the chapter id in the static
 * chapterId and then starts the zxing CaptureActivity through the owning fragment with request
 * code 10. Code 6 asks the server for a curriculum QR code and opens CreateQrcodeActivity with the
 * returned URL. Codes 2 to 5 and 7 show a plain label that cannot be clicked.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CollegeChapterEntity;
import app.velnezo.com.person.personrequest.AddQrcodeReq;
import app.velnezo.com.person.ui.college.ChapterListFragment;
import app.velnezo.com.person.ui.college.CreateQrcodeActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;

import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.List;

/**
 * 课程列表
 */

public class ChapterAdapter extends MyRecycleAdapter {
    private ChapterListFragment fragment;

    public ChapterAdapter(@Nullable ChapterListFragment fragment, Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.fragment = fragment;
    }

    /**
     * Static, so the id chosen in one row is shared by every instance and stays set until the next
     * status-1 tap overwrites it.
     */
    public static String chapterId = "";

    @Override
    public void convert(MyRecycleViewHolder holder, Object item, int i) {
        LinearLayout ll_chapter = (LinearLayout) holder.findViewById(R.id.ll_chapter);
        TextView tv_name = (TextView) holder.findViewById(R.id.tv_name);
        TextView tv_start_time = (TextView) holder.findViewById(R.id.tv_start_time);
        TextView tv_status = (TextView) holder.findViewById(R.id.tv_status);
        final CollegeChapterEntity.ChapterListBean bean = ((CollegeChapterEntity.ChapterListBean) item);
        tv_name.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        tv_start_time.setText(String.format("上课时间：%s", TextUtils.isEmpty(bean.getStart_time()) ? "" : bean.getStart_time()));
        // A missing status counts as "0", which hides the view; any value that matches no branch
        // below leaves tv_status exactly as the previous bind set it.
        String status = TextUtils.isEmpty(bean.getStatus()) ? "0" : bean.getStatus();
        if (status.equals("0")) {
            tv_status.setVisibility(View.INVISIBLE);
        } else if (status.equals("1")) {
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CaptureActivity.class);
                    // Set before the scan starts, so the id is already in place when the result
                    // for request code 10 returns to the fragment.
                    chapterId = bean.getId();
                    fragment.startActivityForResult(intent, 10);
                }
            });
        } else if (status.equals("2")) {
            // Labels for 2 to 5 and 7 mean checked in, late, absent, course ended and registered.
            // Each of these branches removes the click action and background, so the status reads
            // as plain colored text.
            tv_status.setText("已签到");
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setOnClickListener(null);
            tv_status.setBackground(null);
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_41c971));
        } else if (status.equals("3")) {
            tv_status.setText("迟到");
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setOnClickListener(null);
            tv_status.setBackground(null);
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_ffb400));
        } else if (status.equals("4")) {
            tv_status.setText("缺课");
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setOnClickListener(null);
            tv_status.setBackground(null);
            tv_status.setTextColor(mContext.getResources().getColor(R.color.fe4a4b));
        } else if (status.equals("5")) {
            tv_status.setText("已结课");
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setOnClickListener(null);
            tv_status.setBackground(null);
            tv_status.setTextColor(mContext.getResources().getColor(R.color.setting_password_ed));
        } else if (status.equals("6")) {
            // Labelled QR code; unlike the other branches, it leaves visibility and background
            // unchanged.
            tv_status.setText("二维码");
            tv_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddQrcodeReq req = new AddQrcodeReq();
                    req.setUid(GlobalUtil.getUserId(mContext));
                    req.setCurriculum_id(bean.getCurriculum_id());
                    req.setChapter_id(bean.getId());
                    // The 11 passed here is matched by case 11 in the callback; a different type
                    // value would fall through the switch and do nothing.
                    CallNetUtil.connNewDetailNet(mContext, req, "getCurriculumQrcode", PersonUserService.class,
                            11, new CallNetUtil.NewHandlerResult() {
                                @Override
                                public void handlerResult(BaseResponse entity, int type) {
                                    switch (type) {
                                        case 11:
                                            // Status 1 is success: the data is read as a URL
                                            // string, an empty one becomes "", and it is passed to
                                            // CreateQrcodeActivity under the extra key url. Any
                                            // other status shows the server's message as a short
                                            // toast.
                                            if (entity.getStatus() == 1) {
                                                String url = (String) entity.getData();
                                                url = TextUtils.isEmpty(url) ? "" : url;
                                                Intent intent = new Intent(mContext, CreateQrcodeActivity.class);
                                                intent.putExtra("url", url);
                                                mContext.startActivity(intent);
                                            } else {
                                                Toast.makeText(mContext, entity.getMsg(), Toast.LENGTH_SHORT).show();
                                            }
                                            break;
                                    }
                                }
                            });
                }
            });
        } else if (status.equals("7")) {
            tv_status.setText("已报名");
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setOnClickListener(null);
            tv_status.setBackground(null);
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_41c971));
        }
    }


}
