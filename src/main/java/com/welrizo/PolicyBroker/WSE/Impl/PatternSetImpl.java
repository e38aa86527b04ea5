/*
 * Shared base for objects that hold two ordered lists: plain strings and RegEx patterns. Each list
 * is an undo-stack-backed sequence field. Subclasses fix the ID type, pass the initial type
 * through, and call super in loadFrom, saveTo and doGetField. The bag keys are SimpleValue and
 * RegExValue, each read and written with the same parser.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.ISequence;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.Utils.DirectSequenceField;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.WSE.IPatternSet;
import com.welrizo.PolicyBroker.WSE.RegEx;

import java.lang.reflect.Field;

abstract
class PatternSetImpl<IDType extends IVersionedObject.ID>
    extends VersionedObjectBase<IDType>
    implements IPatternSet
{
    public PatternSetImpl(ViewImpl view, IDType id, InitialType type)
    {
        super(view, id, type);
        m_URLs = new DirectSequenceField<String, String>(view.getUndoStack());
        m_Patterns = new DirectSequenceField<RegEx, RegEx>(view.getUndoStack());
    }

    public @Override final void addString(String value)
    {
        // Empty strings are rejected before the write check, so an empty value throws
        // IllegalArgumentException even on a non-writable object; a null value throws
        // NullPointerException here.
        if (value.length() == 0)
            throw new IllegalArgumentException("value must not be empty");
        ensureWritable();
        m_URLs.append(value);
    }

    public @Override final void removeString(int idx)
    {
        ensureWritable();
        // Removes by position; later entries shift toward the front as the sequence field defines.
        m_URLs.remove(idx);
    }

    public @Override final ISequence<String> getStringSequence()
    {
        ensureReadable();
        return m_URLs.getClientInterface();
    }

    /**
     * Unlike addString, the pattern is not checked before it is appended.
     */
    public @Override final void addRegEx(RegEx pattern)
    {
        ensureWritable();
        m_Patterns.append(pattern);
    }

    public @Override final void removeRegEx(int idx)
    {
        ensureWritable();
        m_Patterns.remove(idx);
    }

    public @Override final ISequence<RegEx> getRegExSequence()
    {
        ensureReadable();
        return m_Patterns.getClientInterface();
    }

    protected @Override void loadFrom(PropertyBag bag)
    {
        super.loadFrom(bag);
        m_URLs.reset(bag, "SimpleValue", StringParser.getInstance());
        m_Patterns.reset(bag, "RegExValue", RegExParser.getInstance());
    }

    public @Override void saveTo(PropertyBag bag, boolean changes_only)
    {
        super.saveTo(bag, changes_only);
        m_URLs.writeToBag(bag, "SimpleValue", StringParser.getInstance());
        m_Patterns.writeToBag(bag, "RegExValue", RegExParser.getInstance());
    }

    /**
     * Handles only fields declared in this class; subclasses route these fields here because they
     * are private to PatternSetImpl.
     */
    protected @Override FieldBase doGetField(Field fld)
        throws IllegalAccessException
    {
        return (FieldBase)fld.get(this);
    }

    /**
     * Holds the plain string entries, saved under SimpleValue.
     */
    private final DirectSequenceField<String, String> m_URLs;
    private final DirectSequenceField<RegEx, RegEx> m_Patterns;
}
