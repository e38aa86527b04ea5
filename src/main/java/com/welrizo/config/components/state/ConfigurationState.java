package com.welrizo.config.components.state;

/**
 * This class is a singleton class. It defines a boolean property
 * which says if the installation status is ON or OFF.
 */
public class ConfigurationState {

    private boolean        on;
    private static ConfigurationState configurationState;

    /**
     * Not set anywhere before first use, so it starts as false.
     */
    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    private ConfigurationState() {
    }
    /**
     * Singleton pattern for ConfigurationState.class
     * @return static singleton ConfigurationState object
     */
    public static ConfigurationState getInstance(){
        // Lazy creation without locking; access is assumed to happen from a single thread.
        if (configurationState == null){
            configurationState = new ConfigurationState();
        }
        return configurationState;
    }
    
    /**
     * Manual demonstration that the same shared instance keeps the value between calls.
     */
    public static void main(String[] args){
        getInstance().setOn(true);
        System.out.println("Status:" + getInstance().isOn());
        getInstance().setOn(false);
        System.out.println("Status:" + getInstance().isOn());
  }


}
