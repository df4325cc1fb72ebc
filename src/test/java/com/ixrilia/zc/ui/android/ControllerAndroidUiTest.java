/*
 * Checks the connection dialogs under Robolectric. Starting the process shows the search message,
 * and the search finishes off the main thread. The test then waits for StateManager to reach
 * MessageDialogState, runs the main looper so the "none found" dialog shows, and confirms it,
 * which leads to the disconnected menu.
 */
package com.ixrilia.zc.ui.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.ixrilia.zc.Controller;
import com.ixrilia.zc.ui.MessageDialogState;
import com.ixrilia.zc.ui.StateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The dialogs follow the state machine: search, none found, then the disconnected menu. */
@RunWith(RobolectricTestRunner.class)
public class ControllerAndroidUiTest {

	@Test
	public void searchWithNoPairedDeviceEndsInTheMenu() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Controller controller = new Controller(Controller.CONTROLLER_1);
		new ControllerAndroidUi(activity, controller).startConnectionProcess();
		assertEquals("Searching for controllers...",
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());

		StateManager manager = StateManager.getStateManager(controller);
		// Polls for up to 500 × 10 ms, which is 5 s, because the search ends on another thread.
		for (int i = 0; i < 500 && !(manager.getCurrentState() instanceof MessageDialogState); i++) {
			Thread.sleep(10);
		}
		// State changes post their dialogs to the main looper, so it has to run before the latest
		// dialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog message = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("No controllers found", shadowOf(message).getMessage());

		message.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog menu = ShadowDialog.getLatestDialog();
		assertTrue(menu.isShowing());
		assertEquals("Search for controllers", shadowOf((AlertDialog) menu).getItems()[0]);
	}
}
