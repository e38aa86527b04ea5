/*
 * Exposes a get/set pair for a ComponentData subclass instance.
 */
package com.welrizo.config.components.data;

public interface ConfigurableComponent<T extends ComponentData> {
  
  public T  getDataObject();
  
  public void setDataObject(T dataObject);

}
