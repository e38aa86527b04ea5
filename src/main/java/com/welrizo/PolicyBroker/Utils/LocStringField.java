/*
 * Keeps a LocString, a list of language-tagged texts, in one bag string as alternating
 * language-tag and text tokens. The nested Parser turns each pair of tokens into an entry when
 * reading and each entry back into a pair when writing, while InlineDataStream does the joining,
 * splitting and escaping.
 */
package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.Common.Disperser;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.Impl.UndoStack;
import com.welrizo.PolicyBroker.LocString;
import com.welrizo.PolicyBroker.OutOfSyncException;
import com.welrizo.wfc.collections.Accumulator;
import com.welrizo.wfc.locale.LangID;

import java.util.ArrayList;
import java.util.Iterator;

public final
class LocStringField extends SimpleField<LocString>{
	public LocStringField(UndoStack undo_stack){
		super(undo_stack);
	}
	public LocStringField(LocString val, UndoStack undo_stack){
		super(val, undo_stack);
	}

	public void reset(PropertyBag bag, String name){
		Parser   parser = new Parser();
		InlineDataStream.Input<LocString.Entry, Parser>	stream = new InlineDataStream.Input<LocString.Entry, Parser>(parser, bag, name);
		ArrayList<LocString.Entry>	buf = new ArrayList<LocString.Entry>();
		for (LocString.Entry entry : stream)
			buf.add(entry);
		// Entries are collected first so the field is reset once with the full list.
		this.reset(new LocString(buf));
	}

	public void	writeToBag(PropertyBag bag, String name){
		if (this.isChanged()){
			Parser	parser = new Parser();
			InlineDataStream.Output<LocString.Entry, Parser>	stream = new InlineDataStream.Output<LocString.Entry, Parser>(parser);
		    for (LocString.Entry entry : this.getValue().asList())
		        stream.put(entry);
		    stream.writeToBag(bag, name);
		}
	}

	private static final class Parser implements Disperser<String, LocString.Entry>, Accumulator<LocString.Entry, String> {
        public LocString.Entry	process(Iterator<? extends String> it){
            // Each entry consumes two tokens, the language tag and then the text.
            String  full_lang = it.next();
            String  value     = it.next();

            // Splits at the first dash: en-US gives language en and country US, while a plain en
            // gives an empty country.
            int	    dash_pos   = full_lang.indexOf('-');
            String  lang	   = (dash_pos != -1 ? full_lang.substring(0, dash_pos) : full_lang);
            String  country	   = (dash_pos != -1 ? full_lang.substring(dash_pos + 1) : "");

			LangID    lang_id;
			// A language LangID.get rejects is reported as OutOfSyncException with CommProblem,
			// the same error other fields raise for bad bag data.
			try {lang_id = LangID.get(lang, country);}
			catch( IllegalArgumentException ex){ throw new OutOfSyncException(OutOfSyncException.ErrorCode.CommProblem, ex);}

            return new LocString.Entry(lang_id, value);
        }
        public String[] process(LocString.Entry val){
            String[]    res = new String[2];
            // Writes the IETF tag, which the reading side splits at its dash.
            res[0] = val.getLangID().getIETFTag();
            res[1] = val.getValue();
            return res;
        }
	}

}
