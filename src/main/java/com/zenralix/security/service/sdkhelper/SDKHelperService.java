/*
 * Implements the SDK helper on top of its Binder stub. It maps Permission and NotifyLevel data
 * into SDKPermission and SDKAction lists and stores two switches in Preferences. It also keeps
 * callback listeners in a map keyed by each client's IBinder. DefaultActionReceiver and
 * ListenerDeathRecipient share that map, and every access synchronizes on the map itself.
 */
package com.zenralix.security.service.sdkhelper;

import android.content.BroadcastReceiver;
import android.os.IBinder;

import com.zenralix.security.Preferences;
import com.zenralix.security.service.core.NotifyLevel;
import com.zenralix.security.service.core.Permission;
import com.zenralix.security.service.manager.LocalBroadcastManager;
import com.zenralix.security.service.privacy.PrivacyConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SDKHelperService extends SDKHelperServiceStub {
	/**
	 * Fans out default-action broadcasts to the listeners, and is registered in the constructor.
	 */
	private BroadcastReceiver actionReceiver = new DefaultActionReceiver(this);
	/**
	 * Maps IBinder to ListenerDeathRecipient. Keying by binder lets each client register only
	 * once, whatever wrapper object it arrives through.
	 */
	HashMap listeners = new HashMap();

	public SDKHelperService() {
		LocalBroadcastManager.getInstance().registerReceiver(actionReceiver,
				"com.zenralix.security.intent.default_action");
	}

	@Override
	public final List getPermissions() {
		List result = new ArrayList();
		for (Permission perm : Permission.getAll().getPermissions()) {
			SDKPermission p = new SDKPermission();
			p.id = perm.getId();
			// Default levels are reported as SDK actions; for example, level 3 is reported as 2.
			p.defaultAction = PrivacyServiceImpl.fromPrivacyAction(perm.getDefaultLevel());
			p.flags = perm.getStatus();
			p.labelRes = perm.getPermissionLabelRes();
			p.descriptionRes = perm.getDescriptionRes();
			// handlerType is 0 only when the handler is the NotifyLevel.allLevels object itself,
			// compared by reference.
			if (perm.getHandler() == NotifyLevel.allLevels) {
				p.handlerType = 0;
			} else {
				p.handlerType = 1;
			}
			// levelType is 0 only for default level 3.
			if (perm.getDefaultLevel() == 3) {
				p.levelType = 0;
			} else {
				p.levelType = 1;
			}
			// Which of the two permission groups holds this permission (2: neither).
			if (Permission.findGroup(276302851).getPermission(perm.getId()) != null) {
				p.group = 0;
			} else if (Permission.findGroup(405628).getPermission(perm.getId()) != null) {
				p.group = 1;
			} else {
				p.group = 2;
			}
			result.add(p);
		}
		return result;
	}

	@Override
	public final void setPermissionAction(int permId, int action) {
		// Stored as a privacy level; for example, action 2 becomes 3 and any unknown action
		// becomes 0.
		PrivacyConfig.setDefaultAction(permId, PrivacyServiceImpl.toPrivacyAction(action));
	}

	@Override
	public final void registerListener(IDefaultActionListener l) {
		synchronized (listeners) {
			IBinder binder = l.asBinder();
			// Duplicate registrations are ignored. The recipient must be built here, during the
			// incoming call, because it records the caller's pid.
			if (!listeners.containsKey(binder)) {
				listeners.put(binder, new ListenerDeathRecipient(this, l));
			}
		}
	}

	@Override
	public final void setHipsEnabled(boolean enabled) {
		Preferences.setBoolean("enable_hips_service", enabled);
	}

	@Override
	public final List getActions() {
		List result = new ArrayList();
		for (NotifyLevel lvl : NotifyLevel.allLevels.getLevels()) {
			SDKAction a = new SDKAction();
			// Levels are reported as SDK actions; for example, level 1 is reported as 0.
			a.action = PrivacyServiceImpl.fromPrivacyAction(lvl.getLevel());
			a.labelRes = lvl.getLabelRes();
			a.descriptionRes = lvl.getDescriptionRes();
			result.add(a);
		}
		return result;
	}

	@Override
	public final void unregisterListener(IDefaultActionListener l) {
		synchronized (listeners) {
			listeners.remove(l.asBinder());
		}
	}

	@Override
	public final void setSuEnabled(boolean enabled) {
		Preferences.setBoolean("enable_su_service", enabled);
	}

	@Override
	public final boolean isHipsEnabled() {
		return Preferences.getBoolean("enable_hips_service");
	}

	@Override
	public final boolean isSuEnabled() {
		return Preferences.getBoolean("enable_su_service");
	}
}
