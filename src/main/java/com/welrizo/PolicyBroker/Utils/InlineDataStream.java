/*
 * Packs a collection into one string bag field as comma-separated tokens with backslash escaping,
 * and unpacks it again. Input tokenizes the whole field when constructed and then lets the parser
 * accumulate tokens into values as iteration proceeds; Output asks the parser for each value's
 * tokens and appends them, escaped, to one buffer that is written to the bag at the end.
 */
package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.Common.Disperser;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.wfc.collections.AccumulatingIterator;
import com.welrizo.wfc.collections.Accumulator;
import com.welrizo.wfc.collections.OutputIterable;
import com.welrizo.wfc.collections.OutputIterator;
import com.welrizo.wfc.strings.Tokenizer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final
class InlineDataStream {
    //parses MW single string fields that contain collection data
	public static final class Input<External, Parser extends Accumulator<External, String> > implements Iterable<External> {
        public Input(Parser parser, PropertyBag bag, String field_name) {
            m_Parser = parser;
            final String data = BagReader.Read(bag, field_name, String.class);
            // Tokenizing in the constructor means each iterator() call walks the same token list
            // from its start.
            Tokenizer.Tokenize(data, ',', '\\', m_Data);
        }
        public Iterator<External> iterator() {
            // The parser pulls as many tokens as one value needs, so one value may span several
            // tokens, as in LocStringField where each entry takes two.
            return new AccumulatingIterator<External, String, Parser>(m_Data.iterator(), m_Parser);
        }

        private final List<String>    m_Data = new ArrayList<String>();
        private final Parser m_Parser;
    }

	public static final class Output<External, Parser extends Disperser<String,External> >
        	implements OutputIterable<External>, OutputIterator<External> {
        public Output(Parser parser) {
            m_Parser = parser;
            m_Dest = new StringBuffer();
        }
        public void put(External val){
            String[]    fields = m_Parser.process(val);
            for (String field : fields) {
                // Commas also separate tokens of different values, so two values giving tokens a,b
                // and c,d leave the buffer holding a,b,c,d.
                if (!this.m_First)
                    this.m_Dest.append(',');
                this.m_First = false;
                Tokenizer.Escape(field, ',', '\\', this.m_Dest);
            }
        }
        /**
         * The stream is its own output iterator, so every put goes into the one shared buffer.
         */
        public OutputIterator<External>	out(){ return this;}
        public void writeToBag(PropertyBag bag, String name){
            bag.insert(name, m_Dest.toString());
        }
        private final Parser m_Parser;
        private final StringBuffer  m_Dest;
        private boolean m_First = true;
    }
}
