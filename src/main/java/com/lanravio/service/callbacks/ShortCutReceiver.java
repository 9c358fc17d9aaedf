/*
 * Receives a broadcast and only writes a debug log entry; neither the context nor the intent is
 * read.
 */
package com.lanravio.service.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ShortCutReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("ShortCutReceiver", "onReceive: ");
		
		
	}
}
