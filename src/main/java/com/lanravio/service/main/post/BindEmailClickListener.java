/*
 * Handles the confirm click of an email-binding dialog. It reads the typed address, and if the
 * address is non-empty, passes ValidationUtils.isValidEmail and differs from currentEmail, it
 * calls RepositoryNewNew.bindEmail on a background thread. A valid address closes the dialog even
 * when it matches the current email. An invalid one keeps the dialog open and shows a toast built
 * from a fragment string resource.
 */
package com.lanravio.service.main.post;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanravio.common.util.ToastUtils;
import com.lanravio.common.util.ValidationUtils;
import com.lanravio.service.data.RepositoryNewNew;
import com.lanravio.service.util.TaskExecutor;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class BindEmailClickListener implements View.OnClickListener {
    final PostFragment fragment;
    final EditText emailInput;
    final String currentEmail;
    final Dialog dialog;

    /**
     * 绑定邮箱点击事件监听器
     * 该类处理用户点击绑定邮箱按钮后的操作，包括邮箱有效性校验和向服务器提交绑定请求
     */
    BindEmailClickListener(PostFragment fragment,
                           EditText emailInput,
                           String currentEmail,
                           Dialog dialog) {
        this.fragment = fragment;
        this.emailInput = emailInput;
        this.currentEmail = currentEmail;
        this.dialog = dialog;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // 获取用户输入的邮箱
        String email = emailInput.getText().toString();

        // 校验邮箱有效性
        if (!TextUtils.isEmpty(email) && ValidationUtils.isValidEmail(email)) {
            // 如果新邮箱与当前邮箱不相同，则提交绑定请求
            if (!email.equals(currentEmail)) {
                // 提交绑定请求
                TaskExecutor.threadUtils.runOnBackground(() -> {
                    // The observer holds this listener so its success path can reach the fragment.
                    // The dialog is dismissed on the calling thread right after this task is
                    // queued, without waiting for the server's reply.
                    RepositoryNewNew.getInstance().bindEmail(new BindEmailObserver(this, email), email);
                });
            }
            // 关闭对话框
            dialog.dismiss();
        } else {
            // 邮箱格式无效，显示错误提示
            ToastUtils.showShortToast(fragment.getString(2131820655));
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
