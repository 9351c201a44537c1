/*
 * Shows company products as cards with an image, name, description and a row of style tags. The
 * tags come from GlobalUtil.splitAndGetIds applied to the product's shape field, and each id is
 * mapped to a label through DataHelpUtils.getCompanyProductStyle. When the adapter is built with
 * isEdit set, each card also shows an edit link. That link starts EditProductActivity for result
 * through the host BaseActivity.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newentity.GetProductsEntity;
import app.velnezo.com.enterprise.ui.company.EditProductActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.datastore.DataHelpUtils;

import cn.lankton.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MyProductRecycleAdapter extends MyRecycleAdapter {
    /**
     * Fixed at construction; it decides whether the edit link is shown and wired.
     */
    private boolean isEdit;

    public MyProductRecycleAdapter(Context context, List mDatas, int itemLayoutId, boolean isEdit) {
        super(context, mDatas, itemLayoutId);
        this.isEdit = isEdit;
    }

    public void convert(final MyRecycleViewHolder holder, Object itemData, int position) {
        final GetProductsEntity.ResponseDataGetProductsEnt productsEnt = (GetProductsEntity.ResponseDataGetProductsEnt) itemData;
        List<String> tagsList = new ArrayList<>();
        tagsList.clear();


        tagsList = new ArrayList<>();
        // Each id from the shape field becomes one label, so a shape holding three ids yields
        // three entries in tagsList.
        List<Integer> productArrayList = GlobalUtil.splitAndGetIds(productsEnt.getShape());
        for (Integer indexProo : productArrayList) {
            tagsList.add(DataHelpUtils.getCompanyProductStyle(indexProo));
        }
        ImageView productIcon = holder.findViewById(R.id.product_icon);
        // An empty or null picture URL shows the camera placeholder instead of a network image.
        if (!TextUtils.isEmpty(productsEnt.getPic())) {
            ImageUtils.LoadNetImage(mContext, productsEnt.getPic(), productIcon);
        } else {
            productIcon.setImageResource(R.mipmap.creame_photo);
        }

        holder.setText(R.id.product_name, productsEnt.getName());
        holder.setText(R.id.product_intro, productsEnt.getContent());


        FlowLayout fl = holder.findViewById(R.id.fl_product_type);
        // Recycled cards keep the chips from their previous product, so they are cleared before
        // new ones are added.
        fl.removeAllViews();

        // One set of margins is used for every chip: 0dp on the left, 10dp on the right and 5dp
        // above and below, each converted to pixels for the current screen density.
        ViewGroup.MarginLayoutParams lp1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.leftMargin = DensityUtil.dip2px(mContext, 0);
        lp1.rightMargin = DensityUtil.dip2px(mContext, 10);
        lp1.topMargin = DensityUtil.dip2px(mContext, 5);
        lp1.bottomMargin = DensityUtil.dip2px(mContext, 5);

        for (String str : tagsList) {
            // Empty labels produce no chip, so tags that map to empty text are dropped from the
            // card.
            if (!TextUtils.isEmpty(str)) {
                // The tag layout is inflated with no parent and its root must be a TextView, or
                // this cast fails.
                TextView tagTV = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_layout, null);
                tagTV.setText(str);

                fl.addView(tagTV, lp1);
            }
        }

        if (isEdit) {
            // In edit mode the link is made visible and given a listener that opens the editor for
            // this product.
            TextView editTV = holder.findViewById(R.id.edit);
            editTV.setVisibility(View.VISIBLE);
            editTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, EditProductActivity.class);
                    // The extra key is spelled "proudctId", and EditProductActivity must read
                    // exactly this key. Request code 11 marks the result when it returns to the
                    // host.
                    intent.putExtra("proudctId", productsEnt.getProductId());
                    ((BaseActivity) mContext).startActivityForResult(intent, 11);
                }
            });
        }

        // Returning false leaves the touch event unconsumed, so the row's other handlers still
        // receive it.
        holder.getConvertView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                System.out.println("MyRecycleViewHolder--" + v + event);
                return false;
            }
        });
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
    }

}
