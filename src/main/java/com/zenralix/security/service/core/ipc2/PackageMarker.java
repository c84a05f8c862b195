/*
 * Empty final class with no members, so it holds no state or behavior.
 */
package com.zenralix.security.service.core.ipc2;

public final class PackageMarker {
}
