/*
 * Receives the binding to the local play service and stores the service on the series detail
 * fragment as playService. The download listener needs that field before it will do anything. A
 * disconnect leaves playService unchanged.
 */
package com.zenbevex.useetv.fragments;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zenbevex.useetv.service.LocalBinder;

class DetailSeriesServiceConnection implements ServiceConnection {
    final DetailSeriesFragment detailFragment;
    DetailSeriesServiceConnection(DetailSeriesFragment fragment){
        detailFragment = fragment;
    }
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        LocalBinder localbinder = (LocalBinder) service;
        detailFragment.playService = localbinder.getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

}
