/*
 * Builds a client proxy for the remote service named "WsPolicyConfiguration", plus the nested
 * record and list types that turn policy configuration into WsWIFFLEMessage parameters and back.
 * Each record writes its fields in a fixed order in AddToMessage and reads them back in exactly
 * that order in GetFromMessage. Each list extends Vector and writes an int element count before
 * its elements. A remote call builds a message that starts with a command string, appends any
 * argument data, passes it to Send, and reads an int status first; output is decoded only when
 * that status is WIFFLE_SUCCESS. Getters and setters for nested records and lists hand over live
 * object references, so callers share state with the record.
 */
package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEBoolean;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEShort;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedByte;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedShort;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;
import java.util.Vector;

/**
 * Client side of one remote service: the constructors bind to the service name through the
 * superclass, the nested types carry the data, and four request methods at the end turn a call
 * into one Send round trip that returns an int status code.
 */
public class WsPolicyConfigurationProxy extends WsWIFFLEServiceProxy {

 /**
  * Holds WsWIFFLEInteger elements in a raw Vector, so the element type is not checked on insert.
  * Anything else added through the inherited Vector methods only fails later, with a
  * ClassCastException, in GetElementAt or AddToMessage.
  */
 public  static class CriterionTagList_wt extends Vector implements WsWIFFLECustomType  {
   public CriterionTagList_wt() {
   }

   /**
    * Shallow copy: the same WsWIFFLEInteger objects end up in both vectors, so changing an element
    * through one list is seen through the other. A null v throws NullPointerException, and an
    * element of another type throws ClassCastException, so no list is returned.
    */
   public CriterionTagList_wt(Vector v) {
     for (int i = 0; i < v.size(); i++) {
       WsWIFFLEInteger data = (WsWIFFLEInteger)v.elementAt(i);
       addElement(data);
     }
   }

   /**
    * The index must be in 0..size()-1; Vector.elementAt throws ArrayIndexOutOfBoundsException
    * otherwise, and an empty list has no valid index.
    */
   public WsWIFFLEInteger GetElementAt(int i) {
     return (WsWIFFLEInteger)super.elementAt(i);
   }

  /**
   * Writes the element count first and then each element, so the reader knows how many values
   * follow. For example, tags 7 and 9 go out as the int 2 and then the two integer encodings; an
   * empty list writes only 0.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException  {
     msg.AddIntParameter(size());
     for (int i = 0; i < size(); i++) {
        WsWIFFLEInteger data = (WsWIFFLEInteger)elementAt(i);
        data.AddToMessage(msg);
   }
  }

  /**
   * Appends what it reads and never clears the list first. A list that already holds one tag and
   * reads a count of 2 ends with three elements. A count of zero or below reads nothing further.
   */
  public  void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
   // This count is the prefix written by AddToMessage; reading it at any other point would shift
   // every value after it.
   int s = msg.GetIntParameter();
   for (int i = 0; i < s; i++) {
        // A new wrapper is made for each element so that every list entry is a distinct object,
        // not one wrapper overwritten in a loop.
        WsWIFFLEInteger data = new WsWIFFLEInteger();
        data.GetFromMessage(msg);
        addElement(data);
   }
  }
 }

 /**
  * Fixed-layout record of six scalar wrappers and one tag list. The constructor creates every
  * field, so a freshly built instance can be written or read at once without a null field.
  */
 public  static class ProtocolConfig_wt  implements WsWIFFLECustomType  {
 public WsWIFFLEInteger customHttpTag;
 public WsWIFFLEShort customHttpCLevel;
 public WsWIFFLEInteger customFtpTag;
 public WsWIFFLEShort userPortCLevel;
 public WsWIFFLEShort userIPCLevel;
 public WsWIFFLEShort userIPandPortCLevel;
 /**
  * Nested list; it is written last, with its own count prefix, after the six scalar fields.
  */
 public CriterionTagList_wt ignoredTags;
   public ProtocolConfig_wt() {
     customHttpTag = new WsWIFFLEInteger();
     customHttpCLevel = new WsWIFFLEShort();
     customFtpTag = new WsWIFFLEInteger();
     userPortCLevel = new WsWIFFLEShort();
     userIPCLevel = new WsWIFFLEShort();
     userIPandPortCLevel = new WsWIFFLEShort();
     ignoredTags = new CriterionTagList_wt();
   }

   /**
    * Each accessor delegates to the wrapper object held in a public field. Code that uses the
    * field directly and code that uses the accessor read and change the same wrapper.
    */
   public int GetCustomHttpTag() {
      return customHttpTag.getValue();
   }
   public void SetCustomHttpTag(int val) {
      customHttpTag.setValue(val);
   }

   /**
    * The short wrappers are read and set as Java short; the int-based tag fields use int.
    */
   public short GetCustomHttpCLevel() {
      return customHttpCLevel.getValue();
   }
   public void SetCustomHttpCLevel(short val) {
      customHttpCLevel.setValue(val);
   }

   public int GetCustomFtpTag() {
      return customFtpTag.getValue();
   }
   public void SetCustomFtpTag(int val) {
      customFtpTag.setValue(val);
   }

   public short GetUserPortCLevel() {
      return userPortCLevel.getValue();
   }
   public void SetUserPortCLevel(short val) {
      userPortCLevel.setValue(val);
   }

   public short GetUserIPCLevel() {
      return userIPCLevel.getValue();
   }
   public void SetUserIPCLevel(short val) {
      userIPCLevel.setValue(val);
   }

   public short GetUserIPandPortCLevel() {
      return userIPandPortCLevel.getValue();
   }
   public void SetUserIPandPortCLevel(short val) {
      userIPandPortCLevel.setValue(val);
   }

   /**
    * Returns the live list, not a copy; changes made through it show up in the next AddToMessage.
    */
   public CriterionTagList_wt GetIgnoredTags() {
      return ignoredTags;
   }
   /**
    * Stores the reference given. A null here makes the next AddToMessage or GetFromMessage throw
    * NullPointerException, which the request methods below catch.
    */
   public void SetIgnoredTags(CriterionTagList_wt val) {
      ignoredTags = val;
   }

  /**
   * The call order here is the wire layout. GetFromMessage must read in the same order, and moving
   * any one line in either method would misread every field after it.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
  customHttpTag.AddToMessage(msg);
  customHttpCLevel.AddToMessage(msg);
  customFtpTag.AddToMessage(msg);
  userPortCLevel.AddToMessage(msg);
  userIPCLevel.AddToMessage(msg);
  userIPandPortCLevel.AddToMessage(msg);
  ignoredTags.AddToMessage(msg);
  }

  /**
   * Decodes in place into the existing wrappers; ignoredTags appends, so the record should hold an
   * empty tag list for the result to contain only the received tags.
   */
  public void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
  customHttpTag.GetFromMessage(msg);
  customHttpCLevel.GetFromMessage(msg);
  customFtpTag.GetFromMessage(msg);
  userPortCLevel.GetFromMessage(msg);
  userIPCLevel.GetFromMessage(msg);
  userIPandPortCLevel.GetFromMessage(msg);
  ignoredTags.GetFromMessage(msg);
  }
 }


 /**
  * Record of three unsigned-byte wrappers and one boolean. It is nested inline, with no count or
  * length prefix of its own, inside CategoryBlocking_wt and ProtocolBlocking_wt.
  */
 public  static class BlockingInfo_wt  implements WsWIFFLECustomType  {
 public WsWIFFLEUnsignedByte blocking;
 public WsWIFFLEUnsignedByte bandwidthBlocking;
 public WsWIFFLEBoolean useDefaultBandwidth;
 public WsWIFFLEUnsignedByte bandwidthBlockingValue;
   public BlockingInfo_wt() {
     blocking = new WsWIFFLEUnsignedByte();
     bandwidthBlocking = new WsWIFFLEUnsignedByte();
     useDefaultBandwidth = new WsWIFFLEBoolean();
     bandwidthBlockingValue = new WsWIFFLEUnsignedByte();
   }

   /**
    * The unsigned-byte wrappers are exposed as short because a Java byte is signed and cannot hold
    * values above 127.
    */
   public short GetBlocking() {
      return blocking.getValue();
   }
   public void SetBlocking(short val) {
      blocking.setValue(val);
   }

   public short GetBandwidthBlocking() {
      return bandwidthBlocking.getValue();
   }
   public void SetBandwidthBlocking(short val) {
      bandwidthBlocking.setValue(val);
   }

   /**
    * The boolean wrapper is exposed directly as a Java boolean.
    */
   public boolean GetUseDefaultBandwidth() {
      return useDefaultBandwidth.getValue();
   }
   public void SetUseDefaultBandwidth(boolean val) {
      useDefaultBandwidth.setValue(val);
   }

   public short GetBandwidthBlockingValue() {
      return bandwidthBlockingValue.getValue();
   }
   public void SetBandwidthBlockingValue(short val) {
      bandwidthBlockingValue.setValue(val);
   }

  /**
   * Four values in this fixed order; an enclosing record that calls this writes them inline
   * between its own fields.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
  blocking.AddToMessage(msg);
  bandwidthBlocking.AddToMessage(msg);
  useDefaultBandwidth.AddToMessage(msg);
  bandwidthBlockingValue.AddToMessage(msg);
  }

  /**
   * Reads the four values back in the order AddToMessage wrote them.
   */
  public void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
  blocking.GetFromMessage(msg);
  bandwidthBlocking.GetFromMessage(msg);
  useDefaultBandwidth.GetFromMessage(msg);
  bandwidthBlockingValue.GetFromMessage(msg);
  }
 }


 /**
  * List of WsWIFFLEShort values, with the same count-then-elements layout as the other lists. It
  * is used by CategoryBlocking_wt and CategoryMask_wt.
  */
 public  static class FileTypeIdList_wt extends Vector implements WsWIFFLECustomType  {
   public FileTypeIdList_wt() {
   }

   /**
    * Shallow copy: the element objects are shared with v, and a null v or a non-WsWIFFLEShort
    * element throws.
    */
   public FileTypeIdList_wt(Vector v) {
     for (int i = 0; i < v.size(); i++) {
       WsWIFFLEShort data = (WsWIFFLEShort)v.elementAt(i);
       addElement(data);
     }
   }

   public WsWIFFLEShort GetElementAt(int i) {
     return (WsWIFFLEShort)super.elementAt(i);
   }

  /**
   * Writes size() as an int and then each short, so an empty list costs one int on the wire.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException  {
     msg.AddIntParameter(size());
     for (int i = 0; i < size(); i++) {
        WsWIFFLEShort data = (WsWIFFLEShort)elementAt(i);
        data.AddToMessage(msg);
   }
  }

  /**
   * Appends the decoded shorts after any already in the list.
   */
  public  void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
   int s = msg.GetIntParameter();
   for (int i = 0; i < s; i++) {
        WsWIFFLEShort data = new WsWIFFLEShort();
        data.GetFromMessage(msg);
        addElement(data);
   }
  }
 }


 /**
  * Per-category record: an unsigned-short number, a keyword flag, an inline BlockingInfo_wt and a
  * file-type list. Only the list carries a count; the nested record is read by position alone.
  */
 public  static class CategoryBlocking_wt  implements WsWIFFLECustomType  {
 public WsWIFFLEUnsignedShort categoryNumber;
 public WsWIFFLEBoolean blockKeywords;
 public BlockingInfo_wt blockingInfo;
 public FileTypeIdList_wt fileTypes;
   public CategoryBlocking_wt() {
     categoryNumber = new WsWIFFLEUnsignedShort();
     blockKeywords = new WsWIFFLEBoolean();
     blockingInfo = new BlockingInfo_wt();
     fileTypes = new FileTypeIdList_wt();
   }

   /**
    * The unsigned-short wrapper is read and set as int so the full unsigned range fits; no range
    * check is made here.
    */
   public int GetCategoryNumber() {
      return categoryNumber.getValue();
   }
   public void SetCategoryNumber(int val) {
      categoryNumber.setValue(val);
   }

   public boolean GetBlockKeywords() {
      return blockKeywords.getValue();
   }
   public void SetBlockKeywords(boolean val) {
      blockKeywords.setValue(val);
   }

   /**
    * Returns the live nested record; changes to it are written the next time this record is
    * serialized.
    */
   public BlockingInfo_wt GetBlockingInfo() {
      return blockingInfo;
   }
   /**
    * Stores the given reference. Two records set with the same BlockingInfo_wt share it, so a
    * change made through one is seen through the other.
    */
   public void SetBlockingInfo(BlockingInfo_wt val) {
      blockingInfo = val;
   }

   public FileTypeIdList_wt GetFileTypes() {
      return fileTypes;
   }
   public void SetFileTypes(FileTypeIdList_wt val) {
      fileTypes = val;
   }

  /**
   * The layout is the number, the flag, the four BlockingInfo_wt values and then the file-type
   * count and ids. For example, a category with two file types writes 2 + 4 + 1 + 2 = 9 values
   * after the number and flag.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
  categoryNumber.AddToMessage(msg);
  blockKeywords.AddToMessage(msg);
  blockingInfo.AddToMessage(msg);
  fileTypes.AddToMessage(msg);
  }

  /**
   * Reading mirrors the write order; fileTypes appends to whatever the list already holds.
   */
  public void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
  categoryNumber.GetFromMessage(msg);
  blockKeywords.GetFromMessage(msg);
  blockingInfo.GetFromMessage(msg);
  fileTypes.GetFromMessage(msg);
  }
 }


 /**
  * List of CategoryBlocking_wt records, each written in full after the count.
  */
 public  static class CategoryBlockingList_wt extends Vector implements WsWIFFLECustomType  {
   public CategoryBlockingList_wt() {
   }

   /**
    * Copies references only, so the records are shared with v and not cloned.
    */
   public CategoryBlockingList_wt(Vector v) {
     for (int i = 0; i < v.size(); i++) {
       CategoryBlocking_wt data = (CategoryBlocking_wt)v.elementAt(i);
       addElement(data);
     }
   }

   public CategoryBlocking_wt GetElementAt(int i) {
     return (CategoryBlocking_wt)super.elementAt(i);
   }

  /**
   * The int count comes first; each record then writes its nested fields and its own file-type
   * count.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
     msg.AddIntParameter(size());
     for (int i = 0; i < size(); i++) {
        CategoryBlocking_wt data = (CategoryBlocking_wt)elementAt(i);
        data.AddToMessage(msg);
   }
  }

  /**
   * Builds a new CategoryBlocking_wt for each of the s entries. Each one reads its fixed fields
   * and its own counted file-type list, so a count of N consumes N complete records.
   */
  public  void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
   int s = msg.GetIntParameter();
   for (int i = 0; i < s; i++) {
        CategoryBlocking_wt data = new CategoryBlocking_wt();
        data.GetFromMessage(msg);
        addElement(data);
   }
  }
 }


 /**
  * Named category set: a wide-string name, three boolean flags and a list of per-category
  * settings. The code stores any combination of the three flags and checks none of them against
  * each other.
  */
 public  static class CategorySet_wt  implements WsWIFFLECustomType  {
 public WsWIFFLEWideString name;
 public WsWIFFLEBoolean alwaysBlock;
 public WsWIFFLEBoolean neverBlock;
 public WsWIFFLEBoolean yesListOnly;
 public CategoryBlockingList_wt categories;
   public CategorySet_wt() {
     name = new WsWIFFLEWideString();
     alwaysBlock = new WsWIFFLEBoolean();
     neverBlock = new WsWIFFLEBoolean();
     yesListOnly = new WsWIFFLEBoolean();
     categories = new CategoryBlockingList_wt();
   }

   /**
    * The name comes from the wide-string wrapper as a Java String.
    */
   public String GetName() {
      return name.getValue();
   }
   public void SetName(String val) {
      name.setValue(val);
   }

   public boolean GetAlwaysBlock() {
      return alwaysBlock.getValue();
   }
   public void SetAlwaysBlock(boolean val) {
      alwaysBlock.setValue(val);
   }

   public boolean GetNeverBlock() {
      return neverBlock.getValue();
   }
   public void SetNeverBlock(boolean val) {
      neverBlock.setValue(val);
   }

   public boolean GetYesListOnly() {
      return yesListOnly.getValue();
   }
   public void SetYesListOnly(boolean val) {
      yesListOnly.setValue(val);
   }

   /**
    * Returns the live list; edits to it are serialized with this set.
    */
   public CategoryBlockingList_wt GetCategories() {
      return categories;
   }
   public void SetCategories(CategoryBlockingList_wt val) {
      categories = val;
   }

  /**
   * Layout: name, the three flags in field order, then the counted category list.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
  name.AddToMessage(msg);
  alwaysBlock.AddToMessage(msg);
  neverBlock.AddToMessage(msg);
  yesListOnly.AddToMessage(msg);
  categories.AddToMessage(msg);
  }

  /**
   * Reads in place; the categories list appends, so decode into a fresh CategorySet_wt to get just
   * the received entries.
   */
  public void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
  name.GetFromMessage(msg);
  alwaysBlock.GetFromMessage(msg);
  neverBlock.GetFromMessage(msg);
  yesListOnly.GetFromMessage(msg);
  categories.GetFromMessage(msg);
  }
 }


 /**
  * List of WsWIFFLEWideString values. It serves as both the urls list and the regexs list of
  * YesList_wt.
  */
 public  static class UrlList_wt extends Vector implements WsWIFFLECustomType  {
   public UrlList_wt() {
   }

   /**
    * Shares the element objects with v; a non-wide-string element throws ClassCastException.
    */
   public UrlList_wt(Vector v) {
     for (int i = 0; i < v.size(); i++) {
       WsWIFFLEWideString data = (WsWIFFLEWideString)v.elementAt(i);
       addElement(data);
     }
   }

   public WsWIFFLEWideString GetElementAt(int i) {
     return (WsWIFFLEWideString)super.elementAt(i);
   }

  /**
   * Count first, then each string, so the reader can tell where the list ends and the next field
   * begins.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException  {
     msg.AddIntParameter(size());
     for (int i = 0; i < size(); i++) {
        WsWIFFLEWideString data = (WsWIFFLEWideString)elementAt(i);
        data.AddToMessage(msg);
   }
  }

  /**
   * Each decoded string is a new wrapper appended to the end of the list.
   */
  public  void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
   int s = msg.GetIntParameter();
   for (int i = 0; i < s; i++) {
        WsWIFFLEWideString data = new WsWIFFLEWideString();
        data.GetFromMessage(msg);
        addElement(data);
   }
  }
 }


 /**
  * Named record with two lists of the same type. The two lists are told apart only by their
  * position in the message, urls first and regexs second.
  */
 public  static class YesList_wt  implements WsWIFFLECustomType  {
 public WsWIFFLEWideString name;
 public UrlList_wt urls;
 public UrlList_wt regexs;
   public YesList_wt() {
     name = new WsWIFFLEWideString();
     urls = new UrlList_wt();
     regexs = new UrlList_wt();
   }

   public String GetName() {
      return name.getValue();
   }
   public void SetName(String val) {
      name.setValue(val);
   }

   /**
    * Returns the live urls list, not a copy.
    */
   public UrlList_wt GetUrls() {
      return urls;
   }
   /**
    * Stores the reference. Passing the same UrlList_wt to both SetUrls and SetRegexs makes the two
    * fields one object, so that list is written twice.
    */
   public void SetUrls(UrlList_wt val) {
      urls = val;
   }

   public UrlList_wt GetRegexs() {
      return regexs;
   }
   public void SetRegexs(UrlList_wt val) {
      regexs = val;
   }

  /**
   * For example, one url and no regex entries write the name, the int 1, the url string and then
   * the int 0.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
  name.AddToMessage(msg);
  urls.AddToMessage(msg);
  regexs.AddToMessage(msg);
  }

  /**
   * The same order as AddToMessage; both lists append to their current contents.
   */
  public void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
  name.GetFromMessage(msg);
  urls.GetFromMessage(msg);
  regexs.GetFromMessage(msg);
  }
 }


 /**
  * Per-protocol record: a short protocol id, a boolean log flag and an inline BlockingInfo_wt with
  * no prefix of its own.
  */
 public  static class ProtocolBlocking_wt  implements WsWIFFLECustomType  {
 public WsWIFFLEShort protocolId;
 public WsWIFFLEBoolean log;
 public BlockingInfo_wt blockingInfo;
   public ProtocolBlocking_wt() {
     protocolId = new WsWIFFLEShort();
     log = new WsWIFFLEBoolean();
     blockingInfo = new BlockingInfo_wt();
   }

   /**
    * The short wrapper is read and set as a Java short.
    */
   public short GetProtocolId() {
      return protocolId.getValue();
   }
   public void SetProtocolId(short val) {
      protocolId.setValue(val);
   }

   public boolean GetLog() {
      return log.getValue();
   }
   public void SetLog(boolean val) {
      log.setValue(val);
   }

   public BlockingInfo_wt GetBlockingInfo() {
      return blockingInfo;
   }
   /**
    * Stores the reference; the record shares state with any other holder of val.
    */
   public void SetBlockingInfo(BlockingInfo_wt val) {
      blockingInfo = val;
   }

  /**
   * Writes the id, the flag and then the four BlockingInfo_wt values, six values in all for each
   * protocol entry.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
  protocolId.AddToMessage(msg);
  log.AddToMessage(msg);
  blockingInfo.AddToMessage(msg);
  }

  public void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
  protocolId.GetFromMessage(msg);
  log.GetFromMessage(msg);
  blockingInfo.GetFromMessage(msg);
  }
 }


 /**
  * List of ProtocolBlocking_wt records in count-then-elements form.
  */
 public  static class ProtocolBlockingList_wt extends Vector implements WsWIFFLECustomType  {
   public ProtocolBlockingList_wt() {
   }

   public ProtocolBlockingList_wt(Vector v) {
     for (int i = 0; i < v.size(); i++) {
       ProtocolBlocking_wt data = (ProtocolBlocking_wt)v.elementAt(i);
       addElement(data);
     }
   }

   public ProtocolBlocking_wt GetElementAt(int i) {
     return (ProtocolBlocking_wt)super.elementAt(i);
   }

  /**
   * For example, three protocol entries write the int 3 and then 3 × 6 = 18 values.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
     msg.AddIntParameter(size());
     for (int i = 0; i < size(); i++) {
        ProtocolBlocking_wt data = (ProtocolBlocking_wt)elementAt(i);
        data.AddToMessage(msg);
   }
  }

  /**
   * A new record is created and filled for each of the s entries, then appended.
   */
  public  void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
   int s = msg.GetIntParameter();
   for (int i = 0; i < s; i++) {
        ProtocolBlocking_wt data = new ProtocolBlocking_wt();
        data.GetFromMessage(msg);
        addElement(data);
   }
  }
 }


 /**
  * Named protocol set: a wide-string name followed by the counted list of protocol entries.
  */
 public  static class ProtocolSet_wt  implements WsWIFFLECustomType  {
 public WsWIFFLEWideString name;
 public ProtocolBlockingList_wt protocols;
   public ProtocolSet_wt() {
     name = new WsWIFFLEWideString();
     protocols = new ProtocolBlockingList_wt();
   }

   public String GetName() {
      return name.getValue();
   }
   public void SetName(String val) {
      name.setValue(val);
   }

   public ProtocolBlockingList_wt GetProtocols() {
      return protocols;
   }
   public void SetProtocols(ProtocolBlockingList_wt val) {
      protocols = val;
   }

  /**
   * The name goes first and then the list with its count; the reader relies on this order.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
  name.AddToMessage(msg);
  protocols.AddToMessage(msg);
  }

  public void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
  name.GetFromMessage(msg);
  protocols.GetFromMessage(msg);
  }
 }


 /**
  * Two unsigned-byte wrappers exposed as short. PolicyPeriod_wt uses it for both startTime and
  * endTime.
  */
 public  static class TimeStruct_wt  implements WsWIFFLECustomType  {
 public WsWIFFLEUnsignedByte hour;
 public WsWIFFLEUnsignedByte minute;
   public TimeStruct_wt() {
     hour = new WsWIFFLEUnsignedByte();
     minute = new WsWIFFLEUnsignedByte();
   }

   public short GetHour() {
      return hour.getValue();
   }
   /**
    * No range check is made here; any short passed in goes straight to the wrapper.
    */
   public void SetHour(short val) {
      hour.setValue(val);
   }

   public short GetMinute() {
      return minute.getValue();
   }
   public void SetMinute(short val) {
      minute.setValue(val);
   }

  /**
   * Writes hour and then minute; the pair has no count or length prefix.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
  hour.AddToMessage(msg);
  minute.AddToMessage(msg);
  }

  public void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
  hour.GetFromMessage(msg);
  minute.GetFromMessage(msg);
  }
 }


 /**
  * Period record that refers to a category set and a protocol set by name only. Nothing here
  * checks that a set with that name exists in any list, and nothing checks that startTime comes
  * before endTime.
  */
 public  static class PolicyPeriod_wt  implements WsWIFFLECustomType  {
 public WsWIFFLEWideString categorySetName;
 public WsWIFFLEWideString protocolSetName;
 public WsWIFFLEUnsignedByte days;
 public TimeStruct_wt startTime;
 public TimeStruct_wt endTime;
   public PolicyPeriod_wt() {
     categorySetName = new WsWIFFLEWideString();
     protocolSetName = new WsWIFFLEWideString();
     days = new WsWIFFLEUnsignedByte();
     startTime = new TimeStruct_wt();
     endTime = new TimeStruct_wt();
   }

   /**
    * The set name comes from the wide-string wrapper as a plain Java String.
    */
   public String GetCategorySetName() {
      return categorySetName.getValue();
   }
   public void SetCategorySetName(String val) {
      categorySetName.setValue(val);
   }

   public String GetProtocolSetName() {
      return protocolSetName.getValue();
   }
   public void SetProtocolSetName(String val) {
      protocolSetName.setValue(val);
   }

   /**
    * The unsigned-byte wrapper is exposed as short, like the other unsigned bytes in this file.
    */
   public short GetDays() {
      return days.getValue();
   }
   public void SetDays(short val) {
      days.setValue(val);
   }

   public TimeStruct_wt GetStartTime() {
      return startTime;
   }
   /**
    * Stores the reference. Passing one TimeStruct_wt as both start and end makes the two fields
    * one object, so changing one changes the other.
    */
   public void SetStartTime(TimeStruct_wt val) {
      startTime = val;
   }

   public TimeStruct_wt GetEndTime() {
      return endTime;
   }
   public void SetEndTime(TimeStruct_wt val) {
      endTime = val;
   }

  /**
   * Layout: the two names, days, then start hour and minute, then end hour and minute, for seven
   * values in all.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
  categorySetName.AddToMessage(msg);
  protocolSetName.AddToMessage(msg);
  days.AddToMessage(msg);
  startTime.AddToMessage(msg);
  endTime.AddToMessage(msg);
  }

  /**
   * Reads the seven values back in the order AddToMessage wrote them.
   */
  public void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
  categorySetName.GetFromMessage(msg);
  protocolSetName.GetFromMessage(msg);
  days.GetFromMessage(msg);
  startTime.GetFromMessage(msg);
  endTime.GetFromMessage(msg);
  }
 }


 /**
  * List of PolicyPeriod_wt records; each entry takes a fixed seven values after the count.
  */
 public  static class PolicyPeriodList_wt extends Vector implements WsWIFFLECustomType  {
   public PolicyPeriodList_wt() {
   }

   public PolicyPeriodList_wt(Vector v) {
     for (int i = 0; i < v.size(); i++) {
       PolicyPeriod_wt data = (PolicyPeriod_wt)v.elementAt(i);
       addElement(data);
     }
   }

   public PolicyPeriod_wt GetElementAt(int i) {
     return (PolicyPeriod_wt)super.elementAt(i);
   }

  /**
   * For example, two periods write the int 2 and then 14 values.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
     msg.AddIntParameter(size());
     for (int i = 0; i < size(); i++) {
        PolicyPeriod_wt data = (PolicyPeriod_wt)elementAt(i);
        data.AddToMessage(msg);
   }
  }

  /**
   * A new PolicyPeriod_wt is created for each entry, so the decoded periods share no objects.
   */
  public  void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
   int s = msg.GetIntParameter();
   for (int i = 0; i < s; i++) {
        PolicyPeriod_wt data = new PolicyPeriod_wt();
        data.GetFromMessage(msg);
        addElement(data);
   }
  }
 }


 /**
  * Named policy whose body is its counted list of periods.
  */
 public  static class Policy_wt  implements WsWIFFLECustomType  {
 public WsWIFFLEWideString name;
 public PolicyPeriodList_wt periods;
   public Policy_wt() {
     name = new WsWIFFLEWideString();
     periods = new PolicyPeriodList_wt();
   }

   public String GetName() {
      return name.getValue();
   }
   public void SetName(String val) {
      name.setValue(val);
   }

   /**
    * Returns the live period list; edits to it are sent with the policy.
    */
   public PolicyPeriodList_wt GetPeriods() {
      return periods;
   }
   public void SetPeriods(PolicyPeriodList_wt val) {
      periods = val;
   }

  /**
   * The name goes first and then the period count and periods.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
  name.AddToMessage(msg);
  periods.AddToMessage(msg);
  }

  /**
   * The periods list appends, so a reused Policy_wt keeps its old periods ahead of the decoded
   * ones.
   */
  public void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
  name.GetFromMessage(msg);
  periods.GetFromMessage(msg);
  }
 }


 /**
  * Maps a user string to a policy name string, with an unsigned-integer role id exposed as long so
  * values above Integer.MAX_VALUE fit.
  */
 public  static class UserPolicy_wt  implements WsWIFFLECustomType  {
 public WsWIFFLEWideString user;
 public WsWIFFLEWideString policy;
 public WsWIFFLEUnsignedInteger roleId;
   public UserPolicy_wt() {
     user = new WsWIFFLEWideString();
     policy = new WsWIFFLEWideString();
     roleId = new WsWIFFLEUnsignedInteger();
   }

   public String GetUser() {
      return user.getValue();
   }
   public void SetUser(String val) {
      user.setValue(val);
   }

   public String GetPolicy() {
      return policy.getValue();
   }
   public void SetPolicy(String val) {
      policy.setValue(val);
   }

   /**
    * Returns the role id as a long; this differs from RolePolicyData_wt, whose roleId is an
    * unsigned short read as int.
    */
   public long GetRoleId() {
      return roleId.getValue();
   }
   public void SetRoleId(long val) {
      roleId.setValue(val);
   }

  /**
   * Layout: user, policy and roleId, the same three-value shape as GroupPolicy_wt and
   * DomainPolicy_wt.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
  user.AddToMessage(msg);
  policy.AddToMessage(msg);
  roleId.AddToMessage(msg);
  }

  public void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
  user.GetFromMessage(msg);
  policy.GetFromMessage(msg);
  roleId.GetFromMessage(msg);
  }
 }


 /**
  * Same layout as UserPolicy_wt, with a group string in place of the user string.
  */
 public  static class GroupPolicy_wt  implements WsWIFFLECustomType  {
 public WsWIFFLEWideString group;
 public WsWIFFLEWideString policy;
 public WsWIFFLEUnsignedInteger roleId;
   public GroupPolicy_wt() {
     group = new WsWIFFLEWideString();
     policy = new WsWIFFLEWideString();
     roleId = new WsWIFFLEUnsignedInteger();
   }

   public String GetGroup() {
      return group.getValue();
   }
   public void SetGroup(String val) {
      group.setValue(val);
   }

   public String GetPolicy() {
      return policy.getValue();
   }
   public void SetPolicy(String val) {
      policy.setValue(val);
   }

   public long GetRoleId() {
      return roleId.getValue();
   }
   public void SetRoleId(long val) {
      roleId.setValue(val);
   }

  /**
   * The group string goes first, then the policy name and the role id.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
  group.AddToMessage(msg);
  policy.AddToMessage(msg);
  roleId.AddToMessage(msg);
  }

  public void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
  group.GetFromMessage(msg);
  policy.GetFromMessage(msg);
  roleId.GetFromMessage(msg);
  }
 }


 /**
  * Same three-field layout as the user and group records, keyed by a domain string.
  */
 public  static class DomainPolicy_wt  implements WsWIFFLECustomType  {
 public WsWIFFLEWideString domain;
 public WsWIFFLEWideString policy;
 public WsWIFFLEUnsignedInteger roleId;
   public DomainPolicy_wt() {
     domain = new WsWIFFLEWideString();
     policy = new WsWIFFLEWideString();
     roleId = new WsWIFFLEUnsignedInteger();
   }

   public String GetDomain() {
      return domain.getValue();
   }
   public void SetDomain(String val) {
      domain.setValue(val);
   }

   public String GetPolicy() {
      return policy.getValue();
   }
   public void SetPolicy(String val) {
      policy.setValue(val);
   }

   public long GetRoleId() {
      return roleId.getValue();
   }
   public void SetRoleId(long val) {
      roleId.setValue(val);
   }

  /**
   * The domain string goes first; the reader expects the same order.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
  domain.AddToMessage(msg);
  policy.AddToMessage(msg);
  roleId.AddToMessage(msg);
  }

  public void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
  domain.GetFromMessage(msg);
  policy.GetFromMessage(msg);
  roleId.GetFromMessage(msg);
  }
 }


 /**
  * Binds a policy name to two unsigned-integer bounds and a role id. All three numbers are exposed
  * as long, and nothing here checks that lowAddress is at most highAddress.
  */
 public  static class IpPolicy_wt  implements WsWIFFLECustomType  {
 public WsWIFFLEUnsignedInteger lowAddress;
 public WsWIFFLEUnsignedInteger highAddress;
 public WsWIFFLEWideString policy;
 public WsWIFFLEUnsignedInteger roleId;
   public IpPolicy_wt() {
     lowAddress = new WsWIFFLEUnsignedInteger();
     highAddress = new WsWIFFLEUnsignedInteger();
     policy = new WsWIFFLEWideString();
     roleId = new WsWIFFLEUnsignedInteger();
   }

   public long GetLowAddress() {
      return lowAddress.getValue();
   }
   /**
    * The value is passed to the wrapper unchanged; no range check is made here.
    */
   public void SetLowAddress(long val) {
      lowAddress.setValue(val);
   }

   public long GetHighAddress() {
      return highAddress.getValue();
   }
   public void SetHighAddress(long val) {
      highAddress.setValue(val);
   }

   public String GetPolicy() {
      return policy.getValue();
   }
   public void SetPolicy(String val) {
      policy.setValue(val);
   }

   public long GetRoleId() {
      return roleId.getValue();
   }
   public void SetRoleId(long val) {
      roleId.setValue(val);
   }

  /**
   * Layout: low bound, high bound, policy name, role id, four values in all.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
  lowAddress.AddToMessage(msg);
  highAddress.AddToMessage(msg);
  policy.AddToMessage(msg);
  roleId.AddToMessage(msg);
  }

  public void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
  lowAddress.GetFromMessage(msg);
  highAddress.GetFromMessage(msg);
  policy.GetFromMessage(msg);
  roleId.GetFromMessage(msg);
  }
 }


 /**
  * List of UserPolicy_wt entries, each written as three values after the count.
  */
 public  static class UserPolicyList_wt extends Vector implements WsWIFFLECustomType  {
   public UserPolicyList_wt() {
   }

   public UserPolicyList_wt(Vector v) {
     for (int i = 0; i < v.size(); i++) {
       UserPolicy_wt data = (UserPolicy_wt)v.elementAt(i);
       addElement(data);
     }
   }

   public UserPolicy_wt GetElementAt(int i) {
     return (UserPolicy_wt)super.elementAt(i);
   }

  /**
   * Count first, then each entry's user, policy and role id.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
     msg.AddIntParameter(size());
     for (int i = 0; i < size(); i++) {
        UserPolicy_wt data = (UserPolicy_wt)elementAt(i);
        data.AddToMessage(msg);
   }
  }

  /**
   * Appends new UserPolicy_wt objects and never replaces existing ones.
   */
  public  void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
   int s = msg.GetIntParameter();
   for (int i = 0; i < s; i++) {
        UserPolicy_wt data = new UserPolicy_wt();
        data.GetFromMessage(msg);
        addElement(data);
   }
  }
 }


 /**
  * List of GroupPolicy_wt entries, three values per entry.
  */
 public  static class GroupPolicyList_wt extends Vector implements WsWIFFLECustomType  {
   public GroupPolicyList_wt() {
   }

   public GroupPolicyList_wt(Vector v) {
     for (int i = 0; i < v.size(); i++) {
       GroupPolicy_wt data = (GroupPolicy_wt)v.elementAt(i);
       addElement(data);
     }
   }

   public GroupPolicy_wt GetElementAt(int i) {
     return (GroupPolicy_wt)super.elementAt(i);
   }

  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
     msg.AddIntParameter(size());
     for (int i = 0; i < size(); i++) {
        GroupPolicy_wt data = (GroupPolicy_wt)elementAt(i);
        data.AddToMessage(msg);
   }
  }

  /**
   * Builds one new GroupPolicy_wt for each counted entry.
   */
  public  void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
   int s = msg.GetIntParameter();
   for (int i = 0; i < s; i++) {
        GroupPolicy_wt data = new GroupPolicy_wt();
        data.GetFromMessage(msg);
        addElement(data);
   }
  }
 }


 /**
  * List of DomainPolicy_wt entries with the same count-then-elements layout.
  */
 public  static class DomainPolicyList_wt extends Vector implements WsWIFFLECustomType  {
   public DomainPolicyList_wt() {
   }

   public DomainPolicyList_wt(Vector v) {
     for (int i = 0; i < v.size(); i++) {
       DomainPolicy_wt data = (DomainPolicy_wt)v.elementAt(i);
       addElement(data);
     }
   }

   public DomainPolicy_wt GetElementAt(int i) {
     return (DomainPolicy_wt)super.elementAt(i);
   }

  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
     msg.AddIntParameter(size());
     for (int i = 0; i < size(); i++) {
        DomainPolicy_wt data = (DomainPolicy_wt)elementAt(i);
        data.AddToMessage(msg);
   }
  }

  /**
   * Appends the decoded domain entries to the list.
   */
  public  void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
   int s = msg.GetIntParameter();
   for (int i = 0; i < s; i++) {
        DomainPolicy_wt data = new DomainPolicy_wt();
        data.GetFromMessage(msg);
        addElement(data);
   }
  }
 }


 /**
  * List of IpPolicy_wt entries, four values per entry after the count.
  */
 public  static class IpPolicyList_wt extends Vector implements WsWIFFLECustomType  {
   public IpPolicyList_wt() {
   }

   public IpPolicyList_wt(Vector v) {
     for (int i = 0; i < v.size(); i++) {
       IpPolicy_wt data = (IpPolicy_wt)v.elementAt(i);
       addElement(data);
     }
   }

   public IpPolicy_wt GetElementAt(int i) {
     return (IpPolicy_wt)super.elementAt(i);
   }

  /**
   * For example, two ranges write the int 2 and then 8 values.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
     msg.AddIntParameter(size());
     for (int i = 0; i < size(); i++) {
        IpPolicy_wt data = (IpPolicy_wt)elementAt(i);
        data.AddToMessage(msg);
   }
  }

  public  void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
   int s = msg.GetIntParameter();
   for (int i = 0; i < s; i++) {
        IpPolicy_wt data = new IpPolicy_wt();
        data.GetFromMessage(msg);
        addElement(data);
   }
  }
 }


 /**
  * List of Policy_wt records; each entry carries its own nested period count.
  */
 public  static class PolicyList_wt extends Vector implements WsWIFFLECustomType  {
   public PolicyList_wt() {
   }

   public PolicyList_wt(Vector v) {
     for (int i = 0; i < v.size(); i++) {
       Policy_wt data = (Policy_wt)v.elementAt(i);
       addElement(data);
     }
   }

   public Policy_wt GetElementAt(int i) {
     return (Policy_wt)super.elementAt(i);
   }

  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
     msg.AddIntParameter(size());
     for (int i = 0; i < size(); i++) {
        Policy_wt data = (Policy_wt)elementAt(i);
        data.AddToMessage(msg);
   }
  }

  /**
   * Each Policy_wt reads its name and then its own counted period list before the next entry
   * starts.
   */
  public  void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
   int s = msg.GetIntParameter();
   for (int i = 0; i < s; i++) {
        Policy_wt data = new Policy_wt();
        data.GetFromMessage(msg);
        addElement(data);
   }
  }
 }


 /**
  * List of CategorySet_wt records, each with nested counted lists.
  */
 public  static class CategorySetList_wt extends Vector implements WsWIFFLECustomType  {
   public CategorySetList_wt() {
   }

   public CategorySetList_wt(Vector v) {
     for (int i = 0; i < v.size(); i++) {
       CategorySet_wt data = (CategorySet_wt)v.elementAt(i);
       addElement(data);
     }
   }

   public CategorySet_wt GetElementAt(int i) {
     return (CategorySet_wt)super.elementAt(i);
   }

  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
     msg.AddIntParameter(size());
     for (int i = 0; i < size(); i++) {
        CategorySet_wt data = (CategorySet_wt)elementAt(i);
        data.AddToMessage(msg);
   }
  }

  /**
   * The nesting here is three levels deep: sets, then categories, then file types. Each level
   * reads its own count.
   */
  public  void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
   int s = msg.GetIntParameter();
   for (int i = 0; i < s; i++) {
        CategorySet_wt data = new CategorySet_wt();
        data.GetFromMessage(msg);
        addElement(data);
   }
  }
 }


 /**
  * List of YesList_wt records, each holding two counted string lists.
  */
 public  static class YesListList_wt extends Vector implements WsWIFFLECustomType  {
   public YesListList_wt() {
   }

   public YesListList_wt(Vector v) {
     for (int i = 0; i < v.size(); i++) {
       YesList_wt data = (YesList_wt)v.elementAt(i);
       addElement(data);
     }
   }

   public YesList_wt GetElementAt(int i) {
     return (YesList_wt)super.elementAt(i);
   }

  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
     msg.AddIntParameter(size());
     for (int i = 0; i < size(); i++) {
        YesList_wt data = (YesList_wt)elementAt(i);
        data.AddToMessage(msg);
   }
  }

  /**
   * Each decoded YesList_wt reads its name and both of its string lists before the next entry
   * starts.
   */
  public  void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
   int s = msg.GetIntParameter();
   for (int i = 0; i < s; i++) {
        YesList_wt data = new YesList_wt();
        data.GetFromMessage(msg);
        addElement(data);
   }
  }
 }


 /**
  * List of ProtocolSet_wt records, each holding a counted protocol list.
  */
 public  static class ProtocolSetList_wt extends Vector implements WsWIFFLECustomType  {
   public ProtocolSetList_wt() {
   }

   public ProtocolSetList_wt(Vector v) {
     for (int i = 0; i < v.size(); i++) {
       ProtocolSet_wt data = (ProtocolSet_wt)v.elementAt(i);
       addElement(data);
     }
   }

   public ProtocolSet_wt GetElementAt(int i) {
     return (ProtocolSet_wt)super.elementAt(i);
   }

  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
     msg.AddIntParameter(size());
     for (int i = 0; i < size(); i++) {
        ProtocolSet_wt data = (ProtocolSet_wt)elementAt(i);
        data.AddToMessage(msg);
   }
  }

  public  void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
   int s = msg.GetIntParameter();
   for (int i = 0; i < s; i++) {
        ProtocolSet_wt data = new ProtocolSet_wt();
        data.GetFromMessage(msg);
        addElement(data);
   }
  }
 }


 /**
  * Fixed four-value record: a boolean, an unsigned-integer timeout exposed as long, and two signed
  * int bandwidth values.
  */
 public  static class GlobalPolicyData_wt  implements WsWIFFLECustomType  {
 public WsWIFFLEBoolean useMoreRestrictiveBlocking;
 public WsWIFFLEUnsignedInteger timeout;
 public WsWIFFLEInteger defaultNetworkBandwidth;
 public WsWIFFLEInteger defaultProtocolBandwidth;
   public GlobalPolicyData_wt() {
     useMoreRestrictiveBlocking = new WsWIFFLEBoolean();
     timeout = new WsWIFFLEUnsignedInteger();
     defaultNetworkBandwidth = new WsWIFFLEInteger();
     defaultProtocolBandwidth = new WsWIFFLEInteger();
   }

   public boolean GetUseMoreRestrictiveBlocking() {
      return useMoreRestrictiveBlocking.getValue();
   }
   public void SetUseMoreRestrictiveBlocking(boolean val) {
      useMoreRestrictiveBlocking.setValue(val);
   }

   /**
    * The unsigned-integer wrapper is exposed as long so the full unsigned range fits.
    */
   public long GetTimeout() {
      return timeout.getValue();
   }
   public void SetTimeout(long val) {
      timeout.setValue(val);
   }

   public int GetDefaultNetworkBandwidth() {
      return defaultNetworkBandwidth.getValue();
   }
   public void SetDefaultNetworkBandwidth(int val) {
      defaultNetworkBandwidth.setValue(val);
   }

   public int GetDefaultProtocolBandwidth() {
      return defaultProtocolBandwidth.getValue();
   }
   public void SetDefaultProtocolBandwidth(int val) {
      defaultProtocolBandwidth.setValue(val);
   }

  /**
   * Layout order: flag, timeout, network bandwidth, protocol bandwidth.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
  useMoreRestrictiveBlocking.AddToMessage(msg);
  timeout.AddToMessage(msg);
  defaultNetworkBandwidth.AddToMessage(msg);
  defaultProtocolBandwidth.AddToMessage(msg);
  }

  public void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
  useMoreRestrictiveBlocking.GetFromMessage(msg);
  timeout.GetFromMessage(msg);
  defaultNetworkBandwidth.GetFromMessage(msg);
  defaultProtocolBandwidth.GetFromMessage(msg);
  }
 }


 /**
  * Aggregate of eight counted lists written back to back. The constructor makes each one empty, so
  * a default instance is valid to send.
  */
 public  static class MaskedPolicyData_wt  implements WsWIFFLECustomType  {
 public UserPolicyList_wt userPolicies;
 public GroupPolicyList_wt groupPolicies;
 public DomainPolicyList_wt domainPolicies;
 public IpPolicyList_wt ipPolicies;
 public PolicyList_wt policies;
 public CategorySetList_wt categorySets;
 public YesListList_wt yesLists;
 public ProtocolSetList_wt protocolSets;
   public MaskedPolicyData_wt() {
     userPolicies = new UserPolicyList_wt();
     groupPolicies = new GroupPolicyList_wt();
     domainPolicies = new DomainPolicyList_wt();
     ipPolicies = new IpPolicyList_wt();
     policies = new PolicyList_wt();
     categorySets = new CategorySetList_wt();
     yesLists = new YesListList_wt();
     protocolSets = new ProtocolSetList_wt();
   }

   /**
    * Each getter returns the live list and each setter stores the reference given, with no copy in
    * either direction.
    */
   public UserPolicyList_wt GetUserPolicies() {
      return userPolicies;
   }
   public void SetUserPolicies(UserPolicyList_wt val) {
      userPolicies = val;
   }

   public GroupPolicyList_wt GetGroupPolicies() {
      return groupPolicies;
   }
   public void SetGroupPolicies(GroupPolicyList_wt val) {
      groupPolicies = val;
   }

   public DomainPolicyList_wt GetDomainPolicies() {
      return domainPolicies;
   }
   public void SetDomainPolicies(DomainPolicyList_wt val) {
      domainPolicies = val;
   }

   public IpPolicyList_wt GetIpPolicies() {
      return ipPolicies;
   }
   public void SetIpPolicies(IpPolicyList_wt val) {
      ipPolicies = val;
   }

   public PolicyList_wt GetPolicies() {
      return policies;
   }
   public void SetPolicies(PolicyList_wt val) {
      policies = val;
   }

   public CategorySetList_wt GetCategorySets() {
      return categorySets;
   }
   public void SetCategorySets(CategorySetList_wt val) {
      categorySets = val;
   }

   public YesListList_wt GetYesLists() {
      return yesLists;
   }
   public void SetYesLists(YesListList_wt val) {
      yesLists = val;
   }

   public ProtocolSetList_wt GetProtocolSets() {
      return protocolSets;
   }
   public void SetProtocolSets(ProtocolSetList_wt val) {
      protocolSets = val;
   }

  /**
   * The eight lists go out in this order, each with its own count. A default instance writes eight
   * zero counts and nothing else.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
  userPolicies.AddToMessage(msg);
  groupPolicies.AddToMessage(msg);
  domainPolicies.AddToMessage(msg);
  ipPolicies.AddToMessage(msg);
  policies.AddToMessage(msg);
  categorySets.AddToMessage(msg);
  yesLists.AddToMessage(msg);
  protocolSets.AddToMessage(msg);
  }

  /**
   * The reader must take the lists in the same eight-step order. Each list appends, so decode into
   * a fresh instance to hold only the received data.
   */
  public void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
  userPolicies.GetFromMessage(msg);
  groupPolicies.GetFromMessage(msg);
  domainPolicies.GetFromMessage(msg);
  ipPolicies.GetFromMessage(msg);
  policies.GetFromMessage(msg);
  categorySets.GetFromMessage(msg);
  yesLists.GetFromMessage(msg);
  protocolSets.GetFromMessage(msg);
  }
 }


 /**
  * The same eight lists as MaskedPolicyData_wt, preceded by a role id. Here the role id is an
  * unsigned short read as int, while the role ids inside the entries are unsigned integers read as
  * long.
  */
 public  static class RolePolicyData_wt  implements WsWIFFLECustomType  {
 public WsWIFFLEUnsignedShort roleId;
 public UserPolicyList_wt userPolicies;
 public GroupPolicyList_wt groupPolicies;
 public DomainPolicyList_wt domainPolicies;
 public IpPolicyList_wt ipPolicies;
 public PolicyList_wt policies;
 public CategorySetList_wt categorySets;
 public YesListList_wt yesLists;
 public ProtocolSetList_wt protocolSets;
   public RolePolicyData_wt() {
     roleId = new WsWIFFLEUnsignedShort();
     userPolicies = new UserPolicyList_wt();
     groupPolicies = new GroupPolicyList_wt();
     domainPolicies = new DomainPolicyList_wt();
     ipPolicies = new IpPolicyList_wt();
     policies = new PolicyList_wt();
     categorySets = new CategorySetList_wt();
     yesLists = new YesListList_wt();
     protocolSets = new ProtocolSetList_wt();
   }

   /**
    * The unsigned-short wrapper is read and set as int.
    */
   public int GetRoleId() {
      return roleId.getValue();
   }
   public void SetRoleId(int val) {
      roleId.setValue(val);
   }

   public UserPolicyList_wt GetUserPolicies() {
      return userPolicies;
   }
   public void SetUserPolicies(UserPolicyList_wt val) {
      userPolicies = val;
   }

   public GroupPolicyList_wt GetGroupPolicies() {
      return groupPolicies;
   }
   public void SetGroupPolicies(GroupPolicyList_wt val) {
      groupPolicies = val;
   }

   public DomainPolicyList_wt GetDomainPolicies() {
      return domainPolicies;
   }
   public void SetDomainPolicies(DomainPolicyList_wt val) {
      domainPolicies = val;
   }

   public IpPolicyList_wt GetIpPolicies() {
      return ipPolicies;
   }
   public void SetIpPolicies(IpPolicyList_wt val) {
      ipPolicies = val;
   }

   public PolicyList_wt GetPolicies() {
      return policies;
   }
   public void SetPolicies(PolicyList_wt val) {
      policies = val;
   }

   public CategorySetList_wt GetCategorySets() {
      return categorySets;
   }
   public void SetCategorySets(CategorySetList_wt val) {
      categorySets = val;
   }

   public YesListList_wt GetYesLists() {
      return yesLists;
   }
   public void SetYesLists(YesListList_wt val) {
      yesLists = val;
   }

   public ProtocolSetList_wt GetProtocolSets() {
      return protocolSets;
   }
   public void SetProtocolSets(ProtocolSetList_wt val) {
      protocolSets = val;
   }

  /**
   * roleId is written first, then the eight lists in the same order that MaskedPolicyData_wt uses.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
  roleId.AddToMessage(msg);
  userPolicies.AddToMessage(msg);
  groupPolicies.AddToMessage(msg);
  domainPolicies.AddToMessage(msg);
  ipPolicies.AddToMessage(msg);
  policies.AddToMessage(msg);
  categorySets.AddToMessage(msg);
  yesLists.AddToMessage(msg);
  protocolSets.AddToMessage(msg);
  }

  /**
   * Reads roleId and then the eight lists; any change to the order must be made in AddToMessage
   * too.
   */
  public void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
  roleId.GetFromMessage(msg);
  userPolicies.GetFromMessage(msg);
  groupPolicies.GetFromMessage(msg);
  domainPolicies.GetFromMessage(msg);
  ipPolicies.GetFromMessage(msg);
  policies.GetFromMessage(msg);
  categorySets.GetFromMessage(msg);
  yesLists.GetFromMessage(msg);
  protocolSets.GetFromMessage(msg);
  }
 }


 /**
  * List of RolePolicyData_wt, one complete per-role record per entry.
  */
 public  static class RolesPolicyData_wt extends Vector implements WsWIFFLECustomType  {
   public RolesPolicyData_wt() {
   }

   public RolesPolicyData_wt(Vector v) {
     for (int i = 0; i < v.size(); i++) {
       RolePolicyData_wt data = (RolePolicyData_wt)v.elementAt(i);
       addElement(data);
     }
   }

   public RolePolicyData_wt GetElementAt(int i) {
     return (RolePolicyData_wt)super.elementAt(i);
   }

  /**
   * The count goes first; each role record then writes its id and its eight counted lists.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
     msg.AddIntParameter(size());
     for (int i = 0; i < size(); i++) {
        RolePolicyData_wt data = (RolePolicyData_wt)elementAt(i);
        data.AddToMessage(msg);
   }
  }

  /**
   * A count of N consumes N full role records, with all of their nested lists.
   */
  public  void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
   int s = msg.GetIntParameter();
   for (int i = 0; i < s; i++) {
        RolePolicyData_wt data = new RolePolicyData_wt();
        data.GetFromMessage(msg);
        addElement(data);
   }
  }
 }


 /**
  * Pairs a yes-list list with the per-role list. The yes lists are written first and the role
  * records second.
  */
 public  static class RawPolicyData_wt  implements WsWIFFLECustomType  {
 public YesListList_wt yesLists;
 public RolesPolicyData_wt rolePolicies;
   public RawPolicyData_wt() {
     yesLists = new YesListList_wt();
     rolePolicies = new RolesPolicyData_wt();
   }

   public YesListList_wt GetYesLists() {
      return yesLists;
   }
   public void SetYesLists(YesListList_wt val) {
      yesLists = val;
   }

   public RolesPolicyData_wt GetRolePolicies() {
      return rolePolicies;
   }
   public void SetRolePolicies(RolesPolicyData_wt val) {
      rolePolicies = val;
   }

  /**
   * Two counted lists, in this order; GetFromMessage reads them back the same way.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
  yesLists.AddToMessage(msg);
  rolePolicies.AddToMessage(msg);
  }

  public void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
  yesLists.GetFromMessage(msg);
  rolePolicies.GetFromMessage(msg);
  }
 }


 /**
  * Per-category record of an unsigned-short number, three boolean flags and a file-type list. It
  * differs from CategoryBlocking_wt in having its own blockCategory and blockFileTypes flags and
  * no nested BlockingInfo_wt.
  */
 public  static class CategoryMask_wt  implements WsWIFFLECustomType  {
 public WsWIFFLEUnsignedShort categoryNumber;
 public WsWIFFLEBoolean blockCategory;
 public WsWIFFLEBoolean blockKeywords;
 public WsWIFFLEBoolean blockFileTypes;
 public FileTypeIdList_wt fileTypes;
   public CategoryMask_wt() {
     categoryNumber = new WsWIFFLEUnsignedShort();
     blockCategory = new WsWIFFLEBoolean();
     blockKeywords = new WsWIFFLEBoolean();
     blockFileTypes = new WsWIFFLEBoolean();
     fileTypes = new FileTypeIdList_wt();
   }

   /**
    * The category number is an unsigned short read as int.
    */
   public int GetCategoryNumber() {
      return categoryNumber.getValue();
   }
   public void SetCategoryNumber(int val) {
      categoryNumber.setValue(val);
   }

   public boolean GetBlockCategory() {
      return blockCategory.getValue();
   }
   public void SetBlockCategory(boolean val) {
      blockCategory.setValue(val);
   }

   public boolean GetBlockKeywords() {
      return blockKeywords.getValue();
   }
   public void SetBlockKeywords(boolean val) {
      blockKeywords.setValue(val);
   }

   public boolean GetBlockFileTypes() {
      return blockFileTypes.getValue();
   }
   public void SetBlockFileTypes(boolean val) {
      blockFileTypes.setValue(val);
   }

   public FileTypeIdList_wt GetFileTypes() {
      return fileTypes;
   }
   public void SetFileTypes(FileTypeIdList_wt val) {
      fileTypes = val;
   }

  /**
   * Layout: number, the three flags, then the counted file-type list.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
  categoryNumber.AddToMessage(msg);
  blockCategory.AddToMessage(msg);
  blockKeywords.AddToMessage(msg);
  blockFileTypes.AddToMessage(msg);
  fileTypes.AddToMessage(msg);
  }

  public void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
  categoryNumber.GetFromMessage(msg);
  blockCategory.GetFromMessage(msg);
  blockKeywords.GetFromMessage(msg);
  blockFileTypes.GetFromMessage(msg);
  fileTypes.GetFromMessage(msg);
  }
 }


 /**
  * List of CategoryMask_wt records in count-then-elements form.
  */
 public  static class CategoryMasks_wt extends Vector implements WsWIFFLECustomType  {
   public CategoryMasks_wt() {
   }

   public CategoryMasks_wt(Vector v) {
     for (int i = 0; i < v.size(); i++) {
       CategoryMask_wt data = (CategoryMask_wt)v.elementAt(i);
       addElement(data);
     }
   }

   public CategoryMask_wt GetElementAt(int i) {
     return (CategoryMask_wt)super.elementAt(i);
   }

  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
     msg.AddIntParameter(size());
     for (int i = 0; i < size(); i++) {
        CategoryMask_wt data = (CategoryMask_wt)elementAt(i);
        data.AddToMessage(msg);
   }
  }

  /**
   * Each entry reads four fixed values and then its own counted file-type list.
   */
  public  void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
   int s = msg.GetIntParameter();
   for (int i = 0; i < s; i++) {
        CategoryMask_wt data = new CategoryMask_wt();
        data.GetFromMessage(msg);
        addElement(data);
   }
  }
 }


 /**
  * Per-protocol record: a short id and two boolean flags, three values with no nested data.
  */
 public  static class ProtocolMask_wt  implements WsWIFFLECustomType  {
 public WsWIFFLEShort protocolId;
 public WsWIFFLEBoolean blockProtocol;
 public WsWIFFLEBoolean logProtocol;
   public ProtocolMask_wt() {
     protocolId = new WsWIFFLEShort();
     blockProtocol = new WsWIFFLEBoolean();
     logProtocol = new WsWIFFLEBoolean();
   }

   public short GetProtocolId() {
      return protocolId.getValue();
   }
   public void SetProtocolId(short val) {
      protocolId.setValue(val);
   }

   public boolean GetBlockProtocol() {
      return blockProtocol.getValue();
   }
   public void SetBlockProtocol(boolean val) {
      blockProtocol.setValue(val);
   }

   public boolean GetLogProtocol() {
      return logProtocol.getValue();
   }
   public void SetLogProtocol(boolean val) {
      logProtocol.setValue(val);
   }

  /**
   * Writes the id, the block flag and then the log flag.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
  protocolId.AddToMessage(msg);
  blockProtocol.AddToMessage(msg);
  logProtocol.AddToMessage(msg);
  }

  public void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
  protocolId.GetFromMessage(msg);
  blockProtocol.GetFromMessage(msg);
  logProtocol.GetFromMessage(msg);
  }
 }


 /**
  * List of ProtocolMask_wt records; each entry is a fixed three values after the count.
  */
 public  static class ProtocolMasks_wt extends Vector implements WsWIFFLECustomType  {
   public ProtocolMasks_wt() {
   }

   public ProtocolMasks_wt(Vector v) {
     for (int i = 0; i < v.size(); i++) {
       ProtocolMask_wt data = (ProtocolMask_wt)v.elementAt(i);
       addElement(data);
     }
   }

   public ProtocolMask_wt GetElementAt(int i) {
     return (ProtocolMask_wt)super.elementAt(i);
   }

  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
     msg.AddIntParameter(size());
     for (int i = 0; i < size(); i++) {
        ProtocolMask_wt data = (ProtocolMask_wt)elementAt(i);
        data.AddToMessage(msg);
   }
  }

  public  void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
   int s = msg.GetIntParameter();
   for (int i = 0; i < s; i++) {
        ProtocolMask_wt data = new ProtocolMask_wt();
        data.GetFromMessage(msg);
        addElement(data);
   }
  }
 }


 /**
  * Pairs a short protocol number with an unsigned-byte cache rule exposed as short.
  */
 public  static class ProtocolCacheRule_wt  implements WsWIFFLECustomType  {
 public WsWIFFLEShort protocolNumber;
 public WsWIFFLEUnsignedByte cacheRule;
   public ProtocolCacheRule_wt() {
     protocolNumber = new WsWIFFLEShort();
     cacheRule = new WsWIFFLEUnsignedByte();
   }

   public short GetProtocolNumber() {
      return protocolNumber.getValue();
   }
   public void SetProtocolNumber(short val) {
      protocolNumber.setValue(val);
   }

   public short GetCacheRule() {
      return cacheRule.getValue();
   }
   /**
    * No range check is made here; the short goes to the wrapper unchanged.
    */
   public void SetCacheRule(short val) {
      cacheRule.setValue(val);
   }

  /**
   * Two values per rule, number first and then rule.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
  protocolNumber.AddToMessage(msg);
  cacheRule.AddToMessage(msg);
  }

  public void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
  protocolNumber.GetFromMessage(msg);
  cacheRule.GetFromMessage(msg);
  }
 }


 /**
  * List of ProtocolCacheRule_wt, filled by GetProtocolCacheRules and sent by
  * SetProtocolCacheRules.
  */
 public  static class ProtocolCacheRuleList_wt extends Vector implements WsWIFFLECustomType  {
   public ProtocolCacheRuleList_wt() {
   }

   public ProtocolCacheRuleList_wt(Vector v) {
     for (int i = 0; i < v.size(); i++) {
       ProtocolCacheRule_wt data = (ProtocolCacheRule_wt)v.elementAt(i);
       addElement(data);
     }
   }

   public ProtocolCacheRule_wt GetElementAt(int i) {
     return (ProtocolCacheRule_wt)super.elementAt(i);
   }

  /**
   * For example, three rules write the int 3 and then six values.
   */
  public void AddToMessage(WsWIFFLEMessage msg) throws IOException {
     msg.AddIntParameter(size());
     for (int i = 0; i < size(); i++) {
        ProtocolCacheRule_wt data = (ProtocolCacheRule_wt)elementAt(i);
        data.AddToMessage(msg);
   }
  }

  /**
   * Appends decoded rules; a list passed in non-empty keeps its old rules ahead of the new ones.
   */
  public  void GetFromMessage(WsWIFFLEMessage msg) throws IOException  {
   int s = msg.GetIntParameter();
   for (int i = 0; i < s; i++) {
        ProtocolCacheRule_wt data = new ProtocolCacheRule_wt();
        data.GetFromMessage(msg);
        addElement(data);
   }
  }
 }


  /**
   * Passes the fixed service name and the given config service proxy to WsWIFFLEServiceProxy,
   * which Send later uses to reach the service.
   */
  public WsPolicyConfigurationProxy (WsConfigServiceProxy p) {
         super ("WsPolicyConfiguration", p);
    }

    /**
     * Same service name, but the superclass gets an explicit object address instead of a config
     * service proxy.
     */
    public WsPolicyConfigurationProxy (WsWIFFLEObjectAddress addr) {
         super ("WsPolicyConfiguration", addr);
    }

    /**
     * Returns a fixed constant; none of the request methods below write it into a message.
     */
    public int GetProxyVersion () {
        return 12;
    }

  // method definitions


  //
  // getProtocolCacheRules
  //
  // This method is called with no arguments.
  // The output arguments are as follows:
  //   data
  //
  // returns an integer
  //
  // 	data	:	type ProtocolCacheRuleList_wt
  //
  public int GetProtocolCacheRules (ProtocolCacheRuleList_wt  data) {
    // The error mode is read once, before the try, so the setting at call time decides how both
    // catch blocks act.
    boolean doThrow = WsWIFFLEController.isThrowingProxyErrors();
    try {
      // A new message is built for each call, so no data carries over from one request to the
      // next.
      WsWIFFLEMessage msg = new WsWIFFLEMessage();
      // The command string is the first parameter; no argument data follows for this read.
      msg.AddStringParameter("GetProtocolCacheRules1");
      // Send is inherited from the superclass and returns the reply message; the
      // InterruptedException catch below shows that this block can be interrupted while waiting.
      WsWIFFLEMessage response  = Send(msg);
      // The reply always begins with an int status; any output data follows it.
      int error = response.GetIntParameter();
      // Output is decoded only on success. Any other status is returned as it is, and data is left
      // untouched.
      if (error == WIFFLE_SUCCESS) {

        // Decodes into the caller's list, which it appends to. data must not be null: a
        // NullPointerException here is caught below. A failure part way through can leave data
        // partly filled.
        data.GetFromMessage(response);

      }
      // Returns the status from the reply, which is WIFFLE_SUCCESS or whatever other code the
      // service sent.
      return error;
    }
    catch (InterruptedException e) {
        // In throwing mode the interrupt is wrapped in an unchecked RuntimeException; otherwise
        // the caller gets WIFFLE_INTERRUPTED.
        if (doThrow) {
            throw new RuntimeException(e);
        }
        return WIFFLE_INTERRUPTED;
    }
    catch (Exception e) {
        // Catches every other exception raised in the try, such as an IOException from decoding, a
        // NullPointerException or a ClassCastException. In throwing mode it is wrapped; otherwise
        // the stack trace is printed and WIFFLE_ERROR is returned.
        if (doThrow) {
           throw new RuntimeException(e);
        }
        e.printStackTrace();
        return WIFFLE_ERROR;
    }
  }

  //
  // setProtocolCacheRules
  //
  // This method is called with the following input arguments.
  //   data
  // The output arguments are as follows:
  // returns an integer
  //
  // 	data	:	type ProtocolCacheRuleList_wt
  //
  public int SetProtocolCacheRules (ProtocolCacheRuleList_wt data) {
    // Uses the same error-mode capture as the getter above; the mode at call time decides the
    // outcome of a failure.
    boolean doThrow = WsWIFFLEController.isThrowingProxyErrors();
    try {
      WsWIFFLEMessage msg = new WsWIFFLEMessage();
      // The command name goes first and the rule list follows directly after it.
      msg.AddStringParameter("SetProtocolCacheRules1");
      // The data is encoded before Send. If encoding throws, for example on an element of the
      // wrong type, nothing is sent and the catch below handles it.
      data.AddToMessage(msg);
      WsWIFFLEMessage response  = Send(msg);
      // Only the status is read back. The empty success block means a successful reply carries no
      // further data.
      int error = response.GetIntParameter();
      if (error == WIFFLE_SUCCESS) {

      }
      // The caller must check this code; a non-success status does not throw in either error mode.
      return error;
    }
    catch (InterruptedException e) {
        if (doThrow) {
            throw new RuntimeException(e);
        }
        return WIFFLE_INTERRUPTED;
    }
    catch (Exception e) {
        if (doThrow) {
           throw new RuntimeException(e);
        }
        // In non-throwing mode the failure is printed and reduced to WIFFLE_ERROR, so the caller
        // cannot tell an encoding failure from a transport failure.
        e.printStackTrace();
        return WIFFLE_ERROR;
    }
  }

  //
  // getProtocolConfig
  //
  // This method is called with no arguments.
  // The output arguments are as follows:
  //   data
  //
  // returns an integer
  //
  // 	data	:	type ProtocolConfig_wt
  //
  public int GetProtocolConfig (ProtocolConfig_wt  data) {
    // The error mode is captured before the request in the same way as the cache-rule methods
    // above.
    boolean doThrow = WsWIFFLEController.isThrowingProxyErrors();
    try {
      WsWIFFLEMessage msg = new WsWIFFLEMessage();
      // The request carries only the command name, with no arguments.
      msg.AddStringParameter("GetProtocolConfig1");
      WsWIFFLEMessage response  = Send(msg);
      int error = response.GetIntParameter();
      if (error == WIFFLE_SUCCESS) {

        // Overwrites the six scalar wrappers of data in place and appends to its ignoredTags list.
        // Pass a fresh ProtocolConfig_wt to get just the received tags.
        data.GetFromMessage(response);

      }
      // On a non-success status data keeps whatever values it had before the call.
      return error;
    }
    catch (InterruptedException e) {
        if (doThrow) {
            throw new RuntimeException(e);
        }
        // This is the non-throwing result for an interrupted call, kept separate from
        // WIFFLE_ERROR.
        return WIFFLE_INTERRUPTED;
    }
    catch (Exception e) {
        if (doThrow) {
           throw new RuntimeException(e);
        }
        e.printStackTrace();
        // This is the non-throwing result for any other failure, after the stack trace has been
        // printed.
        return WIFFLE_ERROR;
    }
  }

  //
  // setProtocolConfig
  //
  // This method is called with the following input arguments.
  //   data
  // The output arguments are as follows:
  // returns an integer
  //
  // 	data	:	type ProtocolConfig_wt
  //
  public int SetProtocolConfig (ProtocolConfig_wt data) {
    // The mode is read before anything is encoded, so it also governs failures that happen while
    // the message is being built.
    boolean doThrow = WsWIFFLEController.isThrowingProxyErrors();
    try {
      WsWIFFLEMessage msg = new WsWIFFLEMessage();
      msg.AddStringParameter("SetProtocolConfig1");
      // Writes all seven fields of the record, ending with the ignored-tag count and tags. A null
      // ignoredTags throws here, before anything is sent.
      data.AddToMessage(msg);
      WsWIFFLEMessage response  = Send(msg);
      int error = response.GetIntParameter();
      // Success returns no data, so this block reads nothing more from the response.
      if (error == WIFFLE_SUCCESS) {

      }
      return error;
    }
    catch (InterruptedException e) {
        if (doThrow) {
            throw new RuntimeException(e);
        }
        // An interrupted set returns WIFFLE_INTERRUPTED in non-throwing mode; the code here does
        // not show whether the service applied the change.
        return WIFFLE_INTERRUPTED;
    }
    catch (Exception e) {
        if (doThrow) {
           throw new RuntimeException(e);
        }
        e.printStackTrace();
        // Any other failure while encoding, sending or reading the status returns WIFFLE_ERROR
        // when not in throwing mode.
        return WIFFLE_ERROR;
    }
  }

 }
