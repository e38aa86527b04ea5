package com.welrizo.PolicyBroker.WSE.ProtocolParser;

public final class ParsingException extends Exception
{

		/**
	 * Категории ошибок парсинга.
	 */
	public enum Category
	{
		/**
		 * Структурные ошибки.
		 */
		Syntax (0x0000, "syntax error"),
		/**
		 * Семантические ошибки.
		 */
		Semantics (0x4000, "semantic error"),

		/**
		 * Reserved categories with no Type values at present.
		 */
		Reserved1 (0x8000, "reserved error category"),
		Reserved2 (0xC000, "reserved error category"),
		;

	/**
	 * Маска для выделения разрядов категории из полного значения ошибки (?).
	 */
		public static final int Mask = 0xC000;

		public int getValue()
		{
			return m_Value;
		}
		@Override
		public String toString()
		{
			return m_DebugName;
		}

	/**
	 * Creates enumeration value.
	 *
	 * @param value category bits.
	 * @param debug_name debug mode string identifier.
	 */
		Category(int value, String debug_name)
		{
			m_Value = value;
			m_DebugName = debug_name;
    }

		private final int m_Value;
		private final String m_DebugName;
	}

	/**
	 * Коды ошибок парсинга. (?)
	 */
	public enum Type
	 {
			/**
			 * Неожиданные байты в потоке данных.
			 */
			UnexpectedData (Category.Syntax, 0x0001, "unexpected data"),
			/**
			 * В потоке данных отсутствует ожидаемое поле.
			 */
			MissingField (Category.Syntax, 0x0002, "expected field is missing"),
			/**
			 * Список не закрыт (?).
			 */
			NoClosingBracket (Category.Syntax, 0x0003, "opened bracket is not matched by a closing one"),
			/**
			 * В потоке данных отсутствует ожидаемый диапазон (например '10.2.3.1-10.2.3.20').
			 */
			MissingRange (Category.Syntax, 0x0004, "expected range is missing"),
			/**
			 * Пробелы в байтовых сигнатурах недопустимы.
			 */
			SpaceInSignature (Category.Syntax, 0x0005, "space in signature"),

			/**
			 * Список пуст.
			 */
			EmptyList (Category.Semantics, 0x0001, "list is empty"),
			/**
			 * Критерий представлен в неподдерживаемой версии языка.
			 */
			UnsupportedVersion (Category.Semantics, 0x0002, "unsupported version"),

			/**
			 * Используется, когда значение не соответствует разрешенным значениям конкретного поля (??).
			 */
			BadFieldContent (Category.Semantics, 0x0003, "field content is incorrect/invalid"),
			/**
			 * Codes are unique only within a category. EmptyList and UnexpectedData both use code
			 * 1 but differ in value: 0x4001 and 0x0001.
			 */
			;

	/**
	 * Возвращает категорию ошибки.
	 */
	public Category getCategory()
	{
		return m_Category;
	}

	/**
	 * Возвращает код ошибки в пределах категории.
	 */
	public int getCode()
	{
		return m_Code;
	}

	/**
	 * Возвращает комбинированное значение (?) ошибки (слагается из категории и кода типа ошибки).
	 */
	public int getValue()
	{
		// Category bits OR'd with the code. BadFieldContent gives 0x4000 | 0x0003 = 0x4003.
		return m_Category.getValue() | m_Code;
	}

	@Override
	public String toString()
	{
		return m_Category + ": " + m_DebugName;
	}

	/**
	 * Создает тип ошибки с кодом, категорией и отладочным именем.
	 * @param category категория ошибки
	 * @param val код ошибки
	 * @param debug_name отладочное сообщение
	 */
	 Type(Category category, int val, String debug_name)
		{
	    m_Category = category;
	    m_Code = val;
	    m_DebugName = debug_name;
    }

    private final Category m_Category;
    private final int m_Code;
    private final String m_DebugName;
	}

	/**
	 * Конструктор создает объект с информацией, соответстввующей смыслу ошибки. (??)
	 * @param type тип ошибки
	 * @param loc позиция ошибки
	 */
	public ParsingException(Type type, InputLocation loc)
	{
		m_Type = type;
		m_Location = loc;
}

	public ParsingException(Type type, ProtocolInputStream str)
	{
		m_Type = type;
		// The location is captured from the stream's current position when the exception is built.
		m_Location = str.new Checkpoint().getLocation();
	}

	/**
	 * Возвращает тип ошибки.
	 */
	public Type getType()
	{
		return m_Type;
	}

	/**
	 * Возвращает категорию ошибки.
	 */
	public Category getCategory()
	{
		return m_Type.getCategory();
	}

	/**
	 * Возвращает расположение ошибки.
	 */
	public InputLocation getLocation()
	{
		return m_Location;
	}

	/**
	 * Форматирует ошибку в стиле заголовков MSVC ERR.
	 */
	@Override
	public String toString()
	{
		StringBuilder str = new StringBuilder();
		// Line and column come first. Output looks like "(3,7) : error ERR00004003: semantic
		// error: field content is incorrect/invalid".
		str.append("(").append(m_Location.line()).append(",").append(m_Location.linePosition()).append(") : error ");
		str.append("ERR").append(String.format("%08X", m_Type.getValue()))
			.append(": ").append(this.getType());

		str.append("\n");

		return str.toString();
  }


	private final Type m_Type;
	private final InputLocation m_Location;
}
