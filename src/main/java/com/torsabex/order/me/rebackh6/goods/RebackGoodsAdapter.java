/*
 * Shows one row for each return-goods bean in a list that the owning screen also fills, and
 * reports quantity edits back through a position-based listener. Listeners are attached once per
 * holder in onCreateViewHolder. At click time they look up the bean by adapter position, so a
 * recycled holder acts on the row it now shows. The reason picker writes the chosen code into the
 * bean itself, and the fragment checks that code before it submits a quantity change. bind reads
 * everything from the bean again on each rebind.
 */
package com.torsabex.order.me.rebackh6.goods;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;

import com.torsabex.order.R;
import com.torsabex.order.bean.RebackGoodsBean;
import com.torsabex.order.view.AmountView;

import java.util.List;

import app.base.BaseViewHolder;

import app.util.ImageLoader;

public class RebackGoodsAdapter extends RecyclerView.Adapter<RebackGoodsAdapter.RebackGoodsHolder> {

  /**
   * Stored as given, not copied: the fragment adds to and clears this same list, then calls the
   * adapter's notify methods.
   */
  private List<RebackGoodsBean> goodsList;
  private AmountChangeListener listener;

  public RebackGoodsAdapter(List<RebackGoodsBean> goodsList, AmountChangeListener listener) {
    this.goodsList = goodsList;
    this.listener = listener;
  }

  @Override public RebackGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_reback_goods, parent, false);
    RebackGoodsHolder holder = new RebackGoodsHolder(view);
    holder.tvRebackType.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // A holder that is being removed or is not laid out yet has no position, and ignoring the
        // click avoids get(-1).
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        final RebackGoodsBean item = goodsList.get(holder.getAdapterPosition());
        final List<RebackGoodsBean.ReasonBean> reasons = item.reason;
        String[] items = new String[reasons.size()];
        for (int i = 0; i < reasons.size(); i++) {
          items[i] = reasons.get(i).rName;
        }
        new AlertDialog.Builder(holder.tvRebackType.getContext())
            .setTitle("选择退货原因")
            .setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The dialog can outlive the binding. If the holder now shows another bean, only
                // the captured bean gets the code and the visible text is left alone; bind sets
                // the text from currentReasonName when that bean is bound again.
                if (holder.bean == item) {
                  holder.tvRebackType.setText(items[which]);
                }
                // Appending "" turns rCode into a String whatever its type. The fragment refuses a
                // quantity change on a "W" row while this field is empty.
                item.currentRebackCode = reasons.get(which).rCode + "";
              }
            })
            .setNegativeButton("取消", null)
            .show();
      }
    });
    holder.amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
      @Override public void onAmountChanged(View view, int amount) {
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        // The position is the one the fragment uses to index goodsList, so it must match the list
        // the adapter was last notified about.
        listener.onAmountChanged(holder.getAdapterPosition(), amount);
      }
    });
    return holder;
  }

  @Override public void onBindViewHolder(RebackGoodsHolder holder, int position) {
    holder.bind(goodsList.get(position));
  }

  @Override public int getItemCount() {
    return goodsList.size();
  }

  static class RebackGoodsHolder extends BaseViewHolder {

    @BindView(R.id.iv_goods) ImageView ivGoods;
    @BindView(R.id.tv_goods_name) TextView tvGoodsName;
    @BindView(R.id.tv_goods_code) TextView tvGoodsCode;
    @BindView(R.id.tv_goods_order_price) TextView tvGoodsOrderPrice;
    @BindView(R.id.ts_goods_cart_count) TextSwitcher tsGoodsCartCount;
    @BindView(R.id.amount_view) AmountView amountView;
    @BindView(R.id.tv_goods_order_status) TextView tvGoodsOrderStatus;
    @BindView(R.id.tv_reback_type) TextView tvRebackType;

    /**
     * The reason picker's text from the layout, shown while a row has no reason chosen.
     */
    CharSequence defaultRebackText;

    public RebackGoodsHolder(View view) {
      super(view);
      // tvRebackType must already be bound when super returns, because it is read here. Reading it
      // in the constructor captures the layout's text before any bind overwrites it.
      defaultRebackText = tvRebackType.getText();
    }

    RebackGoodsBean bean;

    @Override protected void bind(Object data) {
      bean = (RebackGoodsBean) data;
      ImageLoader.loadImage(bean.getImageUrl(), ivGoods);
      tvGoodsName.setText(bean.name);
      tvGoodsCode.setText("条码：" + bean.serialCode);
      tvGoodsOrderPrice.setText(bean.price + "元/" + bean.munit);
      // A count of 0 uses INVISIBLE rather than GONE, so the count keeps its space and the row
      // layout stays in place.
      if (bean.num != 0) {
        tsGoodsCartCount.setVisibility(View.VISIBLE);
      } else {
        tsGoodsCartCount.setVisibility(View.INVISIBLE);
      }
      tsGoodsCartCount.setCurrentText(bean.num + bean.munit);
      // Both the status label and the reason picker depend on purrtn "W". Those rows show "不可退"
      // and a visible picker; all other rows show "可退" and hide the picker.
      tvGoodsOrderStatus.setText(bean.purrtn.contentEquals("W") ? "不可退" : "可退");
      tvRebackType.setVisibility(bean.purrtn.contentEquals("W") ? View.VISIBLE : View.INVISIBLE);
      String reasonName = bean.currentReasonName();
      tvRebackType.setText(reasonName != null ? reasonName : defaultRebackText);
      // Resetting the control to bean.num on each bind is what undoes a refused change when the
      // fragment rebinds the row.
      amountView.setGoodsInfo(bean.name, 1.0);
      amountView.setAmount(bean.num);
    }
  }

  public interface AmountChangeListener {
    void onAmountChanged(int position, int amount);
  }
}
