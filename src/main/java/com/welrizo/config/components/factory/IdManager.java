package com.welrizo.config.components.factory;

import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.product.ProductUtil;
import com.welrizo.config.util.system.OsProperties;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 
 * This Class will be used to hold the IDs for each component. For example, if
 * reporting will have only log server installed then the getReportingComponentIds()
 * method will return an arraylist containing the Id of logserver
 *  
 */
public class IdManager
{

	/**
	 * Component ids run from 1240 to 1281. MAIN is 1276 and POLICY_BROKER is 1277, so the
	 * constants are not declared in numeric order.
	 */
	public final static int	POLICY_SERVER				= 1240;

	public final static int	USER_SERVICE				= 1241;
	
	public final static int EIM_SERVER					= 1242;

	public final static int	RTA							= 1243;

	public final static int	XID							= 1244;

	public final static int	NA							= 1245;

	public final static int	MANAGER						= 1246;

	public final static int	DB_MANAGER					= 1247;

	public final static int	LOG_SERVER					= 1248;

	public final static int	RADIUS_AGENT				= 1249;

	public final static int	SNMP						= 1250;

	public final static int	E_DIRECTORY					= 1251;

	public final static int	FILTERING_PLUGIN			= 1252;

	public final static int	DOWNLOADER					= 1253;

	public final static int	WEBUI						= 1254;

	public final static int	SHARED_FILES				= 1255;

	public final static int	SUPPORT_FILES				= 1256;

	public final static int	CPM_SERVER					= 1257;

	public final static int	CPM_REPORTER				= 1258;

	public final static int	CPM_CDS						= 1259;

	public final static int	CPM_AGENT					= 1260;

	public final static int	CPM_EXPLORER				= 1261;

	public final static int	EIM_EXPLORER				= 1262;

	public final static int	AUTH_SERVER					= 1263;
	
	public static final int EIM_REPORTING				= 1264;

	public static final int DB_DOWNLOADER           	= 1265;

    public static final int MUX_SERVER					= 1266;
    
    public static final int EIM_REPORTER            	= 1267;

    public static final int REPORTER_SHARED             = 1268;

    public static final int REPORTER_DOCS				= 1269;

    public static final int DTF_AGENT					= 1270;

    public static final int WISP_PROXY_SERVER           = 1271;

    public final static int	EIM_DOCS					= 1272;

    public final static int	CPM_DOCS					= 1273;
    
    public final static int USAGE_MONITOR				= 1274;
    
    public final static int INTEGRATION_SERVICE         = 1275;
    
    public final static int POLICY_BROKER				= 1277;

	public final static int	MAIN						= 1276;

	public final static int	LINKING_SERVICE				= 1278;

	public final static int POLICY_DB					= 1279;
	
	public static final int	SYNC_SERVICE					= 1280;
	
	public static final int	DAS_SERVICE					= 1281;

	/**
	 * @return All the ids in the products that can be installed/upgraded
	 */
	public static ArrayList<Integer> getAllComponentIds()
	{
		// The Welrizo ids go first and SNMP is appended last.
		ArrayList<Integer> idList = new ArrayList<Integer>();

		idList.addAll(0, getWelrizoComponentIds());
		idList.add(new Integer(SNMP));
		return idList;
	}

	/**
	 * This is to get all the components from Policy/Reporting
	 */
	public static ArrayList<Integer> getAllProductComponentIds()
	{
		// A set is used because the reporting and EIM lists can share ids. The result order is
		// unspecified.
		HashSet<Integer> set = new HashSet<Integer>();
		// The brand property is compared ignoring case. A missing property throws here if
		// getString returns null.
		if (GenericPropertyCollector.getString("main.installer.brand").equalsIgnoreCase("Bluecoat")){
			set.addAll(getBlueCoatComponentIds());				
		}
		else{
			set.addAll(getReportingComponentIds());
			set.addAll(getEIMComponentIds());
		}
		return new ArrayList<Integer>(set);
	}
	
	/**
	 * This is to support Blue Coat Reporter products.
	 * Returns the shared and reporting components plus the Integration Service.
	 */
	public static ArrayList<Integer> getBlueCoatComponentIds(){
		// Shared ids are listed first, then reporting ids, then the Integration Service.
		ArrayList<Integer> idList = new ArrayList<Integer>();
		idList.addAll(getSharedComponentIds());
		idList.addAll(getReportingComponentIds());
		idList.add(INTEGRATION_SERVICE);
		return idList;
		
	}


	/**
	 * Adds all the ids that a Policy Server will have. This way, we can search
	 * through the componentmanager, find all components having these ids, and
	 * select them.
	 */
	public static ArrayList<Integer> getPolicyPrimaryComponentIds()
	{
		// Unlike the light list, this one includes Policy Broker, and it comes first.
		ArrayList<Integer> idList = new ArrayList<Integer>();

		idList.add(new Integer(POLICY_BROKER));
		idList.add(new Integer(POLICY_SERVER));
		idList.add(new Integer(USER_SERVICE));
		idList.add(new Integer(USAGE_MONITOR));
		idList.add(new Integer(DAS_SERVICE));
		idList.add(new Integer(EIM_SERVER));		

		return idList;
	}

	/**
	 * This make up a light PS installtion.
	 * Note that Policy Broker will not be part of the list
	 */
	public static ArrayList<Integer> getPolicyLightComponentIds()
	{
		ArrayList<Integer> idList = new ArrayList<Integer>();

		idList.add(new Integer(POLICY_SERVER));
		idList.add(new Integer(USER_SERVICE));
		idList.add(new Integer(USAGE_MONITOR));
		idList.add(new Integer(DAS_SERVICE));
		idList.add(new Integer(EIM_SERVER));

		return idList;
	}

	
	/**
	 * Returns the filtering agents
	 */
	public static ArrayList<Integer> getFilteringOnlyComponentIds()
	{
		ArrayList<Integer> idList = new ArrayList<Integer>();
		idList.add(new Integer(EIM_SERVER));

		return idList;
	}
	/**
	 * Returns the Network Agent component only
	 */
	public static ArrayList<Integer> getNAOnlyComponentIds()
	{
		ArrayList<Integer> idList = new ArrayList<Integer>();
		idList.add(new Integer(NA));

		return idList;
	}

	/**
	 * Provides the components for an SMB install.
	 */
	public static ArrayList<Integer> getSMBComponents()
	{
		// XID is added only on Windows. The reporting ids are added last and are empty on other
		// platforms.
		ArrayList<Integer> idList = new ArrayList<Integer>();
		idList.addAll(getSharedComponentIds());
		idList.add(new Integer(EIM_SERVER));
		idList.add(new Integer(NA));
		if (OsProperties.isWindows())
			idList.add(new Integer(XID));
		idList.addAll(getReportingComponentIds());
		return idList;
	}

	public static ArrayList<Integer> getTypicalReportingComponentIds()
	{
		ArrayList<Integer> idList = new ArrayList<Integer>();
		// Log Server is added only on Windows, so this list and getReportingComponentIds are empty
		// elsewhere.
		if (OsProperties.isWindows())
		{
			idList.add(new Integer(LOG_SERVER));
		}
		return idList;
	}

	public static ArrayList<Integer> getReportingComponentIds()
	{
		ArrayList<Integer> idList = new ArrayList<Integer>();
		idList.addAll(getTypicalReportingComponentIds());
		return idList;
	}


	public static ArrayList<Integer> getTypicalEIMComponentIds()
	{
		ArrayList<Integer> idList = new ArrayList<Integer>();
		// Shared ids come first, followed by the EIM server, Network Agent, Usage Monitor and Sync
		// Service.
		idList.addAll(getSharedComponentIds());
		idList.add(new Integer(EIM_SERVER));
		idList.add(new Integer(NA));
        idList.add(new Integer(USAGE_MONITOR));
		idList.add(new Integer(SYNC_SERVICE));
		return idList;
	}

	/**
	 * Get all components that are necessary for a full EIM install
	 */
	public static ArrayList<Integer> getEIMComponentIds()
	{
		ArrayList<Integer> idList = new ArrayList<Integer>();

		idList.addAll(getTypicalEIMComponentIds());
		idList.add(new Integer(FILTERING_PLUGIN));
		idList.add(new Integer(RADIUS_AGENT));
		idList.add(new Integer(E_DIRECTORY));
        idList.add(new Integer(AUTH_SERVER));
        idList.add(new Integer(WISP_PROXY_SERVER));
        // DAS_SERVICE is added here and may also come from callers that merge the policy lists, so
        // those callers should deduplicate.
        idList.add(new Integer(DAS_SERVICE));
        if (OsProperties.isWindows())
        {
        idList.add(new Integer(DTF_AGENT));
        idList.add(new Integer(LINKING_SERVICE));	
        }
		// This is a second Windows check, separate from the one above. XID appears after DTF Agent
		// and Linking Service.
		if (OsProperties.isWindows())
			idList.add(new Integer(XID));

		//Integration Service
		if(ProductUtil.isWelrizoBlueCoat()){
			idList.add(new Integer(INTEGRATION_SERVICE));
		}
		return idList;
	}

	/**
	 * Returns an arraylist of components for a typical CPM install. On Windows
	 * this includes CPM Server, CDS, Agent and Reporter.
	 */
	public static ArrayList<Integer> getTypicalCPMComponentIds()
	{
		ArrayList<Integer> idList = new ArrayList<Integer>();
		idList.addAll(getSharedComponentIds());

		// Off Windows, a typical CPM install contains only the shared ids.
		if (OsProperties.isWindows())
		{
			idList.add(new Integer(CPM_SERVER));
			idList.add(new Integer(CPM_CDS));
			idList.add(new Integer(CPM_AGENT));
			idList.add(new Integer(CPM_REPORTER));
		}
		return idList;
	}

	public static ArrayList<Integer> getCPMComponentIds()
	{
		ArrayList<Integer> idList = new ArrayList<Integer>();
		idList.addAll(getTypicalCPMComponentIds());
		return idList;
	}

	/**
	 * Gets the component ids shared by all products.
	 */
	public static ArrayList<Integer> getSharedComponentIds()
	{
		// MANAGER and RTA are inserted at index 0 in turn, giving the order RTA, MANAGER,
		// POLICY_SERVER, POLICY_BROKER, USER_SERVICE.
		ArrayList<Integer> idList = new ArrayList<Integer>();
		idList.add(new Integer(POLICY_SERVER));
		idList.add(new Integer(POLICY_BROKER));
		idList.add(new Integer(USER_SERVICE));
		idList.add(0, new Integer(MANAGER));
		idList.add(0, new Integer(RTA));
		return idList;
	}

	public static ArrayList<Integer> getWelrizoComponentIds()
	{
		ArrayList<Integer> idList = new ArrayList<Integer>();
		idList.add(new Integer(WEBUI));
		idList.add(new Integer(REPORTER_SHARED));
		idList.add(new Integer(REPORTER_DOCS));
		idList.add(new Integer(CPM_DOCS));
		idList.add(new Integer(EIM_DOCS));
		idList.add(new Integer(SUPPORT_FILES));
		idList.add(new Integer(SHARED_FILES));
		return idList;
	}
}
