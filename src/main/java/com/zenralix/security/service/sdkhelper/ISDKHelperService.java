/*
 * Binder contract for the SDK helper: it reads the permission and action catalogues, toggles two
 * switches, sets default actions and manages callback listeners.
 */
package com.zenralix.security.service.sdkhelper;

import android.os.IInterface;

import java.util.List;

public interface ISDKHelperService extends IInterface {
	List getActions();

	List getPermissions();

	boolean isHipsEnabled();

	boolean isSuEnabled();

	void registerListener(IDefaultActionListener listener);

	void setHipsEnabled(boolean enabled);

	void setPermissionAction(int permId, int action);

	void setSuEnabled(boolean enabled);

	void unregisterListener(IDefaultActionListener listener);
}
