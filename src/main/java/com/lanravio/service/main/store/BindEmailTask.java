/*
 * Runnable queued by EmailBindConfirmListener that asks the repository singleton to bind the given
 * email, passing an EmailSaveObserver built around this task to receive the outcome.
 */
package com.lanravio.service.main.store;

import com.lanravio.service.data.RepositoryNewNew;

final class BindEmailTask implements Runnable {
    final EmailBindConfirmListener parent;
    final String email;

    BindEmailTask(final EmailBindConfirmListener parent, final String email) {
        this.parent = parent;
        this.email = email;
    }

    public final void run() {
        RepositoryNewNew.getInstance().bindEmail(new EmailSaveObserver(this), this.email);
    }
}
