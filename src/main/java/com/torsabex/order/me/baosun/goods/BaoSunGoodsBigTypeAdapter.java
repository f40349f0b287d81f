/*
 * Lists big types and keeps at most one of them checked. The checked state lives both in each
 * bean's isChecked and in selectedIndex, and selectType keeps the two in step; bind draws the
 * indicator and background from isChecked. A tap on an unchecked row only asks the listener, which
 * decides whether to call selectType.
 */
package com.torsabex.order.me.baosun.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.BaoSunGoodsTypeBean;

import java.util.List;

public class BaoSunGoodsBigTypeAdapter extends RecyclerView.Adapter<BaoSunGoodsBigTypeAdapter.GoodsBigTypeHolder> {

    private final Context context;
    private final List<BaoSunGoodsTypeBean> bigTypes;
    private BigTypeSelectListener listener;
    /**
     * Index of the checked type, or -1 for none; it starts at 0 to match the first type being
     * checked before the adapter is built.
     */
    private int selectedIndex = 0;

    public BaoSunGoodsBigTypeAdapter(Context context, List<BaoSunGoodsTypeBean> bigTypes) {
        this.context = context;
        this.bigTypes = bigTypes;
    }

    private void bindClickListener(final GoodsBigTypeHolder bigTypeHolder) {
        bigTypeHolder.llBigType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked rows and holders without a position ignore taps; -1 is
                // RecyclerView.NO_POSITION.
                if (!bigTypeHolder.bigType.isChecked && bigTypeHolder.getAdapterPosition() != -1) {
                    listener.onBigTypeSelected(bigTypeHolder.bigType, bigTypeHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(GoodsBigTypeHolder holder, int position) {
        holder.bind(bigTypes.get(position));
    }

    @Override
    public GoodsBigTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GoodsBigTypeHolder bigTypeHolder = new GoodsBigTypeHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_big_type, parent, false));
        bindClickListener(bigTypeHolder);
        return bigTypeHolder;
    }

    /**
     * 大分类选择监听
     */
    public void setListener(BigTypeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 选择分类
     */
    public void selectType(int position) {
        // -1 clears the check: with selectedIndex 2, row 2 is unchecked and redrawn and -1 is
        // stored. A second -1 with nothing checked passes this test and returns at the next one.
        if (position == -1 && selectedIndex != -1) {
            bigTypes.get(selectedIndex).isChecked = false;
            notifyItemChanged(selectedIndex);
            this.selectedIndex = -1;
            return;
        }
        if (selectedIndex == position) {
            return;
        }
        // Checks the new row before unchecking the old and redraws both: going from 1 to 3 redraws
        // rows 3 and 1.
        bigTypes.get(position).isChecked = true;
        notifyItemChanged(position);
        if (selectedIndex != -1) {
            bigTypes.get(selectedIndex).isChecked = false;
            notifyItemChanged(selectedIndex);
        }
        this.selectedIndex = position;
    }

    @Override
    public int getItemCount() {
        return bigTypes.size();
    }


    interface BigTypeSelectListener {
        void onBigTypeSelected(BaoSunGoodsTypeBean bigType, int position);
    }

    static class GoodsBigTypeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_big_type_indicator)
        View vBigTypeIndicator;
        @BindView(R.id.tv_big_type_name)
        TextView tvBigTypeName;
        @BindView(R.id.ll_big_type)
        LinearLayout llBigType;
        BaoSunGoodsTypeBean bigType;

        public GoodsBigTypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(BaoSunGoodsTypeBean bigType) {
            this.bigType = bigType;
            tvBigTypeName.setText(bigType.sname);
            vBigTypeIndicator.setVisibility(bigType.isChecked ? View.VISIBLE : View.INVISIBLE);
            // A background of 0 is transparent; both states are set on every bind because holders
            // are reused.
            llBigType.setBackgroundColor(bigType.isChecked ? llBigType.getContext().getResources().getColor(R.color.white) : 0);
        }
    }
}
