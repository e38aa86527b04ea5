package com.welrizo.config.util.misc;

/**
 * An entry of EimMainProperties' web list; only the type is used.
 */
public class WsUrl {
}
