/*
 * Builds the home screen: a grid of shortcut icons, an auto-rotating ad banner, a short news list
 * and a paged list of recommended canteens that loads more as the user reaches the bottom.
 * initView sets up the four lists, then refresh asks the presenter for page 1 of recommendations
 * and for the homepage data. The presenter answers through the View callbacks:
 * queryRecommendStart, queryRecommendEnd, queryRecommendSuccess and GetHomePageSuc, among others.
 * isQuerying and pageHelper are shared by the scroll listeners and these callbacks, so one request
 * is in flight at a time. The banner timer ticks on a background thread and posts page changes
 * back through handler.
 */
package com.alvinor.smart_canteen_use.homepage;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.MainActivity;
import com.alvinor.smart_canteen_use.R;
import com.alvinor.smart_canteen_use.application.MyApp;
import com.alvinor.smart_canteen_use.homepage.bean.HomePageBean;
import com.alvinor.smart_canteen_use.homepage.bean.HomeRecommendCanteen;
import com.alvinor.smart_canteen_use.homepage.bean.UserInfoBean;
import com.alvinor.smart_canteen_use.mine.QuestWebViewActivity;
import com.alvinor.smart_canteen_use.mine.RechargeActivity;
import com.alvinor.smart_canteen_use.mine.ScoreChangerActivity;
import com.alvinor.smart_canteen_use.outbuy.EatAddressActivity;
import com.alvinor.smart_canteen_use.outbuy.GetEatlistActivity;
import com.alvinor.smart_canteen_use.reserve.ReserveHomeActivity;
import com.alvinor.smart_canteen_use.reserve.ReserveLikeCanteenListActivity;
import com.alvinor.smart_canteen_use.reserve.ReservePraiseActivity;
import com.alvinor.smart_canteen_use.utils.AdHelper;
import com.alvinor.smart_canteen_use.widgets.LinePageIndicator;
import com.jiarui.base.utils.LogUtils;
import com.jiarui.base.utils.ToastUitl;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import butterknife.OnClick;
import net.evtetix.wbw.base.BaseFragmentPlus;
import net.evtetix.wbw.base.adapter.BaseRecyclerAdapter;
import net.evtetix.wbw.base.adapter.BaseRecyclerHolder;
import net.evtetix.wbw.base.domain.PageData;
import net.evtetix.wbw.base.util.GlideUtils;
import net.evtetix.wbw.base.util.PageHelper;

/**
 * Implements the View side of HomeNewMVP, so the presenter drives it only through the callback
 * methods below.
 */
public class HomeFragment extends BaseFragmentPlus<HomeNewMVP.Presenter> implements HomeNewMVP.View {

    /**
     * Same object as the base class presenter field; initPresenter assigns both.
     */
    public HomeNewMVP.Presenter mPresenter;

    /**
     * Created with no Looper argument, so it is bound to the Looper of the thread that constructs
     * the fragment; the banner timer uses it to move page changes off the timer thread.
     */
    Handler handler = new Handler();

    //首页icon
    @BindView(R.id.iconRecyclerView)
    RecyclerView iconRecyclerView;


    //首页轮播
    @BindView(R.id.bannerViewPager)
    ViewPager bannerViewPager;

    /**
     * Bound to bannerViewPager in initBannerViewPager and reset to the first page there.
     */
    @BindView(R.id.bannerIndicator)
    LinePageIndicator bannerIndicator;

    //首页新闻
    @BindView(R.id.newsRecyclerView)
    RecyclerView newsRecyclerView;

    //首页推荐
    @BindView(R.id.canteenRecyclerView)
    RecyclerView canteenRecyclerView;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Replaced with a new adapter each time initBannerViewPager runs, including after every
     * GetHomePageSuc.
     */
    PagerAdapter bannerAdapter;
    BaseRecyclerAdapter canteenAdapter;
    /**
     * bannerRollStart replaces this with a fresh Timer each time, because a cancelled Timer cannot
     * schedule again; bannerRollStop sets it to null.
     */
    Timer bannerRollTimer = new Timer();
    /**
     * Filled only by GetHomePageSuc; the banner adapter reads it directly for its count and items.
     */
    List<HomePageBean.IndexRollBean> bannerItems = new ArrayList<>();
    /**
     * Three placeholder items with the default title; Arrays.asList gives a fixed-size list, so
     * items cannot be added or removed.
     */
    List<NewsItem> newsItems = Arrays.asList(new NewsItem(), new NewsItem(), new NewsItem());

    /**
     * Backing list of canteenAdapter; page 1 replaces its contents and later pages append to it.
     */
    List<HomeRecommendCanteen> recommendCanteens = new ArrayList<>();

    /**
     * Mirrors the paging fields of the last recommendation response, so loadMore can ask whether
     * another page exists.
     */
    PageHelper pageHelper = new PageHelper();

    /**
     * Set when a recommendation request is sent and cleared in queryRecommendEnd; while it is
     * true, queryRecommend drops new calls.
     */
    boolean isQuerying = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_new;
    }

    /**
     * Sends a custom key-value statistics event with the given id and a single "name" property.
     */
    private void trackEvent(String id,String name){
        Properties properties = new Properties();
        properties.setProperty("name", name);
        StatService.trackCustomKVEvent(mActivity, id, properties);
    }

    /**
     * Handles the fixed header buttons. The three QR cases open the same activity and differ only
     * in the "type" extra: "0", "1" or "2".
     */
    @OnClick({R.id.banner_iv,
            R.id.payQrCode_iv,R.id.goQrCode_iv,R.id.charge_iv,R.id.scan_iv,R.id.like_btn})
    public void OnClick(View v) {
        switch (v.getId()){
            case R.id.payQrCode_iv :
                trackEvent("4","去付款");
                Bundle bundle = new Bundle();
                bundle.putString("type","0");
                startActivity(Q_CodeActivity.class ,bundle);
                break;

            case R.id.goQrCode_iv:
                Bundle bundle1 = new Bundle();
                bundle1.putString("type","1");
                startActivity(Q_CodeActivity.class ,bundle1);
                break;

            case R.id.charge_iv:
                trackEvent("2","去充值");
                startActivity(RechargeActivity.class);
                break;
            case R.id.scan_iv:
                Bundle b = new Bundle();
                b.putString("type","2");
                startActivity(Q_CodeActivity.class ,b);
                break;
            case R.id.like_btn:
                startActivity(ReserveLikeCanteenListActivity.class);
                break;
            // Passes an empty string to showLife, unlike the fresh and supermarket icons, which
            // pass a category name.
            case R.id.banner_iv:
                MainActivity.showLife("");
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the action by the item's icon resource id, so the icon doubles as the item's
     * identity; two items with the same icon would act the same.
     */
    public void onClickIcon(IconItem item) {
        switch (item.getIcon()) {
            case R.mipmap.ic_home_list_video:
                trackEvent("3","去餐厅");
                startActivity(EatAddressActivity.class);
                break;
            case R.mipmap.ic_home_list_fastfood:
                trackEvent("1","去预定");
                startActivity(ReserveHomeActivity.class);
                break;
            case R.mipmap.ic_home_list_order:
                MainActivity.showOrderTab();
                break;
            case R.mipmap.ic_home_list_question:
                trackEvent("17", "问卷调查");
                startActivity(QuestWebViewActivity.class);
                break;
            case R.mipmap.ic_home_list_snack:
                startActivity(RegisterFoodTabActivity.class);
                break;
            case R.mipmap.ic_home_list_licai:
                trackEvent("6","去理财");
                startActivity(MoneyShowActivity.class);
                break;
            case R.mipmap.ic_home_list_takefood:
                trackEvent("5","去取餐");
                startActivity(GetEatlistActivity.class);
                break;
            case R.mipmap.ic_home_list_fresh:
                MainActivity.showLife("fresh");
                break;
            case R.mipmap.ic_home_list_supermarket:
                MainActivity.showLife("supermarket");
                break;


            // These cases only show a toast and open nothing.
            case R.mipmap.ic_home_list_haircut:
                ToastUitl.showShort(getActivity(),"敬请期待！");
                break;

            case R.mipmap.ic_home_list_buffet:
                ToastUitl.showShort(getActivity(),"敬请期待！");
                break;
            case R.mipmap.ic_home_list_box:
                ToastUitl.showShort(getActivity(),"敬请期待！");
                break;

            case R.mipmap.ic_home_list_intergration:
                trackEvent("12","积分兑换");
                startActivity(ScoreChangerActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void initPresenter() {
        // Assigns both fields in one expression so the base class and this class use the same
        // presenter.
        super.mPresenter = mPresenter = new HomeNewMVP.Presenter(this);
    }

    @Override
    protected void initView() {
        // The adapters must exist before refresh runs, because the success callbacks call
        // notifyDataSetChanged on canteenAdapter and rebuild the banner.
        initIconRecyclerView();
        initBannerViewPager();
        initNewsRecyclerView();
        initCanteenRecyclerView();
        refresh();
    }

    private void refresh() {
        // Page 1 makes queryRecommend reset pageHelper before sending.
        queryRecommend(1);
        mPresenter.indexGetData(new HashMap<>());
    }

    private void loadMore() {
        // Asks only for the page after the current one, and only while pageHelper reports more.
        // Both scroll listeners call this, and isQuerying stops duplicate requests.
        if (pageHelper.hasNext()) {
            queryRecommend(pageHelper.next());
        }
    }

    private void queryRecommend(int pageNo) {
        // While a request is outstanding, this call is dropped entirely, not queued, including a
        // page-1 refresh.
        if (isQuerying) {
            return;
        }
        // A page-1 request clears paging state before it is sent, so hasNext reflects nothing
        // until the response arrives.
        if (1 == pageNo) {
            pageHelper.reset();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        // Page size is fixed at 10 items per request.
        params.put("pageSize", 10);
        isQuerying = true;
        mPresenter.queryRecommend(params);
    }

    private void initIconRecyclerView() {
        // Only the three-argument constructor sets wait; the other items keep the default false.
        List<IconItem> data = Arrays.asList(
                new IconItem("餐厅实况", R.mipmap.ic_home_list_video),
                new IconItem("快餐预约", R.mipmap.ic_home_list_fastfood),
                new IconItem("小吃预定", R.mipmap.ic_home_list_snack),
                new IconItem("积分兑换", R.mipmap.ic_home_list_intergration),
                new IconItem("我要取餐", R.mipmap.ic_home_list_takefood),
                new IconItem("订单查询", R.mipmap.ic_home_list_order),
                new IconItem("理财", R.mipmap.ic_home_list_licai, false),
                new IconItem("满意度测评", R.mipmap.ic_home_list_question)
        );
        // Five columns, so the eight items lay out as a row of five and a row of three.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iconRecyclerView.setLayoutManager(layoutManager);
        iconRecyclerView.setAdapter(new BaseRecyclerAdapter<IconItem>(getContext(), data, R.layout.home_icon_list_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, IconItem item, int position, boolean isScrolling) {
                holder.setText(R.id.title_tv, item.getTitle());
                holder.setImageResource(R.id.icon_iv, item.getIcon());
                // wait shows or hides the extra wait_iv marker on the cell.
                if (item.wait) {
                    holder.visible(R.id.wait_iv);
                } else {
                    holder.gone(R.id.wait_iv);
                }
                // The listener is set again on every bind, so a recycled cell always captures the
                // item it currently shows.
                holder.itemView.setOnClickListener(view -> {
                    onClickIcon(item);
                });
            }
        });
    }

    private void initBannerViewPager() {
        bannerViewPager.setAdapter(bannerAdapter = new PagerAdapter() {
            // Views are cached by position. A view is inflated and added to the container only the
            // first time its position is requested; later calls reuse it and only rebind its
            // listeners and image.
            SparseArray<View> cache = new SparseArray<>();

            @Override
            public int getCount() {
                return bannerItems.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View item = cache.get(position);
                if (null == item) {
                    item = LayoutInflater.from(getContext()).inflate(R.layout.home_banner_list_item, container, false);
                    cache.put(position, item);
                    container.addView(item);
                }
                // Pressing the banner pauses rotation, and lifting or cancelling the touch
                // restarts it. Returning false leaves the event unconsumed, so paging swipes and
                // clicks still work.
                item.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                bannerRollStop();
                                break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                                bannerRollStart();
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                });

                ImageView iv = item.findViewById(R.id.image1);
                final HomePageBean.IndexRollBean indexRollBean = bannerItems.get(position);
                GlideUtils.show(iv, indexRollBean.getImage());
                // Page type "9" makes the banner image non-clickable; any other type opens the ad
                // target through AdHelper.
                if ("9".equals(indexRollBean.getPageType())) {
                    iv.setOnClickListener(null);
                } else {
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The ad's numeric type goes through string concatenation, so it is
                            // passed as text.
                            AdHelper.open(getActivity(), AdHelper.Data.builder()
                                    .pageType(indexRollBean.getPageType())
                                    .page( indexRollBean.getType()+"")
                                    .merchantId(indexRollBean.getMerchantId())
                                    .url(indexRollBean.getUrl())
                                    .build());
                        }
                    });
                }
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // The indicator is rebound each time the adapter is rebuilt, so it tracks the new page
        // count.
        bannerIndicator.setRadius(10);
        bannerIndicator.setViewPager(bannerViewPager);
        bannerIndicator.setCurrentItem(0);

    }

    private void bannerRollStart() {
        // Stopping first means at most one timer is ever scheduled, however often this is called.
        bannerRollStop();
        // With zero or one banner there is nothing to rotate, and the timer stays null.
        if (bannerItems.size() <= 1) {
            return;
        }
        bannerRollTimer = new Timer();
        // The first tick comes after 3000 ms and then every 3000 ms after that.
        bannerRollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                int cur = bannerViewPager.getCurrentItem();
                // Wraps to the first page after the last. For example, with 3 items at position 2,
                // (2 + 1) % 3 = 0.
                cur = (cur + 1) % bannerItems.size();
                final int next = cur;
                // Timer tasks run on the timer's own thread, so the page change is posted through
                // handler and applied on that handler's thread.
                handler.post(() -> bannerViewPager.setCurrentItem(next, true));
            }
        }, 3000, 3000);
    }

    private void bannerRollStop() {
        // Already stopped, so repeated calls do nothing.
        if (null == bannerRollTimer) {
            return;
        }
        bannerRollTimer.cancel();
        bannerRollTimer = null;
    }

    private void initNewsRecyclerView() {
        // Each row shows only the item's title; the placeholder items all use the same default
        // text.
        newsRecyclerView.setAdapter(new BaseRecyclerAdapter<NewsItem>(getContext(), newsItems, R.layout.home_news_list_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, NewsItem newsItem, int position, boolean isScrolling) {
                holder.setText(R.id.title_tv, newsItem.getTitle());
            }
        });
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initCanteenRecyclerView() {
        canteenRecyclerView.setAdapter(canteenAdapter = new BaseRecyclerAdapter<HomeRecommendCanteen>(getContext(), recommendCanteens, R.layout.home_canteen_list_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, HomeRecommendCanteen item, int position, boolean isScrolling) {
                // Appending "" turns the category into text, whatever its type. Category "2" shows
                // the product name; anything else shows the merchant name.
                if("2".equals(item.getCategory() + "")) {
                    holder.setText(R.id.title_tv, item.getProductName());
                }else {
                    holder.setText(R.id.title_tv, item.getMerchantName());
                }
                GlideUtils.show((ImageView)holder.getView(R.id.cover_iv), item.getImage());
                // The personal count row appears only for a positive count, for example "3" gives
                // the text with 3. count2_tv is set for every item, including zero.
                if(item.getUseNum() > 0){
                    holder.setText(R.id.count_tv, "我消费" + item.getUseNum() + "次");
                    holder.visible(R.id.count_tv);
                }else{
                    holder.gone(R.id.count_tv);
                }
                holder.setText(R.id.count2_tv, item.getUseNum() + "人消费");
                final ViewGroup viewGroup = holder.getView(R.id.tagLayout);
                // Recycled rows still hold the tags of their previous item, so the layout is
                // cleared before this item's tags are inflated.
                viewGroup.removeAllViews();
                for (String tag : item.getTags()) {
                    View tagView = LayoutInflater.from(getContext()).inflate(R.layout.home_tag_list_item, viewGroup, false);
                    TextView titleTv = tagView.findViewById(R.id.title_tv);
                    titleTv.setText(tag);
                    viewGroup.addView(tagView);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Canteen clicks always use page type "2" and pass the category, merchant
                        // and product ids through to AdHelper.
                        AdHelper.open(getActivity(), AdHelper.Data.builder()
                                .pageType("2")
                                .page(item.getType()+"")
                                .category(item.getCategory()+"")
                                .merchantId(item.getMerchantId())
                                .productId(item.getProductId())
                                .build());
                    }
                });

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        canteenRecyclerView.setLayoutManager(layoutManager);
        canteenRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a 10dp gap below every item, including the last.
                outRect.bottom = getResources().getDimensionPixelSize(R.dimen.space_10dp);
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires loadMore only when scrollY equals content height minus viewport height.
                // For example, 2400 px of content in an 1800 px view triggers at scrollY 600.
                int childHeight = v.getChildAt(0).getMeasuredHeight();
                int parentHeight = v.getMeasuredHeight();
                int diff = childHeight - parentHeight;
                if (scrollY == diff) {
                    loadMore();
                }
            }
        });
        canteenRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Also loads more when the list itself settles with its last item visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager.findLastVisibleItemPosition() == recommendCanteens.size() - 1) {
                        LogUtils.Log("滑动到底部");
                        loadMore();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LogUtils.Log("scroll");
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    @Override
    public void onDestroyView() {
        // Stops the timer before the view is torn down, so no further page changes are posted to
        // the old pager.
        bannerRollStop();
        super.onDestroyView();
    }

    @Override
    public void queryRecommendStart() {
        // Shows a loading indicator for the request that queryRecommend just sent.
        showLoading("加载中...");
    }

    @Override
    public void queryRecommendEnd() {
        stopLoading();
        // Clearing the guard here lets queryRecommend send the next request; if this callback
        // never runs, every later query is dropped.
        isQuerying = false;
    }

    @Override
    public void queryRecommendSuccess(PageData<HomeRecommendCanteen> data) {

        // Page 1 replaces the list and later pages append. For example, page 1 then page 2 with 10
        // items each leaves 20 rows.
        if (data.getPageNo() == 1) {
            recommendCanteens.clear();
            pageHelper.reset();
        }
        // Copies the server's page number and totals into pageHelper, so hasNext and next in
        // loadMore follow the latest response.
        pageHelper.setPageNo(data.getPageNo());
        pageHelper.setTotalCount(data.getTotalCount());
        pageHelper.setTotalPages(data.getTotalPages());
        // A null or empty page adds nothing, but the paging state is still updated and the adapter
        // is still notified.
        if (null != data.getList() && !data.getList().isEmpty()) {
            recommendCanteens.addAll(data.getList());
        }
        canteenAdapter.notifyDataSetChanged();

    }

    @Override
    public void queryRecommendError(int code, String message) {
        // Shows the server message; the list and paging state stay unchanged.
        showShortToast(message);
    }
    @Override
    public void onCheckLikeStart() {
        showLoading();
    }

    @Override
    public void onCheckLikeSuccess(List<String> canteenIds) {
        stopLoading();
        Bundle bundle = new Bundle();
        // Copies the ids into an ArrayList, because putStringArrayList accepts only that type.
        bundle.putStringArrayList("canteenIds", new ArrayList<>(canteenIds));
        startActivity(ReservePraiseActivity.class, bundle);
    }

    @Override
    public void onCheckLikeFailure(String remsg) {
        stopLoading();
        ToastUitl.showShort(getActivity(),remsg);
    }

    @Override
    public void GetHomePageSuc(HomePageBean homePageBean) {
        // Replaces the banner data, rebuilds the adapter so the pager sees the new count, then
        // restarts rotation; with one or no ads, rotation stays off.
        bannerItems.clear();
        bannerItems.addAll(homePageBean.getAdvertisementList());
        initBannerViewPager();
        bannerRollStart();
    }

    @Override
    public void getMemberInfoSuc(UserInfoBean userInfoBean) {
        // Stores the fetched member info through MyApp; the fragment itself shows none of it.
        MyApp.saveUserInfo(userInfoBean);
    }

    @Override
    public void GetHomePageFail(String string) {

    }

    @Override
    public void getMemberInfoFail(String string) {

    }

    /**
     * Holds only a title that defaults to fixed text; equality and hash use the title alone.
     */
    public static class NewsItem {
        String title = "我是新闻谢谢谢谢谢谢";

        /**
         * equals checks this in both directions, so a subclass can refuse to equal a plain
         * NewsItem and keep equality symmetric.
         */
        protected boolean canEqual(Object other) {
            return other instanceof NewsItem;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof NewsItem)) return false;
            final NewsItem other = (NewsItem) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$title = this.getTitle();
            final Object other$title = other.getTitle();
            if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // For a non-null title the hash is 59 + title.hashCode(); a null title contributes 43
            // instead.
            final int PRIME = 59;
            int result = 1;
            final Object $title = this.getTitle();
            result = result * PRIME + ($title == null ? 43 : $title.hashCode());
            return result;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String toString() {
            return "HomeFragment.NewsItem(title=" + this.getTitle() + ")";
        }

        public String getTitle() {
            return this.title;
        }
    }

    /**
     * A label, a drawable resource id (also used as the click key) and a wait flag that defaults
     * to false.
     */
    public static class IconItem {
        String title;
        int icon;
        boolean wait = false;

        protected boolean canEqual(Object other) {
            return other instanceof IconItem;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof IconItem)) return false;
            final IconItem other = (IconItem) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$title = this.getTitle();
            final Object other$title = other.getTitle();
            if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
            // Two items are equal only when title, icon id and wait flag all match.
            if (this.getIcon() != other.getIcon()) return false;
            if (this.isWait() != other.isWait()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $title = this.getTitle();
            result = result * PRIME + ($title == null ? 43 : $title.hashCode());
            result = result * PRIME + this.getIcon();
            // The flag adds 79 when true and 97 when false, after the title and icon terms, each
            // multiplied by 59.
            result = result * PRIME + (this.isWait() ? 79 : 97);
            return result;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWait(boolean wait) {
            this.wait = wait;
        }

        public String toString() {
            return "HomeFragment.IconItem(title=" + this.getTitle() + ", icon=" + this.getIcon() + ", wait=" + this.isWait() + ")";
        }

        public IconItem(String title, int icon, boolean wait) {
            this.title = title;
            this.icon = icon;
            this.wait = wait;
        }

        /**
         * Leaves wait at its default of false.
         */
        public IconItem(String title, int icon) {
            this.title = title;
            this.icon = icon;
        }

        public String getTitle() {
            return this.title;
        }

        public int getIcon() {
            return this.icon;
        }

        public boolean isWait() {
            return this.wait;
        }
    }
}
