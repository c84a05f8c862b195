/*
 * Declares the controller's Binder operations as a plain Java interface, which HipsControllerStub
 * implements on the server side and a proxy implements on the client side. Each method throws
 * RemoteException because a call may cross a process boundary. Every argument and result must be
 * something a Parcel can carry. The stub reads arguments by position, so parameter order here is
 * part of the wire format and must stay in step with both sides.
 */
package com.zenralix.security.service.core.ipc2;

import android.app.Notification;
import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface HipsController extends IInterface {

    boolean addRule(String pkg, String data) throws RemoteException;
    boolean setRule(String pkg, String permission, int action) throws RemoteException;
    boolean updateRule(String pkg, String permission, int action) throws RemoteException;
    boolean sendDataMessage(String pkg, String destination, String serviceCentre, int port, byte[] data, int status) throws RemoteException;
    boolean updateSignedRule(String pkg, String signature, String permission, String change, int newFlags) throws RemoteException;
    boolean setMonitored(String pkg, int flags) throws RemoteException;
    boolean isMonitored(String pkg) throws RemoteException;
    /**
     * The stub fills whiteList from createStringArrayList, so implementations receive a list of
     * strings, or null when the caller sent a null list.
     */
    void setWhitelist(String pkg, List whiteList) throws RemoteException;
    boolean isWhitelisted(String pkg) throws RemoteException;
    boolean setAppFlag(String pkg, int flag) throws RemoteException;
    boolean clearApp(String pkg) throws RemoteException;
    boolean isTrusted(String pkg) throws RemoteException;
    /**
     * On the wire value2 travels as an int, and the stub treats any nonzero value as true.
     */
    boolean setFlag(String pkg, int value1, boolean value2) throws RemoteException;
    boolean isExempt(String pkg) throws RemoteException;
    boolean isTracked(String pkg) throws RemoteException;
    boolean isRestricted(String pkg) throws RemoteException;
    boolean isHidden(String pkg) throws RemoteException;
    boolean isBackground(String pkg) throws RemoteException;
    boolean isLocked(String pkg) throws RemoteException;
    boolean isAllowedNetwork(String pkg) throws RemoteException;
    boolean isSuspicious(String pkg) throws RemoteException;
    boolean isSystemApp(String pkg) throws RemoteException;
    boolean isProtected(String pkg) throws RemoteException;
    boolean isDenied(String pkg) throws RemoteException;
    boolean isCamouflaged(String pkg) throws RemoteException;
    boolean setAppMode(String pkg, int mode) throws RemoteException;
    /**
     * The stub reads these as a string, four ints, then byte array, int, byte array, int, byte
     * array; any of the byte arrays may arrive as null.
     */
    boolean checkSignedRule(String pkg, int value1, int value2, int value3, int value4, byte[] ba1, int n1, byte[] ba2, int n2, byte[] ba3) throws RemoteException;
    boolean checkAccess(String pkg, int uid) throws RemoteException;
    boolean checkPermission(String pkg, int uid, int permId, int type) throws RemoteException;
    boolean matchRule(String pkg, String permission, String data, String signature, int uid) throws RemoteException;
    boolean sendRawPdu(String pkg, byte[] smsc, byte[] pdu, int dataSize) throws RemoteException;
    /**
     * The stub writes nothing into the reply for this call or for recordAccess, not even the
     * no-exception marker.
     */
    void reportStatus(String pkg, int status) throws RemoteException;
    void recordAccess(String pkg, int permType, String data) throws RemoteException;
    void recordEvent(int uid, int pid, int eventType, String pkg, String className, String extraData, String extraData2, int uid2, String[] stack) throws RemoteException;
    /**
     * intent here, and notification in postNotification, arrive as null when the caller wrote a
     * zero presence flag.
     */
    boolean shouldBlockIntent(String pkg, Intent intent) throws RemoteException;
    boolean postNotification(String pkg, int id, String tag, Notification notification) throws RemoteException;
    /**
     * The stub sends the returned list with Parcel.writeList, so each element must be a type that
     * writeList can encode.
     */
    List getRules(String pkg) throws RemoteException;
    byte[] getPolicyData() throws RemoteException;
}
