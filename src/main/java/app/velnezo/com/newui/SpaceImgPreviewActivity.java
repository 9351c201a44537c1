/*
 * Shows a swipeable full-screen gallery of the photo entries passed in the launching Intent, with
 * one ImgPreviewFragment per entry and a "page / total" indicator that updates on every page
 * change. When the first entry belongs to the signed-in user, a delete button appears. Confirming
 * it posts the current photo's id to the delete endpoint. On a code of 0 it removes the entry from
 * the list the adapter also reads, then moves the pager. The tag field records that a deletion
 * happened, so finishHandler reports result 100 only then.
 */
package app.velnezo.com.newui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.newentity.PhotoFlowEntity;
import app.velnezo.com.newui.fragment.ImgPreviewFragment;
import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.message.chat.HackyViewPager;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SpaceImgPreviewActivity extends FragmentActivity {
    /**
     * Intent key for the starting page index; it defaults to 0 when absent.
     */
    public final static String EXTRA_IMAGE_INDEX = "image_index";
    /**
     * Bundle key for the pager's current page; a restored value takes precedence over the Intent
     * index in onCreate.
     */
    private static final String STATE_POSITION = "STATE_POSITION";
    private HackyViewPager mPager;
    private int pagerPosition;
    private TextView indicator;
    private TextView tv_delete;
    private List<PhotoFlowEntity.DataBean.ListBean> urls;
    private int pageindex;
    /**
     * Becomes 1 after a successful delete; finishHandler checks it before setting a result.
     */
    private int tag;
    private boolean isMySelf;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager2);
        Intent intent = getIntent();
        pagerPosition = intent.getIntExtra(EXTRA_IMAGE_INDEX, 0);
        // The list must be present and non-empty; the same list object is handed to the adapter,
        // so removals below change what the pager shows.
        urls = intent.getExtras().getParcelableArrayList("ImgListBean");
        mPager = (HackyViewPager) findViewById(R.id.pager);
        final ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        mPager.setAdapter(mAdapter);
        indicator = (TextView) findViewById(R.id.indicator);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        // Only the first entry decides ownership for the whole gallery.
        isMySelf = urls.get(0).getUserId() == GlobalUtil.getNewUserId(this, GlobalUtil.getUserPhone(this));
        if (isMySelf) {
            tv_delete.setVisibility(View.VISIBLE);
            tv_delete.setOnClickListener(v -> DialogUtil.schedulTipsAlert(SpaceImgPreviewActivity.this, "<font>确定删除该照片?</font>", "提示", "确定", 0, new HandlerInterface() {

                @Override
                public void callBack(Object current, Object result) {
                    // Re-reads the visible page at confirm time, since the user may have swiped
                    // since opening.
                    pagerPosition = mPager.getCurrentItem();
                    List<Integer> ids = new ArrayList<>();
                    // The endpoint takes a list of ids; here it always holds the single photo on
                    // screen.
                    ids.add(urls.get(pagerPosition).getId());
                    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                    builder.addParam("ids", ids).post().url(ApiName.postImgDelete);
                    // Request code 100 tags this call so the callback acts only on its own
                    // response.
                    NewCallNetUtil.apiResponse(SpaceImgPreviewActivity.this, builder, 100, (o, request) -> {
                        Log.d("handlerResult", o.toString());
                        if (o instanceof String) {
                            if (request == 100) {
                                try {
                                    JSONObject object = new JSONObject(o.toString());
                                    // Only code 0 counts as success; any other code, or a JSON
                                    // parse failure, leaves the list and pager untouched.
                                    if (object.getInt("code") == 0) {
                                        tag = 1;
                                        urls.remove(pagerPosition);
                                        // Because getItemPosition returns POSITION_NONE, every
                                        // page is rebuilt rather than kept as a stale fragment.
                                        mAdapter.notifyDataSetChanged();
                                        if (urls.size() > 0) {
                                            // Example: deleting index 2 of 3 leaves 2 entries;
                                            // since 3 > 2, the pager goes to index 1, the new last
                                            // page. Deleting index 0 of 3 instead moves to index
                                            // 1.
                                            if (pagerPosition + 1 > urls.size()) {
                                                pagerPosition = urls.size() - 1;
                                                mPager.setCurrentItem(pagerPosition);
                                            } else {
                                                pagerPosition = pagerPosition + 1;
                                                mPager.setCurrentItem(pagerPosition);
                                            }
                                        } else {
                                            // The last photo was deleted, so the activity closes
                                            // and reports the change.
                                            finishHandler(100);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

                }
            }));
        } else {
            tv_delete.setVisibility(View.GONE);
        }
        // Starts at page 1. The listener is registered before setCurrentItem below, so jumping to
        // a non-zero start index corrects the indicator.
        CharSequence text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter().getCount());
        indicator.setText(text);
        // 更新下标
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                pageindex = arg0;
                // Converts the zero-based page to the one-based number shown; for example, index 2
                // of 5 shows 3.
                CharSequence text = getString(R.string.viewpager_indicator, arg0 + 1, mPager.getAdapter().getCount());
                indicator.setText(text);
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed so that leaving always goes through finishHandler and can report a
            // deletion.
            case KeyEvent.KEYCODE_BACK:
                finishHandler(100);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets the result code only when the owner deleted at least one photo; the Intent carries no
     * extras.
     */
    public void finishHandler(int code) {
        Intent intent = new Intent();
        if (isMySelf) {
            if (tag == 1) {

                setResult(code, intent);
            }
        }
        finish();
    }


    //    image viewpager adapter
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The same list object as the activity's urls, so getCount follows the deletions.
         */
        public List<PhotoFlowEntity.DataBean.ListBean> fileList;

        public ImagePagerAdapter(FragmentManager fm, List<PhotoFlowEntity.DataBean.ListBean> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of failing.
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            final PhotoFlowEntity.DataBean.ListBean url = fileList.get(position);
            // Creates a fresh fragment from the entry; the state adapter may destroy and recreate
            // these as the user swipes.
            return ImgPreviewFragment.newInstance(url);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

}
