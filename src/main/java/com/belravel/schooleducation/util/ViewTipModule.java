/*
 * Overlays a tip view inflated from common_tip on a parent layout and switches between it and an
 * optional data layout to show loading, failure, no-data and success states. The tip's button
 * doubles as the status label, and in the states set here only showFailState enables it. Clicking
 * it switches back to loading and calls Callback.getData, after which the caller is expected to
 * report the outcome through showSuccessState or another state method. The tip is added with
 * FrameLayout.LayoutParams, so the parent is meant to be a FrameLayout.
 */
package com.belravel.schooleducation.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belravel.schooleducation.R;

/**
 * 处理view状态封装类
 * @Title: ViewTipModule
 * @Package com.belravel.schooleducation.util
 */
public class ViewTipModule {
    //点击回调
    private Callback mCallBack;
    //数据正常展示布局
    private View mDataLayot;
    //当前布局
    private View mTipLayot;
    //容器，封装本模块时加入到父布局中
    private ViewGroup mMainLayout;
    /**
     * Shows the state text and acts as the retry button.
     */
    private Button tipBtn;
    /**
     * Only showNoDataStateWithImgAndText makes this image visible.
     */
    private ImageView tipImage;
    //默认进入的时候是否加载中状态
    private boolean mIsDefaultLoading = true;
    private Context mContext;

    /**
     *
     * @param context 上下文内容
     * @param mianLayout 主要的父布局ViewGroup
     * @param dataLayot 数据正常显示后数据布局
     * @param mIsDefaultLoading 默认进入是否加载中状态
     * @param callBack 点击按钮回调
     */
    public ViewTipModule(Context context, ViewGroup mianLayout, View dataLayot,boolean mIsDefaultLoading, Callback callBack) {
        this.mContext = context;
        this.mMainLayout = mianLayout;
        this.mDataLayot = dataLayot;
        this.mCallBack = callBack;
        this.mIsDefaultLoading = mIsDefaultLoading;

        // init reads the context, parent layout and loading flag, so it has to run after those
        // fields are assigned.
        init();
    }
    /**
     * Leaves mIsDefaultLoading at true, so this constructor always starts in the loading state.
     */
    public ViewTipModule(Context context, ViewGroup mianLayout, View dataLayot, Callback callBack) {
        this.mContext = context;
        this.mMainLayout = mianLayout;
        this.mDataLayot = dataLayot;
        this.mCallBack = callBack;
        init();
    }

    /**
     * 不带数据布局的构造
     * @param context 上下文内容
     * @param mianLayout 主要的父布局ViewGroup
     * @param callBack 点击按钮回调
     */
    @Deprecated
    public ViewTipModule(Context context, ViewGroup mianLayout, Callback callBack) {
        // With a null data layout, the state methods toggle only the tip view.
        this(context, mianLayout, null, callBack);
    }

    void init() {
        // Inflated with a null root, so the XML root's layout params are dropped and replaced by
        // the ones set below.
        mTipLayot = LayoutInflater.from(mContext).inflate(R.layout.common_tip, null);
        tipBtn = (Button) mTipLayot.findViewById(R.id.refresh_btn);
        tipImage = (ImageView) mTipLayot.findViewById(R.id.tip_img);

        //设置按钮刷新点击回调
        tipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading is shown before getData runs, which disables the button so repeated
                // clicks cannot start several fetches.
                showLoadingView();
                if (mCallBack != null) {
                    mCallBack.getData();
                }
            }
        });
        //主布局必须是FrameLayout
        FrameLayout.LayoutParams fllp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        fllp.gravity = Gravity.CENTER;
        // Added as the last child with MATCH_PARENT, so in a FrameLayout it draws on top of the
        // earlier children and covers the whole parent.
        mMainLayout.addView(mTipLayot, fllp);
        // When false, no state is applied yet, so both views keep their current visibility until a
        // state method is called.
        if (mIsDefaultLoading) {
            showLodingState();//默认加载中
        }
    }

    //加载中状态
    public void showLodingState() {
        changeToTip();
        showLoadingView();
    }

    private void showLoadingView() {
        // Disabling the button ignores clicks while a fetch is in progress.
        tipBtn.setEnabled(false);
        tipBtn.setText(mContext.getResources().getString(R.string.loading));
    }

    //加载出数据成功
    public void showSuccessState() {
        changeToData();
    }

    //加载失败
    public void showFailState() {
        changeToTip();
        // The retry path: enabling the button lets its click listener show loading and call
        // getData.
        tipBtn.setEnabled(true);
        tipBtn.setText(mContext.getResources().getString(R.string.load_fail));
    }

    //无数据
    public void showNoDataState() {
        changeToTip();
        tipBtn.setEnabled(false);
        tipBtn.setText(mContext.getResources().getString(R.string.no_data));
    }
    //无数据显示背景图片，没有文字
    public void showNoDataStateWithImg(int drawableRes){
        showNoDataState();
        // Also marks the tip root non-clickable.
        mTipLayot.setClickable(false);
        tipBtn.setText("");
        // 0 means no resource, so it is skipped. The new background replaces the button's own, and
        // later state calls change only text and enabled state, so it stays.
        if(drawableRes > 0){
            tipBtn.setBackgroundResource(drawableRes);
        }
    }

    //无数据显示背景图片，有文字
    public void showNoDataStateWithImgAndText(int drawableRes, String text) {
        showNoDataState();
        mTipLayot.setClickable(false);
        tipBtn.setText(text);
        if(drawableRes > 0){
            // No method in this class hides the image again, so it remains visible in later
            // states.
            tipImage.setVisibility(View.VISIBLE);
            tipImage.setBackgroundResource(drawableRes);
        }
    }

    //无数据的自定义文本
    public void showNoDataState(final int res) {
        changeToTip();
        tipBtn.setEnabled(false);
        // res must be a string resource id, because getString resolves it.
        tipBtn.setText(mContext.getResources().getString(res));
    }

    //数据布局不显示
    public void hideDataLayout() {
        if (mDataLayot != null) {
            mDataLayot.setVisibility(View.GONE);
        }
    }

    //数据布局和tip布局都不显示
    public void hideAllLayout() {
        if (mDataLayot != null) {
            mDataLayot.setVisibility(View.GONE);
        }
        // Unlike the state methods, this hides both views, so nothing is shown until a state
        // method makes one visible.
        mTipLayot.setVisibility(View.GONE);
    }

    //充填数据
    private void changeToData() {
        if (mDataLayot != null) {
            mDataLayot.setVisibility(View.VISIBLE);
        }
        mTipLayot.setVisibility(View.GONE);
    }

    //充填tip
    private void changeToTip() {
        if (mDataLayot != null) {
            mDataLayot.setVisibility(View.GONE);
        }
        mTipLayot.setVisibility(View.VISIBLE);
    }


    /**
     * 点击按钮回调接口
     * @Title: Callback
     * @Package com.belravel.schooleducation.util
     */
    public interface Callback {
        void getData();
    }
}
