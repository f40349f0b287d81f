/*
 * Launch screen that waits one second, then opens the login screen and finishes, so back does not
 * return here; an interrupted wait simply proceeds.
 */
package com.torsabex.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torsabex.order.login.LoginActivity;

public class StartActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
