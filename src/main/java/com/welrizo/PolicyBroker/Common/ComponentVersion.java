/*
 * Records a component's four-part implementation version plus two tables of named specification
 * ranges, and tests whether two components are compatible. The tables live in m_Specs at the
 * indexes given by the Exposed and Required constants. Every constructor calls initSpecs before
 * any addSpec or stream read touches the tables. reqMatches checks one name from this object's
 * Required table against the other object's Exposed table. saveTo writes the version, the table
 * count and each table's name and range pairs, and the stream constructor reads the same layout
 * back.
 */
package com.welrizo.PolicyBroker.Common;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents the implemented specifications data. 
 */
public final class ComponentVersion implements IXDRSerializable
{
	public static final int Exposed = 0; // implemented, available for use by others
	public static final int Required = 1; // implemented specs use these also
	
	private final int m_ImplMajor, m_ImplMinor, m_ImplRelease, m_ImplBuild;	

	public static final class SpecDescriptor
	{
		public final String Name;
		public final int Dir;
		public final int MinCompatible;
		public final int Current;
		
		public SpecDescriptor(String name, int dir, int min, int cur)
		{
			Name = name;
			Dir = dir;
			MinCompatible = min;
			Current = cur;
		}
	}
	
	/**
	 * A closed interval from m_MinCompatible to m_Current, both ends included. The no-argument
	 * form gives [-1,-1].
	 */
	private static final class Range implements IXDRSerializable
	{
		private final int m_MinCompatible, m_Current;
		
		Range(int min, int cur)
		{
			m_MinCompatible = min;
			m_Current = cur;
		}
		
		Range()
		{
			m_MinCompatible = -1;
			m_Current = -1;
		}
		
		Range(XDRInputStream str) throws IOException
		{
			m_MinCompatible = str.readInt();
			m_Current = str.readInt();
		}
		
		boolean includes(int val)
		{
			return val >= m_MinCompatible && val <= m_Current;
		}
		
		/**
		 * True when low..high and this range share at least one value. For example, [3,5] against
		 * [5,9] shares 5, while [3,4] against [5,9] shares nothing.
		 */
		boolean overlaps(int low, int high)
		{
			return low <= m_Current && high >= m_MinCompatible;
		}
		
		boolean overlaps(Range rhs)
		{
			return overlaps(rhs.m_MinCompatible, rhs.m_Current);
		}

		@Override
		public void saveTo(XDROutputStream str) throws IOException
		{
			XDRWriter.Write(str, m_MinCompatible);
			XDRWriter.Write(str, m_Current);
		}

		@Override
		public String toString()
		{
			return "[" + m_MinCompatible + "," + m_Current + "]";
		}
	}
	
	public ComponentVersion(int impl_major, int impl_minor, int impl_release, int impl_build)
	{
		m_ImplMajor = impl_major;
		m_ImplMinor = impl_minor;
		m_ImplRelease = impl_release;
		m_ImplBuild = impl_build;
		initSpecs();
	}
	
	public ComponentVersion(int impl_major, int impl_minor, int impl_release, int impl_build, SpecDescriptor[] specs)
	{
		this(impl_major, impl_minor, impl_release, impl_build);
		
		for (SpecDescriptor desc : specs)
			addSpec(desc.Name, desc.Dir, desc.MinCompatible, desc.Current);
	}
	
	public ComponentVersion(XDRInputStream str) throws IOException
	{
		m_ImplMajor = str.readInt();
		m_ImplMinor = str.readInt();
		m_ImplRelease = str.readInt();
		m_ImplBuild = str.readInt();
		
		initSpecs();
		
		int count = str.readInt();
		
		// Stops at the smaller of the stream's table count and the two tables made by initSpecs. A
		// count of 1 therefore fills only the Exposed table.
		for (int i = 0; i < Math.min(count, m_Specs.size()); ++i)
		{
			int size = str.readInt();
			
			for (int j = 0; j < size; ++j)
			{
				String name = str.readString();
				Range range = new Range(str);
				m_Specs.get(i).put(name, range);
			}			
		}		
	}
	
	public void addSpec(String name, int dir, int min_compat, int current)
	{
		// dir indexes m_Specs directly, so only Exposed (0) or Required (1) are valid; any other
		// value makes List.get throw. A name that is already present has its range replaced.
		m_Specs.get(dir).put(name, new Range(min_compat, current));
	}
	
	public void removeSpec(String name, int dir)
	{
		m_Specs.get(dir).remove(name);
	}
	
	/**
	 * A name this component does not require always matches, and a required name the other side
	 * does not expose never matches. For example, required [2,4] against exposed [4,7] matches
	 * through 4, but exposed [5,7] does not.
	 */
	public boolean reqMatches(String name, ComponentVersion ver)
	{
		Range req_range = m_Specs.get(Required).get(name);
		if (req_range == null)
			return true; // our required version range includes endless range of the future
		
		Range exp_range = ver.m_Specs.get(Exposed).get(name);
		if (exp_range == null)
			return false; // no implementation of the requested interface in the other process

		return exp_range.overlaps(req_range);
	}

	@Override
	public void saveTo(XDROutputStream str) throws IOException
	{
		XDRWriter.Write(str, m_ImplMajor);
		XDRWriter.Write(str, m_ImplMinor);
		XDRWriter.Write(str, m_ImplRelease);
		XDRWriter.Write(str, m_ImplBuild);
		
		// This count is always 2, because only initSpecs adds to m_Specs and each constructor
		// calls it exactly once.
		XDRWriter.Write(str, m_Specs.size());
		
		for (Map<String, Range> specs : m_Specs)
		{
			XDRWriter.Write(str, specs.size());
			
			for (Map.Entry<String, Range> spec : specs.entrySet())
			{
				XDRWriter.Write(str, spec.getKey());
				XDRWriter.Write(str, spec.getValue());				
			}
		}		
	}
		
	private void initSpecs()
	{
		m_Specs.add(new HashMap<String, Range>());
		m_Specs.add(new HashMap<String, Range>());
	}
	
	/**
	 * Field initializers run before any constructor body, so this list already exists when
	 * initSpecs appends to it, even though it is declared after the constructors.
	 */
	private final List<Map<String, Range>> m_Specs = new ArrayList<Map<String, Range>>();
	
	@Override
	public String toString()
	{
		String buf = "";
		
		buf += "Implementation: " + m_ImplMajor + "." + m_ImplMinor + "." + m_ImplRelease + "." + m_ImplBuild;
		
		// The headings are indexed by table position, so their order must match Exposed first,
		// then Required.
		String[] names = { "\nExposed specifications\n", "\nRequired specifications\n" };
		
		for (int i = 0; i < m_Specs.size(); ++i)
		{
			buf += names[i];
			
			for (Map.Entry<String, Range> pRange : m_Specs.get(i).entrySet())
			{
				buf += pRange.getKey() + ": " + pRange.getValue() + " ";
			}
		}
		
		buf += "\n";
		
		return buf;
	}
}
