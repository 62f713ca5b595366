/*
 * Starts NotifyPushService for every broadcast delivered to this receiver; the intent's action is
 * never checked.
 */
package com.obvelix.newfpx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvelix.newfpx.service.NotifyPushService;

public class BootReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, NotifyPushService.class);  
        context.startService(service);  
        System.out.println("startservice2");
    }  
}
