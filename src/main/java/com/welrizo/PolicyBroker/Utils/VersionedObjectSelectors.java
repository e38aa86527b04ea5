/*
 * Supplies VersionedObjectSelector predicates and ways to combine them. The basic tests are
 * readability, owner ID and exact ID, and and, or and not combine them. The owner and exact tests
 * compare only the integer part of an ID. and and or build right-nested chains. The combined
 * selectors rely on Java's short-circuit && and ||, so a later selector is not evaluated once the
 * result is decided.
 */
package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;

public final class VersionedObjectSelectors {
	public final static class AndSelector
		implements VersionedObjectSelector {
		
		public AndSelector(VersionedObjectSelector lhs, VersionedObjectSelector rhs) {
			m_LHS = lhs;
			m_RHS = rhs;			
		}
		
		public boolean matches(VersionedObjectBase obj) {
			// When lhs fails, rhs is never consulted.
			return m_LHS.matches(obj) && m_RHS.matches(obj);
		}
		
		private VersionedObjectSelector m_LHS;
		private VersionedObjectSelector m_RHS;
	}

	public final static class OrSelector
		implements VersionedObjectSelector {
		
		public OrSelector(VersionedObjectSelector lhs, VersionedObjectSelector rhs) {
			m_LHS = lhs;
			m_RHS = rhs;			
		}
		
		public boolean matches(VersionedObjectBase obj) {
			// When lhs matches, rhs is never consulted.
			return m_LHS.matches(obj) || m_RHS.matches(obj);
		}
		
		private VersionedObjectSelector m_LHS;
		private VersionedObjectSelector m_RHS;
	}

	public final static class NotSelector
		implements VersionedObjectSelector {
		
		public NotSelector(VersionedObjectSelector arg) {
			m_Arg = arg;
		}
		
		public boolean matches(VersionedObjectBase obj) {
			return !m_Arg.matches(obj);
		}
		
		private VersionedObjectSelector m_Arg;
	}	
	
	
	
	public final static class AllSelector
		implements VersionedObjectSelector {

		public boolean matches(VersionedObjectBase obj) {
			// "All" means every readable object: it matches only when the status contains CanRead.
			return obj.getStatus().contains(IVersionedObject.Status.CanRead);
		}
		
		public static AllSelector get() {
			return s_Instance;
		}
	
		private AllSelector() {}
		
		/**
		 * One shared instance is enough because the selector holds no state.
		 */
		private static AllSelector s_Instance =
			new AllSelector();
		
	}
	
	private final static class OwnerSelector
		implements VersionedObjectSelector {

		OwnerSelector(IVersionedObject.ID id) {
			// Only the integer value is kept, so the match compares values and not ID types.
			m_ParentID = id.getValue();
		}
		
		public boolean matches(VersionedObjectBase obj) {
			int parent = obj.getOwner().getID().getValue();
			return parent == m_ParentID;
		}
		
		private int m_ParentID;
	}
	
	private final static class ExactSelector
		implements VersionedObjectSelector {

		ExactSelector(IVersionedObject.ID id) {
			m_ObjectID = id.getValue();
		}
		
		public boolean matches(VersionedObjectBase obj) {
			return obj.getID().getValue() == m_ObjectID;
		}
		
		private int m_ObjectID;
	}
	
	public static VersionedObjectSelector getAllSelector() {
		return AllSelector.get();
	}
	
	public static VersionedObjectSelector getOwnerSelector(IVersionedObject.ID id) {
		return new OwnerSelector(id);
	}
	
	public static VersionedObjectSelector getExactSelector(IVersionedObject.ID id) {
		return new ExactSelector(id);
	}
	
	/**
	 * Builds a right-nested chain. For and(a, b, c): tail starts as c; at i=1 it becomes And(b,
	 * c); the result is And(a, And(b, c)). With no extra arguments, arg1 is returned unchanged.
	 */
	public static VersionedObjectSelector and(VersionedObjectSelector arg1, VersionedObjectSelector ... args) {
		if(args.length == 0)
			return arg1;
		
		VersionedObjectSelector tail = args[args.length - 1];
		
		for(int i = args.length - 1; i > 0; --i) {
			tail = new AndSelector(args[i - 1], tail);
		}
		
		return new AndSelector(arg1, tail);
	}

	/**
	 * Same nesting as and, but built from OrSelector. For example, or(a, b, c) gives Or(a, Or(b,
	 * c)).
	 */
	public static VersionedObjectSelector or(VersionedObjectSelector arg1, VersionedObjectSelector ... args) {
		if(args.length == 0)
			return arg1;
		
		VersionedObjectSelector tail = args[args.length - 1];
		
		for(int i = args.length - 1; i > 0; --i) {
			tail = new OrSelector(args[i - 1], tail);
		}
		
		return new OrSelector(arg1, tail);
	}
	
	public static VersionedObjectSelector not(VersionedObjectSelector arg) {
		return new NotSelector(arg);
	}

	/**
	 * The private constructor means the class is never instantiated; only its static factories are
	 * used.
	 */
	private VersionedObjectSelectors() {}
}
