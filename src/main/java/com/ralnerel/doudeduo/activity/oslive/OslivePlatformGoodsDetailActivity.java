/*
 * Shows one goods item. It reads a BuyGoodsBean from the "obj" intent extra, asks ShopPresenter
 * for the goods detail, and on result code 4002 fills a square banner, a header row (price,
 * coupon, name, sales, address) and a list of content images in a vlayout RecyclerView. Until the
 * detail arrives, the header shows Broccoli placeholders, and every bottom-bar tap is ignored. The
 * buy dialog's callback either adds to the cart through the presenter or puts the chosen item into
 * the ShopDataManager singleton and opens the order page. The share button builds a share dialog
 * that can fetch a share image through CommonPresenter. RxBus pay events tagged "pay_close_page"
 * finish the page.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.personal.baseutils.bean.common.ShareDataBean;
import com.personal.baseutils.bean.live.BuyGoodsBean;
import com.personal.baseutils.bean.member.ConpuonBean;
import com.personal.baseutils.bean.shop.AddressInforBean;
import com.personal.baseutils.bean.shop.GoodsDetailsBean;
import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.model.shop.GoodsDetailsModel;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.home.ImagePreviewLookActivity;
import com.ralnerel.doudeduo.activity.my.MyCouponCentreActivity;
import com.ralnerel.doudeduo.adapter.BannerImageAdapter;
import com.ralnerel.doudeduo.adapter.home.BaseDelegateAdapter;
import com.ralnerel.doudeduo.adapter.oslive.OsliveGoodsImageAdapter;
import com.ralnerel.doudeduo.base.FloatWindowBaseFragmentActivity;
import com.ralnerel.doudeduo.dialog.OsliveBuyGoodsDialog;
import com.ralnerel.doudeduo.dialog.OsliveDetailShareDialog;
import com.ralnerel.doudeduo.dialog.OsliveSaveGoodsImageShareDialog;
import com.ralnerel.doudeduo.modlogic.common.CommonPresenter;
import com.ralnerel.doudeduo.modlogic.shop.ShopContract;
import com.ralnerel.doudeduo.modlogic.shop.ShopDataManager;
import com.ralnerel.doudeduo.modlogic.shop.ShopPresenter;
import com.ralnerel.doudeduo.rb.bean.RbPayBean;
import com.ralnerel.doudeduo.utils.BitmapUtils;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.DialogUtil;
import com.ralnerel.doudeduo.utils.ToastUtil;
import com.ralnerel.doudeduo.widget.CustomTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

/**
 * Presenter results arrive through success and failed, distinguished by an int code: 4002 detail,
 * 4003 add to cart, 2005 share image.
 */
public class OslivePlatformGoodsDetailActivity extends FloatWindowBaseFragmentActivity implements
        ShopContract.ShopView {
    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    @BindView(R.id.ablHead)
    AppBarLayout ablHead;
    @BindView(R.id.rtTitleOne)
    RelativeLayout rtTitleOne;
    @BindView(R.id.llTitleTwo)
    LinearLayout llTitleTwo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivRedPoint)
    ImageView ivRedPoint;
    @BindView(R.id.ivRedPointTwo)
    ImageView ivRedPointTwo;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.rlShoppingCart)
    RelativeLayout rlShoppingCart;
    @BindView(R.id.tvShareExtend)
    TextView tvShareExtend;
    @BindView(R.id.buyGoods)
    TextView buyGoods;
    @BindView(R.id.flRightFunction)
    RelativeLayout flRightFunction;
    /**
     * Sub-adapter order in this list is display order in the DelegateAdapter: header row first,
     * then content images.
     */
    private List<DelegateAdapter.Adapter> mAdapters;
    private BaseDelegateAdapter goodsBaseAdapter;
    private OsliveGoodsImageAdapter goodsImageAdapter;

    /**
     * Null until the first 4002 result. The header bind branches on it, and onViewClicked returns
     * early while it is null.
     */
    private GoodsDetailsBean details;
    private ShopPresenter shopPresenter;
    private String from;
    /**
     * Comes from the "obj" extra in initView and is replaced in onNewIntent. request and the buy
     * callback read its ids.
     */
    private BuyGoodsBean bean;
    /**
     * Assigned inside the header's onBindViewHolder, so they stay null until the header row has
     * been bound at least once.
     */
    private TextView goodsName, saleNum, addressMsg, dispatchMsg;
    private CustomTextView goodsPrice, ctvConpounPrice, originalPrice;

    /**
     * Created lazily on the first header bind that has no details. It is cleared once details
     * arrive and emptied in onDestroy.
     */
    private Broccoli mBroccoli;

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tvNum)
    CustomTextView tvNum;
    @BindView(R.id.flBannder)
    FrameLayout flBannder;
    /**
     * Set together with details. A getMoney of 0 hides the coupon rows and shows the line price
     * instead.
     */
    private ConpuonBean conpuonBean;

    private CommonPresenter commonPresenter;

    /**
     * Kept from the 2005 result so a later share tap can reuse the image URL without a new
     * request.
     */
    private ShareDataBean shareDataBean;

    /**
     * Only the llLookCoupone row reacts; any other view id passed here does nothing.
     */
    private View.OnClickListener pageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.llLookCoupone) {
                // 领优惠券
                gotoActivity(MyCouponCentreActivity.class, null);
            }
        }
    };

    private OsliveBuyGoodsDialog osliveBuyGoodsDialog;
    /**
     * The dialog reports which code showDetailDialog set. The add path sends the anchor id from
     * bean and mid from details to the presenter. The buy path passes the chosen item through
     * ShopDataManager, not the intent, and opens the order page in ONE_TYPE mode.
     */
    private OsliveBuyGoodsDialog.DataCallBack callBack = new OsliveBuyGoodsDialog.DataCallBack() {
        @Override
        public void confirmData(int num, String id, int code, GoodsInforBean goodsInforBean) {
            if (code == OsliveBuyGoodsDialog.ADD_SHOPPING_CART_CODE) {
                shopPresenter.addGoodsCart(bean.getAnchorId(), details.getMid(), id, num);
            } else if (code == OsliveBuyGoodsDialog.JUST_BUY_GOODS_CODE) {
                closeFloatWindowAction();
                // A one-element list holds the single item the user chose in the dialog.
                List<GoodsInforBean> data = new ArrayList<>();
                data.add(goodsInforBean);
                ShopDataManager dataManager = ShopDataManager.getInstance();
                dataManager.setLocalGoodsDataList(data);
                dataManager.setAid(bean.getAnchorId());
                dataManager.setMid(details.getMid());
                Intent intent = new Intent(OslivePlatformGoodsDetailActivity.this, OsliveGoodsOrderActivity.class);
                intent.putExtra("obj", OsliveGoodsOrderActivity.ONE_TYPE);
                intent.putExtra("from", from);
                startActivity(intent);
            }
        }
    };
    private OsliveSaveGoodsImageShareDialog imageShareDialog;
    private OsliveDetailShareDialog shareDialog;
    /**
     * The first tap requests a share image and keeps the progress dialog up until success (2005)
     * or failed hides it. Once imageShareDialog exists, the stored shareDataBean image is shown
     * again without a request.
     */
    private OsliveDetailShareDialog.ShareActionCallback shareActionCallback = new OsliveDetailShareDialog.ShareActionCallback() {
        @Override
        public void shareAction() {
            if (imageShareDialog == null) {
                showProgressDialog();
                commonPresenter.createGoodsShareImage(bean.getId());
            } else {
                showShareGoodsImageDialog(shareDataBean.getImg());
            }
        }
    };
    /**
     * Taken from the detail model and handed to the share dialog only when that dialog is first
     * built.
     */
    String goodsShareUrl;

    @Override
    protected boolean isIfRegisterRxBus() {
        return true;
    }

    @Override
    protected int setLayout() {
        return R.layout.oslive_activity_goods_detail;
    }

    @Override
    public void backAction(View view) {
        closeFloatWindowAction();
        super.backAction(view);
    }

    /**
     * A back key press closes the floating window but is still passed to super, so normal back
     * handling continues.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            closeFloatWindowAction();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reuses this instance for another goods item. Both share dialogs are dropped so they rebuild
     * with the new goods, and the bean, visibility and request are redone. The old details stay in
     * place until the new 4002 result replaces them.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        imageShareDialog = null;
        shareDialog = null;
        bean = (BuyGoodsBean) intent.getSerializableExtra("obj");
        from = bean.getStartFrom();
        // INVISIBLE, not GONE, keeps the space of these views in the layout when buying is
        // disabled.
        if (bean.isBuyFlag()) {
            flRightFunction.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            rlShoppingCart.setVisibility(View.VISIBLE);
        } else {
            flRightFunction.setVisibility(View.INVISIBLE);
            llBottom.setVisibility(View.INVISIBLE);
            rlShoppingCart.setVisibility(View.INVISIBLE);
        }
        request();
    }

    @Override
    protected void initView() {
        handlerMarginTopFragment(toolbar);

        // Makes the banner square at screen width; for example, a 1080 px wide screen gives a 1080
        // × 1080 box. The cast requires the parent of flBannder to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flBannder.getLayoutParams();
        layoutParams.width = AppScreenUtil.getScreenWidth();
        layoutParams.height = layoutParams.width;
        flBannder.setLayoutParams(layoutParams);

        // A square default bitmap fills the banner area until the images load.
        Bitmap defaultBit = BitmapUtils.createDefaultBitmap(AppScreenUtil.getScreenWidth(),AppScreenUtil.getScreenWidth(), this, 1);
        flBannder.setBackground(new BitmapDrawable(getResources(), defaultBit));

        // The offset is negative while the app bar collapses. Once its absolute value reaches the
        // total scroll range, the second title shows. With a range of 600, an offset of -600 shows
        // llTitleTwo, while -599 still shows rtTitleOne.
        ablHead.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (Math.abs(i) >= ablHead.getTotalScrollRange()) {
                    rtTitleOne.setVisibility(View.GONE);
                    llTitleTwo.setVisibility(View.VISIBLE);
                } else {
                    rtTitleOne.setVisibility(View.VISIBLE);
                    llTitleTwo.setVisibility(View.GONE);
                }
            }
        });

        // request reads bean and shopPresenter, so both must be set before initData calls it.
        bean = (BuyGoodsBean) getIntent().getSerializableExtra("obj");
        from = bean.getStartFrom();
        flv = bean.getFlv();
        if (bean.isBuyFlag()) {
            flRightFunction.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            rlShoppingCart.setVisibility(View.VISIBLE);
        } else {
            flRightFunction.setVisibility(View.INVISIBLE);
            llBottom.setVisibility(View.INVISIBLE);
            rlShoppingCart.setVisibility(View.INVISIBLE);
        }
        shopPresenter = new ShopPresenter(this);

        mAdapters = new LinkedList<>();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        rvLoad.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvLoad.setRecycledViewPool(viewPool);
        // Caps view type 0 at 15 recycled holders in the shared pool.
        viewPool.setMaxRecycledViews(0, 15);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        rvLoad.setAdapter(delegateAdapter);
        // The header row's views are looked up again on every bind. The bind both fills the row
        // from details and, when details is null, turns it into placeholders.
        goodsBaseAdapter = new BaseDelegateAdapter(this, new LinearLayoutHelper(), R.layout.oslive_view_goods_detail_head, 1, 1) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.itemView.findViewById(R.id.llLookCoupone).setOnClickListener(pageListener);
                goodsPrice = (CustomTextView) holder.itemView.findViewById(R.id.goodsPrice);
                originalPrice = (CustomTextView) holder.itemView.findViewById(R.id.originalPrice);
                ctvConpounPrice = (CustomTextView) holder.itemView.findViewById(R.id.ctvConpounPrice);
                goodsName = (TextView) holder.itemView.findViewById(R.id.goodsName);
                saleNum = (TextView) holder.itemView.findViewById(R.id.saleNum);
                addressMsg = (TextView) holder.itemView.findViewById(R.id.addressMsg);
                dispatchMsg = (TextView) holder.itemView.findViewById(R.id.dispatchMsg);
                LinearLayout conpounMsg = (LinearLayout) holder.itemView.findViewById(R.id.llLookCoupone);
                LinearLayout conpounSelectMsg = (LinearLayout) holder.itemView.findViewById(R.id.llCoupoun);
                TextView oneLabel = (TextView) holder.itemView.findViewById(R.id.tvOne);
                TextView twoLabel = (TextView) holder.itemView.findViewById(R.id.tvTwo);
                if (details != null) {
                    // Placeholders added during the earlier bind without data are cleared before
                    // the real text is set.
                    mBroccoli.clearAllPlaceholders();
                    String orginPice = "##" + details.getPrice();
                    goodsPrice.setText(BusinessUtil.changePriceTextStyle("¥ ", orginPice, false));
                    // With no coupon money, both coupon rows are hidden and the line price is
                    // shown in originalPrice.
                    if (conpuonBean.getMoney() == 0) {
                        conpounSelectMsg.setVisibility(View.GONE);
                        conpounMsg.setVisibility(View.GONE);
                        originalPrice.setVisibility(View.VISIBLE);
                        String price = "##" + details.getLine_price();
                        originalPrice.setText(BusinessUtil.changePriceTextStyle("¥ ", price, true));
                    } else {
                        String write = conpuonBean.getIntro();
                        ((TextView)holder.itemView.findViewById(R.id.tvCouponMsg)).setText(write);
                        conpounSelectMsg.setVisibility(View.VISIBLE);
                        conpounMsg.setVisibility(View.VISIBLE);
                        originalPrice.setVisibility(View.GONE);
                        // The coupon price is the parsed price minus the coupon money. For
                        // example, price "100" with money 15 gives 85.0f, shown through the string
                        // "##85.0".
                        String price = "##" + (Float.parseFloat(details.getPrice()) - conpuonBean.getMoney());
                        ctvConpounPrice.setText(BusinessUtil.changePriceTextStyle("¥ ", price, false));
                    }
                    goodsName.setText(details.getTitle());
                    String num = getString(R.string.oslive_sale_num) + details.getSale();
                    saleNum.setText(num);
                    addressMsg.setText(details.getProvince() + " " + details.getCity());
                    dispatchMsg.setText(String.format(getString(R.string.oslive_order_wuliu_riqi_msg), "" + details.getDispatch_day()));
                } else {
                    // Each bind without details adds placeholders over the same eight views and
                    // shows them.
                    if (mBroccoli == null) {
                        mBroccoli = new Broccoli();
                    }
                    mBroccoli.addPlaceholder(new PlaceholderParameter.Builder()
                            .setView(goodsPrice)
                            .build());
                    mBroccoli.addPlaceholder(new PlaceholderParameter.Builder()
                            .setView(originalPrice)
                            .build());
                    mBroccoli.addPlaceholder(new PlaceholderParameter.Builder()
                            .setView(goodsName)
                            .build());
                    mBroccoli.addPlaceholder(new PlaceholderParameter.Builder()
                            .setView(saleNum)
                            .build());
                    mBroccoli.addPlaceholder(new PlaceholderParameter.Builder()
                            .setView(addressMsg)
                            .build());
                    mBroccoli.addPlaceholder(new PlaceholderParameter.Builder()
                            .setView(dispatchMsg)
                            .build());
                    mBroccoli.addPlaceholder(new PlaceholderParameter.Builder()
                            .setView(oneLabel)
                            .build());
                    mBroccoli.addPlaceholder(new PlaceholderParameter.Builder()
                            .setView(twoLabel)
                            .build());

                    mBroccoli.show();
                }
            }
        };
        mAdapters.add(goodsBaseAdapter);

        goodsImageAdapter = new OsliveGoodsImageAdapter(this, new LinearLayoutHelper(), 2);
        mAdapters.add(goodsImageAdapter);
        delegateAdapter.setAdapters(mAdapters);
        // post runs after layout, so llBottom has its measured height. The image list gets that
        // height as its bottom margin, and its last image can then scroll above the bar.
        llBottom.post(new Runnable() {
            @Override
            public void run() {
                int height = llBottom.getHeight();
                if (goodsImageAdapter != null) {
                    goodsImageAdapter.setMarginBottom(height);
                }
            }
        });

        commonPresenter = new CommonPresenter(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBanner != null) {
            mBanner.stop();
        }
        // The address bean this page put into the singleton is cleared so that later screens do
        // not read it.
        ShopDataManager.getInstance().setGoodsAddressLogicBean(null);
        if (mBroccoli != null) {
            mBroccoli.removeAllPlaceholders();
        }
        closeFloatWindowAction();
    }

    @Override
    protected void initData() {
        request();
    }



    /**
     * Asks for the detail by goods id and anchor id; the answer comes back in success (4002) or
     * failed.
     */
    public void request() {
        shopPresenter.obtainGoodsDetail(bean.getId(), bean.getAnchorId());
    }

    @Override
    @OnClick({R.id.flRightFunction, R.id.tvShareExtend, R.id.addShoppingCard, R.id.buyGoods,
            R.id.rlShoppingCart, R.id.tvGotoShopping})
    public void onViewClicked(View view) {
        // Every button here needs details, so taps before the first 4002 result are ignored.
        if (details == null) return;
        switch (view.getId()) {
            case R.id.flRightFunction:
            case R.id.rlShoppingCart:
                closeFloatWindowAction();
                // Opening the cart hides both red dots, which the 4003 result had shown.
                ivRedPoint.setVisibility(View.GONE);
                ivRedPointTwo.setVisibility(View.GONE);
                gotoActivity(OsliveShoppingCartActivity.class, bean.getStartFrom());
                break;
            case R.id.addShoppingCard:
                showDetailDialog(OsliveBuyGoodsDialog.ADD_SHOPPING_CART_CODE);
                break;
            case R.id.tvShareExtend:
                // The share dialog is built once per goods, from the details present on the first
                // tap, and only re-shown afterwards.
                if (shareDialog == null) {
                    shareDialog = new OsliveDetailShareDialog(this);
                    shareDialog.setShareActionCallback(shareActionCallback);
                    shareDialog.setInviteMoney(details.getInviteMoney());
                    shareDialog.setUrl(goodsShareUrl);
                    shareDialog.setTitle(details.getTitle());
                    String content = getString(R.string.oslive_xianshi_youhuijia)+ details.getPrice();
                    shareDialog.setContent(content);
                    // The first banner image becomes the share thumbnail.
                    String imageUrl = details.getPic().get(0);
                    shareDialog.setThumb(imageUrl);
                    shareDialog.show();
                    DialogUtil.setBottomFullScreenDialogData(shareDialog, 0, false);
                } else {
                    shareDialog.show();
                }
                break;
            case R.id.buyGoods:
                showDetailDialog(OsliveBuyGoodsDialog.JUST_BUY_GOODS_CODE);
                break;
            case R.id.tvGotoShopping:
                closeFloatWindowAction();
                gotoActivity(OsliveShoppingInforActivity.class, details);
                break;
        }
    }

    /**
     * A single dialog instance is reused, and the code is set on every call. The same dialog
     * therefore switches between add to cart and buy now.
     */
    private void showDetailDialog(int code) {
        if (osliveBuyGoodsDialog == null) {
            osliveBuyGoodsDialog = new OsliveBuyGoodsDialog(this);
            osliveBuyGoodsDialog.setDataCallBack(callBack);
            osliveBuyGoodsDialog.setCode(code);
            osliveBuyGoodsDialog.show();
            DialogUtil.setBottomFullScreenDialogData(osliveBuyGoodsDialog, 0, false);
        } else {
            osliveBuyGoodsDialog.setCode(code);
            osliveBuyGoodsDialog.show();
        }
    }

    @Override
    public void success(int i, Object o) {
        checkeActivityLife();
        // 4002 carries a GoodsDetailsModel and fills the whole page.
        if (i == 4002) {
            if (o instanceof GoodsDetailsModel) {
                GoodsDetailsModel model = (GoodsDetailsModel) o;
                goodsShareUrl = model.getShare();
                details = model.getDetails();
                conpuonBean = model.getCoupon();
                ShopDataManager dataManager = ShopDataManager.getInstance();
                // Details, params and attributes go into the ShopDataManager singleton, where
                // other screens read them.
                dataManager.setDetails(details);
                dataManager.setParams(model.getParams());
                dataManager.setAttribute(model.getAttribute());

                // Rebinding the header now takes the details branch, which removes the
                // placeholders.
                goodsBaseAdapter.notifyDataSetChanged();
                goodsImageAdapter.addNewList(details.getContent());

                List<String> dataList = details.getPic();
                BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(false, dataList, this);
                bannerImageAdapter.setBannerFlag(false);
                mBanner.setAdapter(bannerImageAdapter);
                // The counter shows only for more than one image. The page listener shows position
                // + 1; for example, with 3 images, selecting position 1 shows "2/3".
                int size = dataList.size();
                if (size > 1) {
                    tvNum.setVisibility(View.VISIBLE);
                    String text = mBanner.getCurrentItem() + "/" + size;
                    tvNum.setText(text);
                    mBanner.addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            String text = (position + 1) + "/" + size;
                            tvNum.setText(text);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                    // The preview gets the URLs with empty entries removed, and the banner's click
                    // position is passed as the current index.
                    List<String> list = new ArrayList<>();
                    for (String s : dataList) {
                        if (TextUtils.isEmpty(s)) continue;
                        list.add(s);
                    }
                    mBanner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object datas, int position) {
                            closeFloatWindowAction();
                            Intent intent = new Intent(OslivePlatformGoodsDetailActivity.this, ImagePreviewLookActivity.class);
                            intent.putStringArrayListExtra("imageList", (ArrayList<String>) list);
                            intent.putExtra("current", position);
                            startActivity(intent);
                        }
                    });
                } else {
                    tvNum.setVisibility(View.GONE);
                }
                // Banner pages advance every 5000 ms.
                mBanner.setLoopTime(5000);
                mBanner.start();

                // Pickup and dispatch type for the address step go into the singleton, and
                // onDestroy clears them again.
                AddressInforBean bean = new AddressInforBean();
                bean.setPickup(details.getPickup());
                bean.setDispatch_type(details.getDispatch_type());
                dataManager.setGoodsAddressLogicBean(bean);

                // A non-empty invite money other than "0" shows the promote button with that
                // amount and colours the buy button. Otherwise the promote button is hidden and
                // the buy button gets its drawable background.
                if (!TextUtils.isEmpty(details.getInviteMoney()) && !"0".equals(details.getInviteMoney())) {
                    tvShareExtend.setText(String.format(getString(R.string.oslive_tuiguang_zhuanqian), details.getInviteMoney()));
                    buyGoods.setBackgroundColor(Color.parseColor("#FB467A"));
                    tvShareExtend.setVisibility(View.VISIBLE);
                } else {
                    tvShareExtend.setText(R.string.oslive_tuiguang);
                    tvShareExtend.setVisibility(View.GONE);
                    buyGoods.setBackgroundResource(R.drawable.oslive_rect_detail_bottom_red);
                }
                // this.bean is the field, not the local AddressInforBean above it. When the caller
                // asked for add-to-cart, the dialog opens as soon as the detail arrives.
                if (this.bean.isAddCard()) {
                    showDetailDialog(OsliveBuyGoodsDialog.ADD_SHOPPING_CART_CODE);
                }
            }
        } else if (i == 4003) {
            ivRedPoint.setVisibility(View.VISIBLE);
            ivRedPointTwo.setVisibility(View.VISIBLE);
            ToastUtil.showShortToast(R.string.toast_success_join_shoppcart);
            Global.refreshShoppingCartData = true;
            if (osliveBuyGoodsDialog != null) {
                osliveBuyGoodsDialog.stopLoadingView();
                osliveBuyGoodsDialog.dismiss();
            }
        } else if (i == 2005) {
            disProgressDialog();
            if (o instanceof ShareDataBean) {
                shareDataBean = (ShareDataBean) o;
                showShareGoodsImageDialog(shareDataBean.getImg());
            }
        }
    }

    /**
     * The dialog is built with the image URL it first receives; later calls re-show it and ignore
     * the new URL.
     */
    private void showShareGoodsImageDialog(String imageUrl) {
        if (imageShareDialog == null) {
            imageShareDialog = new OsliveSaveGoodsImageShareDialog(this);
            imageShareDialog.setThumb(imageUrl);
            imageShareDialog.show();
            DialogUtil.setBottomFullScreenDialogData(imageShareDialog, 0, false);
        } else {
            imageShareDialog.show();
        }
    }

    @Override
    public void failed(int i, int i1, String s) {
        // The progress dialog is hidden for every failure, which also covers the share image
        // request. On 4003 the buy dialog's loading view stops, but the dialog stays open.
        disProgressDialog();
        ToastUtil.showShortToast(s);
        if (i == 4003) {
            if (osliveBuyGoodsDialog != null) {
                osliveBuyGoodsDialog.stopLoadingView();
            }
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag ("pay_close_page"),
    })
    public void payStatus(RbPayBean bean) {
        int status = bean.getStatus();
        switch (status) {
            case 1:
                if ("liveRoom".equals(from)) {

                }
                closeFloatWindowAction();
                finish();
                break;
            case 0:
                if ("liveRoom".equals(from)) {

                }
                closeFloatWindowAction();
                finish();
                break;
                default:
                break;
        }
    }
}
