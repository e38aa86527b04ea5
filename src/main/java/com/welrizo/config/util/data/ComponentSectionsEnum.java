/*
 * Lists the 30 components the configuration code knows about. Each constant supplies a section
 * name, a config file name and an ordering number through three abstract methods that every
 * constant overrides. WelrizoComponentsProperties lowercases each section name to build its
 * section map and the "<section>.select" lookup. For each selected constant it puts priority() as
 * a TreeMap key with the config file name as the value. The first eleven constants return fixed
 * numbers 0 to 10, while every later one asks
 * ComponentQueueUtil.getInstance().getNextQueuePosition() on each call, so their numbers are
 * decided when the map is built.
 */
package com.welrizo.config.util.data;

/**
 * Each constant ties a section name, used to build the "<section>.select" key, to a config file
 * name. priority() sets the order of that file in
 * WelrizoComponentsProperties.getConfigurationMap.
 */
public enum ComponentSectionsEnum {
	/**
	 * Section name "PolicyDB" is looked up as the lowercase key "policydb.select", so the case of
	 * the strings returned here does not affect lookups. Priority 0 puts its file first in the
	 * ascending configuration map whenever it is selected and no selected constant gets a lower
	 * number.
	 */
	POLICYDB{
		@Override
		public String getSectionName(){
			return "PolicyDB";
		}
		@Override
		public String getConfigFileName(){
			return "wbsn.policydb";
		}
		@Override
		public Integer priority(){
			return 0;
		}
	},

	POLICYBROKER{
		@Override
		public String getSectionName(){
			return "PolicyBroker";
		}
		@Override
		public String getConfigFileName(){
			return "wbsn.policybroker";
		}
		@Override
		public Integer priority(){
			return 1;
		}
	},

	POLICYSERVER{
		@Override
		public String getSectionName(){
			return "PolicyServer";
		}
		@Override
		public String getConfigFileName(){
			return "wbsn.policyserver";
		}
		@Override
		public Integer priority(){
			return 2;
		}
	},

	SHAREDFILES{
		@Override
		public String getSectionName(){
			return "SharedFiles";
		}
		@Override
		public String getConfigFileName(){
			return "wbsn.sharedfiles";
		}
		@Override
		public Integer priority(){
			return 3;
		}
	},

	USERSERVICE{
		@Override
		public String getSectionName(){
			return "UserService";
		}
		@Override
		public String getConfigFileName(){
			return "wbsn.userservice";
		}
		@Override
		public Integer priority(){
			return 4;
		}
	},

	FILTERINGSERVICE{
		@Override
		public String getSectionName(){
			return "FilteringService";
		}
		@Override
		public String getConfigFileName(){
			return "wbsn.filteringservice";
		}
		@Override
		public Integer priority(){
			return 5;
		}
	},

	NETWORKAGENT{
		@Override
		public String getSectionName(){
			// The section name differs from the file name: selection is read from "na.select",
			// while the file stays "wbsn.networkagent".
			return "na";
		}
		@Override
		public String getConfigFileName(){
			return "wbsn.networkagent";
		}
		@Override
		public Integer priority(){
			return 6;
		}
	},

	FILTERINGPLUGIN{
		@Override
		public String getSectionName(){
			return "FilteringPlugin";
		}
		@Override
		public String getConfigFileName(){
			return "wbsn.filteringplugin";
		}
		@Override
		public Integer priority(){
			return 7;
		}
	},

	REPORTERSHARED{
		@Override
		public String getSectionName(){
			// Already lowercase, so lowercasing by callers leaves it as "reportershared" and the
			// selection key is "reportershared.select".
			return "reportershared";
		}
		@Override
		public String getConfigFileName(){
			return "wbsn.reportershared";
		}
		@Override
		public Integer priority(){
			return 8;
		}
	},

	LOGSERVER{
		@Override
		public String getSectionName(){
			return "LogServer";
		}
		@Override
		public String getConfigFileName(){
			return "wbsn.logserver";
		}
		@Override
		public Integer priority(){
			return 9;
		}
	},

	MANAGER{
		@Override
		public String getSectionName(){
			return "Manager";
		}
		@Override
		public String getConfigFileName(){
			return "wbsn.manager";
		}
		@Override
		public Integer priority(){
			// 10 is the largest fixed priority; MANAGER is the last constant whose number is set
			// in this enum.
			return 10;
		}
	},

	AUTHSERVER{
		@Override
		public String getSectionName(){
			return "AuthServer";
		}
		@Override
		public String getConfigFileName(){
			return "wbsn.authserver";
		}
		@Override
		public Integer priority(){
			// The number is not fixed here: each call asks ComponentQueueUtil again.
			// getConfigurationMap calls priority() only for selected constants and in declaration
			// order, so if AUTHSERVER is selected it is asked first among the queue-based
			// constants. getConfigurationMapInReverse rebuilds the map and so asks again.
			return ComponentQueueUtil.getInstance().getNextQueuePosition();
		}
	},

	EDA {
		@Override
		public String getSectionName() {
			return "EDA";
		}

		@Override
		public String getConfigFileName() {
			return "wbsn.eda";
		}
		@Override
		public Integer priority(){
			// If the number returned here equals one already placed in the TreeMap by another
			// selected constant, TreeMap.put replaces that constant's file name with "wbsn.eda".
			return ComponentQueueUtil.getInstance().getNextQueuePosition();
		}
	},

	EIMDOCS {
		@Override
		public String getSectionName() {
			return "EIMDocs";
		}

		@Override
		public String getConfigFileName() {
			return "wbsn.eimdocs";
		}
		@Override
		public Integer priority(){
			return ComponentQueueUtil.getInstance().getNextQueuePosition();
		}
	},

	EXPLORER {
		@Override
		public String getSectionName() {
			return "Explorer";
		}

		@Override
		public String getConfigFileName() {
			return "wbsn.explorer";
		}
		@Override
		public Integer priority(){
			return ComponentQueueUtil.getInstance().getNextQueuePosition();
		}
	},

	REPORTER {
		@Override
		public String getSectionName() {
			return "Reporter";
		}

		@Override
		public String getConfigFileName() {
			return "wbsn.reporter";
		}
		@Override
		public Integer priority(){
			return ComponentQueueUtil.getInstance().getNextQueuePosition();
		}
	},

	INTEGRATIONSERVICE {
		@Override
		public String getSectionName() {
			return "IntegrationService";
		}

		@Override
		public String getConfigFileName() {
			return "wbsn.integrationservice";
		}
		@Override
		public Integer priority(){
			return ComponentQueueUtil.getInstance().getNextQueuePosition();
		}
	},

	LINKINGSERVICE {
		@Override
		public String getSectionName() {
			return "LinkingService";
		}

		@Override
		public String getConfigFileName() {
			return "wbsn.linkingservice";
		}
		@Override
		public Integer priority(){
			return ComponentQueueUtil.getInstance().getNextQueuePosition();
		}
	},

	RADIUSAGENT {
		@Override
		public String getSectionName() {
			// Selection key is "ra.select", a short form unlike the file name "wbsn.radiusagent".
			return "RA";
		}

		@Override
		public String getConfigFileName() {
			return "wbsn.radiusagent";
		}
		@Override
		public Integer priority(){
			return ComponentQueueUtil.getInstance().getNextQueuePosition();
		}
	},

	REPORTERDOCS {
		@Override
		public String getSectionName() {
			return "ReporterDocs";
		}

		@Override
		public String getConfigFileName() {
			return "wbsn.reporterdocs";
		}
		@Override
		public Integer priority(){
			return ComponentQueueUtil.getInstance().getNextQueuePosition();
		}
	},

	TRANSIENT {
		@Override
		public String getSectionName() {
			return "transient";
		}

		@Override
		public String getConfigFileName() {
			// The file name does not follow the section name: the "transient" section maps to
			// "wbsn.database", and getDataMap stores that pair.
			return "wbsn.database";
		}
		@Override
		public Integer priority(){
			return ComponentQueueUtil.getInstance().getNextQueuePosition();
		}
	},

	SNMP{
		@Override
		public String getSectionName(){
			return "SNMP";
		}
		@Override
		public String getConfigFileName(){
			return "wbsn.snmp";
		}
		@Override
		public Integer priority(){
			return ComponentQueueUtil.getInstance().getNextQueuePosition();
		}
	},




	USAGEMONITOR{
		@Override
		public String getSectionName(){
			return "UsageMonitor";
		}
		@Override
		public String getConfigFileName(){
			return "wbsn.usagemonitor";
		}
		@Override
		public Integer priority(){
			return ComponentQueueUtil.getInstance().getNextQueuePosition();
		}
	},

	WEBSETUP{
		@Override
		public String getSectionName(){
			return "WebSetup";
		}
		@Override
		public String getConfigFileName(){
			return "wbsn.websetup";
		}
		@Override
		public Integer priority(){
			return ComponentQueueUtil.getInstance().getNextQueuePosition();
		}
	},

	WISPPROXY{
		@Override
		public String getSectionName(){
			return "WispProxy";
		}
		@Override
		public String getConfigFileName(){
			return "wbsn.wispproxy";
		}
		@Override
		public Integer priority(){
			return ComponentQueueUtil.getInstance().getNextQueuePosition();
		}
	},

	DCAGENT{
		@Override
		public String getSectionName(){
			return "dcagent";
		}
		@Override
		public String getConfigFileName(){
			return "wbsn.dcagent";
		}
		@Override
		public Integer priority(){
			return ComponentQueueUtil.getInstance().getNextQueuePosition();
		}
	},

	MAIN{
		@Override
		public String getSectionName(){
			return "main";
		}
		@Override
		public String getConfigFileName(){
			return "wbsn.main";
		}
		@Override
		public Integer priority(){
			return ComponentQueueUtil.getInstance().getNextQueuePosition();
		}
	},

	DAS{
		@Override
		public String getSectionName(){
			// "Das".toLowerCase() yields "das", giving the selection key "das.select".
			return "Das".toLowerCase();
		}
		@Override
		public String getConfigFileName(){
			// Builds "wbsn." plus "das", giving "wbsn.das", the same shape the other constants
			// spell out in full.
			return "wbsn.".concat("Das".toLowerCase());
		}
		@Override
		public Integer priority(){
			return ComponentQueueUtil.getInstance().getNextQueuePosition();
		}
	},

	SYNCSERVICE{
		@Override
		public String getSectionName(){
			// Yields "syncservice", so selection is read from "syncservice.select" and the file is
			// "wbsn.syncservice".
			return "SyncService".toLowerCase();
		}
		@Override
		public String getConfigFileName(){
			return "wbsn.".concat("SyncService".toLowerCase());
		}
		@Override
		public Integer priority(){
			return ComponentQueueUtil.getInstance().getNextQueuePosition();
		}
	},

	RTM{
		@Override
		public String getSectionName(){
			// Yields "rtm", with key "rtm.select" and file "wbsn.rtm".
			return "RTM".toLowerCase();
		}
		@Override
		public String getConfigFileName(){
			return "wbsn.".concat("RTM".toLowerCase());
		}
		@Override
		public Integer priority(){
			return ComponentQueueUtil.getInstance().getNextQueuePosition();
		}
	};
	
	/**
	 * Callers lowercase this name and use it both as the key of the component data map and as the
	 * start of "<section>.select". Names must stay distinct after lowercasing, because getDataMap
	 * keys a HashMap on them and a clash would keep only one constant's file.
	 */
	public abstract String getSectionName();
	/**
	 * Stored as the value in both the component data map and the configuration map; TRANSIENT
	 * shows it need not match the section name.
	 */
	public abstract String getConfigFileName();
	/**
	 * Ordering key for getConfigurationMap's TreeMap: lower numbers come first there and last in
	 * getConfigurationMapInReverse. When two numbers are equal, only the file of the constant put
	 * later is kept.
	 */
	public abstract Integer priority();	
}
