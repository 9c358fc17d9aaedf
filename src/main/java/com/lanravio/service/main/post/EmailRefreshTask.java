/*
 * Main-thread step after a successful email bind. It walks observer, then listener, then fragment,
 * and calls showFullscreenDialog.
 */
package com.lanravio.service.main.post;

/**
 * 邮箱绑定成功后在主线程中执行的任务
 */
class EmailRefreshTask implements Runnable {
    /** BindEmailObserver实例，用于访问外部类资源 */
    final BindEmailObserver observer;

    /**
     * 构造函数
     * @param observer BindEmailObserver实例，用于访问外部类资源
     */
    EmailRefreshTask(BindEmailObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        // 显示全屏对话框
        observer.listener.fragment.showFullscreenDialog();
    }
}
