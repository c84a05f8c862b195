// Stands in for the renamed protobuf-lite Internal.EnumLiteMap; the code implements it with no members
// (protobuf-java's demands findValueByNumber).
package com.a.a;

public interface k {
}
