/*
 * Template for tab fragments: onCreateView returns the view from the subclass's initView, and
 * onActivityCreated then calls initData. Data loading therefore starts only once the view exists
 * and the host activity is created. mContext is captured on attach for toasts and requests.
 */
package com.selnolin.jianshang.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.yolanda.nohttp.rest.Request;

/**
 * Base of the main screen's tabs: the page comes from initView(), its data from initData().
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    public Request<String> mRequest;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container are ignored, so initView must build or inflate its own view,
        // using mContext.
        return initView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so initData can use the views that initView created.
        initData();
    }

    protected abstract View initView();

    protected void initData() {
    }

    public void toast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
