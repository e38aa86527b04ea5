package com.welrizo.PolicyBroker;

/** 
 * Catch-all invalid object manipulation (like duplicated names, etc.). 
 */
public class InvalidOperation extends Exception {

}
