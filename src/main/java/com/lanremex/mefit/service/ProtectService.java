/*
 * Keeps a binding to MessageService. It binds on creation, retries 3 s after each start command if
 * not yet connected, and rebinds whenever the connection drops. isConnect is set only by the
 * ServiceConnection callbacks, and onDestroy unbinds. Clients that bind here receive a MyBinder
 * built on the IMyAidlInterface stub.
 */
package com.lanremex.mefit.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.lanremex.mefit.IMyAidlInterface;

public class ProtectService extends Service {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isConnect = false;

    private MyBinder mBinder;

    @Override
    public void onCreate() {
        super.onCreate();
        if (!isConnect) {
            bindService(new Intent(this, MessageService.class), connection, BIND_AUTO_CREATE);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The delayed check lets a bind requested in onCreate complete before another is
        // attempted.
        handler.postDelayed(()->{
            if (!isConnect) {
                bindService(new Intent(this, MessageService.class), connection, BIND_AUTO_CREATE);
            }
        },3000);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // An explicit unbind does not invoke onServiceDisconnected, so no rebind follows here.
        unbindService(connection);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        //服务间的通信
        //得到自定义的MyBinder对象
        mBinder = new MyBinder();
        return mBinder;
    }

    // 与 MessageService 互相绑定，断开时重新绑定
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            isConnect = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Rebinding with the same connection object requests a fresh binding once
            // MessageService is available again.
            isConnect = false;
            bindService(new Intent(ProtectService.this, MessageService.class), connection, BIND_AUTO_CREATE);
        }
    };

    /**
     * Declares nothing of its own; clients get only what the generated stub provides.
     */
    private static class MyBinder extends IMyAidlInterface.Stub{

    }
}
