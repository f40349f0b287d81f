package com.torsabex.order.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The text field of the login and form screens; its look comes from the layouts.
 */
public class LoginEditText extends AppCompatEditText {
    public LoginEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
