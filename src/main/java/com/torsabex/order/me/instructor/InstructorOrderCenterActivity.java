/*
 * Hosts the instructor order list as its own screen. start launches it from any Context. onCreate
 * places InstructorOrderCenterFragment, built with isMain false, into R.id.instructor_fragment, so
 * the fragment shows its back button and the non-main title.
 */
package com.torsabex.order.me.instructor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.torsabex.order.R;
import com.torsabex.order.base.BaseActivity;

public class InstructorOrderCenterActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, InstructorOrderCenterActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructor_order_center);
        getSupportFragmentManager().beginTransaction().replace(R.id.instructor_fragment,
                InstructorOrderCenterFragment.newInstance(false)).commit();
    }
}
