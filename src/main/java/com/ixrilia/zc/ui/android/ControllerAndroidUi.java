package com.ixrilia.zc.ui.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.ixrilia.zc.AndroidApplicationStorage;
import com.ixrilia.zc.Controller;
import com.ixrilia.zc.ui.HiddenState;
import com.ixrilia.zc.ui.MessageDialogState;
import com.ixrilia.zc.ui.ProcessingDialogState;
import com.ixrilia.zc.ui.State;
import com.ixrilia.zc.ui.StateManager;
import com.ixrilia.zc.ui.UserChoiceState;

/**
 * Shows the controller's connection dialogs on an activity. The dialogs move the state machine
 * themselves; each time one closes, the dialog of the state now current is shown, until the
 * machine is hidden again. Dialogs are built and shown on the UI thread.
 */
public final class ControllerAndroidUi {

	private final Activity activity;
	private final StateManager stateManager;

	public ControllerAndroidUi(Activity activity, Controller controller) {
		this.activity = activity;
		stateManager = StateManager.getStateManager(controller,
				AndroidApplicationStorage.getStorage(activity));
	}

	/**
	 * Starts connecting (search, last device or quick list, as the state machine picks) when no
	 * dialog is up.
	 */
	public void startConnectionProcess() {
		// Posted to the UI thread, so this can be called from any thread.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				State s = stateManager.getCurrentState();
				// A call while a dialog is up finds a non-hidden state and is ignored.
				if (s instanceof HiddenState) {
					((HiddenState) s).startConnectionProcess();
					showCurrentState();
				}
			}
		});
	}

	private void showCurrentState() {
		State s = stateManager.getCurrentState();
		Dialog dialog;
		switch (s.getStateType()) {
		case State.USER_CHOICE_STATE:
			dialog = new UserChoice(activity, (UserChoiceState) s).create();
			break;
		case State.PROCESSING_DIALOG_STATE:
			// Built and shown in this one UI task, so a worker that finishes at once cannot
			// dismiss it before it shows (its dismiss is posted behind this task).
			dialog = new ProcessingDialog(activity, (ProcessingDialogState) s);
			break;
		case State.MESSAGE_DIALOG_STATE:
			dialog = new MessageDialog(activity, (MessageDialogState) s);
			break;
		// The hidden state, or any other type, shows nothing; this ends the chain of dialogs.
		default:
			return;
		}
		// The dialog has already moved the state machine, so each dismiss shows whatever state is
		// current now.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				showCurrentState();
			}
		});
		dialog.show();
	}
}
