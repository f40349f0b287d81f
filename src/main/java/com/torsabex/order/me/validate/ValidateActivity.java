/*
 * Sets up the net code screen with a back arrow and a title, then asks the presenter for the code
 * once the layout is set. ValidatePresenter answers through showNetCode, and the back arrow only
 * finishes the screen.
 */
package com.torsabex.order.me.validate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsabex.order.R;

import app.base.BaseMvpActivity;

/**
 * Shows the store's net code, which is asked for each time the screen opens.
 */
public class ValidateActivity extends BaseMvpActivity<ValidatePresenter> implements ValidateView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.tv_net_code)
    TextView tvNetCode;

    /**
     * The intent carries no extras, so the screen needs nothing from its caller.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ValidateActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected ValidatePresenter createPresenter() {
        return new ValidatePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the views are touched and before the load starts, so
        // showNetCode has a view to fill.
        setContentView(R.layout.activity_validate);
        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText(getString(R.string.net_code));
        // This runs in onCreate, so each new instance of the screen requests the code afresh.
        presenter.loadNetCode();
    }

    @Override
    public void showNetCode(String netCode) {
        tvNetCode.setText(netCode);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
