/*
 * Opens the detail screen for one instructor order. start stores the order id in the intent under
 * "uuid-tag", and onCreate reads it back under the same key and puts an InstructorCartFragment
 * built from it into fl_content.
 */
package com.torsabex.order.me.instructor.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torsabex.order.R;
import com.torsabex.order.base.BaseActivity;

public class InstructorOrderDetailActivity extends BaseActivity {

    private String uuid;

    public static void start(Context context, String uuid) {
        Intent intent = new Intent(context, InstructorOrderDetailActivity.class);
        intent.putExtra("uuid-tag", uuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructor_order_detail);

        uuid = getIntent().getStringExtra("uuid-tag");

        // replace swaps out any fragment already in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, com.torsabex.order.me.instructor.detail.InstructorCartFragment.newInstance(uuid))
                .commit();
    }
}
