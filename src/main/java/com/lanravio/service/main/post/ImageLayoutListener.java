/*
 * Global-layout callback that sizes a SimpleDraweeView from its parent's width. The image gets the
 * parent width less 30dp, a height of 11/15 of that width, and centred gravity.
 */
package com.lanravio.service.main.post;

import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravio.service.util.ScreenUtils;

/**
 * 图片布局调整监听器
 * 观察者接口，监听视图树的布局变化
 */
class ImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /** PostFragment的引用 */
    final PostFragment fragment;
    /** 需要调整的图片视图 */
    final SimpleDraweeView image;
    /** 父容器视图 */
    final View parent;

    /**
     * 构造函数
     * @param fragment PostFragment的引用
     * @param image 需要调整的图片视图
     * @param parent 父容器视图
     */
    ImageLayoutListener(
                        PostFragment fragment,
                        SimpleDraweeView image,
                        View parent) {
        this.fragment = fragment;
        this.image = image;
        this.parent = parent;
    }

    /**
     * 布局完成回调方法
     * 当视图树布局发生变化时被调用
     */
    @Override
    public void onGlobalLayout() {
    // Runs on each global layout pass while registered. The cast requires the image's layout
    // params to be FrameLayout params. Example: a 1080px parent, at a density where 30dp is 90px,
    // gives a width of 990 and a height of 990*11/15 = 726 in integer math.
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) image.getLayoutParams();
            // 计算并设置图片宽度
            params.width = parent.getWidth()-ScreenUtils.dpToPx(30.0F);
            // 按照 15:11 的比例计算高度
            params.height = params.width*11/15;
            // 设置居中对齐
            params.gravity = Gravity.CENTER;
            // 应用修改后的布局参数
            image.setLayoutParams(params);
    }
}
