/*
 * Copies the views of the reward screen's inflated layout into the activity's fields, and clears
 * them again. bind looks up each of twenty ids through the Finder and casts each view to its
 * field's declared type. unbind sets the same twenty fields back to null, so the activity stops
 * holding references to the views. bind must run before any code reads these fields, and unbind
 * after their last use.
 */
package app.velnezo.com.ui.reward;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.TitleBar;

import butterknife.ButterKnife;

/**
 * Generic over any subtype of OfferRewardActivity, so a subclass with the same annotated fields is
 * bound by this same code. Each field it writes is package-visible in the activity, which lets
 * this class assign it directly.
 */
public class OfferRewardActivity$$ViewBinder<T extends OfferRewardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused as a scratch holder for each lookup. Only the cast result is kept, in the
        // target's field.
        View view;
        // The quoted string is only the field description that ButterKnife puts into its error
        // message when the lookup or cast fails.
        view = finder.findRequiredView(source, R.id.hair_reward_title_bar, "field 'hairRewardTitleBar'");
        target.hairRewardTitleBar = finder.castView(view, R.id.hair_reward_title_bar, "field 'hairRewardTitleBar'");
        view = finder.findRequiredView(source, R.id.hair_reward_my_integral_tv, "field 'hairRewardMyIntegralTv'");
        target.hairRewardMyIntegralTv = finder.castView(view, R.id.hair_reward_my_integral_tv, "field 'hairRewardMyIntegralTv'");
        view = finder.findRequiredView(source, R.id.reward_visibility_ll, "field 'rewardVisibilityLl'");
        target.rewardVisibilityLl = finder.castView(view, R.id.reward_visibility_ll, "field 'rewardVisibilityLl'");
        // The reward type, city, expiry, amount and contact rows each bind both a label or value
        // view and, where present, the row container and arrow icon. All of them are required, not
        // optional.
        view = finder.findRequiredView(source, R.id.reward_type_name, "field 'rewardTypeName'");
        target.rewardTypeName = finder.castView(view, R.id.reward_type_name, "field 'rewardTypeName'");
        view = finder.findRequiredView(source, R.id.hair_reward_name_ed, "field 'hairRewardNameEd'");
        target.hairRewardNameEd = finder.castView(view, R.id.hair_reward_name_ed, "field 'hairRewardNameEd'");
        view = finder.findRequiredView(source, R.id.reward_company_address_tv, "field 'rewardCompanyAddressTv'");
        target.rewardCompanyAddressTv = finder.castView(view, R.id.reward_company_address_tv, "field 'rewardCompanyAddressTv'");
        view = finder.findRequiredView(source, R.id.reward_company_arrows, "field 'rewardCompanyArrows'");
        target.rewardCompanyArrows = finder.castView(view, R.id.reward_company_arrows, "field 'rewardCompanyArrows'");
        view = finder.findRequiredView(source, R.id.reward_company_address_rl, "field 'rewardCompanyAddressRl'");
        target.rewardCompanyAddressRl = finder.castView(view, R.id.reward_company_address_rl, "field 'rewardCompanyAddressRl'");
        view = finder.findRequiredView(source, R.id.expiration_date_tv, "field 'expirationDateTv'");
        target.expirationDateTv = finder.castView(view, R.id.expiration_date_tv, "field 'expirationDateTv'");
        view = finder.findRequiredView(source, R.id.reward_expiration_date_arrows, "field 'rewardExpirationDateArrows'");
        target.rewardExpirationDateArrows = finder.castView(view, R.id.reward_expiration_date_arrows, "field 'rewardExpirationDateArrows'");
        view = finder.findRequiredView(source, R.id.reward_time_rl, "field 'rewardTimeRl'");
        target.rewardTimeRl = finder.castView(view, R.id.reward_time_rl, "field 'rewardTimeRl'");
        // rewardNumber is the label TextView. rewardNumberEd, bound next, is the EditText the
        // activity later parses as the amount.
        view = finder.findRequiredView(source, R.id.reward_number, "field 'rewardNumber'");
        target.rewardNumber = finder.castView(view, R.id.reward_number, "field 'rewardNumber'");
        view = finder.findRequiredView(source, R.id.reward_number_ed, "field 'rewardNumberEd'");
        target.rewardNumberEd = finder.castView(view, R.id.reward_number_ed, "field 'rewardNumberEd'");
        view = finder.findRequiredView(source, R.id.reward_number_rl, "field 'rewardNumberRl'");
        target.rewardNumberRl = finder.castView(view, R.id.reward_number_rl, "field 'rewardNumberRl'");
        view = finder.findRequiredView(source, R.id.reward_contact_way, "field 'rewardContactWay'");
        target.rewardContactWay = finder.castView(view, R.id.reward_contact_way, "field 'rewardContactWay'");
        view = finder.findRequiredView(source, R.id.reward_contact_way_ed, "field 'rewardContactWayEd'");
        target.rewardContactWayEd = finder.castView(view, R.id.reward_contact_way_ed, "field 'rewardContactWayEd'");
        view = finder.findRequiredView(source, R.id.reward_contact_way_rl, "field 'rewardContactWayRl'");
        target.rewardContactWayRl = finder.castView(view, R.id.reward_contact_way_rl, "field 'rewardContactWayRl'");
        view = finder.findRequiredView(source, R.id.reward_request_ed, "field 'rewardRequestEd'");
        target.rewardRequestEd = finder.castView(view, R.id.reward_request_ed, "field 'rewardRequestEd'");
        // Both the submit button and the final LinearLayout go through the same required lookup,
        // so neither can be left out of the layout.
        view = finder.findRequiredView(source, R.id.reward_job_btn, "field 'rewardJobBtn'");
        target.rewardJobBtn = finder.castView(view, R.id.reward_job_btn, "field 'rewardJobBtn'");
        view = finder.findRequiredView(source, R.id.reward_ed_text, "field 'rewardEdText'");
        target.rewardEdText = finder.castView(view, R.id.reward_ed_text, "field 'rewardEdText'");
    }

    @Override
    public void unbind(T target) {
        target.hairRewardTitleBar = null;
        target.hairRewardMyIntegralTv = null;
        target.rewardVisibilityLl = null;
        target.rewardTypeName = null;
        target.hairRewardNameEd = null;
        target.rewardCompanyAddressTv = null;
        target.rewardCompanyArrows = null;
        target.rewardCompanyAddressRl = null;
        target.expirationDateTv = null;
        target.rewardExpirationDateArrows = null;
        target.rewardTimeRl = null;
        target.rewardNumber = null;
        target.rewardNumberEd = null;
        target.rewardNumberRl = null;
        target.rewardContactWay = null;
        target.rewardContactWayEd = null;
        target.rewardContactWayRl = null;
        target.rewardRequestEd = null;
        target.rewardJobBtn = null;
        target.rewardEdText = null;
    }
}
