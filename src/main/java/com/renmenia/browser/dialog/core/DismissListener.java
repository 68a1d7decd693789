/*
 * On dismiss, removes the dialog from DialogStack; dialogs that are not BaseDialog instances are
 * ignored.
 */
package com.renmenia.browser.dialog.core;

import android.content.DialogInterface;

import com.renmenia.browser.dialog.BaseDialog;

/**
 * 对话框关闭监听器
 */
final class DismissListener implements DialogInterface.OnDismissListener {
	@Override
	public void onDismiss(DialogInterface dialog) {
		if (dialog instanceof BaseDialog) {
			DialogStack.getInstance().remove(((BaseDialog) dialog));
		}
	}
}
