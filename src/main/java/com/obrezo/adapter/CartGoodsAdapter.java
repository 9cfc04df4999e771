/*
 * Shows shopping-cart items in a RecyclerView and passes user actions to the screen through two
 * callback interfaces. setShopCartData supplies the list; each bind fills price, name, count and
 * image and copies the item's chosen flag into its check box. Tapping a check box writes the flag
 * back into the item and reports it through CheckInterface. The plus and minus buttons report
 * through ModifyCountInterface. setChecked flips every item at once for select-all.
 */
package com.obrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrezo.R;
import com.obrezo.info.ShoppingCartInfo;

import java.util.List;

/*购物车 商品列表 adapter*/
public class CartGoodsAdapter extends RecyclerView.Adapter<CartGoodsAdapter.ViewHolder> {

    private final Context mContext;
    private List<ShoppingCartInfo.ResultBean.ListBean> mShopCartdata;
    private boolean isShow = true;

    public CartGoodsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list itself, so setChecked and check box taps change the caller's items.
     */
    public void setShopCartData(List<ShoppingCartInfo.ResultBean.ListBean> shoppingCartBeanList) {
        mShopCartdata = shoppingCartBeanList;
        notifyDataSetChanged();
    }

    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;

    /**
     * Must be set before any check box tap, since the click listener calls it directly.
     */
    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public void isShow(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    private View mInflate;

    @Override
    public CartGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_goods, parent, false);
        return new ViewHolder(mInflate);
    }

    @Override
    public void onBindViewHolder(final CartGoodsAdapter.ViewHolder holder, final int position) {
        // position is captured at bind time, so the listeners below report the index the row had
        // when it was last bound.
        final ShoppingCartInfo.ResultBean.ListBean bean = mShopCartdata.get(position);
        Glide.with(mContext).load(bean.getGoods_img()).into(holder.mImgGoodUrl);
        // Price gets a yen sign and a space, e.g. 12.5 shows as "¥ 12.5".
        holder.mTvPrice.setText("¥ " + bean.getGoods_price());
        holder.mTvTitle.setText(bean.getGoods_name());
        holder.tvCommodityShowNum.setText(bean.getGoods_number());
        holder.ckTwoChose.setChecked(bean.isChoosed());

        // A click listener, not a checked-change one, so setChecked during binding reports
        // nothing. Only user taps update the item and call checkGroup.
        holder.ckTwoChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bean.setChoosed(((CheckBox) view).isChecked());
                checkInterface.checkGroup(position, ((CheckBox) view).isChecked());// 暴露接口
            }
        });
        // The adapter does not change the count itself; the callback gets the count view to write
        // the new number into.
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modifyCountInterface.doIncrease(position, holder.tvCommodityShowNum, holder.ckTwoChose.isChecked());// 暴露增加接口
            }
        });
        holder.ivSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modifyCountInterface.doDecrease(position, holder.tvCommodityShowNum, holder.ckTwoChose.isChecked());// 暴露删减接口
            }
        });
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        // No list yet gives zero rows, so the adapter can be attached before setShopCartData.
        return (mShopCartdata == null) ? 0 : mShopCartdata.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView ivSub, ivAdd, tvCommodityShowNum;
        CheckBox ckTwoChose;
        TextView mTvPrice, mTvTitle;
        ImageView mImgGoodUrl;

        public ViewHolder(View itemView) {
            super(itemView);
            ivSub = (TextView) itemView.findViewById(R.id.iv_sub);
            ivAdd = (TextView) itemView.findViewById(R.id.iv_add);
            tvCommodityShowNum = (TextView) itemView.findViewById(R.id.tv_commodity_show_num);
            ckTwoChose = (CheckBox) itemView.findViewById(R.id.checkbox_count);
            mTvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mImgGoodUrl = (ImageView) itemView.findViewById(R.id.iv_goods);
        }
    }

    /**
     * 设置商品的全选与没全选
     */
    public void setChecked(boolean isChecked) {

        // Sets every item's flag, then redraws so each check box rebinds from its item. The list
        // must already be set, or size() is called on null.
        for (int i = 0; i < mShopCartdata.size(); i++) {
            mShopCartdata.get(i).setChoosed(isChecked);
        }
        notifyDataSetChanged();
    }

    public interface onCheckListener {
        void setOnCkecked(List<ShoppingCartInfo.ResultBean> data);
    }

    private onCheckListener checkListener;

    public void listener(onCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public interface CheckInterface {
        /**
         * 选，购物车选中状态发生改变时触发
         *
         * @param position 这一组在groups中的位置
         * @param isChecked 是否选中
         */
        void checkGroup(int position, boolean isChecked);
    }


    public interface ModifyCountInterface {
        /**
         * 增加
         *  @param position      改变数量的商品在groups中相对应的位置
         * @param showCountView 用于展示变化后数量的View
         * @param isChecked     该商品的选择状态，用于重新计算该商品的价格
         */
        void doIncrease(int position, View showCountView, boolean isChecked);

        /**
         * 减少
         *  @param position      改变数量的商品在groups中相对应的位置
         * @param showCountView 用于展示变化后数量的View
         * @param isChecked     该商品的选择状态，用于重新计算该商品的价格
         */
        void doDecrease(int position, View showCountView, boolean isChecked);

        /**
         * 删除
         *
         * @param position 购物车组中的位置
         */
        void childDelete(int position);
    }
}
