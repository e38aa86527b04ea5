/*
 * Stores a role's reporting permissions as a set of enum flags. Each flag also carries an integer
 * bit value, and two instances are equal when they hold the same flags.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.IBitSet;
import com.welrizo.PolicyBroker.IIntValued;

import java.util.EnumSet;

/**
 * Holds bit set of Report permissions for given Role
 */
public final class ReportingPermissions {

   /**
    * Each constant carries a distinct power of two, so values combine as bit masks; for example,
    * PresentationReports plus InvestigativeReports gives 1 + 8 = 9.
    */
   public enum PermissionType implements IIntValued, IBitSet<PermissionType>{
      PresentationReports(1),
      DashboardReports(2),
      DashboardReportsWithUsernames(4),
      InvestigativeReports(8),
      AllClients(16),
      InvestigativeReportsUsernames(32),
      InvestigativeReportsFavorites(64),
      InvestigativeReportsSchedule(128),
      DBAdministration(256),
      TestFiltering(512),
      InvestigativeReportingRole(1024);

      private PermissionType(int val) {
         m_Value = val;
      }

      @Override
      public int intValue() {
         return m_Value;
      }

      private int m_Value;
   }

   public ReportingPermissions() {
      m_Permissions = EnumSet.noneOf(PermissionType.class);
   }

   /**
    * The given set is kept by reference and getPermissions returns that same set, so changes made
    * through either reference show up in this object.
    */
   public ReportingPermissions(EnumSet<PermissionType> permissions) {
      m_Permissions = permissions;
   }

   public EnumSet<PermissionType> getPermissions() {
      return m_Permissions;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o)
         return true;
      if (o == null || getClass() != o.getClass())
         return false;

      ReportingPermissions that = (ReportingPermissions) o;

      // Equality and hash code both depend only on the flag set, so they stay consistent for use
      // in hashed collections.
      return m_Permissions.equals(that.m_Permissions);
   }

   @Override
   public int hashCode() {
      return m_Permissions.hashCode();
   }

   private final EnumSet<PermissionType> m_Permissions;
}
