/*
 * Names three binary memory units, each with a display label and its size in bytes as a power of
 * 1024: KB is 1024, MB is 1048576 and GB is 1073741824.
 */
package com.welrizo.config.util.memory;

public enum MemoryFormat {

	KB {
		@Override
		public String getDisplay() {
			return "KB";
		}

		@Override
		public long getNumericValue() {
			return KB_LONG;
		}
	},
	MB {
		@Override
		public String getDisplay() {
			return "MB";
		}

		@Override
		public long getNumericValue() {
			return MB_LONG;
		}
	},
	GB {
		@Override
		public String getDisplay() {
			return "GB";
		}

		@Override
		public long getNumericValue() {
			return GB_LONG;
		}
	};

	private static long KB_LONG = 1024;

	private static long MB_LONG = 1024 * 1024;

	private static long GB_LONG = 1024 * 1024 * 1024;

	public abstract String getDisplay();

	public abstract long getNumericValue();

}
