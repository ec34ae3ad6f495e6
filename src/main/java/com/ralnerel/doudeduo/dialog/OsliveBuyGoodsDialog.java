/*
 * Lets the user pick one value for each goods attribute and a quantity, then hands the chosen
 * variant back to the caller. onCreate reads the attributes, goods details and variant list from
 * ShopDataManager. It fills a RecyclerView with two delegate adapters: one row per attribute with
 * a single-select tag list, and one quantity row. The list selectedAttributeId holds the chosen
 * param id per attribute. Each selection rebuilds a key such as "12-5-3" through selectedIdStr,
 * finds the matching variant, and refreshes the header and summary text. On confirm, OnClickView
 * requires every attribute chosen and enough stock, builds a GoodsInforBean and calls
 * DataCallBack. setCode picks the cart-add path or the buy-now path.
 */
package com.ralnerel.doudeduo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.personal.baseutils.bean.shop.GoodsAttributeBean;
import com.personal.baseutils.bean.shop.GoodsDetailsBean;
import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.personal.baseutils.widget.RoundImageView;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.home.BaseDelegateAdapter;
import com.ralnerel.doudeduo.modlogic.shop.ShopDataManager;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.ToastUtil;
import com.ralnerel.doudeduo.widget.AmountView;
import com.ralnerel.doudeduo.widget.CustomTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class OsliveBuyGoodsDialog extends BaseDialog {
    /**
     * This is the setCode value for the cart-add path: the dialog shows a loading state and stays
     * open until stopLoadingView is called.
     */
    public static final int ADD_SHOPPING_CART_CODE = 1;
    /**
     * This is the setCode value for the buy-now path: the dialog calls back and then dismisses at
     * once.
     */
    public static final int JUST_BUY_GOODS_CODE = 2;
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.goodsImage)
    RoundImageView goodsImage;
    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    @BindView(R.id.goodsPrice)
    CustomTextView goodsPrice;
    @BindView(R.id.stockNum)
    TextView stockNum;
    @BindView(R.id.tvClassMessage)
    TextView tvClassMessage;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.tvTxt)
    TextView tvTxt;

    /**
     * Holds the pixel height given to llParent in onCreate, fixed once in the constructor.
     */
    private int dialogWith = -1;
    private Context context;
    private ShopDataManager shopDataManager;
    private List<DelegateAdapter.Adapter> mAdapters;
    private DataCallBack dataCallBack;
    private List<GoodsAttributeBean> attribute;
    private GoodsDetailsBean detail;
    private List<GoodsInforBean> params;
    private String picImageUrl;
    /**
     * Written only by the quantity row's listener and sent unchanged in the confirm callback.
     */
    private int buyNumInt = 1;//数量
    /**
     * Set by headGoodsInfor on each refresh and copied into the confirm bean.
     */
    private String price;// 规格价格
    private AmountView mAmountView;
    /**
     * Index-aligned with attribute. The value 0 means nothing is chosen; any other value is the
     * chosen param's id.
     */
    private List<Integer> selectedAttributeId;//暂存选择的属性
    private int type;   //如果出入的是1，加入购物车操作，出入的是2，立即购买操作
    private String kunCunStr,pXuanze,selectedStr;

    public OsliveBuyGoodsDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        // The product is taken before the division, so a 1334 px screen gives 1334 * 490 / 667 =
        // 980 px.
        this.dialogWith = AppScreenUtil.getScreenHeight() * 490 / 667;
        kunCunStr = context.getResources().getString(R.string.dialog_kucun);
        pXuanze = context.getResources().getString(R.string.toast_you_no_selected_temp);
        selectedStr = context.getResources().getString(R.string.dialog_selected);
    }

    public void setDataCallBack(DataCallBack dataCallBack) {
        this.dataCallBack = dataCallBack;
    }

    /**
     * Any value other than 1 or 2 makes confirm build the bean but call nothing.
     */
    public void setCode(int code) {
        type = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_oslive_buy_goods);
        ButterKnife.bind(this);
        shopDataManager = ShopDataManager.getInstance();
        // size() is called on the attribute list right away, so the manager must already hold it.
        // An empty list gives no attribute rows and a key of the form "12-".
        attribute = shopDataManager.getAttribute();
        detail = shopDataManager.getDetails();
        params = shopDataManager.getParams();
        int size = attribute.size();
        // The list is pre-filled with zeros so the tag listener can call set at any row index
        // without growing the list.
        selectedAttributeId = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            selectedAttributeId.add(0);
        }

        FrameLayout.LayoutParams layParams = (FrameLayout.LayoutParams) llParent.getLayoutParams();
        // The cast means llParent must sit inside a FrameLayout.
        layParams.height = dialogWith;
        llParent.setLayoutParams(layParams);

        mAdapters = new LinkedList<>();
        VirtualLayoutManager rvLayoutManager = new VirtualLayoutManager(context);
        rvLoad.setLayoutManager(rvLayoutManager);
        RecyclerView.RecycledViewPool rvViewCache = new RecyclerView.RecycledViewPool();
        rvLoad.setRecycledViewPool(rvViewCache);
        // Caps the shared pool at 15 recycled views of type 0.
        rvViewCache.setMaxRecycledViews(0, 15);
        DelegateAdapter rvAdapterDelegate = new DelegateAdapter(rvLayoutManager, true);
        rvLoad.setAdapter(rvAdapterDelegate);

        //图片 价格 库存
        if (detail != null) {
            // Right after creation every slot is 0. Unless the variant list has a variant with
            // that all-zero key, the lookup returns null and the header shows goods-level values.
            String selectedStr = selectedIdStr();
            GoodsInforBean infor = getSelectedParams(selectedStr);
            headGoodsInfor(infor);
            tvClassMessageMsg(selectedStr);
        }

        //属性
        BaseDelegateAdapter mAdapter = orderGoodsBaseAdapter = new BaseDelegateAdapter(context, new LinearLayoutHelper(), R.layout.dialog_oslive_buy_goods_attribute_item, size, 1) {

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                final TextView name = (TextView) holder.itemView.findViewById(R.id.name);
                final TagFlowLayout tfGoodsTag = (TagFlowLayout) holder.itemView.findViewById(R.id.tfGoodsTag);
                final GoodsAttributeBean attr = attribute.get(position);
                name.setText(attr.getName());//属性名称
                final List<GoodsAttributeBean> childList = attr.getParams();
                // With at most one tag selectable, the set in onSelected holds zero or one index.
                tfGoodsTag.setMaxSelectCount(1);
                TagAdapter myLabelAdapter = new TagAdapter<GoodsAttributeBean>(childList) {
                    @Override
                    public View getView(FlowLayout parent, final int position, GoodsAttributeBean bean) {
                        TextView goodsAttributeItemView = (TextView) LayoutInflater.from(OsliveBuyGoodsDialog.this.context).inflate(R.layout.my_view_adapter_text_goods_tag_dialog, tfGoodsTag, false);
                        goodsAttributeItemView.setText(bean.getName());
                        return goodsAttributeItemView;
                    }
                };

                tfGoodsTag.setAdapter(myLabelAdapter);
                // Selection changes are handled in the select listener below, not in this click
                // hook.
                tfGoodsTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        //点击属性词条代码添加位置
                        return true;
                    }
                });

                tfGoodsTag.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        //选中后代码添加位置
                        List<Integer> positions = new ArrayList<>();
                        // The set is copied to a list only so its single element can be read by
                        // index.
                        for (Integer i : selectPosSet) {
                            positions.add(i);
                        }
                        if(positions.size() > 0){
                            // pos indexes this row's childList. The position written to below is
                            // the attribute row from onBindViewHolder, not a tag index.
                            Integer pos = positions.get(0);
                            GoodsAttributeBean paramBean = childList.get(pos);
                            selectedAttributeId.set(position, paramBean.getId());
                        }else{
                            // Deselecting a tag puts the row back to 0, so confirm will reject
                            // until a value is picked again.
                            selectedAttributeId.set(position, 0);
                        }
                        // This is the same refresh as in onCreate. For goods 12 with two
                        // attributes, picking id 5 in the first row gives the key "12-5-0".
                        if (detail != null) {
                            String selectedStr = selectedIdStr();
                            GoodsInforBean infor = getSelectedParams(selectedStr);
                            headGoodsInfor(infor);
                            tvClassMessageMsg(selectedStr);
                        }
                    }
                });
            }
        };
        mAdapters.add(mAdapter);

        //购买数量
        mAdapter = numberBaseAdapter = new BaseDelegateAdapter(context, new LinearLayoutHelper()
                , R.layout.dialog_oslive_buy_num_goods_attribute_item, 1, 2) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                mAmountView = (AmountView) holder.itemView.findViewById(R.id.amount_view);
                // Sets the first stock cap from goods-level stock; each later headGoodsInfor call
                // replaces it and resets the quantity.
                int store = detail.getStock();
                mAmountView.setGoods_storage(store);
                mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                    @Override
                    public void onAmountChange(View view, int amount) {
                        // The amount is only recorded here; it is checked against stock on
                        // confirm.
                        buyNumInt = amount;
                    }
                });
            }
        };
        mAdapters.add(mAdapter);
        // Adapter order decides row order: the attribute rows come first, then the quantity row.
        rvAdapterDelegate.setAdapters(mAdapters);
    }

    //规格Text
    private void tvClassMessageMsg(String selectedStr) {
        // True when no attribute row has a choice yet, whatever the attribute count: goods 12
        // with two attributes gives "12-0-0". A partly chosen state falls to the else branch,
        // which names the first unchosen attribute.
        boolean noneSelected = !selectedAttributeId.isEmpty()
                && Collections.frequency(selectedAttributeId, 0) == selectedAttributeId.size();
        if (noneSelected) {
            StringBuffer sb = new StringBuffer();
            // The text is the prompt followed by every attribute name, each preceded by a space.
            sb.append(pXuanze);
            //商品规格
            for (GoodsAttributeBean abean : attribute) {
                sb.append(" ");
                sb.append(abean.getName());
            }
            tvClassMessage.setText(sb.toString());
        } else {
            // Finds the first attribute still at 0; only that one is named in the prompt below.
            boolean isSelected = true;
            int size = selectedAttributeId.size();
            int noSelectedPosition = -1;
            for (int i = 0; i < size; i++) {
                if (selectedAttributeId.get(i) == 0) {
                    isSelected = false;//当数组里面有值为0的，代表没选
                    noSelectedPosition = i;//未选择的位置
                    break;
                }
            }

            if (isSelected) {
                StringBuffer sb = new StringBuffer();
                // When every attribute is chosen, the name of each chosen param is listed in
                // quotes, in attribute order.
                sb.append(this.selectedStr+" ");
                //商品规格
                for (int i = 0; i < size; i++) {
                    int id = selectedAttributeId.get(i);
                    List<GoodsAttributeBean> attribute = OsliveBuyGoodsDialog.this.attribute.get(i).getParams();
                    for (GoodsAttributeBean abean : attribute) {
                        // An id with no match in this attribute's params adds nothing to the text.
                        if (id == abean.getId()) {
                            sb.append("\"");
                            sb.append(abean.getName());
                            sb.append("\"  ");
                        }
                    }
                }
                tvClassMessage.setText(sb.toString());
            } else {
                StringBuffer sb = new StringBuffer();
                String prompt = attribute.get(noSelectedPosition).getName();
                sb.append(pXuanze+" ").append(prompt);
                tvClassMessage.setText(sb.toString());
            }
        }
    }

    @OnClick({R.id.flConfirm, R.id.close})
    public void OnClickView(View view) {
        // Both bound views land here and are told apart by id.
        switch (view.getId()) {
            case R.id.flConfirm:
                // This is the same all-chosen test as the summary text; any 0 slot stops confirm
                // with a toast.
                boolean isSelectedPnum = true;
                int size = selectedAttributeId.size();
                for (int i = 0; i < size; i++) {
                    if (selectedAttributeId.get(i) == 0) {
                        isSelectedPnum = false;//当数组里面有值为0的，代表没选
                        break;
                    }
                }

                if (isSelectedPnum) {
                    if (dataCallBack != null) {
                        // Reads the stock cap last given to the quantity row, which is the matched
                        // variant's stock or else the goods stock.
                        int storage = mAmountView.getGoods_storage();
                        String selectedStr = selectedIdStr();

                        GoodsInforBean shopCart = new GoodsInforBean();
                        shopCart.setId(0);
                        shopCart.setGoodsid(detail.getId());
                        shopCart.setPic(picImageUrl);
                        shopCart.setStock(storage);
                        shopCart.setShopname(detail.getShopname());
                        shopCart.setDispatch_fee(detail.getDispatch_fee());
                        shopCart.setMid(detail.getMid());
                        shopCart.setDispatch(detail.getDispatch());
                        // The price comes from the latest headGoodsInfor call, so it matches the
                        // variant shown in the header.
                        shopCart.setPrice(price);
                        shopCart.setTitle(detail.getTitle());
                        // This is the same key that was used to look up the variant in params.
                        shopCart.setSpm(selectedStr);
                        shopCart.setNum(buyNumInt);
                        List<String> attrList = new ArrayList<>();

                        // Names are gathered in attribute order, one per attribute whose chosen id
                        // is found.
                        for (int i = 0; i < size; i++) {
                            int id = selectedAttributeId.get(i);
                            List<GoodsAttributeBean> attribute = OsliveBuyGoodsDialog.this.attribute.get(i).getParams();
                            for (GoodsAttributeBean abean : attribute) {
                                if (id == abean.getId()) {
                                    attrList.add(abean.getName());
                                }
                            }
                        }
                        shopCart.setAttribute(attrList);

                        if (type == ADD_SHOPPING_CART_CODE) {//如果出入的是1，加入购物车操作，出入的是2，立即购买操作
                            // A quantity larger than the stock only shows a toast and keeps the
                            // dialog open.
                            if (storage >=buyNumInt) {
                                // isClickFlag blocks repeated confirms while the loading state
                                // shows; stopLoadingView sets it back to true.
                                if (isClickFlag) {
                                    isClickFlag = false;
                                    startLoadProgressAnimation(ivLoading, tvTxt, R.string.view_adding_cart_txt);//开启loading
                                    dataCallBack.confirmData(buyNumInt, selectedStr, type, shopCart);
                                }
                            } else {
                                ToastUtil.showShortToast(R.string.toast_store_num_less);
                            }
                        } else if (type == JUST_BUY_GOODS_CODE) {
                            if (storage >= buyNumInt) {
                                // The buy-now path calls back and closes at once, with no loading
                                // state.
                                dataCallBack.confirmData(buyNumInt, selectedStr, type, shopCart);
                                dismiss();
                            } else {
                                ToastUtil.showShortToast(R.string.toast_store_num_less);
                            }
                        }

                    } else {
                        // With no callback set, confirm just closes the dialog.
                        dismiss();
                    }
                } else {
                    ToastUtil.showShortToast(R.string.toast_selected_goods_shuxing);
                }
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

    //头部信息
    private void headGoodsInfor(GoodsInforBean infor) {
        if (null != infor) {
            String pic = infor.getPic();
            // A variant without its own picture falls back to the first goods picture, so the
            // goods picture list must not be empty.
            if (TextUtils.isEmpty(pic)) {
                picImageUrl = detail.getPic().get(0);
            } else {
                picImageUrl = pic;
            }
            price = infor.getPrice();
            BusinessUtil.loadImageToView(context, picImageUrl, goodsImage);
            String priceStr = "##" + price;
            goodsPrice.setText(BusinessUtil.changePriceTextStyle("¥ ", priceStr, false));
            stockNum.setText(kunCunStr + " " + infor.getStock());
            if (mAmountView != null) {
                int store = infor.getStock();
                mAmountView.setGoods_storage(store);
                // Each refresh sets the cap to the new stock and the quantity back to 1, so
                // changing a choice drops any quantity already entered.
                mAmountView.setNum(1);
            }
        } else {
            // When no variant matches, the header uses the goods-level price, first picture and
            // total stock.
            price = detail.getPrice();
            picImageUrl = detail.getPic().get(0);
            BusinessUtil.loadImageToView(context, picImageUrl, goodsImage);
            String priceStr = "##" + price;
            goodsPrice.setText(BusinessUtil.changePriceTextStyle("¥ ", priceStr, false));
            stockNum.setText(kunCunStr + " " + detail.getStock());
            if (mAmountView != null) {
                int store = detail.getStock();
                mAmountView.setGoods_storage(store);
                mAmountView.setNum(1);
            }
        }
    }

    //获取具体规格的信息
    private GoodsInforBean getSelectedParams(String selectedStr) {
        GoodsInforBean infor = null;
        // A null variant list yields null. Otherwise the first variant whose spm equals the key
        // wins, and later duplicates are ignored.
        if (params != null) {
            for (GoodsInforBean inforBean : params) {
                if (selectedStr.equals(inforBean.getSpm())) {
                    infor = inforBean;
                    break;
                }
            }
        }
        return infor;
    }

    //获取已选择Id
    private String selectedIdStr() {
        int size = selectedAttributeId.size();
        StringBuffer sb = new StringBuffer();
        // The key is the goods id followed by each slot, joined with "-". For id 12 and slots [5,
        // 0] it is "12-5-0".
        sb.append(detail.getId());
        sb.append("-");
        for (int i = 0; i < size; i++) {
            sb.append(selectedAttributeId.get(i));
            if (i != size - 1) {
                sb.append("-");
            }
        }
        return sb.toString();
    }

    public void stopLoadingView() {
        // The caller calls this once its cart-add work ends; it re-enables confirm and restores
        // the button label.
        isClickFlag = true;
        dismissAnimation(ivLoading, tvTxt, R.string.base_confirm);
    }

    public interface DataCallBack {
        /**
         * Receives the quantity, the variant key, the path code (1 or 2) and the bean built on
         * confirm.
         */
        void confirmData(int num, String spm, int type, GoodsInforBean shopCart);
    }

    /**
     * Both fields are assigned in onCreate and hold the attribute adapter and the quantity
     * adapter.
     */
    private BaseDelegateAdapter orderGoodsBaseAdapter, numberBaseAdapter;

}
