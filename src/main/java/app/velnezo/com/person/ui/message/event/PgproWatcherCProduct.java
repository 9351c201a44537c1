package app.velnezo.com.person.ui.message.event;

import android.content.Intent;
import android.support.v4.app.Fragment;

import app.velnezo.com.person.personentity.CompanyProductEntity;
import app.velnezo.com.person.ui.message.chat.ImagePagerCProductActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the company product pager (ImagePagerCProductActivity) at a product, for result to the
 * fragment with request code 10; the pager answers 100 when a product was edited.
 */
public class PgproWatcherCProduct {

    /**
     * int extra: index of the product to show first.
     */
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    /**
     * ParcelableArrayList extra of CompanyProductEntity: the products to page through.
     */
    public static final String EXTRA_PRODUCT_LIST = "productList";
    /**
     * Request code the company page checks in onActivityResult.
     */
    public static final int REQUEST_PRODUCT = 10;

    private static PgproWatcherCProduct instance;

    private PgproWatcherCProduct() {
    }

    public static synchronized PgproWatcherCProduct getInstance() {
        if (instance == null) {
            instance = new PgproWatcherCProduct();
        }
        return instance;
    }

    public void imageBrower(Fragment fragment, int position, List<CompanyProductEntity> list) {
        if (list == null || list.isEmpty() || fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), ImagePagerCProductActivity.class);
        intent.putExtra(EXTRA_IMAGE_INDEX, Math.max(0, Math.min(position, list.size() - 1)));
        intent.putParcelableArrayListExtra(EXTRA_PRODUCT_LIST, new ArrayList<>(list));
        fragment.startActivityForResult(intent, REQUEST_PRODUCT);
    }
}
