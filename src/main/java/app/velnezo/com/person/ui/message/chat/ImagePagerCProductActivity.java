package app.velnezo.com.person.ui.message.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.person.personentity.CompanyProductEntity;
import app.velnezo.com.person.ui.message.event.PgproWatcherCProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over a company's products (ImageDetailCProductFragment per page), opened by
 * PgproWatcherCProduct. When a product was edited from one of the pages, the screen closes with
 * result 100 so the company page reloads its products.
 */
public class ImagePagerCProductActivity extends FragmentActivity {

    /**
     * Set by ImageDetailCProductFragment after a product was edited.
     */
    public static boolean isEdit = false;

    private static final String STATE_POSITION = "STATE_POSITION";
    private static final int RESULT_EDITED = 100;

    private HackyViewPager mPager;
    private TextView indicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager2);
        if (savedInstanceState == null) {
            isEdit = false;
        }
        Intent intent = getIntent();
        int pagerPosition = intent.getIntExtra(PgproWatcherCProduct.EXTRA_IMAGE_INDEX, 0);
        List<CompanyProductEntity> products = intent.getParcelableArrayListExtra(PgproWatcherCProduct.EXTRA_PRODUCT_LIST);
        if (products == null) {
            products = new ArrayList<>();
        }
        mPager = (HackyViewPager) findViewById(R.id.pager);
        mPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), products));
        indicator = (TextView) findViewById(R.id.indicator);
        // Products are not deleted from this pager.
        findViewById(R.id.tv_delete).setVisibility(View.GONE);
        final int count = products.size();
        indicator.setText(getString(R.string.viewpager_indicator, count > 0 ? 1 : 0, count));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText(getString(R.string.viewpager_indicator, position + 1, count));
            }
        });
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        mPager.setCurrentItem(pagerPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    /**
     * Every way out (back key, tap on the photo) goes through here, so the edit is always
     * reported.
     */
    @Override
    public void finish() {
        if (isEdit) {
            setResult(RESULT_EDITED, new Intent());
            isEdit = false;
        }
        super.finish();
    }

    private static class ImagePagerAdapter extends FragmentStatePagerAdapter {
        private final List<CompanyProductEntity> products;

        ImagePagerAdapter(FragmentManager fm, List<CompanyProductEntity> products) {
            super(fm);
            this.products = products;
        }

        @Override
        public int getCount() {
            return products.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ImageDetailCProductFragment.newInstance(products.get(position));
        }
    }
}
