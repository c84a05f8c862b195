/*
 * Server-side dispatcher for the privacy data service. Each incoming transaction code is unpacked
 * from the request parcel, passed to the matching method a subclass implements, and its result
 * written to the reply. Every handled code except INTERFACE_TRANSACTION first checks the interface
 * token, then reads its arguments in exactly the order the caller wrote them. It then writes a
 * no-exception marker before any return value. Requests cover event logs (insert, delete, query
 * and count by EventFilterEx) and packages (lookup by name, policy and enabled changes, removal,
 * filtered query and count). Codes 16 and 18 call no service method.
 */
package com.zenralix.security.service.privacy;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.zenralix.security.bean.EventLogEx;
import com.zenralix.security.bean.PackageEx;

import java.util.List;

public abstract class PrivacyDataServiceStub extends Binder implements IPrivacyDataService {
    @Override
    public IBinder asBinder() {
        return this;
    }

    public PrivacyDataServiceStub() {
        // Binds the descriptor to this object so that a same-process queryLocalInterface returns
        // it directly instead of a proxy.
        attachInterface(this, "com.zenralix.security.service.privacy.IHIPSServiceEx");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Cases run from 18 down to 1; a switch matches by value, so the listing order has no
        // effect.
        switch (code) {
            case 18: {
                // enforceInterface throws SecurityException when the request's interface token
                // differs from this descriptor, so the parcel is rejected before any argument is
                // read.
                data.enforceInterface("com.zenralix.security.service.privacy.IHIPSServiceEx");
                // Arguments are read and discarded.
                data.readInt();
                // readArrayList uses this class's loader to rebuild any Parcelable elements. The
                // reply carries only the no-exception marker.
                data.readArrayList(getClass().getClassLoader());
                reply.writeNoException();
                return true;
            }
            case 17: {
                data.enforceInterface("com.zenralix.security.service.privacy.IHIPSServiceEx");
                List _result = this.getAllPackages();
                reply.writeNoException();
                // writeList writes a type tag before each element, unlike the writeTypedList used
                // by codes 13 and 3, so the caller must read the reply with readList or
                // readArrayList.
                reply.writeList(_result);
                return true;
            }
            case 16: {
                data.enforceInterface("com.zenralix.security.service.privacy.IHIPSServiceEx");
                // No service method is consulted, so the reply to code 16 always carries 0.
                long _result = 0;
                reply.writeNoException();
                reply.writeLong(_result);
                return true;
            }
            case 15: {
                data.enforceInterface("com.zenralix.security.service.privacy.IHIPSServiceEx");
                PackageFilterEx _arg0;
                // A nonzero int means a parcelled filter follows; 0 passes null to countPackages.
                if ((0 != data.readInt())) {
                    _arg0 = (PackageFilterEx) (PackageFilterEx.CREATOR).createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                int _result = this.countPackages(_arg0);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 14: {
                data.enforceInterface("com.zenralix.security.service.privacy.IHIPSServiceEx");
                String _arg0;
                _arg0 = data.readString();
                PackageEx _result = this.loadPackage(_arg0);
                reply.writeNoException();
                // Nullable-return layout: 1 followed by the package fields, or a lone 0 when no
                // package came back. PARCELABLE_WRITE_RETURN_VALUE tells writeToParcel that the
                // object is a return value.
                if ((_result != null)) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case 13: {
                data.enforceInterface("com.zenralix.security.service.privacy.IHIPSServiceEx");
                PackageFilterEx _arg0;
                if ((0 != data.readInt())) {
                    _arg0 = (PackageFilterEx) (PackageFilterEx.CREATOR).createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                List<PackageEx> _result = this.queryPackages(_arg0);
                reply.writeNoException();
                // writeTypedList writes the count and then each element without class names, so
                // the caller needs PackageEx.CREATOR to read them back; a null list is written as
                // count -1.
                reply.writeTypedList(_result);
                return true;
            }
            case 12: {
                data.enforceInterface("com.zenralix.security.service.privacy.IHIPSServiceEx");
                boolean _arg0;
                // Booleans travel as ints, and any nonzero value reads as true; for example, 2
                // gives true and 0 gives false.
                _arg0 = (0 != data.readInt());
                boolean _arg1;
                _arg1 = (0 != data.readInt());
                int _arg2;
                _arg2 = data.readInt();
                // The arguments reach getPackageNames in parcel order: the two flags, then the
                // int.
                String[] _result = this.getPackageNames(_arg0, _arg1, _arg2);
                reply.writeNoException();
                reply.writeStringArray(_result);
                return true;
            }
            case 11: {
                data.enforceInterface("com.zenralix.security.service.privacy.IHIPSServiceEx");
                String _arg0;
                _arg0 = data.readString();
                int _arg1;
                // Both ints are read by position, so a caller that wrote flags before policy would
                // be decoded without error but with the two values swapped.
                _arg1 = data.readInt();
                int _arg2;
                _arg2 = data.readInt();
                this.setPolicyWithFlags(_arg0, _arg1, _arg2);
                reply.writeNoException();
                return true;
            }
            case 10: {
                data.enforceInterface("com.zenralix.security.service.privacy.IHIPSServiceEx");
                String _arg0;
                _arg0 = data.readString();
                boolean _arg1;
                // The name is read before the flag, matching the parameter order of setEnabled.
                _arg1 = (0 != data.readInt());
                this.setEnabled(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 9: {
                data.enforceInterface("com.zenralix.security.service.privacy.IHIPSServiceEx");
                String _arg0;
                _arg0 = data.readString();
                this.removePackage(_arg0);
                reply.writeNoException();
                return true;
            }
            case 8: {
                data.enforceInterface("com.zenralix.security.service.privacy.IHIPSServiceEx");
                String _arg0;
                _arg0 = data.readString();
                int _arg1;
                _arg1 = data.readInt();
                this.setPolicy(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 7: {
                data.enforceInterface("com.zenralix.security.service.privacy.IHIPSServiceEx");
                String _arg0;
                _arg0 = data.readString();
                // Uses the same 1/0 presence marker as code 14; only the service method differs.
                PackageEx _result = this.lookupPackage(_arg0);
                reply.writeNoException();
                if ((_result != null)) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case 6: {
                data.enforceInterface("com.zenralix.security.service.privacy.IHIPSServiceEx");
                String _arg0;
                _arg0 = data.readString();
                // Uses the same presence-marker reply as codes 14 and 7.
                PackageEx _result = this.findPackage(_arg0);
                reply.writeNoException();
                if ((_result != null)) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case 5: {
                data.enforceInterface("com.zenralix.security.service.privacy.IHIPSServiceEx");
                String _arg0;
                _arg0 = data.readString();
                // Uses the same presence-marker reply as codes 14, 7 and 6.
                PackageEx _result = this.getPackage(_arg0);
                reply.writeNoException();
                if ((_result != null)) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case 4: {
                data.enforceInterface("com.zenralix.security.service.privacy.IHIPSServiceEx");
                EventFilterEx _arg0;
                // Event filters use the same leading-int convention as package filters: nonzero
                // means EventFilterEx fields follow, and 0 means null.
                if ((0 != data.readInt())) {
                    _arg0 = (EventFilterEx) (EventFilterEx.CREATOR).createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                int _result = this.countEvents(_arg0);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 3: {
                data.enforceInterface("com.zenralix.security.service.privacy.IHIPSServiceEx");
                EventFilterEx _arg0;
                if ((0 != data.readInt())) {
                    _arg0 = (EventFilterEx) (EventFilterEx.CREATOR).createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                String _arg1;
                // The string and the boolean sit after the filter in the parcel, so they can be
                // read only once the filter's own fields have been consumed.
                _arg1 = data.readString();
                boolean _arg2;
                _arg2 = (0 != data.readInt());
                List<EventLogEx> _result = this.queryEvents(_arg0, _arg1, _arg2);
                reply.writeNoException();
                reply.writeTypedList(_result);
                return true;
            }
            case 2: {
                data.enforceInterface("com.zenralix.security.service.privacy.IHIPSServiceEx");
                EventFilterEx _arg0;
                if ((0 != data.readInt())) {
                    _arg0 = (EventFilterEx) (EventFilterEx.CREATOR).createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                // A null filter is passed through unchanged to deleteEvents.
                this.deleteEvents(_arg0);
                reply.writeNoException();
                return true;
            }
            case 1: {
                data.enforceInterface("com.zenralix.security.service.privacy.IHIPSServiceEx");
                EventLogEx _arg0;
                // A nonzero marker means an EventLogEx follows and is rebuilt with its CREATOR; 0
                // passes null to insertEvent.
                if ((0 != data.readInt())) {
                    _arg0 = (EventLogEx) (EventLogEx.CREATOR).createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                this.insertEvent(_arg0);
                reply.writeNoException();
                return true;
            }
            case INTERFACE_TRANSACTION: {
                // Answers a descriptor query without enforceInterface and writes only the
                // descriptor string.
                reply.writeString("com.zenralix.security.service.privacy.IHIPSServiceEx");
                return true;
            }
        }
        // Any other code goes to Binder's default handling, which serves the built-in system
        // transactions and returns false for unknown codes.
        return super.onTransact(code, data, reply, flags);
    }

}
