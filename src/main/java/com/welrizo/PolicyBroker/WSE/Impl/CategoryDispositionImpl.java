/*
 * Holds one versioned category disposition owned by a role: a localized name and description, an
 * action, a keyword-blocking flag, bandwidth settings and a set of blocked file types. Every value
 * sits in a field object tied to the view's undo stack, and every getter or setter first checks
 * readability or writability through the base class. loadFrom and saveTo move the same fields
 * under matching property-bag keys. Adding and removing blocked file types also keeps each file
 * type's reference count in step, and deletion queues the matching releases into the bulk
 * operation.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.BulkOperationImpl;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.VersionedObjectCreationData;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.LocString;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.BoolField;
import com.welrizo.PolicyBroker.Utils.EnumField;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.LocStringField;
import com.welrizo.PolicyBroker.Utils.VersionedObjectInternalCollectionField;
import com.welrizo.PolicyBroker.WSE.BandwidthOptimization;
import com.welrizo.PolicyBroker.WSE.ICategoryDisposition;
import com.welrizo.PolicyBroker.WSE.ICategoryDispositionData;
import com.welrizo.PolicyBroker.WSE.IFileType;
import com.welrizo.PolicyBroker.WSE.IRole;
import com.welrizo.PolicyBroker.WSE.Utils.BandwidthOptimizationField;

import java.lang.reflect.Field;

public final class CategoryDispositionImpl extends
      VersionedObjectBase<ICategoryDisposition.ID> implements
      ICategoryDisposition {

   /**
    * Carries the starting values for a new disposition into the second constructor, which receives
    * it as a plain Object and casts it back.
    */
   static final class CreationData extends VersionedObjectCreationData {
      CreationData(LocString name, ICategoryDispositionData.Action action,
            boolean blockKeywords, BandwidthOptimization bandwidth) {
         Name = name;
         Action = action;
         BlockKeywords = blockKeywords;
         Bandwidth = bandwidth;
      }
      final LocString Name;
      final ICategoryDispositionData.Action Action;
      final boolean BlockKeywords;
      final BandwidthOptimization Bandwidth;
   }

   /**
    * Builds an existing object with empty field objects; their values and m_OwnerID are filled
    * only when loadFrom runs.
    */
   public CategoryDispositionImpl(ViewImpl view,
         ICategoryDisposition.ID id) {
      super(view, id, InitialType.Existing);
      m_Name = new LocStringField(view.getUndoStack());
      m_Description = new LocStringField(view.getUndoStack());
      m_Action = new EnumField<ICategoryDispositionData.Action>(
            view.getUndoStack());
      m_BlockKeywords = new BoolField(view.getUndoStack());
      m_Bandwidth = new BandwidthOptimizationField(view.getUndoStack());
      m_BlockedFiledTypes = new VersionedObjectInternalCollectionField<IFileType, FileTypeImpl>(
            IFileType.class, view.getUndoStack());
   }

   /**
    * Builds a new object from CreationData: the description starts as an empty LocString and the
    * blocked file-type set starts empty.
    */
   public CategoryDispositionImpl(ViewImpl view,
         ICategoryDisposition.ID id, IPersistentObject.ID parent_id,
         Object creation_data) {
      super(view, id, InitialType.New);
      CreationData data = (CreationData) creation_data;

      // The parent ID must be a role ID; any other ID type fails this cast with
      // ClassCastException.
      m_OwnerID = (IRole.ID) parent_id;
      m_Name = new LocStringField(data.Name, view.getUndoStack());
      m_Description = new LocStringField(new LocString(""), view
            .getUndoStack());
      m_Action = new EnumField<ICategoryDispositionData.Action>(data.Action,
            view.getUndoStack());
      m_BlockKeywords = new BoolField(data.BlockKeywords, view.getUndoStack());
      m_Bandwidth = new BandwidthOptimizationField(data.Bandwidth, view
            .getUndoStack());
      m_BlockedFiledTypes = new VersionedObjectInternalCollectionField<IFileType, FileTypeImpl>(
            IFileType.class,view.getUndoStack());
   }

   @Override
   protected void loadFrom(PropertyBag bag) {
      super.loadFrom(bag);
      // The owner ID is read as an Integer under "OwnerID" and wrapped as a role ID.
      m_OwnerID = new IRole.ID(
            BagReader.Read(bag, "OwnerID", Integer.class).intValue());
      m_Name.reset(bag, "Name");
      m_Description.reset(bag, "Description");
      m_Action.reset(bag, "Action", ICategoryDispositionData.Action.values());
      m_BlockKeywords.reset(bag, "BlockKeywords");
      // Bandwidth settings span three bag keys, which must match the three used in saveTo.
      m_Bandwidth.reset(bag, "BandwidthBlockType",
            "BandwidthUseDefaultBandwidth", "BandwidthLimit");
      m_BlockedFiledTypes.reset(bag, "BlockedFileTypes");
   }

   @Override
   public void saveTo(PropertyBag bag, boolean changes_only) {
      // changes_only reaches only the base class; the field writers below take no such flag.
      super.saveTo(bag, changes_only);
      m_Name.writeToBag(bag, "Name");
      m_Description.writeToBag(bag, "Description");
      m_Action.writeToBag(bag, "Action");
      m_BlockKeywords.writeToBag(bag, "BlockKeywords");
      m_Bandwidth.writeToBag(bag, "BandwidthBlockType",
            "BandwidthUseDefaultBandwidth", "BandwidthLimit");
      m_BlockedFiledTypes.writeToBag(bag, "BlockedFileTypes");
   }

   public IVersionedObject getOwner() {
      return getView().getObject(m_OwnerID);
   }
   public String getName() {
      ensureReadable();
      // Returns only the text for the view's default language; getLocName returns every language.
      return m_Name.getValue().get(getView().getDefaultLanguage());
   }
   public void setName(String name) {
      ensureWritable();
      // The plain-string setters wrap the text in a new LocString, so one call replaces the whole
      // localized value.
      m_Name.setValue(new LocString(name));
   }
   public LocString getLocName() {
      ensureReadable();
      return m_Name.getValue();
   }
   public void setLocName(LocString name) {
      ensureWritable();
      m_Name.setValue(name);
   }

   public String getDescription() {
      ensureReadable();
      return m_Description.getValue().get(getView().getDefaultLanguage());
   }
   public void setDescription(String dsc) {
      ensureWritable();
      m_Description.setValue(new LocString(dsc));
   }
   public LocString getLocDescription() {
      ensureReadable();
      return m_Description.getValue();
   }
   public void setLocDescription(LocString dsc) {
      ensureWritable();
      m_Description.setValue(dsc);
   }
   public ICategoryDispositionData.Action getAction() {
      ensureReadable();
      return m_Action.getValue();
   }
   public void setAction(ICategoryDispositionData.Action new_action) {
      ensureWritable();
      m_Action.setValue(new_action);
   }
   public ICollection<IFileType> getBlockedFileTypes() {
      ensureReadable();
      return m_BlockedFiledTypes.getClientInterface(getView());
   }
   public void addBlockedFileType(IFileType fileType) throws CheckoutFailure {
      ensureWritable();
      // The argument must be a FileTypeImpl; the reference count is raised before the add, so if
      // reference throws, the set is left unchanged.
      FileTypeImpl impl = (FileTypeImpl) fileType;
      impl.reference(this, 1);
      m_BlockedFiledTypes.add(impl);
   }
   public void removeBlockedFileType(IFileType fileType)
         throws CheckoutFailure {
      ensureWritable();
      FileTypeImpl impl = (FileTypeImpl) fileType;
      // Returning early for a file type not in the set stops the reference count from being
      // lowered without a matching earlier raise.
      if (!m_BlockedFiledTypes.contains(impl))
         return;
      impl.reference(this, -1);
      m_BlockedFiledTypes.remove(impl);
   }
   public boolean getBlockKeywords() {
      ensureReadable();
      return m_BlockKeywords.getValue();
   }

   public void setBlockKeywords(boolean new_val) {
      ensureWritable();
      m_BlockKeywords.setValue(new_val);
   }

   public BandwidthOptimization getBandwidthOptimization() {
      ensureReadable();
      return m_Bandwidth.getValue();
   }

   public void setBandwidthOptimization(BandwidthOptimization new_val) {
      ensureWritable();
      m_Bandwidth.setValue(new_val);
   }

   @Override
   protected void beforeDelete(BulkOperationImpl op) {
      super.beforeDelete(op);
      // Queues one -1 reference per blocked file type into the bulk operation, so the releases
      // take effect together with the delete.
      for (IFileType ft : m_BlockedFiledTypes.getClientInterface(getView())) {
         FileTypeImpl ft_impl = (FileTypeImpl) ft;
         op.internalAddForReference(ft_impl, this, -1);
      }
   }
   @Override
   protected FieldBase doGetField(Field fld) throws IllegalAccessException {
      // Reads the reflected field's value on this instance and casts it to FieldBase, so fld must
      // name one of the field-object members.
      return (FieldBase) fld.get(this);
   }

   private IRole.ID m_OwnerID;
   private final LocStringField m_Name;
   private final LocStringField m_Description;
   private final EnumField<ICategoryDispositionData.Action> m_Action;
   private final BoolField m_BlockKeywords;
   private final BandwidthOptimizationField m_Bandwidth;
   private final VersionedObjectInternalCollectionField<IFileType, FileTypeImpl> m_BlockedFiledTypes;
}
