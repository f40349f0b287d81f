/*
 * Rebinds the goods cart count in place when a RecyclerView item change carries a String payload,
 * instead of running the default change animation. recordPreLayoutInformation tags such a change
 * with GoodsChangeInfo, and animateChange looks for that tag. Every other change falls back to
 * DefaultItemAnimator.
 */
package com.torsabex.order.home;

import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import com.torsabex.order.bean.GoodsBean;

import java.util.List;

public class GoodsItemAnimator extends DefaultItemAnimator {
    public static class GoodsChangeInfo extends ItemHolderInfo {
        public GoodsChangeInfo(String payload) {

        }
    }

    /**
     * Returning true lets RecyclerView keep the same holder across a change, so oldHolder and
     * newHolder in animateChange are one instance and the rebind updates the visible row.
     */
    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        return true;
    }

    @NonNull
    @Override
    public ItemHolderInfo recordPreLayoutInformation(@NonNull RecyclerView.State state, @NonNull RecyclerView.ViewHolder viewHolder, int changeFlags, @NonNull List<Object> payloads) {
        // This is an equality check, not a bit test, so only a change flagged FLAG_CHANGED alone
        // gets tagged. The first String payload found wins.
        if(changeFlags == FLAG_CHANGED){
            for(Object payload: payloads){
                if(payload instanceof String){
                    return new GoodsChangeInfo((String) payload);
                }
            }
        }
        return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads);
    }

    @Override
    public boolean animateChange(@NonNull RecyclerView.ViewHolder oldHolder, @NonNull RecyclerView.ViewHolder newHolder, @NonNull ItemHolderInfo preInfo, @NonNull ItemHolderInfo postInfo) {
        if(preInfo instanceof GoodsChangeInfo){
            // Only rebinds the cart count; no animation is run
            GoodsAdapter.GoodsHolder holder=(GoodsAdapter.GoodsHolder) newHolder;
            bindCartCount(holder,holder.goods);
            // False means no pending animation is queued, so the finish is reported now.
            dispatchChangeFinished(newHolder, true);
            return false;
        }
        return super.animateChange(oldHolder, newHolder, preInfo, postInfo);
    }

    /**
     * TextSwitcher.setCurrentText shows the first value without animating, then setText animates
     * to the second. Java evaluates qty - orderCount before munit is added, because + and - group
     * left to right.
     */
    private void bindCartCount(GoodsAdapter.GoodsHolder holder, GoodsBean goods) {
        holder.tsGoodsCartCount.setCurrentText(goods.qty-goods.orderCount+goods.munit);
        holder.tsGoodsCartCount.setText(goods.qty+goods.munit);
    }
}
