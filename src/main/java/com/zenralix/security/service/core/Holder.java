/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.zenralix.security.service.core;

public final class Holder
{
}
