/*
 * Wraps fragment.refreshUserInfo in a Runnable so that it can be posted or scheduled as a task.
 */
package com.lanravio.service.main.post;

class PostRefreshRunnable implements Runnable {
    final  PostFragment fragment;

    PostRefreshRunnable(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshUserInfo();
    }
}
