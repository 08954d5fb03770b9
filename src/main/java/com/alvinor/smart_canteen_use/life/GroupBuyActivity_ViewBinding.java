/*
 * Connects a GroupBuyActivity to its inflated layout. The constructor looks up each required view
 * by resource id and stores it into the activity's fields. It also attaches debounced click
 * listeners to two views, and both listeners forward to the activity's Onclicks method. The two
 * clickable views are kept in this object's own fields so unbind can later detach their listeners.
 * unbind reverses all of this in one pass and may run only once per binding, and construction must
 * follow setting the layout because lookups fail for absent ids.
 */
package com.alvinor.smart_canteen_use.life;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class GroupBuyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that the bindings
   * were already cleared.
   */
  private GroupBuyActivity target;

  /**
   * Held so unbind can remove the listener installed on the NowGet view, which is the same View
   * later stored in target.NowGet.
   */
  private View nowGetView;

  /**
   * The callPhone view has no activity field, so this reference is the only handle left for
   * clearing its listener.
   */
  private View callPhoneView;

  @UiThread
  public GroupBuyActivity_ViewBinding(GroupBuyActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyActivity_ViewBinding(final GroupBuyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text only names the field in that error message.
    target.myRecyclerViewSelectItem = Utils.findRequiredViewAsType(source, R.id.myRecyclerViewSelectItem, "field 'myRecyclerViewSelectItem'", RecyclerView.class);
    target.myShopImageView = Utils.findRequiredViewAsType(source, R.id.myShopImageView, "field 'myShopImageView'", ImageView.class);
    target.myShopName = Utils.findRequiredViewAsType(source, R.id.myShopName, "field 'myShopName'", TextView.class);
    target.myShopTitle = Utils.findRequiredViewAsType(source, R.id.myShopTitle, "field 'myShopTitle'", TextView.class);
    target.myShopLocation = Utils.findRequiredViewAsType(source, R.id.myShopLocation, "field 'myShopLocation'", TextView.class);
    target.timeShowWeekDay = Utils.findRequiredViewAsType(source, R.id.timeShowWeekDay, "field 'timeShowWeekDay'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.mTextViewShow = Utils.findRequiredViewAsType(source, R.id.mTextViewShow, "field 'mTextViewShow'", TextView.class);
    // NowGet needs both a typed field and a listener, so it is first found as a plain View and
    // then cast separately, keeping the untyped reference for the listener.
    view = Utils.findRequiredView(source, R.id.NowGet, "field 'NowGet' and method 'Onclicks'");
    target.NowGet = Utils.castView(view, R.id.NowGet, "field 'NowGet'", TextView.class);
    nowGetView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap reaches Onclicks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
    target.myLifeOutImage = Utils.findRequiredViewAsType(source, R.id.myLifeOutImage, "field 'myLifeOutImage'", ImageView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.mTextViewName, "field 'mTextViewName'", TextView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.mTextViewTitle, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewMoneyShow = Utils.findRequiredViewAsType(source, R.id.mTextViewMoneyShow, "field 'mTextViewMoneyShow'", TextView.class);
    target.mTextViewShopName = Utils.findRequiredViewAsType(source, R.id.mTextViewShopName, "field 'mTextViewShopName'", TextView.class);
    // The field mTextViewOldMoney is bound to the TimeDiscMoney id, not to an id matching its own
    // name.
    target.mTextViewOldMoney = Utils.findRequiredViewAsType(source, R.id.TimeDiscMoney, "field 'mTextViewOldMoney'", TextView.class);
    target.mTextViewFull = Utils.findRequiredViewAsType(source, R.id.mTextViewFull, "field 'mTextViewFull'", TextView.class);
    target.mTextViewSendMoney = Utils.findRequiredViewAsType(source, R.id.mTextViewSendMoney, "field 'mTextViewSendMoney'", TextView.class);
    target.mTextViewMoneyShowButton = Utils.findRequiredViewAsType(source, R.id.mTextViewMoneyShowButton, "field 'mTextViewMoneyShowButton'", TextView.class);
    target.mTextViewOldMoneyButton = Utils.findRequiredViewAsType(source, R.id.mTextViewOldMoneyButton, "field 'mTextViewOldMoneyButton'", TextView.class);
    target.BindPhone = Utils.findRequiredViewAsType(source, R.id.BindPhone, "field 'BindPhone'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.mDesc, "field 'mDesc'", TextView.class);
    // callPhone is only wired to Onclicks and never stored on the activity; both listeners pass
    // the clicked view itself, so Onclicks receives either NowGet or callPhone as its argument.
    view = Utils.findRequiredView(source, R.id.callPhone, "method 'Onclicks'");
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyActivity target = this.target;
    // A second unbind throws instead of silently repeating the clear-out.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling the activity's view fields drops its references into the layout it is releasing.
    target.myRecyclerViewSelectItem = null;
    target.myShopImageView = null;
    target.myShopName = null;
    target.myShopTitle = null;
    target.myShopLocation = null;
    target.timeShowWeekDay = null;
    target.mWebView = null;
    target.mTextViewShow = null;
    target.NowGet = null;
    target.myLifeOutImage = null;
    target.mTextViewName = null;
    target.mTextViewTitle = null;
    target.mTextViewMoneyShow = null;
    target.mTextViewShopName = null;
    target.mTextViewOldMoney = null;
    target.mTextViewFull = null;
    target.mTextViewSendMoney = null;
    target.mTextViewMoneyShowButton = null;
    target.mTextViewOldMoneyButton = null;
    target.BindPhone = null;
    target.mDesc = null;

    // Each anonymous listener captured the activity, so removing them stops the views from keeping
    // it reachable.
    nowGetView.setOnClickListener(null);
    nowGetView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
  }
}
