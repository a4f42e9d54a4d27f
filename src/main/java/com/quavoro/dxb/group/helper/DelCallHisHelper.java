/*
 * Calls CommenUtils.deletLastCallLog with the application context once on its own thread, unless
 * setDestroy(true) came before run; any exception is swallowed.
 */
package com.quavoro.dxb.group.helper;

import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.utils.CommenUtils;

public class DelCallHisHelper extends Thread {
    private boolean mIsDestroy;
    public void setDestroy(boolean destroy){
        this.mIsDestroy = destroy;
    }

    @Override
    public void run() {
        super.run();
        if(mIsDestroy){
            return;
        }
        try{
            CommenUtils.deletLastCallLog(BaseApplication.getInstance().getApplicationContext());
        }catch (Exception e){
        }
    }
}
