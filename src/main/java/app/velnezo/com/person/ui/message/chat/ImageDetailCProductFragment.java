/*
 * Shows one company product as a zoomable image with a title and a scrollable description, plus a
 * link for editing it. newInstance puts the entity into the arguments, and onCreate reads it back
 * into bean and mImageUrl. onCreateView inflates the layout, sizes the image and wires up the
 * listeners; once the views exist, onActivityCreated fills them through setData. When the edit
 * screen, started with request code 10, returns result code 100, onActivityResult swaps in the
 * edited entity, redraws it and sets ImagePagerCProductActivity.isEdit.
 */
package app.velnezo.com.person.ui.message.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.person.personentity.CompanyProductEntity;
import app.velnezo.com.person.ui.album.CompanyProductActivity1;
import app.velnezo.com.person.ui.message.event.PhotoViewAttacher;
import app.velnezo.com.person.ui.message.event.XpgPhotoView;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;

public class ImageDetailCProductFragment extends Basefragment {

    private String mImageUrl;
    private XpgPhotoView mImageView;
    private PhotoViewAttacher mAttacher;
    private TextView tv_desc, tv_title, tv_ext;
    private CompanyProductEntity bean = null;

    public static ImageDetailCProductFragment newInstance(CompanyProductEntity imageUrl) {
        final ImageDetailCProductFragment f = new ImageDetailCProductFragment();

        final Bundle args = new Bundle();
        // The key is "url" but the value is the whole entity; onCreate must read back the same
        // key.
        args.putParcelable("url", imageUrl);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If arguments exist but hold no entity, mImageUrl stays null; that is harmless because
        // setData only runs when bean is non-null.
        if (getArguments() != null) {
            bean = getArguments().getParcelable("url");
            if (bean != null) {
                mImageUrl = TextUtils.isEmpty(bean.getImgUrl())?"":bean.getImgUrl();
            }
        } else {
            mImageUrl = "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_cproduct_fragment, container, false);
        mImageView = (XpgPhotoView) v.findViewById(R.id.image);
        tv_desc = (TextView) v.findViewById(R.id.tv_desc);
        tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_ext = (TextView) v.findViewById(R.id.tv_ext);
        int mWidth = DensityUtil.getScreenWidth(getActivity());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
        // The image height is 5/8 of the screen width, so a 1080 px wide screen gives a 675 px
        // image; the cast assumes the image's parent is a LinearLayout.
        params.height = 5 * mWidth / 8;
        mImageView.setLayoutParams(params);
        mAttacher = new PhotoViewAttacher(mImageView);
        // Scrolling movement lets a long description scroll inside its own TextView.
        tv_desc.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_ext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean is read at click time, so after an edit the intent carries the updated
                // entity; the id is turned into a String with + "".
                Intent intent = new Intent(getActivity(), CompanyProductActivity1.class);
                intent.putExtra("title", "公司产品");
                intent.putExtra("companyId", bean.getCompanyId());
                intent.putExtra("companyUid", GlobalUtil.getUserId(getActivity()));
                intent.putExtra("imgUrl", bean.getImgUrl());
                intent.putExtra("infor", bean.getInfor());
                intent.putExtra("name", bean.getName());
                intent.putExtra("id", bean.getId() + "");
                // Request code 10 is the value onActivityResult checks for.
                startActivityForResult(intent, 10);
            }
        });
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Tapping the photo closes the host activity, not just this fragment.
                getActivity().finish();
            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setData needs both the views from onCreateView and a non-null bean.
        if (bean != null) {
            setData();
        }
    }

    private void setData() {
        ImageUtils.LoadNetImage(getActivity(), mImageUrl, mImageView);
        tv_desc.setText(TextUtils.isEmpty(bean.getInfor()) ? "" : bean.getInfor());
        tv_title.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        // A null or empty company id becomes "", so the equals call below cannot throw.
        String id = TextUtils.isEmpty(bean.getCompanyId()) ? "" : bean.getCompanyId();
        // The edit link shows only for products whose company id equals
        // Constant.GLOBAL_COMPANY_ID.
        tv_ext.setVisibility(id.equals(Constant.GLOBAL_COMPANY_ID) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 with a data intent counts as a finished edit; anything else leaves
        // the current entity shown.
        if (requestCode == 10 && resultCode == 100 && data != null) {
            Bundle bundle = data.getBundleExtra("CompanyProductEntityBundle");
            if (bundle != null) {
                bean = bundle.getParcelable("CompanyProductEntity");
                if (bean != null) {
                    mImageUrl = bean.getImgUrl();
                    setData();
                    // This static flag tells ImagePagerCProductActivity that a product shown in
                    // its pager was changed.
                    ImagePagerCProductActivity.isEdit = true;
                }
            }
        }
    }
}
