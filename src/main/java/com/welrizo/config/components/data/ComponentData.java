/*
 * Base for component data objects that keep a selected flag and a configured flag and hand
 * loading, saving and property mapping to XMLComponentDataWrapper. Subclasses supply
 * getComponentName.
 */
package com.welrizo.config.components.data;

import com.welrizo.config.components.misc.XMLComponentDataWrapper;

import java.io.File;

public abstract class ComponentData {
  
  boolean  select;
  boolean  configured;
  
  /**
   * Field initializers run before the constructor body, so the constructor sees this system
   * property's value.
   */
  String                  file    = System.getProperty("data.driven.input.file");
  
  XMLComponentDataWrapper xmlWrapper;

  /**
   * Only a non-empty path naming an existing file gets read, through load(); in every other case
   * the wrapper receives an empty path and load() is not called.
   */
  public ComponentData(){
    if ( file != null && file.length() != 0 ){
      File fil = new File(file);
      
      if (fil.exists()){
        xmlWrapper = new XMLComponentDataWrapper(file);
        load();
      }else{
        xmlWrapper = new XMLComponentDataWrapper("");        
      }
    }else{
      xmlWrapper = new XMLComponentDataWrapper(""); 
    }
  }
  
  public abstract String getComponentName();
  
  public void save(){
    xmlWrapper.saveComponent(this);  
  }
  
  public void load(){
    xmlWrapper.populateComponent(this);
  }
  
  public void mapPropertiesToComponent(){
    XMLComponentDataWrapper.mapPropertiesToComponent(this);
  }
  
  public void mapComponentToProperties(){
    XMLComponentDataWrapper.mapComponentToProperties(this);
  }
  

  public boolean isSelect() {
    return select;
  }

  
  public void setSelect(boolean select) {
    this.select = select;
  }

  public boolean isConfigured() {
    return configured;
  }

  public void setConfigured(boolean configured) {
    this.configured = configured;
  }

}
