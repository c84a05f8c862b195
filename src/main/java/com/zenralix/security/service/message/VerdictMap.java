package com.zenralix.security.service.message;

import com.a.a.k;

/**
 * Held by Verdict.internalValueMap and declares no members of its own.
 */
final class VerdictMap implements k {
	VerdictMap()
	{
	}
}
