/*
 * Item animator that turns off the change animation for updates carrying a String payload, such as
 * the one FoodGoodsFragment sends after an order is accepted. Other changes and all moves,
 * additions and removals use DefaultItemAnimator. Before layout, recordPreLayoutInformation tags a
 * change with a String payload by returning UpdateInfo. animateChange then sees the tag and
 * finishes the change at once.
 */
package com.torsabex.order.me.food.goods;

import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import java.util.List;

public class FoodItemAnimator extends DefaultItemAnimator {
    /**
     * Marker type that animateChange checks with instanceof; its constructor stores nothing.
     */
    public static class UpdateInfo extends ItemHolderInfo {
        public UpdateInfo(String name){

        }
    }

    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        // The same holder is always rebound in place, so changes never create a second holder for
        // a cross-fade.
        return true;
    }

    @NonNull
    @Override
    public ItemHolderInfo recordPreLayoutInformation(@NonNull RecyclerView.State state, @NonNull RecyclerView.ViewHolder viewHolder, int changeFlags, @NonNull List<Object> payloads) {
        // a string payload on a change marks a partial update of the item
        if (changeFlags == FLAG_CHANGED) {
            // Only the first String payload matters; payloads of other types fall through to the
            // default record.
            for (Object payload:payloads){
                if(payload instanceof String) return new UpdateInfo((String) payload);
            }
        }

        return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads);
    }

    @Override
    public boolean animateChange(@NonNull RecyclerView.ViewHolder oldHolder, @NonNull RecyclerView.ViewHolder newHolder, @NonNull ItemHolderInfo preInfo, @NonNull ItemHolderInfo postInfo) {
        if(preInfo instanceof UpdateInfo){
            FoodGoodsAdapter.FoodGoodsHolder holder = (FoodGoodsAdapter.FoodGoodsHolder) newHolder;
            // Nothing is animated, so the finish is reported now and the holder can be recycled.
            dispatchChangeFinished(newHolder, true);
            return false;
        }
        // Changes without a String payload keep the default change animation.
        return super.animateChange(oldHolder, newHolder, preInfo, postInfo);
    }
}
