package com.welrizo.config.io.util;

/**
 * Creates the folders a product needs under a given base directory.
 */
public interface DirCreator {

	/**
	 * Creates important folders needed by product. 
	 * @param targetPath	Specifies a base directory such as C:\Websense\Websense
	 */
	public void createFolders(String targetPath);
}
