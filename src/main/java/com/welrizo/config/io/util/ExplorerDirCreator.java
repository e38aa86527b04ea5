/*
 * Creates a fixed set of ten folders under the webroot subfolder of a given base directory,
 * covering session, image, template, temporary and empty areas.
 */
package com.welrizo.config.io.util;

import com.welrizo.config.util.io.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExplorerDirCreator implements DirCreator {
	
	public ExplorerDirCreator() {
	}

	public void createFolders(String targetPath) {
		List<String> pathList = new ArrayList<String>();
		pathList.add("webroot" + File.separator + "cgi-bin" + File.separator + "session");
		pathList.add("webroot" + File.separator + "common" + File.separator + "images");
		pathList.add("webroot" + File.separator + "Explorer" + File.separator + "empty");
		pathList.add("webroot" + File.separator + "Explorer" + File.separator + "fop" + File.separator + "tmp");
		pathList.add("webroot" + File.separator + "Explorer" + File.separator + "images");
		pathList.add("webroot" + File.separator + "Explorer" + File.separator + "images" + File.separator + "dtl");
		pathList.add("webroot" + File.separator + "Explorer" + File.separator + "templates");
		pathList.add("webroot" + File.separator + "Explorer" + File.separator + "windowfiles");
		pathList.add("webroot" + File.separator + "session");
		pathList.add("webroot" + File.separator + "User_Image");
		
		// Each relative path is appended to targetPath with the platform separator, so "webroot"
		// plus "session" becomes targetPath/webroot/session. Whatever makeDirs reports is ignored.
		for(String path : pathList){
			FileUtil.makeDirs(targetPath + File.separator + path);
		}
		
	}

}
