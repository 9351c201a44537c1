/*
 * Looks up each view that MessageFragment's layout uses by id, casts it to its field's type and
 * stores it on the target, then clears those fields again on unbind. bind goes through the header,
 * the three clickable rows and the list. On each of the three rows it sets a debouncing click
 * listener that forwards to the fragment's onClick, so rapid repeated taps collapse into one call.
 * findRequiredView fails with the quoted description when an id is absent from the inflated
 * layout, so bind must run after the layout exists and before any field is read.
 */
package app.velnezo.com.enterprise.ui.message;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MessageFragment$$ViewBinder<T extends app.velnezo.com.enterprise.ui.message.MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each castView must follow its own findRequiredView
    // before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, R.id.message_icon1, "field 'messageIcon1'");
    target.messageIcon1 = finder.castView(view, R.id.message_icon1, "field 'messageIcon1'");
    view = finder.findRequiredView(source, R.id.message_title1, "field 'messageTitle1'");
    target.messageTitle1 = finder.castView(view, R.id.message_title1, "field 'messageTitle1'");
    view = finder.findRequiredView(source, R.id.arrows1, "field 'arrows1'");
    target.arrows1 = finder.castView(view, R.id.arrows1, "field 'arrows1'");
    view = finder.findRequiredView(source, R.id.message_number1, "field 'messageNumber1'");
    target.messageNumber1 = finder.castView(view, R.id.message_number1, "field 'messageNumber1'");
    // The description names both the field and the onClick method, because this row's view serves
    // as a field and as a click source, and a missing id reports both uses.
    view = finder.findRequiredView(source, R.id.rl_item_sys, "field 'rlItemSys' and method 'onClick'");
    target.rlItemSys = finder.castView(view, R.id.rl_item_sys, "field 'rlItemSys'");
    // The listener sits on the same view just cast into rlItemSys. It passes that view to onClick,
    // which switches on view.getId(), and that is how one method tells the three rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.message_icon2, "field 'messageIcon2'");
    target.messageIcon2 = finder.castView(view, R.id.message_icon2, "field 'messageIcon2'");
    view = finder.findRequiredView(source, R.id.message_title2, "field 'messageTitle2'");
    target.messageTitle2 = finder.castView(view, R.id.message_title2, "field 'messageTitle2'");
    view = finder.findRequiredView(source, R.id.arrows2, "field 'arrows2'");
    target.arrows2 = finder.castView(view, R.id.arrows2, "field 'arrows2'");
    view = finder.findRequiredView(source, R.id.message_number2, "field 'messageNumber2'");
    target.messageNumber2 = finder.castView(view, R.id.message_number2, "field 'messageNumber2'");
    view = finder.findRequiredView(source, R.id.rl_item_review, "field 'rlItemReview' and method 'onClick'");
    target.rlItemReview = finder.castView(view, R.id.rl_item_review, "field 'rlItemReview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.message_icon3, "field 'messageIcon3'");
    target.messageIcon3 = finder.castView(view, R.id.message_icon3, "field 'messageIcon3'");
    view = finder.findRequiredView(source, R.id.message_title3, "field 'messageTitle3'");
    target.messageTitle3 = finder.castView(view, R.id.message_title3, "field 'messageTitle3'");
    view = finder.findRequiredView(source, R.id.arrows3, "field 'arrows3'");
    target.arrows3 = finder.castView(view, R.id.arrows3, "field 'arrows3'");
    // Unlike the first two rows, this id has no number suffix. It fills the fragment's
    // messageNumber field, which shows the count for type 3 requests.
    view = finder.findRequiredView(source, R.id.message_number, "field 'messageNumber'");
    target.messageNumber = finder.castView(view, R.id.message_number, "field 'messageNumber'");
    view = finder.findRequiredView(source, R.id.rl_item_f2f, "field 'rlItemF2f' and method 'onClick'");
    target.rlItemF2f = finder.castView(view, R.id.rl_item_f2f, "field 'rlItemF2f'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // In this layout the list is bound under mes_recyclerview, while ReviewInfActivity binds its
    // list under recyclerview.
    view = finder.findRequiredView(source, R.id.mes_recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.mes_recyclerview, "field 'recyclerview'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field lets the views be released after onDestroyView. The fragment's network
    // callbacks check messageNumber1 and messageNumber2 for null before touching views, so late
    // replies stop there.
    target.headview = null;
    target.messageIcon1 = null;
    target.messageTitle1 = null;
    target.arrows1 = null;
    target.messageNumber1 = null;
    target.rlItemSys = null;
    target.messageIcon2 = null;
    target.messageTitle2 = null;
    target.arrows2 = null;
    target.messageNumber2 = null;
    target.rlItemReview = null;
    target.messageIcon3 = null;
    target.messageTitle3 = null;
    target.arrows3 = null;
    target.messageNumber = null;
    target.rlItemF2f = null;
    target.recyclerview = null;
  }
}
