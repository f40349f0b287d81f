/*
 * Turns goods-list item changes that carry a String payload into an in-place cart count update
 * instead of the default change animation. recordPreLayoutInformation tags such a change with a
 * PayloadHolderInfo. animateChange sees the tag, rebinds the count and reports the change finished
 * at once. Every other change goes to DefaultItemAnimator.
 */
package com.torsabex.order.me.baosun.goods;

import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import com.torsabex.order.bean.BaoSunGoods;

import java.util.List;

public class GoodsItemAnimator extends DefaultItemAnimator {

    /**
     * The current text and the new text both get draftqty as a string, so the two always match.
     */
    private void bindGoodsCount(BaoSunGoodsAdapter.GoodsHolder holder, BaoSunGoods goods) {
        holder.tsGoodsCartCount.setCurrentText(goods.draftqty + "");
        holder.tsGoodsCartCount.setText(goods.draftqty + "");
    }

    @Override
    public boolean animateChange(@NonNull RecyclerView.ViewHolder oldHolder,
                                 @NonNull RecyclerView.ViewHolder newHolder,
                                 @NonNull ItemHolderInfo preInfo, @NonNull ItemHolderInfo postInfo) {
        if (preInfo instanceof PayloadHolderInfo) {
            // Holders must be BaoSunGoodsAdapter.GoodsHolder; any other holder type throws
            // ClassCastException here.
            BaoSunGoodsAdapter.GoodsHolder holder = (BaoSunGoodsAdapter.GoodsHolder) newHolder;
            bindGoodsCount(holder, holder.goods);
            // No animation was scheduled: the finish is reported now, so the holder can be
            // recycled again.
            dispatchChangeFinished(newHolder, true);
            return false;
        }
        return super.animateChange(oldHolder, newHolder, preInfo, postInfo);
    }

    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        // Returns true for any payload, so the existing holder is rebound instead of a second
        // holder being created.
        return true;
    }

    // A change carrying a String payload only updates the cart count in place
    @NonNull
    @Override
    public ItemHolderInfo recordPreLayoutInformation(@NonNull RecyclerView.State state,
                                                     @NonNull RecyclerView.ViewHolder viewHolder, int changeFlags,
                                                     @NonNull List<Object> payloads) {
        // This is an equality test, so flags that combine FLAG_CHANGED with others fall through to
        // the default; the first String payload wins.
        if (changeFlags == FLAG_CHANGED) {
            for (Object item : payloads) {
                if (item instanceof String) {
                    return new PayloadHolderInfo((String) item);
                }
            }
        }

        return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads);
    }

    /**
     * Serves only as a marker for the instanceof test in animateChange; the payload string is not
     * kept.
     */
    public static class PayloadHolderInfo extends ItemHolderInfo {

        public PayloadHolderInfo(String payload) {
        }
    }
}
