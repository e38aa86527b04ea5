package com.welrizo.config.components.constants;

/**
 * Keys of the customer contact information. None is known, so the lists are empty.
 */
public interface CustomerContactInfoConst {
    /**
     * Empty arrays rather than null, so loops over the keys simply do nothing.
     */
    public static final String[] STR_KEYS = {};
    public static final String[] BOOL_KEYS = {};
}
