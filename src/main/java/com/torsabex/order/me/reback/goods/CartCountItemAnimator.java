/*
 * Shows the return count of a row changing in place, by animating its TextSwitcher instead of
 * using the default cross-fade. recordPreLayoutInformation marks any change that carries a String
 * payload with an UpdatePayloadInfo. animateChange sees that mark, writes num - 1 and then num
 * into the switcher, and reports the change finished at once. Every other change falls through to
 * DefaultItemAnimator.
 */
package com.torsabex.order.me.reback.goods;

import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import com.torsabex.order.bean.RebackGoodsBean;

import java.util.List;

public class CartCountItemAnimator extends DefaultItemAnimator {
    /**
     * Payload that the fragment passes to notifyItemChanged. The value itself is never compared,
     * so any String payload takes the same path.
     */
    public final static String UPDATE_REBACK_CART_COUNT = "update_reback_cart_count";

    @NonNull
    @Override
    public ItemHolderInfo recordPreLayoutInformation(@NonNull RecyclerView.State state,
                                                     @NonNull RecyclerView.ViewHolder viewHolder,
                                                     int changeFlags, @NonNull List<Object> payloads) {
        // Only plain change notifications qualify. A non-String payload, such as the bare Object
        // the fragment sends when a reason is missing, gets the default animation.
        if (changeFlags == FLAG_CHANGED) {
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    return new UpdatePayloadInfo((String) payload);
                }
            }
        }

        return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads);
    }

    /**
     * Returning true for every change keeps the same ViewHolder, so oldHolder and newHolder are
     * one view and the switcher is updated in place.
     */
    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                             @NonNull List<Object> payloads) {
        return true;
    }

    @Override
    public boolean animateChange(@NonNull RecyclerView.ViewHolder oldHolder,
                                 @NonNull RecyclerView.ViewHolder newHolder,
                                 @NonNull ItemHolderInfo preInfo, @NonNull ItemHolderInfo postInfo) {

        if (preInfo instanceof UpdatePayloadInfo) {
            // The cast holds only while this animator is attached to a list whose rows are all
            // RebackGoodsHolder.
            RebackGoodsAdapter.RebackGoodsHolder holder = (RebackGoodsAdapter.RebackGoodsHolder) newHolder;
            updateCartCount(holder, holder.bean);
            // No animation is queued, since the TextSwitcher animates itself, so the finish is
            // reported now.
            dispatchChangeFinished(newHolder, true);
            return false;
        }

        return super.animateChange(oldHolder, newHolder, preInfo, postInfo);
    }

    /**
     * The starting text is always num - 1, whatever the count was before. For num 5 and munit
     * "kg", the switcher moves from "4kg" to "5kg".
     */
    private void updateCartCount(RebackGoodsAdapter.RebackGoodsHolder holder, RebackGoodsBean bean) {
        holder.tsGoodsCartCount.setCurrentText((bean.num - 1) + bean.munit);
        holder.tsGoodsCartCount.setText(bean.num + bean.munit);
    }

    /**
     * Carries no data: the constructor argument is dropped, and only the type is checked in
     * animateChange.
     */
    public static class UpdatePayloadInfo extends ItemHolderInfo {
        public UpdatePayloadInfo(String updateType) {
        }
    }

}
