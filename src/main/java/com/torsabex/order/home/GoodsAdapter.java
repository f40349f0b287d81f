/*
 * Shows a list of GoodsBean items in a RecyclerView, one row per bean, and forwards row actions to
 * a GoodsActionListener. onCreateViewHolder picks the scan layout or the ordinary row through
 * getItemViewType. It builds a GoodsHolder that ButterKnife binds and attaches listeners once per
 * holder through bindListeners. onBindViewHolder then fills the row from the bean at that position
 * via GoodsHolder.bind, passing the current hideDetails flag. The listeners look up beans through
 * the holder's adapter position at event time, so they read the shared goodsList as it stands
 * then.
 */
package com.torsabex.order.home;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.GoodsBean;
import com.torsabex.order.view.AmountView;

import java.util.List;

import app.util.GlobalState;
import app.util.ImageLoader;
import app.util.PriceFormatter;
import app.util.ToastUtil;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsHolder> {
    /**
     * Fixed at construction and false for the two-argument constructor; only getItemViewType reads
     * it.
     */
    private final boolean scanMode;
    public boolean hideDetails = false;

    static class GoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_order_price)
        TextView tvGoodsOrderPrice;
        @BindView(R.id.tv_goods_order_status)
        TextView tvGoodsOrderStatus;
        @BindView(R.id.tv_goods_base_size)
        TextView tvGoodsBaseSize;
        @BindView(R.id.rl_goods)
        RelativeLayout rlGoods;
        @BindView(R.id.ts_goods_cart_count)
        TextSwitcher tsGoodsCartCount;
        @BindView(R.id.tv_goods_sales_price)
        TextView tvGoodsSalesPrice;
        @BindView(R.id.tv_goods_price_unit)
        TextView tvGoodsPriceUnit;
        @BindView(R.id.tv_goods_lifetime)
        TextView tvGoodsLifetime;
        @BindView(R.id.tv_goods_house)
        TextView tvGoodsHouse;

        // View holder cache
        GoodsBean goods;
        @BindView(R.id.tv_goods_limit)
        TextView tvGoodsLimit;
        @BindView(R.id.tv_suggestion_price)
        TextView tvSuggestionPrice;
        @BindView(R.id.tv_local_store_price)
        TextView tvLocalStorePrice;
        @BindView(R.id.tv_seven_sales)
        TextView tvSevenSales;
        @BindView(R.id.tv_maolilv)
        TextView tvMaolilv;
        @BindView(R.id.tv_cuxiao_info)
        TextView tvCuxiaoInfo;
        @BindView(R.id.ll_cuxiao)
        LinearLayout llCuxiao;
        @BindView(R.id.amount_view)
        AmountView amountView;
        @BindView(R.id.tv_empty_goods)
        TextView tvEmptyGoods;

        @Nullable
        @BindView(R.id.tv_stock_down)
        TextView tvStockDown; //库存下限
        @Nullable
        @BindView(R.id.tv_stock_down_state)
        TextView tvStockDownState; //库存下限状态
        @Nullable
        @BindView(R.id.tv_stock_up)
        TextView tvStockUp; //库存上限
        @Nullable
        @BindView(R.id.tv_stock_up_state)
        TextView tvStockUpState; //库存上限状态
        @Nullable
        @BindView(R.id.tv_stock_current)
        TextView tvStockCurrent; //当前库存
        @Nullable
        @BindView(R.id.tv_stock_current_state)
        TextView tvStockCurrentState; //库存状态
        @Nullable
        @BindView(R.id.tv_stock_suggestion)
        TextView tvStockSuggestion; //建议数量

        @Nullable
        @BindView(R.id.et_stock_down)
        EditText etStockDown; //库存下限
        @Nullable
        @BindView(R.id.et_stock_up)
        EditText etStockUp; //库存上限
        @Nullable
        @BindView(R.id.et_stock_real)
        EditText etStockReal; //真实库存

        @Nullable
        @BindView(R.id.bt_stock_adjust)
        Button btStockAdjust;

        @Nullable
        @BindView(R.id.tv_new_down)
        TextView tvNewDown;
        @Nullable
        @BindView(R.id.tv_new_up)
        TextView tvNewUp;
        @Nullable
        @BindView(R.id.tv_new_stock)
        TextView tvNewStock;

        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Visibility is set in both branches of each check because holders are recycled and would
         * otherwise keep the state left by the previous bean.
         */
        public void bind(GoodsBean bean, boolean hideDetails) {
            // Cached for the row click listener, which passes this bean on rather than looking one
            // up by position.
            this.goods = bean;

            ImageLoader.loadImage(bean.getImageUrl(), ivGoods);
            tvGoodsName.setText(bean.name);

            // With no sales price, the order-price view shows whsprc with its unit and both
            // sales-price views are removed. Otherwise the order-price view shows salesPrice, and
            // the sales-price view shows whsprc struck through with a unit label after it.
            tvGoodsSalesPrice.setVisibility(bean.salesPrice == 0 ? View.GONE : View.VISIBLE);
            tvGoodsPriceUnit.setVisibility(bean.salesPrice == 0 ? View.GONE : View.VISIBLE);
            if (bean.salesPrice == 0) {
                tvGoodsOrderPrice.setText(tvGoodsOrderPrice.getContext().getString(R.string.item_goods_order_price, PriceFormatter.format(bean.whsprc), bean.munit));
            } else {
                tvGoodsOrderPrice.setText(tvGoodsOrderPrice.getContext().getString(R.string.price_format, PriceFormatter.format(bean.salesPrice)));
                tvGoodsSalesPrice.setText(tvGoodsSalesPrice.getContext().getString(R.string.price_format, PriceFormatter.format(bean.whsprc)));
                // setFlags replaces all of the paint's flags, so anti-aliasing is passed together
                // with the strike-through.
                tvGoodsSalesPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvGoodsPriceUnit.setText("元/" + bean.munit);
            }

            // A limitedQty of 0 removes the limit label.
            if (bean.limitedQty == 0) {
                tvGoodsLimit.setVisibility(View.GONE);
            } else {
                tvGoodsLimit.setVisibility(View.VISIBLE);
                tvGoodsLimit.setText("限购：" + bean.limitedQty);
            }

            // An empty or "0" lifetime keeps only the bare label and makes it INVISIBLE, so the
            // view still takes its space; any other value gets the day count.
            if (bean.lifetime.contentEquals("") || bean.lifetime.contentEquals("0")) {
                tvGoodsLifetime.setText("保质期：");
                tvGoodsLifetime.setVisibility(View.INVISIBLE);
            } else {
                tvGoodsLifetime.setText("保质期：" + bean.lifetime + "天");
                tvGoodsLifetime.setVisibility(View.VISIBLE);
            }

            tvGoodsOrderStatus.setText(bean.isrefund ? tvGoodsOrderStatus.getContext().getString(R.string.able_return)
                    : tvGoodsOrderStatus.getContext().getString(R.string.disable_return));
            tvGoodsHouse.setText(bean.wrh);
            // The count switcher is visible only when both qty and qhflag are nonzero. Its text is
            // set either way, so it always holds the current quantity.
            if (bean.qty != 0 && bean.qhflag != 0) {
                tsGoodsCartCount.setVisibility(View.VISIBLE);
            } else {
                tsGoodsCartCount.setVisibility(View.INVISIBLE);
            }
            tsGoodsCartCount.setCurrentText(bean.qty + bean.munit);
            tvGoodsBaseSize.setText(bean.stkoutqpc + "*");
            amountView.setGoodsInfo(bean.name, bean.stkoutqpc);
            // The amount view counts in units of stkoutqpc, with the remainder dropped: qty 25
            // with stkoutqpc 6 gives 4. A qty of 0 is set directly without dividing.
            if (bean.qty == 0) {
                amountView.setAmount(0);
            } else {
                amountView.setAmount((int) (bean.qty / bean.stkoutqpc));
            }


            //isXsCfg 开启且商品 isxianshi 为 1 时不可修改购买数量
            if (GlobalState.currentUser.isXsCfg == 0 || bean.isxianshi != 1) {
                // Outside the cap, the view is still disabled when the current user's zhiying flag
                // is set.
                amountView.setEnable(!GlobalState.currentUser.zhiying);
            } else {
                amountView.setEnable(false);
            }


            // A qhflag of 0 replaces the quantity controls and pack size with the empty-goods
            // label.
            if (bean.qhflag == 0) {
                tvEmptyGoods.setVisibility(View.VISIBLE);
                amountView.setVisibility(View.GONE);
                tvGoodsBaseSize.setVisibility(View.GONE);
            } else {
                tvEmptyGoods.setVisibility(View.GONE);
                amountView.setVisibility(View.VISIBLE);
                tvGoodsBaseSize.setVisibility(View.VISIBLE);
            }

            tvSuggestionPrice.setText("建议售价：" + bean.price + "元");
            // A bdPrice of 0 hides the store price but keeps its space.
            if (bean.bdPrice == 0) {
                tvLocalStorePrice.setVisibility(View.INVISIBLE);
            } else {
                tvLocalStorePrice.setVisibility(View.VISIBLE);
                tvLocalStorePrice.setText("本店售价：" + bean.bdPrice + "元");
            }
            tvSevenSales.setText("7天日均销量：" + bean.qrSaleqty);
            tvMaolilv.setText("毛利率：" + bean.maolilv);
            // Only a maolilv containing % is parsed, from the text before the first %. For
            // example, "12.5%" gives 12.5, which is below 15, so it takes textPriceColor. Text
            // without % takes textColor99.
            if (bean.maolilv.contains("%") && Double.parseDouble(bean.maolilv.substring(0, bean.maolilv.indexOf("%"))) < 15) {
                tvMaolilv.setTextColor(tvMaolilv.getContext().getResources().getColor(R.color.textPriceColor));
            } else {
                tvMaolilv.setTextColor(tvMaolilv.getContext().getResources().getColor(R.color.textColor99));
            }
            if (bean.dzFlag == 0) {
                llCuxiao.setVisibility(View.GONE);
            } else {
                llCuxiao.setVisibility(View.VISIBLE);
                tvCuxiaoInfo.setText(bean.dzDetail);
            }

            // stock views are optional and only exist in some layouts
            try {
                // In a layout without these views, the first call throws on a null field and the
                // rest of this block is skipped, while the hideDetails handling below still runs.
                tvStockDown.setText("库存下限：" + bean.lowinv);
                tvStockUp.setText("库存上限：" + bean.highinv);
                tvStockCurrent.setText("当前库存：" + bean.curKucun);
                etStockDown.setText(bean.lowinv + "");
                etStockUp.setText(bean.highinv + "");
                etStockReal.setText(bean.curKucun + "");
                tvStockSuggestion.setText("建议数量：" + bean.proposenum);

                // The state labels are shown only when the bean's lowandhighshow or kucunshow flag
                // is nonzero.
                tvStockDownState.setVisibility(bean.lowandhighshow == 0 ? View.GONE : View.VISIBLE);
                tvStockUpState.setVisibility(bean.lowandhighshow == 0 ? View.GONE : View.VISIBLE);
                tvStockCurrentState.setVisibility(bean.kucunshow == 0 ? View.GONE : View.VISIBLE);

                // When GlobalState.isShow is 0, the limit inputs and their labels are hidden and
                // both state labels are forced visible but empty, which overrides the bean-based
                // visibility set just above. The isKCShow check below does the same for the
                // real-stock input.
                if (GlobalState.isShow == 0) {
                    tvNewDown.setVisibility(View.INVISIBLE);
                    tvNewUp.setVisibility(View.INVISIBLE);
                    etStockDown.setVisibility(View.INVISIBLE);
                    etStockUp.setVisibility(View.INVISIBLE);
                    tvStockDownState.setVisibility(View.VISIBLE);
                    tvStockDownState.setText("");
                    tvStockUpState.setVisibility(View.VISIBLE);
                    tvStockUpState.setText("");
                }

                if (GlobalState.isKCShow == 0) {
                    tvNewStock.setVisibility(View.INVISIBLE);
                    etStockReal.setVisibility(View.INVISIBLE);
                    tvStockCurrentState.setVisibility(View.VISIBLE);
                    tvStockCurrentState.setText("");
                }
            } catch (Exception ignored) {
            }

            //如果不想显示下面的选项就直接隐藏了
            if (hideDetails) {
                tvSevenSales.setVisibility(View.GONE);
                tvMaolilv.setVisibility(View.GONE);

                tvGoodsLifetime.setVisibility(View.GONE); //保质期隐藏
                tvGoodsOrderStatus.setVisibility(View.GONE);
                tvGoodsHouse.setVisibility(View.GONE); //仓库
            } else {
                tvSevenSales.setVisibility(View.VISIBLE);
                tvMaolilv.setVisibility(View.VISIBLE);

                tvGoodsLifetime.setVisibility(bean.lifetime.contentEquals("") || bean.lifetime.contentEquals("0") ? View.INVISIBLE : View.VISIBLE);
                tvGoodsOrderStatus.setVisibility(View.VISIBLE);
                tvGoodsHouse.setVisibility(View.VISIBLE); //仓库
            }
        }
    }

    /**
     * Assigned by reference, not copied: the listeners and getItemCount read it at call time, so a
     * caller that changes it must notify the adapter.
     */
    private final List<GoodsBean> goodsList;
    private GoodsActionListener listener;

    public GoodsAdapter(List<GoodsBean> goodsList, GoodsActionListener listener) {
        this.goodsList = goodsList;
        this.listener = listener;
        scanMode = false;
    }

    public GoodsAdapter(List<GoodsBean> goodsList, GoodsActionListener listener, boolean scanMode) {
        this.goodsList = goodsList;
        this.listener = listener;
        this.scanMode = scanMode;
    }

    /**
     * Runs once per holder from onCreateViewHolder. Each listener therefore reads the holder's
     * position when the event fires instead of capturing one at creation.
     */
    private void bindListeners(final GoodsHolder holder) {
        holder.amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int amount) {
                // NO_POSITION means the holder is not tied to an item at the moment, for example
                // while it is being removed, so the event is dropped.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // A nonzero amount is always forwarded. A 0 is forwarded as a clear only when the
                // bean had a quantity, so a 0 on an item whose qty is 0 produces no callback.
                if (amount != 0) {
                    listener.onAmountChanged(holder.getAdapterPosition(), amount);
                } else if (goodsList.get(holder.getAdapterPosition()).qty != 0 && amount == 0) {
                    listener.onAmountCleared(holder.getAdapterPosition());
                }
            }
        });

        holder.rlGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGoodsClick(holder.goods);
            }
        });
        // Where the layout lacks btStockAdjust the field is null, so this call throws, the
        // exception is ignored and the row gets no stock listener.
        try {
            holder.btStockAdjust.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    holder.etStockDown.clearFocus();
                    holder.etStockUp.clearFocus();
                    holder.etStockReal.clearFocus();
                    // Focus is cleared from all three inputs first. Then each must be non-empty
                    // and the lower limit may not exceed the upper one.
                    if (TextUtils.isEmpty(holder.etStockDown.getText()) || TextUtils.isEmpty(holder.etStockUp.getText())
                            || TextUtils.isEmpty(holder.etStockReal.getText())) {
                        ToastUtil.getInstance().showToast("库存调整内容不能为空");
                        return;
                    }
                    if (Double.parseDouble(holder.etStockDown.getText().toString()) >
                            Double.parseDouble(holder.etStockUp.getText().toString())) {
                        ToastUtil.getInstance().showToast("库存下限不能大于库存上限");
                        return;
                    }
                    // When stkoutqpc exceeds 1 and the upper limit is nonzero, up minus down must
                    // reach half of stkoutqpc. For example, stkoutqpc 10 with up 12 and down 8
                    // gives 4, which is under 5, so the input is rejected.
                    if (goodsList.get(holder.getAdapterPosition()).stkoutqpc > 1 && Double.parseDouble(holder.etStockUp.getText().toString()) !=
                            0 && Double.parseDouble(holder.etStockUp.getText().toString()) - Double.parseDouble(holder.etStockDown.getText().toString()) <
                            (goodsList.get(holder.getAdapterPosition()).stkoutqpc / 2)) {
                        ToastUtil.getInstance().showToast("上限减下限必须大于等于半个进货规格");
                        return;
                    }
                    // The listener takes ints, so values such as "2.5" pass the checks above but
                    // are rejected here.
                    int down, up, real;
                    try {
                        down = Integer.parseInt(holder.etStockDown.getText().toString());
                        up = Integer.parseInt(holder.etStockUp.getText().toString());
                        real = Integer.parseInt(holder.etStockReal.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtil.getInstance().showToast("库存调整内容必须为整数");
                        return;
                    }
                    listener.onStockAdjust(holder.getAdapterPosition(), down, up, real);

                }
            });
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        holder.bind(goodsList.get(position), hideDetails);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 needs scanMode, exactly one item, and GlobalState.isShow or isKCShow equal to 1;
        // every other case is type 0. For example, a two-item list in scan mode gets ordinary
        // rows.
        return goodsList.size() == 1 && scanMode
                && (GlobalState.isShow == 1 || GlobalState.isKCShow == 1) ? 1 : 0;
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        int layoutId = 0;
        // The scan layout is used only in scanMode with a one-item list and pageCount or total
        // equal to 1. The layout is fixed per holder, so getItemViewType keeps scan holders
        // apart from ordinary rows.
        if (viewType == 1) {
            layoutId = R.layout.item_goods_scan;
            view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        } else {
            layoutId = R.layout.item_goods;
            view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        }
        // Listeners are attached here rather than in onBindViewHolder, so each holder gets them
        // once and keeps them across rebinds.
        GoodsHolder holder = new GoodsHolder(view);
        bindListeners(holder);
        return holder;
    }

    /**
     * Does not notify the adapter; rows show the new value only after they are bound again.
     */
    public void setHideDetails(boolean hideDetails) {
        this.hideDetails = hideDetails;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }


    /**
     * Positions passed to the callbacks are the holder's adapter position at event time, and
     * onGoodsClick receives the bean cached on the holder instead. onStockAdjust receives the
     * three stock inputs parsed as integers after the checks in bindListeners pass.
     */
    public interface GoodsActionListener {
        void onAmountChanged(int position, int amount);

        void onStockAdjust(int position, int down, int up, int real);

        void onAmountCleared(int position);

        void onGoodsClick(GoodsBean goodsBean);
    }
}
