/*
 * Fills a three-column grid of company photos. Each cell is a square sized to a third of the
 * screen. When the shown company is the user's own, the first cell becomes an upload button; other
 * cells load their photo and open a full-screen browser on tap. The tap listener rebuilds the URL
 * and title arrays from the shared mDatas list on every tap. It drops the placeholder entry for
 * the own company so the browser index lines up with the photos.
 */
package app.velnezo.com.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.velnezo.com.R;
import app.velnezo.com.person.personentity.CompanyPhotoEntity;
import app.velnezo.com.person.ui.album.CompanyUploadPhotosActivity;
import app.velnezo.com.person.ui.company.CompanyPhotoFragment;
import app.velnezo.com.person.ui.message.event.PgproWatcher;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentCompanyPhotoAdapter extends MyRecycleAdapter {

    /**
     * Same list the superclass binds; its first entry is treated as the upload placeholder when
     * cid equals Constant.GLOBAL_COMPANY_ID.
     */
    List<CompanyPhotoEntity> mDatas;
    CompanyPhotoFragment fragment;
    String cid;

    public FragmentCompanyPhotoAdapter(CompanyPhotoFragment context,
                                       List<CompanyPhotoEntity> mDatas, String cid, int itemLayoutId) {
        super(context.getActivity(), mDatas, itemLayoutId);
        this.mDatas = mDatas;
        this.fragment = context;
        this.cid = cid;
    }

    @Override
    public void convert(final MyRecycleViewHolder holder, final Object itemData, final int position) {
        // Cell side in pixels is the screen width less 30dp, split in three: if the screen is
        // 1080px and 30dp converts to 90px, each cell is (1080 - 90) / 3 = 330px square.
        int width = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 30.0F)) / 3;
        ImageView photosCover = (ImageView) holder.findViewById(R.id.img_good);
        final RelativeLayout.LayoutParams fLayout = (RelativeLayout.LayoutParams) photosCover.getLayoutParams();
        fLayout.width = width;
        fLayout.height = width;
        // itemNum is the 1-based column (1, 2, then 0 for the third column), but every branch sets
        // the same 15dp top and right margins.
        int itemNum = (position + 1) % 3;
        int dip2pX = DensityUtil.dip2px(mContext, 15.0F);
        if (itemNum == 1) {
            fLayout.setMargins(0, dip2pX, dip2pX, 0);
        } else if (itemNum == 2) {
            fLayout.setMargins(0, dip2pX, dip2pX, 0);
        } else {
            fLayout.setMargins(0, dip2pX, dip2pX, 0);
        }
        photosCover.setLayoutParams(fLayout);

        // cid must not be null, since equals is called on it.
        final boolean isSelfCompany = cid.equals(Constant.GLOBAL_COMPANY_ID);

        CompanyPhotoEntity bean = (CompanyPhotoEntity) itemData;
        if (position == 0) {
            if (isSelfCompany) {
                // The first cell of the own company is the "add photo" button
                photosCover.setImageResource(R.drawable.add_company_photo_icon);
                photosCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, CompanyUploadPhotosActivity.class);
                        intent.putExtra("title", "公司照片");
                        intent.putExtra("companyId", cid);
                        intent.putExtra("companyUid", GlobalUtil.getUserId(mContext));
                        // Started through the fragment so that request code 10 is delivered to the
                        // fragment's onActivityResult.
                        fragment.startActivityForResult(intent, 10);
                    }
                });
            } else {
                addImages(bean, position, photosCover, width, isSelfCompany);
            }
        } else {
            addImages(bean, position, photosCover, width, isSelfCompany);
        }
    }

    private void addImages(CompanyPhotoEntity bean, int position, ImageView photosCover,
                           int width, boolean isSelfCompany) {
        // Cells whose photo URL is empty are left untouched, so a recycled view keeps whatever
        // image and listener it held before.
        if (!TextUtils.isEmpty(bean.getPhoto())) {
            photosCover.setBackgroundResource(R.drawable.bg_border_corner_tag_e9e9e9);
            photosCover.setScaleType(ImageView.ScaleType.FIT_XY);

            // The cell width is passed as both target dimensions to match the square cell.
            ImageUtils.LoadNetAlbumImage(mContext, bean.getPhoto(), photosCover, width, width);
            photosCover.setOnClickListener(new ICtrOnClickListener(position, isSelfCompany));
        }
    }


    /**
     * Remembers the tapped adapter position and the own-company flag so the browser can open at
     * the matching photo.
     */
    private class ICtrOnClickListener implements View.OnClickListener {
        int position;
        boolean isSelfCompany;

        public ICtrOnClickListener(int position, boolean isSelfCompany) {
            this.position = position;
            this.isSelfCompany = isSelfCompany;
        }

        @Override
        public void onClick(View v) {

            // The arrays are rebuilt on each tap, so they reflect mDatas as it is at click time.
            List<String> imageUrlList = new ArrayList<String>();
            List<String> imageTitleList = new ArrayList<String>();


            // For the own company the first entry is the "add photo" placeholder and is skipped
            for (int i = 0; i < mDatas.size(); i++) {
                if (isSelfCompany) {
                    if (i == 0) {
                        continue;
                    } else {
                        imageUrlList.add(mDatas.get(i).getPhoto());
                        imageTitleList.add(mDatas.get(i).getTitle());
                    }
                } else {
                    imageUrlList.add(mDatas.get(i).getPhoto());
                    imageTitleList.add(mDatas.get(i).getTitle());
                }
            }
            final String[] images = imageUrlList.toArray(new String[imageUrlList.size()]);
            final String[] imgTitles = imageTitleList.toArray(new String[imageTitleList.size()]);

            // mContext must be a BaseActivity or this cast throws ClassCastException.
            BaseActivity mActivity = (BaseActivity) mContext;
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // The index shifts down by one for the own company because the placeholder was
                    // dropped: tapping position 3 opens array index 2, which holds mDatas entry 3.
                    PgproWatcher.getInstance().imageBrower(mContext, isSelfCompany ? position - 1
                            : position, images, imgTitles);
                }
            });
        }
    }
}
