/*
 * Collects the two AppInfo strings and their presence bits until build() copies them into a new
 * AppInfo. Values arrive either through mergeFrom(AppInfo) or through the int-keyed loop in
 * mergeFrom(d).
 */
package com.zenralix.security.service.message;

import com.a.a.b;
import com.a.a.d;
import com.a.a.i;
import com.a.a.p;
import com.google.protobuf.ExtensionRegistryLite;

public final class AppInfoBuilder extends i {
	private int bitField0_;
	private Object packageName_;
	private Object appName_;
	AppInfoBuilder() {
		packageName_ = "";
		appName_ = "";
	}
	private AppInfoBuilder mergeFrom(d input)
			{
		do
		{
			// Case 10 stores input.e() as the package name and case 18 stores it as the app name,
			// and a repeated value overwrites the earlier one. 10 and 18 equal (1 << 3) | 2 and (2
			// << 3) | 2, the same numbers 1 and 2 that AppInfo.a(e) uses.
			int i = input.a();
			switch(i)
			{
			case 0: // '\0'
				// end of input
				return this;

			default:
				if(!input.b(i))
					return this;
				break;

			case 10: // '\n'
				bitField0_ |= 1;
				packageName_ = input.e();
				break;

			case 18: // '\022'
				bitField0_ |= 2;
				appName_ = input.e();
				break;
			}
		} while(true);
	}
	static AppInfoBuilder access$000() {
		return new AppInfoBuilder();
	}
	@Override
	public final b a(d input, ExtensionRegistryLite registry)
			 {
		return mergeFrom(input);
	}
	public final AppInfoBuilder mergeFrom(AppInfo prototype)  {
		// This is an identity test: build() always returns a new AppInfo, so only
		// getDefaultInstance() itself is skipped.
		if(prototype != AppInfo.getDefaultInstance()) {
			if(prototype.hasPackageName()) {
				String packageName = prototype.getPackageName();
				if(packageName == null)
					throw new NullPointerException();
				bitField0_ |= 1;
				packageName_ = packageName;
			}
			if(prototype.hasAppName()) {
				String appName = prototype.getAppName();
				if(appName == null)
					throw new NullPointerException();
				bitField0_ |= 2;
				appName_ = appName;
			}
		}
		return this;
	}
	@Override
	public final i b() {
		super.b();
		packageName_ = "";
		// 0xfffffffe clears bit 1 and 0xfffffffd clears bit 2; for example, 3 becomes 2 and then
		// 0.
		bitField0_ &= 0xfffffffe;
		appName_ = "";
		bitField0_ &= 0xfffffffd;
		return this;
	}
	@Override
	public final p b(d input, ExtensionRegistryLite registry)
			{
		return mergeFrom(input);
	}
	@Override
	public final i c() {
		return new AppInfoBuilder().mergeFrom(build());
	}
	public final AppInfo build()
			{
		AppInfo appInfo = new AppInfo('\0');
		int i = 0;
		int j = bitField0_;
		if((j & 1) == 1)
			i |= 1;
		appInfo.packageName_ = packageName_;
		if((j & 2) == 2)
			i |= 2;
		appInfo.appName_ = appName_;
		appInfo.bitField0_ = i;
		return appInfo;
	}
}
