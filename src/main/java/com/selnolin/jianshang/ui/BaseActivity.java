/*
 * Gives every screen a common frame: onCreate inflates the base layout with its toolbar and
 * content area, and the overridden setContentView puts the subclass's layout inside that area
 * instead of replacing the window. Subclasses must call super.onCreate before setContentView,
 * because content is found there. The class also supplies title and toast helpers and empty
 * TextWatcher methods for subclasses to override.
 */
package com.selnolin.jianshang.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.jianshang.user.R;

import com.yolanda.nohttp.rest.Request;

/**
 * Every screen's base: a title bar (back, title, an optional right-hand button) above the page,
 * whose layout goes into the content area below the bar.
 */
public class BaseActivity extends FragmentActivity implements TextWatcher {

    /**
     * Set to this in onCreate, so subclasses and their anonymous listeners can use it as a
     * Context.
     */
    public Activity context;
    /**
     * A shared slot for the request a subclass is building; each new call overwrites it.
     */
    public Request<String> mRequest;
    public View appToolbar;
    public TextView tvRight1;
    private TextView tvTitle;
    private ViewGroup content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // super.setContentView is called explicitly so the base layout fills the window; the
        // overridden version below would target content, which is still null at this point.
        super.setContentView(R.layout.activity_base);
        appToolbar = findViewById(R.id.base_toolbar);
        tvTitle = (TextView) findViewById(R.id.base_title);
        tvRight1 = (TextView) findViewById(R.id.base_right);
        content = (ViewGroup) findViewById(R.id.base_content);
        findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button only finishes the screen, so a caller waiting for a result gets
                // RESULT_CANCELED.
                finish();
            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        // Clearing first makes a second call replace the page instead of stacking it.
        content.removeAllViews();
        // Inflating with attachToRoot true gives the page layout parameters from the content
        // container.
        getLayoutInflater().inflate(layoutResID, content, true);
    }

    @Override
    public void setContentView(View view) {
        content.removeAllViews();
        content.addView(view);
    }

    public void changeTitle(String title) {
        tvTitle.setText(title);
    }

    public void changeRightTitle(String title) {
        tvRight1.setText(title);
        // The right-hand button stays hidden until a title is given.
        tvRight1.setVisibility(View.VISIBLE);
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
