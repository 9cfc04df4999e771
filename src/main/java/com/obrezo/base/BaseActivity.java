package com.obrezo.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obrezo.controller.Controller;

/**
 * Base of every screen: sets up the network layer and offers the start helpers the screens call.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Controller.getInstance().init(getApplicationContext());
    }

    public void startAct(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * The bundle's entries become the intent's extras, read with getIntent().getStringExtra(key).
     */
    public void startAct(Bundle extras, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(extras);
        startActivity(intent);
    }

    public void startActForResult(Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
