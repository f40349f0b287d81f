/*
 * Fetches the instructor orders for the store in GlobalState.storeId and passes them to the view,
 * or shows the server message as a toast on failure. When loadOrders is called with unPass,
 * entries whose stateno equals 1 are dropped from the returned list before it is shown.
 */
package com.torsabex.order.me.instructor;

import com.torsabex.order.bean.InstructorOrderBean;

import java.util.Iterator;
import java.util.List;

import api.ResultSubscriber;
import app.base.BasePresenter;
import app.util.GlobalState;

public class InstructorOrderPresenter extends BasePresenter<InstructorOrderView> {

    protected InstructorOrderPresenter(InstructorOrderView view) {
        super(view);
    }

    public void loadOrders(boolean unPass) {
        addSubscription(BasePresenter.apiService.getInstructorOrder(GlobalState.storeId), new ResultSubscriber<List<InstructorOrderBean>>() {
            @Override
            public void onSuccess(String code, String message, List<InstructorOrderBean> response) {
                if (unPass) {
                    // Iterator.remove edits the list in place during the walk; removing through
                    // the list itself would break the running iteration.
                    Iterator<InstructorOrderBean> iterator = response.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().stateno == 1) {
                            iterator.remove();
                        }
                    }
                }
                view.showOrders(response);
            }

            @Override
            public void onFailure(String code, String message) {
                view.showToastMessage(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
