/*
 * Builds a list dialog from a UserChoiceState. Tapping an item passes its index to select(), and
 * cancelling calls back().
 */
package com.ixrilia.zc.ui.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ixrilia.zc.ui.UserChoiceState;

final class UserChoice extends AlertDialog.Builder {

	UserChoice(Context ctx, final UserChoiceState state) {
		super(ctx);

		setTitle(state.getTitle());
		setItems(state.getChoiceList(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The value of which is the zero-based position in getChoiceList(), for example 0
				// for the first entry.
				state.select(which);
			}
		});
		setOnCancelListener(new DialogInterface.OnCancelListener(){
			public void onCancel(DialogInterface dialog) {
				state.back();
			}});
	}
}
