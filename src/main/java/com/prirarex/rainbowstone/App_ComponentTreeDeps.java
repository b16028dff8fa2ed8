/*
 * Declares an empty final class with no members, marked to silence unused warnings.
 */
package com.prirarex.rainbowstone;

@SuppressWarnings("unused")
public final class App_ComponentTreeDeps {
}
