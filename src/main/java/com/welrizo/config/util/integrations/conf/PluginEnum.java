/*
 * Maps plugin names to constants, each giving a deployment package name that is its own name in
 * lower case, except NONE.
 */
package com.welrizo.config.util.integrations.conf;

public enum PluginEnum {

    ISA {

        public String getDeploymentPackage() {
            return "ISA".toLowerCase();
        }
    },

    INK {

        public String getDeploymentPackage() {
            return "INK".toLowerCase();
        }
    },

    SQD {

        public String getDeploymentPackage() {
            return "SQD".toLowerCase();
        }
    },

    CTX {

        public String getDeploymentPackage() {
            return "CTX".toLowerCase();
        }
    },

    FW1 {

        public String getDeploymentPackage() {
            return "FW1".toLowerCase();
        }
    },

    NONE {

        public String getDeploymentPackage() {
            // Unlike the other constants, NONE keeps its name in upper case.
            return "NONE";
        }
    };

    public abstract String getDeploymentPackage();

    /**
     * Matching ignores case, so "sqd" yields SQD; any unmatched string, null included, yields
     * NONE.
     */
    public static PluginEnum asEnum(String str) {
        for (PluginEnum me : values()) {
            if (me.name().equalsIgnoreCase(str)) return me;
        }

        return NONE; // default to the NONE value for ending up here.
    }
}
