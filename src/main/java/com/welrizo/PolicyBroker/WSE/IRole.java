/*
 * Declares a role in a tree of roles that owns networks, directory objects, policies, categories,
 * file types, protocols, dispositions, sets, lists and notifications. Most owned kinds have a
 * getter returning an ICollection and an add method that returns the new item, throwing
 * InvalidOperation when the call is refused. Name-bearing kinds have two add overloads, one taking
 * a String and one a LocString. The lock and the two templates have getters only.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.INamedObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.InvalidOperation;
import com.welrizo.PolicyBroker.LocString;
import com.welrizo.PolicyBroker.TypeMap;

@SuppressWarnings({"JavaDoc"})
public interface IRole extends INamedObject, IVersionedObject {

	public static final short TypeValue = TypeMap.getTypeIdOf (IRole.class);

	// getParent and getSubRoles give the two directions of the role tree, and new children are
	// created through addSubRole with a precedence.
	IRole getParent ();

	IRoleLock getLock ();

	ICollection<IRole> getSubRoles ();

	IRole addSubRole (String name, int precedence)
	throws InvalidOperation;

	IRole addSubRole (LocString locName, int precedence) throws InvalidOperation;

	int getPrecedence ();

	void setPrecedence (int precedence);

	ReportingPermissions getReportingPermissions ();

	void setReportingPermissions (ReportingPermissions value);

	ICollection<INetwork> getNetworks ();

	// A network is created from its IP range alone; INetwork.setName supplies its name.
	INetwork addNetwork (IPRange range)
	throws InvalidOperation;

	ICollection<IDirectoryObject> getDirectoryObjects ();

	// A directory object is created from its account kind and path; its name is set separately
	// through IDirectoryObject.setName.
	IDirectoryObject addDirectoryObject (IDirectoryObject.Account account,
	                                     String path)
	throws InvalidOperation;

	ICollection<IPolicy> getPolicies ();

	IPolicy addPolicy (String name)
	throws InvalidOperation;

	IPolicy addPolicy (LocString locName)
		throws InvalidOperation;

	ICollection<ICategory> getCategories ();

	// parent names the existing category the new one goes under; flags is a raw int whose bits are
	// not defined here.
	ICategory addCategory (ICategory parent, String name, int flags)
	throws InvalidOperation;

	ICategory addCategory (ICategory parent, LocString locName, int flags)
		throws InvalidOperation;

	ICollection<ICatToRC> getCatToRCs ();

	// Category-to-risk-class links are set and unset by the category and risk class pair rather
	// than added, and each call returns the affected link. removeCatToRC instead drops a link
	// object directly.
	ICatToRC setCatToRC (ICategory category, IRiskClass riskClass);

	ICatToRC unsetCatToRC (ICategory category, IRiskClass riskClass);

	void removeCatToRC (ICatToRC catRCLink);

	ICollection<IFileType> getFileTypes ();

	IFileType addFileType (String name, int flags)
	throws InvalidOperation;

	IFileType addFileType (LocString locName, int flags)
		throws InvalidOperation;

	ICollection<IFileExtensionSet> getFileExtensionSets ();

	// An extension set is created for one file type, and extensions are then added to it by name.
	IFileExtensionSet addFileExtensionSet (IFileType fileType)
	throws InvalidOperation;

	ICollection<IProtocol> getProtocols ();

	// A protocol is created inside a parent group and given an int protocol ID alongside its name.
	IProtocol addProtocol (IProtocolGroup parent, String name, int protocolID)
	throws InvalidOperation;

	IProtocol addProtocol (IProtocolGroup parent, LocString locName, int protocolID)
		throws InvalidOperation;

	ICategorySetTemplate getCategorySetTemplate ();

	ICollection<ICategorySet> getCategorySets ();

	ICategorySet addCategorySet (String name)
	throws InvalidOperation;

	ICategorySet addCategorySet (LocString locName)
		throws InvalidOperation;

	ICollection<ICategoryDisposition> getCategoryDispositions ();

	// Creating a category disposition fixes its action, keyword evaluation flag and bandwidth
	// optimization in the same call.
	ICategoryDisposition addCategoryDisposition(
		String name,
		ICategoryDispositionData.Action action,
		boolean keywordEvaluation,
		BandwidthOptimization bandwidthOptimization)
	throws InvalidOperation;

	ICategoryDisposition addCategoryDisposition(
		LocString locName,
		ICategoryDispositionData.Action action,
		boolean keywordEvaluation,
		BandwidthOptimization bandwidthOptimization)
	throws InvalidOperation;

	ICollection<IProtocolGroup> getProtocolGroups ();

	IProtocolGroup addProtocolGroup (String name, int protocolGroupID)
	throws InvalidOperation;

	IProtocolGroup addProtocolGroup (LocString locName, int protocolGroupID)
		throws InvalidOperation;

	IProtocolSetTemplate getProtocolSetTemplate ();

	ICollection<IProtocolSet> getProtocolSets ();

	IProtocolSet addProtocolSet (String name)
	throws InvalidOperation;

	IProtocolSet addProtocolSet (LocString locName)
		throws InvalidOperation;

	ICollection<IProtocolDisposition> getProtocolDispositions ();

	// Mirrors addCategoryDisposition, with a log flag in place of keyword evaluation.
	IProtocolDisposition addProtocolDisposition (
		String name,
		IProtocolDispositionData.Action action,
		boolean log,
		BandwidthOptimization bandwidthOptimization)
	throws InvalidOperation;

	IProtocolDisposition addProtocolDisposition (
			LocString locName,
			IProtocolDispositionData.Action action,
			boolean log,
			BandwidthOptimization bandwidthOptimization)
		throws InvalidOperation;

	ICollection<IYesList> getYesLists ();

	IYesList addYesList (String url)
	throws InvalidOperation;

	IYesList addYesList (LocString locName)
		throws InvalidOperation;

	ICollection<IRiskClass> getRiskClasses ();

	IRiskClass addRiskClass (String name, int riskClassID)
	throws InvalidOperation;

	IRiskClass addRiskClass (LocString locName, int riskClassID)
		throws InvalidOperation;

	ICollection<IKeyword> getKeywords ();

	// Keywords, recategorized URLs, unfiltered URLs and category notifications are each created
	// for one given category; protocol notifications are created for one protocol.
	IKeyword addKeyword (ICategory category)
	throws InvalidOperation;

	ICollection<IRecategorizedUrl> getRecategorizedUrls ();

	IRecategorizedUrl addRecategorizedUrl (ICategory to)
	throws InvalidOperation;

	ICollection<IUnfilteredUrl> getUnfilteredUrls ();

	IUnfilteredUrl addUnfilteredUrl (ICategory from)
	throws InvalidOperation;

	ICollection<ICategoryNotification> getCategoryNotifications ();

	ICategoryNotification addCategoryNotification (ICategory category)
	throws InvalidOperation;

	ICollection<IProtocolNotification> getProtocolNotifications ();

	IProtocolNotification addProtocolNotification (IProtocol protocol)
	throws InvalidOperation;

	final class ID extends IVersionedObject.ID {

		public ID (int val) {
			super (TypeValue, val);
		}
	}

	ID getID ();
}
