/*
 * Represents a criterion in a two-line text form, followed by its patterns. The first line holds
 * the version, the confidence level and the dependent protocol. The second line holds the tag, the
 * source location, the direction arrow, the destination location and optional TCP flag conditions.
 * The parsing constructor reads these in that fixed order, and saveTo writes them in the same
 * order so that saved output can be parsed again. Criteria built from code always get
 * CURRENT_VERSION.
 */
package com.welrizo.PolicyBroker.WSE.ProtocolParser;

import java.io.IOException;

/**
 * Представляет критерий гейтковерного языка. <br/>
 * Текущая версия языка: 3
 */
public final class Criterion implements ProtocolOutputStream.Writable
{
 public static final class Tag extends TagBase
  {
    /**
     * Создает тег по идентификатору протокольного экстрактора и индексу критерия.
     */
    public Tag(int prot_ext_id, int crit_idx)
    {
      // The third base value is fixed at 0 for tags built from code; parsed tags take their values
      // through TagBase(str).
      super(prot_ext_id, crit_idx, 0);
    }

    Tag(ProtocolInputStream str) throws ParsingException
    {
      super(str);
    }
  };

  /**
   * Создает объект со всеми полями. Используется для создания объектов из кода. Версия языка по умолчанию 3.
   */
  public Criterion(Tag tag,
      short conf_level,
      boolean bidi,
      String dependent_prot,
      Location sources,
      Location destinations,
      TCPFlagConditions TCPFlags,
      PatternsGroup patterns)
  {
    m_Tag = tag;
    m_Version = CURRENT_VERSION;
    m_ConfidenceLevel = conf_level;
    m_Bidi = bidi;
    m_DependentProtocol = dependent_prot;

    m_Sources = sources;
    m_Destinations = destinations;

    m_TCPFlags = TCPFlags;

    m_PatternsGroup = patterns;
  }

  /**
   * Shortcut constructor: the criterion is bidirectional, the sources are any address with an
   * empty PortList, and there are no flags or patterns. Because both of those sizes are 0, saveTo
   * writes only the first line and the locations.
   */
  public Criterion(Tag tag,
      short conf_level,
      String dependent_prot,
      Location destinations)
  {
    this(tag,
      conf_level,
      true, // bidi
      dependent_prot,
      new Location(new AddressList(), new PortList()), // sources
      destinations,
      new TCPFlagConditions(), // TCPFlags
      new PatternsGroup()); // patterns
    
  }

  public Tag getTag()
  {
    return m_Tag;
  }

  /**
   * Версия языка критериев.
   */
  public long getVersion()
  {
    return m_Version;
  }

  public short getConfidenceLevel()
  {
    return m_ConfidenceLevel;
  }

  public boolean isBidirectional()
  {
    return m_Bidi;
  }

  public String getDependentProtocol()
  {
    return m_DependentProtocol;
  }

  public Location getSources()
  {
    return m_Sources;
  }

  public Location getDestinations()
  {
    return m_Destinations;
  }

  public TCPFlagConditions getTCPFlags()
  {
    return m_TCPFlags;
  }

  public PatternsGroup getPatterns()
  {
    return m_PatternsGroup;
  }

  Criterion(ProtocolInputStream str) throws ParsingException
  {
    ProtocolInputStream first_line = str.readLine();

    // The checkpoint is taken before the version is read, so an unsupported version is reported at
    // the version field.
    ProtocolInputStream.Checkpoint cur_loc = first_line.new Checkpoint();
    m_Version = first_line.getUInt();
    // Both bounds are 3, so only version 3 is accepted.
    if (m_Version < MIN_SUPPORTED_VERSION || m_Version > CURRENT_VERSION)
      throw new ParsingException(ParsingException.Type.UnsupportedVersion, cur_loc.getLocation());

    m_ConfidenceLevel = first_line.getShort();
    m_DependentProtocol = first_line.getString();

    ProtocolInputStream second_line = str.readLine();

    // Each of these constructors consumes its part of the same second_line stream, so the call
    // order must match the text order.
    m_Tag = new Tag(second_line);
    m_Sources = new Location(second_line);

    cur_loc = second_line.new Checkpoint();
    ProtocolInputStream dir = second_line.readField();
    // The comparison is case-sensitive. "<->" means bidirectional and "->" means one-way; anything
    // else is BadFieldContent at the arrow.
    if (dir.compareTo("<->", false) == 0)
      m_Bidi = true;
    else if (dir.compareTo("->", false) == 0)
      m_Bidi = false;
    else
      throw new ParsingException(ParsingException.Type.BadFieldContent, cur_loc.getLocation());

    m_Destinations = new Location(second_line);

    m_TCPFlags = new TCPFlagConditions(second_line);
    // Patterns are read from the outer stream, meaning the lines after the second one.
    m_PatternsGroup = new PatternsGroup(str);
    
  }

  public void saveTo(ProtocolOutputStream str) throws StructuralException, IOException
  {
    str.putU(m_Version).put(' ').put(m_ConfidenceLevel).put(' ').put(m_DependentProtocol).put('\n');
    str.put(m_Tag).put(' ').put(m_Sources);
    // The spaces around the arrow keep it a separate field for the parser.
    str.put(m_Bidi ? " <-> " : " -> ");
    str.put(m_Destinations);

    // The flag and pattern sections are written only when they are non-empty, matching the
    // optional parts of the text.
    if (m_TCPFlags.size() > 0) str.put(' ').put(m_TCPFlags);

    if (m_PatternsGroup.size() > 0) str.put('\n').put(m_PatternsGroup);
  }

  public static final int MIN_SUPPORTED_VERSION = 3;
  public static final int CURRENT_VERSION = 3;

  private Tag m_Tag;
  /**
   * Held as a long to take the unsigned value returned by getUInt.
   */
  private final long m_Version;
  private short m_ConfidenceLevel;
  private boolean m_Bidi;
  private String m_DependentProtocol;

  private Location m_Sources;
  private Location m_Destinations;

  private TCPFlagConditions m_TCPFlags;
  private PatternsGroup m_PatternsGroup;
}
