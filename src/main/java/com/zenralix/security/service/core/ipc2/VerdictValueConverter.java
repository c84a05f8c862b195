/*
 * Empty implementation of com.a.a.k, stored by Verdict as internalValueMap.
 */
package com.zenralix.security.service.core.ipc2;

final class VerdictValueConverter implements com.a.a.k {
	VerdictValueConverter() {
	}
}
