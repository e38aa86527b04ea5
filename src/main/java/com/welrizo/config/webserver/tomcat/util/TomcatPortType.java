/*
 * Lists the Tomcat port kinds, with each constant overriding getDisplayName to return a fixed
 * label; main prints every label in declaration order.
 */
package com.welrizo.config.webserver.tomcat.util;

public enum TomcatPortType {
	HTTP {
		@Override
		public String getDisplayName() {
			return "TOMCAT_HTTP";
		}
	},
	HTTPS {
		@Override
		public String getDisplayName() {
			return "TOMCAT_HTTPS";
		}		
	},
	AJP {
		@Override
		public String getDisplayName() {
			return "TOMCAT_AJP_PORT";
		}	
	},
	SERVER {
		@Override
		public String getDisplayName() {
			return "TOMCAT_SERVER_PORT";
		}	
	},
	OTHER {
		@Override
		public String getDisplayName() {
			return "OTHER";
		}	
	};
	
	/**
	 * Abstract, so every constant must supply its own body that returns its label.
	 */
	public abstract String getDisplayName();
	
	public static void main(String[] args) {
		for (TomcatPortType portType : TomcatPortType.values()) {
			System.out.println("type is:" + portType.getDisplayName());
		}
	}
}
