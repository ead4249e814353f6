/*
 * Handles a broadcast by taking the service starter from the app-wide component holder and
 * queueing a start task on the starter's main handler. Both the component and the starter must
 * already be set, or the method throws instead of starting anything.
 */
package main.community.app.di.ui.notification.service;

import startup.ServiceStarter;
import startup.TaskWrapper;

import runners.Runner;

import checks.ArgChecks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import component.AppComponent;

import holder.AppComponentHolder;

import handler.MainHandler;

public final class AppStartReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        AppComponent appComponent = AppComponentHolder.appComponent;
        // Fails fast when the holder was not filled before this broadcast arrived; the throw ends
        // the method if the check call returns.
        if (appComponent == null) {
            ArgChecks.throwUninitialized("appComponent");
            throw null;
        }
        ServiceStarter serviceStarter = (ServiceStarter) appComponent.serviceStarter.get();
        if (serviceStarter != null) {
            TaskWrapper taskWrapper = new TaskWrapper(0, serviceStarter);
            // A zero delay still runs the task later, after messages already queued on that
            // handler.
            MainHandler mainHandler = serviceStarter.mainHandler;
            // The start task is posted to the handler instead of running inside the broadcast.
            mainHandler.handler.postDelayed(new Runner(6, taskWrapper), 0L);
        } else {
            ArgChecks.throwUninitialized("serviceStarter");
            throw null;
        }
    }
}
