/*
 * Models one versioned category in a tree of categories, owned by a role, with a localized name
 * and description, a parent ID and an external ID. A parent ID of zero marks a top-level category.
 * The parent's reference count follows the link: it is raised when a child is created with a
 * parent, moved between parents by setParent, and released when the child is deleted. Deleting a
 * category also queues every category whose parent it is for deletion in the same bulk operation.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.BulkOperationImpl;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.VersionedObjectCreationData;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.LocString;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.IDField;
import com.welrizo.PolicyBroker.Utils.LocStringField;
import com.welrizo.PolicyBroker.Utils.VersionedObjectSelector;
import com.welrizo.PolicyBroker.Utils.VersionedObjectSelectors;
import com.welrizo.PolicyBroker.WSE.ICategory;
import com.welrizo.PolicyBroker.WSE.IRole;

import java.lang.reflect.Field;

public final class CategoryImpl extends VersionedObjectBase<ICategory.ID>
      implements ICategory {

   /**
    * Matches a category only when getParent returns this very instance (==), not merely an equal
    * one.
    */
   static final class ParentCategorySelector implements VersionedObjectSelector {
      ParentCategorySelector(ICategory parent) {
         m_Parent = parent;
      }
      public boolean matches(VersionedObjectBase obj) {
         ICategory parent_cat=((ICategory)obj).getParent();
         return parent_cat == m_Parent;
      }
      private final ICategory m_Parent;
   };

   /**
    * Supplies the starting values for a new category; the external ID stays mutable so it can be
    * set through setExternalID after construction.
    */
   static final class CreationData extends VersionedObjectCreationData {
      CreationData(int parent_id, LocString name, int ext_id) {
         ParentID = parent_id;
         Name = name;
         ExternalID = ext_id;
      }
      @Override
      public int extractExternalID() {
         return ExternalID;
      }
      @Override
      public void setExternalID(int ext_id) {
         ExternalID = ext_id;
      }
      final int ParentID; // zero means no parent
      final LocString Name;
      int ExternalID;
   }

   /**
    * Field objects start empty here and get their values from loadFrom.
    */
   public CategoryImpl(ViewImpl view, ICategory.ID id) {
      super(view, id, InitialType.Existing);
      m_ParentID = new IDField<ICategory.ID>(view.getUndoStack());
      m_Name = new LocStringField(view.getUndoStack());
      m_Description = new LocStringField(view.getUndoStack());
   }

   public CategoryImpl(ViewImpl view, ICategory.ID id,
         IPersistentObject.ID owner_id, Object creation_data)
         throws CheckoutFailure {
      super(view, id, InitialType.New);

      CreationData data = (CreationData) creation_data;

      m_OwnerID = (IRole.ID) owner_id;
      m_ParentID = new IDField<ICategory.ID>(new ICategory.ID(data.ParentID),
            view.getUndoStack());
      m_Name = new LocStringField(data.Name, view.getUndoStack());
      m_Description = new LocStringField(new LocString(""), view
            .getUndoStack());
      m_ExternalID = data.ExternalID;

      // A new child with a nonzero parent ID raises that parent's reference count right away.
      if (m_ParentID.getValue().getValue() != 0) {
         VersionedObjectBase parent = getView().getObject(m_ParentID.getValue());
         parent.reference(this, 1);
      }
   }

   @Override
   protected void loadFrom(PropertyBag bag) {
      super.loadFrom(bag);
      m_OwnerID = new IRole.ID(
            BagReader.Read(bag, "OwnerID", Integer.class).intValue());
      m_Name.reset(bag, "Name");
      // The parent ID is read together with the category type value, so the stored number becomes
      // a category ID.
      m_ParentID.reset(bag, "ParentID", ICategory.TypeValue);
      m_Description.reset(bag, "Description");
      // The external ID is a plain int, not an undo-tracked field, so it is read straight from the
      // bag.
      m_ExternalID = BagReader.Read(bag, "ExternalID", Integer.class).intValue();
   }

   @Override
   public void saveTo(PropertyBag bag, boolean changes_only) {
      super.saveTo(bag, changes_only);
      m_Name.writeToBag(bag, "Name");
      m_ParentID.writeToBag(bag, "ParentID");
      m_Description.writeToBag(bag, "Description");
      // With no field object to track changes, the external ID is written only on full saves.
      if (!changes_only)
         bag.insert("ExternalID", m_ExternalID);
   }

   public IVersionedObject getOwner() {
      ensureReadable();
      return getView().getObject(m_OwnerID);
   }
   public String getName() {
      ensureReadable();
      return m_Name.getValue().get(getView().getDefaultLanguage());
   }
   public void setName(String name) {
      ensureWritable();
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

   public int getExternalID() {
      ensureReadable();
      return m_ExternalID;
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

   // null if the object is top-most in category hierarchy
   public ICategory getParent() {
      ensureReadable();
      // Parent ID 0 gives null instead of a lookup.
      return m_ParentID.getValue().getValue() != 0 ?
    		  (ICategory) getView().getObject(m_ParentID.getValue()):null;
   }
   /**
    * Moves the child between parents in one bulk operation before updating the ID; for example,
    * moving from parent 3 to 8 queues -1 on 3 and +1 on 8, then stores 8, and passing null stores
    * ID 0.
    */
   public void setParent(ICategory parent) throws CheckoutFailure {
      ensureWritable();
      CategoryImpl current = (CategoryImpl) getView().getObject(m_ParentID.getValue());
      CategoryImpl new_one = (CategoryImpl) parent;
      BulkOperationImpl bulk = new BulkOperationImpl();
      // current is null for a top-level category, so only the new parent gets a reference.
      if (current != null)
         bulk.internalAddForReference(current, this, -1);
      if (new_one != null)
         bulk.internalAddForReference(new_one, this, 1);
      getView().perform(bulk);
      if (new_one != null)
         m_ParentID.setValue(new_one.getID());
      else
    	 m_ParentID.setValue(new ICategory.ID(0));
   }

   @Override
   public void beforeDelete(BulkOperationImpl op) {
      super.beforeDelete(op);
      // Combines the all-objects selector with the parent check, so only categories whose direct
      // parent is this one match.
      VersionedObjectSelector sel=VersionedObjectSelectors.and(VersionedObjectSelectors.getAllSelector(),
    		                                                   new ParentCategorySelector(this));
      // Scans every category in the view and queues each direct child for deletion in the same
      // operation.
      for (VersionedObjectBase cat : getView().findType(ICategory.class)) {
         if (sel.matches(cat))
            op.addForDelete(cat);
      }
      // release the reference held on the parent
      if (m_ParentID.getValue().getValue() != 0) {
         CategoryImpl parent = (CategoryImpl) getView().getObject(m_ParentID.getValue());
         op.internalAddForReference(parent, this, -1);
      }
   }
   @Override
   protected FieldBase doGetField(Field fld) throws IllegalAccessException {
      return (FieldBase) fld.get(this);
   }

   private IRole.ID m_OwnerID;
   private final IDField<ICategory.ID> m_ParentID;
   private final LocStringField m_Name;
   private final LocStringField m_Description;
   private int m_ExternalID;
}
