/*
 * Connects MineFragment to its inflated layout. The constructor looks up seven views and assigns
 * them to the fragment's fields. It also attaches click listeners to seventeen views, each of
 * which forwards to MineFragment.Onclicks. Each clickable view is kept in its own field so unbind
 * can later detach the listener. unbind clears those fields and listeners and may run only once,
 * and each lookup throws if the layout lacks the id, so the layout and this class must change
 * together.
 */
package com.alvinor.smart_canteen_use.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinor.smart_canteen_use.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * Each View field below holds a click target only so unbind can remove its listener; nothing
   * else reads them.
   */
  private View mRegisterView;

  private View oneCardGoView;

  private View callNumberView;

  private View messageBackView;

  private View mTextMessageActivityView;

  private View questSelectView;

  private View registerView;

  private View myHeadOnclicksView;

  private View recharView;

  private View ruchView;

  private View saleCardView;

  private View myAddressActivityView;

  private View scoreChangerActivityView;

  private View myTalkActivityView;

  private View myWalletOrderActivityView;

  private View settingActivityView;

  private View pushNewCardActivityView;

  /**
   * source is the root of the fragment's layout, and every lookup searches beneath it.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, naming
    // the field in the message.
    target.my_money_show = Utils.findRequiredViewAsType(source, R.id.my_money_show, "field 'my_money_show'", TextView.class);
    target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", ImageView.class);
    target.UserName = Utils.findRequiredViewAsType(source, R.id.UserName, "field 'UserName'", TextView.class);
    target.UserNumber = Utils.findRequiredViewAsType(source, R.id.UserNumber, "field 'UserNumber'", TextView.class);
    // mRegister is both a field and a click target, so the view is found once, cast for the field
    // and kept for the listener.
    view = Utils.findRequiredView(source, R.id.mRegister, "field 'mRegister' and method 'Onclicks'");
    target.mRegister = Utils.castView(view, R.id.mRegister, "field 'mRegister'", TextView.class);
    mRegisterView = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been handled
    // on the main thread, using a flag shared by all such listeners, so a double tap on any bound
    // view runs Onclicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    target.servicePhoneTv = Utils.findRequiredViewAsType(source, R.id.servicePhone_tv, "field 'servicePhoneTv'", TextView.class);
    // Same field-plus-click pattern; GetLoginSuc later sets this view's visibility, and the
    // listener stays attached while it is hidden.
    view = Utils.findRequiredView(source, R.id.OneCardGo, "field 'OneCardGo' and method 'Onclicks'");
    target.OneCardGo = Utils.castView(view, R.id.OneCardGo, "field 'OneCardGo'", TextView.class);
    oneCardGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    // From here on, views are only click targets with no fragment field; Onclicks tells them apart
    // by their id.
    view = Utils.findRequiredView(source, R.id.CallNumber, "method 'Onclicks'");
    callNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MessageBack, "method 'Onclicks'");
    messageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTextMessageActivity, "method 'Onclicks'");
    mTextMessageActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.QuestSelect, "method 'Onclicks'");
    questSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    // R.id.Register is a different view from R.id.mRegister; Onclicks sends it to
    // MyCouponActivity, not to sign-in.
    view = Utils.findRequiredView(source, R.id.Register, "method 'Onclicks'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myHeadOnclicks, "method 'Onclicks'");
    myHeadOnclicksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rechar, "method 'Onclicks'");
    recharView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    // In Onclicks, this view only reloads member info.
    view = Utils.findRequiredView(source, R.id.Ruch, "method 'Onclicks'");
    ruchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.SaleCard, "method 'Onclicks'");
    saleCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyAddressActivity, "method 'Onclicks'");
    myAddressActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ScoreChangerActivity, "method 'Onclicks'");
    scoreChangerActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyTalkActivity, "method 'Onclicks'");
    myTalkActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyWalletOrderActivity, "method 'Onclicks'");
    myWalletOrderActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.SettingActivity, "method 'Onclicks'");
    settingActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.PushNewCardActivity, "method 'Onclicks'");
    pushNewCardActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields drops its references to the old views; fragment code that
    // touches these views after unbind gets a NullPointerException.
    target.my_money_show = null;
    target.head_image = null;
    target.UserName = null;
    target.UserNumber = null;
    target.mRegister = null;
    target.servicePhoneTv = null;
    target.OneCardGo = null;

    // Listeners are removed because each anonymous listener holds the fragment through target.
    mRegisterView.setOnClickListener(null);
    mRegisterView = null;
    oneCardGoView.setOnClickListener(null);
    oneCardGoView = null;
    callNumberView.setOnClickListener(null);
    callNumberView = null;
    messageBackView.setOnClickListener(null);
    messageBackView = null;
    mTextMessageActivityView.setOnClickListener(null);
    mTextMessageActivityView = null;
    questSelectView.setOnClickListener(null);
    questSelectView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    myHeadOnclicksView.setOnClickListener(null);
    myHeadOnclicksView = null;
    recharView.setOnClickListener(null);
    recharView = null;
    ruchView.setOnClickListener(null);
    ruchView = null;
    saleCardView.setOnClickListener(null);
    saleCardView = null;
    myAddressActivityView.setOnClickListener(null);
    myAddressActivityView = null;
    scoreChangerActivityView.setOnClickListener(null);
    scoreChangerActivityView = null;
    myTalkActivityView.setOnClickListener(null);
    myTalkActivityView = null;
    myWalletOrderActivityView.setOnClickListener(null);
    myWalletOrderActivityView = null;
    settingActivityView.setOnClickListener(null);
    settingActivityView = null;
    pushNewCardActivityView.setOnClickListener(null);
    pushNewCardActivityView = null;
  }
}
