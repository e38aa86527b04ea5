package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.IIntValued;

/**
 * Represents bandwidth optimization settings.
 */
public final class BandwidthOptimization {
	/**
	 * Chooses what to block to save bandwidth
	 */
	public enum BlockType implements IIntValued {
		/**
		 * Block nothing
		 */
		None(0),
		/**
		 * Block protocol
		 */
		Protocol(1),
		/**
		 * Block network
		 */
		Network(2),
		/**
		 * Block both network and protocol
		 */
		Both(3);
		
		private BlockType(int val) {
			m_Value = val;
		}
		
		public int intValue() {
			return m_Value;
		}
	
		private int m_Value;
	
		/**
		 * @return BlockType object corresponding to it's int value
		 */
		public static BlockType valueOf(int val) {
			// An unknown value throws IllegalArgumentException instead of returning null.
			for(BlockType type : BlockType.values()) {
				if(type.intValue() == val)
					return type;
			}
			
			throw new IllegalArgumentException("bad value"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Constructs a bandwidth optimization instructing product not to block nor
	 * limit bandwidth usage.
	 */
	public BandwidthOptimization() {
		m_BlockType = BlockType.None;
		m_UseDefaultBandwidth = false;
		m_Limit = 0;
	}
	
	/**
	 * @param block
	 *            type of objects to block
	 * @param use_default
	 *            use default bandwidth amount
	 * @param limit
	 *            explicit bandwidth limit
	 */
	public BandwidthOptimization(BlockType block, boolean use_default, int limit) {
		m_BlockType = block;
		m_UseDefaultBandwidth = use_default;
		m_Limit = limit;
	}
	
	/**
	 * @return value of the object type to block setting
	 */
	public BlockType getBlockType() {
		return m_BlockType;
	}
	
	/**
	 * @return value of the limit domain to the default bandwidth setting.
	 */
	public boolean getUseDefaultBandwidth() {
		return m_UseDefaultBandwidth;
	}
	
	/**
	 * @return bandwidth limit value
	 */
	public int getLimit() {
		return m_Limit;
	}
	
	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		// The values 1231 and 1237 are the same ones Boolean.hashCode uses for true and false.
		result = PRIME * result + (m_UseDefaultBandwidth ? 1231 : 1237);
		result = PRIME * result + m_BlockType.intValue();
		result = PRIME * result + m_Limit;
		return result;
	}
	
	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		if(obj == null)
			return false;
		if(getClass() != obj.getClass())
			return false;
		// The fields compared here must match the ones hashed in hashCode.
		final BandwidthOptimization other = (BandwidthOptimization)obj;
		if(m_UseDefaultBandwidth != other.m_UseDefaultBandwidth)
			return false;
		if(m_BlockType != other.m_BlockType)
			return false;
		if(m_Limit != other.m_Limit)
			return false;
		return true;
	}

	private final BlockType m_BlockType;
	private final boolean m_UseDefaultBandwidth;
	private final int m_Limit;
}
