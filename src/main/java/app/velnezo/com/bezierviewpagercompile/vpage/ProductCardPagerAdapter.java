package app.velnezo.com.bezierviewpagercompile.vpage;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.person.personentity.CompanyProductEntity;
import app.velnezo.com.person.ui.album.CompanyProductActivity1;
import app.velnezo.com.util.GlobalUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel of company product cards: the product picture with its name along the bottom. On the
 * user's own company each card also has an "编辑" button that opens the product editor for result
 * (request code 10, answer 100 after saving). A tap on a card reports its position.
 */
public class ProductCardPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Products shown; the company page clears it (with mViews) before adding a fresh list.
     */
    public final List<CompanyProductEntity> mData = new ArrayList<>();
    /**
     * Card of each page while it exists, else null; kept the same size as mData.
     */
    public final List<CardView> mViews = new ArrayList<>();

    private final Fragment fragment;
    private final boolean isSelfCompany;
    private int maxElevationFactor = 9;
    private OnCardItemClickListener cardItemClickListener;

    public ProductCardPagerAdapter(Fragment fragment, boolean isSelfCompany) {
        this.fragment = fragment;
        this.isSelfCompany = isSelfCompany;
    }

    public void addImgUrlList(List<CompanyProductEntity> list) {
        mData.addAll(list);
        while (mViews.size() < mData.size()) {
            mViews.add(null);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getMaxElevationFactor() {
        return maxElevationFactor;
    }

    @Override
    public void setMaxElevationFactor(int factor) {
        this.maxElevationFactor = factor;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return position < mViews.size() ? mViews.get(position) : null;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final CompanyProductEntity product = mData.get(position);
        CardView card = CardPagerAdapter.newCard(container.getContext(), maxElevationFactor);
        ImageView image = CardPagerAdapter.addImage(card);
        Glide.with(fragment).load(product.getImgUrl()).centerCrop().into(image);

        float density = container.getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);
        TextView name = new TextView(container.getContext());
        name.setText(product.getName());
        name.setTextColor(0xFFFFFFFF);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setSingleLine();
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setBackgroundColor(0x66000000);
        name.setPadding(pad, pad, pad, pad);
        card.addView(name, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        if (isSelfCompany) {
            TextView edit = new TextView(container.getContext());
            edit.setText("编辑");
            edit.setTextColor(0xFFFFFFFF);
            edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            edit.setBackgroundColor(0x66000000);
            edit.setPadding(pad, pad / 2, pad, pad / 2);
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openEditor(product);
                }
            });
            card.addView(edit, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }

        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardItemClickListener != null) {
                    cardItemClickListener.onClick(position);
                }
            }
        });
        container.addView(card);
        while (mViews.size() <= position) {
            mViews.add(null);
        }
        mViews.set(position, card);
        return card;
    }

    private void openEditor(CompanyProductEntity product) {
        if (fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), CompanyProductActivity1.class);
        intent.putExtra("title", "公司产品");
        intent.putExtra("companyId", product.getCompanyId());
        intent.putExtra("companyUid", GlobalUtil.getUserId(fragment.getActivity()));
        intent.putExtra("imgUrl", product.getImgUrl());
        intent.putExtra("infor", product.getInfor());
        intent.putExtra("name", product.getName());
        intent.putExtra("id", product.getId() + "");
        fragment.startActivityForResult(intent, 10);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        if (position < mViews.size() && mViews.get(position) == object) {
            mViews.set(position, null);
        }
    }

    public void setOnCardItemClickListener(OnCardItemClickListener listener) {
        this.cardItemClickListener = listener;
    }

    public interface OnCardItemClickListener {
        void onClick(int position);
    }
}
