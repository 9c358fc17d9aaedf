package com.lanravio.service.main.post;

/**
 * 刷新应用设置的任务类
 * 实现 Runnable 接口，用于异步刷新应用设置
 */
class RefreshAppSettingTask implements Runnable {
    /** 外部类实例的引用 */
    final FreeViewBuyObserver observer;

    /**
     * 构造函数
     * @param observer FreeViewBuyObserver 的实例引用
     */
    RefreshAppSettingTask(FreeViewBuyObserver observer) {
        // Reaches the fragment through observer.listener, so settings refresh for the fragment
        // that started the free-view request.
        this.observer = observer;
    }

    /**
     * 执行刷新应用设置的异步操作
     */
    @Override
    public void run() {
        // 调用主Fragment的应用设置视图模型进行数据刷新
        observer.listener.fragment.appSettingViewModel.refreshAppSetting();
    }
}
