/*
 * Runnable that passes the entered email to the repository's bind call, with an EmailBindObserver
 * that later reads this task's listener and email fields.
 */
package com.lanravio.service.main;

import com.lanravio.service.data.RepositoryNewNew;

final class BindEmailTask implements Runnable {

    final EmailConfirmClickListener listener;
    final String email;

    BindEmailTask(EmailConfirmClickListener listener, String email) {
        this.listener = listener;
        this.email = email;
    }

    @Override
    public final void run() {
        RepositoryNewNew.getInstance().bindEmail(new EmailBindObserver(this), email);
    }

}
