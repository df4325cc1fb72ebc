/*
 * Shows a MessageDialogState as an alert with one positive button. Pressing it, a back cancel or
 * an expired timeout all go through cancel(), which reaches the state's dismiss() via the cancel
 * listener.
 */
package com.ixrilia.zc.ui.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ixrilia.zc.ui.MessageDialogState;

import java.util.Timer;
import java.util.TimerTask;

final class MessageDialog extends AlertDialog {

    /** Single timer to use for timing out message boxes. */
    private static Timer timer = new Timer();

    /** Timer task if timeout is in effect or <tt>null</tt> otherwise. */
    private TimerTask task;

    MessageDialog(Context ctx, final MessageDialogState state){
        super(ctx);
        setTitle(state.getTitle());
        setMessage(state.getMessage());
        setButton(DialogInterface.BUTTON_POSITIVE, state.getDismissCommandMessage(), 
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses cancel rather than dismiss so the cancel listener below runs and
                        // the state learns the dialog closed.
                        MessageDialog.this.cancel();
                    }
                });
        setOnCancelListener(new OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
            	state.dismiss();
            }
        });
        long timeout = state.getTimeoutMS();
        // A timeout of -1 means none; any other value, such as 5000, cancels the dialog 5000 ms
        // after construction.
        if (timeout != -1)
        {
        	task = new TimerTask(){
				@Override
				public void run() {
					MessageDialog.this.cancel();
				}};
            // Runs on the single shared timer thread.
            timer.schedule(task, timeout);
        }
    }
  

    @Override
    protected void onStop() {
    	super.onStop();
    	// The task stays null when no timeout was scheduled.
    	if (task != null)
    	{
    		// Stops a pending timeout from cancelling a dialog that has already stopped.
    		task.cancel();
    	}
    }
}
