// Stands in for the hook host of a rooted device: the IClient served by hook code injected into
// system_server and the app processes, which intercepts sensitive operations and asks the app's
// HipsController for each decision. It publishes itself in the app's ServiceRegistry under "Client",
// keeps the controller the app hands it, and plays intercepted operations through that controller's
// binder while started and active.
package com.zenralix.security.host;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.zenralix.security.service.core.ipc.ClientStub;
import com.zenralix.security.service.core.ipc2.HipsController;
import com.zenralix.security.service.core.ipc2.HipsControllerStub;
import com.zenralix.security.service.manager.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

public final class HookHost extends ClientStub {
    private IBinder controller;
    private boolean started;
    private boolean active = true;

    public HookHost() {
        ServiceRegistry.addService("Client", this);
    }

    public IBinder asBinder() {
        return this;
    }

    /**
     * The host's sub-services are not served here.
     */
    public IBinder getBinder(int type) {
        return null;
    }

    public void setController(HipsController controller) {
        this.controller = controller != null ? controller.asBinder() : null;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * No notification is intercepted here.
     */
    public List getRecords() {
        return new ArrayList();
    }

    /**
     * The controller as hooks in this process reach it; null while no controller is set or the
     * host is stopped or inactive, when hooks let every operation pass.
     */
    public HipsController hooks() {
        return started && active ? HipsControllerStub.asInterface(controller) : null;
    }

    /**
     * The controller as hooks in another process reach it: its binder seen as a foreign one, so
     * calls go through HipsControllerProxy and the parcels.
     */
    public HipsController remoteHooks() {
        if (!started || !active || controller == null)
            return null;
        final IBinder local = controller;
        return HipsControllerStub.asInterface(new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return local.transact(code, data, reply, flags);
            }
        });
    }
}
