/*
 * Shows a ProcessingDialogState as an indeterminate progress dialog, with a cancel button only
 * when the state allows it. Registers a listener on the state: message updates are posted through
 * a Handler, and completion advances the state and closes the dialog.
 */
package com.ixrilia.zc.ui.android;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.ixrilia.zc.ui.IProcessingDialogStateListener;
import com.ixrilia.zc.ui.ProcessingDialogState;

final class ProcessingDialog extends ProgressDialog {

	ProcessingDialog(Context ctx, final ProcessingDialogState state) {
		super(ctx);

		setTitle(state.getTitle());
		setMessage(state.getMessage());
		setIndeterminate(true);
		boolean cancelable = state.canCancel();
		setCancelable(cancelable);
		// When not cancelable, neither the button nor the cancel listener is added, so
		// state.cancel() is never reached from here.
		if (cancelable) {
			setButton(DialogInterface.BUTTON_NEGATIVE, state
					.getCancelCommandMessage(),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							ProcessingDialog.this.cancel();
						}
					});
			setOnCancelListener(new OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					state.cancel();
				}
			});
		}
		state.setProcessingDialogStateListener(new IProcessingDialogStateListener(){
			
			// Bound to the looper of the thread building the dialog, so posted message updates run
			// there even if the state reports from elsewhere.
			final Handler handler = new Handler();

			public void messageUpdated(ProcessingDialogState source, final
					String newMessage) {
				handler.post(new Runnable(){
					public void run(){
						setMessage(newMessage);
					}
				});
			}

			public void processingDone(ProcessingDialogState source) {
				state.next();
				// dismiss() does not fire the cancel listener, so normal completion never calls
				// state.cancel().
				dismiss();
			}});

	}

}
