package app.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 绑定 ButterKnife 的 ViewHolder 基类
 */
public abstract  class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
        // Binds the subclass's annotated fields to itemView, so they are ready once the
        // constructor returns.
        ButterKnife.bind(this,itemView);
    }

    /**
     * Shows one row's data; holders that bind through it override it.
     */
    protected void bind(Object data) {
    }
}
