/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.welrizo.config.util.misc;

public class Resolver {
}
