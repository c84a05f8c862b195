/*
 * Gives the two vendor constants their wire numbers, used for ReportEvent field 6.
 */
package com.zenralix.security.service.message;

import com.a.a.k;

public enum Vendor {
	 XIAOMI(0),
	 LBE(1);

	@SuppressWarnings("unused")
	private static k internalValueMap = new VendorMap(); 

	  public final int getNumber()
	    {
	      return this.value;
	    }

	  public static Vendor forNumber(int value)
	  {
	    // Default returns null for unknown numbers. Case 1 has no body, so it leaves the switch
	    // and reaches return LBE. Example: 1 gives LBE, 2 gives null.
	    switch (value) {
	    default:
	      return null;
	    case 0:
	      return XIAOMI;
	    case 1:
	    }
	    return LBE;
	  }

	private final int value;
	
	private Vendor(int value) {
		this.value = value;
	}
}
