/*
 * Keeps one process-wide set of listeners and calls onSportEnd on each of them when notifySportEnd
 * runs. The single instance is created when the class loads. The copy-on-write set lets listeners
 * register or unregister, even from inside onSportEnd, while a notification loop is running, and
 * that loop is not disturbed.
 */
package com.brirolor.sportmodule.observer;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * <p>功能描述:运动结束的时候通知所有已注册的监听者</p>
 */
public class SportEndHelper {

    private static SportEndHelper ourInstance = new SportEndHelper();

    /**
     * Iteration walks a snapshot of the set, so a change made during notifySportEnd takes effect
     * on the next notification. Adding the same listener twice still leaves one entry.
     */
    private Set<SportEndListener> sportEndSet=new CopyOnWriteArraySet<>();

    public static SportEndHelper getInstance() {
        return ourInstance;
    }

    public void registerListener(SportEndListener sportEndListener){
        if(!sportEndSet.contains(sportEndListener)){
            sportEndSet.add(sportEndListener);
        }
    }

    public void unRegisterListener(SportEndListener sportEndListener){
        if(sportEndSet.contains(sportEndListener)){
            sportEndSet.remove(sportEndListener);
        }
    }

    public void notifySportEnd(){
        for(SportEndListener listener:sportEndSet){
            listener.onSportEnd();
        }
    }

    public interface SportEndListener{
        void onSportEnd();
    }

}
