/*
 * A vlayout section that always shows one row, the delivery panel of an order, with an optional
 * two-tab strip for choosing express delivery or self pickup. The caller stores an
 * AddressInforBean and a CallDataback, and each bind makes the holder read that bean to choose
 * which sub-views show. Binding also sets index, 0 for express and 1 for pickup, which callers
 * read through getIndex. The tab strip is built once per holder, on the first bind whose bean
 * supports pickup. mFragmentContainerHelper is shared by the whole adapter and keeps the
 * highlighted tab in step with the bean. Taps on the address panel and on the tabs go to the
 * callback only.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.personal.baseutils.bean.shop.AddressInforBean;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.widget.CustomTextView;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * 发货 收货地址和物流方式
 */
public class GoodsMailAddressAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by onCreateLayoutHelper, so the outer DelegateAdapter lays this section out with
     * it.
     */
    private LayoutHelper mLayoutHelper;
    /**
     * Reported for every position, and the section has only one.
     */
    private int viewTypeItem;
    private Context mContext;
    /**
     * 0 means express or no address, and 1 means self pickup. handlerData and
     * logisticsSelectedData both write it, and it starts at 0.
     */
    private int index;
    /**
     * Null means there is no default address. It is read on every bind and on every tab click.
     */
    private AddressInforBean defaultAddressBean;
    /**
     * Attached to the indicator in initMagicIndicator. After that, every handlePageSelected call
     * moves the highlighted tab.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();

    public GoodsMailAddressAdapter( Context mContext,LayoutHelper layoutHelper,  int viewTypeItem) {
        this.mLayoutHelper = layoutHelper;
        this.viewTypeItem = viewTypeItem;
        this.mContext = mContext;
    }

    /**
     * Only stores the bean. The panel shows it on the next bind.
     */
    public void setDefaultAddressBean(AddressInforBean defaultAddressBean) {
        this.defaultAddressBean = defaultAddressBean;
    }


    public int getIndex() {
        return index;
    }

    public AddressInforBean getDefaultAddressBean() {
        return defaultAddressBean;
    }

    /**
     * Every call to these methods is guarded by a null check, so events are dropped if no callback
     * is set.
     */
    public interface CallDataback{
        //跳转到地址列表页面
        void goinAddressListPage();
        //获取到星店自提的信息
        void obtainGoodsSelfAddressInfor();
        void obtainUserDefaultAddress();
    }
    private CallDataback  callDataback;

    public void setCallDataback(CallDataback callDataback) {
        this.callDataback = callDataback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
       // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
       return   new DefineViewHolder(LayoutInflater.from(mContext).inflate(R.layout.oslive_activity_goods_order_address,
               viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
         if(viewHolder instanceof DefineViewHolder)
         {
            ((DefineViewHolder) viewHolder).loadDataToView();
         }

    }

    @Override
    public int getItemViewType(int position) {
        return this.viewTypeItem;
    }

    @Override
    public int getItemCount() {
        // Always one row: the address panel.
        return 1;
    }

    public class DefineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.magic_indicator1)
        MagicIndicator magicIndicator;
        @BindView(R.id.flAddress)
        FrameLayout flAddress;
        @BindView(R.id.noAddressData)
        TextView noAddressData;

        @BindView(R.id.llAddressInfor)
        LinearLayout llAddressInfor;
        @BindView(R.id.llSelfExtracting)
        LinearLayout llSelfExtracting;//选择星店自提
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.phone)
        CustomTextView phone;
        @BindView(R.id.address)
        TextView address;

        @BindView(R.id.tvSelfAddressInfor)
        TextView tvSelfAddressInfor;//星点自提的地址
        @BindView(R.id.tvSelefPhone)
        CustomTextView tvSelefPhone;
        /**
         * Stays true until the tab strip is built, so a new holder builds its own strip.
         */
        private boolean initDefaultFlag=true;
        public DefineViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before the listener below, because flAddress is null until it is bound.
            ButterKnife.bind(this,itemView);
            flAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  //去选择收货地址列表
                    if(callDataback!=null)
                    {
                        callDataback.goinAddressListPage();
                    }
                }
            });
        }

        public void loadDataToView() {
            // Passes the flag so the tab strip is built only once and later binds change only the
            // selection.
            handlerData(initDefaultFlag);
        }

        /**
         * Picks one of five layouts from the bean. No bean shows only the prompt. A bean without
         * pickup shows express. With pickup, type 1 shows express, type 2 shows the store, and any
         * other type shows express without tabs. For example, a pickup bean with type 2 and an
         * address sets index to 1, shows llSelfExtracting with that address and phone, and selects
         * tab 1.
         */
        private void  handlerData(boolean initDefault) {
            if(defaultAddressBean!=null)
            {
                if (defaultAddressBean.isPickUp()) {//支持自提的
                    magicIndicator.setVisibility(View.VISIBLE);
                    // Only 1 and 2 are handled. Any other value reaches the last branch, which
                    // hides the tabs.
                    int dispatch_type = defaultAddressBean.getDispatch_type();//配送方式 1 快递配送,2自提配送
                    if(initDefault)
                    {
                       initMagicIndicator(magicIndicator,dispatch_type);
                       // Cleared only inside this pickup branch. If the first beans lack pickup,
                       // the strip is still built when a pickup bean arrives later.
                       initDefaultFlag=false;
                    }
                    if(dispatch_type ==1)//1 快递配送
                    {
                        ivIcon.setBackgroundResource(R.mipmap.oslive_icon_location_grey);
                        index=0;
                        llSelfExtracting.setVisibility(View.GONE);
                        // An empty bean shows the grey new-address prompt in place of the name,
                        // phone and address.
                        if(defaultAddressBean.isEmpty())
                        {
                            noAddressData.setTextColor(Color.parseColor("#ff999999"));
                            noAddressData.setText("新建收货地址");
                            noAddressData.setVisibility(View.VISIBLE);
                            llAddressInfor.setVisibility(View.GONE);
                        }
                        else
                        {
                            name.setText(defaultAddressBean.getName());
                            // Area and street are joined with no separator.
                            address.setText(defaultAddressBean.getArea()+defaultAddressBean.getAddress());
                            BusinessUtil.onTextChanged344(phone,defaultAddressBean.getMobile());
                            noAddressData.setVisibility(View.GONE);
                            llAddressInfor.setVisibility(View.VISIBLE);
                        }
                        // Moves the highlight on every bind, so a bean swapped after the strip was
                        // built still selects the matching tab.
                        mFragmentContainerHelper.handlePageSelected(0);
                    }else if(dispatch_type ==2)//2自提配送
                    {
                        llAddressInfor.setVisibility(View.GONE);
                        ivIcon.setBackgroundResource(R.mipmap.oslive_icon_location_black);
                        index=1;
                        // Pickup with an empty bean shows the dark store prompt and hides both
                        // detail blocks.
                        if(defaultAddressBean.isEmpty())
                        {
                            noAddressData.setText("选择门店自提地址");
                            noAddressData.setTextColor(Color.parseColor("#ff333333"));
                            noAddressData.setVisibility(View.VISIBLE);
                            llSelfExtracting.setVisibility(View.GONE);
                        }
                        else
                        {
                            noAddressData.setVisibility(View.GONE);
                            llSelfExtracting.setVisibility(View.VISIBLE);
                            // The pickup block shows only the address field, without the area
                            // prefix.
                            tvSelfAddressInfor.setText(defaultAddressBean.getAddress());
                            BusinessUtil.onTextChanged344(tvSelefPhone,defaultAddressBean.getMobile());
                        }
                        mFragmentContainerHelper.handlePageSelected(1);
                    }
                    else
                    {
                        // An unknown type is handled like express. The tab selection is not moved
                        // here because the strip is hidden.
                        index=0;
                        magicIndicator.setVisibility(View.GONE);
                        llSelfExtracting.setVisibility(View.GONE);
                        ivIcon.setBackgroundResource(R.mipmap.oslive_icon_location_grey);
                        if(defaultAddressBean.isEmpty())
                        {
                            noAddressData.setTextColor(Color.parseColor("#ff999999"));
                            noAddressData.setText("新建收货地址");
                            noAddressData.setVisibility(View.VISIBLE);
                            llAddressInfor.setVisibility(View.GONE);
                        }
                        else
                        {
                            name.setText(defaultAddressBean.getName());
                            address.setText(defaultAddressBean.getArea()+defaultAddressBean.getAddress());
                            BusinessUtil.onTextChanged344(phone,defaultAddressBean.getMobile());
                            noAddressData.setVisibility(View.GONE);
                            llAddressInfor.setVisibility(View.VISIBLE);
                        }
                    }
                }
                else//不支持自提的是选择快递
                {
                    // No pickup support means express only, so the tabs and the pickup block are
                    // hidden.
                    index=0;
                    magicIndicator.setVisibility(View.GONE);
                    llSelfExtracting.setVisibility(View.GONE);
                    ivIcon.setBackgroundResource(R.mipmap.oslive_icon_location_grey);
                    // Text and colour are not set in this branch, so the prompt keeps whatever was
                    // last set on it.
                    if(defaultAddressBean.isEmpty())
                    {
                        noAddressData.setVisibility(View.VISIBLE);
                        llAddressInfor.setVisibility(View.GONE);
                    }
                    else
                    {
                        name.setText(defaultAddressBean.getName());
                        address.setText(defaultAddressBean.getArea()+defaultAddressBean.getAddress());
                        BusinessUtil.onTextChanged344(phone,defaultAddressBean.getMobile());
                        noAddressData.setVisibility(View.GONE);
                        llAddressInfor.setVisibility(View.VISIBLE);
                    }
                }
            }
            else//没有默认的收货地址
            {
                // ivIcon is left untouched when there is no bean.
                index=0;
                magicIndicator.setVisibility(View.GONE);
                llSelfExtracting.setVisibility(View.GONE);
                llAddressInfor.setVisibility(View.GONE);
                noAddressData.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 物流方式
         * @param magicIndicator
         */
        private void initMagicIndicator(MagicIndicator magicIndicator, final int dispatchType) {
            // The tab count comes from this array. logisticsSelectedData treats position 1 as
            // pickup and every other position as express.
            final String[] CHANNELS =mContext.getResources().getStringArray(R.array.logistics_array);
            magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
            CommonNavigator commonNavigator = new CommonNavigator(mContext);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return CHANNELS.length;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                    clipPagerTitleView.setText(CHANNELS[index]);
                    // dip2px turns 12 dp into pixels before it becomes the title's text size.
                    clipPagerTitleView.setTextSize(UIUtil.dip2px(context, 12));
                    clipPagerTitleView.setTextColor(Color.parseColor("#666666"));
                    clipPagerTitleView.setClipColor(Color.parseColor("#ffffff"));
                    clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Here index is the tab position passed to getTitleView, which hides
                            // the adapter's index field. The highlight moves first, and then the
                            // choice is reported.
                            mFragmentContainerHelper.handlePageSelected(index);
                            logisticsSelectedData(index);
                        }
                    });
                    return clipPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    float navigatorHeight = context.getResources().getDimension(R.dimen.dp_27);
                    indicator.setLineHeight(navigatorHeight);
                    // A radius of half the line height gives the indicator fully rounded ends.
                    indicator.setRoundRadius(navigatorHeight / 2);
                    indicator.setColors(Color.parseColor("#FB467A"));
                    return indicator;
                }
            });

            magicIndicator.setNavigator(commonNavigator);
            // Attached after setNavigator, so later handlePageSelected calls drive this navigator.
            mFragmentContainerHelper.attachMagicIndicator(magicIndicator);

            /**
             * 1 快递配送
             * 2自提配送
             */
            if(dispatchType== 1)//1 快递配送
            {
                mFragmentContainerHelper.handlePageSelected(0);
            }
            else if(dispatchType== 2)
            {
                mFragmentContainerHelper.handlePageSelected(1);
            }
            else
            {
                mFragmentContainerHelper.handlePageSelected(0);
            }
        }

        /**
         * 物流方式选中回调
         * @param position
         */
        private void  logisticsSelectedData(int position) {
            // Sets index and asks the callback for the matching address, but does not redraw the
            // panel itself.
            if(defaultAddressBean!=null)
            {
                if(position ==1)//星店自提
                {
                    index=1;
                    /**
                     * 获取选择星店自提的地址信息
                     */
                    if(callDataback!=null)
                    {
                        callDataback.obtainGoodsSelfAddressInfor();
                    }
                }
                else//用户默认的地址
                {
                    index=0;
                    /**
                     * 获取用户默认的收货地址信息
                     */
                    if(callDataback!=null)
                    {
                        callDataback.obtainUserDefaultAddress();
                    }
                }
            }
            else
            {//说明默认没有地址
                // Without a bean, a tab click only resets index to 0 and calls nothing.
                index=0;
            }
        }
    }
}
