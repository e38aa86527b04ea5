/*
 * Each test writes a value with XDRWriter into an in-memory buffer, builds it again from a new
 * XDRInputStream over those bytes using the type's stream constructor, and compares the fields.
 * Password has no string form and compares by identity, so its characters are rebuilt into text
 * before comparing. Other tests fix the exact bytes of a password property, check that an unknown
 * tag is refused, and check requirement matching on a version that was read back.
 */
package com.welrizo.PolicyBroker.Common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welrizo.wfc.secure.Password;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.EnumSet;

import org.junit.Test;

/**
 * XDR round trips of the Common types a logon and a check-in send: what is written is read back
 * the same.
 */
public class XDRRoundTripTest
{
	private static byte[] write(IXDRSerializable val) throws IOException
	{
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		XDROutputStream out = new XDROutputStream(buf);
		XDRWriter.Write(out, val);
		// Flushes before buf is read, so any bytes the XDR stream may still be holding end up in
		// the array.
		out.flush();
		return buf.toByteArray();
	}

	private static XDRInputStream reader(byte[] data)
	{
		return new XDRInputStream(new ByteArrayInputStream(data));
	}

	private static Password password(String s)
	{
		Password ret = new Password();
		for (char c : s.toCharArray())
			ret.append(c);
		return ret;
	}

	/**
	 * Reads the characters one by one through size and at, because two Password objects are never
	 * equal unless they are the same object.
	 */
	private static String text(Password p)
	{
		StringBuilder ret = new StringBuilder();
		for (int i = 0; i < p.size(); i++)
			ret.append(p.at(i));
		return ret.toString();
	}

	private static Property roundTrip(Property p) throws IOException
	{
		return new Property(reader(write(p)));
	}

	@Test
	public void propertyOfEachTagRoundTrips() throws Exception
	{
		// Records each tag that comes back. The allOf check after the loop fails if any TypeIndex
		// constant has no value in props, so adding a constant means adding a case here.
		EnumSet<Property.TypeIndex> seen = EnumSet.noneOf(Property.TypeIndex.class);
		// The order matters: the checks below take values by index, with props[0] as the empty
		// property and props[5] as the password.
		Property[] props = {
			new Property(), new Property((short)7), new Property(123456789), new Property(true),
			new Property("Wélrizo admin"), new Property(password("pässwörd")),
			new Property(new byte[] { 1, 2, 3, 4, 5 }), new Property(new int[] { 22, -1, 0 }),
			new Property(new Date(1700000000000L)) };
		for (Property p : props)
		{
			Property back = roundTrip(p);
			assertEquals(p.GetTypeIndex(), back.GetTypeIndex());
			seen.add(back.GetTypeIndex());
		}
		assertEquals(EnumSet.allOf(Property.TypeIndex.class), seen);

		assertTrue(roundTrip(props[0]).IsEmpty());
		assertEquals(Short.valueOf((short)7), roundTrip(props[1]).As(Short.class));
		assertEquals(Integer.valueOf(123456789), roundTrip(props[2]).As(Integer.class));
		assertEquals(Boolean.TRUE, roundTrip(props[3]).As(Boolean.class));
		assertEquals("Wélrizo admin", roundTrip(props[4]).As(String.class));
		assertEquals("pässwörd", text(roundTrip(props[5]).As(Password.class)));
		assertArrayEquals(new byte[] { 1, 2, 3, 4, 5 }, roundTrip(props[6]).As(byte[].class));
		assertArrayEquals(new int[] { 22, -1, 0 }, roundTrip(props[7]).As(int[].class));
		assertEquals(new Date(1700000000000L), roundTrip(props[8]).As(Date.class));
	}

	/**
	 * The expected 12 bytes are a 4-byte tag, a 4-byte length of 2, and then 'p', 'w' plus two
	 * zero bytes to fill a 4-byte unit: 4 + 4 + 4.
	 */
	@Test
	public void passwordIsLengthThenPaddedUtf8Bytes() throws Exception
	{
		// tag 4, length 2, "pw" padded to a whole unit
		assertArrayEquals(new byte[] { 0, 0, 0, 4, 0, 0, 0, 2, 'p', 'w', 0, 0 },
				write(new Property(password("pw"))));
	}

	@Test
	public void unknownPropertyTagIsRefused() throws Exception
	{
		try
		{
			new Property(reader(new byte[] { 0, 0, 0, 8 }));
			fail("tag 8 accepted");
		}
		catch (IOException expected)
		{
		}
	}

	@Test
	public void propertyBagRoundTrips() throws Exception
	{
		PropertyBag bag = new PropertyBag();
		bag.insert("UserRoleIDs", new int[] { 1, 5 });
		bag.insert("Name", "WelrizoAdministrator");
		bag.insert("IsSpecial", true);
		bag.insert("pwdPassword", password("secret"));

		// Values are looked up by key, so the order of insertion is not part of what is checked.
		PropertyBag back = new PropertyBag(reader(write(bag)));

		assertEquals(4, back.size());
		assertArrayEquals(new int[] { 1, 5 }, back.get("UserRoleIDs").As(int[].class));
		assertEquals("WelrizoAdministrator", back.get("Name").As(String.class));
		assertEquals(Boolean.TRUE, back.get("IsSpecial").As(Boolean.class));
		assertEquals("secret", text(back.get("pwdPassword").As(Password.class)));
	}

	@Test
	public void objectUpdateListOfModifiesRoundTrips() throws Exception
	{
		// Both modifies share this one holder: saveTo adds only the new password, and saveAclTo
		// adds nothing.
		IPropertyHolder changed_password = new IPropertyHolder()
		{
			public void saveTo(PropertyBag bag, boolean saveChanges)
			{
				bag.insert("pwdPassword", password("n3w"));
			}

			public void saveAclTo(PropertyBagList acl)
			{
			}
		};
		ObjectUpdateList<ObjectModify> list = new ObjectUpdateList<ObjectModify>();
		list.Add(new ObjectModify(42, (short)23, changed_password));
		list.Add(new ObjectModify(43, (short)23, changed_password));

		// The list is written as an int count followed by its elements. The test reads the count
		// itself, then builds each ObjectModify from the same stream in the order they were
		// written.
		XDRInputStream in = reader(write(list));
		assertEquals(2, in.readInt());
		ObjectModify first = new ObjectModify(in);
		ObjectModify second = new ObjectModify(in);

		assertEquals(42, first.ID());
		assertEquals(23, first.Type());
		assertEquals("n3w", text(first.Properties().get("pwdPassword").As(Password.class)));
		assertEquals(43, second.ID());
	}

	@Test
	public void objectUpdateListOfCreatesRoundTrips() throws Exception
	{
		IPropertyHolder new_user = new IPropertyHolder()
		{
			public void saveTo(PropertyBag bag, boolean saveChanges)
			{
				bag.insert("Name", "operator");
				bag.insert("OwnerID", 21);
			}

			public void saveAclTo(PropertyBagList acl)
			{
				// The single ACL entry added here should come back as the one element of
				// InitialAcl.
				PropertyBag entry = new PropertyBag();
				entry.insert("UserRoleID", 5);
				entry.insert("SelfRights", 3);
				acl.add(entry);
			}
		};
		ObjectUpdateList<ObjectCreate> list = new ObjectUpdateList<ObjectCreate>();
		list.Add(new ObjectCreate(0, (short)23, new_user));

		XDRInputStream in = reader(write(list));
		assertEquals(1, in.readInt());
		ObjectCreate back = new ObjectCreate(in);

		assertEquals(0, back.ID());
		assertEquals(23, back.Type());
		assertEquals("operator", back.Properties().get("Name").As(String.class));
		assertEquals(Integer.valueOf(21), back.Properties().get("OwnerID").As(Integer.class));
		assertEquals(1, back.InitialAcl().size());
		assertEquals(Integer.valueOf(5), back.InitialAcl().iterator().next().get("UserRoleID").As(Integer.class));
	}

	@Test
	public void componentVersionRoundTrips() throws Exception
	{
		ComponentVersion ver = new ComponentVersion(7, 1, 0, 42, new ComponentVersion.SpecDescriptor[] {
			new ComponentVersion.SpecDescriptor("SOAP", ComponentVersion.Exposed, 1, 2),
			new ComponentVersion.SpecDescriptor("Adapter", ComponentVersion.Exposed, 3, 3),
			new ComponentVersion.SpecDescriptor("DBSchema", ComponentVersion.Required, 1, 2) });

		ComponentVersion back = new ComponentVersion(reader(write(ver)));

		// Comparing the whole toString checks every number and descriptor at once.
		assertEquals(ver.toString(), back.toString());
		ComponentVersion needs_adapter_3 = new ComponentVersion(0, 0, 0, 0, new ComponentVersion.SpecDescriptor[] {
			new ComponentVersion.SpecDescriptor("Adapter", ComponentVersion.Required, 3, 3) });
		// back exposes Adapter with 3, 3, so a requirement of 3, 3 matches it while 4, 4 does not.
		assertTrue(needs_adapter_3.reqMatches("Adapter", back));
		ComponentVersion needs_adapter_4 = new ComponentVersion(0, 0, 0, 0, new ComponentVersion.SpecDescriptor[] {
			new ComponentVersion.SpecDescriptor("Adapter", ComponentVersion.Required, 4, 4) });
		assertFalse(needs_adapter_4.reqMatches("Adapter", back));
	}
}
