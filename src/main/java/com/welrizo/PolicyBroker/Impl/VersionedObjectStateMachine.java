/*
 * Tracks the life-cycle state of one versioned object and routes each operation to behaviour that
 * depends on that state. Each State constant owns one handler with no fields. Some methods
 * delegate straight to the current handler. The others take the State the handler returns and pass
 * it to changeState, which runs the new handler's enter hook before storing it. Handlers reach the
 * owning object only through the INotify callbacks, and they record or remove restore points in
 * the shared UndoStack, which revert reads back. Callers construct the machine with an
 * InitialType, then drive it through check-outs, submit, revert, update and advance.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.IAcl;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.IVersionedObject.Status;
import com.welrizo.PolicyBroker.ProgrammerError;

import java.util.EnumSet;

final class VersionedObjectStateMachine 
{
	
	/**
	 * One constant per life-cycle state. Each constant holds a single handler instance shared by
	 * every machine, which works because none of the handler classes has fields and all per-object
	 * data arrives through the This argument.
	 */
	enum State
	{
		Deleted( new StateDeleted() ),
		Obsolete( new StateObsolete() ),
		Current( new StateCurrent() ),
		CheckedOutForAdd( new StateCheckedOutForAdd() ),
		CheckedOutForEdit( new StateCheckedOutForEdit() ),
		CheckedOutForDelete( new StateCheckedOutForDelete() ),
		AddedCheckedOutForDelete( new StateAddedCheckedOutForDelete() );

		State( StateBase s )
		{
			m_State = s;
		}

		StateBase Iface()
		{
			return m_State;
		}

		private final StateBase m_State;
	}
	
	
	/**
	 * Chooses the starting state in the constructor: Existing starts as Obsolete, New starts as
	 * CheckedOutForAdd.
	 */
	enum InitialType
	{
		Existing,
		New
	}
	
	
	/**
	 * Callbacks into the owning object. The export methods cast this same reference to
	 * VersionedObjectBase, so the implementation passed in must also be one.
	 */
	interface INotify
	{
		/**
		 * Asked only by the Obsolete handler's update: true moves the machine to Current, false
		 * moves it to Deleted.
		 */
		boolean onUpdate();

		/**
		 * Called at the start of revert in CheckedOutForEdit, CheckedOutForDelete and
		 * AddedCheckedOutForDelete, before the saved state is read and even when none is found.
		 */
		void onRevert();

		void onMadeCurrent();

		void onMadeObsolete();

		void onMadeDeleted();

		/**
		 * Used instead of onUpdateAclForExisting while the object is CheckedOutForAdd, and only
		 * the add list is passed.
		 */
		void onSetAclForNew( IAcl acl );

		void onUpdateAclForExisting( IAcl add_acl, IAcl remove_acl );

		void onPrepareReference(CheckoutData chk, VersionedObjectBase source, int count);

		void onPrepareEdit( CheckoutData chk );

		void onPrepareDelete( CheckoutData chk );
	}
	
	
	
	
	/**
	 * m_Current is still null here, so the first enter hook sees a null previous state. Obsolete's
	 * enter uses that to skip its notification and undo-stack removal for an object that is only
	 * being loaded.
	 */
	VersionedObjectStateMachine( InitialType init_type, INotify notify, UndoStack undo_stack )
	{
		m_Notify = notify;
		m_UndoStack = undo_stack;
		changeState( init_type == InitialType.Existing ? State.Obsolete : State.CheckedOutForAdd );
	}

	
	/**
	 * Throws ProgrammerError while Obsolete. Deleted and both delete check-out states give an
	 * empty set.
	 */
	EnumSet< IVersionedObject.Status > getStatus()
	{
		return m_Current.Iface().getStatus( this );
	}

	
	/**
	 * Only CheckedOutForAdd, CheckedOutForEdit and CheckedOutForDelete write to the submission, as
	 * a new, an edited and a deleted object respectively.
	 */
	void export( Submission sub )
	{
		m_Current.Iface().export( this, sub );
	}

	void prepareReference(CheckoutData chk, VersionedObjectBase source, int count)
	{
		m_Current.Iface().prepareReference( this, chk, source, count);
	}

	void prepareEdit( CheckoutData chk )
	{
		m_Current.Iface().prepareEdit( this, chk );
	}

	void prepareDelete( CheckoutData chk )
	{
		m_Current.Iface().prepareDelete( this, chk );
	}

	void updateAcl( IAcl add_acl, IAcl remove_acl )
	{
		m_Current.Iface().updateAcl( this, add_acl, remove_acl );
	}
	
	
	/**
	 * CheckedOutForAdd returns Deleted directly, while the edit and delete check-out states return
	 * the state saved in the undo stack. A state that returns itself, e.g. Deleted, leaves the
	 * machine unchanged, because changeState ignores same-state moves.
	 */
	void revert()
	{
		changeState( m_Current.Iface().revert( this ) );
	}

	/**
	 * CheckedOutForAdd and CheckedOutForEdit go to Current, both delete check-outs go to Deleted,
	 * and Current goes to Obsolete.
	 */
	void submit()
	{
		changeState( m_Current.Iface().submit( this ) );
	}

	void update()
	{
		changeState( m_Current.Iface().update( this ) );
	}

	/**
	 * Only Current changes, to Obsolete; every other state returns itself.
	 */
	void advance()
	{
		changeState( m_Current.Iface().advance( this ) );
	}

	void checkOutForEdit()
	{
		changeState( m_Current.Iface().checkOutForEdit( this ) );
	}

	void checkOutForDelete()
	{
		changeState( m_Current.Iface().checkOutForDelete( this ) );
	}

	/**
	 * True only in CheckedOutForAdd. Once a new object is checked out for delete, this reports
	 * false.
	 */
	boolean isNewState()
	{
		return m_Current == State.CheckedOutForAdd;
	}
	
	
	
	/**
	 * End state: every transition returns Deleted, and every preparation, ACL change or check-out
	 * throws ProgrammerError.
	 */
	private static final class StateDeleted implements StateBase
	{
		/**
		 * Notifies the owner before removing this machine from the undo stack; Current's enter
		 * uses the opposite order.
		 */
		@Override public void enter( VersionedObjectStateMachine This, State prev )
		{
			This.m_Notify.onMadeDeleted();
			This.m_UndoStack.removeObject( This );
		}

		@Override public EnumSet< IVersionedObject.Status > getStatus( VersionedObjectStateMachine This )
		{
			return EnumSet.noneOf( IVersionedObject.Status.class );
		}

		@Override public void export( VersionedObjectStateMachine This, Submission sub )
		{
			//do nothing
		}

		@Override public void prepareReference( VersionedObjectStateMachine This, CheckoutData chk, VersionedObjectBase source, int count )
		{
			throw new ProgrammerError( "PrepareReference applied to deleted object" );
		}

		@Override public void prepareEdit( VersionedObjectStateMachine This, CheckoutData chk )
		{
			throw new ProgrammerError( "PrepareEdit applied to deleted object" );
		}

		@Override public void prepareDelete( VersionedObjectStateMachine This, CheckoutData chk )
		{
			throw new ProgrammerError( "PrepareDelete applied to deleted object" );
		}

		@Override public void updateAcl( VersionedObjectStateMachine This, IAcl add_acl, IAcl remove_acl )
		{
			throw new ProgrammerError( "UpdateAcl applied to deleted object" );
		}

		/**
		 * Returning Deleted makes revert, submit, update and advance no-ops, since changeState
		 * skips same-state moves.
		 */
		@Override public State revert( VersionedObjectStateMachine This )
		{
			return State.Deleted;
		}

		@Override public State submit( VersionedObjectStateMachine This )
		{
			return State.Deleted;
		}

		@Override public State update( VersionedObjectStateMachine This )
		{
			return State.Deleted;
		}

		@Override public State advance( VersionedObjectStateMachine This )
		{
			return State.Deleted;
		}

		public State CheckOutForReference( VersionedObjectStateMachine This )
		{
			throw new ProgrammerError( "CheckOutForReference applied to deleted object" );
		}

		@Override public State checkOutForEdit( VersionedObjectStateMachine This )
		{
			throw new ProgrammerError( "CheckOutForEdit applied to deleted object" );
		}

		@Override public State checkOutForDelete( VersionedObjectStateMachine This)
		{
			throw new ProgrammerError( "CheckOutForDelete applied to deleted object" );
		}
	}
	
	
	/**
	 * Existing objects start here. The only transition that leaves this state is update, which
	 * asks the owner whether the object becomes Current or Deleted.
	 */
	private static final class StateObsolete implements StateBase
	{
		/**
		 * prev is null only on the constructor's first transition. So the owner is told and the
		 * undo entry removed only when a live object becomes obsolete, e.g. Current after submit
		 * or advance.
		 */
		@Override public void enter( VersionedObjectStateMachine This, State prev )
		{
			if( prev != null )
			{
				This.m_Notify.onMadeObsolete();
				This.m_UndoStack.removeObject( This );
			}
		}

		/**
		 * An obsolete object must be brought back with update before its status is asked for.
		 */
		@Override public EnumSet< IVersionedObject.Status > getStatus( VersionedObjectStateMachine This )
		{
			throw new ProgrammerError( "GetStatus applied to obsolete object" );
		}

		@Override public void export( VersionedObjectStateMachine This, Submission sub )
		{
			//do nothing
		}

		@Override public void prepareReference( VersionedObjectStateMachine This, CheckoutData chk, VersionedObjectBase source, int count )
		{
			throw new ProgrammerError( "PrepareReference applied to obsolete object" );
		}

		@Override public void prepareEdit( VersionedObjectStateMachine This,CheckoutData chk )
		{
			throw new ProgrammerError( "PrepareEdit applied to obsolete object" );
		}

		@Override public void prepareDelete( VersionedObjectStateMachine This, CheckoutData chk )
		{
			throw new ProgrammerError( "PrepareDelete applied to obsolete object" );
		}

		@Override public void updateAcl( VersionedObjectStateMachine This, IAcl add_acl, IAcl remove_acl )
		{
			throw new ProgrammerError( "UpdateAcl applied to obsolete object" );
		}

		@Override public State revert( VersionedObjectStateMachine This )
		{
			return State.Obsolete;
		}

		@Override public State submit( VersionedObjectStateMachine This )
		{
			return State.Obsolete;
		}

		@Override public State update( VersionedObjectStateMachine This )
		{
			// For example, if onUpdate returns false, the object moves to Deleted and Deleted's
			// enter calls onMadeDeleted.
			boolean made_current = This.m_Notify.onUpdate();
			return made_current ? State.Current : State.Deleted;
		}

		@Override public State advance( VersionedObjectStateMachine This )
		{
			return State.Obsolete;
		}

		
		@Override public State checkOutForEdit( VersionedObjectStateMachine This )
		{
			throw new ProgrammerError( "CheckOutForEdit applied to obsolete object" );
		}

		@Override public State checkOutForDelete( VersionedObjectStateMachine This )
		{
			throw new ProgrammerError( "CheckOutForDelete applied to obsolete object" );
		}
	}
	
	
	
	/**
	 * Submitted state. Its status lacks CanWrite, yet ACL changes and reference, edit and delete
	 * preparations are forwarded to the owner without a check-out.
	 */
	private static final class StateCurrent implements StateBase
	{
		/**
		 * Removes the undo entry before notifying, so a submitted or reverted-to-Current object
		 * has no entry in the undo stack when onMadeCurrent runs.
		 */
		@Override public void enter( VersionedObjectStateMachine This, State prev )
		{
			This.m_UndoStack.removeObject( This );
			This.m_Notify.onMadeCurrent();
		}

		@Override public EnumSet< IVersionedObject.Status > getStatus( VersionedObjectStateMachine This )
		{
			return EnumSet.of( Status.CanRead, Status.CanCheckout, Status.CanDelete );
			//"CanWrite" not allowed
		}

		@Override public void export( VersionedObjectStateMachine This, Submission sub )
		{
			//do nothing
		}

		@Override public void prepareReference( VersionedObjectStateMachine This, CheckoutData chk, VersionedObjectBase source, int count )
		{
			This.m_Notify.onPrepareReference(chk, source, count);
		}

		@Override public void prepareEdit( VersionedObjectStateMachine This,CheckoutData chk )
		{
			This.m_Notify.onPrepareEdit( chk);
		}

		@Override public void prepareDelete( VersionedObjectStateMachine This,CheckoutData chk )
		{
			This.m_Notify.onPrepareDelete( chk);
		}

		@Override public void updateAcl( VersionedObjectStateMachine This, IAcl add_acl, IAcl remove_acl )
		{
			This.m_Notify.onUpdateAclForExisting( add_acl, remove_acl );
		}

		@Override public State revert( VersionedObjectStateMachine This )
		{
			return State.Current;
		}

		/**
		 * Submit and advance both mark a current object obsolete; update then lets the owner
		 * decide whether it returns to Current.
		 */
		@Override public State submit( VersionedObjectStateMachine This )
		{
			return State.Obsolete;
		}

		@Override public State update( VersionedObjectStateMachine This )
		{
			return State.Current;
		}

		@Override public State advance( VersionedObjectStateMachine This )
		{
			return State.Obsolete;
		}

		/**
		 * Records Current as the restore point before leaving. The new state's enter records prev,
		 * which is also Current, so Current, then checkOutForEdit, then revert returns Current
		 * when the undo stack gives back that value.
		 */
		@Override public State checkOutForEdit( VersionedObjectStateMachine This )
		{
			This.m_UndoStack.setStateOnce( This, new SimpleObjectState<>( State.Current ) );
			return State.CheckedOutForEdit;
		}

		@Override public State checkOutForDelete( VersionedObjectStateMachine This )
		{
			This.m_UndoStack.setStateOnce( This, new SimpleObjectState<>( State.Current ) );
			return State.CheckedOutForDelete;
		}
	}
	
	
	/**
	 * State for an object created in this session and not yet submitted. Its status includes
	 * CanWrite but not CanDelete, and export saves it as a new object.
	 */
	private static final class StateCheckedOutForAdd implements StateBase
	{
		/**
		 * Records Deleted as the restore point. Revert in this state does not read it; it returns
		 * Deleted directly.
		 */
		@Override public void enter( VersionedObjectStateMachine This, State prev )
		{
			This.m_UndoStack.setStateOnce( This, new SimpleObjectState<>( State.Deleted ) );
		}

		@Override public EnumSet< IVersionedObject.Status > getStatus( VersionedObjectStateMachine This )
		{
			return EnumSet.of( Status.CanRead, Status.CanCheckout, Status.CanWrite );
		}

		/**
		 * The cast relies on the notify target also being the versioned object itself.
		 */
		@Override public void export( VersionedObjectStateMachine This, Submission sub )
		{
			sub.saveNewObject( (VersionedObjectBase)This.m_Notify );
		}

		@Override public void prepareReference( VersionedObjectStateMachine This,CheckoutData chk, VersionedObjectBase source, int count )
		{
			This.m_Notify.onPrepareReference(chk, source, count);
		}

		/**
		 * The status already includes CanWrite, so there is nothing to prepare for an edit.
		 */
		@Override public void prepareEdit( VersionedObjectStateMachine This, CheckoutData chk )
		{
			//do nothing
		}

		@Override public void prepareDelete( VersionedObjectStateMachine This, CheckoutData chk )
		{
			//do nothing
		}

		/**
		 * remove_acl is ignored in this state; only add_acl is handed to the owner.
		 */
		@Override public void updateAcl( VersionedObjectStateMachine This, IAcl add_acl, IAcl remove_acl )
		{
			This.m_Notify.onSetAclForNew( add_acl );
		}

		/**
		 * Reverting an unsubmitted addition discards it: Deleted's enter notifies the owner and
		 * removes the undo entry.
		 */
		@Override public State revert( VersionedObjectStateMachine This )
		{
			return State.Deleted;
		}

		@Override public State submit( VersionedObjectStateMachine This )
		{
			return State.Current;
		}

		@Override public State update( VersionedObjectStateMachine This )
		{
			return State.CheckedOutForAdd;
		}

		@Override public State advance( VersionedObjectStateMachine This )
		{
			return State.CheckedOutForAdd;
		}

		/**
		 * The object is already writable, so checking out for edit keeps the state.
		 */
		@Override public State checkOutForEdit( VersionedObjectStateMachine This )
		{
			return State.CheckedOutForAdd;
		}

		/**
		 * Records CheckedOutForAdd before switching, and the new state's enter records the same
		 * prev, so revert from AddedCheckedOutForDelete can return to the pending addition.
		 */
		@Override public State checkOutForDelete( VersionedObjectStateMachine This )
		{
			This.m_UndoStack.setStateOnce( This, new SimpleObjectState<>( State.CheckedOutForAdd ) );
			return State.AddedCheckedOutForDelete;
		}

	}
	
	
	/**
	 * Existing object checked out for editing; it is the only state whose status holds all four
	 * flags.
	 */
	private static final class StateCheckedOutForEdit implements StateBase
	{
		/**
		 * prev is the state being left, Current when reached through Current.checkOutForEdit;
		 * revert later returns the value the undo stack holds.
		 */
		@Override public void enter( VersionedObjectStateMachine This, State prev )
		{
			This.m_UndoStack.setStateOnce( This, new SimpleObjectState<>( prev ) );
		}

		@Override public EnumSet< IVersionedObject.Status > getStatus( VersionedObjectStateMachine This )
		{
			return EnumSet.of( Status.CanRead, Status.CanCheckout, Status.CanDelete, Status.CanWrite );
		}

		@Override public void export( VersionedObjectStateMachine This, Submission sub )
		{
			sub.saveEditedObject( (VersionedObjectBase)This.m_Notify );
		}

		@Override public void prepareReference( VersionedObjectStateMachine This,CheckoutData chk, VersionedObjectBase source, int count )
		{
			This.m_Notify.onPrepareReference(chk, source, count);
		}

		/**
		 * Already checked out for edit, so there is nothing to prepare.
		 */
		@Override public void prepareEdit( VersionedObjectStateMachine This, CheckoutData chk )
		{
			//do nothing
		}

		@Override public void prepareDelete( VersionedObjectStateMachine This, CheckoutData chk )
		{
			This.m_Notify.onPrepareDelete( chk );
		}

		@Override public void updateAcl( VersionedObjectStateMachine This, IAcl add_acl, IAcl remove_acl )
		{
			This.m_Notify.onUpdateAclForExisting( add_acl, remove_acl );
		}

		/**
		 * Calls onRevert first, then returns the state saved for this machine, e.g. Current when
		 * the object was checked out from Current.
		 */
		@Override public State revert( VersionedObjectStateMachine This )
		{
			This.m_Notify.onRevert();
			// Every setStateOnce call in this class stores a SimpleObjectState holding a State,
			// which is what the cast expects.
			SimpleObjectState< State > saved = (SimpleObjectState<State>)This.m_UndoStack.getState( This );
			if( saved == null )
				return State.CheckedOutForEdit; //revert after revert, allow this
			else
				return saved.getData();
		}

		@Override public State submit( VersionedObjectStateMachine This )
		{
			return State.Current;
		}

		@Override public State update( VersionedObjectStateMachine This )
		{
			return State.CheckedOutForEdit;
		}

		@Override public State advance( VersionedObjectStateMachine This )
		{
			return State.CheckedOutForEdit;
		}

		@Override public State checkOutForEdit( VersionedObjectStateMachine This)
		{
			return State.CheckedOutForEdit;
		}

		/**
		 * Switching from edit to delete goes straight to CheckedOutForDelete, whose enter then
		 * records CheckedOutForEdit as prev.
		 */
		@Override public State checkOutForDelete( VersionedObjectStateMachine This )
		{
			return State.CheckedOutForDelete;
		}
	}
	
	
	
	/**
	 * Existing object marked for deletion: its status is empty, export saves it as deleted, and
	 * submit makes it Deleted.
	 */
	private static final class StateCheckedOutForDelete implements StateBase
	{
		@Override public void enter( VersionedObjectStateMachine This, State prev )
		{
			This.m_UndoStack.setStateOnce( This, new SimpleObjectState<>( prev ) );
		}

		@Override public EnumSet< IVersionedObject.Status > getStatus( VersionedObjectStateMachine This )
		{
			return EnumSet.noneOf( IVersionedObject.Status.class );
		}

		@Override public void export( VersionedObjectStateMachine This, Submission sub )
		{
			sub.saveDeletedObject( (VersionedObjectBase)This.m_Notify );
		}

		@Override public void prepareReference( VersionedObjectStateMachine This, CheckoutData chk, VersionedObjectBase source, int count )
		{
			throw new ProgrammerError( "PrepareReference applied to checked out for delete object" );
		}

		@Override public void prepareEdit( VersionedObjectStateMachine This, CheckoutData chk )
		{
			throw new ProgrammerError( "PrepareEdit applied to checked out for delete object" );
		}

		/**
		 * Already checked out for delete, so preparing again does nothing.
		 */
		@Override public void prepareDelete( VersionedObjectStateMachine This,CheckoutData chk )
		{
			//do nothing
		}

		@Override public void updateAcl( VersionedObjectStateMachine This, IAcl add_acl, IAcl remove_acl )
		{
			throw new ProgrammerError( "UpdateAcl applied to deleted object" );
		}

		/**
		 * Same pattern as the edit state: onRevert, then the saved state, or no change when
		 * nothing is saved.
		 */
		@Override public State revert( VersionedObjectStateMachine This )
		{
			This.m_Notify.onRevert();
			SimpleObjectState< State > saved = (SimpleObjectState<State>)This.m_UndoStack.getState( This );
			if( saved == null )
				return State.CheckedOutForDelete; //revert after revert, allow this
			else
				return saved.getData();
		}

		@Override public State submit( VersionedObjectStateMachine This )
		{
			return State.Deleted;
		}

		@Override public State update( VersionedObjectStateMachine This )
		{
			return State.CheckedOutForDelete;
		}

		@Override public State advance( VersionedObjectStateMachine This )
		{
			return State.CheckedOutForDelete;
		}

		/**
		 * An edit check-out needs the delete check-out to be reverted first.
		 */
		@Override public State checkOutForEdit( VersionedObjectStateMachine This )
		{
			throw new ProgrammerError( "CheckOutForEdit applied to checked out for delete object" );
		}

		@Override public State checkOutForDelete( VersionedObjectStateMachine This )
		{
			return State.CheckedOutForDelete;
		}
	}
	
	
	
	/**
	 * A never-submitted object that was then checked out for delete. Unlike CheckedOutForDelete it
	 * exports nothing, and submit still ends in Deleted.
	 */
	private static final class StateAddedCheckedOutForDelete implements StateBase
	{
		@Override public void enter( VersionedObjectStateMachine This, State prev )
		{
			This.m_UndoStack.setStateOnce( This, new SimpleObjectState<>( prev ) );
		}

		@Override public EnumSet< IVersionedObject.Status > getStatus( VersionedObjectStateMachine This )
		{
			return EnumSet.noneOf( IVersionedObject.Status.class );
		}

		/**
		 * Writes neither the addition nor a deletion, so submitting in this state leaves no record
		 * of the object in the submission.
		 */
		@Override public void export( VersionedObjectStateMachine This, Submission sub )
		{
			//do nothing
		}

		@Override public void prepareReference( VersionedObjectStateMachine This, CheckoutData chk, VersionedObjectBase source, int count )
		{
			throw new ProgrammerError( "PrepareReference applied to checked out for delete object" );
		}

		@Override public void prepareEdit( VersionedObjectStateMachine This,CheckoutData chk )
		{
			throw new ProgrammerError( "PrepareEdit applied to checked out for delete object" );
		}

		@Override public void prepareDelete( VersionedObjectStateMachine This, CheckoutData chk )
		{
			//do nothing
		}

		@Override public void updateAcl( VersionedObjectStateMachine This, IAcl add_acl, IAcl remove_acl )
		{
			throw new ProgrammerError( "UpdateAcl applied to checked out for delete object" );
		}

		/**
		 * After CheckedOutForAdd and then checkOutForDelete, the value saved there is
		 * CheckedOutForAdd, so revert restores the pending addition.
		 */
		@Override public State revert( VersionedObjectStateMachine This )
		{
			This.m_Notify.onRevert();

			SimpleObjectState< State > saved = (SimpleObjectState<State>)This.m_UndoStack.getState( This );
			if( saved == null )
				return State.AddedCheckedOutForDelete; //revert after revert, allow this
			else
				return saved.getData();
		}

		@Override public State submit( VersionedObjectStateMachine This )
		{
			return State.Deleted;
		}

		@Override public State update( VersionedObjectStateMachine This )
		{
			return State.AddedCheckedOutForDelete;
		}

		@Override public State advance( VersionedObjectStateMachine This )
		{
			return State.AddedCheckedOutForDelete;
		}

		@Override public State checkOutForEdit( VersionedObjectStateMachine This )
		{
			throw new ProgrammerError( "CheckOutForEdit applied to checked out for delete object" );
		}

		@Override public State checkOutForDelete(VersionedObjectStateMachine This )
		{
			return State.AddedCheckedOutForDelete;
		}
	}
	
	
	/**
	 * Null until the constructor's changeState runs; it is assigned only after the new state's
	 * enter hook returns.
	 */
	private State m_Current;
	/**
	 * Owner callbacks, also cast to VersionedObjectBase when exporting.
	 */
	private final INotify m_Notify;
	/**
	 * Undo store keyed by this machine. Check-out states save a restore point in it, and Current,
	 * Deleted and Obsolete (after the first transition) remove the entry.
	 */
	private final UndoStack m_UndoStack;

	
	/**
	 * Per-state behaviour. Each method takes the machine as This because the implementations are
	 * shared singletons, and transition methods return the next State instead of setting it,
	 * leaving the switch to changeState.
	 */
	private interface StateBase
	{
		void enter( VersionedObjectStateMachine This, State prev );
		EnumSet< IVersionedObject.Status > getStatus( VersionedObjectStateMachine This );
		void export( VersionedObjectStateMachine This, Submission sub );
		void prepareReference( VersionedObjectStateMachine This, CheckoutData chk, VersionedObjectBase source, int count );
		void prepareEdit( VersionedObjectStateMachine This, CheckoutData chk );
		void prepareDelete( VersionedObjectStateMachine This,CheckoutData chk );
		void updateAcl( VersionedObjectStateMachine This, IAcl add_acl, IAcl remove_acl );
		State revert( VersionedObjectStateMachine This );
		State submit( VersionedObjectStateMachine This );
		State update( VersionedObjectStateMachine This );
		State advance( VersionedObjectStateMachine This );

		State checkOutForEdit( VersionedObjectStateMachine This );
		State checkOutForDelete( VersionedObjectStateMachine This );
	}

	
	/**
	 * Calls enter before assigning m_Current, so during enter the machine still reports the old
	 * state, and if enter throws, the state stays unchanged.
	 */
	private void changeState( State new_state )
	{
		// Skipping same-state moves is what makes a handler returning its own state a no-op: no
		// enter hook runs and nothing is recorded again.
		if( m_Current != new_state )
		{
			State old_state = m_Current;
			// old_state is null only on the constructor's call.
			new_state.Iface().enter( this, old_state );
			m_Current = new_state;
		}
	}
}
