/*
 * Memberless implementation of k, instantiated as Vendor's internalValueMap.
 */
package com.zenralix.security.service.message;

import com.a.a.k;

final class VendorMap implements k
{
}
