/*
 * Posted by EmailSaveObserver; when run, it reaches the fragment through that observer's
 * BindEmailTask and shows its simple dialog.
 */
package com.lanravio.service.main.store;

final class EmailSaveRunnable implements Runnable {

    final EmailSaveObserver owner;

    EmailSaveRunnable(EmailSaveObserver emailSaveObserver) {
        owner = emailSaveObserver;
    }

    @Override
    public final void run() {
        EarnCoinsFragment.runShowSimpleDialog(owner.owner.parent.fragment);
    }
}
