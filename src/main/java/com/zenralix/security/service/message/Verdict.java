/*
 * Maps five verdict constants to the ints 0 to 4 that ScanResult writes and that its builder reads
 * back.
 */
package com.zenralix.security.service.message;

import com.a.a.k;

public enum Verdict {
	ADWARE(0), NONADWARE(1), BLOCKFAIL(2), EXCEPTION(3), NOXMARK(4);
	private Verdict(int value)
	{
		value_ = value;
	}
	public static Verdict forNumber(int i)
	{
		// Any other int, such as 5 or -1, gives null.
		switch(i)
		{
		default:
			return null;

		case 0: // '\0'
			return ADWARE;

		case 1: // '\001'
			return NONADWARE;

		case 2: // '\002'
			return BLOCKFAIL;

		case 3: // '\003'
			return EXCEPTION;

		case 4: // '\004'
			return NOXMARK;
		}
	}
	public final int getNumber()
	{
		return value_;
	}

	private final int value_;
	private static k internalValueMap = new VerdictMap();
}
