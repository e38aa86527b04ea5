/*
 * Records a role and all of its ancestors by following parent links. The path answers membership
 * tests and iterates in either direction, and Selector uses it to pick objects whose owner lies on
 * the path.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Utils.VersionedObjectSelector;
import com.welrizo.wfc.collections.ReverseIterable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class RolePath
{
  RolePath( RoleImpl role )
  {
    // Example: for role C whose parent is B, whose parent is A, the list becomes C, B, A, and
    // topToBottom then yields A, B, C.
    while (role != null)
    {
      m_Roles.add( role );
      role = (RoleImpl) role.getParent();
    }
  }

  static final class Selector implements VersionedObjectSelector
  {
    Selector( RolePath path )
    {
      m_Path = path;
    }

    public boolean matches( VersionedObjectBase obj )
    {
      // The owner is cast to RoleImpl, so an object owned by anything else throws
      // ClassCastException.
      return m_Path.find( (RoleImpl) obj.getOwner() );
    }

    private final RolePath m_Path;
  }

  boolean find( RoleImpl role )
  {
    // Compares by identity, not by equals.
    for (RoleImpl cur : m_Roles)
      if (role == cur)
        return true;

    return false;
  }

  Iterable<RoleImpl> topToBottom()
  {
    return new ReverseIterable<RoleImpl>( Collections.unmodifiableList( m_Roles ) );
  }

  Iterable<RoleImpl> bottomToTop()
  {
    return Collections.unmodifiableCollection( m_Roles );
  }

  private final List<RoleImpl> m_Roles = new ArrayList<RoleImpl>();
}
