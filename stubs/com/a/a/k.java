// Stands in for the renamed protobuf-lite Internal.EnumLiteMap; the code implements it with no members.
package com.a.a;

public interface k {
}
