package com.welrizo.config.util.wiffle;

/**
 * One installed file as reported to the Policy Server by PolicyServerAPI.sendVersionInfo.
 */
public class FileInfo {

	private String fileName;
	private String version;
	/**
	 * The file's MD5 digest as text; set by the caller, not computed here.
	 */
	private String md5;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}
}
