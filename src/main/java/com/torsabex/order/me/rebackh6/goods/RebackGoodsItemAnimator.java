/*
 * Replaces the default change animation for rows whose change carries a String payload with a
 * count switch in their TextSwitcher. recordPreLayoutInformation tags those changes with
 * CartCountHolderInfo, and animateChange looks for that tag. Other changes take the default paths.
 */
package com.torsabex.order.me.rebackh6.goods;

import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import com.torsabex.order.bean.RebackGoodsBean;

import java.util.List;

public class RebackGoodsItemAnimator extends DefaultItemAnimator {
  @Override public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
      @NonNull List<Object> payloads) {
    // Returning true for every change keeps a single holder as both old and new, so the
    // TextSwitcher being animated is the one on screen.
    return true;
  }

  private void bindCartCount(RebackGoodsAdapter.RebackGoodsHolder holder, RebackGoodsBean bean) {
    // 先显示减一后的数量，再切换到新的数量
    holder.tsGoodsCartCount.setCurrentText(bean.num - 1 + bean.munit);
    holder.tsGoodsCartCount.setText(bean.num + bean.munit);
  }

  @Override public boolean animateChange(@NonNull RecyclerView.ViewHolder oldHolder,
      @NonNull RecyclerView.ViewHolder newHolder, @NonNull ItemHolderInfo preInfo,
      @NonNull ItemHolderInfo postInfo) {

    if (preInfo instanceof CartCountHolderInfo) {
      RebackGoodsAdapter.RebackGoodsHolder holder2 = (RebackGoodsAdapter.RebackGoodsHolder) newHolder;
      bindCartCount(holder2, holder2.bean);
      // false because no animator work was queued; the TextSwitcher runs its own animation, so
      // the finish is reported now.
      dispatchChangeFinished(newHolder, true);
      return false;
    }
    return super.animateChange(oldHolder, newHolder, preInfo, postInfo);
  }

  @NonNull @Override
  public ItemHolderInfo recordPreLayoutInformation(@NonNull RecyclerView.State state,
      @NonNull RecyclerView.ViewHolder viewHolder, int changeFlags,
      @NonNull List<Object> payloads) {
    // Only pure changes with a String among their payloads get the tag; the text of the payload is
    // not kept.
    if (changeFlags == RecyclerView.ItemAnimator.FLAG_CHANGED) {
      for (Object object : payloads) {
        if (object instanceof String) {
          return new CartCountHolderInfo((String) object);
        }
      }
    }
    return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads);
  }

  public static class CartCountHolderInfo extends RecyclerView.ItemAnimator.ItemHolderInfo {

    public CartCountHolderInfo(String payload) {

    }
  }
}
