package com.zenralix.security.service.message;

import com.a.a.b;
import com.a.a.d;
import com.a.a.i;
import com.a.a.p;
import com.google.protobuf.ExtensionRegistryLite;

public final class HeaderBuilder extends i {
	HeaderBuilder() {
	}

	// Every tag is unknown here and skipped; tag 0 or a false skip ends the parse.
	private HeaderBuilder parseFields(d input) {
		while (true) {
			int tag = input.a();
			if (tag == 0 || !input.b(tag))
				return this;
		}
	}

	@Override
	public final b a(d input, ExtensionRegistryLite registry) {
		return parseFields(input);
	}

	@Override
	public final p b(d input, ExtensionRegistryLite registry) {
		return parseFields(input);
	}

	public final HeaderBuilder mergeFrom(Header prototype) {
		return this;
	}

	@Override
	public final i c() {
		return new HeaderBuilder();
	}

	public final Header build() {
		return new Header('\0');
	}
}
