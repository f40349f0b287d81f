/*
 * Shows each ServicePhoneBean as a row with its name and number, and tapping the row dials that
 * number through CallUtil. The list is the caller's instance and is read on each bind and count,
 * so the caller's changes appear once it notifies.
 */
package com.torsabex.order.me.phone;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsabex.order.R;
import com.torsabex.order.bean.ServicePhoneBean;

import java.util.ArrayList;
import java.util.List;

import app.util.CallUtil;

public class ServicePhoneAdapter extends RecyclerView.Adapter<ServicePhoneAdapter.ServicePhoneHolder> {

    private List<ServicePhoneBean> phones = new ArrayList<>();

    public ServicePhoneAdapter(List<ServicePhoneBean> phones) {
        this.phones = phones;
    }

    @Override
    public void onBindViewHolder(final ServicePhoneHolder holder, int position) {
        final ServicePhoneBean bean = phones.get(position);
        holder.tvPhone.setText(bean.phone);
        holder.tvPhoneName.setText(bean.name);
        // A new listener is set on every bind, replacing the one from the row's previous item, so
        // a recycled row dials the number of the bean it currently shows.
        holder.rlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bean is captured at bind time, not looked up by position when clicked.
                CallUtil.dial(holder.rlPhone.getContext(),bean.phone);
            }
        });
    }

    @Override
    public ServicePhoneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServicePhoneHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_phone, parent, false));
    }

    @Override
    public int getItemCount() {
        return phones.size();
    }

    static class ServicePhoneHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_phone_name)
        TextView tvPhoneName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.rl_phone)
        RelativeLayout rlPhone;
        public ServicePhoneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
