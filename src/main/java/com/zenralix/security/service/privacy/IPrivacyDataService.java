/*
 * Binder interface over event records and package records; PrivacyDataServiceStub maps transaction
 * codes 1 to 15 and 17 onto these methods in declaration order, insertEvent being code 1 and
 * getAllPackages code 17.
 */
package com.zenralix.security.service.privacy;

import android.os.IInterface;
import android.os.RemoteException;

import com.zenralix.security.bean.EventLogEx;
import com.zenralix.security.bean.PackageEx;

import java.util.List;

/**
 * The IHIPSServiceEx interface; PrivacyDataServiceStub serves it.
 */
public interface IPrivacyDataService extends IInterface {
    void insertEvent(EventLogEx ev) throws RemoteException;

    void deleteEvents(EventFilterEx filter) throws RemoteException;

    /**
     * A null filter travels as a lone 0 flag and reaches the implementation as null; order_by and
     * asc are written after the filter.
     */
    List queryEvents(EventFilterEx filter, String order_by, boolean asc) throws RemoteException;

    int countEvents(EventFilterEx filter) throws RemoteException;

    PackageEx getPackage(String packageName) throws RemoteException;

    PackageEx findPackage(String packagePath) throws RemoteException;

    PackageEx lookupPackage(String packageName) throws RemoteException;

    void setPolicy(String packageName, int permId) throws RemoteException;

    void removePackage(String packageName) throws RemoteException;

    void setEnabled(String packageName, boolean enabled) throws RemoteException;

    void setPolicyWithFlags(String packageName, int permId, int action) throws RemoteException;

    /**
     * Both booleans travel as ints, and the stub treats any nonzero value as true.
     */
    String[] getPackageNames(boolean withEvents, boolean active, int flags) throws RemoteException;

    List queryPackages(PackageFilterEx filter) throws RemoteException;

    PackageEx loadPackage(String packageName) throws RemoteException;

    int countPackages(PackageFilterEx filter) throws RemoteException;

    /**
     * Unlike queryPackages, the stub replies with writeList, so each element is tagged with its
     * own type.
     */
    List getAllPackages() throws RemoteException;
}
