/*
 * Parses a dotted version string into up to five numeric parts (major, minor, maintenance, service
 * pack, hotfix) plus a beta tag, kept as the strings given. Every setter checks its value with
 * Integer.parseInt and throws NumberFormatException on bad input, so an object built without an
 * exception holds only numeric parts. Parts missing from the string keep their "0" defaults.
 * toString and getWsVersion print four and three parts.
 */
package com.welrizo.config.version;

import java.util.StringTokenizer;

public class Version {
    
    /**
     * Defaults the beta tag to "0", which counts as a numeric beta rather than "RELEASE".
     */
    public Version(String productVersion) {
        this(productVersion, "0");
    }

    /**
     * Tokens are assigned in order, and any past the fifth are ignored. "7.5.0.0.0007" gives major
     * "7", minor "5", maintenance "0", service pack "0" and hotfix "0007". An empty string or one
     * of only dots has no tokens and throws NumberFormatException.
     */
    public Version(String productVersion, String betaVersion) {
        StringTokenizer tokens = new StringTokenizer(productVersion, ".");
        if (tokens.countTokens() == 0) {
            throw new NumberFormatException("Invalid product version: " + productVersion);
        }
        
        if (tokens.hasMoreTokens()) {
            setMajor(tokens.nextToken());
        }
        if (tokens.hasMoreTokens()) {
            setMinor(tokens.nextToken());
        }
        if (tokens.hasMoreTokens()) {
            setMaintenance(tokens.nextToken());
        }
        if (tokens.hasMoreTokens()) {
            setServicePack(tokens.nextToken());
        }
        if (tokens.hasMoreTokens()) {
            setHotfix(tokens.nextToken());
        }
        setBeta(betaVersion);
    }

    /**
     * Three parts only, so "7.1.0.0.0007" yields "7.1.0", the form matched against the
     * unsupported-version list.
     */
    public String getWsVersion() {
        return getMajor() + "." + getMinor() + "." + getMaintenance();
    }

    /**
     * Leaves out the hotfix and the beta tag.
     */
    public String toString() {
        return getMajor() + "." + getMinor() + "." + getMaintenance() + "." + getServicePack();
    }
    
    public void setMajor(String major) {
        // Validation is conducted by parsing the number itself.
        Integer.parseInt(major);

        this.major = major;
    }

    public String getMajor() {
        return major;
    }

    public void setMinor(String minor) {
        // Validation is conducted by parsing the number itself.
        Integer.parseInt(minor);

        this.minor = minor;
    }

    public String getMinor() {
        return minor;
    }

    public void setMaintenance(String maintenance) {
        // Validation is conducted by parsing the number itself.
        Integer.parseInt(maintenance);

        this.maintenance = maintenance;
    }

    public String getMaintenance() {
        return maintenance;
    }

    public void setServicePack(String servicePack) {
        // Validation is conducted by parsing the number itself.
        Integer.parseInt(servicePack);

        this.servicePack = servicePack;
    }

    public String getServicePack() {
        return servicePack;
    }

    public void setHotfix(String hotfix) {
        // Validation is conducted by parsing the number itself.
        Integer.parseInt(hotfix);

        this.hotfix = hotfix;
    }

    public String getHotfix() {
        return hotfix;
    }

    /**
     * "RELEASE" is accepted in any case and stored as given. Any other value must parse as an int.
     */
    public void setBeta(String beta) {
        // Validation is conducted by parsing the number itself.
        if (!beta.equalsIgnoreCase("RELEASE")) {
            Integer.parseInt(beta);
        }

        this.beta = beta;
    }

    public String getBeta() {
        return beta;
    }
    
    /**
     * Parts absent from the parsed string stay "0", so "7.5" compares as 7.5.0.0.
     */
    private String major = "0";
    private String minor = "0";
    private String maintenance = "0";
    private String servicePack = "0";
    private String hotfix = "0";
    private String beta = "0";
    
}
